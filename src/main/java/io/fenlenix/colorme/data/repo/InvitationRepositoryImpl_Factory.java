/*
 * Supplies InvitationRepositoryImpl objects to Dagger from three providers: a FirebaseFirestore, a
 * FirebaseAuth and a CreditsRepository. get resolves them in that order when called and forwards
 * them to newInstance, which runs the constructor with the same argument order. The
 * CreditsRepository arrives typed as the domain interface, so the repository receives whichever
 * implementation the graph binds to it.
 */
package io.fenlenix.colorme.data.repo;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import io.fenlenix.colorme.domain.interfaces.CreditsRepository;

import javax.inject.Provider;

public final class InvitationRepositoryImpl_Factory implements Factory<InvitationRepositoryImpl> {
  private final Provider<FirebaseFirestore> dbProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<CreditsRepository> creditsRepositoryProvider;

  public InvitationRepositoryImpl_Factory(Provider<FirebaseFirestore> dbProvider,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<CreditsRepository> creditsRepositoryProvider) {
    this.dbProvider = dbProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.creditsRepositoryProvider = creditsRepositoryProvider;
  }

  @Override
  public InvitationRepositoryImpl get() {
    // Each call creates a new InvitationRepositoryImpl. Any sharing of the Firestore, auth or
    // credits objects depends on how the providers themselves are scoped.
    return newInstance(dbProvider.get(), firebaseAuthProvider.get(), creditsRepositoryProvider.get());
  }

  public static InvitationRepositoryImpl_Factory create(Provider<FirebaseFirestore> dbProvider,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<CreditsRepository> creditsRepositoryProvider) {
    return new InvitationRepositoryImpl_Factory(dbProvider, firebaseAuthProvider, creditsRepositoryProvider);
  }

  public static InvitationRepositoryImpl newInstance(FirebaseFirestore db, FirebaseAuth firebaseAuth,
      CreditsRepository creditsRepository) {
    return new InvitationRepositoryImpl(db, firebaseAuth, creditsRepository);
  }
}

/*
 * Supplies CreditsRepositoryImpl objects to Dagger. get resolves a FirebaseFirestore from the
 * stored provider and passes it to newInstance, which calls the constructor.
 */
package io.fenlenix.colorme.data.repo;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditsRepositoryImpl_Factory implements Factory<CreditsRepositoryImpl> {
  private final Provider<FirebaseFirestore> dbProvider;

  public CreditsRepositoryImpl_Factory(Provider<FirebaseFirestore> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public CreditsRepositoryImpl get() {
    // The Firestore provider is consulted on every call, so that provider's own scoping decides
    // whether repositories share one database handle.
    return newInstance(dbProvider.get());
  }

  public static CreditsRepositoryImpl_Factory create(Provider<FirebaseFirestore> dbProvider) {
    return new CreditsRepositoryImpl_Factory(dbProvider);
  }

  public static CreditsRepositoryImpl newInstance(FirebaseFirestore db) {
    return new CreditsRepositoryImpl(db);
  }
}

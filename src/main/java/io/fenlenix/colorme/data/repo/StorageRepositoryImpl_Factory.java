/*
 * Supplies StorageRepositoryImpl objects to Dagger from five providers: FirebaseStorage,
 * FirebaseFirestore, a FaceAnalysisMapper, a CreditsRepository and FirebaseAuth. The constructor
 * and create only store the providers. get resolves all five when it runs and forwards them to
 * newInstance, which calls the constructor in the same order. No repository is kept, so each get
 * yields a new instance.
 */
package io.fenlenix.colorme.data.repo;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.Factory;

import io.fenlenix.colorme.data.mapper.FaceAnalysisMapper;
import io.fenlenix.colorme.domain.interfaces.CreditsRepository;

import javax.inject.Provider;

public final class StorageRepositoryImpl_Factory implements Factory<StorageRepositoryImpl> {
  private final Provider<FirebaseStorage> storageProvider;

  private final Provider<FirebaseFirestore> dbProvider;

  private final Provider<FaceAnalysisMapper> analysisMapperProvider;

  private final Provider<CreditsRepository> creditsRepositoryProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  public StorageRepositoryImpl_Factory(Provider<FirebaseStorage> storageProvider,
      Provider<FirebaseFirestore> dbProvider, Provider<FaceAnalysisMapper> analysisMapperProvider,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    this.storageProvider = storageProvider;
    this.dbProvider = dbProvider;
    this.analysisMapperProvider = analysisMapperProvider;
    this.creditsRepositoryProvider = creditsRepositoryProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
  }

  @Override
  public StorageRepositoryImpl get() {
    // Java evaluates these arguments left to right, so storage is requested first and FirebaseAuth
    // last. A provider that throws stops construction before the later providers run.
    return newInstance(storageProvider.get(), dbProvider.get(), analysisMapperProvider.get(), creditsRepositoryProvider.get(), firebaseAuthProvider.get());
  }

  public static StorageRepositoryImpl_Factory create(Provider<FirebaseStorage> storageProvider,
      Provider<FirebaseFirestore> dbProvider, Provider<FaceAnalysisMapper> analysisMapperProvider,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    return new StorageRepositoryImpl_Factory(storageProvider, dbProvider, analysisMapperProvider, creditsRepositoryProvider, firebaseAuthProvider);
  }

  /**
   * The argument order here, in get and in the StorageRepositoryImpl constructor must stay
   * aligned. The five parameter types are all distinct, so swapping two arguments fails to compile
   * rather than binding the wrong object.
   */
  public static StorageRepositoryImpl newInstance(FirebaseStorage storage, FirebaseFirestore db,
      FaceAnalysisMapper analysisMapper, CreditsRepository creditsRepository,
      FirebaseAuth firebaseAuth) {
    return new StorageRepositoryImpl(storage, db, analysisMapper, creditsRepository, firebaseAuth);
  }
}

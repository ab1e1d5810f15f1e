/*
 * Provides FirebaseStorage from NetworkModule to the dependency graph. get() and the static method
 * both ask the module on each call.
 */
package io.fenlenix.colorme.di;

import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideFirebaseStorageFactory implements Factory<FirebaseStorage> {
  @Override
  public FirebaseStorage get() {
    return provideFirebaseStorage();
  }

  public static NetworkModule_ProvideFirebaseStorageFactory create() {
    // There are no fields, so a single instance is returned to every caller.
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseStorage provideFirebaseStorage() {
    // A null from the module fails here with an exception.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFirebaseStorage());
  }

  private static final class InstanceHolder {
    /**
     * Initialised lazily and thread-safely on the first create().
     */
    private static final NetworkModule_ProvideFirebaseStorageFactory INSTANCE = new NetworkModule_ProvideFirebaseStorageFactory();
  }
}

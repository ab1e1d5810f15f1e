/*
 * Supplies FirebaseAuth from NetworkModule to the dependency graph through one shared, field-less
 * factory.
 */
package io.fenlenix.colorme.di;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideFirebaseAuthFactory implements Factory<FirebaseAuth> {
  @Override
  public FirebaseAuth get() {
    return provideFirebaseAuth();
  }

  public static NetworkModule_ProvideFirebaseAuthFactory create() {
    // The same instance is returned on every call.
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseAuth provideFirebaseAuth() {
    // Throws if the module returns null, so injected FirebaseAuth is never null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFirebaseAuth());
  }

  private static final class InstanceHolder {
    /**
     * Built on the first create() by the JVM's lazy class initialisation.
     */
    private static final NetworkModule_ProvideFirebaseAuthFactory INSTANCE = new NetworkModule_ProvideFirebaseAuthFactory();
  }
}

/*
 * Supplies the FirebaseFirestore instance from NetworkModule.INSTANCE.provideFirebaseDb; having no
 * dependencies, it shares one factory object through a holder class.
 */
package io.fenlenix.colorme.di;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideFirebaseDbFactory implements Factory<FirebaseFirestore> {
  @Override
  public FirebaseFirestore get() {
    return provideFirebaseDb();
  }

  public static NetworkModule_ProvideFirebaseDbFactory create() {
    // The JVM initializes InstanceHolder once, on first access, so every create() call returns
    // that same factory.
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseFirestore provideFirebaseDb() {
    // A null from the module method raises a NullPointerException here rather than reaching
    // injection sites.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFirebaseDb());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideFirebaseDbFactory INSTANCE = new NetworkModule_ProvideFirebaseDbFactory();
  }
}

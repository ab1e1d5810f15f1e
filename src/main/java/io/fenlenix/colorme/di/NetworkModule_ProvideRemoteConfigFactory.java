/*
 * Supplies the FirebaseRemoteConfig instance from NetworkModule.INSTANCE.provideRemoteConfig; with
 * no dependencies, one shared factory object is kept in a holder class.
 */
package io.fenlenix.colorme.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  @Override
  public FirebaseRemoteConfig get() {
    return provideRemoteConfig();
  }

  public static NetworkModule_ProvideRemoteConfigFactory create() {
    // InstanceHolder is initialized once on first access, so all create() calls get the same
    // factory.
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseRemoteConfig provideRemoteConfig() {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRemoteConfig());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideRemoteConfigFactory INSTANCE = new NetworkModule_ProvideRemoteConfigFactory();
  }
}

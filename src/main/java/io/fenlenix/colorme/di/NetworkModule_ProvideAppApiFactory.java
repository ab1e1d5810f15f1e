/*
 * Builds the AppApi by passing an OkHttpClient, taken from the injected provider, to
 * NetworkModule.INSTANCE.provideAppApi through the static provideAppApi method.
 */
package io.fenlenix.colorme.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.fenlenix.colorme.data.remote.AppApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideAppApiFactory implements Factory<AppApi> {
  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideAppApiFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public AppApi get() {
    // Nothing is cached, so each call requests a client again; whether clients are shared depends
    // on the scoping of clientProvider.
    return provideAppApi(clientProvider.get());
  }

  public static NetworkModule_ProvideAppApiFactory create(Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideAppApiFactory(clientProvider);
  }

  public static AppApi provideAppApi(OkHttpClient client) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAppApi(client));
  }
}

/*
 * Produces the OkHttpClient by handing a MockInterceptor, drawn from the injected provider, to
 * NetworkModule.INSTANCE.provideOkhttpClient. get() resolves the interceptor and routes it through
 * the static provideOkhttpClient, which rejects a null result.
 */
package io.fenlenix.colorme.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.fenlenix.colorme.data.remote.MockInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkhttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<MockInterceptor> testingInterceptorProvider;

  public NetworkModule_ProvideOkhttpClientFactory(
      Provider<MockInterceptor> testingInterceptorProvider) {
    this.testingInterceptorProvider = testingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call resolves the interceptor and builds a client again; reuse depends only on the
    // scoping of the supplied provider.
    return provideOkhttpClient(testingInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkhttpClientFactory create(
      Provider<MockInterceptor> testingInterceptorProvider) {
    return new NetworkModule_ProvideOkhttpClientFactory(testingInterceptorProvider);
  }

  /**
   * Can be called directly with an interceptor, bypassing the provider.
   */
  public static OkHttpClient provideOkhttpClient(MockInterceptor testingInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkhttpClient(testingInterceptor));
  }
}

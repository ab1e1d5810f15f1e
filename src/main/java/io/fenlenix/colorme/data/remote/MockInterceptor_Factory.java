/*
 * Supplies MockInterceptor objects to Dagger by taking a Context from the injected provider in get
 * and passing it to newInstance, which calls the constructor.
 */
package io.fenlenix.colorme.data.remote;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MockInterceptor_Factory implements Factory<MockInterceptor> {
  private final Provider<Context> contextProvider;

  public MockInterceptor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MockInterceptor get() {
    return newInstance(contextProvider.get());
  }

  public static MockInterceptor_Factory create(Provider<Context> contextProvider) {
    return new MockInterceptor_Factory(contextProvider);
  }

  /**
   * This static entry point skips the provider, so code that already holds a Context can build an
   * interceptor directly.
   */
  public static MockInterceptor newInstance(Context context) {
    return new MockInterceptor(context);
  }
}

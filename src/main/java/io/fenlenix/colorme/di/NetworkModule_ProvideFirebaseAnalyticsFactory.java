/*
 * Supplies FirebaseAnalytics to the dependency graph by passing a context from the injected
 * provider to NetworkModule. Unlike the field-less factories, this one holds its provider, so
 * create() builds a new factory each time.
 */
package io.fenlenix.colorme.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  /**
   * A Provider, so the context is fetched when get() runs, not when the factory is built.
   */
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideFirebaseAnalyticsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // Each get() fetches the context and asks the module again, so any reuse of one analytics
    // object is up to the module.
    return provideFirebaseAnalytics(contextProvider.get());
  }

  public static NetworkModule_ProvideFirebaseAnalyticsFactory create(Provider<Context> contextProvider) {
    return new NetworkModule_ProvideFirebaseAnalyticsFactory(contextProvider);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(Context context) {
    // A null result from the module throws instead of being injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFirebaseAnalytics(context));
  }
}

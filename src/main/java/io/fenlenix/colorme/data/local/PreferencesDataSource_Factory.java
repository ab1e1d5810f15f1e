/*
 * Supplies PreferencesDataSource objects to Dagger. get resolves a Context through the provider
 * given to the constructor or to create, then delegates to newInstance.
 */
package io.fenlenix.colorme.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesDataSource_Factory implements Factory<PreferencesDataSource> {
  private final Provider<Context> contextProvider;

  public PreferencesDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesDataSource get() {
    // The Context is fetched at each get call rather than when the factory is built, and every
    // call yields a new PreferencesDataSource.
    return newInstance(contextProvider.get());
  }

  public static PreferencesDataSource_Factory create(Provider<Context> contextProvider) {
    return new PreferencesDataSource_Factory(contextProvider);
  }

  public static PreferencesDataSource newInstance(Context context) {
    return new PreferencesDataSource(context);
  }
}

/*
 * Supplies AppDatastore objects to Dagger: get asks the stored provider for a Context and passes
 * it to newInstance, which calls the constructor directly.
 */
package io.fenlenix.colorme.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppDatastore_Factory implements Factory<AppDatastore> {
  private final Provider<Context> contextProvider;

  public AppDatastore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatastore get() {
    // Each call builds a fresh AppDatastore, and this factory caches none.
    return newInstance(contextProvider.get());
  }

  public static AppDatastore_Factory create(Provider<Context> contextProvider) {
    return new AppDatastore_Factory(contextProvider);
  }

  public static AppDatastore newInstance(Context context) {
    return new AppDatastore(context);
  }
}

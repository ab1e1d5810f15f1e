/*
 * Supplies SessionRepositoryImpl objects to Dagger by resolving an AppDatastore in get and handing
 * it to newInstance, which calls the constructor.
 */
package io.fenlenix.colorme.data.repo;

import dagger.internal.Factory;

import io.fenlenix.colorme.data.local.AppDatastore;

import javax.inject.Provider;

public final class SessionRepositoryImpl_Factory implements Factory<SessionRepositoryImpl> {
  private final Provider<AppDatastore> appDatastoreProvider;

  public SessionRepositoryImpl_Factory(Provider<AppDatastore> appDatastoreProvider) {
    this.appDatastoreProvider = appDatastoreProvider;
  }

  @Override
  public SessionRepositoryImpl get() {
    // The AppDatastore is requested again on every call, so whether repositories share one
    // datastore depends on that provider, not on this factory.
    return newInstance(appDatastoreProvider.get());
  }

  public static SessionRepositoryImpl_Factory create(Provider<AppDatastore> appDatastoreProvider) {
    return new SessionRepositoryImpl_Factory(appDatastoreProvider);
  }

  public static SessionRepositoryImpl newInstance(AppDatastore appDatastore) {
    return new SessionRepositoryImpl(appDatastore);
  }
}

/*
 * Supplies SettingsRepositoryImpl objects to Dagger. get resolves a PreferencesDataSource from the
 * stored provider and passes it to newInstance, which runs the constructor.
 */
package io.fenlenix.colorme.data.repo;

import dagger.internal.Factory;

import io.fenlenix.colorme.data.local.PreferencesDataSource;

import javax.inject.Provider;

public final class SettingsRepositoryImpl_Factory implements Factory<SettingsRepositoryImpl> {
  private final Provider<PreferencesDataSource> preferencesDataSourceProvider;

  public SettingsRepositoryImpl_Factory(
      Provider<PreferencesDataSource> preferencesDataSourceProvider) {
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
  }

  @Override
  public SettingsRepositoryImpl get() {
    // Nothing is cached here, so every call returns a new SettingsRepositoryImpl built around
    // whatever data source the provider yields at that moment.
    return newInstance(preferencesDataSourceProvider.get());
  }

  public static SettingsRepositoryImpl_Factory create(
      Provider<PreferencesDataSource> preferencesDataSourceProvider) {
    return new SettingsRepositoryImpl_Factory(preferencesDataSourceProvider);
  }

  public static SettingsRepositoryImpl newInstance(
      PreferencesDataSource preferencesDataSource) {
    return new SettingsRepositoryImpl(preferencesDataSource);
  }
}

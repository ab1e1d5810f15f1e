/*
 * Builds NavGraphViewModel instances for Dagger. On each get() it takes a SessionRepository and a
 * SettingsRepository from their providers and passes them to the constructor in that order.
 * create() wraps a pair of providers in a factory, and newInstance() builds the view model
 * directly from repositories the caller already holds.
 */
package io.fenlenix.colorme.ui;

import dagger.internal.Factory;

import io.fenlenix.colorme.domain.interfaces.SessionRepository;
import io.fenlenix.colorme.domain.interfaces.SettingsRepository;

import javax.inject.Provider;

public final class NavGraphViewModel_Factory implements Factory<NavGraphViewModel> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public NavGraphViewModel_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public NavGraphViewModel get() {
    // Both providers are queried again on every call, so whether two view models share a
    // repository depends only on how those providers are bound.
    return newInstance(sessionRepositoryProvider.get(), settingsRepositoryProvider.get());
  }

  public static NavGraphViewModel_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new NavGraphViewModel_Factory(sessionRepositoryProvider, settingsRepositoryProvider);
  }

  public static NavGraphViewModel newInstance(SessionRepository sessionRepository,
      SettingsRepository settingsRepository) {
    return new NavGraphViewModel(sessionRepository, settingsRepository);
  }
}

/*
 * Builds SettingViewModel instances from a SettingsRepository and a SessionRepository, each
 * obtained from its provider when get is called. create stores the providers in a new factory, and
 * newInstance calls the constructor directly with repositories already resolved.
 */
package io.fenlenix.colorme.ui.setting;

import dagger.internal.Factory;

import io.fenlenix.colorme.domain.interfaces.SessionRepository;
import io.fenlenix.colorme.domain.interfaces.SettingsRepository;

import javax.inject.Provider;

public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public SettingViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public SettingViewModel get() {
    // Settings are requested before session, matching the constructor order; a provider that
    // throws stops creation before any view model exists.
    return newInstance(settingsRepositoryProvider.get(), sessionRepositoryProvider.get());
  }

  public static SettingViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new SettingViewModel_Factory(settingsRepositoryProvider, sessionRepositoryProvider);
  }

  public static SettingViewModel newInstance(SettingsRepository settingsRepository,
      SessionRepository sessionRepository) {
    return new SettingViewModel(settingsRepository, sessionRepository);
  }
}

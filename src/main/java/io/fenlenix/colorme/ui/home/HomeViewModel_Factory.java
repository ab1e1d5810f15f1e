/*
 * Assembles a HomeViewModel from a SessionRepository, a SettingsRepository, a
 * RedeemInviteCodeUseCase and the Application. Each get() draws one value from each of the four
 * providers and passes them in that order through newInstance() to the constructor. create()
 * builds the factory from providers without calling them, and newInstance() builds the view model
 * from objects already in hand.
 */
package io.fenlenix.colorme.ui.home;

import android.app.Application;

import dagger.internal.Factory;

import io.fenlenix.colorme.domain.interfaces.SessionRepository;
import io.fenlenix.colorme.domain.interfaces.SettingsRepository;
import io.fenlenix.colorme.domain.useCase.RedeemInviteCodeUseCase;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * The four provider fields are assigned once in the constructor and read only by get(). Their
   * order matches the constructor parameters.
   */
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<RedeemInviteCodeUseCase> redeemInviteCodeUseCaseProvider;

  private final Provider<Application> applicationProvider;

  public HomeViewModel_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RedeemInviteCodeUseCase> redeemInviteCodeUseCaseProvider,
      Provider<Application> applicationProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.redeemInviteCodeUseCaseProvider = redeemInviteCodeUseCaseProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HomeViewModel get() {
    // Every call asks all four providers for a value, so nothing is cached between view models by
    // this factory itself.
    return newInstance(sessionRepositoryProvider.get(), settingsRepositoryProvider.get(), redeemInviteCodeUseCaseProvider.get(), applicationProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RedeemInviteCodeUseCase> redeemInviteCodeUseCaseProvider,
      Provider<Application> applicationProvider) {
    return new HomeViewModel_Factory(sessionRepositoryProvider, settingsRepositoryProvider, redeemInviteCodeUseCaseProvider, applicationProvider);
  }

  /**
   * Each parameter has a distinct type, so passing them in the wrong order fails to compile. Any
   * change to the HomeViewModel constructor must be reflected here and in get().
   */
  public static HomeViewModel newInstance(SessionRepository sessionRepository,
      SettingsRepository settingsRepository, RedeemInviteCodeUseCase redeemInviteCodeUseCase,
      Application application) {
    return new HomeViewModel(sessionRepository, settingsRepository, redeemInviteCodeUseCase, application);
  }
}

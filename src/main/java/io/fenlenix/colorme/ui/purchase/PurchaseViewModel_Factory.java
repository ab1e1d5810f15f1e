/*
 * Creates PurchaseViewModel instances from three dependencies: an IncrementCreditsUseCase, a
 * FirebaseAuth instance and a SettingsRepository. get pulls each from its provider in constructor
 * order and passes them to newInstance, while create only stores the providers.
 */
package io.fenlenix.colorme.ui.purchase;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;

import io.fenlenix.colorme.domain.interfaces.SettingsRepository;
import io.fenlenix.colorme.domain.useCase.IncrementCreditsUseCase;

import javax.inject.Provider;

public final class PurchaseViewModel_Factory implements Factory<PurchaseViewModel> {
  private final Provider<IncrementCreditsUseCase> incrementCreditsUseCaseProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * The providers are stored without being called, so no dependency is resolved until get runs.
   */
  public PurchaseViewModel_Factory(
      Provider<IncrementCreditsUseCase> incrementCreditsUseCaseProvider,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.incrementCreditsUseCaseProvider = incrementCreditsUseCaseProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public PurchaseViewModel get() {
    // Provider calls run left to right, matching the constructor's parameter order, and every call
    // to get yields a new view model.
    return newInstance(incrementCreditsUseCaseProvider.get(), firebaseAuthProvider.get(), settingsRepositoryProvider.get());
  }

  public static PurchaseViewModel_Factory create(
      Provider<IncrementCreditsUseCase> incrementCreditsUseCaseProvider,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new PurchaseViewModel_Factory(incrementCreditsUseCaseProvider, firebaseAuthProvider, settingsRepositoryProvider);
  }

  /**
   * Lets code that already holds the three dependencies build the view model without going through
   * providers.
   */
  public static PurchaseViewModel newInstance(IncrementCreditsUseCase incrementCreditsUseCase,
      FirebaseAuth firebaseAuth, SettingsRepository settingsRepository) {
    return new PurchaseViewModel(incrementCreditsUseCase, firebaseAuth, settingsRepository);
  }
}

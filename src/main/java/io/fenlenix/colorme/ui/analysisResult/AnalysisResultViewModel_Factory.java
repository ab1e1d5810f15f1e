/*
 * Builds AnalysisResultViewModel instances from a SavedStateHandle and a SettingsRepository. get()
 * reads both providers once per call and hands the values to newInstance(), which calls the
 * constructor. create() only wraps the providers and does not call them yet.
 */
package io.fenlenix.colorme.ui.analysisResult;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import io.fenlenix.colorme.domain.interfaces.SettingsRepository;

import javax.inject.Provider;

public final class AnalysisResultViewModel_Factory implements Factory<AnalysisResultViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public AnalysisResultViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public AnalysisResultViewModel get() {
    // The handle comes from whatever binding backs its provider, so this factory neither creates
    // nor restores saved state itself.
    return newInstance(savedStateHandleProvider.get(), settingsRepositoryProvider.get());
  }

  public static AnalysisResultViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new AnalysisResultViewModel_Factory(savedStateHandleProvider, settingsRepositoryProvider);
  }

  public static AnalysisResultViewModel newInstance(SavedStateHandle savedStateHandle,
      SettingsRepository settingsRepository) {
    return new AnalysisResultViewModel(savedStateHandle, settingsRepository);
  }
}

/*
 * Builds HistoryScreenViewModel instances from a single GetAnalyseResultsUseCase. get() asks the
 * provider for a use case on every call and passes it to newInstance(), which calls the
 * constructor directly. create() wraps a provider, and newInstance() serves callers that already
 * have a use case.
 */
package io.fenlenix.colorme.ui.home;

import dagger.internal.Factory;

import io.fenlenix.colorme.domain.useCase.GetAnalyseResultsUseCase;

import javax.inject.Provider;

public final class HistoryScreenViewModel_Factory implements Factory<HistoryScreenViewModel> {
  private final Provider<GetAnalyseResultsUseCase> getAnalyseResultsUseCaseProvider;

  public HistoryScreenViewModel_Factory(
      Provider<GetAnalyseResultsUseCase> getAnalyseResultsUseCaseProvider) {
    this.getAnalyseResultsUseCaseProvider = getAnalyseResultsUseCaseProvider;
  }

  @Override
  public HistoryScreenViewModel get() {
    // The provider is queried each time, so whether view models share one use case depends on how
    // it is bound.
    return newInstance(getAnalyseResultsUseCaseProvider.get());
  }

  public static HistoryScreenViewModel_Factory create(
      Provider<GetAnalyseResultsUseCase> getAnalyseResultsUseCaseProvider) {
    return new HistoryScreenViewModel_Factory(getAnalyseResultsUseCaseProvider);
  }

  public static HistoryScreenViewModel newInstance(
      GetAnalyseResultsUseCase getAnalyseResultsUseCase) {
    return new HistoryScreenViewModel(getAnalyseResultsUseCase);
  }
}

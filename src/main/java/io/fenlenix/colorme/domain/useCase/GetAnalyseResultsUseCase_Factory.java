/*
 * Creates GetAnalyseResultsUseCase from a StorageRepository and a CoroutineDispatcher, each
 * supplied by an injected provider. create() wraps the two providers; get() resolves them and
 * hands the values to newInstance, which invokes the constructor. The factory stores no instance,
 * so each get() returns a new use case.
 */
package io.fenlenix.colorme.domain.useCase;

import dagger.internal.Factory;

import io.fenlenix.colorme.domain.interfaces.StorageRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetAnalyseResultsUseCase_Factory implements Factory<GetAnalyseResultsUseCase> {
  private final Provider<StorageRepository> storageRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetAnalyseResultsUseCase_Factory(
      Provider<StorageRepository> storageRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.storageRepositoryProvider = storageRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetAnalyseResultsUseCase get() {
    // Storage repository first, then dispatcher, matching the constructor's parameters.
    return newInstance(storageRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetAnalyseResultsUseCase_Factory create(
      Provider<StorageRepository> storageRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetAnalyseResultsUseCase_Factory(storageRepositoryProvider, dispatcherProvider);
  }

  /**
   * Lets callers construct the use case without providers.
   */
  public static GetAnalyseResultsUseCase newInstance(StorageRepository storageRepository,
      CoroutineDispatcher dispatcher) {
    return new GetAnalyseResultsUseCase(storageRepository, dispatcher);
  }
}

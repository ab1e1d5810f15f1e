/*
 * Builds SaveAnalyseResultUseCase from a StorageRepository and a CoroutineDispatcher taken from
 * injected providers. create() wraps the two providers; get() resolves them and forwards the
 * values to newInstance, which runs the constructor. No instance is stored, so each get() produces
 * a new use case.
 */
package io.fenlenix.colorme.domain.useCase;

import dagger.internal.Factory;

import io.fenlenix.colorme.domain.interfaces.StorageRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SaveAnalyseResultUseCase_Factory implements Factory<SaveAnalyseResultUseCase> {
  private final Provider<StorageRepository> storageRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SaveAnalyseResultUseCase_Factory(
      Provider<StorageRepository> storageRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.storageRepositoryProvider = storageRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SaveAnalyseResultUseCase get() {
    // The storage repository is resolved before the dispatcher, matching the constructor's
    // argument order.
    return newInstance(storageRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static SaveAnalyseResultUseCase_Factory create(
      Provider<StorageRepository> storageRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SaveAnalyseResultUseCase_Factory(storageRepositoryProvider, dispatcherProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static SaveAnalyseResultUseCase newInstance(StorageRepository storageRepository,
      CoroutineDispatcher dispatcher) {
    return new SaveAnalyseResultUseCase(storageRepository, dispatcher);
  }
}

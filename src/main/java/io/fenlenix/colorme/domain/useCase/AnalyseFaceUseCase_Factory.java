/*
 * Constructs AnalyseFaceUseCase from a FaceAnalysisRepository and a CoroutineDispatcher, each
 * drawn from its own injected provider. create() wraps the two providers; get() resolves them and
 * hands the results to newInstance, which calls the constructor. Nothing is cached, so every get()
 * yields a new use case.
 */
package io.fenlenix.colorme.domain.useCase;

import dagger.internal.Factory;

import io.fenlenix.colorme.domain.interfaces.FaceAnalysisRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AnalyseFaceUseCase_Factory implements Factory<AnalyseFaceUseCase> {
  private final Provider<FaceAnalysisRepository> faceAnalysisRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public AnalyseFaceUseCase_Factory(
      Provider<FaceAnalysisRepository> faceAnalysisRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.faceAnalysisRepositoryProvider = faceAnalysisRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AnalyseFaceUseCase get() {
    // The repository is resolved before the dispatcher, matching the constructor's argument order.
    return newInstance(faceAnalysisRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static AnalyseFaceUseCase_Factory create(
      Provider<FaceAnalysisRepository> faceAnalysisRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AnalyseFaceUseCase_Factory(faceAnalysisRepositoryProvider, dispatcherProvider);
  }

  /**
   * Builds the use case from ready objects, without going through providers.
   */
  public static AnalyseFaceUseCase newInstance(FaceAnalysisRepository faceAnalysisRepository,
      CoroutineDispatcher dispatcher) {
    return new AnalyseFaceUseCase(faceAnalysisRepository, dispatcher);
  }
}

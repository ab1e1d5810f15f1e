/*
 * Builds DecrementCreditsUseCase from a CreditsRepository and a CoroutineDispatcher, each obtained
 * from an injected provider. create() wraps the providers in a factory; get() resolves them and
 * forwards the values to newInstance, which runs the constructor. No result is stored, so every
 * get() creates a new use case.
 */
package io.fenlenix.colorme.domain.useCase;

import dagger.internal.Factory;

import io.fenlenix.colorme.domain.interfaces.CreditsRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DecrementCreditsUseCase_Factory implements Factory<DecrementCreditsUseCase> {
  private final Provider<CreditsRepository> creditsRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DecrementCreditsUseCase_Factory(
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.creditsRepositoryProvider = creditsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DecrementCreditsUseCase get() {
    // Both providers are queried on each call, repository before dispatcher.
    return newInstance(creditsRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static DecrementCreditsUseCase_Factory create(
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DecrementCreditsUseCase_Factory(creditsRepositoryProvider, dispatcherProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand.
   */
  public static DecrementCreditsUseCase newInstance(CreditsRepository creditsRepository,
      CoroutineDispatcher dispatcher) {
    return new DecrementCreditsUseCase(creditsRepository, dispatcher);
  }
}

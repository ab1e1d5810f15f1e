/*
 * Constructs IncrementCreditsUseCase from a CreditsRepository and a CoroutineDispatcher supplied
 * by injected providers. create() wraps both providers; get() resolves them and passes the values
 * to newInstance, which invokes the constructor. Nothing is cached, so each get() creates a new
 * use case.
 */
package io.fenlenix.colorme.domain.useCase;

import dagger.internal.Factory;

import io.fenlenix.colorme.domain.interfaces.CreditsRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class IncrementCreditsUseCase_Factory implements Factory<IncrementCreditsUseCase> {
  private final Provider<CreditsRepository> creditsRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public IncrementCreditsUseCase_Factory(
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.creditsRepositoryProvider = creditsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public IncrementCreditsUseCase get() {
    // The repository is resolved first, the dispatcher second, in constructor order.
    return newInstance(creditsRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static IncrementCreditsUseCase_Factory create(
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new IncrementCreditsUseCase_Factory(creditsRepositoryProvider, dispatcherProvider);
  }

  /**
   * Builds the use case without going through providers.
   */
  public static IncrementCreditsUseCase newInstance(CreditsRepository creditsRepository,
      CoroutineDispatcher dispatcher) {
    return new IncrementCreditsUseCase(creditsRepository, dispatcher);
  }
}

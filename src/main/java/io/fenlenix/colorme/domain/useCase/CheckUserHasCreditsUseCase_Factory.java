/*
 * Creates CheckUserHasCreditsUseCase from a CreditsRepository and a CoroutineDispatcher supplied
 * by injected providers. create() stores both providers in a new factory; get() resolves them and
 * passes the results to newInstance, which invokes the constructor. The factory keeps no instance,
 * so each get() returns a new use case.
 */
package io.fenlenix.colorme.domain.useCase;

import dagger.internal.Factory;

import io.fenlenix.colorme.domain.interfaces.CreditsRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CheckUserHasCreditsUseCase_Factory implements Factory<CheckUserHasCreditsUseCase> {
  private final Provider<CreditsRepository> creditsRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CheckUserHasCreditsUseCase_Factory(
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.creditsRepositoryProvider = creditsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CheckUserHasCreditsUseCase get() {
    // Repository first, dispatcher second, the same order the constructor takes.
    return newInstance(creditsRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static CheckUserHasCreditsUseCase_Factory create(
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CheckUserHasCreditsUseCase_Factory(creditsRepositoryProvider, dispatcherProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static CheckUserHasCreditsUseCase newInstance(CreditsRepository creditsRepository,
      CoroutineDispatcher dispatcher) {
    return new CheckUserHasCreditsUseCase(creditsRepository, dispatcher);
  }
}

/*
 * Constructs GenerateInvitationCodeUseCase from an InvitationRepository and a CoroutineDispatcher
 * taken from injected providers. create() holds the two providers in a new factory; get() resolves
 * each one and passes the values to newInstance, which calls the constructor. Since nothing is
 * cached, each get() produces a new use case, while sharing of the repository or dispatcher
 * depends on their providers.
 */
package io.fenlenix.colorme.domain.useCase;

import dagger.internal.Factory;

import io.fenlenix.colorme.domain.interfaces.InvitationRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GenerateInvitationCodeUseCase_Factory implements Factory<GenerateInvitationCodeUseCase> {
  private final Provider<InvitationRepository> invitationRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GenerateInvitationCodeUseCase_Factory(
      Provider<InvitationRepository> invitationRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.invitationRepositoryProvider = invitationRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GenerateInvitationCodeUseCase get() {
    // The repository provider is queried before the dispatcher provider, in constructor order.
    return newInstance(invitationRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GenerateInvitationCodeUseCase_Factory create(
      Provider<InvitationRepository> invitationRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GenerateInvitationCodeUseCase_Factory(invitationRepositoryProvider, dispatcherProvider);
  }

  /**
   * Builds the use case directly from existing objects.
   */
  public static GenerateInvitationCodeUseCase newInstance(InvitationRepository invitationRepository,
      CoroutineDispatcher dispatcher) {
    return new GenerateInvitationCodeUseCase(invitationRepository, dispatcher);
  }
}

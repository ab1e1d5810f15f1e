/*
 * Builds GetInvitationDataUseCase from an InvitationRepository and a CoroutineDispatcher, each
 * obtained from an injected provider. create() stores the providers in a new factory; get()
 * resolves them and forwards the values to newInstance, which calls the constructor. No instance
 * is retained, so every get() yields a new use case.
 */
package io.fenlenix.colorme.domain.useCase;

import dagger.internal.Factory;

import io.fenlenix.colorme.domain.interfaces.InvitationRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetInvitationDataUseCase_Factory implements Factory<GetInvitationDataUseCase> {
  private final Provider<InvitationRepository> invitationRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetInvitationDataUseCase_Factory(
      Provider<InvitationRepository> invitationRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.invitationRepositoryProvider = invitationRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetInvitationDataUseCase get() {
    // Both providers are resolved on every call, repository before dispatcher.
    return newInstance(invitationRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetInvitationDataUseCase_Factory create(
      Provider<InvitationRepository> invitationRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetInvitationDataUseCase_Factory(invitationRepositoryProvider, dispatcherProvider);
  }

  /**
   * Direct construction from dependencies the caller already holds.
   */
  public static GetInvitationDataUseCase newInstance(InvitationRepository invitationRepository,
      CoroutineDispatcher dispatcher) {
    return new GetInvitationDataUseCase(invitationRepository, dispatcher);
  }
}

/*
 * Creates RedeemInviteCodeUseCase from an InvitationRepository and a CoroutineDispatcher, each
 * drawn from an injected provider. create() holds the two providers in a new factory; get()
 * resolves them and hands the values to newInstance, which calls the constructor. The factory
 * keeps no instance, so every get() returns a new use case.
 */
package io.fenlenix.colorme.domain.useCase;

import dagger.internal.Factory;

import io.fenlenix.colorme.domain.interfaces.InvitationRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RedeemInviteCodeUseCase_Factory implements Factory<RedeemInviteCodeUseCase> {
  private final Provider<InvitationRepository> invitationRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public RedeemInviteCodeUseCase_Factory(
      Provider<InvitationRepository> invitationRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.invitationRepositoryProvider = invitationRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RedeemInviteCodeUseCase get() {
    // Each call queries both providers again, repository before dispatcher.
    return newInstance(invitationRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static RedeemInviteCodeUseCase_Factory create(
      Provider<InvitationRepository> invitationRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new RedeemInviteCodeUseCase_Factory(invitationRepositoryProvider, dispatcherProvider);
  }

  /**
   * Lets callers construct the use case directly from existing dependencies.
   */
  public static RedeemInviteCodeUseCase newInstance(InvitationRepository invitationRepository,
      CoroutineDispatcher dispatcher) {
    return new RedeemInviteCodeUseCase(invitationRepository, dispatcher);
  }
}

/*
 * Builds InvitationViewModel instances for the dependency graph, pulling one
 * GetInvitationDataUseCase and one InvitationRepository from their providers on each get call. The
 * static create and newInstance methods let callers build the factory or the view model directly
 * without going through get.
 */
package io.fenlenix.colorme.ui.invitation;

import dagger.internal.Factory;

import io.fenlenix.colorme.domain.interfaces.InvitationRepository;
import io.fenlenix.colorme.domain.useCase.GetInvitationDataUseCase;

import javax.inject.Provider;

public final class InvitationViewModel_Factory implements Factory<InvitationViewModel> {
  private final Provider<GetInvitationDataUseCase> getInvitationDataUseCaseProvider;

  private final Provider<InvitationRepository> invitationRepositoryProvider;

  public InvitationViewModel_Factory(
      Provider<GetInvitationDataUseCase> getInvitationDataUseCaseProvider,
      Provider<InvitationRepository> invitationRepositoryProvider) {
    this.getInvitationDataUseCaseProvider = getInvitationDataUseCaseProvider;
    this.invitationRepositoryProvider = invitationRepositoryProvider;
  }

  @Override
  public InvitationViewModel get() {
    // Each call asks both providers again, so whether the two dependencies are shared or fresh
    // depends on how those providers are scoped, not on this factory.
    return newInstance(getInvitationDataUseCaseProvider.get(), invitationRepositoryProvider.get());
  }

  public static InvitationViewModel_Factory create(
      Provider<GetInvitationDataUseCase> getInvitationDataUseCaseProvider,
      Provider<InvitationRepository> invitationRepositoryProvider) {
    return new InvitationViewModel_Factory(getInvitationDataUseCaseProvider, invitationRepositoryProvider);
  }

  public static InvitationViewModel newInstance(GetInvitationDataUseCase getInvitationDataUseCase,
      InvitationRepository invitationRepository) {
    return new InvitationViewModel(getInvitationDataUseCase, invitationRepository);
  }
}

/*
 * Creates LoginViewModel instances for the dependency graph from a single
 * GenerateInvitationCodeUseCase provider. get fetches the dependency on every call, while create
 * wraps a provider and newInstance constructs the view model from an already obtained use case.
 */
package io.fenlenix.colorme.ui.login;

import dagger.internal.Factory;

import io.fenlenix.colorme.domain.useCase.GenerateInvitationCodeUseCase;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<GenerateInvitationCodeUseCase> generateInvitationCodeUseCaseProvider;

  public LoginViewModel_Factory(
      Provider<GenerateInvitationCodeUseCase> generateInvitationCodeUseCaseProvider) {
    this.generateInvitationCodeUseCaseProvider = generateInvitationCodeUseCaseProvider;
  }

  @Override
  public LoginViewModel get() {
    // A new LoginViewModel is built per call; any reuse of the use case comes from the provider's
    // scope.
    return newInstance(generateInvitationCodeUseCaseProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<GenerateInvitationCodeUseCase> generateInvitationCodeUseCaseProvider) {
    return new LoginViewModel_Factory(generateInvitationCodeUseCaseProvider);
  }

  public static LoginViewModel newInstance(
      GenerateInvitationCodeUseCase generateInvitationCodeUseCase) {
    return new LoginViewModel(generateInvitationCodeUseCase);
  }
}

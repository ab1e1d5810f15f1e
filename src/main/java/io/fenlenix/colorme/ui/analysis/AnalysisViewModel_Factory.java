/*
 * Assembles an AnalysisViewModel from six dependencies: four use cases, the Application and a
 * FirebaseAuth. Each get() pulls one value from every provider and forwards them through
 * newInstance() to the constructor, keeping the same parameter order the whole way. create()
 * builds the factory from providers, and newInstance() skips providers for callers that already
 * hold the objects.
 */
package io.fenlenix.colorme.ui.analysis;

import android.app.Application;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;

import io.fenlenix.colorme.domain.useCase.AnalyseFaceUseCase;
import io.fenlenix.colorme.domain.useCase.CheckUserHasCreditsUseCase;
import io.fenlenix.colorme.domain.useCase.DecrementCreditsUseCase;
import io.fenlenix.colorme.domain.useCase.SaveAnalyseResultUseCase;

import javax.inject.Provider;

public final class AnalysisViewModel_Factory implements Factory<AnalysisViewModel> {
  /**
   * The six provider fields are set once in the constructor and read only in get(). Their
   * declaration order mirrors the constructor parameter order.
   */
  private final Provider<AnalyseFaceUseCase> analyseFaceUseCaseProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<SaveAnalyseResultUseCase> saveAnalyseResultUseCaseProvider;

  private final Provider<DecrementCreditsUseCase> decrementCreditsUseCaseProvider;

  private final Provider<CheckUserHasCreditsUseCase> checkUserHasCreditsUseCaseProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  /**
   * Providers are stored without being called, so no dependency is created until get() runs. A
   * null provider would only show up as a NullPointerException at that point.
   */
  public AnalysisViewModel_Factory(Provider<AnalyseFaceUseCase> analyseFaceUseCaseProvider,
      Provider<Application> applicationProvider,
      Provider<SaveAnalyseResultUseCase> saveAnalyseResultUseCaseProvider,
      Provider<DecrementCreditsUseCase> decrementCreditsUseCaseProvider,
      Provider<CheckUserHasCreditsUseCase> checkUserHasCreditsUseCaseProvider,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    this.analyseFaceUseCaseProvider = analyseFaceUseCaseProvider;
    this.applicationProvider = applicationProvider;
    this.saveAnalyseResultUseCaseProvider = saveAnalyseResultUseCaseProvider;
    this.decrementCreditsUseCaseProvider = decrementCreditsUseCaseProvider;
    this.checkUserHasCreditsUseCaseProvider = checkUserHasCreditsUseCaseProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
  }

  @Override
  public AnalysisViewModel get() {
    // Arguments go in a fixed order: face analysis, application, save, decrement, credit check,
    // auth. Every parameter has a distinct type, so a mismatched order fails to compile, but any
    // change to the constructor signature must be repeated here and in newInstance().
    return newInstance(analyseFaceUseCaseProvider.get(), applicationProvider.get(), saveAnalyseResultUseCaseProvider.get(), decrementCreditsUseCaseProvider.get(), checkUserHasCreditsUseCaseProvider.get(), firebaseAuthProvider.get());
  }

  public static AnalysisViewModel_Factory create(
      Provider<AnalyseFaceUseCase> analyseFaceUseCaseProvider,
      Provider<Application> applicationProvider,
      Provider<SaveAnalyseResultUseCase> saveAnalyseResultUseCaseProvider,
      Provider<DecrementCreditsUseCase> decrementCreditsUseCaseProvider,
      Provider<CheckUserHasCreditsUseCase> checkUserHasCreditsUseCaseProvider,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    return new AnalysisViewModel_Factory(analyseFaceUseCaseProvider, applicationProvider, saveAnalyseResultUseCaseProvider, decrementCreditsUseCaseProvider, checkUserHasCreditsUseCaseProvider, firebaseAuthProvider);
  }

  /**
   * Calls the constructor directly without touching any provider, so the view model can be built
   * from objects already in hand.
   */
  public static AnalysisViewModel newInstance(AnalyseFaceUseCase analyseFaceUseCase,
      Application application, SaveAnalyseResultUseCase saveAnalyseResultUseCase,
      DecrementCreditsUseCase decrementCreditsUseCase,
      CheckUserHasCreditsUseCase checkUserHasCreditsUseCase, FirebaseAuth firebaseAuth) {
    return new AnalysisViewModel(analyseFaceUseCase, application, saveAnalyseResultUseCase, decrementCreditsUseCase, checkUserHasCreditsUseCase, firebaseAuth);
  }
}

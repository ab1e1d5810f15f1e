/*
 * Gives Dagger the AnalysisResultViewModel key string from KeyModule, through one shared factory
 * instance returned by create().
 */
package io.fenlenix.colorme.ui.analysisResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalysisResultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AnalysisResultViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // the key set never holds null.
    return Preconditions.checkNotNullFromProvides(AnalysisResultViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AnalysisResultViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AnalysisResultViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

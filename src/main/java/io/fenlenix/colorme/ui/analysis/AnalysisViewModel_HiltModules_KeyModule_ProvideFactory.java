/*
 * Gives Dagger the AnalysisViewModel key string from KeyModule, through one shared factory
 * instance returned by create().
 */
package io.fenlenix.colorme.ui.analysis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalysisViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AnalysisViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method raises a NullPointerException here instead of entering the key
    // set.
    return Preconditions.checkNotNullFromProvides(AnalysisViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AnalysisViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AnalysisViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Registers AnalysisResultViewModel with Hilt's view-model lookup. BindsModule maps the instance
 * under its fully qualified class name, and KeyModule adds the same name to the key set. If either
 * string is edited without the other, the view model can no longer be found by its key.
 */
package io.fenlenix.colorme.ui.analysisResult;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AnalysisResultViewModel_HiltModules {
  private AnalysisResultViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("io.fenlenix.colorme.ui.analysisResult.AnalysisResultViewModel")
    public abstract ViewModel binds(AnalysisResultViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "io.fenlenix.colorme.ui.analysisResult.AnalysisResultViewModel";
    }
  }
}

/*
 * Registers AnalysisViewModel with Hilt's view-model lookup. BindsModule adds the instance to the
 * ViewModel map keyed by its fully qualified class name, and KeyModule contributes that same name
 * to the key set. Both strings must stay identical, or the view model cannot be resolved by its
 * key.
 */
package io.fenlenix.colorme.ui.analysis;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AnalysisViewModel_HiltModules {
  private AnalysisViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("io.fenlenix.colorme.ui.analysis.AnalysisViewModel")
    public abstract ViewModel binds(AnalysisViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "io.fenlenix.colorme.ui.analysis.AnalysisViewModel";
    }
  }
}

/*
 * Registers HistoryScreenViewModel with Hilt's view-model lookup. BindsModule places the instance
 * into the ViewModel map under its fully qualified class name, and KeyModule contributes the same
 * name to the key set. The two strings must match exactly for the view model to be found.
 */
package io.fenlenix.colorme.ui.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HistoryScreenViewModel_HiltModules {
  private HistoryScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("io.fenlenix.colorme.ui.home.HistoryScreenViewModel")
    public abstract ViewModel binds(HistoryScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "io.fenlenix.colorme.ui.home.HistoryScreenViewModel";
    }
  }
}

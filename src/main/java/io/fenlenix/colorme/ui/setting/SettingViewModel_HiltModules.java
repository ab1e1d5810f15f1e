/*
 * Registers SettingViewModel for Hilt's view model lookup: BindsModule maps its fully qualified
 * class name to the injected instance, and KeyModule adds the same name to the key set.
 */
package io.fenlenix.colorme.ui.setting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingViewModel_HiltModules {
  private SettingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("io.fenlenix.colorme.ui.setting.SettingViewModel")
    public abstract ViewModel binds(SettingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the @StringKey in BindsModule, since both entries name the same
      // view model.
      return "io.fenlenix.colorme.ui.setting.SettingViewModel";
    }
  }
}

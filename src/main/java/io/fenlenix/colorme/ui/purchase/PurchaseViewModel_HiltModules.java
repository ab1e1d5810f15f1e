/*
 * Registers PurchaseViewModel for Hilt's view model lookup, binding the injected instance into a
 * map keyed by its class name and adding that name to the key set through KeyModule.
 */
package io.fenlenix.colorme.ui.purchase;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PurchaseViewModel_HiltModules {
  private PurchaseViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("io.fenlenix.colorme.ui.purchase.PurchaseViewModel")
    public abstract ViewModel binds(PurchaseViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "io.fenlenix.colorme.ui.purchase.PurchaseViewModel";
    }
  }
}

/*
 * Registers InvitationViewModel with Hilt's view model lookup: BindsModule maps its class name to
 * the injected instance and KeyModule adds that name to the key set.
 */
package io.fenlenix.colorme.ui.invitation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InvitationViewModel_HiltModules {
  private InvitationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must equal the string KeyModule.provide returns so the map entry and the key set
     * entry name the same class.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("io.fenlenix.colorme.ui.invitation.InvitationViewModel")
    public abstract ViewModel binds(InvitationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "io.fenlenix.colorme.ui.invitation.InvitationViewModel";
    }
  }
}

/*
 * Supplies Dagger with the NavGraphViewModel key string from KeyModule, through one shared factory
 * instance that create() hands out.
 */
package io.fenlenix.colorme.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavGraphViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NavGraphViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null key never reaches the set.
    return Preconditions.checkNotNullFromProvides(NavGraphViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NavGraphViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NavGraphViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

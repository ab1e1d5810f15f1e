/*
 * Gives Dagger the HistoryScreenViewModel key string from KeyModule, through one shared factory
 * instance returned by create().
 */
package io.fenlenix.colorme.ui.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HistoryScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method raises a NullPointerException here instead of being added to
    // the key set.
    return Preconditions.checkNotNullFromProvides(HistoryScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HistoryScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HistoryScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

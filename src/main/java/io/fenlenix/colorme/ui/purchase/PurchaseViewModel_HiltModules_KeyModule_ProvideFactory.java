/*
 * Provides PurchaseViewModel's key string, taken from KeyModule.provide and checked against null
 * with checkNotNullFromProvides, through one shared factory with no state.
 */
package io.fenlenix.colorme.ui.purchase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PurchaseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PurchaseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PurchaseViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers creating the single instance until create first reads it.
   */
  private static final class InstanceHolder {
    private static final PurchaseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PurchaseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

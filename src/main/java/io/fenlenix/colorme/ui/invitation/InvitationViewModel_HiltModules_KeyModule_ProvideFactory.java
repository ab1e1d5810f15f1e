/*
 * Supplies InvitationViewModel's key string to the graph, delegating to KeyModule.provide and
 * rejecting a null result through checkNotNullFromProvides.
 */
package io.fenlenix.colorme.ui.invitation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvitationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InvitationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InvitationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds one shared instance, created on the first create call through class initialization; the
   * factory keeps no fields, so one instance serves every caller.
   */
  private static final class InstanceHolder {
    private static final InvitationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InvitationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

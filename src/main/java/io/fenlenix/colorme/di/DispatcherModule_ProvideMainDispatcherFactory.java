/*
 * Provides the main coroutine dispatcher from DispatcherModule, through one shared factory
 * instance or the static method.
 */
package io.fenlenix.colorme.di;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DispatcherModule_ProvideMainDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideMainDispatcher();
  }

  public static DispatcherModule_ProvideMainDispatcherFactory create() {
    // The factory has no fields, so one shared instance serves every request.
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideMainDispatcher() {
    // Throws at provision time if the module ever returns null.
    return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.provideMainDispatcher());
  }

  private static final class InstanceHolder {
    /**
     * Created lazily on the first create() by class initialisation, which the JVM makes
     * thread-safe.
     */
    private static final DispatcherModule_ProvideMainDispatcherFactory INSTANCE = new DispatcherModule_ProvideMainDispatcherFactory();
  }
}

/*
 * Hands the IO coroutine dispatcher from DispatcherModule to the dependency graph. A single
 * stateless factory instance serves every request.
 */
package io.fenlenix.colorme.di;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DispatcherModule_ProvideIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideIoDispatcher();
  }

  public static DispatcherModule_ProvideIoDispatcherFactory create() {
    // Every caller gets the same instance from the holder below.
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideIoDispatcher() {
    // A null from the module fails here with an exception rather than being injected.
    return Preconditions.checkNotNullFromProvides(DispatcherModule.INSTANCE.provideIoDispatcher());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initialises this only on the first create(), without explicit locking.
     */
    private static final DispatcherModule_ProvideIoDispatcherFactory INSTANCE = new DispatcherModule_ProvideIoDispatcherFactory();
  }
}

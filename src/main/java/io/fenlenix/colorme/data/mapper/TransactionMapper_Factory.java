/*
 * Supplies TransactionMapper objects, which take no dependencies. get builds a new mapper on each
 * call through newInstance.
 */
package io.fenlenix.colorme.data.mapper;

import dagger.internal.Factory;

public final class TransactionMapper_Factory implements Factory<TransactionMapper> {
  @Override
  public TransactionMapper get() {
    return newInstance();
  }

  public static TransactionMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TransactionMapper newInstance() {
    return new TransactionMapper();
  }

  /**
   * The holder class creates the single shared factory only when create first reads INSTANCE,
   * relying on JVM class initialization to run that setup once.
   */
  private static final class InstanceHolder {
    private static final TransactionMapper_Factory INSTANCE = new TransactionMapper_Factory();
  }
}

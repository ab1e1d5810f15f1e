/*
 * Supplies PurchaseRepositoryImpl objects to Dagger from a Context provider and a
 * TransactionMapper provider. get resolves both and passes them to newInstance.
 */
package io.fenlenix.colorme.data.repo;

import android.content.Context;

import dagger.internal.Factory;

import io.fenlenix.colorme.data.mapper.TransactionMapper;

import javax.inject.Provider;

public final class PurchaseRepositoryImpl_Factory implements Factory<PurchaseRepositoryImpl> {
  /**
   * The Context this provider returns goes straight into the repository constructor, and get is
   * the only place the provider is read.
   */
  private final Provider<Context> activityContextProvider;

  private final Provider<TransactionMapper> transactionMapperProvider;

  public PurchaseRepositoryImpl_Factory(Provider<Context> activityContextProvider,
      Provider<TransactionMapper> transactionMapperProvider) {
    this.activityContextProvider = activityContextProvider;
    this.transactionMapperProvider = transactionMapperProvider;
  }

  @Override
  public PurchaseRepositoryImpl get() {
    // Because the Context is resolved on each get call, each repository holds whatever Context the
    // provider returns at that moment.
    return newInstance(activityContextProvider.get(), transactionMapperProvider.get());
  }

  public static PurchaseRepositoryImpl_Factory create(Provider<Context> activityContextProvider,
      Provider<TransactionMapper> transactionMapperProvider) {
    return new PurchaseRepositoryImpl_Factory(activityContextProvider, transactionMapperProvider);
  }

  public static PurchaseRepositoryImpl newInstance(Context activityContext,
      TransactionMapper transactionMapper) {
    return new PurchaseRepositoryImpl(activityContext, transactionMapper);
  }
}

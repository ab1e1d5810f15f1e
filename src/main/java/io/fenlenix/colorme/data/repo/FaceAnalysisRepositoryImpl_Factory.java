/*
 * Supplies FaceAnalysisRepositoryImpl objects to Dagger from two providers, one for an AppApi and
 * one for a FaceAnalysisMapper. get resolves both at call time and passes them to newInstance,
 * which calls the constructor with the same argument order.
 */
package io.fenlenix.colorme.data.repo;

import dagger.internal.Factory;

import io.fenlenix.colorme.data.mapper.FaceAnalysisMapper;
import io.fenlenix.colorme.data.remote.AppApi;

import javax.inject.Provider;

public final class FaceAnalysisRepositoryImpl_Factory implements Factory<FaceAnalysisRepositoryImpl> {
  private final Provider<AppApi> appApiProvider;

  private final Provider<FaceAnalysisMapper> faceAnalysisMapperProvider;

  public FaceAnalysisRepositoryImpl_Factory(Provider<AppApi> appApiProvider,
      Provider<FaceAnalysisMapper> faceAnalysisMapperProvider) {
    this.appApiProvider = appApiProvider;
    this.faceAnalysisMapperProvider = faceAnalysisMapperProvider;
  }

  @Override
  public FaceAnalysisRepositoryImpl get() {
    // Both providers are queried on every call, and the factory keeps no AppApi or mapper between
    // calls.
    return newInstance(appApiProvider.get(), faceAnalysisMapperProvider.get());
  }

  public static FaceAnalysisRepositoryImpl_Factory create(Provider<AppApi> appApiProvider,
      Provider<FaceAnalysisMapper> faceAnalysisMapperProvider) {
    return new FaceAnalysisRepositoryImpl_Factory(appApiProvider, faceAnalysisMapperProvider);
  }

  /**
   * This static path builds the repository from dependencies that are already resolved, bypassing
   * the providers.
   */
  public static FaceAnalysisRepositoryImpl newInstance(AppApi appApi,
      FaceAnalysisMapper faceAnalysisMapper) {
    return new FaceAnalysisRepositoryImpl(appApi, faceAnalysisMapper);
  }
}

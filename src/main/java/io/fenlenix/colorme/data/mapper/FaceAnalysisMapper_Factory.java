/*
 * Supplies FaceAnalysisMapper objects, which take no dependencies. get builds a new mapper on each
 * call through newInstance.
 */
package io.fenlenix.colorme.data.mapper;

import dagger.internal.Factory;

public final class FaceAnalysisMapper_Factory implements Factory<FaceAnalysisMapper> {
  @Override
  public FaceAnalysisMapper get() {
    return newInstance();
  }

  public static FaceAnalysisMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FaceAnalysisMapper newInstance() {
    return new FaceAnalysisMapper();
  }

  /**
   * The holder class creates the single shared factory only when create first reads INSTANCE,
   * relying on JVM class initialization to run that setup once.
   */
  private static final class InstanceHolder {
    private static final FaceAnalysisMapper_Factory INSTANCE = new FaceAnalysisMapper_Factory();
  }
}

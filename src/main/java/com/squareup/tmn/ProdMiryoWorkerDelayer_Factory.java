/*
 * Dagger factory for the no-delay delayer; get() and newInstance() build a new one on each call.
 */
package com.squareup.tmn;

import dagger.internal.Factory;

public final class ProdMiryoWorkerDelayer_Factory implements Factory<ProdMiryoWorkerDelayer> {
  @Override
  public ProdMiryoWorkerDelayer get() {
    return newInstance();
  }

  public static ProdMiryoWorkerDelayer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProdMiryoWorkerDelayer newInstance() {
    return new ProdMiryoWorkerDelayer();
  }

  /**
   * Loaded only when create() first reads it, so the shared factory is built once, on demand.
   */
  private static final class InstanceHolder {
    private static final ProdMiryoWorkerDelayer_Factory INSTANCE = new ProdMiryoWorkerDelayer_Factory();
  }
}

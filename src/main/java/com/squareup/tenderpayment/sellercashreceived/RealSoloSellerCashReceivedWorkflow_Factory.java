/*
 * Builds RealSoloSellerCashReceivedWorkflow for Dagger; the workflow takes no dependencies, so the
 * factory holds no providers and one factory instance serves every caller.
 */
package com.squareup.tenderpayment.sellercashreceived;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new RealSoloSellerCashReceivedWorkflow.
 */
public final class RealSoloSellerCashReceivedWorkflow_Factory implements Factory<RealSoloSellerCashReceivedWorkflow> {
  @Override
  public RealSoloSellerCashReceivedWorkflow get() {
    return newInstance();
  }

  public static RealSoloSellerCashReceivedWorkflow_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealSoloSellerCashReceivedWorkflow newInstance() {
    return new RealSoloSellerCashReceivedWorkflow();
  }

  /**
   * The JVM loads this holder class only on the first create(), which makes the shared factory
   * then and only once.
   */
  private static final class InstanceHolder {
    private static final RealSoloSellerCashReceivedWorkflow_Factory INSTANCE =
        new RealSoloSellerCashReceivedWorkflow_Factory();
  }
}

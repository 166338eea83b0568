/*
 * Builds RealPayOtherWorkflow for Dagger. The workflow needs nothing injected, so a single
 * stateless factory is shared through the holder below.
 */
package com.squareup.checkoutflow.payother;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new RealPayOtherWorkflow.
 */
public final class RealPayOtherWorkflow_Factory implements Factory<RealPayOtherWorkflow> {
  @Override
  public RealPayOtherWorkflow get() {
    return newInstance();
  }

  public static RealPayOtherWorkflow_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealPayOtherWorkflow newInstance() {
    return new RealPayOtherWorkflow();
  }

  /**
   * Initialized on the first use of create(), under JVM class-init locking.
   */
  private static final class InstanceHolder {
    private static final RealPayOtherWorkflow_Factory INSTANCE =
        new RealPayOtherWorkflow_Factory();
  }
}

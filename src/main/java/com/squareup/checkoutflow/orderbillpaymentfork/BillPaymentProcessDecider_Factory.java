/*
 * Builds BillPaymentProcessDecider instances for Dagger. The decider needs no dependencies, so the
 * factory keeps no state and one shared instance serves every create() call.
 */
package com.squareup.checkoutflow.orderbillpaymentfork;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new BillPaymentProcessDecider.
 */
public final class BillPaymentProcessDecider_Factory implements Factory<BillPaymentProcessDecider> {
  @Override
  public BillPaymentProcessDecider get() {
    return newInstance();
  }

  public static BillPaymentProcessDecider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BillPaymentProcessDecider newInstance() {
    return new BillPaymentProcessDecider();
  }

  /**
   * This class is loaded on the first create(), so the shared factory is built lazily and once,
   * under JVM class-init locking.
   */
  private static final class InstanceHolder {
    private static final BillPaymentProcessDecider_Factory INSTANCE =
        new BillPaymentProcessDecider_Factory();
  }
}

/*
 * Hands out RealFactory receipt makers to Dagger. RealFactory takes no dependencies, so this
 * factory keeps no providers and is itself a singleton.
 */
package com.squareup.payment;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new RealFactory.
 */
public final class PaymentReceipt_RealFactory_Factory implements Factory<PaymentReceipt.RealFactory> {
  @Override
  public PaymentReceipt.RealFactory get() {
    return newInstance();
  }

  public static PaymentReceipt_RealFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentReceipt.RealFactory newInstance() {
    return new PaymentReceipt.RealFactory();
  }

  /**
   * The JVM builds INSTANCE once, on first use of create(), under class-initialization locking.
   */
  private static final class InstanceHolder {
    private static final PaymentReceipt_RealFactory_Factory INSTANCE =
        new PaymentReceipt_RealFactory_Factory();
  }
}

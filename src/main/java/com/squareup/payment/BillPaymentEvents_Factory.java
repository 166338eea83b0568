/*
 * Supplies Dagger with BillPaymentEvents instances through one shared factory that holds no state
 * and is created lazily.
 */
package com.squareup.payment;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new BillPaymentEvents.
 */
public final class BillPaymentEvents_Factory implements Factory<BillPaymentEvents> {
  @Override
  public BillPaymentEvents get() {
    return newInstance();
  }

  public static BillPaymentEvents_Factory create() {
    // The holder class loads only on first use, so INSTANCE is built once, on the first call to
    // create().
    return InstanceHolder.INSTANCE;
  }

  public static BillPaymentEvents newInstance() {
    return new BillPaymentEvents();
  }

  private static final class InstanceHolder {
    private static final BillPaymentEvents_Factory INSTANCE =
        new BillPaymentEvents_Factory();
  }
}

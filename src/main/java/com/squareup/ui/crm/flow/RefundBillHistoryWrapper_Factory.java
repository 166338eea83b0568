/*
 * Builds RefundBillHistoryWrapper for Dagger; the wrapper takes no dependencies, so the factory
 * holds no providers.
 */
package com.squareup.ui.crm.flow;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new RefundBillHistoryWrapper.
 */
public final class RefundBillHistoryWrapper_Factory implements Factory<RefundBillHistoryWrapper> {
  @Override
  public RefundBillHistoryWrapper get() {
    return newInstance();
  }

  /**
   * Returns the one factory that InstanceHolder makes on first use; get() still makes a new
   * wrapper each time.
   */
  public static RefundBillHistoryWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RefundBillHistoryWrapper newInstance() {
    return new RefundBillHistoryWrapper();
  }

  private static final class InstanceHolder {
    private static final RefundBillHistoryWrapper_Factory INSTANCE =
        new RefundBillHistoryWrapper_Factory();
  }
}

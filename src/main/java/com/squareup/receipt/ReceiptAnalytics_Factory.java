/*
 * Supplies ReceiptAnalytics, whose constructor takes no arguments, so there are no providers to
 * hold.
 */
package com.squareup.receipt;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new ReceiptAnalytics.
 */
public final class ReceiptAnalytics_Factory implements Factory<ReceiptAnalytics> {
  @Override
  public ReceiptAnalytics get() {
    return newInstance();
  }

  public static ReceiptAnalytics_Factory create() {
    // Every create() returns the one factory in InstanceHolder, built when that class is first
    // used.
    return InstanceHolder.INSTANCE;
  }

  public static ReceiptAnalytics newInstance() {
    return new ReceiptAnalytics();
  }

  private static final class InstanceHolder {
    private static final ReceiptAnalytics_Factory INSTANCE =
        new ReceiptAnalytics_Factory();
  }
}

/*
 * Builds BillPaymentTypeInfo for injection through its no-argument constructor. create() returns
 * one shared factory held in InstanceHolder, which the JVM initializes only when create() first
 * reads it.
 */
package com.squareup.ui.buyer;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new BillPaymentTypeInfo.
 */
public final class BillPaymentTypeInfo_Factory implements Factory<BillPaymentTypeInfo> {
  @Override
  public BillPaymentTypeInfo get() {
    return newInstance();
  }

  public static BillPaymentTypeInfo_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BillPaymentTypeInfo newInstance() {
    return new BillPaymentTypeInfo();
  }

  private static final class InstanceHolder {
    private static final BillPaymentTypeInfo_Factory INSTANCE =
        new BillPaymentTypeInfo_Factory();
  }
}

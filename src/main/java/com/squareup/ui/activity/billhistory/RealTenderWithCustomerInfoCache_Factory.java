/*
 * Makes a new RealTenderWithCustomerInfoCache on each get(), with no dependencies.
 */
package com.squareup.ui.activity.billhistory;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new RealTenderWithCustomerInfoCache.
 */
public final class RealTenderWithCustomerInfoCache_Factory implements Factory<RealTenderWithCustomerInfoCache> {
  @Override
  public RealTenderWithCustomerInfoCache get() {
    return newInstance();
  }

  public static RealTenderWithCustomerInfoCache_Factory create() {
    // Every call returns the same factory. The holder class creates it on the first create(), and
    // the JVM's class initialization builds it only once, even under concurrent calls.
    return InstanceHolder.INSTANCE;
  }

  public static RealTenderWithCustomerInfoCache newInstance() {
    return new RealTenderWithCustomerInfoCache();
  }

  private static final class InstanceHolder {
    private static final RealTenderWithCustomerInfoCache_Factory INSTANCE =
        new RealTenderWithCustomerInfoCache_Factory();
  }
}

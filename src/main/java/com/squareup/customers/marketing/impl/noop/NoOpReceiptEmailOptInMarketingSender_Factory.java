/*
 * Dagger factory with no dependencies. create returns one shared factory, while each get() builds
 * a new sender.
 */
package com.squareup.customers.marketing.impl.noop;

import dagger.internal.Factory;

public final class NoOpReceiptEmailOptInMarketingSender_Factory implements Factory<NoOpReceiptEmailOptInMarketingSender> {
  @Override public NoOpReceiptEmailOptInMarketingSender get() {
    return newInstance();
  }

  public static NoOpReceiptEmailOptInMarketingSender_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoOpReceiptEmailOptInMarketingSender newInstance() {
    return new NoOpReceiptEmailOptInMarketingSender();
  }

  /**
   * Set once, when create first touches this holder class.
   */
  private static final class InstanceHolder {
    private static final NoOpReceiptEmailOptInMarketingSender_Factory INSTANCE = new NoOpReceiptEmailOptInMarketingSender_Factory();
  }
}

/*
 * Builds ShortReceiptAutoCloseProvider instances for Dagger; the provider takes no constructor
 * arguments.
 */
package com.squareup.checkoutflow.receipt;

import dagger.internal.Factory;

/**
 * Stateless, so create() returns one shared factory while get() makes a new provider on each call.
 */
public final class ShortReceiptAutoCloseProvider_Factory implements Factory<ShortReceiptAutoCloseProvider> {
  @Override
  public ShortReceiptAutoCloseProvider get() {
    return newInstance();
  }

  public static ShortReceiptAutoCloseProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShortReceiptAutoCloseProvider newInstance() {
    return new ShortReceiptAutoCloseProvider();
  }

  /**
   * Initialized lazily on the first create().
   */
  private static final class InstanceHolder {
    private static final ShortReceiptAutoCloseProvider_Factory INSTANCE =
        new ShortReceiptAutoCloseProvider_Factory();
  }
}

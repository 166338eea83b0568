/*
 * Builds NoBillsToOrdersConverter instances for Dagger. The converter needs no dependencies, so
 * the factory keeps no state and one shared instance serves every create() call.
 */
package com.squareup.checkoutflow.orderbillpaymentfork;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new NoBillsToOrdersConverter.
 */
public final class NoBillsToOrdersConverter_Factory implements Factory<NoBillsToOrdersConverter> {
  @Override
  public NoBillsToOrdersConverter get() {
    return newInstance();
  }

  public static NoBillsToOrdersConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoBillsToOrdersConverter newInstance() {
    return new NoBillsToOrdersConverter();
  }

  /**
   * This class is loaded on the first create(), so the shared factory is built lazily and once,
   * under JVM class-init locking.
   */
  private static final class InstanceHolder {
    private static final NoBillsToOrdersConverter_Factory INSTANCE =
        new NoBillsToOrdersConverter_Factory();
  }
}

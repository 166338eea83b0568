/*
 * Hands Dagger new BuyerAmountText objects from one shared factory, since nothing needs to be
 * injected.
 */
package com.squareup.util;

import dagger.internal.Factory;

/** Dagger factory with no dependencies: each get builds a new BuyerAmountText. */
public final class BuyerAmountText_Factory implements Factory<BuyerAmountText> {
  @Override
  public BuyerAmountText get() {
    return newInstance();
  }

  public static BuyerAmountText_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BuyerAmountText newInstance() {
    return new BuyerAmountText();
  }

  /**
   * The JVM creates INSTANCE when create() first loads this holder class, and create() returns
   * that same factory from then on.
   */
  private static final class InstanceHolder {
    private static final BuyerAmountText_Factory INSTANCE = new BuyerAmountText_Factory();
  }
}

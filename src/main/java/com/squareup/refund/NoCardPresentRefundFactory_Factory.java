/*
 * Builds NoCardPresentRefundFactory, which needs no dependencies. create() always returns the one
 * factory held in InstanceHolder, while get() and newInstance() make a new object on each call.
 */
package com.squareup.refund;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new NoCardPresentRefundFactory.
 */
public final class NoCardPresentRefundFactory_Factory implements Factory<NoCardPresentRefundFactory> {
  @Override
  public NoCardPresentRefundFactory get() {
    return newInstance();
  }

  public static NoCardPresentRefundFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoCardPresentRefundFactory newInstance() {
    return new NoCardPresentRefundFactory();
  }

  /**
   * Its field is set once, when create() first touches this holder class.
   */
  private static final class InstanceHolder {
    private static final NoCardPresentRefundFactory_Factory INSTANCE =
        new NoCardPresentRefundFactory_Factory();
  }
}

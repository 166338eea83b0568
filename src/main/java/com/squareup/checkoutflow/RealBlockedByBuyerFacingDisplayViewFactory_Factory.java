/*
 * Builds RealBlockedByBuyerFacingDisplayViewFactory, which needs no dependencies, so one factory
 * instance serves every caller.
 */
package com.squareup.checkoutflow;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new RealBlockedByBuyerFacingDisplayViewFactory.
 */
public final class RealBlockedByBuyerFacingDisplayViewFactory_Factory implements Factory<RealBlockedByBuyerFacingDisplayViewFactory> {
  @Override
  public RealBlockedByBuyerFacingDisplayViewFactory get() {
    return newInstance();
  }

  /**
   * Always returns the same holder instance; get() still builds a new view factory on each call.
   */
  public static RealBlockedByBuyerFacingDisplayViewFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealBlockedByBuyerFacingDisplayViewFactory newInstance() {
    return new RealBlockedByBuyerFacingDisplayViewFactory();
  }

  /**
   * This class, and with it INSTANCE, is set up on the first create() call.
   */
  private static final class InstanceHolder {
    private static final RealBlockedByBuyerFacingDisplayViewFactory_Factory INSTANCE =
        new RealBlockedByBuyerFacingDisplayViewFactory_Factory();
  }
}

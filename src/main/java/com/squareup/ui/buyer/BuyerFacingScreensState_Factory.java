package com.squareup.ui.buyer;

import dagger.internal.Factory;

/**
 * Dagger factory. The state has no dependencies, so every get() builds a fresh one; the buyer
 * scope's component memoizes it.
 */
public final class BuyerFacingScreensState_Factory implements Factory<BuyerFacingScreensState> {
  private static final BuyerFacingScreensState_Factory INSTANCE =
      new BuyerFacingScreensState_Factory();

  @Override
  public BuyerFacingScreensState get() {
    return newInstance();
  }

  public static BuyerFacingScreensState_Factory create() {
    return INSTANCE;
  }

  public static BuyerFacingScreensState newInstance() {
    return new BuyerFacingScreensState();
  }
}

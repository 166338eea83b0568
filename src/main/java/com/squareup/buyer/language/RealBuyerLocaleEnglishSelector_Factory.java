/*
 * Hands out RealBuyerLocaleEnglishSelector objects, which take no dependencies, so one stateless
 * factory serves every create() caller.
 */
package com.squareup.buyer.language;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new RealBuyerLocaleEnglishSelector.
 */
public final class RealBuyerLocaleEnglishSelector_Factory implements Factory<RealBuyerLocaleEnglishSelector> {
  @Override
  public RealBuyerLocaleEnglishSelector get() {
    return newInstance();
  }

  public static RealBuyerLocaleEnglishSelector_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealBuyerLocaleEnglishSelector newInstance() {
    return new RealBuyerLocaleEnglishSelector();
  }

  /**
   * Loaded on the first create() call, so class initialization builds INSTANCE exactly once, even
   * across threads.
   */
  private static final class InstanceHolder {
    private static final RealBuyerLocaleEnglishSelector_Factory INSTANCE =
        new RealBuyerLocaleEnglishSelector_Factory();
  }
}

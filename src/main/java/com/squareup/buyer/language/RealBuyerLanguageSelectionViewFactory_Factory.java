/*
 * Hands out RealBuyerLanguageSelectionViewFactory objects, which have no dependencies to resolve,
 * so one stateless factory serves every create() caller.
 */
package com.squareup.buyer.language;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new RealBuyerLanguageSelectionViewFactory.
 */
public final class RealBuyerLanguageSelectionViewFactory_Factory implements Factory<RealBuyerLanguageSelectionViewFactory> {
  @Override
  public RealBuyerLanguageSelectionViewFactory get() {
    return newInstance();
  }

  public static RealBuyerLanguageSelectionViewFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealBuyerLanguageSelectionViewFactory newInstance() {
    return new RealBuyerLanguageSelectionViewFactory();
  }

  /**
   * The holder is loaded on the first create() call, so the JVM's class initialization builds
   * INSTANCE once and lazily, even across threads.
   */
  private static final class InstanceHolder {
    private static final RealBuyerLanguageSelectionViewFactory_Factory INSTANCE =
        new RealBuyerLanguageSelectionViewFactory_Factory();
  }
}

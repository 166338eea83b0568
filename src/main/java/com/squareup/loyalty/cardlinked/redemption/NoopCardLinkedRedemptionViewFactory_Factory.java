/*
 * Dagger factory for NoopCardLinkedRedemptionViewFactory, which takes no constructor arguments;
 * the factory itself is stateless, so create() returns one shared instance, while get() constructs
 * a new view factory.
 */
package com.squareup.loyalty.cardlinked.redemption;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new NoopCardLinkedRedemptionViewFactory.
 */
public final class NoopCardLinkedRedemptionViewFactory_Factory implements Factory<NoopCardLinkedRedemptionViewFactory> {
  @Override
  public NoopCardLinkedRedemptionViewFactory get() {
    return newInstance();
  }

  public static NoopCardLinkedRedemptionViewFactory_Factory create() {
    // InstanceHolder is loaded, and its instance made, only when this is first called.
    return InstanceHolder.INSTANCE;
  }

  public static NoopCardLinkedRedemptionViewFactory newInstance() {
    return new NoopCardLinkedRedemptionViewFactory();
  }

  private static final class InstanceHolder {
    private static final NoopCardLinkedRedemptionViewFactory_Factory INSTANCE =
        new NoopCardLinkedRedemptionViewFactory_Factory();
  }
}

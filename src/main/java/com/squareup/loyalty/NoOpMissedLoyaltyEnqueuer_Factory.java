/*
 * NoOpMissedLoyaltyEnqueuer has no dependencies, so the factory holds no state and create() always
 * hands back the same instance, while get() builds a new enqueuer.
 */
package com.squareup.loyalty;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new NoOpMissedLoyaltyEnqueuer.
 */
public final class NoOpMissedLoyaltyEnqueuer_Factory implements Factory<NoOpMissedLoyaltyEnqueuer> {
  @Override
  public NoOpMissedLoyaltyEnqueuer get() {
    return newInstance();
  }

  public static NoOpMissedLoyaltyEnqueuer_Factory create() {
    // The shared factory is built lazily, the first time this method loads InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static NoOpMissedLoyaltyEnqueuer newInstance() {
    return new NoOpMissedLoyaltyEnqueuer();
  }

  private static final class InstanceHolder {
    private static final NoOpMissedLoyaltyEnqueuer_Factory INSTANCE =
        new NoOpMissedLoyaltyEnqueuer_Factory();
  }
}

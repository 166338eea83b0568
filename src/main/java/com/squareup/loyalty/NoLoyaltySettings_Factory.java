/*
 * NoLoyaltySettings needs no dependencies, so one shared factory serves every caller: create()
 * returns the holder's single instance, while get() still builds new settings each time.
 */
package com.squareup.loyalty;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new NoLoyaltySettings.
 */
public final class NoLoyaltySettings_Factory implements Factory<NoLoyaltySettings> {
  @Override
  public NoLoyaltySettings get() {
    return newInstance();
  }

  public static NoLoyaltySettings_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoLoyaltySettings newInstance() {
    return new NoLoyaltySettings();
  }

  private static final class InstanceHolder {
    /**
     * The JVM creates this when InstanceHolder is first touched, which is the first create() call.
     */
    private static final NoLoyaltySettings_Factory INSTANCE =
        new NoLoyaltySettings_Factory();
  }
}

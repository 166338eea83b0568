/*
 * Supplies Dagger with NoAdAnalytics objects. create() returns one factory shared by every caller,
 * built lazily when the JVM first loads InstanceHolder, which works because the factory holds no
 * state. get() and newInstance() both end in the no-argument constructor.
 */
package com.squareup.adanalytics;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new NoAdAnalytics.
 */
public final class AdAnalytics_NoAdAnalytics_Factory implements Factory<AdAnalytics.NoAdAnalytics> {
  @Override
  public AdAnalytics.NoAdAnalytics get() {
    return newInstance();
  }

  public static AdAnalytics_NoAdAnalytics_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdAnalytics.NoAdAnalytics newInstance() {
    return new AdAnalytics.NoAdAnalytics();
  }

  private static final class InstanceHolder {
    private static final AdAnalytics_NoAdAnalytics_Factory INSTANCE =
        new AdAnalytics_NoAdAnalytics_Factory();
  }
}

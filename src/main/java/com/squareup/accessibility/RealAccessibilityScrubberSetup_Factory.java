/*
 * Builds RealAccessibilityScrubberSetup through its no-argument constructor, with no dependencies
 * to supply.
 */
package com.squareup.accessibility;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new RealAccessibilityScrubberSetup.
 */
public final class RealAccessibilityScrubberSetup_Factory implements Factory<RealAccessibilityScrubberSetup> {
  @Override
  public RealAccessibilityScrubberSetup get() {
    return newInstance();
  }

  public static RealAccessibilityScrubberSetup_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealAccessibilityScrubberSetup newInstance() {
    return new RealAccessibilityScrubberSetup();
  }

  /**
   * Holds the single factory. The JVM creates it lazily and thread-safely when create() first
   * touches this class.
   */
  private static final class InstanceHolder {
    private static final RealAccessibilityScrubberSetup_Factory INSTANCE =
        new RealAccessibilityScrubberSetup_Factory();
  }
}

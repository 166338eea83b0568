/*
 * Supplies PercentageFormatterFactory to Dagger: create returns one shared factory object, while
 * get and newInstance each construct a fresh instance.
 */
package com.squareup.text;

import dagger.internal.Factory;

/** Dagger factory with no dependencies: each get builds a new PercentageFormatterFactory. */
public final class PercentageFormatterFactory_Factory implements Factory<PercentageFormatterFactory> {
  @Override
  public PercentageFormatterFactory get() {
    return newInstance();
  }

  public static PercentageFormatterFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PercentageFormatterFactory newInstance() {
    return new PercentageFormatterFactory();
  }

  /**
   * Class loading builds INSTANCE once, on the first create call, so the shared factory needs no
   * locking.
   */
  private static final class InstanceHolder {
    private static final PercentageFormatterFactory_Factory INSTANCE =
        new PercentageFormatterFactory_Factory();
  }
}

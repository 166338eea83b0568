/*
 * Supplies RealUserInteraction to Dagger through one shared, stateless factory. create() hands out
 * the single instance held in InstanceHolder, which the JVM initializes the first time it is
 * accessed.
 */
package com.squareup.ui;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new RealUserInteraction.
 */
public final class RealUserInteraction_Factory implements Factory<RealUserInteraction> {
  @Override
  public RealUserInteraction get() {
    return newInstance();
  }

  public static RealUserInteraction_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealUserInteraction newInstance() {
    return new RealUserInteraction();
  }

  private static final class InstanceHolder {
    private static final RealUserInteraction_Factory INSTANCE =
        new RealUserInteraction_Factory();
  }
}

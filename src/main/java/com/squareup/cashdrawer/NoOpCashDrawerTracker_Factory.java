/*
 * Hands NoOpCashDrawerTracker instances to Dagger. create always returns the single factory kept
 * in the nested holder class, which the JVM initializes on first access. newInstance is there for
 * direct calls.
 */
package com.squareup.cashdrawer;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new NoOpCashDrawerTracker.
 */
public final class NoOpCashDrawerTracker_Factory implements Factory<NoOpCashDrawerTracker> {
  @Override
  public NoOpCashDrawerTracker get() {
    return newInstance();
  }

  public static NoOpCashDrawerTracker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoOpCashDrawerTracker newInstance() {
    return new NoOpCashDrawerTracker();
  }

  private static final class InstanceHolder {
    private static final NoOpCashDrawerTracker_Factory INSTANCE =
        new NoOpCashDrawerTracker_Factory();
  }
}

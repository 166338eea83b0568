/*
 * Builds SwipeInputTypeTracker instances for Dagger; having no dependencies, the factory holds no
 * state, so create() hands out one shared factory.
 */
package com.squareup.ui.reader_deprecation;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new SwipeInputTypeTracker.
 */
public final class SwipeInputTypeTracker_Factory implements Factory<SwipeInputTypeTracker> {
  @Override
  public SwipeInputTypeTracker get() {
    return newInstance();
  }

  public static SwipeInputTypeTracker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SwipeInputTypeTracker newInstance() {
    return new SwipeInputTypeTracker();
  }

  /**
   * Initialized on the first create() call, so the shared factory is built lazily, once.
   */
  private static final class InstanceHolder {
    private static final SwipeInputTypeTracker_Factory INSTANCE =
        new SwipeInputTypeTracker_Factory();
  }
}

/*
 * Dagger factory for NoSeparatedPrintoutsWorkflow, which takes no dependencies. create() returns a
 * single shared factory, and get() delegates construction to newInstance().
 */
package com.squareup.separatedprintouts;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new NoSeparatedPrintoutsWorkflow.
 */
public final class NoSeparatedPrintoutsWorkflow_Factory implements Factory<NoSeparatedPrintoutsWorkflow> {
  @Override
  public NoSeparatedPrintoutsWorkflow get() {
    return newInstance();
  }

  public static NoSeparatedPrintoutsWorkflow_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoSeparatedPrintoutsWorkflow newInstance() {
    return new NoSeparatedPrintoutsWorkflow();
  }

  /**
   * The shared factory is created lazily, when create() first loads this holder class, and only
   * once.
   */
  private static final class InstanceHolder {
    private static final NoSeparatedPrintoutsWorkflow_Factory INSTANCE =
        new NoSeparatedPrintoutsWorkflow_Factory();
  }
}

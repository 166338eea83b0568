/*
 * Dagger factory for NoSeparatedPrintoutsViewFactory, which takes no dependencies. create() hands
 * out a single shared factory, and get() goes through newInstance() for the construction.
 */
package com.squareup.separatedprintouts;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new NoSeparatedPrintoutsViewFactory.
 */
public final class NoSeparatedPrintoutsViewFactory_Factory implements Factory<NoSeparatedPrintoutsViewFactory> {
  @Override
  public NoSeparatedPrintoutsViewFactory get() {
    return newInstance();
  }

  public static NoSeparatedPrintoutsViewFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoSeparatedPrintoutsViewFactory newInstance() {
    return new NoSeparatedPrintoutsViewFactory();
  }

  /**
   * The nested holder makes the shared factory lazily, on the first call to create(), and class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    private static final NoSeparatedPrintoutsViewFactory_Factory INSTANCE =
        new NoSeparatedPrintoutsViewFactory_Factory();
  }
}

/*
 * Supplies NoOpEpsonPrinterScouts to Dagger: create() returns one shared factory, and get()
 * delegates to newInstance(), which calls the no-argument constructor.
 */
package com.squareup.printer.epson;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new NoOpEpsonPrinterScouts.
 */
public final class NoOpEpsonPrinterScouts_Factory implements Factory<NoOpEpsonPrinterScouts> {
  @Override
  public NoOpEpsonPrinterScouts get() {
    return newInstance();
  }

  public static NoOpEpsonPrinterScouts_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoOpEpsonPrinterScouts newInstance() {
    return new NoOpEpsonPrinterScouts();
  }

  /**
   * The JVM initializes this nested class, and so the shared factory, only on the first call to
   * create().
   */
  private static final class InstanceHolder {
    private static final NoOpEpsonPrinterScouts_Factory INSTANCE =
        new NoOpEpsonPrinterScouts_Factory();
  }
}

/*
 * Dagger factory for NeverHasSeparatedPrintouts, which has no dependencies. create() returns one
 * shared factory, and newInstance() does the construction that get() relies on.
 */
package com.squareup.separatedprintouts;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new NeverHasSeparatedPrintouts.
 */
public final class NeverHasSeparatedPrintouts_Factory implements Factory<NeverHasSeparatedPrintouts> {
  @Override
  public NeverHasSeparatedPrintouts get() {
    return newInstance();
  }

  public static NeverHasSeparatedPrintouts_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NeverHasSeparatedPrintouts newInstance() {
    return new NeverHasSeparatedPrintouts();
  }

  /**
   * The holder idiom defers making the shared factory until create() first touches it, and class
   * initialization makes it happen once.
   */
  private static final class InstanceHolder {
    private static final NeverHasSeparatedPrintouts_Factory INSTANCE =
        new NeverHasSeparatedPrintouts_Factory();
  }
}

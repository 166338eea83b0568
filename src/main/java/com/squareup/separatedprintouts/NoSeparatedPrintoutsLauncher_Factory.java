/*
 * Dagger factory for NoSeparatedPrintoutsLauncher, which has no dependencies. get() and
 * newInstance() construct a new launcher on each call, while create() returns the one factory kept
 * in InstanceHolder.
 */
package com.squareup.separatedprintouts;

import dagger.internal.Factory;

public final class NoSeparatedPrintoutsLauncher_Factory implements Factory<NoSeparatedPrintoutsLauncher> {
  @Override
  public NoSeparatedPrintoutsLauncher get() {
    return newInstance();
  }

  public static NoSeparatedPrintoutsLauncher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoSeparatedPrintoutsLauncher newInstance() {
    return new NoSeparatedPrintoutsLauncher();
  }

  private static final class InstanceHolder {
    private static final NoSeparatedPrintoutsLauncher_Factory INSTANCE = new NoSeparatedPrintoutsLauncher_Factory();
  }
}

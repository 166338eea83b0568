/*
 * Supplies StarMicronicsPrinter.Factory to Dagger. create returns one shared instance of this
 * provider, held lazily by InstanceHolder, while get and newInstance build a new Factory on each
 * call.
 */
package com.squareup.print;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new Factory.
 */
public final class StarMicronicsPrinter_Factory_Factory implements Factory<StarMicronicsPrinter.Factory> {
  @Override
  public StarMicronicsPrinter.Factory get() {
    return newInstance();
  }

  public static StarMicronicsPrinter_Factory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StarMicronicsPrinter.Factory newInstance() {
    return new StarMicronicsPrinter.Factory();
  }

  private static final class InstanceHolder {
    private static final StarMicronicsPrinter_Factory_Factory INSTANCE =
        new StarMicronicsPrinter_Factory_Factory();
  }
}

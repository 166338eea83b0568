/*
 * A Dagger factory with no dependencies. create() returns one shared factory from InstanceHolder,
 * which the JVM builds only on first use, while each get() still makes a new HandlerFactory.
 */
package com.squareup.tmn;

import dagger.internal.Factory;

public final class HandlerFactory_Factory implements Factory<HandlerFactory> {
  @Override
  public HandlerFactory get() {
    return newInstance();
  }

  public static HandlerFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HandlerFactory newInstance() {
    return new HandlerFactory();
  }

  private static final class InstanceHolder {
    private static final HandlerFactory_Factory INSTANCE = new HandlerFactory_Factory();
  }
}

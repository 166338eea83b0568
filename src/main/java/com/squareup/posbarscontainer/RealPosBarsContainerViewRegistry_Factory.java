/*
 * Supplies the view registry for Dagger with no dependencies. create() always returns one shared
 * factory, held in a nested class that is initialized on first access. get() and newInstance()
 * construct a fresh registry on every call.
 */
package com.squareup.posbarscontainer;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new RealPosBarsContainerViewRegistry.
 */
public final class RealPosBarsContainerViewRegistry_Factory implements Factory<RealPosBarsContainerViewRegistry> {
  @Override
  public RealPosBarsContainerViewRegistry get() {
    return newInstance();
  }

  public static RealPosBarsContainerViewRegistry_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealPosBarsContainerViewRegistry newInstance() {
    return new RealPosBarsContainerViewRegistry();
  }

  private static final class InstanceHolder {
    private static final RealPosBarsContainerViewRegistry_Factory INSTANCE =
        new RealPosBarsContainerViewRegistry_Factory();
  }
}

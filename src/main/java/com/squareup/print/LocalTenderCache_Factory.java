/*
 * Hands LocalTenderCache objects to dependency injection; the factory keeps no state, so create()
 * returns one shared factory, built on first use when the nested holder class loads.
 */
package com.squareup.print;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new LocalTenderCache.
 */
public final class LocalTenderCache_Factory implements Factory<LocalTenderCache> {
  @Override
  public LocalTenderCache get() {
    return newInstance();
  }

  public static LocalTenderCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocalTenderCache newInstance() {
    return new LocalTenderCache();
  }

  private static final class InstanceHolder {
    private static final LocalTenderCache_Factory INSTANCE =
        new LocalTenderCache_Factory();
  }
}

/*
 * Hands Dagger one shared factory from create(), made lazily through InstanceHolder, whose get()
 * defers to newInstance() for each fresh manager.
 */
package com.squareup.opentickets;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new NoTicketsSweeperManager.
 */
public final class NoTicketsSweeperManager_Factory implements Factory<NoTicketsSweeperManager> {
  @Override
  public NoTicketsSweeperManager get() {
    return newInstance();
  }

  public static NoTicketsSweeperManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoTicketsSweeperManager newInstance() {
    return new NoTicketsSweeperManager();
  }

  /**
   * Initialized only when create() first touches this holder.
   */
  private static final class InstanceHolder {
    private static final NoTicketsSweeperManager_Factory INSTANCE =
        new NoTicketsSweeperManager_Factory();
  }
}

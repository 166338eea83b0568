/*
 * Supplies NoHideStatusBarWorker for Dagger. Because this factory has no state, create() returns
 * the one instance held by a lazily loaded holder class. get() does not cache and constructs a new
 * worker on every call.
 */
package com.squareup.statusbar.workers;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new NoHideStatusBarWorker.
 */
public final class NoHideStatusBarWorker_Factory implements Factory<NoHideStatusBarWorker> {
  @Override
  public NoHideStatusBarWorker get() {
    return newInstance();
  }

  public static NoHideStatusBarWorker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoHideStatusBarWorker newInstance() {
    return new NoHideStatusBarWorker();
  }

  private static final class InstanceHolder {
    private static final NoHideStatusBarWorker_Factory INSTANCE =
        new NoHideStatusBarWorker_Factory();
  }
}

/*
 * Supplies LocationPresenter, which takes no arguments. create returns one shared factory held by
 * InstanceHolder, which the JVM initializes the first time the holder class is used.
 */
package com.squareup.ui.main;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new LocationPresenter.
 */
public final class LocationPresenter_Factory implements Factory<LocationPresenter> {
  @Override
  public LocationPresenter get() {
    return newInstance();
  }

  public static LocationPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocationPresenter newInstance() {
    return new LocationPresenter();
  }

  /**
   * The holder class delays building the shared factory until create first runs.
   */
  private static final class InstanceHolder {
    private static final LocationPresenter_Factory INSTANCE =
        new LocationPresenter_Factory();
  }
}

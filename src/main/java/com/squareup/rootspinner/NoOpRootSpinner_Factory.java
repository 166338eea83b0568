/*
 * Supplies NoOpRootSpinner, which takes no dependencies. create returns one shared factory, which
 * the holder class makes only when create first touches it.
 */
package com.squareup.rootspinner;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new NoOpRootSpinner.
 */
public final class NoOpRootSpinner_Factory implements Factory<NoOpRootSpinner> {
  @Override
  public NoOpRootSpinner get() {
    return newInstance();
  }

  public static NoOpRootSpinner_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoOpRootSpinner newInstance() {
    return new NoOpRootSpinner();
  }

  private static final class InstanceHolder {
    private static final NoOpRootSpinner_Factory INSTANCE =
        new NoOpRootSpinner_Factory();
  }
}

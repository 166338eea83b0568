/*
 * Gives Dagger new NoopTutorialCore objects through one shared factory that holds no state.
 */
package com.squareup.tutorialv2;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new NoopTutorialCore.
 */
public final class NoopTutorialCore_Factory implements Factory<NoopTutorialCore> {
  @Override
  public NoopTutorialCore get() {
    return newInstance();
  }

  public static NoopTutorialCore_Factory create() {
    // Every call returns the same factory, which is built when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static NoopTutorialCore newInstance() {
    return new NoopTutorialCore();
  }

  private static final class InstanceHolder {
    private static final NoopTutorialCore_Factory INSTANCE =
        new NoopTutorialCore_Factory();
  }
}

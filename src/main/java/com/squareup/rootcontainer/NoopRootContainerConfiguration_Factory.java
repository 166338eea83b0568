/*
 * Supplies NoopRootContainerConfiguration, which takes no dependencies, so newInstance just calls
 * its empty constructor. create returns a single factory instance made when this class loads.
 */
package com.squareup.rootcontainer;

import dagger.internal.Factory;

/** Dagger factory; every get() builds a new NoopRootContainerConfiguration. */
public final class NoopRootContainerConfiguration_Factory
    implements Factory<NoopRootContainerConfiguration> {
  private static final NoopRootContainerConfiguration_Factory INSTANCE =
      new NoopRootContainerConfiguration_Factory();

  @Override
  public NoopRootContainerConfiguration get() {
    return newInstance();
  }

  public static NoopRootContainerConfiguration_Factory create() {
    return INSTANCE;
  }

  public static NoopRootContainerConfiguration newInstance() {
    return new NoopRootContainerConfiguration();
  }
}

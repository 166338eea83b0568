/*
 * Dagger's factory for AddressLayoutRunner. create() returns one lazily built, shared instance of
 * this stateless factory. get() and newInstance() each call the runner's constructor.
 */
package com.squareup.address;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new AddressLayoutRunner.
 */
public final class AddressLayoutRunner_Factory implements Factory<AddressLayoutRunner> {
  @Override
  public AddressLayoutRunner get() {
    return newInstance();
  }

  public static AddressLayoutRunner_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddressLayoutRunner newInstance() {
    return new AddressLayoutRunner();
  }

  private static final class InstanceHolder {
    private static final AddressLayoutRunner_Factory INSTANCE =
        new AddressLayoutRunner_Factory();
  }
}

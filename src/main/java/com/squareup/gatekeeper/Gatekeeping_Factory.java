/*
 * Supplies Gatekeeping objects to Dagger through one shared factory that holds no state.
 */
package com.squareup.gatekeeper;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new Gatekeeping.
 */
public final class Gatekeeping_Factory implements Factory<Gatekeeping> {
  @Override
  public Gatekeeping get() {
    return newInstance();
  }

  public static Gatekeeping_Factory create() {
    // The holder's static initializer builds the factory on first use, and the JVM runs it once
    // even under concurrent calls.
    return InstanceHolder.INSTANCE;
  }

  public static Gatekeeping newInstance() {
    return new Gatekeeping();
  }

  private static final class InstanceHolder {
    private static final Gatekeeping_Factory INSTANCE =
        new Gatekeeping_Factory();
  }
}

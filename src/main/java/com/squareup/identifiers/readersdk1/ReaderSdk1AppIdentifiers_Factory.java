/*
 * Dagger factory for a class with no dependencies. create() returns one shared factory kept in a
 * nested holder class, which the JVM initializes only when create() first reads it.
 */
package com.squareup.identifiers.readersdk1;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new ReaderSdk1AppIdentifiers.
 */
public final class ReaderSdk1AppIdentifiers_Factory implements Factory<ReaderSdk1AppIdentifiers> {
  @Override
  public ReaderSdk1AppIdentifiers get() {
    return newInstance();
  }

  public static ReaderSdk1AppIdentifiers_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReaderSdk1AppIdentifiers newInstance() {
    return new ReaderSdk1AppIdentifiers();
  }

  private static final class InstanceHolder {
    private static final ReaderSdk1AppIdentifiers_Factory INSTANCE =
        new ReaderSdk1AppIdentifiers_Factory();
  }
}

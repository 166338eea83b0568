/*
 * Supplies ReaderSessionIdGenerator objects: create() returns one shared factory, and that
 * factory's get() calls newInstance(), which builds a fresh generator with no dependencies.
 */
package com.squareup.tenderpayment;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new ReaderSessionIdGenerator.
 */
public final class ReaderSessionIdGenerator_Factory implements Factory<ReaderSessionIdGenerator> {
  @Override
  public ReaderSessionIdGenerator get() {
    return newInstance();
  }

  public static ReaderSessionIdGenerator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReaderSessionIdGenerator newInstance() {
    return new ReaderSessionIdGenerator();
  }

  /**
   * The nested holder class builds the shared factory lazily, the first time create() reads
   * INSTANCE.
   */
  private static final class InstanceHolder {
    private static final ReaderSessionIdGenerator_Factory INSTANCE =
        new ReaderSessionIdGenerator_Factory();
  }
}

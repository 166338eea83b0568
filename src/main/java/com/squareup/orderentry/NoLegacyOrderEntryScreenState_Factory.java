/*
 * create() returns one shared factory held in InstanceHolder and built the first time the holder
 * is used; get() and newInstance() each return a new screen state with nothing to inject.
 */
package com.squareup.orderentry;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new NoLegacyOrderEntryScreenState.
 */
public final class NoLegacyOrderEntryScreenState_Factory implements Factory<NoLegacyOrderEntryScreenState> {
  @Override
  public NoLegacyOrderEntryScreenState get() {
    return newInstance();
  }

  public static NoLegacyOrderEntryScreenState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoLegacyOrderEntryScreenState newInstance() {
    return new NoLegacyOrderEntryScreenState();
  }

  private static final class InstanceHolder {
    private static final NoLegacyOrderEntryScreenState_Factory INSTANCE =
        new NoLegacyOrderEntryScreenState_Factory();
  }
}

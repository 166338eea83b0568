/*
 * Supplies NativeCardReaderConstants for Dagger through its no-argument injected constructor;
 * there is nothing to resolve, since the class takes no dependencies.
 */
package com.squareup.cardreader;

import dagger.internal.Factory;

/** Dagger factory with no dependencies: each get builds a new NativeCardReaderConstants. */
public final class NativeCardReaderConstants_Factory implements Factory<NativeCardReaderConstants> {
  @Override
  public NativeCardReaderConstants get() {
    return newInstance();
  }

  public static NativeCardReaderConstants_Factory create() {
    // One stateless factory is shared by every create call, built lazily by the holder class.
    return InstanceHolder.INSTANCE;
  }

  public static NativeCardReaderConstants newInstance() {
    return new NativeCardReaderConstants();
  }

  private static final class InstanceHolder {
    private static final NativeCardReaderConstants_Factory INSTANCE =
        new NativeCardReaderConstants_Factory();
  }
}

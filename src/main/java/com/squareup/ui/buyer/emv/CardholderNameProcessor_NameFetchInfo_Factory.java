/*
 * Hands out NameFetchInfo objects that need no dependencies. create() returns the one factory kept
 * in InstanceHolder, and get() calls the no-argument constructor on every call.
 */
package com.squareup.ui.buyer.emv;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() makes a new NameFetchInfo.
 */
public final class CardholderNameProcessor_NameFetchInfo_Factory implements Factory<CardholderNameProcessor.NameFetchInfo> {
  @Override
  public CardholderNameProcessor.NameFetchInfo get() {
    return newInstance();
  }

  public static CardholderNameProcessor_NameFetchInfo_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardholderNameProcessor.NameFetchInfo newInstance() {
    return new CardholderNameProcessor.NameFetchInfo();
  }

  /**
   * The JVM initializes this holder class, and so INSTANCE, once, on the first call to create(),
   * not when the outer class loads.
   */
  private static final class InstanceHolder {
    private static final CardholderNameProcessor_NameFetchInfo_Factory INSTANCE =
        new CardholderNameProcessor_NameFetchInfo_Factory();
  }
}

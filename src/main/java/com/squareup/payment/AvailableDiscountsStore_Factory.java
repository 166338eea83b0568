/*
 * A single factory instance is shared, as it holds no state: create() always returns INSTANCE.
 */
package com.squareup.payment;

import dagger.internal.Factory;

/**
 * Dagger factory; every get() builds a new, empty store.
 */
public final class AvailableDiscountsStore_Factory implements Factory<AvailableDiscountsStore> {
  private static final AvailableDiscountsStore_Factory INSTANCE =
      new AvailableDiscountsStore_Factory();

  @Override
  public AvailableDiscountsStore get() {
    return newInstance();
  }

  public static AvailableDiscountsStore_Factory create() {
    return INSTANCE;
  }

  /**
   * The store takes no arguments, so nothing needs resolving; get() is just this call.
   */
  public static AvailableDiscountsStore newInstance() {
    return new AvailableDiscountsStore();
  }
}

/*
 * Supplies OrdersFallbackErrorDataStore objects, each built over an RxSharedPreferences taken from
 * one provider. These are the kind OrderOrBillFallbackDataStoreController_Factory takes as its
 * third input.
 */
package com.squareup.checkoutflow.core.orderbillfallback;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new OrdersFallbackErrorDataStore.
 */
public final class OrdersFallbackErrorDataStore_Factory implements Factory<OrdersFallbackErrorDataStore> {
  private final Provider<RxSharedPreferences> arg0Provider;

  public OrdersFallbackErrorDataStore_Factory(Provider<RxSharedPreferences> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  @Override
  public OrdersFallbackErrorDataStore get() {
    // The preferences come from the provider at call time, not when this factory is constructed.
    return newInstance(arg0Provider.get());
  }

  public static OrdersFallbackErrorDataStore_Factory create(Provider<RxSharedPreferences> arg0Provider) {
    return new OrdersFallbackErrorDataStore_Factory(arg0Provider);
  }

  public static OrdersFallbackErrorDataStore newInstance(RxSharedPreferences arg0) {
    return new OrdersFallbackErrorDataStore(arg0);
  }
}

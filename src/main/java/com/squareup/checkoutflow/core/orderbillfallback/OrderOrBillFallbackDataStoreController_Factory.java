/*
 * Supplies OrderOrBillFallbackDataStoreController objects, which OrderOrBillsFallbackModule binds
 * as both OrderOrBillFallbackDecider and OrderFallbackErrorNotifier. Each controller is built from
 * an Analytics, a CurrentTime, an OrdersFallbackErrorDataStore and a Features. These are fetched
 * from four providers on every get() and passed to newInstance in that order.
 */
package com.squareup.checkoutflow.core.orderbillfallback;

import com.squareup.analytics.Analytics;
import com.squareup.settings.server.Features;
import com.squareup.time.CurrentTime;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new OrderOrBillFallbackDataStoreController.
 */
public final class OrderOrBillFallbackDataStoreController_Factory implements Factory<OrderOrBillFallbackDataStoreController> {
  private final Provider<Analytics> arg0Provider;
  private final Provider<CurrentTime> arg1Provider;
  /**
   * The data store has its own provider, of the type OrdersFallbackErrorDataStore_Factory
   * supplies, and that store is built over RxSharedPreferences.
   */
  private final Provider<OrdersFallbackErrorDataStore> arg2Provider;
  private final Provider<Features> arg3Provider;

  public OrderOrBillFallbackDataStoreController_Factory(Provider<Analytics> arg0Provider,
      Provider<CurrentTime> arg1Provider,
      Provider<OrdersFallbackErrorDataStore> arg2Provider,
      Provider<Features> arg3Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
  }

  @Override
  public OrderOrBillFallbackDataStoreController get() {
    // Arguments pass by position, arg0 to arg3, matching the constructor: analytics, current time,
    // data store, then features.
    return newInstance(arg0Provider.get(), arg1Provider.get(), arg2Provider.get(), arg3Provider.get());
  }

  public static OrderOrBillFallbackDataStoreController_Factory create(Provider<Analytics> arg0Provider,
      Provider<CurrentTime> arg1Provider,
      Provider<OrdersFallbackErrorDataStore> arg2Provider,
      Provider<Features> arg3Provider) {
    return new OrderOrBillFallbackDataStoreController_Factory(arg0Provider, arg1Provider, arg2Provider, arg3Provider);
  }

  public static OrderOrBillFallbackDataStoreController newInstance(Analytics arg0,
      CurrentTime arg1,
      OrdersFallbackErrorDataStore arg2,
      Features arg3) {
    return new OrderOrBillFallbackDataStoreController(arg0, arg1, arg2, arg3);
  }
}

/*
 * Builds a BillHistoryAnalytics around an Analytics taken from the provider. The provider is read
 * again on every get, so each analytics object wraps whatever Analytics the provider returns at
 * that moment.
 */
package com.squareup.ui.activity.billhistory;

import com.squareup.analytics.Analytics;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new BillHistoryAnalytics.
 */
public final class BillHistoryAnalytics_Factory implements Factory<BillHistoryAnalytics> {
  private final Provider<? extends Analytics> arg0Provider;

  public BillHistoryAnalytics_Factory(Provider<? extends Analytics> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  @Override
  public BillHistoryAnalytics get() {
    // newInstance can also be called directly with an Analytics already at hand.
    return newInstance(arg0Provider.get());
  }

  public static BillHistoryAnalytics_Factory create(Provider<? extends Analytics> arg0Provider) {
    return new BillHistoryAnalytics_Factory(arg0Provider);
  }

  public static BillHistoryAnalytics newInstance(Analytics arg0) {
    return new BillHistoryAnalytics(arg0);
  }
}

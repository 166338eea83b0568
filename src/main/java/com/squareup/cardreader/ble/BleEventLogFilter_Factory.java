/*
 * Builds BleEventLogFilter for Dagger: get() asks the analytics provider for an Analytics at each
 * call and passes it to newInstance, which calls the constructor; create() only wraps the
 * provider, so nothing is resolved until get() runs.
 */
package com.squareup.cardreader.ble;

import com.squareup.analytics.Analytics;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() makes a new BleEventLogFilter.
 */
public final class BleEventLogFilter_Factory implements Factory<BleEventLogFilter> {
  private final Provider<Analytics> analyticsProvider;

  public BleEventLogFilter_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public BleEventLogFilter get() {
    return newInstance(analyticsProvider.get());
  }

  public static BleEventLogFilter_Factory create(Provider<Analytics> analyticsProvider) {
    return new BleEventLogFilter_Factory(analyticsProvider);
  }

  public static BleEventLogFilter newInstance(Analytics analytics) {
    return new BleEventLogFilter(analytics);
  }
}

/*
 * Builds RealInternetStatusMonitor from three providers, each read when get() runs. The factory
 * keeps no instance, so every get() constructs a fresh monitor with an empty state history; any
 * sharing of one monitor depends on whatever holds the result.
 */
package com.squareup.internet;

import android.net.ConnectivityManager;

import com.squareup.analytics.Analytics;
import com.squareup.util.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealInternetStatusMonitor_Factory implements Factory<RealInternetStatusMonitor> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Clock> clockProvider;

  public RealInternetStatusMonitor_Factory(
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<Clock> clockProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public RealInternetStatusMonitor get() {
    // Provider order must match the constructor: connectivity manager, analytics, clock.
    return newInstance(connectivityManagerProvider.get(), analyticsProvider.get(),
        clockProvider.get());
  }

  public static RealInternetStatusMonitor_Factory create(
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<Clock> clockProvider) {
    return new RealInternetStatusMonitor_Factory(connectivityManagerProvider, analyticsProvider,
        clockProvider);
  }

  /**
   * Builds a monitor from ready values without the providers; get() goes through here too.
   */
  public static RealInternetStatusMonitor newInstance(ConnectivityManager connectivityManager,
      Analytics analytics, Clock clock) {
    return new RealInternetStatusMonitor(connectivityManager, analytics, clock);
  }
}

/*
 * Builds BarcodeScannerTracker instances for injection by holding one provider per constructor
 * argument. On each get call it asks every provider for a value and passes the three values, in
 * constructor order, to newInstance. The static create and newInstance methods let callers build
 * the factory, or the tracker itself, without going through get.
 */
package com.squareup.barcodescanners;

import com.squareup.analytics.Analytics;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BarcodeScannerTracker_Factory implements Factory<BarcodeScannerTracker> {
  private final Provider<MainThread> mainThreadProvider;

  private final Provider<ThreadEnforcer> mainThreadEnforcerProvider;

  private final Provider<Analytics> analyticsProvider;

  public BarcodeScannerTracker_Factory(Provider<MainThread> mainThreadProvider,
      Provider<ThreadEnforcer> mainThreadEnforcerProvider, Provider<Analytics> analyticsProvider) {
    this.mainThreadProvider = mainThreadProvider;
    this.mainThreadEnforcerProvider = mainThreadEnforcerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public BarcodeScannerTracker get() {
    // Each call constructs a new tracker, and no instance is kept in this class.
    return newInstance(
        mainThreadProvider.get(), mainThreadEnforcerProvider.get(), analyticsProvider.get());
  }

  public static BarcodeScannerTracker_Factory create(
      Provider<MainThread> mainThreadProvider,
      Provider<ThreadEnforcer> mainThreadEnforcerProvider,
      Provider<Analytics> analyticsProvider) {
    return new BarcodeScannerTracker_Factory(
        mainThreadProvider, mainThreadEnforcerProvider, analyticsProvider);
  }

  public static BarcodeScannerTracker newInstance(
      MainThread mainThread, ThreadEnforcer mainThreadEnforcer, Analytics analytics) {
    return new BarcodeScannerTracker(mainThread, mainThreadEnforcer, analytics);
  }
}

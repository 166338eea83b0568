/*
 * Builds ScalePeripheralMonitor objects for Dagger from a ScaleTracker. get() asks the provider
 * for a tracker on every call and passes it to newInstance(), which runs the constructor, so each
 * call yields a new monitor.
 */
package com.squareup.features.connected.peripheral.monitoring.scale;

import com.squareup.scales.ScaleTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScalePeripheralMonitor_Factory implements Factory<ScalePeripheralMonitor> {
  private final Provider<ScaleTracker> scaleTrackerProvider;

  public ScalePeripheralMonitor_Factory(Provider<ScaleTracker> scaleTrackerProvider) {
    this.scaleTrackerProvider = scaleTrackerProvider;
  }

  @Override
  public ScalePeripheralMonitor get() {
    return newInstance(scaleTrackerProvider.get());
  }

  public static ScalePeripheralMonitor_Factory create(Provider<ScaleTracker> scaleTrackerProvider) {
    return new ScalePeripheralMonitor_Factory(scaleTrackerProvider);
  }

  public static ScalePeripheralMonitor newInstance(ScaleTracker scaleTracker) {
    return new ScalePeripheralMonitor(scaleTracker);
  }
}

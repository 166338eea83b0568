/*
 * Builds BarcodeScannerPeripheralMonitor from a provider of the barcode scanner tracker.
 */
package com.squareup.features.connected.peripheral.monitoring.barcodescanner;

import com.squareup.barcodescanners.BarcodeScannerTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BarcodeScannerPeripheralMonitor_Factory
    implements Factory<BarcodeScannerPeripheralMonitor> {
  /**
   * The provider is kept and queried on each get, so the tracker is fetched when a monitor is
   * built, not when the factory is.
   */
  private final Provider<BarcodeScannerTracker> barcodeScannerTrackerProvider;

  public BarcodeScannerPeripheralMonitor_Factory(
      Provider<BarcodeScannerTracker> barcodeScannerTrackerProvider) {
    this.barcodeScannerTrackerProvider = barcodeScannerTrackerProvider;
  }

  @Override
  public BarcodeScannerPeripheralMonitor get() {
    return newInstance(barcodeScannerTrackerProvider.get());
  }

  public static BarcodeScannerPeripheralMonitor_Factory create(
      Provider<BarcodeScannerTracker> barcodeScannerTrackerProvider) {
    return new BarcodeScannerPeripheralMonitor_Factory(barcodeScannerTrackerProvider);
  }

  /**
   * Can also be called without a provider when a tracker is already at hand.
   */
  public static BarcodeScannerPeripheralMonitor newInstance(
      BarcodeScannerTracker barcodeScannerTracker) {
    return new BarcodeScannerPeripheralMonitor(barcodeScannerTracker);
  }
}

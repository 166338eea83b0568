/*
 * Builds BarcodeScannerPeripheralMonitorScopeRunner from three providers, passing their values to
 * the constructor in its order: monitor, features, table.
 */
package com.squareup.features.connected.peripheral.monitoring.barcodescanner;

import com.squareup.features.connected.peripheral.monitoring.PeripheralEventTable;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BarcodeScannerPeripheralMonitorScopeRunner_Factory
    implements Factory<BarcodeScannerPeripheralMonitorScopeRunner> {
  /**
   * The factory keeps providers, not values, so nothing is fetched until get. The ? extends bounds
   * let providers of subtypes be passed.
   */
  private final Provider<BarcodeScannerPeripheralMonitor> peripheralMonitorProvider;

  private final Provider<? extends Features> featureProvider;

  private final Provider<? extends PeripheralEventTable> tableProvider;

  public BarcodeScannerPeripheralMonitorScopeRunner_Factory(
      Provider<BarcodeScannerPeripheralMonitor> peripheralMonitorProvider,
      Provider<? extends Features> featureProvider, Provider<? extends PeripheralEventTable> tableProvider) {
    this.peripheralMonitorProvider = peripheralMonitorProvider;
    this.featureProvider = featureProvider;
    this.tableProvider = tableProvider;
  }

  @Override
  public BarcodeScannerPeripheralMonitorScopeRunner get() {
    // Every get asks each provider again and makes a new runner; this factory itself caches
    // nothing.
    return newInstance(peripheralMonitorProvider.get(), featureProvider.get(), tableProvider.get());
  }

  public static BarcodeScannerPeripheralMonitorScopeRunner_Factory create(
      Provider<BarcodeScannerPeripheralMonitor> peripheralMonitorProvider,
      Provider<? extends Features> featureProvider, Provider<? extends PeripheralEventTable> tableProvider) {
    return new BarcodeScannerPeripheralMonitorScopeRunner_Factory(peripheralMonitorProvider,
        featureProvider, tableProvider);
  }

  /**
   * newInstance needs no providers, so code that already holds the three values can build a runner
   * directly.
   */
  public static BarcodeScannerPeripheralMonitorScopeRunner newInstance(
      BarcodeScannerPeripheralMonitor peripheralMonitor, Features feature, PeripheralEventTable table) {
    return new BarcodeScannerPeripheralMonitorScopeRunner(peripheralMonitor, feature, table);
  }
}

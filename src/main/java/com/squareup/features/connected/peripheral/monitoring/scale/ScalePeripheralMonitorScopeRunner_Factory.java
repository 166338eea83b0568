/*
 * Builds ScalePeripheralMonitorScopeRunner objects for Dagger from the scale monitor, the feature
 * settings and an event table. create() wraps the three providers, get() fetches a fresh value
 * from each on every call, and newInstance() runs the constructor. The factory itself holds no
 * runner.
 */
package com.squareup.features.connected.peripheral.monitoring.scale;

import com.squareup.features.connected.peripheral.monitoring.PeripheralEventTable;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScalePeripheralMonitorScopeRunner_Factory
    implements Factory<ScalePeripheralMonitorScopeRunner> {
  private final Provider<ScalePeripheralMonitor> peripheralMonitorProvider;

  /**
   * Unlike the printer and Pos runner factories, these providers take no wildcard, so they must be
   * typed exactly as Features and PeripheralEventTable.
   */
  private final Provider<Features> featureProvider;

  private final Provider<PeripheralEventTable> tableProvider;

  public ScalePeripheralMonitorScopeRunner_Factory(
      Provider<ScalePeripheralMonitor> peripheralMonitorProvider,
      Provider<Features> featureProvider, Provider<PeripheralEventTable> tableProvider) {
    this.peripheralMonitorProvider = peripheralMonitorProvider;
    this.featureProvider = featureProvider;
    this.tableProvider = tableProvider;
  }

  @Override
  public ScalePeripheralMonitorScopeRunner get() {
    // The order is monitor, features, table, matching the constructor's parameters.
    return newInstance(peripheralMonitorProvider.get(), featureProvider.get(), tableProvider.get());
  }

  public static ScalePeripheralMonitorScopeRunner_Factory create(
      Provider<ScalePeripheralMonitor> peripheralMonitorProvider,
      Provider<Features> featureProvider, Provider<PeripheralEventTable> tableProvider) {
    return new ScalePeripheralMonitorScopeRunner_Factory(peripheralMonitorProvider,
        featureProvider, tableProvider);
  }

  public static ScalePeripheralMonitorScopeRunner newInstance(
      ScalePeripheralMonitor peripheralMonitor, Features feature, PeripheralEventTable table) {
    return new ScalePeripheralMonitorScopeRunner(peripheralMonitor, feature, table);
  }
}

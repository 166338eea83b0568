/*
 * Builds PosPeripheralMonitorScopeRunner objects for Dagger from the point-of-sale monitor, the
 * feature settings and an event table. create() wraps the three providers. On every call, get()
 * fetches one value from each provider and passes them to newInstance(), which runs the
 * constructor and can also take values built outside the graph.
 */
package com.squareup.features.connected.peripheral.monitoring.pointofsale;

import com.squareup.features.connected.peripheral.monitoring.PeripheralEventTable;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PosPeripheralMonitorScopeRunner_Factory
    implements Factory<PosPeripheralMonitorScopeRunner> {
  private final Provider<PosPeripheralMonitor> peripheralMonitorProvider;

  private final Provider<? extends Features> featureProvider;

  private final Provider<? extends PeripheralEventTable> tableProvider;

  public PosPeripheralMonitorScopeRunner_Factory(
      Provider<PosPeripheralMonitor> peripheralMonitorProvider,
      Provider<? extends Features> featureProvider, Provider<? extends PeripheralEventTable> tableProvider) {
    this.peripheralMonitorProvider = peripheralMonitorProvider;
    this.featureProvider = featureProvider;
    this.tableProvider = tableProvider;
  }

  @Override
  public PosPeripheralMonitorScopeRunner get() {
    // The order is monitor, features, table, to match the constructor. The card reader runner
    // factory takes table before features, so the two factories' argument lists are not
    // interchangeable.
    return newInstance(peripheralMonitorProvider.get(), featureProvider.get(), tableProvider.get());
  }

  public static PosPeripheralMonitorScopeRunner_Factory create(
      Provider<PosPeripheralMonitor> peripheralMonitorProvider,
      Provider<? extends Features> featureProvider, Provider<? extends PeripheralEventTable> tableProvider) {
    return new PosPeripheralMonitorScopeRunner_Factory(peripheralMonitorProvider,
        featureProvider, tableProvider);
  }

  public static PosPeripheralMonitorScopeRunner newInstance(
      PosPeripheralMonitor peripheralMonitor, Features feature, PeripheralEventTable table) {
    return new PosPeripheralMonitorScopeRunner(peripheralMonitor, feature, table);
  }
}

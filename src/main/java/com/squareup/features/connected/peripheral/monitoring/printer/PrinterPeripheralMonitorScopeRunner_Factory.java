/*
 * Builds PrinterPeripheralMonitorScopeRunner objects for Dagger from the printer monitor, the
 * feature settings and an event table. create() wraps the three providers. On every call, get()
 * asks each provider for one value and hands them to newInstance(), which runs the constructor and
 * can also be called with values built outside the graph.
 */
package com.squareup.features.connected.peripheral.monitoring.printer;

import com.squareup.features.connected.peripheral.monitoring.PeripheralEventTable;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrinterPeripheralMonitorScopeRunner_Factory
    implements Factory<PrinterPeripheralMonitorScopeRunner> {
  private final Provider<PrinterPeripheralMonitor> peripheralMonitorProvider;

  private final Provider<? extends Features> featureProvider;

  private final Provider<? extends PeripheralEventTable> tableProvider;

  public PrinterPeripheralMonitorScopeRunner_Factory(
      Provider<PrinterPeripheralMonitor> peripheralMonitorProvider,
      Provider<? extends Features> featureProvider, Provider<? extends PeripheralEventTable> tableProvider) {
    this.peripheralMonitorProvider = peripheralMonitorProvider;
    this.featureProvider = featureProvider;
    this.tableProvider = tableProvider;
  }

  @Override
  public PrinterPeripheralMonitorScopeRunner get() {
    // The order is monitor, features, table, as in the constructor and the Pos runner factory. The
    // card reader runner factory puts table before features.
    return newInstance(peripheralMonitorProvider.get(), featureProvider.get(), tableProvider.get());
  }

  public static PrinterPeripheralMonitorScopeRunner_Factory create(
      Provider<PrinterPeripheralMonitor> peripheralMonitorProvider,
      Provider<? extends Features> featureProvider, Provider<? extends PeripheralEventTable> tableProvider) {
    return new PrinterPeripheralMonitorScopeRunner_Factory(peripheralMonitorProvider,
        featureProvider, tableProvider);
  }

  public static PrinterPeripheralMonitorScopeRunner newInstance(
      PrinterPeripheralMonitor peripheralMonitor, Features feature, PeripheralEventTable table) {
    return new PrinterPeripheralMonitorScopeRunner(peripheralMonitor, feature, table);
  }
}

/*
 * Builds CardreaderPeripheralMonitorScopeRunner objects for Dagger from a card reader monitor, an
 * event table and the feature settings. create() only stores the three providers. On every call,
 * get() asks each provider for a value and hands the values to newInstance(). newInstance() calls
 * the constructor directly, so code outside the graph can also build a runner from values it
 * already holds. The factory keeps no runner between calls.
 */
package com.squareup.features.connected.peripheral.monitoring.cardreader;

import com.squareup.features.connected.peripheral.monitoring.PeripheralEventTable;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardreaderPeripheralMonitorScopeRunner_Factory
    implements Factory<CardreaderPeripheralMonitorScopeRunner> {
  private final Provider<CardreaderPeripheralMonitor> peripheralMonitorProvider;

  /**
   * The wildcard accepts a provider of any PeripheralEventTable subtype, and the same holds for
   * the features provider below.
   */
  private final Provider<? extends PeripheralEventTable> tableProvider;

  private final Provider<? extends Features> featuresProvider;

  public CardreaderPeripheralMonitorScopeRunner_Factory(
      Provider<CardreaderPeripheralMonitor> peripheralMonitorProvider,
      Provider<? extends PeripheralEventTable> tableProvider, Provider<? extends Features> featuresProvider) {
    this.peripheralMonitorProvider = peripheralMonitorProvider;
    this.tableProvider = tableProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public CardreaderPeripheralMonitorScopeRunner get() {
    // Arguments go in the constructor's order: monitor, table, features. The Pos and printer
    // runner factories take features before table, so the two orders must not be mixed.
    return newInstance(peripheralMonitorProvider.get(), tableProvider.get(),
        featuresProvider.get());
  }

  public static CardreaderPeripheralMonitorScopeRunner_Factory create(
      Provider<CardreaderPeripheralMonitor> peripheralMonitorProvider,
      Provider<? extends PeripheralEventTable> tableProvider, Provider<? extends Features> featuresProvider) {
    return new CardreaderPeripheralMonitorScopeRunner_Factory(peripheralMonitorProvider,
        tableProvider, featuresProvider);
  }

  public static CardreaderPeripheralMonitorScopeRunner newInstance(
      CardreaderPeripheralMonitor peripheralMonitor, PeripheralEventTable table,
      Features features) {
    return new CardreaderPeripheralMonitorScopeRunner(peripheralMonitor, table, features);
  }
}

/*
 * Builds PrinterPeripheralMonitor instances for dependency injection from three providers: a
 * hardware printer tracker, a print spooler and printer stations. Each get() call asks every
 * provider for a value and passes them, in that order, to newInstance, which calls the monitor's
 * constructor directly.
 */
package com.squareup.features.connected.peripheral.monitoring.printer;

import com.squareup.print.HardwarePrinterTracker;
import com.squareup.print.PrintSpooler;
import com.squareup.print.PrinterStations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrinterPeripheralMonitor_Factory implements Factory<PrinterPeripheralMonitor> {
  private final Provider<HardwarePrinterTracker> printerTrackerProvider;

  private final Provider<PrintSpooler> printSpoolerProvider;

  private final Provider<PrinterStations> printerStationsProvider;

  public PrinterPeripheralMonitor_Factory(
      Provider<HardwarePrinterTracker> printerTrackerProvider,
      Provider<PrintSpooler> printSpoolerProvider,
      Provider<PrinterStations> printerStationsProvider) {
    this.printerTrackerProvider = printerTrackerProvider;
    this.printSpoolerProvider = printSpoolerProvider;
    this.printerStationsProvider = printerStationsProvider;
  }

  @Override
  public PrinterPeripheralMonitor get() {
    return newInstance(printerTrackerProvider.get(), printSpoolerProvider.get(), printerStationsProvider.get());
  }

  /**
   * create only stores the providers, so nothing is resolved until get() runs.
   */
  public static PrinterPeripheralMonitor_Factory create(
      Provider<HardwarePrinterTracker> printerTrackerProvider,
      Provider<PrintSpooler> printSpoolerProvider,
      Provider<PrinterStations> printerStationsProvider) {
    return new PrinterPeripheralMonitor_Factory(printerTrackerProvider, printSpoolerProvider, printerStationsProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build a monitor without going through
   * the providers.
   */
  public static PrinterPeripheralMonitor newInstance(HardwarePrinterTracker printerTracker,
      PrintSpooler printSpooler, PrinterStations printerStations) {
    return new PrinterPeripheralMonitor(printerTracker, printSpooler, printerStations);
  }
}

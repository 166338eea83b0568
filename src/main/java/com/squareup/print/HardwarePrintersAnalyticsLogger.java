/*
 * Logs an analytics event whenever a hardware printer connects or disconnects, attaching the
 * enabled printer stations whose selected hardware printer has that printer's ID. The constructor
 * builds a single tracker listener. That listener is added to the tracker when the Mortar scope is
 * entered and removed when it exits, so events are logged only while the scope is alive. When the
 * printer debugging feature is on, each event also writes a debug log line with the printer ID.
 */
package com.squareup.print;

import com.squareup.analytics.Analytics;
import com.squareup.settings.server.Features;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import shadow.mortar.MortarScope;
import shadow.mortar.Scoped;
import shadow.timber.log.Timber;

/**
 * Listens for hardware printers changes and logs analytics events.
 */
public class HardwarePrintersAnalyticsLogger implements Scoped {
  /**
   * Kept as a field so that the instance added in onEnterScope is the same one removed in
   * onExitScope; a new listener object would not match on removal.
   */
  private final HardwarePrinterTracker.Listener hardwarePrinterListener;
  private final HardwarePrinterTracker hardwarePrinterTracker;
  private final PrinterStations printerStations;

  @Inject HardwarePrintersAnalyticsLogger(
      HardwarePrinterTracker hardwarePrinterTracker,
      Analytics analytics,
      Features features,
      PrinterStations printerStations) {
    this.hardwarePrinterTracker = hardwarePrinterTracker;
    this.printerStations = printerStations;

    hardwarePrinterListener = new HardwarePrinterTracker.Listener() {

      @Override public void printerConnected(HardwarePrinter printer) {
        analytics.logEvent(
            PrinterEventKt.forPrinterConnect(printer.getHardwareInfo(), associatedPrinterStations(printer)));
        // The feature flag is checked on every event, so turning debugging on or off takes effect
        // without re-registering the listener.
        if (features.isEnabled(Features.Feature.PRINTER_DEBUGGING)) {
          Timber.tag("HardwarePrintersAnalyticsLogger").d("[Print_HardwarePrinterTracker] Printer connected: %s", printer.getId());
        }
      }

      @Override public void printerDisconnected(HardwarePrinter printer) {
        analytics.logEvent(PrinterEventKt.forPrinterDisconnect(printer.getHardwareInfo(),
            associatedPrinterStations(printer)));
        if (features.isEnabled(Features.Feature.PRINTER_DEBUGGING)) {
          Timber.tag("HardwarePrintersAnalyticsLogger").d("[Print_HardwarePrinterTracker] Printer disconnected: %s", printer.getId());
        }
      }
    };
  }

  @Override public void onEnterScope(MortarScope scope) {
    hardwarePrinterTracker.addListener(hardwarePrinterListener);
  }

  @Override public void onExitScope() {
    hardwarePrinterTracker.removeListener(hardwarePrinterListener);
  }

  /**
   * Builds a new list on each call, wrapping each matching PrinterStation in a Station. The list
   * is empty when no enabled station has this printer selected.
   */
  private List<Station> associatedPrinterStations(HardwarePrinter printer) {
    List<Station> stations = new ArrayList<>();
    for (PrinterStation station : printerStations.getAllEnabledStations()) {
      // The selection check comes first, so getSelectedHardwarePrinterId is only read on stations
      // that report a selected printer.
      if (station.hasHardwarePrinterSelected() &&
          station.getSelectedHardwarePrinterId().equals(printer.getId())) {
        stations.add(new Station(station));
      }
    }
    return stations;
  }
}

package com.squareup.print;

import javax.inject.Inject;

import shadow.timber.log.Timber;

public class HardwarePrinterRenameHandler implements HardwarePrinterTracker.Listener {
  private final PrinterStations printerStations;

  @Inject HardwarePrinterRenameHandler(PrinterStations printerStations) {
    this.printerStations = printerStations;
  }

  @Override public void printerConnected(HardwarePrinter printer) {
    // Only acts when the printer has a unique attribute and no enabled station already selects its
    // full ID.
    if (printer.getHardwareInfo().hasUniqueAttribute()
        && !printerStations.hasEnabledStationsFor(printer.getId())) {
      // We've just seen a printer without a unique attribute get one. So, for each printer station
      // that previously could have selected this printer, update its selection to use the new,
      // more specific printer, if necessary.
      String nonUniqueId = printer.getHardwareInfo().getNonUniqueId();

      for (PrinterStation ps : printerStations.getAllStations()) {
        if (ps.hasHardwarePrinterSelected()) {

          boolean shouldReplaceSelectedPrinter = false;
          // Assumes a selected ID is non-null whenever hasHardwarePrinterSelected() is true.
          // Example: a station on "USB-M-X" moves to "USB-M-X-ab".
          if (ps.getSelectedHardwarePrinterId().equals(nonUniqueId)) {
            shouldReplaceSelectedPrinter = true;
            Timber.tag("HardwarePrinterRenameHandler")
                .d("Changing printer station %s to use printer %s because a unique ID was added",
                    ps.getName(), printer.getHardwareInfo().getDisplayableModelName());
          } else if (ps.getSelectedHardwarePrinterId()
              .contains(printer.getHardwareInfo().uniqueAttribute)
              && printer.getHardwareInfo().connectionTypeName() != null
              && ps.getSelectedHardwarePrinterId()
              .startsWith(printer.getHardwareInfo().connectionTypeName())) {
            // The connection type and unique attribute match, but the rest of the ID differs,
            // e.g. because the model changed during an SDK update.
            shouldReplaceSelectedPrinter = true;
            Timber.tag("HardwarePrinterRenameHandler")
                .d("Changing printer station %s to use printer %s; model changed during SDK update",
                    ps.getName(), printer.getHardwareInfo().getDisplayableModelName());
          }

          // The station keeps all its other settings; only the selected printer ID is replaced.
          if (shouldReplaceSelectedPrinter) {
            ps.commit(ps.getConfiguration()
                .buildUpon()
                .setSelectedHardwarePrinterId(printer.getId())
                .build());
            printerStations.addNewPrinterStationByUuid(ps);
          }
        }
      }
    }
  }

  @Override public void printerDisconnected(HardwarePrinter printer) {
  }
}

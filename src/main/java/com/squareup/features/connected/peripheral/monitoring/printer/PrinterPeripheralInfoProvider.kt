/*
 * Describes a printer to the peripheral monitor, giving its display name, a description of the
 * stations it serves, its connection type and its event key. Each value is computed on every read
 * from the hardware info and the current printer stations, so it reflects station state at the
 * time of reading. Two providers are equal when their event keys match.
 */
package com.squareup.features.connected.peripheral.monitoring.printer

import com.squareup.features.connected.peripheral.monitoring.PeripheralEventProperty
import com.squareup.print.ConnectionType
import com.squareup.print.HardwarePrinter
import com.squareup.print.PrinterStations
import com.squareup.ui.model.resources.FixedText

internal interface PrinterPeripheralInfoProvider {
  val displayableName: PeripheralEventProperty.HasDisplayableName
  val description: PeripheralEventProperty.HasDescription
  val connectionType: ConnectionType
  val peripheralEventKey: String
  fun hasAnyPrinterStation(): Boolean
  fun hasEnabledPrinterStations(): Boolean
}

/**
 * Returns an anonymous provider that keeps this hardware info and the stations object and queries
 * them lazily.
 */
internal fun HardwarePrinter.HardwareInfo.toInfoProvider(printerStations: PrinterStations) = object :
    PrinterPeripheralInfoProvider {
  override val displayableName: PeripheralEventProperty.HasDisplayableName
    get() = PeripheralEventProperty.HasDisplayableName(
        FixedText(displayableModelName)
    )

  override val description: PeripheralEventProperty.HasDescription
    get() = PeripheralEventProperty.HasDescription(
        FixedText(
            printerStations
                .getDisplayableStationsStringForPrinter(id)
        )
    )

  // The hardware id serves as the event key and as the lookup key for every station query below.
  override val peripheralEventKey: String
    get() = id
  override val connectionType: ConnectionType
    get() = this@toInfoProvider.connectionType

  override fun hasEnabledPrinterStations(): Boolean = printerStations.hasEnabledStationsFor(id)
  // Counts stations that have this printer selected, whether or not they are enabled.
  override fun hasAnyPrinterStation(): Boolean = printerStations
      .getAllStations()
      .any { it.selectedHardwarePrinterId == id }

  // Providers with the same event key are treated as the same printer.
  override fun equals(other: Any?): Boolean {
    // Equality accepts any implementation, and hashCode uses the same key, so sets and maps
    // deduplicate providers by hardware id.
    return other is PrinterPeripheralInfoProvider && other.peripheralEventKey == peripheralEventKey
  }

  override fun hashCode(): Int = peripheralEventKey.hashCode()
}

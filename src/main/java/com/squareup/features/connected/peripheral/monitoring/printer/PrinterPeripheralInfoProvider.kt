package com.squareup.features.connected.peripheral.monitoring.printer

import com.squareup.features.connected.peripheral.monitoring.PeripheralEventProperty
import com.squareup.print.ConnectionType

/**
 * Describes which printer an event concerns; PrintSpoolerMapper builds one from the attempt's
 * hardware info and the printer stations.
 */
internal interface PrinterPeripheralInfoProvider {
  val displayableName: PeripheralEventProperty.HasDisplayableName
  val description: PeripheralEventProperty.HasDescription
  val connectionType: ConnectionType
  val peripheralEventKey: String
  fun hasAnyPrinterStation(): Boolean
  fun hasEnabledPrinterStations(): Boolean
}

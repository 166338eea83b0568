/*
 * Turns a barcode scanner into a READY, USB-connected peripheral event, keyed by the scanner's id
 * and named by its name.
 */
package com.squareup.features.connected.peripheral.monitoring.barcodescanner

import com.squareup.barcodescanners.BarcodeScanner
import com.squareup.features.connected.peripheral.monitoring.EventCategory
import com.squareup.features.connected.peripheral.monitoring.EventPriority
import com.squareup.features.connected.peripheral.monitoring.HardwareConnection
import com.squareup.features.connected.peripheral.monitoring.PeripheralEvent
import com.squareup.features.connected.peripheral.monitoring.PeripheralEventProperty
import com.squareup.ui.model.resources.FixedText

/** A barcode scanner's state, keyed by the scanner. */
sealed class BarcodeScannerPeripheralMonitorEvent(
  barcodeScanner: BarcodeScanner
) : PeripheralEvent(
    key = barcodeScanner.id,
    category = EventCategory.BARCODE_SCANNER,
    priority = EventPriority.READY,
    properties = listOf(
        PeripheralEventProperty.HasDisplayableName(FixedText(barcodeScanner.name)),
        PeripheralEventProperty.HasHardwareConnection(HardwareConnection.USB)
    )
) {
  /**
   * Ready and Removed pass the same scanner to the base, so for one scanner both carry the same
   * key and properties. They differ only in type, and that type decides whether the runner adds or
   * drops the table entry.
   */
  data class BarcodeScannerReady(val barcodeScanner: BarcodeScanner) :
    BarcodeScannerPeripheralMonitorEvent(barcodeScanner)

  data class BarcodeScannerRemoved(val barcodeScanner: BarcodeScanner) :
    BarcodeScannerPeripheralMonitorEvent(barcodeScanner)
}

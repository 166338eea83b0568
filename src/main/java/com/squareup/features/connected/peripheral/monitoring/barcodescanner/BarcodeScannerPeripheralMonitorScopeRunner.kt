/*
 * Maps each barcode scanner event to a change in the shared peripheral event table; the runner is
 * scoped to one instance per logged-in scope.
 */
package com.squareup.features.connected.peripheral.monitoring.barcodescanner

import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.features.connected.peripheral.monitoring.PeripheralEventTable
import com.squareup.features.connected.peripheral.monitoring.PeripheralMonitorRunner
import com.squareup.settings.server.Features
import javax.inject.Inject

@SingleIn(LoggedInScope::class)
class BarcodeScannerPeripheralMonitorScopeRunner @Inject constructor(
  peripheralMonitor: BarcodeScannerPeripheralMonitor,
  feature: Features,
  private val table: PeripheralEventTable
) : PeripheralMonitorRunner<BarcodeScannerPeripheralMonitorEvent>(peripheralMonitor, feature) {
  /** A removed scanner leaves the table; a ready one is put in it. */
  override fun onEvent(event: BarcodeScannerPeripheralMonitorEvent) {
    // Removal goes by key, which is the scanner's id, so it drops whichever Ready event was added
    // for that scanner. A second Ready for the same scanner replaces the first.
    when (event) {
      is BarcodeScannerPeripheralMonitorEvent.BarcodeScannerRemoved -> table.remove(event.key)
      is BarcodeScannerPeripheralMonitorEvent.BarcodeScannerReady -> table.add(event)
    }
  }
}

/*
 * Runs in the logged-in scope, hands the monitor and Features to the base runner, and applies each
 * printer event to a PeripheralEventTable.
 */
package com.squareup.features.connected.peripheral.monitoring.printer

import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.features.connected.peripheral.monitoring.PeripheralEventTable
import com.squareup.features.connected.peripheral.monitoring.PeripheralMonitorRunner
import com.squareup.settings.server.Features
import javax.inject.Inject

@SingleIn(LoggedInScope::class)
class PrinterPeripheralMonitorScopeRunner @Inject constructor(
  peripheralMonitor: PrinterPeripheralMonitor,
  feature: Features,
  private val table: PeripheralEventTable
) : PeripheralMonitorRunner<PrinterPeripheralMonitorEvent>(
    peripheralMonitor,
    feature
) {
  override fun onEvent(event: PrinterPeripheralMonitorEvent) {
    // PrinterRemoved deletes by key, PrinterMaybeReady goes through tryAdd, and every other event
    // is added.
    when (event) {
      is PrinterPeripheralMonitorEvent.PrinterRemoved -> table.remove(event.key)
      is PrinterPeripheralMonitorEvent.PrinterMaybeReady -> table.tryAdd(event) {
        // This predicate is true only for existing PrinterNotConfigured events.
        it is PrinterPeripheralMonitorEvent.PrinterNotConfigured
      }
      else -> table.add(event)
    }
  }
}

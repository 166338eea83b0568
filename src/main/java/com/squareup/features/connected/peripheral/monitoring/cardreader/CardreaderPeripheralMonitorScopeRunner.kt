/*
 * Applies card reader monitor results to the shared PeripheralEventTable, one table change per
 * result, within the logged-in scope.
 */
package com.squareup.features.connected.peripheral.monitoring.cardreader

import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.features.connected.peripheral.monitoring.PeripheralEventTable
import com.squareup.features.connected.peripheral.monitoring.PeripheralMonitorRunner
import com.squareup.features.connected.peripheral.monitoring.cardreader.CardreaderPeripheralMonitorResult.ReaderRemoved
import com.squareup.settings.server.Features
import javax.inject.Inject

@SingleIn(LoggedInScope::class)
class CardreaderPeripheralMonitorScopeRunner @Inject constructor(
  peripheralMonitor: CardreaderPeripheralMonitor,
  private val table: PeripheralEventTable,
  features: Features
) : PeripheralMonitorRunner<CardreaderPeripheralMonitorResult>(peripheralMonitor, features) {

  override fun onEvent(event: CardreaderPeripheralMonitorResult) {
    // A removal deletes the entry under the event's key. Any other result is stored, replacing the
    // earlier event with the same key, so the table holds one current status per key.
    when (event) {
      is ReaderRemoved -> table.remove(event.key)
      else -> table.add(event)
    }
  }
}

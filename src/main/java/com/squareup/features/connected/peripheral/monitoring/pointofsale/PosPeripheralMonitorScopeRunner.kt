/*
 * Feeds the point-of-sale monitor's events through PeripheralMonitorRunner and records each one in
 * the shared PeripheralEventTable.
 */
package com.squareup.features.connected.peripheral.monitoring.pointofsale

import com.squareup.features.connected.peripheral.monitoring.PeripheralEvent
import com.squareup.features.connected.peripheral.monitoring.PeripheralEventTable
import com.squareup.features.connected.peripheral.monitoring.PeripheralMonitorRunner
import com.squareup.settings.server.Features
import javax.inject.Inject

internal class PosPeripheralMonitorScopeRunner @Inject constructor(
  peripheralMonitor: PosPeripheralMonitor,
  feature: Features,
  private val table: PeripheralEventTable
) : PeripheralMonitorRunner<PeripheralEvent>(peripheralMonitor, feature) {
  /**
   * Each delivered event is added to the table without any filtering.
   */
  override fun onEvent(event: PeripheralEvent) {
    table.add(event)
  }
}

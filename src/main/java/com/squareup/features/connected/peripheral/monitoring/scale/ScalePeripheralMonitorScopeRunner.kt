/*
 * Keeps an event table in step with scale events. The monitor and features go to
 * PeripheralMonitorRunner, and this class only decides, event by event, whether the table adds or
 * removes.
 */
package com.squareup.features.connected.peripheral.monitoring.scale

import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.features.connected.peripheral.monitoring.PeripheralEventTable
import com.squareup.features.connected.peripheral.monitoring.PeripheralMonitorRunner
import com.squareup.settings.server.Features
import javax.inject.Inject

@SingleIn(ActivityScope::class)
class ScalePeripheralMonitorScopeRunner @Inject constructor(
  peripheralMonitor: ScalePeripheralMonitor,
  feature: Features,
  private val table: PeripheralEventTable
) : PeripheralMonitorRunner<ScalePeripheralMonitorEvent>(peripheralMonitor, feature) {
  /** A removed scale leaves the table; any other state of a scale replaces its last one. */
  override fun onEvent(event: ScalePeripheralMonitorEvent) {
    // Removal goes by key, which is the scale's id, so the removed event does not have to equal
    // the one stored.
    when (event) {
      is ScalePeripheralMonitorEvent.ScaleRemoved -> table.remove(event.key)
      else -> table.add(event)
    }
  }
}

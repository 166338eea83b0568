/*
 * Connects a PeripheralMonitor's event stream to a Mortar scope and passes each event to the
 * subclass's onEvent while the scope is active.
 */
package com.squareup.features.connected.peripheral.monitoring

import com.squareup.settings.server.Features
import shadow.com.squareup.mortar.disposeOnExit
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

abstract class PeripheralMonitorRunner<T : PeripheralEvent>(
  private val peripheralMonitor: PeripheralMonitor<T>,
  private val feature: Features
) : Scoped {
  override fun onEnterScope(scope: MortarScope) {
    // The flag is read only on scope entry, so when it is off nothing subscribes and onEvent never
    // runs for that scope.
    if (feature.isEnabled(Features.Feature.CPM_STATUS_BAR)) {
      peripheralMonitor.getPeripheralEventStream()
        .subscribe(::onEvent)
        .disposeOnExit(scope)
    }
  }

  abstract fun onEvent(event: T)

  /**
   * Nothing is released here because the subscription was handed to disposeOnExit.
   */
  override fun onExitScope() {}
}

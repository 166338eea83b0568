package com.squareup.features.connected.peripheral.monitoring.scale

import com.squareup.features.connected.peripheral.monitoring.LifecycleHistory
import com.squareup.features.connected.peripheral.monitoring.scale.ScalePeripheralMonitorEvent.ScaleReady
import com.squareup.features.connected.peripheral.monitoring.scale.ScalePeripheralMonitorEvent.ScaleRemoved
import com.squareup.scales.ScaleTracker.ConnectionType
import com.squareup.scales.ScaleTracker.HardwareScale
import io.reactivex.Observable

internal object ScaleLifeCycleMapper {
  /**
   * @param history is the lifecycle history of the connected scales. We want to create an event per
   * added or removed scale.
   *
   * @return The life cycle events for each newly added or removed scale
   */
  operator fun invoke(
    history: LifecycleHistory<HardwareScale>
  ): Observable<ScalePeripheralMonitorEvent> {
    // Emits every added and removed event for one history snapshot, then completes, so each
    // flatMap inner stream ends.
    return Observable
      .create<ScalePeripheralMonitorEvent> {
        // Scales with an INVALID connection type get no ScaleReady when added, yet still get
        // ScaleRemoved when removed, since removals are not filtered.
        history.onAddedValues { addedScales ->
          addedScales.filterNot { it.connectionType == ConnectionType.INVALID }
            .forEach { hardwareScale ->
              it.onNext(ScaleReady(hardwareScale))
            }
        }
        history.onRemovedValues { removedScales ->
          removedScales.forEach { hardwareScale ->
            it.onNext(ScaleRemoved(hardwareScale))
          }
        }
        it.onComplete()
      }
  }
}

/*
 * Builds one scale event stream from the tracker's connected scales. It merges lifecycle events
 * for scales that appear or disappear with status events mapped from each current scale's
 * readings, then drops consecutive equal events.
 */
package com.squareup.features.connected.peripheral.monitoring.scale

import com.squareup.features.connected.peripheral.monitoring.LifecycleHistory
import com.squareup.features.connected.peripheral.monitoring.PeripheralMonitor
import com.squareup.scales.ScaleTracker
import io.reactivex.Observable
import javax.inject.Inject

class ScalePeripheralMonitor @Inject constructor(
  private val scaleTracker: ScaleTracker
) : PeripheralMonitor<ScalePeripheralMonitorEvent> {

  /**
   * switchMap drops the previous scales' event streams whenever the connected set changes, so a
   * removed scale's readings stop arriving.
   */
  fun getStatusStream(): Observable<ScalePeripheralMonitorEvent> =
    scaleTracker.connectedScales
      .switchMap { scales ->
        val combinedScaleStream = scales.map { scale ->
          scale.value.scaleEvents
        }
        Observable.merge(combinedScaleStream)
      }
      .flatMapMaybe(ScaleEventMapper::invoke)

  /**
   * scan starts from an empty history and updates it with each new key set, so each emission
   * reflects scales added or removed since the previous set.
   */
  fun getLifeCycleStream(): Observable<ScalePeripheralMonitorEvent> = scaleTracker.connectedScales
    .scan(LifecycleHistory<ScaleTracker.HardwareScale>()) { oldHistory, newScales ->
      oldHistory.update(newScales.keys.toSet())
    }
    .flatMap(ScaleLifeCycleMapper::invoke)

  override fun getPeripheralEventStream(): Observable<ScalePeripheralMonitorEvent> =
    Observable.merge(getLifeCycleStream(), getStatusStream()).distinctUntilChanged()
}

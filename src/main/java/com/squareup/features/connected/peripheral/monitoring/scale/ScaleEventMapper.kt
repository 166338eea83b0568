/*
 * Turns each scale hardware event into a monitor event wrapped in a Maybe. Unstable readings
 * become Unstable, stable ones ScaleReady, and no-reading events map by status. A null result
 * makes Maybe.fromCallable complete empty, so flatMapMaybe emits nothing.
 */
package com.squareup.features.connected.peripheral.monitoring.scale

import com.squareup.scales.ScaleEvent
import com.squareup.scales.Status
import io.reactivex.Maybe

internal object ScaleEventMapper {
  /**
   * @return The scale event mapped to our domain objects.
   *
   * Usages of the reactive operator [io.reactivex.Observable.flatMapMaybe] with this mapper will ignore null.
   *
   */
  operator fun invoke(event: ScaleEvent): Maybe<ScalePeripheralMonitorEvent> =
    Maybe.fromCallable {
      when (event) {
        is ScaleEvent.UnstableReadingEvent,
        -> ScalePeripheralMonitorEvent.Unstable(event.hardwareScale)
        is ScaleEvent.NoReadingEvent,
        -> event.toPeripheralEvent()
        is ScaleEvent.StableReadingEvent,
        -> ScalePeripheralMonitorEvent.ScaleReady(event.hardwareScale)
      }
    }

  private fun ScaleEvent.NoReadingEvent.toPeripheralEvent()
  : ScalePeripheralMonitorEvent? = when (hardwareScale) {
    // A no-reading event without a hardware scale yields null, so no monitor event is produced for
    // it.
    null -> null
    else -> when (status) {
      Status.OVER_MAXIMUM_WEIGHT -> ScalePeripheralMonitorEvent.OverCapacity(hardwareScale)
      Status.UNDER_MINIMUM_WEIGHT -> ScalePeripheralMonitorEvent.UnderCapacity(hardwareScale)
      // Both error statuses collapse into GenericError, so listeners cannot tell them apart.
      Status.ERROR -> ScalePeripheralMonitorEvent.GenericError(hardwareScale)
      Status.DECODING_ERROR -> ScalePeripheralMonitorEvent.GenericError(hardwareScale)
    }
  }
}

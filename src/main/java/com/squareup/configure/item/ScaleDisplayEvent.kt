package com.squareup.configure.item

import com.squareup.protos.connect.v2.common.MeasurementUnit
import com.squareup.scales.NetOrGross
import com.squareup.scales.ScaleTracker.HardwareScale
import java.math.BigDecimal

/** What the configure item screen shows of the first connected scale; see firstConnectedScaleEvents. */
sealed class ScaleDisplayEvent {
  object NoConnectedScale : ScaleDisplayEvent()

  data class ScaleConnected(val hardwareScale: HardwareScale) : ScaleDisplayEvent()

  /** A settled [weight] in [measurementUnit], with [precision] decimal places. */
  data class StableReading(
    val hardwareScale: HardwareScale,
    val measurementUnit: MeasurementUnit,
    val precision: Int,
    val weight: BigDecimal,
    val netOrGross: NetOrGross
  ) : ScaleDisplayEvent()

  data class UnstableReading(val hardwareScale: HardwareScale) : ScaleDisplayEvent()

  /** The scale sent data that could not be read. */
  data class ReadingError(val hardwareScale: HardwareScale?) : ScaleDisplayEvent()

  /** The scale reports no weight (over or under its range, or failing). */
  data class DeviceError(val hardwareScale: HardwareScale?) : ScaleDisplayEvent()
}

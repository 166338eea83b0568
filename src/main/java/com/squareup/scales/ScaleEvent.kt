package com.squareup.scales

import com.squareup.scales.ScaleTracker.HardwareScale

/** What a scale reports: a settled weight, a weight still moving, or no weight and why. */
sealed class ScaleEvent {
  abstract val hardwareScale: HardwareScale?

  data class StableReadingEvent(
    override val hardwareScale: HardwareScale,
    val unitOfMeasurement: UnitOfMeasurement,
    val numberOfDecimalPlaces: Int,
    val weight: Double,
    val netOrGross: NetOrGross
  ) : ScaleEvent()

  data class UnstableReadingEvent(override val hardwareScale: HardwareScale) : ScaleEvent()

  data class NoReadingEvent(
    override val hardwareScale: HardwareScale?,
    val status: Status
  ) : ScaleEvent()
}

/** Why a scale gives no weight. */
enum class Status {
  OVER_MAXIMUM_WEIGHT,
  UNDER_MINIMUM_WEIGHT,
  ERROR,
  DECODING_ERROR,
}

/** The unit a scale weighs in. */
enum class UnitOfMeasurement {
  G,
  MG,
  OZ,
  LB,
  KG,
}

/** Whether a weight has the tare taken off (net) or not (gross). */
enum class NetOrGross {
  NET,
  GROSS,
}

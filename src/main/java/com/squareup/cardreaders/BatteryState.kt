/*
 * Describes a reader either with a battery, holding its raw mode, percentage and level, or without
 * one.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage

sealed class BatteryState {
  data class HasBattery(
    val batteryStatus: ReaderMessage.ReaderOutput.PowerFeatureOutput.BatteryMode,
    val batteryPercentage: Int,
    val batteryLevel: BatteryLevel
  ) : BatteryState()

  object HasNoBattery : BatteryState()
}

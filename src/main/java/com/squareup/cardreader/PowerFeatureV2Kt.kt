/*
 * Maps each native battery mode to the matching POS-side BatteryMode. The when is exhaustive
 * without an else branch, so a new native case will not compile until it is mapped here.
 */
@file:JvmName("PowerFeatureV2Kt")

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderOutput.PowerFeatureOutput.BatteryMode
import com.squareup.cardreader.lcr.CrsBatteryMode

internal fun CrsBatteryMode.toBatteryMode(): BatteryMode {
  return when (this) {
    CrsBatteryMode.CRS_BATTERY_MODE_DISCHARGING -> BatteryMode.BATTERY_MODE_DISCHARGING
    CrsBatteryMode.CRS_BATTERY_MODE_CHARGING -> BatteryMode.BATTERY_MODE_CHARGING
    CrsBatteryMode.CRS_BATTERY_MODE_CHARGED -> BatteryMode.BATTERY_MODE_CHARGED
    CrsBatteryMode.CRS_BATTERY_MODE_LOW_CRITICAL -> BatteryMode.BATTERY_MODE_LOW_CRITICAL
  }
}

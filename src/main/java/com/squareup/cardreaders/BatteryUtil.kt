/*
 * Turns a reader's raw battery mode and percentage into a coarse BatteryLevel, with separate
 * thresholds for R6 and for R12/R12C readers. batteryLevel checks the dead cutoff first, then maps
 * by mode, and uses the percentage only while discharging. Any other reader type throws.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage.ReaderOutput.PowerFeatureOutput.BatteryMode

object BatteryUtil {
    private const val R6_DEAD_BATTERY_LEVEL = 10
    private const val R12_DEAD_BATTERY_LEVEL = 5

    private const val R6_THRESHOLD_HIGH = 67
    private const val R6_THRESHOLD_MID = 33

    private const val R12_THRESHOLD_FULL = 75
    private const val R12_THRESHOLD_HIGH = 50
    private const val R12_THRESHOLD_MID = 25

    /**
     * Maps a battery mode and percentage for the given reader type
     * to a simplified [BatteryLevel].
     */
    fun batteryLevel(
        cardreaderType: CardreaderType,
        batteryMode: BatteryMode,
        batteryPercentage: Int
    ): BatteryLevel {

        // A dead battery wins over every mode except charging: an R12 at 5% reported as CHARGED
        // yields DEAD, not FULL.
        if (isBatteryDead(cardreaderType, batteryMode, batteryPercentage)) {
            return BatteryLevel.DEAD
        }

        return when (batteryMode) {
            BatteryMode.BATTERY_MODE_CHARGING -> BatteryLevel.CHARGING
            BatteryMode.BATTERY_MODE_CHARGED -> BatteryLevel.FULL
            BatteryMode.BATTERY_MODE_DISCHARGING -> when (cardreaderType) {
                CardreaderType.R6 -> forR6Percentage(batteryPercentage)
                CardreaderType.R12, CardreaderType.R12C -> forR12Percentage(batteryPercentage)
                else -> throw IllegalCardreaderException("Unsupported type: $cardreaderType")
            }
            BatteryMode.BATTERY_MODE_LOW_CRITICAL -> BatteryLevel.CRITICAL
        }
    }

    private fun isBatteryDead(
        cardreaderType: CardreaderType,
        batteryMode: BatteryMode,
        batteryPercentage: Int
    ): Boolean {
        // Charging is never treated as dead, so a charging reader at any percentage reports
        // CHARGING.
        if (batteryMode == BatteryMode.BATTERY_MODE_CHARGING) {
            return false
        }

        return when (cardreaderType) {
            CardreaderType.R6 -> batteryPercentage <= R6_DEAD_BATTERY_LEVEL
            CardreaderType.R12, CardreaderType.R12C -> batteryPercentage <= R12_DEAD_BATTERY_LEVEL
            else -> throw IllegalCardreaderException("Unsupported type: $cardreaderType")
        }
    }

    /**
     * Thresholds are exclusive lower bounds: 76 gives FULL, 75 gives HIGH, 26 gives MID, 6 gives
     * LOW.
     */
    private fun forR12Percentage(percentage: Int): BatteryLevel = when {
        percentage > R12_THRESHOLD_FULL -> BatteryLevel.FULL
        percentage > R12_THRESHOLD_HIGH -> BatteryLevel.HIGH
        percentage > R12_THRESHOLD_MID -> BatteryLevel.MID
        percentage > R12_DEAD_BATTERY_LEVEL -> BatteryLevel.LOW
        else -> BatteryLevel.DEAD
    }

    /**
     * R6 has no HIGH bucket: 68 and above is FULL, 34 to 67 is MID, 11 to 33 is LOW.
     */
    private fun forR6Percentage(percentage: Int): BatteryLevel = when {
        percentage > R6_THRESHOLD_HIGH -> BatteryLevel.FULL
        percentage > R6_THRESHOLD_MID -> BatteryLevel.MID
        percentage > R6_DEAD_BATTERY_LEVEL -> BatteryLevel.LOW
        else -> BatteryLevel.DEAD
    }

    /**
     * Thrown for reader types other than R6, R12 and R12C.
     */
    private class IllegalCardreaderException(message: String) : Exception(message)
}

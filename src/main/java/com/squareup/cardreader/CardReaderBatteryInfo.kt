/*
 * A reader's battery reading, made only through Builder. A field left unset builds as no mode, 0
 * percent and not critical.
 */
package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrsBatteryMode

/** A reader's battery as it last reported it. */
class CardReaderBatteryInfo private constructor(
  val batteryMode: CrsBatteryMode?,
  val percentage: Int,
  val isCritical: Boolean
) {
  /**
   * An empty builder prints as CardReaderBatteryInfo(null, 0%, critical=false).
   */
  override fun toString() = "CardReaderBatteryInfo($batteryMode, $percentage%, critical=$isCritical)"

  class Builder {
    private var batteryMode: CrsBatteryMode? = null
    private var percentage = 0
    private var critical = false

    fun setBatteryMode(batteryMode: CrsBatteryMode) = apply { this.batteryMode = batteryMode }

    fun setPercentage(percentage: Int) = apply { this.percentage = percentage }

    fun setCritical(critical: Boolean) = apply { this.critical = critical }

    /**
     * Each call makes a new object from the current fields. Setters called later don't change what
     * was already built.
     */
    fun build() = CardReaderBatteryInfo(batteryMode, percentage, critical)
  }
}

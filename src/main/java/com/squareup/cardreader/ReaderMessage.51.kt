package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrSecureSessionResult
import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {
  @Serializable
  sealed class ReaderOutput : ReaderMessage() {
    @Serializable
    sealed class PowerFeatureOutput : ReaderOutput() {
      @Serializable
      data class OnPowerStatus(
        val percentage: Int,
        val current: Int,
        val voltage: Int,
        val temperature: Int,
        val isCritical: Boolean,
        val batteryMode: BatteryMode,
      ) : PowerFeatureOutput()

      @Serializable
      enum class BatteryMode {
        /**
         * Constants are encoded by name, so renaming one breaks decoding of values already
         * serialized.
         */
        BATTERY_MODE_DISCHARGING,
        BATTERY_MODE_CHARGING,
        BATTERY_MODE_CHARGED,
        BATTERY_MODE_LOW_CRITICAL,
      }
    }

    /**
     * Outputs from the secure session feature.
     */
    @Serializable
    sealed class SecureSessionFeatureOutput : ReaderOutput() {
      @Serializable
      data class SecureSessionResult(
        val result: CrSecureSessionResult,
        val message: ReaderInput.SecureSessionFeatureMessage,
      ) : SecureSessionFeatureOutput()
    }
  }
}

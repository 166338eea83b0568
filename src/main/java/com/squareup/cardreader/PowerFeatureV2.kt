/*
 * Bridges the native card reader library's power feature to the point-of-sale side. handleMessage
 * dispatches incoming power messages: initialization creates a native feature pointer, and later
 * status and power-off requests operate on that pointer. Battery readings come back through
 * onPowerStatus, which converts the raw battery mode and forwards a status output through
 * posSender. resetIfInitilized terminates and frees the pointer only if initialization has
 * happened.
 */
package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.PowerFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.PowerFeatureMessage.InitializePowerFeature
import com.squareup.cardreader.ReaderMessage.ReaderInput.PowerFeatureMessage.PowerOff
import com.squareup.cardreader.ReaderMessage.ReaderInput.PowerFeatureMessage.RequestPowerStatus
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PowerFeatureOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PowerFeatureOutput.OnPowerStatus
import com.squareup.cardreader.ReaderMessage.ReaderOutput.Success
import com.squareup.cardreader.lcr.CrPowerResult
import com.squareup.cardreader.lcr.CrsBatteryMode
import com.squareup.cardreader.lcr.PowerFeatureNativeInterface
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_power_t

class PowerFeatureV2(
  private val posSender: SendsToPos<PowerFeatureOutput>,
  private val cardreaderProvider: CardreaderPointerProvider,
  private val powerFeatureNative: PowerFeatureNativeInterface
) : CanReset, PowerFeature,
    ReaderMessageHandler<PowerFeatureMessage, Unit, ReaderOutput> {
  /**
   * Set only by initialize. A status or power-off request handled before InitializePowerFeature
   * reads this lateinit property uninitialized and throws.
   */
  private lateinit var featurePointer: SWIGTYPE_p_cr_power_t

  override fun handleMessage(
    message: PowerFeatureMessage,
    context: Unit
  ): ReaderOutput {
    if (message is InitializePowerFeature) {
      initialize()
    } else if (message is RequestPowerStatus) {
      requestPowerStatus()
    } else if (message is PowerOff) {
      powerOff()
    }
    // Success echoes the original message whichever branch ran, so the CrPowerResult values from
    // requestPowerStatus and powerOff do not reach the caller.
    return Success(message)
  }

  private fun initialize() {
    // Hands this instance to the native power feature along with the current cardreader pointer.
    featurePointer =
      powerFeatureNative.power_initialize(cardreaderProvider.cardreaderPointer(), this)
  }

  override fun resetIfInitilized() {
    if (::featurePointer.isInitialized) {
      // The pointer is terminated before it is freed, and it must not be passed to native calls
      // afterwards.
      powerFeatureNative.cr_power_term(featurePointer)
      powerFeatureNative.cr_power_free(featurePointer)
    }
  }

  private fun requestPowerStatus(): CrPowerResult = powerFeatureNative.cr_power_get_battery_voltage(
      featurePointer
  )

  private fun powerOff(): CrPowerResult = powerFeatureNative.cr_power_off(featurePointer)

  override fun onPowerStatus(
    percentage: Int,
    current: Int,
    voltage: Int,
    temperature: Int,
    isCritical: Boolean,
    batteryStatus: Int
  ) {
    // batteryStatus arrives as a raw int. It is mapped first to the native enum and then to the
    // POS-side BatteryMode.
    val mode = CrsBatteryMode.swigToEnum(batteryStatus)
    val batteryMode = mode.toBatteryMode()
    posSender.sendResponseToPos(
        OnPowerStatus(
            percentage,
            current,
            voltage,
            temperature,
            isCritical,
            batteryMode
        )
    )
  }
}

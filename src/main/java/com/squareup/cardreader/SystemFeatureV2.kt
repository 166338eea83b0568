/*
 * Connects the POS-side system feature messages to a native system feature handle and forwards
 * that feature's reports back to the POS. handleMessage sends each incoming message to a branch.
 * InitializeSystemFeature must come first, because it creates featurePointer and every other
 * branch reads it; reading it earlier throws UninitializedPropertyAccessException. The instance
 * passes itself to system_initialize, so the overridden on...Received methods act as the callback
 * target and push results out through posSender. resetIfInitilized releases the native handle.
 */
package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.SystemFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.SystemFeatureMessage.InitializeSystemFeature
import com.squareup.cardreader.ReaderMessage.ReaderInput.SystemFeatureMessage.RequestSystemInfo
import com.squareup.cardreader.ReaderMessage.ReaderInput.SystemFeatureMessage.SetFeatureFlags
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SystemFeatureOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SystemFeatureOutput.ChargeCycleCountReceived
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SystemFeatureOutput.FeatureFlagsFailed
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SystemFeatureOutput.FeatureFlagsSuccess
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SystemFeatureOutput.FirmwareVersionReceived
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SystemFeatureOutput.HardwareSerialNumberReceived
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SystemFeatureOutput.ReaderErrorReceived
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SystemFeatureOutput.SystemFeatureSuccess
import com.squareup.cardreader.lcr.CrSystemResult
import com.squareup.cardreader.lcr.CrsReaderError
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_system_t
import com.squareup.cardreader.lcr.SystemFeatureNativeInterface
import shadow.timber.log.Timber

class SystemFeatureV2(
  private val posSender: SendsToPos<SystemFeatureOutput>,
  private val cardreaderProvider: CardreaderPointerProvider,
  private val systemFeatureNative: SystemFeatureNativeInterface
) : CanReset, SystemFeature,
  ReaderMessageHandler<SystemFeatureMessage, Unit, SystemFeatureOutput> {

  /**
   * Holds the native system handle, set only by initialize; reset terminates and then frees it.
   */
  private lateinit var featurePointer: SWIGTYPE_p_cr_system_t

  override fun handleMessage(
    message: SystemFeatureMessage,
    context: Unit
  ): SystemFeatureOutput = when (message) {
    is InitializeSystemFeature -> initialize()
    is SetFeatureFlags -> setReaderFeatureFlags(message.featureFlags)
    is RequestSystemInfo -> {
      // The return value of the read call is ignored, so SystemFeatureSuccess here means only that
      // the request was issued.
      systemFeatureNative.cr_system_read_system_info(featurePointer)
      SystemFeatureSuccess
    }
  }

  private fun initialize(): SystemFeatureOutput {
    featurePointer =
      systemFeatureNative.system_initialize(cardreaderProvider.cardreaderPointer(), this)
    return SystemFeatureSuccess
  }

  /**
   * The isInitialized guard makes reset a no-op when InitializeSystemFeature never arrived. Term
   * runs before free, so the handle is shut down before its memory is released.
   */
  override fun resetIfInitilized() {
    if (this::featurePointer.isInitialized) {
      systemFeatureNative.cr_system_term(featurePointer)
      systemFeatureNative.cr_system_free(featurePointer)
    }
  }

  /**
   * Each flag is sent on its own, with its Boolean mapped to 1 or 0. For example, [A=true,
   * B=false] makes two calls, with 1 and then 0. A flag that fails is only logged and the loop
   * goes on. Only the result of the final ready-to-send call decides between FeatureFlagsFailed
   * and FeatureFlagsSuccess.
   */
  private fun setReaderFeatureFlags(flags: List<ReaderFeatureFlag>): SystemFeatureOutput {
    flags.forEach { flag ->
      val result = systemFeatureNative.system_set_reader_feature_flag(
          featurePointer,
          flag.name,
          if (flag.value) 1 else 0
        )
      if (result != CrSystemResult.CR_SYSTEM_RESULT_SUCCESS) {
        Timber.tag("SystemFeatureV2").w("Feature flag failed: %s (%s)", flag.name, result)
      }
    }
    val result = systemFeatureNative.cr_system_mark_feature_flags_ready_to_send(featurePointer)
    if (result != CrSystemResult.CR_SYSTEM_RESULT_SUCCESS) {
      // The return inside let leaves setReaderFeatureFlags itself, so the success response is not
      // also sent. The same output object is both pushed to the POS and returned to handleMessage.
      FeatureFlagsFailed(result).let {
        posSender.sendResponseToPos(it)
        return it
      }
    }
    return FeatureFlagsSuccess.also {
      posSender.sendResponseToPos(it)
    }
  }

  override fun onHardwareSerialNumberReceived(hardwareSerialNumber: String) {
    posSender.sendResponseToPos(HardwareSerialNumberReceived(hardwareSerialNumber))
  }

  override fun onFirmwareVersionReceived(firmwareVersion: String) {
    Timber.tag("SystemFeatureV2").d("Firmware version: %s", firmwareVersion)
    posSender.sendResponseToPos(FirmwareVersionReceived(firmwareVersion))
  }

  override fun onChargeCycleCountReceived(chargeCycleCount: Int) {
    posSender.sendResponseToPos(ChargeCycleCountReceived(chargeCycleCount))
  }

  /**
   * swigToEnum throws IllegalArgumentException for an int it does not recognise. In that case
   * nothing reaches the POS and the value is only logged.
   */
  override fun onReaderErrorReceived(readerErrorInt: Int) {
    try {
      val readerError = CrsReaderError.swigToEnum(readerErrorInt)
          .toPosEnum()
      posSender.sendResponseToPos(ReaderErrorReceived(readerError))
    } catch (e: IllegalArgumentException) {
      Timber.tag("SystemFeatureV2").w("Unknown reader error: $readerErrorInt")
    }
  }

  /**
   * Capability reports are accepted and dropped here, and nothing is forwarded to the POS.
   */
  override fun onCapabilitiesReceived(
    capabilitiesSupported: Boolean,
    capabilityBytes: ByteArray
  ) {
  }
}

/*
 * Carries firmware-update requests from the POS to the native firmware update feature and relays
 * the feature's results back. handleMessage sends each input to a private step that calls
 * FirmwareUpdateFeatureNativeInterface on featurePointer, and it always answers Success(message)
 * whatever the native code returns. InitializeFirmwareUpdateFeature must come first, because it
 * creates featurePointer and passes this object to the native initializer. The
 * FirmwareUpdateFeature overrides at the end each forward one FirmwareUpdateFeatureOutput through
 * posSender.
 */
package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.FirmwareUpdateFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.FirmwareUpdateFeatureOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.Success
import com.squareup.cardreader.lcr.CrFirmwareFeatureResult
import com.squareup.cardreader.lcr.FirmwareUpdateFeatureNativeInterface
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_firmware_update_feature_t

class FirmwareUpdateFeatureV2(
  private val posSender: SendsToPos<FirmwareUpdateFeatureOutput>,
  private val cardreaderProvider: CardreaderPointerProvider,
  private val firmwareUpdateFeatureNative: FirmwareUpdateFeatureNativeInterface
) : CanReset, FirmwareUpdateFeature,
  ReaderMessageHandler<FirmwareUpdateFeatureMessage, Unit, ReaderOutput> {

  /**
   * Only initialize() sets this, and requestManifest, update and pauseUpdates read it. Calling any
   * of those before initialization throws UninitializedPropertyAccessException.
   */
  lateinit var featurePointer: SWIGTYPE_p_cr_firmware_update_feature_t

  override fun handleMessage(
    message: FirmwareUpdateFeatureMessage,
    context: Unit
  ): ReaderOutput {
    when (message) {
      FirmwareUpdateFeatureMessage.InitializeFirmwareUpdateFeature -> initialize()
      FirmwareUpdateFeatureMessage.RequestManifest -> requestManifest()
      is FirmwareUpdateFeatureMessage.Update -> update(message)
      FirmwareUpdateFeatureMessage.PauseUpdates -> pauseUpdates()
    }
    // The native codes from requestManifest and pauseUpdates go no further. Only update forwards
    // its result to the POS.
    return Success(message)
  }

  private fun initialize() {
    // Passes the current cardreader pointer and this object to the native initializer. Success is
    // then reported to the POS without inspecting anything the call returned.
    featurePointer = firmwareUpdateFeatureNative.firmware_update_initialize(cardreaderProvider.cardreaderPointer(), this)
    posSender.sendResponseToPos(
      FirmwareUpdateFeatureOutput.FirmwareUpdateResult(
        CrFirmwareFeatureResult.CR_FIRMWARE_UPDATE_FEATURE_RESULT_SUCCESS,
        FirmwareUpdateFeatureMessage.InitializeFirmwareUpdateFeature
      )
    )
  }

  override fun resetIfInitilized() {
    // Skips native teardown when initialize never ran, which avoids reading an unset lateinit.
    // Teardown calls term before free.
    if (::featurePointer.isInitialized) {
      firmwareUpdateFeatureNative.cr_firmware_update_feature_term(featurePointer)
      firmwareUpdateFeatureNative.cr_firmware_update_feature_free(featurePointer)
    }
  }

  private fun requestManifest(): CrFirmwareFeatureResult {
    return firmwareUpdateFeatureNative.cr_firmware_update_feature_get_manifest(featurePointer)
  }

  private fun update(updateMessage: FirmwareUpdateFeatureMessage.Update): CrFirmwareFeatureResult {
    // Each payload field is copied to a ByteArray with toByteArray before the native send. The
    // resulting code is both sent to the POS and returned.
    val result = firmwareUpdateFeatureNative.firmware_send_data(featurePointer,
      updateMessage.header.toByteArray(),
      updateMessage.encryptedData.toByteArray(),
      updateMessage.blockIndexTableBytes.toByteArray())

    posSender.sendResponseToPos(FirmwareUpdateFeatureOutput.FirmwareUpdateResult(result, updateMessage))

    return result
  }

  private fun pauseUpdates(): CrFirmwareFeatureResult {
    return firmwareUpdateFeatureNative.cr_firmware_update_feature_stop_sending_data(featurePointer)
  }

  override fun onVersionInfo(firmwareVersions: Array<FirmwareAssetVersionInfo>) {
    // Arrays are converted to lists before they are placed in output messages, and
    // receivedManifest does the same with the manifest bytes.
    posSender.sendResponseToPos(FirmwareUpdateFeatureOutput.OnVersionInfo(firmwareVersions.asList()))
  }

  override fun receivedManifest(
    manifest: ByteArray,
    requiredUpdate: Boolean,
    result: Int
  ) {
    posSender.sendResponseToPos(
      FirmwareUpdateFeatureOutput.ReceivedManifest(
        manifest.asList(),
        requiredUpdate,
        result
      )
    )
  }

  override fun updateProgress(percentComplete: Int) {
    posSender.sendResponseToPos(FirmwareUpdateFeatureOutput.UpdateProgress(percentComplete))
  }

  override fun updateComplete(result: Int) {
    posSender.sendResponseToPos(FirmwareUpdateFeatureOutput.UpdateComplete(result))
  }

  override fun onFirmwareUpdateTmsCountryChanges(countryCode: String) {
    posSender.sendResponseToPos(FirmwareUpdateFeatureOutput.OnFirmwareUpdateTmsCountryChanges(countryCode))
  }
}

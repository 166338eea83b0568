package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrFirmwareFeatureResult
import kotlinx.serialization.Serializable

@Serializable
abstract class ReaderMessage {
  @Serializable
  abstract class ReaderOutput : ReaderMessage() {
    companion object

    /**
     * Sealed, so kotlinx.serialization finds every subclass without registering them in a module.
     */
    @Serializable
    sealed class FirmwareUpdateFeatureOutput : ReaderOutput() {
      companion object

      /**
       * Carries the input message alongside the result so the two stay paired.
       */
      @Serializable
      data class FirmwareUpdateResult(
        val result: CrFirmwareFeatureResult,
        val message: ReaderInput.FirmwareUpdateFeatureMessage,
      ) : FirmwareUpdateFeatureOutput() {
        companion object
      }
    }
  }

  companion object
}

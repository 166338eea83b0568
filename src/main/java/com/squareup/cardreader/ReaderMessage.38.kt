package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
public sealed class ReaderMessage {

  /** Messages sent by the reader. */
  @Serializable
  public sealed class ReaderOutput : ReaderMessage() {

    /** Outputs of the firmware update feature. */
    @Serializable
    public sealed class FirmwareUpdateFeatureOutput : ReaderOutput() {

      /** Indicates a current update is complete. */
      @Serializable
      public data class UpdateComplete(val result: Int) : FirmwareUpdateFeatureOutput() {

        /**
         * Empty companion objects exist so extension functions can be declared on the type's
         * Companion.
         */
        public companion object
      }

      /** Called when the reader communicates that the TMS country has changed. */
      @Serializable
      public data class OnFirmwareUpdateTmsCountryChanges(val countryCode: String) :
        FirmwareUpdateFeatureOutput() {

        public companion object
      }
    }

    public companion object
  }

  public companion object
}

package com.squareup.cardreader

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {

  @Serializable
  sealed class ReaderOutput : ReaderMessage() {


    @Serializable
    sealed class EventLogFeatureOutput : ReaderOutput() {

      /**
       * An event log entry received from the reader.
       *
       * @property timestamp Timestamp of the log
       * @property event Event ID
       * @property sourceCode Source ID
       * @property message Log message
       */
      @Serializable
      data class OnEventLogReceived(
        val timestamp: Long,
        val event: Int,
        val sourceCode: Int,
        val message: String
      ) : EventLogFeatureOutput()
    }

    /**
     * OnVersionInfo only serializes if the format's SerializersModule registers a contextual
     * serializer for FirmwareAssetVersionInfo; otherwise encoding throws.
     */
    @Serializable
    sealed class FirmwareUpdateFeatureOutput : ReaderOutput() {

      /**
       * Reports the firmware asset versions of the reader.
       *
       * @property firmwareVersions is the list of FirmwareAssetVersionInfo, serialized contextually
       */
      @Serializable
      data class OnVersionInfo(
        val firmwareVersions: List<@Contextual FirmwareAssetVersionInfo>
      ) : FirmwareUpdateFeatureOutput()
    }
  }
}

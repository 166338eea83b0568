package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {

  @Serializable
  sealed class ReaderInput : ReaderMessage() {
    /**
     * An empty companion lets extension functions be declared as ReaderInput.Companion members.
     */
    companion object

    @Serializable
    sealed class FirmwareUpdateFeatureMessage : ReaderInput() {
      companion object

      @Serializable
      object InitializeFirmwareUpdateFeature : FirmwareUpdateFeatureMessage()

      @Serializable
      object RequestManifest : FirmwareUpdateFeatureMessage()

      /**
       * List<Byte> keeps data-class equals and hashCode comparing contents, since a ByteArray
       * field would compare by reference.
       */
      @Serializable
      data class Update(
        val header: List<Byte>,
        val encryptedData: List<Byte>,
        val blockIndexTableBytes: List<Byte>
      ) : FirmwareUpdateFeatureMessage() {
        companion object
      }

      @Serializable
      object PauseUpdates : FirmwareUpdateFeatureMessage()
    }

    @Serializable
    sealed class PaymentFeatureMessage : ReaderInput() {
      companion object
    }
  }
}

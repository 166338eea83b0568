package com.squareup.cardreader

import com.squareup.squarewave.gum.EventData
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {
  /**
   * A ReaderMessage type corresponding to those emitted by the reader.
   */
  @Serializable
  sealed class ReaderOutput : ReaderMessage() {

    @Serializable
    data class TmnEventReceived(val message: TmnMessage) : ReaderOutput()

    @Serializable
    sealed class BleBackendOutput : ReaderOutput() {
      @Serializable object OnBleBackendInitialized : BleBackendOutput()
      /**
       * Generated equals and hashCode compare the array by reference, so equal bytes don't make
       * equal messages.
       */
      @Serializable data class WriteToCharacteristic(val data: ByteArray) : BleBackendOutput()
      @Serializable object ReadAckVector : BleBackendOutput()
      @Serializable object ReadMtu : BleBackendOutput()
    }

    @Serializable
    sealed class AudioBackendOutput : ReaderOutput() {
      @Serializable object OnAudioBackendInitialized : AudioBackendOutput()
      @Serializable object StopSendingToReader : AudioBackendOutput()
      /**
       * EventData needs a contextual serializer registered in the format's SerializersModule;
       * without one, serializing this message fails at runtime.
       */
      @Serializable
      data class OnCarrierDetectEvent(@Contextual val eventData: EventData) : AudioBackendOutput()
    }
  }

  /**
   * Extends ReaderMessage directly, so checks for ReaderOutput never match it.
   */
  @Serializable
  data class TmnEventReceivedMimicReader(val message: TmnMessage) : ReaderMessage()
}

package com.squareup.cardreader

import com.squareup.protos.logging.events.swipe_experience.SignalFound
import kotlinx.serialization.Serializable

/**
 * Messages for the card reader.
 */
@Serializable
sealed class ReaderMessage {
  /** Messages sent to the card reader. */
  @Serializable
  sealed class ReaderInput : ReaderMessage() {
    /** Commands used by audio backends. */
    @Serializable
    sealed class AudioBackendMessage : ReaderInput() {
      /** Powers on the reader. */
      @Serializable
      object PowerOnReader : AudioBackendMessage()

      /** Notifies the reader of a resume. */
      @Serializable
      object OnResume : AudioBackendMessage()

      /**
       * Sets the legacy reader type on the reader. The type is a SignalFound.ReaderType from the
       * swipe-experience logging proto, so it must be serializable along with this message.
       */
      @Serializable
      data class SetLegacyReaderType(
        val readerType: SignalFound.ReaderType
      ) : AudioBackendMessage()

      /** Decodes an R4 packet from the given signal. */
      @Serializable
      data class DecodeR4Packet(
        val linkType: SignalFound.LinkType,
        val signal: ShortArray
      ) : AudioBackendMessage()

      /** Notifies the reader that transmission is complete. */
      @Serializable
      object NotifyTransmissionComplete : AudioBackendMessage()
    }
  }
}

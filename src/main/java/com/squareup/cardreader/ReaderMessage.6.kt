package com.squareup.cardreader

import java.nio.ByteBuffer
import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {

  @Serializable
  sealed class ReaderInput : ReaderMessage() {

    @Serializable
    sealed class AudioBackendMessage : ReaderInput() {

      @Serializable
      data class InitializeAudioBackend(
        val inputSampleRate: Int,
        val outputSampleRate: Int
      ) : AudioBackendMessage()

      @Serializable
      object PowerOnReader : AudioBackendMessage()

      @Serializable
      object OnResume : AudioBackendMessage()

      /**
       * ByteBuffer has no built-in kotlinx.serialization serializer, so samples go through
       * ByteBufferSerializer.
       */
      @Serializable
      data class FeedSamples(
        @Serializable(with = ByteBufferSerializer::class)
        val samples: ByteBuffer,
        val bytesRead: Int
      ) : AudioBackendMessage()

    }

  }

}

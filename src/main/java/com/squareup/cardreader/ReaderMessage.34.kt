package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {
  @Serializable
  sealed class ReaderOutput : ReaderMessage() {
    @Serializable
    sealed class CoreDumpFeatureOutput : ReaderOutput() {
      /**
       * List<Byte>, unlike ByteArray, makes the generated equals and hashCode compare byte
       * contents.
       */
      @Serializable
      data class OnCoreDumpReceived(
        val keyBytes: List<Byte>,
        val dataBytes: List<Byte>,
      ) : CoreDumpFeatureOutput()

      @Serializable
      data class OnCoreDumpInfo(
        val isCoredump: Boolean,
      ) : CoreDumpFeatureOutput()
    }
  }
}

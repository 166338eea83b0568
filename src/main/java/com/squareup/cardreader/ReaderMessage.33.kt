package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {
  /**
   * The empty companion object lets other code declare extension members on
   * ReaderMessage.Companion.
   */
  companion object {}

  @Serializable
  sealed class ReaderOutput : ReaderMessage() {
    companion object {}

    @Serializable
    sealed class CoreDumpFeatureOutput : ReaderOutput() {
      companion object {}

      @Serializable
      data class OnCheckForCoreDump(val crCoredumpResultSwigValue: Int) {
        companion object {}
      }

      @Serializable
      data class OnRetrieveCoreDump(val crCoredumpResultSwigValue: Int) {
        companion object {}
      }

      @Serializable
      data class OnCoreDumpTriggered(val wasTriggered: Boolean) : CoreDumpFeatureOutput() {
        companion object {}
      }
    }
  }
}

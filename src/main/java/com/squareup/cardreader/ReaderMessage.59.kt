package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {

  @Serializable
  sealed class ReaderOutput : com.squareup.cardreader.ReaderMessage() {
    @Serializable
    sealed class X2SystemFeatureOutput : com.squareup.cardreader.ReaderMessage.ReaderOutput() {
      companion object {}
    }

    companion object {}
  }

  /**
   * Empty companion lets other files add extensions called through ReaderMessage itself.
   */
  companion object {}
}

package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage private constructor() {

  /**
   * Empty companion lets extensions be called as ReaderMessage.something().
   */
  companion object

  /**
   * Messages that come out of the card reader. Their serializer is generated from the sealed
   * subclasses.
   */
  @Serializable
  sealed class ReaderOutput : ReaderMessage() {
    companion object
  }

}

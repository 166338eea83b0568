package com.squareup.cardreader

import kotlinx.serialization.Serializable

/**
 * Sealed hierarchy of messages exchanged with the card reader, serialized
 * polymorphically through the generated sealed-class serializer.
 */
@Serializable
sealed class ReaderMessage {

  /** Base type for all messages emitted by the reader. */
  @Serializable
  public abstract class ReaderOutput : ReaderMessage()

}

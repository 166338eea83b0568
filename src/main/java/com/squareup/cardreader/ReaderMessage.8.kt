package com.squareup.cardreader

import kotlinx.serialization.Serializable

/**
 * Sealed and serializable, so every subclass is encoded with its class name as type tag; renaming
 * or moving one breaks decoding of earlier messages.
 */
@Serializable
sealed class ReaderMessage {
  /**
   * Empty companion exists so extensions can be declared on ReaderMessage.Companion.
   */
  companion object

  @Serializable
  sealed class ReaderInput : ReaderMessage() {
    companion object

    @Serializable
    sealed class CoreDumpFeatureMessage : ReaderInput() {
      companion object

      @Serializable
      object InitializeCoreDumpFeature : CoreDumpFeatureMessage()

      @Serializable
      object TriggerCoreDump : CoreDumpFeatureMessage()

      @Serializable
      object CheckForCoreDump : CoreDumpFeatureMessage()

      @Serializable
      object RetrieveCoreDump : CoreDumpFeatureMessage()

      @Serializable
      object EraseCoreDump : CoreDumpFeatureMessage()
    }

    @Serializable
    sealed class EventLogFeatureMessage : ReaderInput() {
      companion object

      @Serializable
      object InitializeEventLogFeature : EventLogFeatureMessage()
    }
  }
}

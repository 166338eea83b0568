package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
public sealed class ReaderMessage {
  @Serializable
  public sealed class ReaderInput : ReaderMessage() {
    @Serializable
    public sealed class SystemFeatureMessage : ReaderInput() {
      @Serializable
      public object InitializeSystemFeature : SystemFeatureMessage()

      /**
       * Sets the reader [ReaderFeatureFlag]s.
       */
      @Serializable
      public data class SetFeatureFlags(public val featureFlags: List<ReaderFeatureFlag>) :
        SystemFeatureMessage()

      /**
       * Requests basic system information about the connected reader.
       */
      @Serializable
      public object RequestSystemInfo : SystemFeatureMessage()
    }

    /**
     * Tamper requests carry no payload; each is a singleton told apart only by its type.
     */
    @Serializable
    public sealed class TamperFeatureMessage : ReaderInput() {
      @Serializable
      public object InitializeTamperFeature : TamperFeatureMessage()

      @Serializable
      public object RequestTamperStatus : TamperFeatureMessage()

      @Serializable
      public object RequestTamperData : TamperFeatureMessage()

      @Serializable
      public object ClearFlaggedStatus : TamperFeatureMessage()
    }

    @Serializable
    public sealed class UserInteractionFeatureMessage : ReaderInput() {
      @Serializable
      public object InitializeUserInteractionFeature : UserInteractionFeatureMessage()

      /**
       * Asks for the reader to be identified.
       */
      @Serializable
      public object Identify : UserInteractionFeatureMessage()
    }
  }
}

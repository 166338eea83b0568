package com.squareup.cardreader

import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {

  // region Input

  @Serializable
  sealed class ReaderInput : ReaderMessage() {

    // region Secure Touch

    @Serializable
    sealed class SecureTouchFeatureMessage : ReaderInput() {

      /**
       * Has no fields; decoding always returns this same instance.
       */
      @Serializable
      object InitializeSecureTouchFeature : SecureTouchFeatureMessage()
    }

    // endregion
    // region X2 System

    @Serializable
    sealed class X2SystemFeatureMessage : ReaderInput()

    // endregion
  }

  // endregion

  companion object
}

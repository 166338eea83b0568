package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrSystemResult
import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {
  /** Base class for messages output by the reader. */
  @Serializable
  sealed class ReaderOutput : ReaderMessage() {

    // region SecureSessionFeatureOutput

    /** Base reader output for Secure Session Feature. */
    @Serializable
    sealed class SecureSessionFeatureOutput : ReaderOutput() {

      /**
       * Serialized as a singleton with no fields.
       */
      @Serializable
      object OnSecureSessionInvalid : SecureSessionFeatureOutput()
    }

    // endregion SecureSessionFeatureOutput

    // region SecureTouchFeatureOutput

    /** Base reader output for Secure Touch Feature. */
    @Serializable
    sealed class SecureTouchFeatureOutput : ReaderOutput() {
    }

    // endregion SecureTouchFeatureOutput

    // region SystemFeatureOutput

    /** Base reader output for System Feature. */
    @Serializable
    sealed class SystemFeatureOutput : ReaderOutput() {

      @Serializable
      data class FirmwareVersionReceived(val fwVersion: String) : SystemFeatureOutput()

      @Serializable
      object SystemFeatureSuccess : SystemFeatureOutput()

      @Serializable
      object FeatureFlagsSuccess : SystemFeatureOutput()

      /**
       * CrSystemResult needs a serializer of its own for this class to compile.
       */
      @Serializable
      data class FeatureFlagsFailed(val error: CrSystemResult) : SystemFeatureOutput()
    }
    // endregion SystemFeatureOutput
  }
}

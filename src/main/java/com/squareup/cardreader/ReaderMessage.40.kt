package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrPaymentResult
import kotlinx.serialization.Serializable

/**
 * Subclasses serialize under their fully qualified class names by default, so renaming or moving
 * one changes its encoded form.
 */
@Serializable
public sealed class ReaderMessage {

  @Serializable
  public sealed class ReaderOutput : ReaderMessage() {
    @Serializable
    public sealed class PaymentFeatureOutput : ReaderOutput() {
      @Serializable
      public data class PaymentFeatureResult(
        public val result: CrPaymentResult,
        public val message: ReaderInput.PaymentFeatureMessage,
      ) : PaymentFeatureOutput()
    }

    @Serializable
    public sealed class EcrFeatureOutput : ReaderOutput() {
      @Serializable public object DetectCard : EcrFeatureOutput()
      @Serializable public object Cancel : EcrFeatureOutput()
      @Serializable public object DeactivateCard : EcrFeatureOutput()
      @Serializable public object RemoveCard : EcrFeatureOutput()
      /**
       * Data class equality on a ByteArray compares array references, not contents, so two
       * commands with the same bytes are not equal.
       */
      @Serializable public data class SendCommandApdu(val data: ByteArray) : EcrFeatureOutput()

      public sealed class PlayTone : EcrFeatureOutput() {
        @Serializable public object PlaySuccessTone : PlayTone()
        @Serializable public object PlayFailureTone : PlayTone()
      }
    }
  }
}

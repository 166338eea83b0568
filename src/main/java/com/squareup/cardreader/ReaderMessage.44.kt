package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrPaymentCardAction
import kotlinx.serialization.Serializable

/**
 * Subclasses are tagged by serial name, by default the fully qualified class name, so renaming or
 * moving one changes encoded output.
 */
@Serializable
sealed class ReaderMessage {
  @Serializable
  sealed class ReaderOutput : ReaderMessage() {

    /**
     * Outputs of the payment feature.
     */
    @Serializable
    sealed class PaymentFeatureOutput : ReaderOutput() {
      /** Payment complete event; [paymentResult] gives the outcome. */
      @Serializable
      data class OnPaymentComplete(
        val data: List<Byte>,
        val paymentResult: PaymentResult,
        val approvedOffline: Boolean,
        val cardDescription: CardDescription?,
        val stdMsg: StandardPaymentMessage,
        val paymentTimingsArray: List<PaymentTiming>,
        val cardAction: CrPaymentCardAction
      ) : PaymentFeatureOutput() {

        override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is OnPaymentComplete) return false

          // List equality is element-wise, so separate lists holding the same bytes compare equal.
          if (data != other.data) return false
          if (paymentResult != other.paymentResult) return false
          if (approvedOffline != other.approvedOffline) return false
          if (cardDescription != other.cardDescription) return false
          if (stdMsg != other.stdMsg) return false
          if (paymentTimingsArray != other.paymentTimingsArray) return false
          if (cardAction != other.cardAction) return false

          return true
        }

        /**
         * Every field compared in equals is hashed here, so equal events always hash alike; a new
         * constructor field must go into both methods.
         */
        override fun hashCode(): Int {
          var result = data.hashCode()
          result = 31 * result + paymentResult.hashCode()
          result = 31 * result + (if (approvedOffline) 1 else 0)
          result = 31 * result + (cardDescription?.hashCode() ?: 0)
          result = 31 * result + stdMsg.hashCode()
          result = 31 * result + paymentTimingsArray.hashCode()
          result = 31 * result + cardAction.hashCode()
          return result
        }

        /** Sub-parameter of payment complete event. */
        @Serializable
        enum class PaymentResult {
          /**
           * kotlinx.serialization encodes entries by name, so renaming one changes the serialized
           * form; reordering does not.
           */
          Terminated,
          SuccessIccApprove,

          /** Approved; requires signature review. */
          SuccessIccApproveWithSignature,
          FailureIccDecline,
          FailureIccReverse,
          SuccessMagstripe,
          SuccessMagstripeSchemeFallback,
          SuccessMagstripeTechnicalFallback,
          TimedOut
        }
      }

    }

  }

}

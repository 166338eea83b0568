package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrPaymentCardAction
import kotlinx.serialization.Serializable

@Serializable
sealed class ReaderMessage {

  @Serializable
  sealed class ReaderOutput : ReaderMessage() {
    @Serializable
    sealed class PaymentFeatureOutput : ReaderOutput() {
      @Serializable
      data class OnAccountSelectionRequired(
          /**
           * The [PaymentAccountType]s available on the card.
           */
          val accountTypes: List<PaymentAccountType>,
          /**
           * The preferred languages.
           */
          val languagePrefs: List<String>,
          /**
           * Application identifier (AID).
           */
          val applicationId: String
      ) : PaymentFeatureOutput() {
        companion object
      }

      @Serializable
      data class OnApplicationSelectionRequired(
          /**
           * The [applications][EmvApplication] available on the card.
           */
          val applications: List<EmvApplication>,
      ) : PaymentFeatureOutput() {
        companion object
      }

      /**
       * A plain class, unlike its siblings, so equality is by identity and there is no copy(). Its
       * private properties are still serialized because they have backing fields.
       */
      @Serializable
      class OnPaymentComplete(
          /**
           * Raw data from the card.
           */
          val data: List<Byte>,
          /**
           * The status of an EMV payment.
           */
          val paymentResult: PaymentResult,
          /**
           * Indicates whether the payment was approved offline.
           */
          val approvedOffline: Boolean,
          private val cardDescription: CardDescription?,
          private val stdMsg: StandardPaymentMessage,
          private val paymentTimingsArray: List<PaymentTiming>,
          private val cardAction: CrPaymentCardAction
      ) : PaymentFeatureOutput() {
        companion object
      }
    }
  }

  /**
   * The empty companion lets extension members be declared on ReaderMessage.Companion.
   */
  companion object
}

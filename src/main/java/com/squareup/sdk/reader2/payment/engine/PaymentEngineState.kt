package com.squareup.sdk.reader2.payment.engine

import com.squareup.cardreader.EmvApplication
import com.squareup.cardreader.PaymentAccountType
import com.squareup.cdx.payment.PaymentInteraction
import com.squareup.cdx.payment.PaymentInteractionEvent
import com.squareup.sdk.reader2.payment.Card
import com.squareup.sdk.reader2.payment.InputMethod
import com.squareup.sdk.reader2.payment.Payment
import com.squareup.sdk.reader2.services.payment.CreatePaymentParameters
import com.squareup.sdk.reader2.services.payment.PaymentError

/**
 * Approved and RetryableNetworkError keep the state they came from in previousState.
 */
internal sealed class PaymentEngineState {
  /**
   * The payment engine is starting the payment.
   */
  data class Starting(
    val props: PaymentEngineProperties.CreatePaymentProperties
  ) : PaymentEngineState()

  /**
   * Every state in this group exposes paymentInteraction. The states outside it, Starting,
   * Approved and FatalError, do not.
   */
  sealed class InPayment : PaymentEngineState() {
    /**
     * This is nullable here. EmvProcessing and SendingEmvTagsToServer override it as non-null, so
     * those states always carry an interaction.
     */
    abstract val paymentInteraction: PaymentInteraction?

    /**
     * Waiting for a card to be swiped, inserted, or presented contactlessly.
     */
    data class WaitingForReaderInput(
      override val paymentInteraction: PaymentInteraction?,
      val reason: Reason
    ) : InPayment() {
      /**
       * Why the reader is waiting for a card.
       */
      sealed class Reason {
        /** The payment has started. */
        object Started : Reason()

        /** The swipe failed. */
        data class FailedSwipe(val fallbackType: CreatePaymentParameters.FallbackType) : Reason()

        /** The user must insert their card to continue. */
        object InsertionRequired : Reason()

        /** The user is asked to insert the card again. */
        object ReinsertionRequested : Reason()

        /** The card was left in the reader. */
        object CardLeftInReader : Reason()

        /** The card was removed before it could be read. */
        object CardRemovedDuringRead : Reason()

        /** More than one contactless card was presented. */
        object PresentOnlyOneContactlessCard : Reason()

        /** A contactless read asked for the card to be inserted instead. */
        object InsertionRequestedFromContactless : Reason()

        /** The user must unlock their phone to pay. */
        object UnlockPhoneToPay : Reason()

        /** The user must follow the instructions on their phone. */
        object SeePhoneForInstructions : Reason()

        /** The contactless card must be presented again. */
        object PresentContactlessCardAgain : Reason()

        /** Another card must be presented contactlessly. */
        object PresentAnotherCardContactless : Reason()

        /** A contactless limit was exceeded; the card may be presented again. */
        object LimitExceededTryAgainContactless : Reason()

        /** A contactless limit was exceeded; the card must be inserted. */
        object LimitExceededInsertCardContactless : Reason()

        /** A swipe is requested for technical reasons. */
        object RequestSwipeTechnical : Reason()

        /** A swipe is requested because of the card scheme. */
        object RequestSwipeScheme : Reason()

        /** A contactless read is requested instead of an insertion. */
        object RequestContactlessFromInsert : Reason()
      }
    }

    /** EMV processing on the reader can safely continue */
    data class EmvProcessing(
      override val paymentInteraction: PaymentInteraction,
      val cardPresenceRequired: Boolean,
      val reason: Reason
    ) : InPayment() {
      /**
       * This records why EMV processing may resume. AuthorizationReceived holds the server auth
       * data as a ByteArray, so its equality is also by array reference.
       */
      sealed class Reason {
        /** EMV processing can safely continue */
        object CardInserted : Reason()

        /** EMV processing has been authorized by the server */
        data class AuthorizationReceived(val payment: Payment, val inputMethod: InputMethod, val authDataFromServer: ByteArray) : Reason()

        /** Processing can continue after an application has been selected */
        data class ApplicationSelected(val application: EmvApplication) : Reason()

        /** Processing can continue after an account has been selected */
        data class AccountSelected(val accountType: PaymentAccountType) : Reason()
      }
    }

    /** Card data is being sent to the server for authorization */
    data class AuthorizingWithServer(
      override val paymentInteraction: PaymentInteraction?,
      val payload: AuthorizingWithServerPayload
    ) : InPayment() {

      /**
       * Each subclass fixes the input method when it is built. Callers can read it through the
       * base type without knowing which payload they hold.
       */
      sealed class AuthorizingWithServerPayload(val inputMethod: InputMethod) {
        abstract val card: Card

        /**
         * Data class equality compares arrays by reference. Two payloads holding equal bytes in
         * different arrays are therefore not equal.
         */
        abstract val cardBytes: ByteArray

        /**
         * This defaults to null in every payload. A payload built without a PIN reports none.
         */
        abstract val pinCode: String?

        data class SwipePayload(
          val fallbackType: CreatePaymentParameters.FallbackType,
          val ebtAccountType: CreatePaymentParameters.EbtAccountType? = null,
          override val card: Card,
          override val cardBytes: ByteArray,
          override val pinCode: String? = null
        ) : AuthorizingWithServerPayload(inputMethod = InputMethod.SWIPE)
        /**
         * The input method is derived from contactless: true gives CONTACTLESS and false gives
         * CHIP. Because it is a superclass constructor argument and not a property of this data
         * class, it plays no part in equals or hashCode. A copy that changes contactless
         * recomputes it.
         */
        data class EmvPayload(
          val contactless: Boolean,
          val cardPresenceRequired: Boolean,
          override val card: Card,
          override val cardBytes: ByteArray,
          override val pinCode: String? = null
        ) : AuthorizingWithServerPayload(inputMethod = if (contactless) InputMethod.CONTACTLESS else InputMethod.CHIP)
        /**
         * Manual entry always reports MANUAL_ENTRY. It has no fallback or contactless flag that
         * could change the input method.
         */
        data class ManualEntryPayload(
          override val card: Card,
          override val cardBytes: ByteArray,
          override val pinCode: String? = null
        ) : AuthorizingWithServerPayload(inputMethod = InputMethod.MANUAL_ENTRY)
      }
    }

    /**
     * Capture has two forms. One keeps the payment and the reader's EMV data while the card is
     * present, and the other needs only the payment id.
     */
    sealed class CapturingWithServer : InPayment() {
      /**
       * readerRequestsSignature defaults to false unless the reader asked for a signature.
       */
      data class CapturingWithCardPresent(
        override val paymentInteraction: PaymentInteraction?,
        val payment: Payment,
        val emvDataFromReader: ByteArray,
        val readerRequestsSignature: Boolean = false
      ) : CapturingWithServer()

      /**
       * This variant holds only the payment id. It carries no Payment, no reader EMV data and no
       * signature flag.
       */
      data class CapturingWithoutCardPresent(val paymentId: String) : CapturingWithServer() {
        /**
         * This is always null. It is declared in the body and not in the constructor, so it is
         * left out of equals, hashCode and copy.
         */
        override val paymentInteraction: PaymentInteraction? = null
      }
    }

    /** EMV data from the reader is being sent to the server */
    data class SendingEmvTagsToServer(
      override val paymentInteraction: PaymentInteraction,
      val payment: Payment,
      val emvDataFromReader: ByteArray,
      val readerRequestsSignature: Boolean = false
    ) : InPayment()

    /** The card reader is being restarted */
    data class RestartCardreader(
      override val paymentInteraction: PaymentInteraction?,
      val reason: WaitingForReaderInput.Reason
    ) : InPayment()

    /** Waiting for the card details to be entered manually */
    data class AwaitingManualCardEntry(
      override val paymentInteraction: PaymentInteraction?,
      val isNfcTimeout: Boolean
    ) : InPayment()

    /** The user should be shown a list of applications to choose from */
    data class AwaitingApplicationSelection(
      override val paymentInteraction: PaymentInteraction? = null,
      val applications: List<EmvApplication>
    ) : InPayment()

    /** The user should be shown a list of accounts to choose from */
    data class AwaitingAccountSelection(
      override val paymentInteraction: PaymentInteraction? = null,
      val accounts: List<PaymentAccountType>
    ) : InPayment()

    /** The reader is waiting for the user to enter a PIN */
    data class AwaitingPinEntry(
      val payload: AuthorizingWithServer.AuthorizingWithServerPayload,
      override val paymentInteraction: PaymentInteraction? = null,
      val pinCodes: List<String>
    ) : InPayment()

    /** A retryable network error has occurred.
     * Holds the previous state to return to on retry */
    data class RetryableNetworkError(
      val reason: Reason,
      override val paymentInteraction: PaymentInteraction?,
      val previousState: PaymentEngineState
    ) : InPayment() {
      /**
       * Why a retryable network error has occurred.
       */
      sealed class Reason {
        /** The connection to the server failed. */
        object NetworkError : Reason()

        /** The server had an error and should be retried */
        object ServerError : Reason()
      }
    }
  }

  /**
   * The payment was approved.
   */
  data class Approved(
    val payment: Payment,
    val previousState: PaymentEngineState,
    val readerRequestsSignature: Boolean = false
  ) : PaymentEngineState()

  /**
   * The engine encountered a fatal error.
   */
  data class FatalError(val reason: Reason) : PaymentEngineState() {

    /**
     * The various reasons for encountering a [FatalError].
     */
    sealed class Reason {
      /**
       * The card reader canceled the payment.
       *
       * @property terminatedReason The reason why the card reader decided to cancel the payment.
       */
      data class CanceledByReader(
        val terminatedReason: PaymentInteractionEvent.Result.PaymentTerminated.TerminatedReason
      ) : Reason()

      /**
       * The card reader was removed while in the middle of a payment.
       */
      object CardReaderRemoved : Reason()

      /**
       * The server declined the authorization.
       *
       * @property error The error containing the reason for declining the authorization.
       */
      data class AuthorizationDeclineByServer(val error: PaymentError) : Reason()

      /**
       * The server failed to authorize the charge on the payment account.
       *
       * @property error The error containing the error message.
       */
      data class PaymentAccountAuthorizationError(val error: PaymentError) : Reason()

      /** The session was expired */
      object SessionExpired: Reason()

      /**
       * Like the other server-side reasons, this carries the PaymentError that the server
       * returned.
       */
      data class InvalidRequestParameters(val error: PaymentError) : Reason()
    }
  }
}

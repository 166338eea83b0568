/*
 * Defines the closed set of states a payment flow can show, each one an immutable value. Each
 * state carries the data a screen needs to draw that step. It also carries callback lambdas that
 * the screen invokes to push the flow forward: cancel, select, retry, or hand back a manually
 * entered card. Processing, FatalError and RetryableError are refined by nested sealed reason
 * types. Because the hierarchy is sealed, an exhaustive `when` over it can only meet the
 * subclasses declared here. Data-class equality compares the lambda fields by reference, so two
 * renderings with the same data but different handler instances are not equal.
 */
package com.squareup.sdk.reader2.payment.engine

import com.squareup.cdx.payment.PaymentInteractionEvent
import com.squareup.sdk.reader2.payment.InputMethod
import shadow.com.squareup.Card

/**
 * Describes the visual representation of every state a [PaymentEngine] can be in.
 *
 * This sealed class is intended to limit the listed possible states a [PaymentEngine] may be in
 * to the following list.
 */
sealed class PaymentEngineRendering {
  /**
   * The opening state, which offers cancellation or a switch to the manual entry flow.
   */
  data class Starting(
    val cancelHandler: () -> Unit,
    val manualEntryFlowHandler: () -> Unit
  ) : PaymentEngineRendering()

  data class PinEntryInProgress(
    val cancelHandler: () -> Unit,
    val selectionHandler: (Int) -> Unit,
    val pinCodes: List<String>
  ) : PaymentEngineRendering()

  /**
   * The choice is reported through selectionHandler as an Int, not as the chosen option string.
   */
  data class ApplicationSelectionInProgress(
    val options: List<String>,
    val cancelHandler: () -> Unit,
    val selectionHandler: (Int) -> Unit
  ) : PaymentEngineRendering()

  data class AccountSelectionInProgress(
    val options: List<AccountType>,
    val cancelHandler: () -> Unit,
    val selectionHandler: (Int) -> Unit
  ) : PaymentEngineRendering() {

    enum class AccountType {
      DEFAULT,
      SAVINGS,
      DEBIT,
      CREDIT
    }
  }

  /**
   * Carries no handlers, so this rendering itself gives the screen no way to cancel or respond.
   */
  data class Processing(val reason: ProcessingReason) : PaymentEngineRendering() {
    sealed class ProcessingReason {

      object ReadingCard : ProcessingReason()

      /**
       * A card has been read and is being processed
       */
      data class ProcessingCard(
        val cardDescription: com.squareup.sdk.reader2.payment.Card
      ) : ProcessingReason()

      /**
       * A payment is being processed
       */
      object ProcessingPayment : ProcessingReason()

      /**
       * The card here is nullable and may be absent while authorizing, unlike the non-null card in
       * Success.
       */
      data class Authorizing(
        val v2PaymentsCard: com.squareup.sdk.reader2.payment.Card?,
        val inputMethod: InputMethod,
        val cardPresenceRequired: Boolean
      ) : ProcessingReason()
    }
  }

  /**
   * Reports a card of the `shadow.com.squareup.Card` type, not the payment Card used elsewhere,
   * together with a flag for whether a postal code is required.
   */
  data class ManualEntryInProgress(
      val cancelHandler: () -> Unit,
      val resultHandler: (card: Card, postalCodeRequired: Boolean) -> Unit
  ) : PaymentEngineRendering()

  /**
   * Offers only a cancel handler; unlike RetryableError, it has no retry path.
   */
  data class FatalError(
    val reason: FatalErrorReason,
    val cancelHandler: () -> Unit
  ) : PaymentEngineRendering() {

    /**
     * A payment error that cannot be recovered from
     */
    sealed class FatalErrorReason {

      data class DeclinedByServer(val errorCode: String) : FatalErrorReason()

      /**
       * @param[terminatedReason] The reason for the payment cancellation
       */
      data class CanceledByReader(
        val terminatedReason: PaymentInteractionEvent.Result.PaymentTerminated.TerminatedReason
      ) : FatalErrorReason()

      data class PaymentAccountNotAuthorizedFailure(val errorCode: String) : FatalErrorReason()

      object ReaderRemoved : FatalErrorReason()
    }
  }

  /**
   * When retryHandler is not supplied it defaults to an empty lambda, so invoking retry then does
   * nothing.
   */
  data class RetryableError(
    val reason: RetryableErrorReason,
    val cancelHandler: () -> Unit,
    val retryHandler: () -> Unit = {}
  ) : PaymentEngineRendering() {
    /**
     * A payment error that will prompt for some retrying intervention
     * from the end user
     */
    sealed class RetryableErrorReason {
      /**
       * Each reason is a singleton object, so matching uses `is` or identity and carries no extra
       * data.
       */
      object FailedSwipe : RetryableErrorReason()
      object InsertionRequired : RetryableErrorReason()
      object RequestFallbackSwipeScheme : RetryableErrorReason()
      object RequestFallbackSwipeTechnical : RetryableErrorReason()
      object RequestReinsertion : RetryableErrorReason()
      object CardLeftInReaderRequestReinsertion : RetryableErrorReason()
      object RequestTapFromInsert : RetryableErrorReason()
      object CardRemovedBeforeAuth : RetryableErrorReason()
      object ContactlessOnlyOneCard : RetryableErrorReason()
      object ContactlessRequestInsertion : RetryableErrorReason()
      object ContactlessUnlockPhone : RetryableErrorReason()
      object ContactlessSeePhoneForInstructions : RetryableErrorReason()
      object ContactlessPresentCardAgain : RetryableErrorReason()
      object ContactlessPresentAnotherCard : RetryableErrorReason()
      object ContactlessLimitExceededTryAgain : RetryableErrorReason()
      object ContactlessLimitExceededInsert : RetryableErrorReason()

      object NetworkError : RetryableErrorReason()

      object ServerError : RetryableErrorReason()
    }
  }

  /**
   * The terminal success state, which always carries a non-null card.
   */
  data class Success(val v2PaymentsCard: com.squareup.sdk.reader2.payment.Card) : PaymentEngineRendering()

  /**
   * A singleton with no data or handlers.
   */
  object Canceled : PaymentEngineRendering()
}

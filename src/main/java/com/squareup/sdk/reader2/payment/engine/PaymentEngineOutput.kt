package com.squareup.sdk.reader2.payment.engine

import com.squareup.sdk.reader2.payment.Payment

/**
 * What the [PaymentEngine] reports: a [Result] ends the payment, an [Event] tells of its progress.
 */
sealed class PaymentEngineOutput {
  sealed class Result : PaymentEngineOutput() {
    /**
     * The payment was approved; [readerRequestsSignature] when the reader awaits the buyer's
     * signature.
     */
    data class Finished(
      val result: Payment,
      val readerRequestsSignature: Boolean = false
    ) : Result()

    data class Canceled(val reason: CanceledReason) : Result() {
      /** Why the payment ended without being approved. */
      sealed class CanceledReason {
        /** The app canceled it before a card was read. */
        object DeveloperCanceled : CanceledReason()

        /** The buyer or seller canceled it while the reader asked for the card again. */
        object UserCanceled : CanceledReason()

        /** Canceled from, or after the time, of a fatal error's screen. */
        object UserCanceledAfterFatalError : CanceledReason()

        /** Canceled from, or after the time, of a network error's screen instead of retrying. */
        object UserCanceledAfterRetryableNetworkError : CanceledReason()

        /** Canceled from the screen of the server's refusal of the request, with that error. */
        data class UserCanceledAfterInvalidParamsError(val error: String) : CanceledReason()

        /** Nobody presented a card in time. */
        object NoReaderInteractionTimeout : CanceledReason()

        /** A fatal error's screen timed out. */
        object FatalErrorNoInteractionTimeout : CanceledReason()

        /** A retryable error's screen timed out. */
        object NonFatalErrorNoInteractionTimeout : CanceledReason()

        /** The contactless reader timed out. */
        object NfcTimeout : CanceledReason()

        /** Nobody finished entering the card by hand in time. */
        object ManualCardEntryTimeout : CanceledReason()

        /** The PIN entry was canceled. */
        object PinEntryCanceled : CanceledReason()

        /** The choice of the card's application was canceled. */
        object ApplicationSelectionCanceled : CanceledReason()

        /** The choice of the card's account was canceled. */
        object AccountSelectionCanceled : CanceledReason()

        /** The application was paused (went to the background). */
        object ApplicationBackgrounded : CanceledReason()

        /** The application's process was downgraded in the background. */
        object ApplicationDidEnterBackground : CanceledReason()
      }
    }
  }

  sealed class Event : PaymentEngineOutput() {
    /** Something went very wrong and the payment has to be cancelled. */
    object FatalError : Event()

    /** The reader asks for the card again, or differently. */
    object RetryableReaderError : Event()

    /** The server could not be reached or answered with an error; the payment may be retried. */
    object RetryableNetworkError : Event()

    /** The card was read and the payment is being processed. */
    object Processing : Event()
  }
}

/*
 * Defines the failures that startPayment reports, each fixing a PaymentErrorCode plus the string
 * resources for its messages, and turns an engine's CanceledReason into one of them.
 * RealPaymentManager creates NotAuthorized and AlreadyInProgress itself, gets the rest from of,
 * and converts each one with toApiFailure before passing it to the app's callback.
 */
package com.squareup.sdk.reader2.payment

import com.squareup.sdk.reader.api.R
import com.squareup.sdk.reader2.payment.PaymentErrorCode.CANCELED
import com.squareup.sdk.reader2.payment.PaymentErrorCode.NO_NETWORK
import com.squareup.sdk.reader2.payment.PaymentErrorCode.PAYMENT_FAILED
import com.squareup.sdk.reader2.payment.PaymentErrorCode.TIMED_OUT
import com.squareup.sdk.reader2.payment.PaymentErrorCode.USAGE_ERROR
import com.squareup.sdk.reader2.payment.engine.PaymentEngineOutput.Result.Canceled.CanceledReason
import com.squareup.sdk.reader2.shared.ReaderSdkFailureResult
import com.squareup.util.Res

/**
 * The failures of [PaymentManager.startPayment]; a usage error's debug code is named after its
 * class, e.g. "payment_not_authorized".
 */
internal sealed class PaymentFailure(
  errorCode: PaymentErrorCode,
  errorMessageId: Int = -1,
  debugMessageId: Int
) : ReaderSdkFailureResult<PaymentErrorCode>(errorCode, errorMessageId, debugMessageId) {
  /**
   * Usage errors like this one pass only a debug message. Their errorMessageId stays at the
   * default of -1.
   */
  class NotAuthorized :
    PaymentFailure(USAGE_ERROR, debugMessageId = R.string.sqrsdk2_payment_not_authorized_debug)

  /**
   * Reported when startPayment is called while another payment is still running.
   */
  class AlreadyInProgress :
    PaymentFailure(USAGE_ERROR, debugMessageId = R.string.sqrsdk2_payment_in_progress_debug)

  /** The server refused the payment's parameters; [error] is its error. */
  class InvalidParameters(private val error: String) :
    PaymentFailure(USAGE_ERROR, debugMessageId = R.string.sqrsdk2_payment_invalid_parameters_debug) {
    /**
     * Overrides the default debug message so that the server's error text fills the phrase's
     * "error" placeholder.
     */
    override fun createDebugMessage(res: Res): String =
      res.phrase(R.string.sqrsdk2_payment_invalid_parameters_debug).put("error", error).format().toString()
  }

  /**
   * Uses the same subtitle as TimedOut; the two differ only in error code and debug message.
   */
  class Canceled : PaymentFailure(
      CANCELED, R.string.sqrsdk2_canceled_message_subtitle, R.string.sqrsdk2_payment_canceled_debug
  )

  /**
   * Reached both by timeouts and by the app going to the background, as of shows.
   */
  class TimedOut : PaymentFailure(
      TIMED_OUT, R.string.sqrsdk2_canceled_message_subtitle, R.string.sqrsdk2_payment_timed_out_debug
  )

  /**
   * The generic subtitle is used whatever the fatal error was.
   */
  class Failed : PaymentFailure(
      PAYMENT_FAILED, R.string.sqrsdk2_payment_failed_generic_subtitle,
      R.string.sqrsdk2_payment_failed_debug
  )

  /**
   * Reached when the buyer or seller cancels instead of retrying after a network error, or when
   * that error's screen times out.
   */
  class NoNetwork : PaymentFailure(
      NO_NETWORK, R.string.sqrsdk2_no_network_subtitle, R.string.sqrsdk2_payment_no_network_debug
  )

  /**
   * The when below covers every reason of the sealed class, so a new reason will not compile until
   * it is mapped here.
   */
  companion object {
    /** Why a payment that ended without approval failed, as the app is told. */
    fun of(reason: CanceledReason): PaymentFailure = when (reason) {
      // Every cancellation by a person, including canceling the PIN or the application or account
      // choice, becomes CANCELED.
      CanceledReason.DeveloperCanceled,
      CanceledReason.UserCanceled,
      CanceledReason.PinEntryCanceled,
      CanceledReason.ApplicationSelectionCanceled,
      CanceledReason.AccountSelectionCanceled -> Canceled()
      // For example, NfcTimeout maps to TimedOut and so reaches the app with the TIMED_OUT code.
      CanceledReason.NoReaderInteractionTimeout,
      CanceledReason.NfcTimeout,
      CanceledReason.ManualCardEntryTimeout,
      CanceledReason.ApplicationBackgrounded,
      CanceledReason.ApplicationDidEnterBackground -> TimedOut()
      // A cancel after a fatal error, or a timeout on that error's screen, becomes PAYMENT_FAILED.
      CanceledReason.UserCanceledAfterFatalError,
      CanceledReason.FatalErrorNoInteractionTimeout -> Failed()
      // A cancel after a retryable network error, or a timeout on a retryable error's screen,
      // becomes NO_NETWORK.
      CanceledReason.UserCanceledAfterRetryableNetworkError,
      CanceledReason.NonFatalErrorNoInteractionTimeout -> NoNetwork()
      is CanceledReason.UserCanceledAfterInvalidParamsError -> InvalidParameters(reason.error)
    }
  }
}

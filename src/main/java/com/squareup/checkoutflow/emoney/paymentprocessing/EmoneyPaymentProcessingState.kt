package com.squareup.checkoutflow.emoney.paymentprocessing

import com.squareup.checkoutflow.emoney.EmoneyErrorMessage
import com.squareup.dipper.events.TmnEvent.OnTmnDisplayRequestEvent
import com.squareup.protos.client.bills.AddTendersResponse
import com.squareup.protos.common.Money
import com.squareup.receiving.SuccessOrFailure
import com.squareup.tmn.Action

/** Where an e-money payment stands, from waiting for the reader to its end. */
sealed class EmoneyPaymentProcessingState {
  /** Before the tap; [showingCancelDialog] while the seller is asked whether to cancel. */
  data class PaymentIdle(
    val idleType: EmoneyIdleType,
    val showingCancelDialog: Boolean = false
  ) : EmoneyPaymentProcessingState() {
    sealed class EmoneyIdleType {
      object ReaderNotReady : EmoneyIdleType()

      object ReaderDisconnected : EmoneyIdleType()

      object WaitingForTap : EmoneyIdleType()
    }
  }

  /** The reader asks for the card again; [authResponse] once the server has answered. */
  data class WaitingForRetap(
    val authResponse: SuccessOrFailure<AddTendersResponse>?,
    val errorMessage: EmoneyErrorMessage
  ) : EmoneyPaymentProcessingState()

  object CancelRequested : EmoneyPaymentProcessingState()

  /** After the tap: the reader and the server each have to succeed. */
  sealed class ProcessingPayment : EmoneyPaymentProcessingState() {
    data class NoAuthOrReaderResponse(
      val tmnDisplayRequest: OnTmnDisplayRequestEvent?
    ) : ProcessingPayment()

    data class SuccessfulAuthResponseOnly(
      val authResponse: SuccessOrFailure<AddTendersResponse>,
      val tmnDisplayRequest: OnTmnDisplayRequestEvent?
    ) : ProcessingPayment()

    data class SuccessfulReaderResponseOnly(
      val balance: Money?,
      val fromMiryo: Boolean = false
    ) : ProcessingPayment()

    data class ReceivedRetryableErrorMessage(
      val errorMessage: EmoneyErrorMessage,
      val balance: Money?
    ) : ProcessingPayment()
  }

  data class PaymentComplete(
    val balance: Money?,
    val fromMiryo: Boolean = false
  ) : EmoneyPaymentProcessingState()

  data class PaymentError(
    val errorType: EmoneyErrorType,
    val errorMessage: EmoneyErrorMessage,
    val balance: Money?,
    val showingCancelDialog: Boolean = false
  ) : EmoneyPaymentProcessingState() {
    sealed class EmoneyErrorType {
      /** A new tap may succeed. */
      object RetryablePaymentError : EmoneyErrorType()

      /** The card was charged; only the server's authorization is to be tried again. */
      object AuthOnlyRetryablePaymentError : EmoneyErrorType()

      object FatalPaymentError : EmoneyErrorType()
    }
  }

  /**
   * The card may have been charged without the server knowing; [balance] is the card's before
   * the payment, [tmnWorkflowInputAction] what the TMN workflow is told to do.
   */
  data class InMiryo(
    val balance: Money,
    val hasValidReaderConnected: Boolean,
    val shouldShowUnresolved: Boolean,
    val tmnWorkflowInputAction: Action
  ) : EmoneyPaymentProcessingState()
}

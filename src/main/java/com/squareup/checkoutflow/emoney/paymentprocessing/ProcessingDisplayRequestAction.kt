/*
 * Maps display requests that arrive while the payment is processing, before any auth response, to
 * the next state, then returns the workflow's performEnterState action for it. There is no auth
 * response to carry, so retap states get null and in-progress messages become
 * NoAuthOrReaderResponse. Error branches call the input's processor to drop the tender, or to drop
 * and reset it for a retryable error.
 */
package com.squareup.checkoutflow.emoney.paymentprocessing

import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_CANCEL
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_COMPLETE_NORMAL_SETTLE
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_DIFFERENT_CARD
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_ONLINE_PROCESSING
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_PROCESSING_TRANSACTION
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_RETAP_WAITING
import com.squareup.checkoutflow.emoney.EmoneyErrorMessage.GenericMessage
import com.squareup.checkoutflow.emoney.EmoneyErrorMessage.ReaderMessage.DifferentCard
import com.squareup.checkoutflow.emoney.EmoneyErrorMessage.ReaderMessage.RetapWaiting
import com.squareup.checkoutflow.emoney.money
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.CancelRequested
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.PaymentError
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.PaymentError.EmoneyErrorType.FatalPaymentError
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.ProcessingPayment.NoAuthOrReaderResponse
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.ProcessingPayment.ReceivedRetryableErrorMessage
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.ProcessingPayment.SuccessfulReaderResponseOnly
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.WaitingForRetap
import com.squareup.checkoutflow.emoney.readerMessage
import com.squareup.dipper.events.TmnEvent.OnTmnDisplayRequestEvent
import com.squareup.workflow.WorkflowAction

/**
 * Determine what state to go to while processing, given a TmnEvent.OnTmnDisplayRequestEvent,
 * before any auth response has been received
 */
internal class ProcessingDisplayRequestAction(
  private val input: EmoneyPaymentProcessingInput,
  private val workflow: RealEmoneyPaymentProcessingWorkflow
) : (OnTmnDisplayRequestEvent) -> WorkflowAction<EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult> {
  override fun invoke(
    result: OnTmnDisplayRequestEvent
  ): WorkflowAction<EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult> {
    val newState = when {
      result.displayRequest == TMN_MSG_CANCEL -> CancelRequested

      result.displayRequest == TMN_MSG_RETAP_WAITING ->
        WaitingForRetap(null, RetapWaiting)

      // Treat this status as processing
      result.displayRequest == TMN_MSG_PROCESSING_TRANSACTION ||
          result.displayRequest == TMN_MSG_ONLINE_PROCESSING -> NoAuthOrReaderResponse(result)

      // A normal settle here means the reader reported success before any auth response, so the
      // state records a reader-only success with the balance in the charge's currency. No
      // processor call is made, unlike the post-auth path, where a failed auth triggers
      // authorizeTender.
      result.displayRequest == TMN_MSG_COMPLETE_NORMAL_SETTLE ->
        SuccessfulReaderResponseOnly(
            result.balance.money(input.money.currency_code)
        )

      result.displayRequest == TMN_MSG_DIFFERENT_CARD -> WaitingForRetap(
          null,
          DifferentCard()
      )

      // This test runs only when none of the explicit messages above match. On a retryable error
      // the tender is dropped and reset for the original amount, and the reader message and state
      // share one converted balance.
      workflow.isTMNDisplayMessageRetryableError(result.displayRequest) -> {
        val money = result.balance.money(input.money.currency_code)
        input.processor.dropAndResetTender(input.money)
        ReceivedRetryableErrorMessage(
            result.displayRequest.readerMessage(input.brand, money),
            money
        )
      }
      else -> {
        // Any other message is fatal: the tender is dropped and a generic error carries the
        // balance.
        input.processor.dropTender()
        PaymentError(
            FatalPaymentError, GenericMessage,
            result.balance.money(input.money.currency_code)
        )
      }
    }
    return workflow.performEnterState(newState, result.displayRequest)
  }
}

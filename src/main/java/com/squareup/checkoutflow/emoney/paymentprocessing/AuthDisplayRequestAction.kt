/*
 * Maps each display request the reader sends after the auth response has arrived to the next
 * payment-processing state, keeping that stored auth response in the states that carry one. The
 * invoke method picks the state in a first-match when chain and may call the input's processor to
 * authorize, drop, or drop and reset the tender. It then hands the state and the display request
 * to the workflow's performEnterState and returns that action.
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
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.PaymentComplete
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.PaymentError
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.PaymentError.EmoneyErrorType.FatalPaymentError
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.ProcessingPayment.ReceivedRetryableErrorMessage
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.ProcessingPayment.SuccessfulAuthResponseOnly
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.ProcessingPayment.SuccessfulReaderResponseOnly
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.WaitingForRetap
import com.squareup.checkoutflow.emoney.readerMessage
import com.squareup.dipper.events.TmnEvent.OnTmnDisplayRequestEvent
import com.squareup.protos.client.bills.AddTendersResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.workflow.WorkflowAction

/**
 * Determine what state to go to while processing, given a TmnEvent.OnTmnDisplayRequestEvent,
 * once the auth response has been received
 */
internal class AuthDisplayRequestAction(
  private val authResponse: SuccessOrFailure<AddTendersResponse>,
  private val input: EmoneyPaymentProcessingInput,
  private val workflow: RealEmoneyPaymentProcessingWorkflow
) : (OnTmnDisplayRequestEvent) -> WorkflowAction<EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult> {
  override fun invoke(
    result: OnTmnDisplayRequestEvent
  ): WorkflowAction<EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult> {
    // Branch order matters: the explicit message checks run before the workflow's retryable test,
    // so a message listed above never reaches the retryable or fatal branches, and anything
    // unmatched falls to the fatal else.
    val newState = when {
      result.displayRequest == TMN_MSG_CANCEL -> CancelRequested

      result.displayRequest == TMN_MSG_RETAP_WAITING ->
        WaitingForRetap(authResponse, RetapWaiting)

      // Treat this status as processing
      result.displayRequest == TMN_MSG_PROCESSING_TRANSACTION ||
          result.displayRequest == TMN_MSG_ONLINE_PROCESSING ->
        SuccessfulAuthResponseOnly(
            authResponse, result
        )

      // Settlement depends on the earlier auth. A successful auth completes the payment with the
      // card's balance, while a failed auth asks the processor to authorize the tender and records
      // a reader-only success. The when must be exhaustive, so these two branches cover every
      // SuccessOrFailure. The balance is tagged with the charge's currency code, so a JPY charge
      // yields a JPY balance.
      result.displayRequest == TMN_MSG_COMPLETE_NORMAL_SETTLE -> when (authResponse) {
        is HandleSuccess -> PaymentComplete(
            result.balance.money(input.money.currency_code)
        )
        is ShowFailure -> {
          input.processor.authorizeTender()
          SuccessfulReaderResponseOnly(
              result.balance.money(input.money.currency_code)
          )
        }
      }

      result.displayRequest == TMN_MSG_DIFFERENT_CARD ->
        WaitingForRetap(authResponse, DifferentCard())

      // For a retryable reader error the tender is dropped and reset for the original amount
      // before entering the retryable state. That state carries a reader message built from the
      // input's brand and the balance, plus the balance itself.
      workflow.isTMNDisplayMessageRetryableError(result.displayRequest) -> {
        input.processor.dropAndResetTender(input.money)
        ReceivedRetryableErrorMessage(
            result.displayRequest.readerMessage(
                input.brand, result.balance.money(input.money.currency_code)
            ),
            result.balance.money(input.money.currency_code)
        )
      }
      else -> {
        // Any other message is fatal: the tender is dropped and a generic error is shown with the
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

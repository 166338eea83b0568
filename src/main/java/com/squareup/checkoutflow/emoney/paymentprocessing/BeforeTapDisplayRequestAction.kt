/*
 * Maps the reader's display requests received before a card is tapped to the next state, then
 * returns the workflow's performEnterState action for that state and message. Unlike the
 * processing actions, it makes no calls on the input's processor in any branch and needs no auth
 * response.
 */
package com.squareup.checkoutflow.emoney.paymentprocessing

import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_CANCEL
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_WAITING
import com.squareup.checkoutflow.emoney.EmoneyErrorMessage.GenericMessage
import com.squareup.checkoutflow.emoney.money
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.CancelRequested
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.PaymentError
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.PaymentError.EmoneyErrorType.FatalPaymentError
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.PaymentIdle
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.PaymentIdle.EmoneyIdleType.WaitingForTap
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.ProcessingPayment.ReceivedRetryableErrorMessage
import com.squareup.checkoutflow.emoney.readerMessage
import com.squareup.dipper.events.TmnEvent.OnTmnDisplayRequestEvent
import com.squareup.workflow.WorkflowAction

/** Map tap response from dipper to next workflow state */
private class BeforeTapDisplayRequestAction(
  private val showingCancelDialog: Boolean,
  private val workflow: RealEmoneyPaymentProcessingWorkflow,
  private val input: EmoneyPaymentProcessingInput
) : (OnTmnDisplayRequestEvent) -> WorkflowAction<EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult> {
  override fun invoke(
    result: OnTmnDisplayRequestEvent
  ): WorkflowAction<EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult> {
    // First match wins: cancel and waiting are checked before the retryable test, and anything
    // left becomes a fatal error with a generic message and the balance.
    val newState = when {
      result.displayRequest == TMN_MSG_CANCEL -> CancelRequested
      // Waiting keeps the payment idle and passes showingCancelDialog through unchanged, so the
      // idle state keeps the dialog flag this action was built with.
      result.displayRequest == TMN_MSG_WAITING ->
        PaymentIdle(WaitingForTap, showingCancelDialog)
      // The balance is converted once, using the charge's currency code, and shared by the reader
      // message and the state.
      workflow.isTMNDisplayMessageRetryableError(result.displayRequest) -> {
        val money = result.balance.money(input.money.currency_code)
        ReceivedRetryableErrorMessage(
            result.displayRequest.readerMessage(input.brand, money),
            money
        )
      }
      else -> PaymentError(
          FatalPaymentError, GenericMessage,
          result.balance.money(input.money.currency_code)
      )
    }

    return workflow.performEnterState(newState, result.displayRequest)
  }
}

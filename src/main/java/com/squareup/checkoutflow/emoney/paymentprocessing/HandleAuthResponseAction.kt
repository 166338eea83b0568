/*
 * Turns the server's auth result into the next state and returns the workflow's performEnterState
 * action, passing the auth result along with the state. Which state to build for a usable result
 * is left to the supplied stateFactory, so the same action serves any caller that provides one.
 */
package com.squareup.checkoutflow.emoney.paymentprocessing

import com.squareup.checkoutflow.emoney.EmoneyErrorMessage.ServerMessage
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.PaymentError
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.PaymentError.EmoneyErrorType.FatalPaymentError
import com.squareup.protos.client.bills.AddTendersResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.workflow.WorkflowAction

/**
 * Get the new state based on the authResponse.  If evidence of a dangling miryo exists, treat
 * failure as retryable
 */
private class HandleAuthResponseAction(
  private val stateFactory: (SuccessOrFailure<AddTendersResponse>) -> EmoneyPaymentProcessingState,
  private val workflow: RealEmoneyPaymentProcessingWorkflow
) : (SuccessOrFailure<AddTendersResponse>) -> WorkflowAction<EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult> {
  override fun invoke(
    authResult: SuccessOrFailure<AddTendersResponse>
  ): WorkflowAction<EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult> {
    val newState = when (authResult) {
      is HandleSuccess -> stateFactory(authResult)
      is ShowFailure -> {
        // A failure still goes through stateFactory when it is retryable, or failing that, when
        // the workflow reports a dangling miryo. Only otherwise does it become a fatal error with
        // the server's failure message and no balance.
        when {
          authResult.retryable -> stateFactory(authResult)
          workflow.danglingMiryo.hasDanglingMiryo() ->
            stateFactory(authResult)
          else -> PaymentError(
              FatalPaymentError,
              ServerMessage(workflow.getAuthFailureMessage(authResult)),
              null
          )
        }
      }
    }
    return workflow.performEnterState(newState, authResult)
  }
}

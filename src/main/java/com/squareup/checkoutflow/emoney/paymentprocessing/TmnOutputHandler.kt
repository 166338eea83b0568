/*
 * Maps each output of the TMN workflow to the action this payment processing workflow takes next.
 * Failure outputs drop and reset the tender for the input money at once, then return an action
 * that enters a retryable error state, a reader-disconnected idle state, or an InMiryo state.
 * Completion clears the stored miryo record and returns the completion action passed in at
 * construction, while a card write start stores that record. The when has no else branch, so it
 * compiles only while these cases cover every TmnOutput subtype.
 */
package com.squareup.checkoutflow.emoney.paymentprocessing

import com.squareup.checkoutflow.emoney.EmoneyErrorMessage.GenericNetworkErrorMessage
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.InMiryo
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.PaymentError
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.PaymentError.EmoneyErrorType.RetryablePaymentError
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.PaymentIdle
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.PaymentIdle.EmoneyIdleType.ReaderDisconnected
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingState.PaymentIdle.EmoneyIdleType.ReaderNotReady
import com.squareup.money.MoneyBuilder
import com.squareup.tmn.Action.NoOp
import com.squareup.tmn.TmnOutput
import com.squareup.tmn.TmnOutput.CardReaderConnectionChanged
import com.squareup.tmn.TmnOutput.CardWriteStarted
import com.squareup.tmn.TmnOutput.Completed
import com.squareup.tmn.TmnOutput.Failed.ActiveCardReaderDisconnected
import com.squareup.tmn.TmnOutput.Failed.NetworkError
import com.squareup.tmn.TmnOutput.MiryoOutput.ActiveCardReaderDisconnectedInMiryo
import com.squareup.tmn.TmnOutput.MiryoOutput.NetworkErrorInMiryo
import com.squareup.tmn.TmnOutput.MiryoOutput.TmnErrorInMiryo
import com.squareup.workflow.WorkflowAction

/** TmnOutput Handler */
private class TmnOutputHandler(
  private val input: EmoneyPaymentProcessingInput,
  private val workflow: RealEmoneyPaymentProcessingWorkflow,
  private val state: EmoneyPaymentProcessingState,
  private val onCompletedResult: WorkflowAction<EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult>
) : (TmnOutput) -> WorkflowAction<EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult> {
  /**
   * Only the tender resets and the miryo record calls run during invoke; state changes happen
   * later, when the returned action is applied.
   */
  override fun invoke(
    tmnOutput: TmnOutput
  ): WorkflowAction<EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult> = when (tmnOutput) {
    is NetworkError -> {
      // The error keeps the balance the workflow derives from the current state, and
      // RetryClickHandler later reads that balance back out of the PaymentError.
      input.processor.dropAndResetTender(input.money)
      workflow.performEnterState(
          PaymentError(
              RetryablePaymentError,
              GenericNetworkErrorMessage,
              workflow.getBalanceFromState(state)
          ),
          "TMN Workflow Network Error"
      )
    }
    is ActiveCardReaderDisconnected -> {
      // A reader loss outside miryo drops the tender and returns to idle. From a PaymentError, for
      // example, the as? cast gives null, null == true is false, and no dialog is shown.
      input.processor.dropAndResetTender(input.money)
      workflow.performEnterState(
          // Keep the cancel dialog only if it is already showing while idle.
          PaymentIdle(
              ReaderDisconnected,
              showingCancelDialog = (state as? PaymentIdle)?.showingCancelDialog == true
          ),
          "Reader Disconnected"
      )
    }
    is Completed -> {
      // Clears the record written at CardWriteStarted before the completion action is returned;
      // this path does not reset the tender.
      workflow.danglingMiryo.clearLastMiryo()
      onCompletedResult
    }
    is ActiveCardReaderDisconnectedInMiryo -> {
      // Unlike the other two miryo branches, reader availability is taken from the output rather
      // than fixed to true. The balance is the output's raw amount paired with the currency code
      // of the input money.
      input.processor.dropAndResetTender(input.money)
      workflow.performEnterState(
          InMiryo(
              balance = MoneyBuilder.of(
                  tmnOutput.balance,
                  input.money.currency_code
              ),
              hasValidReaderConnected = tmnOutput.hasAvailableCardReader,
              shouldShowUnresolved = true,
              tmnWorkflowInputAction = NoOp
          ),
          "Miryo Reader Disconnected"
      )
    }
    is NetworkErrorInMiryo -> {
      // Here hasValidReaderConnected is fixed to true, and each of the three miryo branches sets
      // shouldShowUnresolved and a NoOp TMN input action.
      input.processor.dropAndResetTender(input.money)
      workflow.performEnterState(
          InMiryo(
              balance = MoneyBuilder.of(
                  tmnOutput.balance,
                  input.money.currency_code
              ),
              hasValidReaderConnected = true,
              shouldShowUnresolved = true,
              tmnWorkflowInputAction = NoOp
          ),
          "Miryo Network Error"
      )
    }
    is TmnErrorInMiryo -> {
      // This branch enters the same InMiryo state as the network-error branch; only the logged
      // reason differs.
      input.processor.dropAndResetTender(input.money)
      // Show cancel dialog mid-miryo.
      workflow.performEnterState(
          InMiryo(
              balance = MoneyBuilder.of(tmnOutput.balance, input.money.currency_code),
              hasValidReaderConnected = true,
              shouldShowUnresolved = true,
              tmnWorkflowInputAction = NoOp
          ),
          "Miryo TMN Error"
      )
    }
    is CardReaderConnectionChanged ->
      if (tmnOutput.hasAvailableCardReader &&
          state is PaymentIdle &&
          state.idleType is ReaderDisconnected
      ) {
        // The reader has reconnected.
        workflow.performEnterState(
            PaymentIdle(ReaderNotReady, state.showingCancelDialog),
            "Reader Reconnected"
        )
      } else {
        // Any other connection change is ignored, including a reader becoming available while the
        // state is not a disconnected idle; for example, in PaymentError a reconnect leaves the
        // error state as it is.
        WorkflowAction.noAction()
      }
    // Card write starts, write pending miryo.
    is CardWriteStarted -> {
      // Stores the write's connection and transaction ids as the last miryo, and the Completed
      // branch of this handler is where that record is cleared.
      workflow.danglingMiryo.writeLastMiryo(tmnOutput.connectionId, tmnOutput.transactionId)
      WorkflowAction.noAction()
    }
  }
}

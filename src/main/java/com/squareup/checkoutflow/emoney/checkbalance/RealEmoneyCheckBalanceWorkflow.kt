/*
 * Runs an e-money card balance check as a workflow state machine that starts in ReaderNotReady.
 * Each render turns the current state into a payment-processing screen, listens for reader display
 * requests and renders the card-reader starter child workflow for a CheckBalance transaction.
 * Display requests move the state through waiting, processing, retap, complete and error. Child
 * outputs change the state only on a network failure or a reader disconnect. The child receives
 * StartPayment only while the state is ReaderNotReady, so every retry goes back through that
 * state.
 */
package com.squareup.checkoutflow.emoney.checkbalance

import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_COMPLETE_NORMAL_CHECK_BAL
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_ONLINE_PROCESSING
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_PROCESSING_TRANSACTION
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_RETAP_WAITING
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_WAITING
import com.squareup.checkoutflow.emoney.EmoneyBrandUtil
import com.squareup.checkoutflow.emoney.EmoneyErrorMessage
import com.squareup.checkoutflow.emoney.checkbalance.EmoneyCheckBalanceState.CheckBalanceComplete
import com.squareup.checkoutflow.emoney.checkbalance.EmoneyCheckBalanceState.CheckBalanceError
import com.squareup.checkoutflow.emoney.checkbalance.EmoneyCheckBalanceState.CheckingBalance
import com.squareup.checkoutflow.emoney.checkbalance.EmoneyCheckBalanceState.ReaderDisconnected
import com.squareup.checkoutflow.emoney.checkbalance.EmoneyCheckBalanceState.ReaderNotReady
import com.squareup.checkoutflow.emoney.checkbalance.EmoneyCheckBalanceState.WaitingForRetap
import com.squareup.checkoutflow.emoney.checkbalance.EmoneyCheckBalanceState.WaitingForTap
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.BalanceComplete
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.Processing
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.ReaderNotConnected
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.ReadyForTap
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.Retap
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.RetryableError
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.StartingReader
import com.squareup.checkoutflow.emoney.money
import com.squareup.checkoutflow.emoney.readerMessage
import com.squareup.dipper.events.TmnEvent
import com.squareup.tmn.Action
import com.squareup.tmn.Action.NoOp
import com.squareup.tmn.Action.StartPayment
import com.squareup.tmn.TmnInput
import com.squareup.tmn.TmnObservablesHelper
import com.squareup.tmn.TmnOutput
import com.squareup.tmn.TmnStarterWorkflow
import com.squareup.tmn.TmnTransactionType
import com.squareup.workflow.RenderContext
import com.squareup.workflow.Snapshot
import com.squareup.workflow.StatefulWorkflow
import com.squareup.workflow.Worker
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.action
import com.squareup.workflow.asWorker
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import io.reactivex.BackpressureStrategy
import javax.inject.Inject
import kotlinx.coroutines.reactive.asFlow

internal class RealEmoneyCheckBalanceWorkflow @Inject constructor(
  private val tmnWorkflow: TmnStarterWorkflow,
  tmnObservablesHelper: TmnObservablesHelper
) : StatefulWorkflow<EmoneyCheckBalanceProps, EmoneyCheckBalanceState, EmoneyCheckBalanceOutput, Screen<*, *>>(), EmoneyCheckBalanceWorkflow {

  /**
   * The observable becomes a buffered Flowable and then a Flow, so display events that arrive
   * faster than the workflow handles them are queued instead of dropped. The worker is built once
   * per workflow instance and is handed to every render.
   */
  private val displayRequestWorker: Worker<TmnEvent.OnTmnDisplayRequestEvent> =
    tmnObservablesHelper.displayRequestObservable.toFlowable(BackpressureStrategy.BUFFER).asFlow().asWorker()

  override fun initialState(
    props: EmoneyCheckBalanceProps,
    snapshot: Snapshot?
  ): EmoneyCheckBalanceState {
    // The snapshot is ignored, so the workflow always starts by asking the reader to begin a
    // payment.
    return ReaderNotReady
  }

  override fun snapshotState(state: EmoneyCheckBalanceState): Snapshot {
    // No state is saved. Because initialState also ignores the snapshot, a restored workflow
    // starts again at ReaderNotReady.
    return Snapshot.EMPTY
  }

  override fun render(
    props: EmoneyCheckBalanceProps,
    state: EmoneyCheckBalanceState,
    context: RenderContext<EmoneyCheckBalanceState, EmoneyCheckBalanceOutput>
  ): Screen<*, *> {

    // Only ReaderNotReady sends StartPayment; every other state sends NoOp. The retry callback on
    // CheckBalanceError sets ReaderNotReady, so the next render starts a new payment.
    val action = when (state) {
      is ReaderNotReady -> StartPayment
      else -> NoOp
    }

    // The when covers every state. Retap and both Processing screens get no back-press handler, so
    // the check cannot be cancelled while the reader is busy.
    val screenState = when (state) {
      is ReaderNotReady -> StartingReader(
        onBackPressed = { context.actionSink.send(setOutputCanceled()) },
      )
      is ReaderDisconnected -> ReaderNotConnected(
        onBackPressed = { context.actionSink.send(setOutputCanceled()) },
      )
      is WaitingForTap -> ReadyForTap(
        onBackPressed = { context.actionSink.send(setOutputCanceled()) },
        checkingBalance = true
      )
      is WaitingForRetap -> Retap(state.errorMessage)
      is CheckingBalance.NoAuthOrReaderResponse -> Processing.CheckingBalance
      is CheckingBalance.ReceivedRetryableErrorMessage -> Processing.ReceivingError
      is CheckBalanceComplete -> BalanceComplete(
        balance = state.balance,
        onBackPressed = { context.actionSink.send(setOutputComplete()) }
      )
      is CheckBalanceError -> RetryableError(
        null,
        state.errorMessage,
        { context.actionSink.send(enterReaderNotReady()) },
        { context.actionSink.send(setOutputCanceled()) }
      )
    }
    // The brand from props picks the branding, and the transaction type fixes the screen to
    // balance-check mode.
    val screen = EmoneyPaymentProcessingScreen(
      screenState, EmoneyPaymentProcessingScreen.TransactionType.CheckBalance, props.brand
    ).asLegacyScreen()

    // Both the worker and the child are registered on every render. The runtime keeps them running
    // only while they keep being rendered, so leaving out either call would stop its events.
    handleDisplayRequest(context, props)
    renderTmnWorkflow(context, props, tmnWorkflowAction = action)
    return screen
  }

  /**
   * This is used as the retry callback on the error screen.
   */
  internal fun enterReaderNotReady(): WorkflowAction<EmoneyCheckBalanceState, EmoneyCheckBalanceOutput> {
    return action {
      nextState = ReaderNotReady
    }
  }

  /**
   * This emits Cancel to the parent and leaves the state unchanged.
   */
  internal fun setOutputCanceled(): WorkflowAction<EmoneyCheckBalanceState, EmoneyCheckBalanceOutput> {
    return action {
      setOutput(EmoneyCheckBalanceOutput.Cancel)
    }
  }

  /**
   * This emits Complete when the balance screen is dismissed, and it also leaves the state
   * unchanged.
   */
  internal fun setOutputComplete(): WorkflowAction<EmoneyCheckBalanceState, EmoneyCheckBalanceOutput> {
    return action {
      setOutput(EmoneyCheckBalanceOutput.Complete)
    }
  }

  /**
   * Every network failure from the child maps to the same generic message, whatever its details.
   */
  private fun enterCheckBalanceError() = action {
    nextState = CheckBalanceError(EmoneyErrorMessage.GenericNetworkErrorMessage)
  }

  private fun enterReaderDisconnected() = action {
    nextState = ReaderDisconnected
  }

  private fun handleDisplayRequest(
    context: RenderContext<EmoneyCheckBalanceState, EmoneyCheckBalanceOutput>,
    input: EmoneyCheckBalanceProps
  ) {
    context.runningWorker(displayRequestWorker) {
      // Each display request replaces the state directly. For example, TMN_MSG_ONLINE_PROCESSING
      // produces NoAuthOrReaderResponse carrying the event, and any unlisted message becomes
      // CheckBalanceError.
      val newState: EmoneyCheckBalanceState = when (it.displayRequest) {
        TMN_MSG_WAITING -> WaitingForTap
        TMN_MSG_PROCESSING_TRANSACTION -> CheckingBalance.NoAuthOrReaderResponse(it)
        TMN_MSG_ONLINE_PROCESSING -> CheckingBalance.NoAuthOrReaderResponse(it)
        TMN_MSG_RETAP_WAITING -> WaitingForRetap(EmoneyErrorMessage.ReaderMessage.RetapWaiting)

        TMN_MSG_COMPLETE_NORMAL_CHECK_BAL -> {
          // If the balance cannot be converted to money in the props currency, error() throws an
          // IllegalStateException instead of moving to CheckBalanceError.
          val balance = it.balance.money(input.currencyCode)
              ?: error("Invalid balance value received for card")
          CheckBalanceComplete(balance)
        }

        else -> CheckBalanceError(
            it.displayRequest.readerMessage(input.brand, it.balance.money(input.currencyCode))
        )
      }
      // The new state is applied whatever the current state is, so a late event can overwrite
      // CheckBalanceComplete.
      action {
        nextState = newState
      }
    }
  }

  private fun renderTmnWorkflow(
    context: RenderContext<EmoneyCheckBalanceState, EmoneyCheckBalanceOutput>,
    input: EmoneyCheckBalanceProps,
    tmnWorkflowAction: Action
  ) {
    // The child is always asked for a CheckBalance transaction with amountAuthorized set to 0. Its
    // action field is the only input that changes between renders.
    context.renderChild(tmnWorkflow,
        TmnInput(
            tmnTransactionType = TmnTransactionType.CheckBalance,
            brandId = EmoneyBrandUtil.getTmnBrandId(input.brand),
            amountAuthorized = 0,
            action = tmnWorkflowAction
        )
    ) { tmnOutput ->
      when (tmnOutput) {
        is TmnOutput.Completed -> {
          // Completion causes no state change here, because the result already arrives through the
          // display-request worker.
          WorkflowAction.noAction<EmoneyCheckBalanceState, EmoneyCheckBalanceOutput>()
        }
        is TmnOutput.CardReaderConnectionChanged -> {
          // Connection changes are ignored. Only a disconnect reported as a failure changes the
          // state.
          WorkflowAction.noAction<EmoneyCheckBalanceState, EmoneyCheckBalanceOutput>()
        }
        is TmnOutput.Failed.NetworkError -> {
          // This shows the retryable error screen with the generic network message.
          enterCheckBalanceError()
        }
        is TmnOutput.Failed.ActiveCardReaderDisconnected -> {
          // This moves to ReaderDisconnected, whose screen only offers cancel.
          enterReaderDisconnected()
        }
        else -> {
          // Any other output type from the child throws here instead of being mapped to a state.
          throw IllegalStateException("Unsupported result from peripheral layer")
        }
      }
    }
  }
}

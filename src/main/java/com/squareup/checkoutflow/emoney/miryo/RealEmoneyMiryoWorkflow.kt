/*
 * Runs the recovery step for an e-money payment whose outcome is unknown, turning reader display
 * messages into screens, state changes and outputs for the caller. initialState and onPropsChanged
 * choose between the Unresolved error screen and the checking states from the props, while render
 * shows each state as a payment-processing screen, for some states under a cancel dialog. Every
 * render also runs one worker that maps TMN display requests to actions, so reader messages move
 * the state no matter which screen is showing. Actions either set the next state, emit an output,
 * or both in one step, and the caller reacts to outputs such as StartMiryoOnReader and Restart.
 */
package com.squareup.checkoutflow.emoney.miryo

import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_MIRYO_RESULT_FAILURE
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_MIRYO_RESULT_SUCCESS
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_ONLINE_PROCESSING
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_PROCESSING_TRANSACTION
import com.squareup.cardreader.lcr.CrsTmnMessage.TMN_MSG_WAITING
import com.squareup.checkoutflow.emoney.EmoneyBrand
import com.squareup.checkoutflow.emoney.miryo.EmoneyMiryoState.CheckingBalance
import com.squareup.checkoutflow.emoney.miryo.EmoneyMiryoState.CheckingResult
import com.squareup.checkoutflow.emoney.miryo.EmoneyMiryoState.Unresolved
import com.squareup.checkoutflow.emoney.miryo.EmoneyMiryoState.WaitingForTap
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.MiryoError
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.MiryoError.MiryoInteractions
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.MiryoError.MiryoInteractions.HasAttemptedMiryo
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.MiryoError.MiryoInteractions.HasNotAttemptedMiryo
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.MiryoError.MiryoInteractions.NoValidReaderConnected
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.Processing
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState.ReadyForTap
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.dipper.events.TmnEvent
import com.squareup.money.MoneyBuilder
import com.squareup.tmn.TmnObservablesHelper
import com.squareup.workflow.RenderContext
import com.squareup.workflow.Snapshot
import com.squareup.workflow.StatefulWorkflow
import com.squareup.workflow.action
import com.squareup.workflow.asWorker
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.reactive.asFlow
import javax.inject.Inject

/**
 * The display-request worker is built once per instance, so each render passes the same worker and
 * the runtime keeps one subscription; BUFFER keeps every display request if the workflow consumes
 * them slower than the reader emits them.
 */
internal class RealEmoneyMiryoWorkflow @Inject constructor(
  tmnObservablesHelper: TmnObservablesHelper
) : StatefulWorkflow<EmoneyMiryoProps, EmoneyMiryoState, EmoneyMiryoOutput, Map<PosLayering, Screen<*, *>>>(),
  EmoneyMiryoWorkflow {

  /**
   * Worker for tmn display requests.
   */
  private val displayRequestWorker = tmnObservablesHelper
    .displayRequestObservable
    .toFlowable(BackpressureStrategy.BUFFER)
    .asFlow()
    .asWorker<TmnEvent.OnTmnDisplayRequestEvent>()

  /**
   * isFirstMiryo is true only here, so the HasNotAttemptedMiryo screen appears only until the
   * first retry, restart, disconnect or new unresolved request; the snapshot argument is ignored.
   */
  override fun initialState(
    props: EmoneyMiryoProps,
    snapshot: Snapshot?
  ): EmoneyMiryoState {
    return if (props.shouldShowUnresolved) {
      Unresolved(showDialog = false, isFirstMiryo = true)
    } else {
      CheckingResult
    }
  }

  /**
   * No state is saved, so a restored workflow restarts from initialState using only the props.
   */
  override fun snapshotState(state: EmoneyMiryoState): Snapshot = Snapshot.EMPTY

  override fun onPropsChanged(
    old: EmoneyMiryoProps,
    props: EmoneyMiryoProps,
    state: EmoneyMiryoState
  ): EmoneyMiryoState {
    // Order matters: an Unresolved state is kept as it is, including its dialog and first-attempt
    // flags, and the other branches react only to a change between old and new props. For example,
    // hasValidReaderConnected going from true to false enters Unresolved, while false staying
    // false keeps the current state.
    return when {
      // If already unresolved, keep state.
      state is Unresolved -> state
      // If reader has disconnected, unresolved,
      old.hasValidReaderConnected != props.hasValidReaderConnected &&
        !props.hasValidReaderConnected -> Unresolved(showDialog = false, isFirstMiryo = false)

      // If we want to show unresolved again.
      old.shouldShowUnresolved != props.shouldShowUnresolved &&
        props.shouldShowUnresolved -> Unresolved(showDialog = false, isFirstMiryo = false)
      // Otherwise keep state.
      else -> state
    }
  }

  override fun render(
    props: EmoneyMiryoProps,
    state: EmoneyMiryoState,
    context: RenderContext<EmoneyMiryoState, in EmoneyMiryoOutput>
  ): Map<PosLayering, Screen<*, *>> {
    val baseScreen = when (state) {
      is Unresolved -> {

        // A missing reader takes precedence over the first-attempt flag, so a disconnected reader
        // never offers retry, even before any attempt.
        val miryoInteraction: MiryoInteractions = when {
          !props.hasValidReaderConnected -> {
            // Back press opens the cancel dialog and keeps isFirstMiryo, so choosing Keep returns
            // to the same variant of the error screen.
            NoValidReaderConnected(
              onBackPressed = {
                context.actionSink.send(
                  enterUnresolvedState(
                    showDialog = true,
                    isFirstMiryo = state.isFirstMiryo
                  )
                )
              }
            )
          }
          // On the first attempt only retry is offered, with no back handler.
          state.isFirstMiryo -> {
            HasNotAttemptedMiryo(
              onRetry = {
                context.actionSink.send(
                  setOutputStartMiryoMoveToCheckingResult()
                )
              }
            )
          }
          else -> {
            HasAttemptedMiryo(
              onRetry = {
                context.actionSink.send(
                  setOutputStartMiryoMoveToCheckingResult()
                )
              },
              onBackPressed = {
                context.actionSink.send(
                  enterUnresolvedState(showDialog = true, isFirstMiryo = false)
                )
              }
            )
          }
        }

        // The error screen is the only one built with showingBalanceCheck set to false; the others
        // use the default of true.
        val baseScreen = getScreen(
          MiryoError(
            previousBalance = props.previousBalance,
            miryoInteractions = miryoInteraction
          ),
          props,
          showingBalanceCheck = false
        )

        // The dialog's Keep choice returns to the same Unresolved state with showDialog false,
        // which dismisses the dialog and leaves the error screen beneath it.
        if (state.showDialog) {
          context.createDialogStack(
            baseScreen,
            Unresolved(showDialog = false, isFirstMiryo = state.isFirstMiryo)
          )
        } else {
          baseScreen.toPosLayer(PosLayering.BODY)
        }
      }

      is WaitingForTap -> {
        // Back press redraws this state with the cancel dialog; Keep returns to
        // WaitingForTap(false).
        val tapStartedState = ReadyForTap(
          onBackPressed = { context.actionSink.send(enterWaitingForTap(showDialog = true)) },
          checkingBalance = true
        )

        val baseScreen = getScreen(tapStartedState, props)

        if (state.showDialog) {
          context.createDialogStack(
            baseScreen,
            cancelState = WaitingForTap(false)
          )
        } else {
          baseScreen.toPosLayer(PosLayering.BODY)
        }
      }
      // Both checking states render the same processing screen and only wait for the next display
      // request.
      CheckingResult,
      CheckingBalance -> {
        val processingState = Processing.CheckingBalance
        getScreen(processingState, props).toPosLayer(PosLayering.BODY)
      }
    }

    // The worker is handled in every state, so for example TMN_MSG_WAITING arriving while
    // Unresolved moves straight to WaitingForTap.
    context.runningWorker(displayRequestWorker) {
      when (it.displayRequest) {
        TMN_MSG_WAITING -> enterWaitingForTap(showDialog = false)
        TMN_MSG_PROCESSING_TRANSACTION,
        TMN_MSG_ONLINE_PROCESSING -> enterCheckingBalance()
        // Success and failure only emit an output and leave the state unchanged; the caller
        // decides what comes next.
        TMN_MSG_MIRYO_RESULT_SUCCESS ->
          setOutputMoneyMoved(tmnDisplayRequest = it)
        TMN_MSG_MIRYO_RESULT_FAILURE ->
          setOutputNoMoneyMoved(displayRequest = it)
        // TMN message unknown, send another start transaction event, and move to unresolved.
        else -> setOutputRestartEnterUnresolved()
      }
    }

    return baseScreen
  }

  /**
   * Always returns the user to the unresolved state, informing the caller by way of an
   * output that they need to restart the miryo transaction.
   */
  private fun setOutputRestartEnterUnresolved() = action {
    // isFirstMiryo is false here, so the error screen offers both retry and back through
    // HasAttemptedMiryo.
    nextState = Unresolved(showDialog = false, isFirstMiryo = false)
    setOutput(EmoneyMiryoOutput.Restart)
  }

  /**
   * Exit the workflow and inform the caller that NO money was moved between
   * the reader and the card.
   */
  private fun setOutputNoMoneyMoved(displayRequest: TmnEvent.OnTmnDisplayRequestEvent) = action {
    setOutput(EmoneyMiryoOutput.NoMoneyMoved(displayRequest))
  }

  /**
   * Exit the workflow and inform the caller that money was moved between
   * the tmn and the card.
   */
  private fun setOutputMoneyMoved(tmnDisplayRequest: TmnEvent.OnTmnDisplayRequestEvent) = action {
    setOutput(EmoneyMiryoOutput.MoneyMoved(tmnDisplayRequest))
  }

  /**
   * Enter [CheckingBalance].
   */
  private fun enterCheckingBalance() = action {
    nextState = CheckingBalance
  }

  /**
   * @param showDialog: If true, when cancel tapped [WaitingForTap] state will be entered.
   *                    If false, no dialog will be shown.
   */
  private fun enterWaitingForTap(showDialog: Boolean) = action {
    nextState = WaitingForTap(showDialog)
  }

  /**
   * Enters [CheckingResult] and outputs an event for the caller to start the Miryo transaction
   * on the reader.
   */
  private fun setOutputStartMiryoMoveToCheckingResult() = action {
    // The output and the move to CheckingResult happen in one action, so the processing screen is
    // showing while the caller starts the transaction on the reader.
    setOutput(EmoneyMiryoOutput.StartMiryoOnReader)
    nextState = CheckingResult
  }

  /**
   * Enter [Unresolved]. From there the Miryo transaction can be started again
   * through [setOutputStartMiryoMoveToCheckingResult].
   */
  private fun enterUnresolvedState(
    showDialog: Boolean,
    isFirstMiryo: Boolean
  ) = action {
    nextState = Unresolved(
        showDialog = showDialog,
        isFirstMiryo = isFirstMiryo
    )
  }

  /**
   * Enter the given cancel state, dismissing the dialog.
   */
  private fun enterCancelState(cancelState: EmoneyMiryoState) = action {
    nextState = cancelState
  }

  /**
   * Sent by the dialog's discard choice; it leaves the state unchanged and the caller handles the
   * cancellation.
   */
  private fun setOutputCancel() = action {
    setOutput(EmoneyMiryoOutput.Cancel)
  }

  /**
   * Return the card read screen.
   */
  private fun getScreen(
    state: ScreenState,
    input: EmoneyMiryoProps,
    showingBalanceCheck: Boolean = true
  ): Screen<*, *> {
    // The amount shown is always props.money; only the balance-check flag varies by caller.
    val transactionType = EmoneyPaymentProcessingScreen.TransactionType.Miryo(
        money = input.money,
        showingBalanceCheck = showingBalanceCheck
    )

    // The brand given to the screen is always Suica with a zero balance in the currency of
    // props.money, whatever card was tapped.
    val unknownEmoneyBrand = EmoneyBrand.Suica(balance = MoneyBuilder.of(0L, input.money.currency_code))

    val screen =
      EmoneyPaymentProcessingScreen(
          state = state,
          transactionType = transactionType,
          brand = unknownEmoneyBrand
      )

    return screen.asLegacyScreen()
  }

  /**
   * Discard emits Cancel, and Keep moves to cancelState; every caller passes a state with
   * showDialog false, so Keep always closes the dialog.
   */
  private fun RenderContext<EmoneyMiryoState, in EmoneyMiryoOutput>.createDialogStack(
    backdropScreen: Screen<*, *>,
    cancelState: EmoneyMiryoState
  ): Map<PosLayering, Screen<*, *>> {
    val screen =
      MiryoCancelScreen(onDiscard = { actionSink.send(setOutputCancel()) }, onKeep = { actionSink.send(enterCancelState(cancelState)) })
        .asLegacyScreen()
    // The backdrop screen stays visible under the dialog layer.
    return PosLayering.dialogStack(backdropScreen, dialog = screen)
  }
}

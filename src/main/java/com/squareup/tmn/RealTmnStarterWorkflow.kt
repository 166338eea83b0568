/*
 * Runs an e-money payment by rendering a child transaction workflow in every state and turning its
 * outputs into this workflow's TmnOutput. There are three states: idle, starting a payment, and
 * waiting to start a Miryo retry. Props changes pick the next state, and the child's results pick
 * the state after a payment finishes or fails. Each transition goes through enterStateAndLog,
 * which logs it and queues an analytics event. The queued events are sent only when the teardown
 * worker stops, while a second worker relays card-reader session changes as output throughout.
 */
package com.squareup.tmn

import com.squareup.cardreader.lcr.CrsTmnBrandId
import com.squareup.cardreader.lcr.CrsTmnBrandId.TMN_BRAND_ID_SUICA
import com.squareup.tmn.RealTmnStarterWorkflow.TmnState
import com.squareup.tmn.TmnOutput.CardReaderConnectionChanged
import com.squareup.tmn.TmnOutput.CardWriteStarted
import com.squareup.tmn.TmnOutput.Completed
import com.squareup.tmn.TmnOutput.MiryoOutput
import com.squareup.tmn.TmnTransactionOutput.AfterWriteNotify
import com.squareup.tmn.TmnTransactionOutput.TransactionFinished
import com.squareup.tmn.TmnTransactionOutput.TransactionFinished.Failed
import com.squareup.tmn.TmnTransactionOutput.TransactionFinished.Failed.CardReaderError
import com.squareup.tmn.TmnTransactionOutput.TransactionFinished.Failed.NetworkError
import com.squareup.tmn.TmnTransactionType.Miryo
import com.squareup.tmn.logging.TmnEvents.TmnEventValue
import com.squareup.tmn.logging.TmnEvents.TmnEventValue.SHOULD_ENTER_MIRYO
import com.squareup.tmn.logging.TmnEvents.TmnEventValue.SHOULD_NOT_ENTER_MIRYO
import com.squareup.tmn.logging.TmnEvents.TmnEventValue.TMN_TRANSACTION_CARD_WRITE_STARTED
import com.squareup.tmn.logging.TmnEvents.TmnEventValue.TMN_TRANSACTION_COMPLETED
import com.squareup.tmn.logging.TmnEvents.TmnStateTransitionEvent
import com.squareup.workflow.LifecycleWorker
import com.squareup.workflow.RenderContext
import com.squareup.workflow.Snapshot
import com.squareup.workflow.StatefulWorkflow
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Companion.emitOutput
import com.squareup.workflow.WorkflowAction.Companion.enterState
import com.squareup.workflow.WorkflowAction.Companion.noAction
import com.squareup.workflow.asWorker
import com.squareup.workflow.runningWorker
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.reactive.asFlow
import shadow.timber.log.Timber
import javax.inject.Inject

class RealTmnStarterWorkflow @Inject constructor(
  private val tmnTransactionWorkflow: TmnTransactionWorkflow,
  private val cardReaderHelper: CardReaderHelper,
  private val analytics: EmoneyAnalyticsLogger
) : StatefulWorkflow<TmnInput, TmnState, TmnOutput, Unit>(), TmnStarterWorkflow {

  /**
   * LifecycleWorker calls onStopped once the worker is no longer run, which is when this workflow
   * leaves the tree, so the events queued by enterStateAndLog are sent in one batch at the end.
   */
  private val teardownWorker = object : LifecycleWorker() {
    override fun onStopped() {
      analytics.sendEvents()
    }
  }

  /**
   * Idle.cancelPayment selects CancelPayment or NoOp for the child. A non-null
   * StartingPayment.miryoData forces the Miryo transaction type. WaitingForStartingMiryo keeps the
   * data until a Miryo StartPayment arrives.
   */
  sealed class TmnState {
    data class Idle(
      val cancelPayment: Boolean = false
    ) : TmnState()

    data class StartingPayment(
      val miryoData: MiryoData? = null
    ) : TmnState()

    data class WaitingForStartingMiryo(
      val miryoData: MiryoData
    ) : TmnState()
  }

  /**
   * The snapshot is ignored because snapshotState always returns Snapshot.EMPTY. Any first action
   * other than StartPayment or NoOp throws IllegalStateException.
   */
  override fun initialState(
    input: TmnInput,
    snapshot: Snapshot?
  ): TmnState {
    return when (input.action) {
      Action.StartPayment -> TmnState.StartingPayment()
      Action.NoOp -> TmnState.Idle()
      else -> error("Invalid illegal state ${input.action}")
    }
  }

  override fun render(
    input: TmnInput,
    state: TmnState,
    context: RenderContext<TmnState, TmnOutput>
  ) {
    // Both workers are declared on every render so they keep running across state changes instead
    // of restarting.
    context.runningWorker(teardownWorker)
    // BUFFER keeps every session change. Each value becomes a CardReaderConnectionChanged output
    // and leaves the state as it is.
    context.runningWorker(cardReaderHelper.anyCardReaderHasSecureEmoneySessionObservable()
        .toFlowable(BackpressureStrategy.BUFFER)
        .asFlow()
        .asWorker<Boolean>()) {
      emitOutput(CardReaderConnectionChanged(it))
    }
    // Child outputs are dropped here, so a cancelled transaction's result never reaches the
    // parent.
    if (state is TmnState.Idle) {
      context.renderChild(
          tmnTransactionWorkflow,
          getTmnTransactionInput(
              input = input,
              transactionType = input.tmnTransactionType,
              action = if (state.cancelPayment) Action.CancelPayment else Action.NoOp
          )
      ) { output ->
        // Ignore TmnTransactionWorkflow output in this state
        noAction()
      }
    } else if (state is TmnState.StartingPayment) {
      // After a retry from WaitingForStartingMiryo, miryoData is set, so the type becomes Miryo
      // whatever input.tmnTransactionType says.
      val shouldOverrideTransactionTypeForMiryo = state.miryoData != null
      val transactionType = if (shouldOverrideTransactionTypeForMiryo)
        Miryo
      else
        input.tmnTransactionType
      context.renderChild(
          tmnTransactionWorkflow,
          getTmnTransactionInput(
              input = input,
              transactionType = transactionType,
              action = Action.StartPayment,
              miryoData = state.miryoData
          )
      ) { output ->
        when (output) {
          is TransactionFinished.TmnCompletion -> {
            // Prefer the MiryoData from the output and fall back to the one held in the state.
            val miryo = output.miryoData ?: state.miryoData

            // A result that may be a Miryo moves into WaitingForStartingMiryo instead of Idle.
            if (miryo != null && maybeMiryo(output.tmnTransactionResult)) {
              // The reported balance is the one before the card write, taken from
              // afterWriteNotifyData together with the amount.
              enterStateAndLog(
                  newState = TmnState.WaitingForStartingMiryo(miryo),
                  tmnEventValue = SHOULD_ENTER_MIRYO,
                  emittingOutput = MiryoOutput.TmnErrorInMiryo(
                      balance = miryo.afterWriteNotifyData.beforeBalance,
                      amount = miryo.afterWriteNotifyData.amount
                  )
              )
            } else {
              enterStateAndLog(
                  newState = TmnState.Idle(),
                  tmnEventValue = TMN_TRANSACTION_COMPLETED,
                  emittingOutput = Completed(output.tmnTransactionResult)
              )
            }
          }
          is TransactionFinished.Failed -> handleStartingPaymentFailure(
              brandId = input.brandId,
              failed = output,
              miryoData = output.miryoData ?: state.miryoData
          )
          is AfterWriteNotify -> {
            // Re-entering the same state lets the transition be logged and CardWriteStarted be
            // emitted while the payment stays in progress.
            enterStateAndLog(
                newState = state,
                tmnEventValue = TMN_TRANSACTION_CARD_WRITE_STARTED,
                emittingOutput = CardWriteStarted(
                    connectionId = output.connectionId,
                    transactionId = output.transactionid,
                    miryoTransactionId = output.miryoTransactionId
                )
            )
          }
        }
      }
    } else if (state is TmnState.WaitingForStartingMiryo) {
      // NoOp keeps the child idle, but passing miryoData keeps the child's input tied to the
      // pending retry.
      context.renderChild(
          tmnTransactionWorkflow,
          getTmnTransactionInput(
              input = input,
              transactionType = input.tmnTransactionType,
              action = Action.NoOp,
              miryoData = state.miryoData
          )
      ) {
        // Ignore TmnTransactionWorkflow output in this state
        noAction()
      }
    }
  }

  /**
   * amountToCharge comes from amountAuthorized. miryoData defaults to null, as used for Idle.
   */
  private fun getTmnTransactionInput(
    input: TmnInput,
    transactionType: TmnTransactionType,
    action: Action,
    miryoData: MiryoData? = null
  ) = TmnTransactionInput(
      transactionType = transactionType,
      brandId = input.brandId,
      amountToCharge = input.amountAuthorized,
      action = action,
      miryoData = miryoData
  )

  /**
   * The same input delivered again keeps the current state, so a repeated StartPayment does not
   * restart a running payment.
   */
  override fun onPropsChanged(
    old: TmnInput,
    new: TmnInput,
    state: TmnState
  ): TmnState {
    if (old == new) return state

    return when (new.action) {
      Action.StartPayment -> {
        // While a Miryo retry is pending, only a Miryo payment may start. Any other type throws
        // IllegalStateException.
        if (state is TmnState.WaitingForStartingMiryo &&
            new.tmnTransactionType != TmnTransactionType.Miryo) {
          error(
              "Unable to start a payment with transaction type ${new.tmnTransactionType} while the" +
                  " state is in ${TmnState.WaitingForStartingMiryo::class.java.name}."
          )
        }

        // This path requires the WaitingForStartingMiryo state. From any other state the cast
        // throws ClassCastException.
        if (new.tmnTransactionType == Miryo) {
          // While waiting in the Miryo state, the only valid action is to start a miryo payment.
          TmnState.StartingPayment(miryoData = (state as TmnState.WaitingForStartingMiryo).miryoData)
        } else {
          TmnState.StartingPayment()
        }
      }
      Action.NoOp -> state
      // Cancelling drops any held MiryoData and makes the Idle child receive CancelPayment.
      Action.CancelPayment -> TmnState.Idle(cancelPayment = true)
      // A cancel request only asks the card reader to cancel. The state stays until the child
      // reports a result.
      Action.CancelPaymentRequest -> {
        cardReaderHelper.cancelTmnRequest()
        state
      }
    }
  }

  /**
   * No state is persisted, so a restore always starts again from initialState.
   */
  override fun snapshotState(state: TmnState): Snapshot = Snapshot.EMPTY

  /**
   * A failure leads into Miryo only for the Suica brand and only when MiryoData exists.
   */
  private fun shouldEnterMiryoState(
    brandId: CrsTmnBrandId,
    miryoData: MiryoData?
  ): Boolean {
    return miryoData != null && brandId == TMN_BRAND_ID_SUICA
  }

  /**
   * For example, with Suica, a NetworkError and MiryoData, the state becomes
   * WaitingForStartingMiryo and NetworkErrorInMiryo is emitted. With another brand, the state
   * becomes Idle and TmnOutput.Failed.NetworkError is emitted.
   */
  internal fun handleStartingPaymentFailure(
    brandId: CrsTmnBrandId,
    failed: Failed,
    miryoData: MiryoData?
  ): WorkflowAction<TmnState, TmnOutput> {
    return if (shouldEnterMiryoState(brandId, miryoData)) {
      // The !! holds because shouldEnterMiryoState returns true only for non-null miryoData.
      enterStateAndLog(
          newState = TmnState.WaitingForStartingMiryo(miryoData!!),
          tmnEventValue = SHOULD_ENTER_MIRYO,
          emittingOutput = mapFailureMiryoOutput(failed, miryoData)
      )
    } else {
      enterStateAndLog(
          newState = TmnState.Idle(cancelPayment = false),
          tmnEventValue = SHOULD_NOT_ENTER_MIRYO,
          emittingOutput = mapFailureTmnTransactionOutput(failed)
      )
    }
  }

  /**
   * The when covers both Failed subclasses named here. A CardReaderError drops its details and
   * reports only a disconnection.
   */
  private fun mapFailureTmnTransactionOutput(failed: Failed): TmnOutput {
    return when (failed) {
      is NetworkError -> TmnOutput.Failed.NetworkError(failed.errorMessage)
      is CardReaderError -> TmnOutput.Failed.ActiveCardReaderDisconnected
    }
  }

  /**
   * hasAvailableCardReader is read at the moment of mapping, so it reflects the readers present
   * when the failure arrives.
   */
  private fun mapFailureMiryoOutput(
    failed: Failed,
    miryoData: MiryoData
  ): MiryoOutput {
    return when (failed) {
      is NetworkError -> MiryoOutput.NetworkErrorInMiryo(
          balance = miryoData.afterWriteNotifyData.beforeBalance,
          amount = miryoData.afterWriteNotifyData.amount
      )
      is CardReaderError -> MiryoOutput.ActiveCardReaderDisconnectedInMiryo(
          balance = miryoData.afterWriteNotifyData.beforeBalance,
          amount = miryoData.afterWriteNotifyData.amount,
          hasAvailableCardReader = cardReaderHelper.hasEmoneyCompatibleReader()
      )
    }
  }

  internal fun enterStateAndLog(
    newState: TmnState,
    tmnEventValue: TmnEventValue,
    emittingOutput: TmnOutput? = null
  ): WorkflowAction<TmnState, TmnOutput> {
    // For example, completing into Idle produces "TMN Starter Workflow State Transition: Idle
    // Reason: TMN_TRANSACTION_COMPLETED".
    val message = String.format("TMN Starter Workflow State Transition: %s Reason: %s",
        newState.javaClass.simpleName, tmnEventValue.name)
    Timber.tag("RealTmnStarterWorkflow")
        .i(message)

    analytics.addEvent(
        TmnStateTransitionEvent(message)
    )

    // The log line and the analytics event are produced when this action is built, not when the
    // runtime applies it. A null emittingOutput changes state without emitting anything.
    return enterState(
        newState,
        emittingOutput
    )
  }
}

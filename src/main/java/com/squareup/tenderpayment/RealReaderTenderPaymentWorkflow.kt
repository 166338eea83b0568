/*
 * Runs a workflow that renders a reader-state child and tracks whether the pause/resume registrar
 * reports it as running. Only while running, it listens for payment input and forwards each event
 * as its output. State holds a reader session id and the running flag. The returned ReaderPayment
 * carries the child rendering plus a callback that swaps in a fresh session id, which restarts the
 * input listener.
 */
package com.squareup.tenderpayment

import com.squareup.dagger.getValue
import com.squareup.pauses.PauseAndResumeRegistrar
import com.squareup.ui.main.errors.PaymentInputHandler
import com.squareup.workflow.RenderContext
import com.squareup.workflow.Snapshot
import com.squareup.workflow.StatefulWorkflow
import com.squareup.workflow.Worker
import com.squareup.workflow.action
import com.squareup.workflow.asWorker
import io.reactivex.BackpressureStrategy
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

class RealReaderTenderPaymentWorkflow @Inject internal constructor(
  paymentInputHandlerProvider: Provider<PaymentInputHandler>,
  private val readerStateWorkflow: ReaderStateWorkflow,
  private val pauseAndResumeRegistrar: PauseAndResumeRegistrar,
  internal val readerSessionIdGenerator: ReaderSessionIdGenerator
) : StatefulWorkflow<Unit, ReaderTenderPaymentState, PaymentInputHandlerOutput, ReaderPayment>(), ReaderTenderPaymentWorkflow {

  private val paymentInputHandler by paymentInputHandlerProvider

  override fun render(
    props: Unit,
    state: ReaderTenderPaymentState,
    context: RenderContext<ReaderTenderPaymentState, PaymentInputHandlerOutput>
  ): ReaderPayment {
    // The reader state child emits nothing that changes our state.
    val readerStateRendering =  context.renderChild(readerStateWorkflow, Unit){
      action {
      }
    }

    // Track whether the pause/resume registrar reports us as running.
    context.runningWorker(
        pauseAndResumeRegistrar.isRunningState().toFlowable(BackpressureStrategy.BUFFER).asFlow().asWorker(),
        PAUSE_REGISTRAR_WORKER_KEY) { isRunning ->
      action {
        // When this turns false, the next render skips the input worker, so the runtime stops it.
        nextState = state.copy(isRunning = isRunning)
      }
    }

    // Only listen for payment input while running.
    if (state.isRunning) {
      val shouldEnableNfcField = readerStateRendering.shouldEnabledNfcField
      // The key controls the worker's restarts. With NFC enabled and session "abc" it is
      // "ReaderState:true:abc". A new session id or a changed NFC flag yields a different key, so
      // the old worker is cancelled and a new one starts.
      context.runningWorker(PaymentInputWorker(paymentInputHandler, shouldEnableNfcField), "ReaderState:$shouldEnableNfcField:${state.readerSessionId}") { output ->
        action {
          setOutput(output)
        }
      }
    }

    return ReaderPayment(readerStateRendering) {
      // Copies nextState rather than the captured state, so the update applies to the state
      // current when the action runs.
      context.actionSink.send(action {
        // Starts a new reader session.
        nextState = nextState.copy(readerSessionId = readerSessionIdGenerator.generate().toString())
      })
    }
  }

  /**
   * Nothing is saved, so initialState always builds a new session with isRunning false.
   */
  override fun snapshotState(state: ReaderTenderPaymentState) = Snapshot.EMPTY

  companion object {
    const val PAUSE_REGISTRAR_WORKER_KEY = "pause-registrar-key"
  }


  class PaymentInputWorker(
    private val paymentInputHandler: PaymentInputHandler,
    private val shouldEnableNfcField: Boolean

  ) : Worker<PaymentInputHandlerOutput> {
    override fun run(): Flow<PaymentInputHandlerOutput> {
      // Buffering keeps Rx events queued while the Flow collector is slow instead of dropping
      // them.
      return paymentInputHandler.awaitPaymentEvent(
          shouldEnableNfcField)
          .toFlowable(BackpressureStrategy.BUFFER)
          .asFlow()
    }
  }

  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): ReaderTenderPaymentState = ReaderTenderPaymentState(readerSessionId = readerSessionIdGenerator.generate().toString(), isRunning = false)

}

/*
 * Gathers reader error events from one reader's messenger into workflow state and returns that
 * state as the rendering. Each render logs the current state, then runs a worker that filters
 * messenger responses down to ReaderErrorReceived. The worker buffers them into a Flowable,
 * converts it to a Flow and appends each error to readerErrors.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage.ReaderOutput.SystemFeatureOutput.ReaderErrorReceived
import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.reactive.asFlow

/**
 * Listens for reader error events from the messenger and collects them into state.
 */
class ReaderEventWorkflow(
  private val messenger: SingleCardreaderMessenger,
  private val logger: StateLogger
) : StatefulWorkflow<Unit, ReaderEventState, Unit, ReaderEventState>() {
  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): ReaderEventState = ReaderEventState()

  override fun render(
    renderProps: Unit,
    renderState: ReaderEventState,
    context: RenderContext
  ): ReaderEventState {
    logger.onRendered(renderState)
    return renderState.apply {
      // Workflow matches workers across renders, so calling this on every render keeps one
      // subscription rather than starting a new one.
      context.runningWorker(
        messenger.responses
          .ofType(ReaderErrorReceived::class.java)
          .toFlowable(BackpressureStrategy.BUFFER)
          .asFlow()
          .asWorker()
      ) { readerError ->
        action {
          state = state.copy(
            readerErrors = state.readerErrors + readerError.error
          )
        }
      }
    }
  }
  /**
   * Nothing is persisted, and initialState ignores the snapshot, so a restored workflow starts
   * from a fresh ReaderEventState.
   */
  override fun snapshotState(state: ReaderEventState): Snapshot? = null
}

/*
 * Tracks whether the card now in the reader was dipped before this workflow started, and renders
 * that stale flag as its output. Payment outputs from the reader drive the state: removing the
 * card clears both flags, and a payment completion clears only the stale flag. Example: starting
 * with a card inserted gives (true, true); removal gives (false, false); reinserting gives (true,
 * false), so the new dip is not stale.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker

class StaleDipWorkflow(
  private val messenger: SingleCardreaderMessenger,
  private val initialDipState: Boolean,
  private val logger: StateLogger
) : StatefulWorkflow<Unit, StaleDipState, Unit, Boolean>() {
  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): StaleDipState {
    // A card already inserted at start is a stale dip, so staleDip starts as initialDipState.
    return StaleDipState(initialDipState, initialDipState)
  }

  override fun render(
    renderProps: Unit,
    renderState: StaleDipState,
    context: RenderContext
  ): Boolean {
    logger.onRendered(renderState)
    context.runningWorker(messenger.responses.ofType(ReaderOutput.PaymentFeatureOutput::class.java).asWorker(), "staledip") {
      when (it) {
        is ReaderOutput.PaymentFeatureOutput.OnCardPresenceChanged -> {
          action {
            if (it.present){
              // Insertion only updates presence; it never marks a dip stale.
              this.state = state.copy(cardDipped = it.present)
            } else {
              this.state = state.copy(cardDipped = it.present, staleDip = false)
            }
          }
        }
        is ReaderOutput.PaymentFeatureOutput.OnPaymentComplete -> {
          action {
            this.state = state.copy(staleDip = false)
          }
        }
        else -> WorkflowAction.noAction()
      }
    }
    return renderState.staleDip
  }

  override fun snapshotState(state: StaleDipState): Snapshot? {
    return null
  }

}

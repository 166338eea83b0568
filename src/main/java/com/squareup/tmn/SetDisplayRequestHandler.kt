/*
 * Turns a display-request event into a workflow action that enters a copy of the current state
 * carrying that request, after logging the event; the held state must be an ActiveLcrState.
 */
package com.squareup.tmn

import com.squareup.dipper.events.TmnEvent.OnTmnDisplayRequestEvent
import com.squareup.tmn.RealTmnTransactionWorkflow.TmnTransactionState
import com.squareup.tmn.RealTmnTransactionWorkflow.TmnTransactionState.ActiveLcrState
import com.squareup.workflow.WorkflowAction
import shadow.timber.log.Timber

internal class SetDisplayRequestHandler(
  private val state: TmnTransactionState,
) : (OnTmnDisplayRequestEvent) -> WorkflowAction<TmnTransactionState, TmnTransactionOutput> {
  override fun invoke(
    it: OnTmnDisplayRequestEvent,
  ): WorkflowAction<TmnTransactionState, TmnTransactionOutput> {
    Timber.tag("RealTmnTransactionWorkflow").d("Setting display request: %s", it)
    // The cast throws ClassCastException when the handler was built for any other state.
    return WorkflowAction.enterState(
      (state as ActiveLcrState).copyDisplayRequest(
        it,
      ),
    )
  }
}

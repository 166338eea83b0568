/*
 * Maps a Worker<Nothing> output to an action. Nothing cannot be instantiated, so invoke throws
 * AssertionError instead of returning.
 */
package com.squareup.ui.crm.edit

import com.squareup.workflow1.WorkflowAction

object RunningWorkerNothingAction :
  (Nothing) -> WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> {
  override fun invoke(value: Nothing): WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> {
    throw AssertionError("Worker<Nothing> emitted $value")
  }
}

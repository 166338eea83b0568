/*
 * Output handler for a Nothing-typed worker. No such value exists, so reaching invoke throws
 * AssertionError instead of returning an action.
 */
package com.squareup.ui.crm.edit

import com.squareup.workflow1.WorkflowAction

object RunningWorkerDefaultNothingAction :
  (Nothing) -> WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> {
  override fun invoke(value: Nothing): WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> {
    throw AssertionError("Worker<Nothing> emitted $value")
  }
}

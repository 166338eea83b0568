/*
 * Output handler for a Worker<Nothing>. Nothing has no values, so invoke cannot be reached; if it
 * is, it throws AssertionError.
 */
package com.squareup.ui.crm.edit

import com.squareup.workflow1.WorkflowAction

object NothingEmittedAction :
  (Nothing) -> WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> {
  override fun invoke(value: Nothing): WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> {
    throw AssertionError("Worker<Nothing> emitted $value")
  }
}

/*
 * Returns the edit flow to its list phase when applied to a workflow action's updater.
 */
package com.squareup.ui.crm.edit

import com.squareup.workflow1.WorkflowAction

internal object ShowListAction :
    (WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput>.Updater
  ) {
    // copy replaces only phase, so every other state field stays as it was.
    updater.state = updater.state.copy(phase = EditCustomerState.Phase.ShowingList)
  }
}

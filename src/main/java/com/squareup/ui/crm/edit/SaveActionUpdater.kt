/*
 * Workflow updater that moves the edit state into the Saving phase, with copy keeping every other
 * state field.
 */
package com.squareup.ui.crm.edit

import com.squareup.workflow1.WorkflowAction

internal object SaveActionUpdater : (WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput>.Updater) {
    updater.state = updater.state.copy(phase = EditCustomerState.Phase.Saving)
  }
}

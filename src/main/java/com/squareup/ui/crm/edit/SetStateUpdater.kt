/*
 * Updater that replaces the whole workflow state with newState, discarding the current state
 * rather than copying fields from it.
 */
package com.squareup.ui.crm.edit

import com.squareup.workflow1.WorkflowAction

internal class SetStateUpdater(
  private val newState: EditCustomerState
) : (WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput>.Updater) {
    updater.state = newState
  }
}

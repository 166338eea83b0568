/*
 * Moves the edit flow into a network-error phase that carries the error message together with two
 * full states, cancelState and retryState, for that phase to hold.
 */
package com.squareup.ui.crm.edit

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow1.WorkflowAction

internal class ShowNetworkErrorAction(
  private val errorMessage: TextModel<CharSequence>,
  private val cancelState: EditCustomerState,
  private val retryState: EditCustomerState,
) : (WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput>.Updater
  ) {
    // copy keeps every other field of the current state and replaces only phase with the error
    // phase built from the constructor values.
    updater.state = updater.state.copy(
        phase = EditCustomerState.Phase.ShowingNetworkError(errorMessage, cancelState, retryState)
    )
  }
}

/*
 * Sets the BRAN-available flag inside x2State and leaves the rest of the state unchanged.
 */
package com.squareup.ui.crm.edit

import com.squareup.workflow1.WorkflowAction

/**
 * Updates whether BRAN is available.
 */
internal class UpdateBranAvailabilityAction(
  private val branAvailable: Boolean
) : (WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput>.Updater) {
    // Only isBranAvailable changes; the other x2State fields are carried over.
    updater.state = updater.state.copy(
        x2State = updater.state.x2State.copy(isBranAvailable = branAvailable)
    )
  }
}

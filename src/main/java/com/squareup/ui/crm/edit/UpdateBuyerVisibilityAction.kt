/*
 * Sets whether customer details may be shown to the buyer, stored in x2State, and leaves the rest
 * of the state unchanged.
 */
package com.squareup.ui.crm.edit

import com.squareup.workflow1.WorkflowAction

/**
 * Updates whether the customer details can be displayed to the buyer.
 */
internal class UpdateBuyerVisibilityAction(
  private val canDisplayDetailsToBuyer: Boolean
) : (WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput>.Updater) {
    // Only canDisplayDetailsToBuyer changes; the other x2State fields are carried over.
    updater.state = updater.state.copy(
        x2State = updater.state.x2State.copy(canDisplayDetailsToBuyer = canDisplayDetailsToBuyer)
    )
  }
}

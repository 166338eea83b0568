/*
 * Reacts to a failed group load by showing the generic network error with two ways out.
 */
package com.squareup.ui.crm.edit

import com.squareup.sdk.reader.api.R
import com.squareup.ui.crm.edit.EditCustomerState.Phase.LoadingGroups
import com.squareup.ui.crm.edit.EditCustomerState.Phase.ShowingList
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow1.WorkflowAction

internal class LoadGroupsErrorAction(
  private val state: EditCustomerState,
  private val workflow: RealEditCustomerWorkflow
) : (Boolean) -> WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> {
  override fun invoke(value: Boolean): WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> {
    // Requires the LoadingGroups phase; any other phase throws here.
    val phase = state.phase as LoadingGroups
    // Retry stays in LoadingGroups with the same attribute and its second value set to true;
    // cancel drops back to ShowingList.
    val retryState = state.copy(phase = phase.copy(phase.attribute, true))
    val fallbackState = state.copy(phase = ShowingList)
    return workflow.showNetworkErrorAction(
        errorMessage = ResourceString(R.string.crm_generic_error),
        cancelState = fallbackState,
        retryState = retryState
    )
  }
}

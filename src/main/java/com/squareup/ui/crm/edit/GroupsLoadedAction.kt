/*
 * Once groups are fetched, opens the groups editor with them and with the attribute that
 * LoadGroupsAction stored in the LoadingGroups phase; any other phase makes the cast throw.
 */
package com.squareup.ui.crm.edit

import com.squareup.protos.client.rolodex.Group
import com.squareup.ui.crm.edit.EditCustomerState.Phase.LoadingGroups
import com.squareup.workflow1.WorkflowAction

internal class GroupsLoadedAction(
  private val state: EditCustomerState,
  private val workflow: RealEditCustomerWorkflow
) : (List<Group>) -> WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> {
  override fun invoke(groups: List<Group>): WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> {
    val phase = state.phase as LoadingGroups
    return workflow.showGroupsEditorAction(
        groupsAttribute = phase.attribute,
        groups = groups
    )
  }
}

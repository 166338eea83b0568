/*
 * Maps the group chooser's output to a workflow action. Chosen groups replace the groups in the
 * attribute being edited, and the list is shown. A permission denial returns to the list and
 * leaves the attribute untouched.
 */
package com.squareup.ui.crm.edit

import com.squareup.crm.groups.choose.ChooseGroupsOutput
import com.squareup.crm.groups.choose.ChooseGroupsOutput.GroupsChosen
import com.squareup.crm.groups.choose.ChooseGroupsOutput.PermissionDenied
import com.squareup.ui.crm.edit.EditCustomerState.Phase.EditingGroups
import com.squareup.workflow1.WorkflowAction

internal class ChooseGroupsOutputAction(
  private val state: EditCustomerState,
  private val workflow: RealEditCustomerWorkflow
) : (ChooseGroupsOutput) -> WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> {
  override fun invoke(output: ChooseGroupsOutput): WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> {
    return when (output) {
      is GroupsChosen -> {
        // The cast happens only for GroupsChosen, so PermissionDenied does not need an
        // EditingGroups phase.
        val phase = state.phase as EditingGroups
        val groupsAttribute = phase.attribute.copy(output.groups)
        workflow.updateAttributeAction(groupsAttribute, shouldShowList = true)
      }
      is PermissionDenied -> workflow.showListAction
    }
  }
}

/*
 * Starts a group load by switching to the LoadingGroups phase, which carries the attribute being
 * edited so the loaded-groups and error actions can read it back.
 */
package com.squareup.ui.crm.edit

import com.squareup.crm.models.customer.ContactAttribute
import com.squareup.ui.crm.edit.EditCustomerState.Phase.LoadingGroups
import com.squareup.workflow1.WorkflowAction

internal class LoadGroupsAction(private val groupsAttribute: ContactAttribute.GroupsAttribute) :
  (WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput>.Updater) {
    updater.state = updater.state.copy(phase = LoadingGroups(groupsAttribute))
  }
}

/*
 * Wraps the groups row's editor as a no-argument callback that sends the workflow's load-groups
 * action for the attribute into the render context's action sink.
 */
package com.squareup.ui.crm.edit

import com.squareup.container.PosLayering
import com.squareup.crm.models.customer.ContactAttribute
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow

/**
 * Adapter that sends the action loading the groups of the groups attribute.
 */
internal class ToEditRowGroupsLoad(
  private val context: StatefulWorkflow<EditCustomerProps, EditCustomerState, EditCustomerOutput, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: RealEditCustomerWorkflow,
  private val attribute: ContactAttribute
) : () -> Unit {

  override fun invoke() {
    // The attribute must be a GroupsAttribute, or the cast throws when the callback runs.
    context.actionSink.send(workflow.loadGroupsAction(attribute as ContactAttribute.GroupsAttribute))
  }
}

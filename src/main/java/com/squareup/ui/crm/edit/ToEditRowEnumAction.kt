/*
 * Turns a tap on a custom enum row into a no-argument callback that sends the workflow's
 * enum-editor action for the attribute to the render context's action sink.
 */
package com.squareup.ui.crm.edit

import com.squareup.container.PosLayering
import com.squareup.crm.models.customer.ContactAttribute
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow

/**
 * Adapter to show the editor for custom enums
 */
internal class ToEditRowEnumAction(
  private val context: StatefulWorkflow<EditCustomerProps, EditCustomerState, EditCustomerOutput, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: RealEditCustomerWorkflow,
  private val attribute: ContactAttribute
) : () -> Unit {
  override fun invoke() {
    // The cast is checked only when the callback runs, so an attribute that is not a
    // CustomEnumAttribute throws here, not at construction.
    context.actionSink.send(workflow.showEnumEditorAction(attribute as ContactAttribute.CustomAttribute.CustomEnumAttribute))
  }
}

/*
 * Handles a click on the birthday field by sending the workflow's birthday-editor action straight
 * to the render context's action sink, so nothing is returned to the caller.
 */
package com.squareup.ui.crm.edit

import com.squareup.container.PosLayering
import com.squareup.crm.models.customer.ContactAttribute
import com.squareup.crm.models.customer.ContactAttribute.BirthdayAttribute
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow

internal class BirthdayEditorClick(
  private val context: StatefulWorkflow<EditCustomerProps, EditCustomerState, EditCustomerOutput,
      Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: RealEditCustomerWorkflow,
  private val attribute: ContactAttribute
) : () -> Unit {
  override fun invoke() {
    // The cast throws ClassCastException unless the attribute given at construction is a birthday
    // attribute.
    context.actionSink.send(workflow.showBirthdayEditorAction(attribute as BirthdayAttribute))
  }
}

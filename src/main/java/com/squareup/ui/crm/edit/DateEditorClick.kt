/*
 * Handles a click on a custom date field by sending the workflow's date-editor action for that
 * attribute directly to the render context's action sink.
 */
package com.squareup.ui.crm.edit

import com.squareup.container.PosLayering
import com.squareup.crm.models.customer.ContactAttribute
import com.squareup.crm.models.customer.ContactAttribute.CustomAttribute.CustomDateAttribute
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow

internal class DateEditorClick(
  private val context: StatefulWorkflow<EditCustomerProps, EditCustomerState, EditCustomerOutput,
      Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: RealEditCustomerWorkflow,
  private val attribute: ContactAttribute
) : () -> Unit {
  override fun invoke() {
    (attribute as CustomDateAttribute).let {
      context.actionSink.send(workflow.showDateEditorAction(it))
    }
  }
}

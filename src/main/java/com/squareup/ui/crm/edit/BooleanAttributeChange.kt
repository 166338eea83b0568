/*
 * Applies a toggled custom boolean attribute: it copies the attribute with the new value and sends
 * the update action at once through the render context, unlike the change classes that return the
 * action.
 */
package com.squareup.ui.crm.edit

import com.squareup.container.PosLayering
import com.squareup.crm.models.customer.ContactAttribute
import com.squareup.crm.models.customer.ContactAttribute.CustomAttribute.CustomBooleanAttribute
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow

internal class BooleanAttributeChange(
  private val attribute: ContactAttribute,
  private val context: StatefulWorkflow<EditCustomerProps, EditCustomerState, EditCustomerOutput,
      Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: RealEditCustomerWorkflow
) : (Boolean) -> Unit {
  override fun invoke(newValue: Boolean) {
    // The cast throws ClassCastException if the attribute is not a custom boolean attribute; the
    // copy takes the new value as its first argument.
    val newAttribute = (attribute as CustomBooleanAttribute).copy(newValue)
    context.actionSink.send(workflow.updateAttributeAction(newAttribute))
  }
}

/*
 * Maps text typed into a custom number row to the workflow's update action for a copy of the
 * attribute holding the new value.
 */
package com.squareup.ui.crm.edit

import com.squareup.crm.models.customer.ContactAttribute
import com.squareup.workflow1.WorkflowAction

/**
 * Adapter to convert new attribute inputs into the correct attribute
 */
internal class ToEditRowNewValue(
  private val attribute: ContactAttribute,
  private val workflow: RealEditCustomerWorkflow
) : (String) -> WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> {

  override fun invoke(
    newValue: String
  ): WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> {
    // Blank input such as "  " clears the value to null. Any other text is stored exactly as
    // typed, without parsing. A non-number attribute throws on the cast.
    val attr = (attribute as ContactAttribute.CustomAttribute.CustomNumberAttribute)
        .copy(if (newValue.isBlank()) null else newValue)
    return workflow.updateAttributeAction(attr)
  }
}

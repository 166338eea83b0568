/*
 * Maps text typed into the reference field to an update action on a copy of the reference
 * attribute, which the caller must run.
 */
package com.squareup.ui.crm.edit

import com.squareup.crm.models.customer.ContactAttribute
import com.squareup.crm.models.customer.ContactAttribute.ReferenceAttribute
import com.squareup.workflow1.WorkflowAction

internal class ReferenceAttributeChange(
  private val attribute: ContactAttribute,
  private val workflow: RealEditCustomerWorkflow
) : (String) -> WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> {
  override fun invoke(newValue: String): WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> {
    val newAttribute =
      (attribute as ReferenceAttribute).copy(if (newValue.isBlank()) null else newValue)
    return workflow.updateAttributeAction(newAttribute)
  }
}

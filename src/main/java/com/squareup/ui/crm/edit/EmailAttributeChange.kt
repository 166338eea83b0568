/*
 * Maps text typed into the email field to an update action on a copy of the email attribute,
 * returned for the caller to run.
 */
package com.squareup.ui.crm.edit

import com.squareup.crm.models.customer.ContactAttribute
import com.squareup.crm.models.customer.ContactAttribute.EmailAttribute
import com.squareup.workflow1.WorkflowAction

internal class EmailAttributeChange(
  private val attribute: ContactAttribute,
  private val workflow: RealEditCustomerWorkflow
) : (String) -> WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> {
  override fun invoke(newValue: String): WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> {
    val newAttribute =
      (attribute as EmailAttribute).copy(if (newValue.isBlank()) null else newValue)
    return workflow.updateAttributeAction(newAttribute)
  }
}

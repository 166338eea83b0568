/*
 * Maps text typed into a custom text field to an update action on a copied custom text attribute,
 * returned to the caller to run.
 */
package com.squareup.ui.crm.edit

import com.squareup.crm.models.customer.ContactAttribute
import com.squareup.crm.models.customer.ContactAttribute.CustomAttribute.CustomTextAttribute
import com.squareup.workflow1.WorkflowAction

internal class CustomTextAttributeChange(
  private val attribute: ContactAttribute,
  private val workflow: RealEditCustomerWorkflow
) : (String) -> WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> {
  override fun invoke(newValue: String): WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> {
    val newAttribute = (attribute as CustomTextAttribute).copy(
        if (newValue.isBlank()) null else newValue
    )
    return workflow.updateAttributeAction(newAttribute)
  }
}

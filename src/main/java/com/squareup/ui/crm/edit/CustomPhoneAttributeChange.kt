/*
 * Wraps a phone number entered for a custom phone field into a copied custom phone attribute and
 * returns the workflow's update action for it, without sending it.
 */
package com.squareup.ui.crm.edit

import com.squareup.crm.models.customer.ContactAttribute
import com.squareup.crm.models.customer.ContactAttribute.CustomAttribute
import com.squareup.text.PhoneNumber
import com.squareup.workflow1.WorkflowAction

internal class CustomPhoneAttributeChange(
  private val attribute: ContactAttribute,
  private val workflow: RealEditCustomerWorkflow
) : (PhoneNumber) -> WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> {
  override fun invoke(newValue: PhoneNumber): WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> {
    // Unlike the text changes, the number is copied in as given with no blank-to-null step; the
    // cast throws if the attribute has another type.
    val newAttribute = (attribute as CustomAttribute.CustomPhoneAttribute).copy(newValue)
    return workflow.updateAttributeAction(newAttribute)
  }
}

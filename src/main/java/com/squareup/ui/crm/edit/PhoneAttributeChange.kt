/*
 * Turns a phone number entered for the phone field into the workflow's update action for a copy of
 * the phone attribute, returned rather than sent.
 */
package com.squareup.ui.crm.edit

import com.squareup.crm.models.customer.ContactAttribute
import com.squareup.crm.models.customer.ContactAttribute.PhoneAttribute
import com.squareup.text.PhoneNumber
import com.squareup.workflow1.WorkflowAction

internal class PhoneAttributeChange(
  private val attribute: ContactAttribute,
  private val workflow: RealEditCustomerWorkflow
) : (PhoneNumber) -> WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> {
  override fun invoke(newValue: PhoneNumber): WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> {
    // The number is passed through as given with no blank check; the cast throws
    // ClassCastException if the attribute is not a phone attribute.
    val newAttribute = (attribute as PhoneAttribute).copy(newValue)
    return workflow.updateAttributeAction(newAttribute)
  }
}

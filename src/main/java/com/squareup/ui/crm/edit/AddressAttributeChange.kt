/*
 * Turns an address entered by the user into a workflow action: it builds a copy of the stored
 * attribute from the new address and returns the workflow's update action, which the caller must
 * still run.
 */
package com.squareup.ui.crm.edit

import com.squareup.address.Address
import com.squareup.crm.models.customer.ContactAttribute
import com.squareup.crm.models.customer.ContactAttribute.AddressAttribute
import com.squareup.workflow1.WorkflowAction

internal class AddressAttributeChange(
  private val attribute: ContactAttribute,
  private val workflow: RealEditCustomerWorkflow
) : (Address) -> WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> {
  override fun invoke(newValue: Address): WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> {
    // The cast throws ClassCastException unless the attribute passed in is an address attribute.
    val newAttribute = (attribute as AddressAttribute).copy(newValue)
    return workflow.updateAttributeAction(newAttribute)
  }
}

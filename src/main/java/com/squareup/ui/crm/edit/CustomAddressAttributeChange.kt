/*
 * Converts an address typed into a custom address field into a global address and returns the
 * workflow's update action for a copy of the attribute. The merchant country code is read from the
 * workflow each time a change is made.
 */
package com.squareup.ui.crm.edit

import com.squareup.address.Address
import com.squareup.crm.models.customer.ContactAttribute
import com.squareup.crm.models.customer.ContactAttribute.CustomAttribute.CustomAddressAttribute
import com.squareup.workflow1.WorkflowAction

internal class CustomAddressAttributeChange(
  private val attribute: ContactAttribute,
  private val workflow: RealEditCustomerWorkflow
) : (Address) -> WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> {
  override fun invoke(newValue: Address): WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> {
    // Falls back to the merchant's country when the address has none.
    val newAttribute = (attribute as CustomAddressAttribute).copy(
        newValue.toGlobalAddress(newValue.country ?: workflow.merchantCountryCode)
    )
    return workflow.updateAttributeAction(newAttribute)
  }
}

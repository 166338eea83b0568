package com.squareup.ui.crm.edit

import com.squareup.crm.models.customer.ContactAttribute
import com.squareup.crm.models.util.withContactAttribute
import com.squareup.workflow1.WorkflowAction

/**
 * Tries to update state, ignoring any updates that don't occur (ie the enum editor did not change
 * any entries).
 */
internal class UpdateAttributeAction(
  private val attribute: ContactAttribute,
  private val workflow: RealEditCustomerWorkflow,
  private val shouldShowList: Boolean
) : (WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput>.Updater) {
    // An equal attribute changes nothing and is not logged. The phase switches to the list only
    // when shouldShowList is set.
    if (updater.state.data[attribute.key] != attribute) {
      workflow.logAttributeChanged(attribute)
      workflow.x2Runner.sellerCreatingCustomer()
      updater.state = updater.state.copy(
          contact = withContactAttribute(
              updater.state.contact,
              attribute,
              workflow.phoneNumberHelper
          ),
          // Perform copy so we can maintain the current order of the list items
          data = updater.state.data.mapValuesTo(LinkedHashMap<String, ContactAttribute>()) {
            // Only an existing key is replaced. A key missing from data updates the contact but
            // adds no row.
            if (it.key == attribute.key) attribute else it.value
          },
          phase = if (shouldShowList) EditCustomerState.Phase.ShowingList else updater.state.phase
      )
    } else if (shouldShowList) {
      updater.state = updater.state.copy(phase = EditCustomerState.Phase.ShowingList)
    }
  }
}

/*
 * Handles a successful save. It first logs analytics chosen by whether the flow edited or created
 * the customer, then goes back in the customer flow. Finally it emits EditCustomerSaved carrying
 * the flow type, result key and saved contact.
 */
package com.squareup.ui.crm.edit

import com.squareup.analytics.RegisterActionName
import com.squareup.crm.events.CrmEvent
import com.squareup.protos.client.rolodex.Contact
import com.squareup.ui.crm.flow.CrmScopeType
import com.squareup.workflow1.WorkflowAction

internal class SaveSuccessfulUpdater(
  private val props: EditCustomerProps,
  private val workflow: RealEditCustomerWorkflow,
  private val contact: Contact
) : (WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput>.Updater) {
    // Creations are logged according to the scope the customer was created from.
    when {
      // Any type other than CREATE counts as an edit and is matched before scope is checked, so an
      // edit opened from an appointment still logs as an edit save.
      props.type != UpdateCustomerFlow.Type.CREATE -> {
        workflow.analytics.logAction(RegisterActionName.CRM_EDIT_CONTACT_SAVED)
        workflow.analytics.logEvent(CrmEvent(RegisterActionName.CRM_EDIT_CONTACT_SAVED))
        workflow.logContactEvent(workflow.analytics, props, "Save")
      }

      props.maybeCrmScopeType == CrmScopeType.ADD_CUSTOMER_TO_APPOINTMENT ->
        workflow.analytics.logAction(RegisterActionName.APPOINTMENT_CREATE_CUSTOMER)

      props.maybeCrmScopeType == CrmScopeType.ADD_CUSTOMER_TO_INVOICE ||
          props.maybeCrmScopeType == CrmScopeType.CREATE_CUSTOMER_FOR_INVOICE ->
        workflow.analytics.logAction(RegisterActionName.INVOICE_CREATE_CUSTOMER)

      else -> {
        // Creations from any other scope, including a null scope, log both the action and the
        // event.
        workflow.analytics.logAction(RegisterActionName.CRM_CREATE_CONTACT)
        workflow.analytics.logEvent(CrmEvent(RegisterActionName.CRM_CREATE_CONTACT))
      }
    }
    // Navigation happens before the output is set, inside the same updater call.
    workflow.x2Runner.goBackInCustomerFlow()
    updater.setOutput(
        EditCustomerOutput.EditCustomerSaved(
            props.type,
            props.updateCustomerResultKey,
            contact
        )
    )
  }
}

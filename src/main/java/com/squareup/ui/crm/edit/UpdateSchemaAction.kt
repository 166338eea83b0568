/*
 * Replaces the state's schema and stamps the contact with that schema's version. It then rebuilds
 * the attribute map from the contact in schema order and returns to the list phase.
 */
package com.squareup.ui.crm.edit

import com.squareup.crm.models.customer.ContactAttribute
import com.squareup.crm.models.util.getOrderedAttributes
import com.squareup.crm.models.util.withSchemaVersion
import com.squareup.protos.client.rolodex.AttributeSchema
import com.squareup.workflow1.WorkflowAction

/**
 * Updates state with a new schema, rebuilding the attributes in the schema's order.
 */
internal class UpdateSchemaAction(
  private val schema: AttributeSchema,
  private val workflow: RealEditCustomerWorkflow
) : (WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput>.Updater) {
    // Both contact and data are built from the contact held before this update. associateByTo keys
    // each attribute by its key into a LinkedHashMap, so rows keep the schema order. For a
    // repeated key, the later attribute replaces the earlier one but keeps the earlier one's
    // position.
    updater.state = updater.state.copy(
        contact = updater.state.contact.withSchemaVersion(schema.version),
        data = updater.state.contact.getOrderedAttributes(
            schema, workflow.phoneNumberHelper
        )
            .associateByTo(LinkedHashMap<String, ContactAttribute>()) { it.key },
        schema = schema,
        phase = EditCustomerState.Phase.ShowingList
    )
  }
}

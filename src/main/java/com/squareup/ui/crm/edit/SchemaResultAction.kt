/*
 * Handles the merchant fetch made while in LoadingSchema. A success either applies the returned
 * attribute schema or triggers a refresh. A failure shows the generic network error.
 */
package com.squareup.ui.crm.edit

import com.squareup.protos.client.rolodex.Merchant
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.sdk.reader.api.R
import com.squareup.ui.crm.edit.EditCustomerState.Phase.LoadingSchema
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow1.WorkflowAction

internal class SchemaResultAction(
  private val state: EditCustomerState,
  private val workflow: RealEditCustomerWorkflow
) : (SuccessOrFailure<Merchant>) -> WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> {
  override fun invoke(result: SuccessOrFailure<Merchant>): WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput> {
    return when (result) {
      is HandleSuccess -> {
        val newSchema = result.response!!.attribute_schema!!
        val oldVersion = state.contact.schema_version

        // A contact saved with an older schema version triggers a merchant refresh.
        if (!oldVersion.isNullOrBlank() &&
            !(state.phase as LoadingSchema).refreshMerchant &&
            newSchema.version != state.contact.schema_version
        ) {
          // Example: contact version "A", fetched version "B", flag false gives a refresh. With
          // the flag true, the fetched schema is applied even if the versions differ. A null or
          // blank contact version always goes straight to update.
          workflow.refreshSchemaAction
        } else {
          workflow.updateSchemaAction(newSchema)
        }
      }
      is ShowFailure -> {
        val loadingSchemaState = state.copy(phase = LoadingSchema(refreshMerchant = true))
        // Retry is offered only when the failure is retryable, and it reloads with refreshMerchant
        // set; otherwise a null retry state is passed.
        val retryState = if (result.retryable) loadingSchemaState else null
        workflow.showNetworkErrorAction(
            errorMessage = ResourceString(R.string.crm_generic_error),
            retryState = retryState
        )
      }
    }
  }
}

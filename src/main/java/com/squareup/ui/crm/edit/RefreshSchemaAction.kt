/*
 * Restarts the schema load with refreshMerchant set. When SchemaResultAction sees that flag, it
 * applies the fetched schema without asking for another refresh.
 */
package com.squareup.ui.crm.edit

import com.squareup.ui.crm.edit.EditCustomerState.Phase.LoadingSchema
import com.squareup.workflow1.WorkflowAction

internal object RefreshSchemaAction :
  (WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput>.Updater) {
    updater.state = updater.state.copy(phase = LoadingSchema(refreshMerchant = true))
  }
}

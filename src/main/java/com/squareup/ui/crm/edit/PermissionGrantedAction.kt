/*
 * After permission is granted, moves to the LoadingSchema phase using its constructor defaults,
 * unlike RefreshSchemaAction, which asks for refreshMerchant.
 */
package com.squareup.ui.crm.edit

import com.squareup.ui.crm.edit.EditCustomerState.Phase.LoadingSchema
import com.squareup.workflow1.WorkflowAction

internal object PermissionGrantedAction :
  (WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<EditCustomerProps, EditCustomerState, EditCustomerOutput>.Updater) {
    updater.state = updater.state.copy(phase = LoadingSchema())
  }
}

/*
 * Two actions apply the answer to the permission request. Granted emits the Enable result to the
 * parent, and Denied returns the workflow to the proposal screen.
 */
package com.squareup.ui.buyer.storeandforward

import com.squareup.ui.buyer.workflow.BuyerWorkflowResult
import com.squareup.workflow1.WorkflowAction

internal sealed class RequestingPermissionAction : WorkflowAction<Unit,
  StoreAndForwardQuickEnableState,
  BuyerWorkflowResult.StoreAndForwardQuickEnableResult>() {
  object Granted : RequestingPermissionAction() {
    override fun Updater.apply() {
      // Only the output is set here, so the state stays RequestingPermission.
      setOutput(BuyerWorkflowResult.StoreAndForwardQuickEnableResult.Enable)
    }
  }

  object Denied : RequestingPermissionAction() {
    override fun Updater.apply() {
      // Permission denied; go back to showing the initial screen.
      state = StoreAndForwardQuickEnableState.ShowingScreen
    }
  }
}

package com.squareup.checkoutflow

import com.squareup.container.ContainerTreeKey
import com.squareup.workflow.WorkflowAction

/**
 * Creates a [CheckoutEndedUnexpectedlyAction] with an empty name for the given container key.
 */
internal object ContainerKeyActionFactory :
  (ContainerTreeKey) -> WorkflowAction<BillsCheckoutWorkflowState, CheckoutResult> {
  override fun invoke(
    containerTreeKey: ContainerTreeKey
  ): WorkflowAction<BillsCheckoutWorkflowState, CheckoutResult> {
    // Every key gets the same empty name, so actions made here differ only by their key.
    return CheckoutEndedUnexpectedlyAction("", containerTreeKey)
  }
}

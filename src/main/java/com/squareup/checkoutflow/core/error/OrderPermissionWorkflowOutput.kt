package com.squareup.checkoutflow.core.error

/**
 * Whether the employee may cancel the buyer flow.
 */
sealed class OrderPermissionWorkflowOutput {
  object PermissionGranted : OrderPermissionWorkflowOutput()

  object PermissionCancelled : OrderPermissionWorkflowOutput()
}

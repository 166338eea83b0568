package com.squareup.checkoutflow.core.error

/** What the buyer did on the order error screen. */
sealed class OrderErrorWorkflowOutput {
  object ErrorActionClicked : OrderErrorWorkflowOutput()

  object BackPressed : OrderErrorWorkflowOutput()
}

package com.squareup.checkoutflow.workflowrunner

/**
 * Whether [CancelAfterOneOutputCheckoutWorkflow] still renders its child.
 */
internal sealed class CancelAfterOneOutputWorkflowState {
  object Running : CancelAfterOneOutputWorkflowState()

  /** The child emitted its output and is no longer rendered. */
  object CancelledAfterOneOutput : CancelAfterOneOutputWorkflowState()
}

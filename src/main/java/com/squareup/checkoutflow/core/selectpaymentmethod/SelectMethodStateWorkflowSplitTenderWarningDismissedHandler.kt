/*
 * Lets a view callback with no arguments drive the workflow. The render context and workflow are
 * captured once, at construction, while the action itself is fetched from the workflow at the
 * moment of dismissal.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow

private class SelectMethodStateWorkflowSplitTenderWarningDismissedHandler(
  private val context: StatefulWorkflow<SelectPaymentMethodProps, SelectMethodWorkflowState, SelectPaymentMethodOutput, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: SelectMethodStateWorkflow
) : () -> Unit {
  override fun invoke() {
    // Each call sends the action returned by splitTenderWarningDismissed() through the sink.
    context.actionSink.send(workflow.splitTenderWarningDismissed())
  }
}

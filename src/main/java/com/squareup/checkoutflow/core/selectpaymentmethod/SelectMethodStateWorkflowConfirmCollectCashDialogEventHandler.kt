/*
 * Turns each event from the confirm-collect-cash dialog into a workflow action and sends it to the
 * render context's action sink for the workflow to apply.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.checkoutflow.core.selectpaymentmethod.ConfirmCollectCashDialog.Event.ConfirmCollectCash
import com.squareup.checkoutflow.core.selectpaymentmethod.ConfirmCollectCashDialog.Event.DismissCollectCash
import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow

private class SelectMethodStateWorkflowConfirmCollectCashDialogEventHandler(
  private val context: StatefulWorkflow<SelectPaymentMethodProps, SelectMethodWorkflowState, SelectPaymentMethodOutput, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: SelectMethodStateWorkflow
) : (ConfirmCollectCashDialog.Event) -> Unit {
  override fun invoke(it: ConfirmCollectCashDialog.Event) {
    // Only the confirm event carries data. Its tenderedAmount is passed into the confirm action,
    // while dismissing builds an action with no arguments.
    context.actionSink.send(when (it) {
      is ConfirmCollectCash -> workflow.onConfirmCollectCashAction(it.tenderedAmount)
      DismissCollectCash -> workflow.onDismissCollectCashAction()
    })
  }
}

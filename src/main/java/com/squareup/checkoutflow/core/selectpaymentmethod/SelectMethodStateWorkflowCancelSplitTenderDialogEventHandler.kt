/*
 * Turns each event from the cancel-split-tender dialog into an action built by the workflow. It
 * sends that action through the render context's action sink, so the dialog's choice is applied on
 * the workflow's normal update path.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.cancelsplit.CancelSplitTenderTransactionDialog
import com.squareup.cancelsplit.CancelSplitTenderTransactionDialog.Event.CONFIRM_CANCEL_SPLIT_TENDER_TRANSACTION
import com.squareup.cancelsplit.CancelSplitTenderTransactionDialog.Event.DISMISS_CANCEL_SPLIT_TENDER_TRANSACTION
import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow

private class SelectMethodStateWorkflowCancelSplitTenderDialogEventHandler(
  private val context: StatefulWorkflow<SelectPaymentMethodProps, SelectMethodWorkflowState, SelectPaymentMethodOutput, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: SelectMethodStateWorkflow
) : (CancelSplitTenderTransactionDialog.Event) -> Unit {
  override fun invoke(event: CancelSplitTenderTransactionDialog.Event) {
    // The when has to cover every enum constant because its value is the action that gets sent.
    // Adding a new event constant will not compile until it is mapped here.
    context.actionSink.send(when (event) {
      CONFIRM_CANCEL_SPLIT_TENDER_TRANSACTION -> workflow.cancellingBillConfirmAction()
      DISMISS_CANCEL_SPLIT_TENDER_TRANSACTION -> workflow.cancellingBillDismissAction()
    })
  }
}

/*
 * Turns each event from the confirm-charge-card-on-file dialog into an action built by the
 * workflow. It sends that action to the render context's action sink, so the user's choice is
 * handled as a workflow update.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.checkoutflow.core.selectpaymentmethod.ConfirmChargeCardOnFileDialog.Event.ChargeCardOnFile
import com.squareup.checkoutflow.core.selectpaymentmethod.ConfirmChargeCardOnFileDialog.Event.DoNotChargeCardOnFile
import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow

private class SelectMethodStateWorkflowConfirmChargeCardOnFileDialogEventHandler(
  private val context: StatefulWorkflow<SelectPaymentMethodProps, SelectMethodWorkflowState, SelectPaymentMethodOutput, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: SelectMethodStateWorkflow
) : (ConfirmChargeCardOnFileDialog.Event) -> Unit {
  override fun invoke(it: ConfirmChargeCardOnFileDialog.Event) {
    // ChargeCardOnFile is matched by type only, and none of its contents are passed to the charge
    // action.
    context.actionSink.send(when (it) {
      DoNotChargeCardOnFile -> workflow.confirmChargeCardOnFileDialogDoNotChargeAction()
      is ChargeCardOnFile -> workflow.confirmChargeCardOnFileDialogChargeAction()
    })
  }
}

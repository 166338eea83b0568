/*
 * Workflow action that turns the manual card entry child's output into an OrdersPayCard output
 * carrying the entered card, and leaves the state alone.
 */
package com.squareup.tenderpayment

import com.squareup.checkoutflow.core.manualcardentry.ManualCardEntryOutput
import com.squareup.checkoutflow.core.manualcardentry.ManualCardEntryOutput.PayWithCard
import com.squareup.tenderpayment.TenderPaymentOutput.OrdersPayCard
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Updater

class HandleManualCardEntryOutputAction(
  private val name: String,
  private val output: ManualCardEntryOutput
) : WorkflowAction<SposTenderPaymentWorkflowState, TenderPaymentOutput> {
  override fun toString(): String = "WorkflowAction($name)@${hashCode()}"

  override fun Updater<SposTenderPaymentWorkflowState, in TenderPaymentOutput>.apply() {
    // Precondition: output must be PayWithCard; any other ManualCardEntryOutput fails the cast
    // with ClassCastException.
    setOutput(OrdersPayCard((output as PayWithCard).card))
  }
}

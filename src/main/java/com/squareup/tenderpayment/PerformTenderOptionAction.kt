/*
 * Workflow action that carries out a tender option's selected action. For LaunchWorkflow it moves
 * into InTenderOption, with an input built from the payment props and with the option's key. For
 * HandleResult it passes the result to the owning RealSposTenderPaymentWorkflow through
 * handleTenderOptionResult.
 */
package com.squareup.tenderpayment

import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption.TenderOptionKey
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionInput
import com.squareup.checkoutflow.selecttender.tenderoption.UpdatedTenderOption.TenderSelectedAction
import com.squareup.checkoutflow.selecttender.tenderoption.UpdatedTenderOption.TenderSelectedAction.HandleResult
import com.squareup.checkoutflow.selecttender.tenderoption.UpdatedTenderOption.TenderSelectedAction.LaunchWorkflow
import com.squareup.tenderpayment.SposTenderPaymentWorkflowState.InTenderOption
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Updater

class PerformTenderOptionAction(
  private val name: String,
  private val action: TenderSelectedAction,
  private val props: SposTenderPaymentProps,
  private val tenderOptionKey: TenderOptionKey,
  private val workflow: RealSposTenderPaymentWorkflow
) : WorkflowAction<SposTenderPaymentWorkflowState, TenderPaymentOutput> {
  override fun toString(): String = "WorkflowAction($name)@${hashCode()}"

  override fun Updater<SposTenderPaymentWorkflowState, in TenderPaymentOutput>.apply() {
    when (action) {
      is LaunchWorkflow -> {
        // The key is stored next to the input, so the state records which tender option is
        // running.
        nextState = InTenderOption(
            input = props.tenderPaymentProps.run {
              // Builds the cart proto from the order using the bill amount, tip, Swedish rounding
              // adjustment and ticket flag, all read from tenderPaymentProps through run.
              val cartProto = order.getCartProto(
                  billAmount,
                  tip,
                  billSwedishRoundingAdjustment,
                  hasTicket,
                  true
              )
              // The child receives the amount still owed rather than the bill total, along with
              // whether the bill already has split tender payments.
              TenderOptionInput(
                  amount = amountRemaining,
                  isSplitTender = hasSplitTenderBillPayment,
                  cart = cartProto
              )
            },
            key = tenderOptionKey
        )
      }
      is HandleResult -> {
        // This branch sets neither nextState nor an output itself; any state or output change is
        // left to handleTenderOptionResult.
        workflow.handleTenderOptionResult(action.result)
      }
    }
  }
}

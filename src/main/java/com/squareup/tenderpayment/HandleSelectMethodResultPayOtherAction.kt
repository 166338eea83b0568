/*
 * Workflow action that moves from method selection into the InPayOther state. It builds the
 * pay-other child's input from the remaining amount in the props and the tender chosen in the
 * PayOther result, and keeps that result's restart data in the new state.
 */
package com.squareup.tenderpayment

import com.squareup.checkoutflow.core.selectpaymentmethod.SelectPaymentMethodOutput
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectPaymentMethodOutput.PayOther
import com.squareup.checkoutflow.payother.PayOtherInput
import com.squareup.protos.client.bills.OtherTender
import com.squareup.tenderpayment.SposTenderPaymentWorkflowState.InPayOther
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Updater

class HandleSelectMethodResultPayOtherAction(
  private val name: String,
  private val props: SposTenderPaymentProps,
  private val result: SelectPaymentMethodOutput
) : WorkflowAction<SposTenderPaymentWorkflowState, TenderPaymentOutput> {
  override fun toString(): String = "WorkflowAction($name)@${hashCode()}"

  override fun Updater<SposTenderPaymentWorkflowState, in TenderPaymentOutput>.apply() {
    // Precondition: result must be PayOther, or the cast throws ClassCastException; after the
    // first cast Kotlin smart-casts the private val, so tenderName needs no cast.
    nextState = InPayOther(
        input = PayOtherInput(
            amount = props.tenderPaymentProps.amountRemaining,
            type = OtherTender.OtherTenderType.fromValue(
                (result as PayOther).tender.legacy_other_tender_type_id
            ),
            title = result.tenderName
        ),
        restartSelectMethodWorkflowData = (result as PayOther).restartSelectMethodData
    )
  }
}

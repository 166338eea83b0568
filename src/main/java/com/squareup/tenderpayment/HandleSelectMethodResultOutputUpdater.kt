/*
 * Function-style updater that converts a SelectPaymentMethodOutput into a TenderPaymentOutput
 * through fromSelectPaymentMethodOutput and emits it, without changing state; it is invoked with
 * an Updater rather than applied as an action.
 */
package com.squareup.tenderpayment

import com.squareup.checkoutflow.core.selectpaymentmethod.SelectPaymentMethodOutput
import com.squareup.workflow.WorkflowAction.Updater

internal class HandleSelectMethodResultOutputUpdater(private val result: SelectPaymentMethodOutput) :
  (Updater<SposTenderPaymentWorkflowState, in TenderPaymentOutput>) -> Unit {
  override fun invoke(updater: Updater<SposTenderPaymentWorkflowState, in TenderPaymentOutput>) {
    updater.setOutput(TenderPaymentOutput.fromSelectPaymentMethodOutput(result))
  }
}

/*
 * Ends an orders checkout when the buyer cancels payment. The action turns the ProcessOrderPayment
 * state's payment type into a logging tender type and records the cancel. It then notifies the
 * fallback notifier, emits OrdersCheckoutCanceled as the workflow output, clears the payment
 * config and resets container history. Both casts throw ClassCastException unless the state is
 * ProcessOrderPayment and the output is CancelPaymentSelected.
 */
package com.squareup.checkoutflow

import com.squareup.checkoutflow.analytics.CheckoutflowAnalytics
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentOutput
import com.squareup.checkoutflow.core.orderpayment.PaymentType
import com.squareup.log.fastcheckout.CheckoutInformationEvent
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Updater

import shadow.timber.log.Timber

internal class CancelPaymentSelectedAction(
  val name: String,
  val workflow: BillsCheckoutWorkflow,
  val output: OrderPaymentOutput
) : WorkflowAction<BillsCheckoutWorkflowState, CheckoutResult> {
  override fun toString(): String = "WorkflowAction($name)@${hashCode()}"

  override fun Updater<BillsCheckoutWorkflowState, CheckoutResult>.apply() {
    // Swipe logs CARD and ManualCardEntry logs CARD_NP. Any other payment type logs a null tender
    // type.
    val tenderType = when ((nextState as BillsCheckoutWorkflowState.ProcessOrderPayment).paymentType) {
      is PaymentType.Swipe -> CheckoutInformationEvent.TenderType.CARD
      is PaymentType.ManualCardEntry -> CheckoutInformationEvent.TenderType.CARD_NP
      else -> null
    }

    workflow.apply {
      checkoutInformationEventLogger.cancelCheckout(tenderType, CheckoutflowAnalytics.ChosenApi.Orders)
      orderFallbackErrorNotifier.notifyOrdersCompleted()
      Timber.tag("BillsCheckoutWorkflow").d("CheckoutCompleted: OrderPaymentOutput.CancelPaymentSelected")
      // canceledAfterApproved is copied from the output into the result without change.
      setOutput(
          CheckoutResult.CheckoutCompleted.OrdersCheckoutCanceled(
              (output as OrderPaymentOutput.CancelPaymentSelected).canceledAfterApproved
          )
      )
      transaction.clearPaymentConfig()
      container.resetHistory()
    }
  }
}

/*
 * Completes a successful orders checkout. The action picks a logging tender type from the
 * ProcessOrderPayment state's payment type and ends the transaction metrics for the workflow's
 * unique key. It then logs the finished checkout with the server order id, notifies the fallback
 * notifier and emits OrdersCheckoutSuccessful. Last, it resets the transaction and container
 * history. Both casts throw unless the state is ProcessOrderPayment and the output is
 * PaymentSuccessful.
 */
package com.squareup.checkoutflow

import com.squareup.checkoutflow.analytics.CheckoutflowAnalytics
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentOutput
import com.squareup.checkoutflow.core.orderpayment.PaymentType
import com.squareup.log.fastcheckout.CheckoutInformationEvent
import com.squareup.workflow.WorkflowAction
import com.squareup.workflow.WorkflowAction.Updater

import shadow.timber.log.Timber

internal class PaymentSuccessfulAction(
  val name: String,
  val workflow: BillsCheckoutWorkflow,
  val output: OrderPaymentOutput
) : WorkflowAction<BillsCheckoutWorkflowState, CheckoutResult> {
  override fun toString(): String = "WorkflowAction($name)@${hashCode()}"
  override fun Updater<BillsCheckoutWorkflowState, CheckoutResult>.apply() {
    // Only Swipe (CARD) and ManualCardEntry (CARD_NP) get a tender type. Every other payment type
    // is logged as null.
    val tenderType = when ((nextState as BillsCheckoutWorkflowState.ProcessOrderPayment).paymentType) {
      is PaymentType.Swipe -> CheckoutInformationEvent.TenderType.CARD
      is PaymentType.ManualCardEntry -> CheckoutInformationEvent.TenderType.CARD_NP
      else -> null
    }

    workflow.apply {
      transactionMetrics.endTransaction(transactionUniqueKey)
      checkoutInformationEventLogger.finishCheckout(
          tenderType,
          (output as OrderPaymentOutput.PaymentSuccessful).serverOrderId,
          false,
          CheckoutflowAnalytics.ChosenApi.Orders
      )
      orderFallbackErrorNotifier.notifyOrdersCompleted()
      Timber.tag("BillsCheckoutWorkflow").d("CheckoutCompleted: OrderPaymentOutput.PaymentSuccessful")
      setOutput(CheckoutResult.CheckoutCompleted.OrdersCheckoutSuccessful)
      transaction.reset("OrderPaymentOutput.PaymentSuccessful")
      container.resetHistory()
    }
  }
}

/*
 * Sends a checkout request to one of two child workflows, chosen by the props variant. Bills
 * configs render the bills checkout child and pass its CheckoutResult up unchanged. Orders configs
 * render the order payment runner and turn each of its outputs into a result or a notification.
 * Both child renderings are reduced to a common rendering that carries only layering and
 * cancelable status. The workflow keeps no state of its own, and the fallback error notifier is
 * called before any order result is emitted.
 */
package com.squareup.checkoutflow

import com.squareup.checkoutflow.CheckoutResult.CheckoutCompleted.OrdersCheckoutCanceled
import com.squareup.checkoutflow.CheckoutResult.CheckoutCompleted.OrdersCheckoutSuccessful
import com.squareup.checkoutflow.CheckoutWorkflow.CheckoutProps
import com.squareup.checkoutflow.CheckoutWorkflow.CheckoutProps.BillsCheckoutflowConfig
import com.squareup.checkoutflow.CheckoutWorkflow.CheckoutProps.OrdersCheckoutflowConfig
import com.squareup.checkoutflow.core.orderbillfallback.OrderFallbackErrorNotifier
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentOutput
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentOutput.CancelPaymentSelected
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentOutput.OrderNetworkError
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentOutput.PaymentSuccessful
import com.squareup.checkoutflow.core.ordersspike.OrderPaymentRunnerRendering
import com.squareup.checkoutflow.core.ordersspike.OrderPaymentRunnerWorkflow
import com.squareup.workflow.RenderContext
import com.squareup.workflow.StatelessWorkflow
import com.squareup.workflow.action
import com.squareup.workflow.pos.asWorkflow0
import javax.inject.Inject

internal class OrdersOrBillsDelegateCheckoutWorkflow @Inject constructor(
  private val billsCheckoutWorkflow: BillsCheckoutWorkflow,
  private val orderFallbackErrorNotifier: OrderFallbackErrorNotifier,
  private val orderPaymentWorkflow: OrderPaymentRunnerWorkflow
) : StatelessWorkflow<CheckoutProps, CheckoutResult, CheckoutWorkflowRendering>(),
  CheckoutWorkflow {
  override fun render(
    props: CheckoutProps,
    context: RenderContext<Nothing, CheckoutResult>
  ): CheckoutWorkflowRendering {
    // This when has no else branch, so it must cover every CheckoutProps subtype, and a new
    // subtype needs its own branch here.
    return when (props) {
      is BillsCheckoutflowConfig -> renderBillsCheckout(props, context).let {
        CheckoutWorkflowRendering(
          posLayering = it.posLayering,
          checkoutCancelableStatus = it.checkoutCancelableStatus
        )
      }
      is OrdersCheckoutflowConfig -> renderOrdersCheckout(props, context).let {
        CheckoutWorkflowRendering(
          posLayering = it.posLayering,
          checkoutCancelableStatus = it.checkoutCancelableStatus
        )
      }
    }
  }

  private fun renderBillsCheckout(
    props: BillsCheckoutflowConfig,
    context: RenderContext<Nothing, CheckoutResult>
  ): BillsCheckoutWorkflowRendering {
    // The bills child's result becomes this workflow's output as is, with no mapping or
    // notification.
    return context.renderChild(billsCheckoutWorkflow, props) { checkoutResult: CheckoutResult ->
      action { setOutput(checkoutResult) }
    }
  }

  private fun renderOrdersCheckout(
    props: OrdersCheckoutflowConfig,
    context: RenderContext<Nothing, CheckoutResult>
  ): OrderPaymentRunnerRendering {
    // Only the config's orderPaymentProps reach the order runner, and each of its three outputs
    // gets its own action below.
    return context.renderChild(
      orderPaymentWorkflow.asWorkflow0(),
      props.orderPaymentProps
    ) { output: OrderPaymentOutput ->
      when (output) {
        is PaymentSuccessful -> action {
          // The notifier is told the orders flow finished before the success result goes to the
          // parent.
          orderFallbackErrorNotifier.notifyOrdersCompleted()
          setOutput(OrdersCheckoutSuccessful)
        }
        // A network error only reports the fallback error; no CheckoutResult is emitted, so the
        // parent sees no output for it.
        OrderNetworkError -> action {
          orderFallbackErrorNotifier.notifyOrderFallbackError()
        }
        is CancelPaymentSelected -> action {
          orderFallbackErrorNotifier.notifyOrdersCompleted()
          // The canceledAfterApproved flag from the cancel output is carried into the cancel
          // result so the parent can tell the two cancel cases apart.
          setOutput(OrdersCheckoutCanceled(output.canceledAfterApproved))
        }
      }
    }
  }
}

package com.squareup.checkoutflow.core.ordersspike

import com.squareup.checkoutflow.core.orderpayment.OrderPaymentOutput
import com.squareup.checkoutflow.core.orderpayment.OrderPaymentProps
import com.squareup.workflow1.Workflow

/**
 * Takes a payment through orders.
 */
interface OrderPaymentRunnerWorkflow :
  Workflow<OrderPaymentProps, OrderPaymentOutput, OrderPaymentRunnerRendering>

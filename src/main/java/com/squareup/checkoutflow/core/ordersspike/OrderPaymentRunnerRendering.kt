package com.squareup.checkoutflow.core.ordersspike

import com.squareup.checkoutflow.core.orderpayment.CheckoutCancelableStatus
import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen

/**
 * @property posLayering - screens to show on each layer
 * @property checkoutCancelableStatus - whether checkout can be canceled
 */
class OrderPaymentRunnerRendering(
  val posLayering: Map<PosLayering, Screen<*, *>>,
  val checkoutCancelableStatus: CheckoutCancelableStatus,
)

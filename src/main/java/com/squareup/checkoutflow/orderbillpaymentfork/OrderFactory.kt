package com.squareup.checkoutflow.orderbillpaymentfork

import com.squareup.orders.model.Order

/**
 * Creates the order for a payment routed through orders.
 */
fun interface OrderFactory {
  /**
   * A null result means no order was created, and callers must handle that.
   */
  fun createOrder(
    userToken: String,
    routeThroughOrders: PaymentProcessDecision.RouteThroughOrders
  ): Order?
}

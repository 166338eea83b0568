package com.squareup.payment

/** Whether payments are taken through an Orders checkout rather than a bill. */
fun interface OrdersCheckoutStatus {
  fun isOrdersCheckout(): Boolean
}

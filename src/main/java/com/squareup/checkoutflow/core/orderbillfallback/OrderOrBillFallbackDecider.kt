package com.squareup.checkoutflow.core.orderbillfallback

/**
 * Says whether payments fall back from orders to bills for now.
 */
interface OrderOrBillFallbackDecider {
  fun ordersFallbackState(): OrdersFallbackState

  val isOrdersInTimeout: Boolean
    get() = ordersFallbackState() is OrdersFallbackState.InOrdersFallbackTimeout
}

package com.squareup.checkoutflow.core.orderbillfallback

/**
 * Told how orders payments go, which decides when payments fall back to bills.
 */
interface OrderFallbackErrorNotifier {
  fun notifyOrdersStarted()

  fun notifyOrdersCompleted()

  fun notifyOrderFallbackError()
}

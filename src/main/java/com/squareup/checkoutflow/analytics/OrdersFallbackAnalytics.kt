/*
 * Defines two analytics events for Orders checkouts that hit a fallback-eligible error or fall
 * back to Bills.
 */
package com.squareup.checkoutflow.analytics

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

object OrdersFallbackAnalytics {
  /**
   * Without an explicit message, create_payment_error defaults to "Generic network error".
   */
  data class OrdersFallbackErrorEvent(
    val create_payment_error: String = "Generic network error"
  ) : EventStreamEvent(
    name = EventStream.Name.ERROR,
    value = "Fallback-Eligible Orders Error Occurred"
  )

  data class OrdersFallbackEligibleCheckoutToBillsEvent(
    val fallback_reason: String
  ) : EventStreamEvent(
    es1EventName = "Fallback Mode",
    es1EventValue = "Orders-Eligible Checkout Falling Back to Bills"
  )
}

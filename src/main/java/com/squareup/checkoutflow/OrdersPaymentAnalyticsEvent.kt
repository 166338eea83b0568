package com.squareup.checkoutflow

import com.squareup.checkoutflow.analytics.CheckoutflowAnalytics.AnalyticsTenderType
import com.squareup.checkoutflow.core.orderpayment.PaymentType
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/**
 * Logged when a bills checkout hands its tender to the orders payment flow.
 */
internal class OrdersPaymentAnalyticsEvent(paymentType: PaymentType) : EventStreamEvent(
  EventStream.Name.ACTION,
  "Checkout: Payment via Orders"
) {
  @Suppress("unused")
  private val tender_type = when (paymentType) {
    is PaymentType.Swipe, PaymentType.CardPresent -> AnalyticsTenderType.CardPresent
    is PaymentType.ManualCardEntry -> AnalyticsTenderType.CardNotPresent
  }.tenderTypeToLog
}

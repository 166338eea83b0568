package com.squareup.checkoutflow.core.selectpaymentmethod.events

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.protos.common.Money

/** Logged when the seller picks a quick cash amount on the select method screen. */
class QuickCashTappedEvent(
  @Suppress("unused") private val order_identifier: String,
  tenderedAmount: Money
) : EventStreamEvent(EventStream.Name.TAP, "Select Method: Quick Cash") {
  @Suppress("unused") private val tendered_amount_cents: Long? = tenderedAmount.amount
}

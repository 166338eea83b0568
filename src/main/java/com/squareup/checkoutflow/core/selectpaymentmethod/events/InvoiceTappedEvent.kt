package com.squareup.checkoutflow.core.selectpaymentmethod.events

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/** Logged when the seller picks Invoice on the select method screen. */
class InvoiceTappedEvent(
  @Suppress("unused") private val order_identifier: String
) : EventStreamEvent(EventStream.Name.TAP, "Select Method: Invoice")

package com.squareup.checkoutflow.core.selectpaymentmethod.events

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/** Logged when the seller picks the other tender [tender_name] on the select method screen. */
class OtherTappedEvent(
  @Suppress("unused") private val tender_name: String,
  @Suppress("unused") private val order_identifier: String
) : EventStreamEvent(EventStream.Name.TAP, "Select Method: Other Tender")

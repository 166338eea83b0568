package com.squareup.checkoutflow.core.selectpaymentmethod.events

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/** Logged when the seller picks Split Tender on the select method screen. */
class SplitTenderTappedEvent : EventStreamEvent(EventStream.Name.TAP, "Select Method: Split Tender")

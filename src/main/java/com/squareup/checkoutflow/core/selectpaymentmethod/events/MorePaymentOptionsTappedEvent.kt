package com.squareup.checkoutflow.core.selectpaymentmethod.events

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/** Logged when the seller picks More Payment Options on the select method screen. */
class MorePaymentOptionsTappedEvent : EventStreamEvent(EventStream.Name.TAP, "Select Method: More Payment Options")

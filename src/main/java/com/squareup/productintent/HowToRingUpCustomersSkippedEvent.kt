package com.squareup.productintent

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/**
 * Logged when a merchant picks no way of ringing up customers.
 */
internal class HowToRingUpCustomersSkippedEvent :
  EventStreamEvent(EventStream.Name.ACTION, "Product Intent Payment Type Skipped")

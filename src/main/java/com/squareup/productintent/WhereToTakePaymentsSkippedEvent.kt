package com.squareup.productintent

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/**
 * Logged when a merchant picks no place to take payments.
 */
internal class WhereToTakePaymentsSkippedEvent :
  EventStreamEvent(EventStream.Name.ACTION, "Product Intent Payment Location Skipped")

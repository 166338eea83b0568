package com.squareup.log

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/**
 * Logged when a bill is about to be completed although its tenders do not add up to the cart's
 * total: the cart, the completed tenders and the amount paid, each in its string form.
 */
class CompleteBillSanityCheckFailedEvent(
  @Suppress("unused") private val cart: String,
  @Suppress("unused") private val completed_tenders: String,
  @Suppress("unused") private val amount_paid: String?
) : EventStreamEvent(EventStream.Name.ERROR, "Complete Bill Sanity Check Failed")

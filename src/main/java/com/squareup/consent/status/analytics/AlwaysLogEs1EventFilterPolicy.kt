package com.squareup.consent.status.analytics

import com.squareup.eventstream.v1.EventStreamEvent

/** Sends every event stream v1 event: there is no consent to ask for. */
object AlwaysLogEs1EventFilterPolicy : Es1EventFilterPolicy {
  override fun shouldLog(event: EventStreamEvent): Boolean = true
}

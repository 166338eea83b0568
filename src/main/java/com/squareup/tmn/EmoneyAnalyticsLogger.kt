package com.squareup.tmn

import com.squareup.analytics.Analytics
import com.squareup.eventstream.v1.EventStreamEvent
import javax.inject.Inject

/** Collects the events of an e-money payment and logs them together when the payment ends. */
class EmoneyAnalyticsLogger @Inject constructor(
  private val analytics: Analytics
) {
  private val events = mutableListOf<EventStreamEvent>()

  @Synchronized fun addEvent(event: EventStreamEvent) {
    events += event
  }

  fun sendEvents() {
    val toSend = synchronized(this) { events.toList().also { events.clear() } }
    toSend.forEach(analytics::logEvent)
  }
}

package com.squareup.swipe

import com.squareup.analytics.Analytics
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.logging.SwipeEventLogger
import com.squareup.protos.logging.events.swipe_experience.ReaderCarrierDetectEvent
import okio.ByteString

/**
 * Logs what the swipe decoder detected on the audio line as a reader analytics event, the
 * decoder's own record carried as the event's bytes.
 */
class AnalyticsSwipeEventLogger(private val analytics: Analytics) : SwipeEventLogger {
  override fun logReaderCarrierDetectEvent(event: ReaderCarrierDetectEvent) {
    analytics.logEvent(CarrierDetected(event))
  }

  private class CarrierDetected(event: ReaderCarrierDetectEvent) : EventStreamEvent(
      EventStream.Name.READER, "Reader Carrier Detect: ${event.event}", ByteString.of(*ReaderCarrierDetectEvent.ADAPTER.encode(event))
  )
}

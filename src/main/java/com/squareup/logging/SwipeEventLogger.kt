package com.squareup.logging

import com.squareup.protos.logging.events.swipe_experience.ReaderCarrierDetectEvent

/** Logs what the swipe decoder detected on the audio line. */
fun interface SwipeEventLogger {
  fun logReaderCarrierDetectEvent(event: ReaderCarrierDetectEvent)
}

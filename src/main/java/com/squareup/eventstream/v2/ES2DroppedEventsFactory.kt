/*
 * Builds the ES2 event that reports dropped-event counts. It wraps the counts and the queue
 * settings in a DroppedEventsV2Event and passes it to the injected ES2 event factory. The
 * wall-clock time and the uptime are sampled at that moment and passed along with it.
 */
package com.squareup.eventstream.v2

import android.os.SystemClock
import com.squareup.eventstream.DroppedEventCounter
import com.squareup.eventstream.DroppedEventsFactory
import com.squareup.eventstream.EventFactory
import com.squareup.eventstream.v2.EventstreamV2.AppState
import com.squareup.protos.sawmill.EventstreamV2Event

/**
 * Creates and fills in a [DroppedEventsV2Event] object using the [counts] map that counts the
 * number of events dropped, by drop type.
 */
@ExperimentalEsV2
internal class ES2DroppedEventsFactory(
  private val es2EventFactory: EventFactory<EventstreamV2Event, AppEvent, AppState>
) : DroppedEventsFactory<EventstreamV2Event> {
  override fun createDroppedEventsEvent(
    counts: Map<DroppedEventCounter.DropType, Int>?,
    batchSize: Int,
    useWorkManager: Boolean,
    flushOnStop: Boolean,
    resumedUploadInterval: Long,
    maxQueueSize: Int
  ): EventstreamV2Event {
    // DroppedEventsV2Event never calls recordedAt. With Es2EventFactory, this wall-clock time
    // therefore becomes recorded_at. Uptime is measured in milliseconds since boot and excludes
    // deep sleep.
    val now = System.currentTimeMillis()
    val uptime = SystemClock.uptimeMillis()
    return es2EventFactory.create(
        eventToLog =
          DroppedEventsV2Event(
              counts = counts ?: emptyMap(),
              batchSize = batchSize,
              useWorkmanager = useWorkManager,
              flushOnStop = flushOnStop,
              resumedUploadInterval = resumedUploadInterval,
              maxQueueSize = maxQueueSize
          ),
        enqueuedAtMillis = now,
        uptimeMillis = uptime
    )
  }
}

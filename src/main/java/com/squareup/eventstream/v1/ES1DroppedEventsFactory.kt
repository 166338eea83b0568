package com.squareup.eventstream.v1

import android.os.SystemClock
import com.squareup.eventstream.DroppedEventCounter
import com.squareup.eventstream.DroppedEventsFactory
import com.squareup.eventstream.EventFactory
import com.squareup.protos.eventstream.v1.Event

/** Reports the dropped events as an event of their own, like any other event. */
internal class ES1DroppedEventsFactory(
  private val es1EventFactory: EventFactory<Event, EventStreamEvent, EventStream.CurrentState>
) : DroppedEventsFactory<Event> {
  override fun createDroppedEventsEvent(
    counts: Map<DroppedEventCounter.DropType, Int>?,
    batchSize: Int,
    useWorkManager: Boolean,
    flushOnStop: Boolean,
    resumedUploadInterval: Long,
    maxQueueSize: Int
  ): Event = es1EventFactory.create(
    eventToLog = DroppedEventsEvent(
      counts = counts ?: emptyMap(),
      batchSize = batchSize,
      useWorkManager = useWorkManager,
      flushOnStop = flushOnStop,
      resumedUploadInterval = resumedUploadInterval,
      maxQueueSize = maxQueueSize
    ),
    enqueuedAtMillis = System.currentTimeMillis(),
    uptimeMillis = SystemClock.uptimeMillis()
  )

  @Suppress("unused") // The fields are written into the event's raw data.
  private class DroppedEventsEvent(
    counts: Map<DroppedEventCounter.DropType, Int>,
    batchSize: Int,
    useWorkManager: Boolean,
    flushOnStop: Boolean,
    resumedUploadInterval: Long,
    maxQueueSize: Int
  ) : EventStreamEvent(EventStream.Name.STATUS, "Dropped Events") {
    private val dropped_events_queue_failure_count =
      counts[DroppedEventCounter.DropType.QUEUE_FAILURE] ?: 0
    private val dropped_events_queue_creation_failure_count =
      counts[DroppedEventCounter.DropType.QUEUE_CREATION_FAILURE] ?: 0
    private val dropped_events_max_items_count = counts[DroppedEventCounter.DropType.MAX_ITEMS] ?: 0
    private val dropped_events_max_bytes_count = counts[DroppedEventCounter.DropType.MAX_BYTES] ?: 0
    private val dropped_events_queue_too_large_count =
      counts[DroppedEventCounter.DropType.QUEUE_TOO_LARGE] ?: 0
    private val dropped_events_batch_size = batchSize
    private val dropped_events_use_workmanager = useWorkManager
    private val dropped_events_flush_on_stop = flushOnStop
    private val dropped_events_resumed_upload_interval = resumedUploadInterval
    private val dropped_events_max_queue_size = maxQueueSize
  }
}

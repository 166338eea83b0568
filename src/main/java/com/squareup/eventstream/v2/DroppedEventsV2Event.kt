/*
 * Describes a "dropped_events" event: four dropped-event counts by drop type, plus the batch,
 * WorkManager, flush-on-stop, upload-interval and queue-size settings. The constructor copies
 * these values into private fields, and no method in the class reads them back.
 */
package com.squareup.eventstream.v2

import com.squareup.eventstream.DroppedEventCounter

@ExperimentalEsV2
internal class DroppedEventsV2Event(
  counts: Map<DroppedEventCounter.DropType, Int>,
  batchSize: Int,
  useWorkmanager: Boolean,
  flushOnStop: Boolean,
  resumedUploadInterval: Long,
  maxQueueSize: Int
) : AppEvent(CATALOG_NAME) {
  /**
   * A drop type that is missing from the map counts as 0. For example, a map holding only
   * MAX_ITEMS -> 3 yields 3 for max items and 0 for the other three counts.
   */
  private val dropped_events_queue_failure_count =
    counts[DroppedEventCounter.DropType.QUEUE_FAILURE] ?: 0
  private val dropped_events_queue_creation_failure_count =
    counts[DroppedEventCounter.DropType.QUEUE_CREATION_FAILURE] ?: 0
  private val dropped_events_max_items_count = counts[DroppedEventCounter.DropType.MAX_ITEMS] ?: 0
  private val dropped_events_max_bytes_count = counts[DroppedEventCounter.DropType.MAX_BYTES] ?: 0
  private val dropped_events_batch_size = batchSize
  private val dropped_events_use_workmanager = useWorkmanager
  private val dropped_events_flush_on_stop = flushOnStop
  private val dropped_events_resumed_upload_interval = resumedUploadInterval
  private val dropped_events_max_queue_size = maxQueueSize

  companion object {
    private const val CATALOG_NAME = "dropped_events"
  }
}

package com.squareup.eventstream

/** Makes the event that reports how many events were dropped, sent along with each batch. */
interface DroppedEventsFactory<T> {
  fun createDroppedEventsEvent(
    counts: Map<DroppedEventCounter.DropType, Int>?,
    batchSize: Int,
    useWorkManager: Boolean,
    flushOnStop: Boolean,
    resumedUploadInterval: Long,
    maxQueueSize: Int
  ): T
}

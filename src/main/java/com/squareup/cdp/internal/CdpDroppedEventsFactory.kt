/*
 * Turns the event stream's dropped-event counts and queue settings into a CDP Track message, then
 * converts it to CdpMessageJson through the injected event factory. The message reports the
 * discarded counts together with the batching and upload configuration in effect.
 */
package com.squareup.cdp.internal

import android.os.SystemClock
import com.squareup.cdp.internal.json.CdpMessageJson
import com.squareup.cdp.messages.CdpEntity
import com.squareup.cdp.messages.CdpMessage
import com.squareup.eventstream.DroppedEventCounter
import com.squareup.eventstream.DroppedEventsFactory
import com.squareup.eventstream.EventFactory

internal class CdpDroppedEventsFactory(
  private val eventFactory: EventFactory<CdpMessageJson, CdpMessage, EnvironmentHolder>
) : DroppedEventsFactory<CdpMessageJson> {

  private companion object {
    internal const val DROPPED_EVENTS_EVENT_NAME = "DroppedEvents"
  }

  override fun createDroppedEventsEvent(
    counts: Map<DroppedEventCounter.DropType, Int>?,
    batchSize: Int,
    useWorkManager: Boolean,
    flushOnStop: Boolean,
    resumedUploadInterval: Long,
    maxQueueSize: Int
  ): CdpMessageJson {
    // The anonymous entity uses the fixed event name, so every dropped-events report carries the
    // same entity.
    val customerId = CdpEntity.ofAnonymousType(DROPPED_EVENTS_EVENT_NAME)
    // Count keys become enum names, so a DropType constant becomes its name String and the map
    // holds only String keys; a null counts map is stored as a null property.
    val message = CdpMessage.Track(
        entity = customerId,
        eventName = DROPPED_EVENTS_EVENT_NAME,
        properties = mapOf(
            "counts" to counts?.mapKeys { it.key.name },
            "batch_size" to batchSize,
            "use_work_manager" to useWorkManager,
            "flush_on_stop" to flushOnStop,
            "resumed_upload_interval" to resumedUploadInterval,
            "max_queue_size" to maxQueueSize
        )
    )

    // Both wall-clock time and monotonic uptime are captured at the moment the report is built.
    return eventFactory.create(
        message,
        System.currentTimeMillis(),
        SystemClock.uptimeMillis()
    )
  }
}

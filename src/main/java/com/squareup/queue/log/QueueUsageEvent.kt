/*
 * Builds analytics events that record which storage backend a queue uses and how many entries it
 * holds, and logs them while passing the queue through. Each of the two data subclasses matches
 * one queue kind: one carries a single flag, the other carries global and user flags plus a user
 * id. Private companion factories set the backend label "Tape" or "Sqlite" and read size() once,
 * when they are called. The public extension functions call a factory, log the result through
 * Analytics and return the receiver unchanged, so they can wrap queue construction inline.
 */
package com.squareup.queue.log

import com.squareup.analytics.Analytics
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.queue.StoredPaymentsQueue
import com.squareup.queue.retrofit.RetrofitQueue

/**
 * Sent when a queue service configures its queues, recording which queue implementation
 * (Tape or Sqlite) it uses and the queue's current size.
 */
sealed class QueueUsageEvent : EventStreamEvent(EventStream.Name.ACTION, EVENT_VALUE) {

  /**
   * Use this when emitting a [RetrofitQueue].
   */
  data class RetrofitQueueUsageEvent(
    val queue_name: String,
    val queue_type: String,
    val queue_size: Int,
    val queue_flag: Boolean,
  ) : QueueUsageEvent()

  /**
   * Use this when emitting a [StoredPaymentsQueue].
   */
  data class StoredPaymentQueueUsageEvent(
    val queue_name: String,
    val queue_type: String,
    val queue_size: Int,
    val global_flag_enabled: Boolean,
    val user_flag_enabled: Boolean,
    val user_id: String?
  ) : QueueUsageEvent()

  companion object {
    private const val EVENT_VALUE = "Queue usage"

    /**
     * The recorded name is the class's simple name, so a class FooQueue is reported as "FooQueue",
     * without its package.
     */
    private fun tapeQueueUsageEvent(
      name: Class<*>,
      queue: RetrofitQueue,
      flagEnabled: Boolean,
    ) = RetrofitQueueUsageEvent(name.simpleName.toString(), "Tape", queue.size(), flagEnabled)

    private fun sqliteQueueUsageEvent(
      name: Class<*>,
      queue: RetrofitQueue,
      flagEnabled: Boolean,
    ) = RetrofitQueueUsageEvent(name.simpleName.toString(), "Sqlite", queue.size(), flagEnabled)

    /**
     * The event field allows a null userId, but these factories and their callers accept only a
     * non-null String.
     */
    private fun tapeQueueUsageEvent(
      name: Class<*>,
      queue: StoredPaymentsQueue,
      globalFlagEnabled: Boolean,
      userFlagEnabled: Boolean,
      userId: String
    ): QueueUsageEvent = StoredPaymentQueueUsageEvent(
      name.simpleName.toString(),
      "Tape",
      queue.size(),
      globalFlagEnabled,
      userFlagEnabled,
      userId
    )

    private fun sqliteQueueUsageEvent(
      name: Class<*>,
      queue: StoredPaymentsQueue,
      globalFlagEnabled: Boolean,
      userFlagEnabled: Boolean,
      userId: String
    ): QueueUsageEvent = StoredPaymentQueueUsageEvent(
      name.simpleName.toString(),
      "Sqlite",
      queue.size(),
      globalFlagEnabled,
      userFlagEnabled,
      userId
    )

    @JvmStatic fun RetrofitQueue.withTapeQueue(name: Class<*>, analytics: Analytics, flagEnabled: Boolean): RetrofitQueue {
      analytics.logEvent(tapeQueueUsageEvent(name, this, flagEnabled))
      return this
    }

    @JvmStatic fun RetrofitQueue.withSqliteQueue(name: Class<*>, analytics: Analytics, flagEnabled: Boolean): RetrofitQueue {
      analytics.logEvent(sqliteQueueUsageEvent(name, this, flagEnabled))
      return this
    }

    /**
     * These overloads differ from the RetrofitQueue ones only by receiver type, so Kotlin chooses
     * between them from the queue's static type.
     */
    @JvmStatic fun StoredPaymentsQueue.withTapeQueue(
      name: Class<*>,
      analytics: Analytics,
      globalFlagEnabled: Boolean,
      userFlagEnabled: Boolean,
      userId: String
    ): StoredPaymentsQueue {
      analytics.logEvent(tapeQueueUsageEvent(name, this, globalFlagEnabled, userFlagEnabled, userId))
      return this
    }

    @JvmStatic fun StoredPaymentsQueue.withSqliteQueue(
      name: Class<*>,
      analytics: Analytics,
      globalFlagEnabled: Boolean,
      userFlagEnabled: Boolean,
      userId: String
    ): StoredPaymentsQueue {
      analytics.logEvent(sqliteQueueUsageEvent(name, this, globalFlagEnabled, userFlagEnabled, userId))
      return this
    }
  }
}

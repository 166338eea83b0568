package com.squareup.queue.log

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.queue.retrofit.RetrofitTask
import com.squareup.queue.sqlite.shared.DelegatingSqliteQueue

/**
 * Sent when a task is added to, taken from or looked at in a SQLite queue that holds payments,
 * with the queue's database and its size after the action.
 */
data class QueueActionEvent(
  val queue_database: String,
  val queue_action: String,
  val task_type: String?,
  val queue_size: Int
) : EventStreamEvent(EventStream.Name.ACTION, EVENT_VALUE) {
  companion object {
    private const val EVENT_VALUE = "Queue action"

    /** The databases of the queues that hold payments; the others are not followed. */
    private val PAYMENT_DATABASES =
      setOf("pending-captures.db", "local-payment-tasks.db", "real-store-and-forward.db")

    @JvmStatic fun shouldLogQueueAction(queue: DelegatingSqliteQueue<*>): Boolean =
      queue.databaseNameForLogging in PAYMENT_DATABASES

    @JvmStatic fun sqliteQueueAddActionEvent(
      queue: DelegatingSqliteQueue<*>,
      task: RetrofitTask<*>,
      size: Int
    ) = QueueActionEvent(queue.databaseNameForLogging, "add", task.javaClass.simpleName, size)

    @JvmStatic fun sqliteQueueRemoveActionEvent(
      queue: DelegatingSqliteQueue<*>,
      size: Int
    ) = QueueActionEvent(queue.databaseNameForLogging, "remove", null, size)

    @JvmStatic fun sqliteQueuePeekActionEvent(
      queue: DelegatingSqliteQueue<*>,
      task: RetrofitTask<*>?,
      size: Int
    ) = QueueActionEvent(queue.databaseNameForLogging, "peek", task?.javaClass?.simpleName, size)
  }
}

package com.squareup.queue

/**
 * A payment taken while the bills server could not be reached: it waits in the local payments
 * queue, under [uuid], until it is sent.
 */
interface LocalPaymentsQueueTask {
  /** Identifies the payment in its queue. */
  val uuid: String

  /** Whether the task sits in the tasks queue rather than in its own. */
  fun setOnTheTaskQueue(onTheTaskQueue: Boolean)

  fun setAddedToTheLocalPaymentsQueue(addedToTheLocalPaymentsQueue: Boolean)
}

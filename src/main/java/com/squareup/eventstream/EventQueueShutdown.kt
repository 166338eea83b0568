package com.squareup.eventstream

import kotlinx.coroutines.cancel
import kotlinx.coroutines.sync.withLock

/** Closes the queue's file once the writes before it are done, then stops the queue's work. */
internal suspend fun shutdownQueue(eventQueue: EventQueue<*>) {
  try {
    eventQueue.queueMutex.withLock {
      eventQueue.queue.close()
    }
  } finally {
    eventQueue.queueScope.cancel()
  }
}

package com.squareup.queue.retrofit

import com.squareup.thread.enforcer.ThreadEnforcer
import java.io.File

/**
 * Keeps one open queue per file, so every user of a queue file shares the same queue object and
 * the file is never opened twice. Used on the thread of [threadEnforcer] only.
 */
class QueueCache<T : Any>(
  private val queueFactory: QueueFactory<T>,
  private val threadEnforcer: ThreadEnforcer
) {
  private val queues = LinkedHashMap<File, T>()

  /** The queue of [file], opening it on first use. */
  fun getOrOpen(file: File): T {
    threadEnforcer.confine()
    return queues.getOrPut(file.absoluteFile) { queueFactory.open(file) }
  }

  /** The queues opened so far. */
  val allForUiTests: List<T>
    get() {
      threadEnforcer.confine()
      return queues.values.toList()
    }

  /** Opens the queue kept in a file. */
  fun interface QueueFactory<T> {
    fun open(file: File): T
  }
}

/*
 * EventQueue keeps items in a file-backed object queue and serializes every file access through
 * one Mutex on fileDispatcher. The constructor, peekBlocking and addBlocking block the caller,
 * while add, remove and shutdown launch into queueScope and return at once. An AtomicInteger
 * mirrors the item count so size() needs no lock. Adds past the byte or item limit are counted as
 * dropped, and any file failure ends in handleQueueFailure, which discards all items and swaps in
 * a recreated queue.
 */
package com.squareup.eventstream

import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import shadow.com.squareup.tape.FileException
import shadow.com.squareup.tape.FileObjectQueue

/**
 * A queue that's backed by [FileObjectQueue].
 */
class EventQueue<T>(
  private val queueFactory: QueueFactory<T>,
  private val logger: EventStreamLog,
  private val droppedEventCounter: DroppedEventCounter,
  private val maxByteSize: Int,
  private val maxItemCount: Int,
  private val entryDiagnosticsExtractor: EntryDiagnosticsExtractor<T>,
  coroutineName: String,
  private val fileDispatcher: CoroutineDispatcher,
  private val checkQueueIntegrity: Boolean
) {

  /**
   * Volatile because handleQueueFailure replaces the queue from dispatcher threads while other
   * threads may read it.
   */
  @Volatile
  internal lateinit var queue: FileObjectQueue<T>

  internal val queueScope = CoroutineScope(fileDispatcher + CoroutineName(coroutineName))
  internal val queueMutex = Mutex()

  /**
   * The number of items currently in the queue, kept in an AtomicInteger that is updated alongside
   * the queue so that [size] can be read without taking the lock.
   */
  private val size = AtomicInteger()

  /**
   * The count is seeded from the items already in the file; wrapping every failure in
   * IllegalStateException means the object is never built with queue left uninitialized.
   */
  init {
    try {
      size.set(
        runBlocking(fileDispatcher) {
          queueMutex.withLock {
            queue = try {
              queueFactory.create()
            } catch (e: IOException) {
              droppedEventCounter.add(1, DroppedEventCounter.DropType.QUEUE_CREATION_FAILURE)
              logger.report(e)
              queueFactory.recreate(e)
            }
          }
          queue.size()
        }
      )
    } catch (e: Exception) {
      throw IllegalStateException("Could not create queue", e)
    }
  }

  fun shutdown() {
    // ATOMIC start means the shutdown coroutine cannot be cancelled before it begins running.
    queueScope.launch(start = CoroutineStart.ATOMIC) {
      shutdownQueue(this@EventQueue)
    }
  }

  /** The number of items in the queue */
  fun size(): Int {
    return size.get()
  }

  /**
   * Returns up to max head items without removing them; on any failure the queue is recreated and
   * an empty list is returned.
   */
  fun peekBlocking(max: Int): List<T> {
    return try {
      runBlocking(fileDispatcher) {
        queueMutex.withLock {
          try {
            queue.peek(max)
          } catch (ex: Throwable) {
            handleQueueFailure(ex)
            listOf()
          }
        }
      }
    } catch (e: IllegalStateException) {
      // IllegalStateException passes through unwrapped; every other exception becomes a
      // RuntimeException.
      throw e
    } catch (e: Exception) {
      // Shouldn't throw a checked exception. (Would prefer a specific checked exception,
      // but that would break compatibility for developers).
      throw RuntimeException("Unexpected exception", e)
    }
  }

  fun add(entry: T) {
    queueScope.launch {
      queueMutex.withLock {
        volatileAdd(entry)
      }
    }
  }

  /**
   * Any failure is swallowed, so the caller never learns the entry was lost.
   */
  fun addBlocking(entry: T) {
    try {
      runBlocking(fileDispatcher) {
        queueMutex.withLock {
          volatileAdd(entry)
        }
      }
    } catch (e: Exception) {
      // safe to discard exception, Item was dropped.
    }
  }

  /**
   * Callers must hold queueMutex; the byte limit is checked before the item limit, so with
   * maxItemCount 100 and 100 items an entry is dropped as MAX_ITEMS only if the file is within
   * maxByteSize.
   */
  private fun volatileAdd(entry: T) {
    if (!queueMutex.isLocked) throw IllegalArgumentException("Adding to file queue without lock!")
    if (queueFactory.queueFileLength() > maxByteSize) {
      droppedEventCounter.add(1, DroppedEventCounter.DropType.MAX_BYTES)
    } else if (size() >= maxItemCount) {
      droppedEventCounter.add(1, DroppedEventCounter.DropType.MAX_ITEMS)
    } else {
      try {
        maybeCheckAndReportQueueIntegrity(QUEUE_CORRUPTION_TIMING.BEFORE, entry)
        var timing = QUEUE_CORRUPTION_TIMING.AFTER
        try {
          queue.add(entry)
          size.incrementAndGet()
        } catch (e: IllegalArgumentException) {
          droppedEventCounter.add(1, DroppedEventCounter.DropType.QUEUE_TOO_LARGE)
          val diagnostics: String = entryDiagnosticsExtractor.extractDiagnostics(entry)
          logger.report(IllegalArgumentException("Problem adding log entry to EventQueue with diagnostics + $diagnostics" +
            ".\nQueue currently has $size elements.", e))
          timing = QUEUE_CORRUPTION_TIMING.AFTER_ARGUMENT_EXCEPTION
        }
        maybeCheckAndReportQueueIntegrity(timing, entry)
      } catch (e: FileException) {
        handleQueueFailure(e)
        // Add the entry again to the recreated queue.
        queue.add(entry)
        size.incrementAndGet()
      }
    }
  }

  private fun maybeCheckAndReportQueueIntegrity(timing: QUEUE_CORRUPTION_TIMING, entry: T) {
    // Runs only when checkQueueIntegrity is set; an IOException is reported with its timing and
    // entry diagnostics and then the queue is recreated.
    if (checkQueueIntegrity) {
      if (!queueMutex.isLocked) throw IllegalArgumentException("Checking queue file without lock!")
      try {
        queue.checkQueueIntegrity()
      } catch (e: IOException) {
        val diagnostics: String = entryDiagnosticsExtractor.extractDiagnostics(entry)

        logger.report(IOException("Queue corruption ${timing.name} entry.\n" +
          " EventDiagnostic: $diagnostics", e))

        handleQueueFailure(e)
      }

    }
  }

  fun remove(count: Int) {
    queueScope.launch {
      queueMutex.withLock {
        try {
          // Items leave from the head one at a time; a FileException mid-loop skips the rest and
          // recreation resets the count to zero.
          for (i in 0 until count) {
            queue.remove()
            size.decrementAndGet()
          }
        } catch (e: FileException) {
          handleQueueFailure(e)
        }
      }
    }
  }

  private fun handleQueueFailure(throwable: Throwable) {
    if (!queueMutex.isLocked) throw IllegalArgumentException("Recreating file queue without lock!")
    // Every held item is counted as dropped before size is zeroed, and the old queue is closed
    // before recreate builds a new one.
    droppedEventCounter.add(size.get(), DroppedEventCounter.DropType.QUEUE_FAILURE)

    logger.report(throwable)
    size.set(0)

    queue.close()
    queue = queueFactory.recreate(throwable)
  }

  private enum class QUEUE_CORRUPTION_TIMING {
    BEFORE, AFTER, AFTER_ARGUMENT_EXCEPTION
  }
}

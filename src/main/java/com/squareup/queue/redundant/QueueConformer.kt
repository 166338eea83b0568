package com.squareup.queue.redundant

import com.squareup.queue.CorruptQueueRecorder
import com.squareup.queue.QueueServiceStarter
import com.squareup.thread.enforcer.ThreadEnforcer
import java.util.concurrent.Executor
import shadow.com.squareup.tape.ObjectQueue
import shadow.mortar.MortarScope
import shadow.mortar.Scoped

/**
 * While its scope lives, watches a queue kept both in a tape file and in SQLite: adding to the
 * queue starts the queue service, and on entering the scope the SQLite copy is made to hold what
 * the tape file holds, in the same order, when the two have parted (say the app died between the
 * two writes). The work runs on [executor].
 */
abstract class QueueConformer<T : Any>(
  private val listener: TapeQueueListener<T>,
  private val executor: Executor,
  private val corruptQueueRecorder: CorruptQueueRecorder
) : Scoped {
  /** Hands [listener] to the tape queue; null takes it back. */
  protected abstract fun setTapeListener(listener: ObjectQueue.Listener<T>?)

  /** The entries of the tape file, head first. */
  protected abstract fun tapeEntries(): List<T>

  /** The entries of the SQLite copy, head first. */
  protected abstract fun sqliteEntries(): List<T>

  /** Empties the SQLite copy and writes [entries] into it, in order. */
  protected abstract fun rewriteSqlite(entries: List<T>)

  /** The name of the queue, for the record of a failure. */
  protected abstract val queueName: String

  override fun onEnterScope(scope: MortarScope) {
    executor.execute {
      setTapeListener(listener)
      try {
        conform()
      } catch (e: RuntimeException) {
        corruptQueueRecorder.recordCorruptQueue(queueName, e)
      }
    }
  }

  override fun onExitScope() {
    executor.execute { setTapeListener(null) }
  }

  /** Writes the tape entries into SQLite when the two don't hold the same tasks. */
  fun conform(): Boolean {
    val tape = tapeEntries()
    val sqlite = sqliteEntries()
    if (sameEntries(tape, sqlite)) return false
    rewriteSqlite(tape)
    return true
  }

  /** Entries are compared by class and position; their contents live in the tape file. */
  private fun sameEntries(
    tape: List<T>,
    sqlite: List<T>
  ): Boolean = tape.size == sqlite.size &&
      tape.zip(sqlite).all { (a, b) -> a.javaClass == b.javaClass }

  /** Starts the queue service whenever an entry is added to the queue it listens to. */
  class TapeQueueListener<T>(
    private val queueServiceStarter: QueueServiceStarter,
    private val threadEnforcer: ThreadEnforcer
  ) : ObjectQueue.Listener<T> {
    override fun onAdd(
      queue: ObjectQueue<T>,
      entry: T
    ) {
      threadEnforcer.confine()
      queueServiceStarter.start("Entry added to queue")
    }

    override fun onRemove(queue: ObjectQueue<T>) = Unit
  }
}

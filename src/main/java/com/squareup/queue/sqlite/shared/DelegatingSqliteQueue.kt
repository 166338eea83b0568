/*
 * Forwards each queue call and the logging name unchanged to the wrapped queue, so a subclass can
 * override only the calls whose behavior it needs to change.
 */
package com.squareup.queue.sqlite.shared

/**
 * base class for intercepting a delegate's calls in order to conditionally override behavior
 */
@Suppress("DEPRECATION")
open class DelegatingSqliteQueue<T : Any>(
  private val queueDelegate: SqliteQueue<T>
) : SqliteQueue<T>, SqliteQueueMonitor {
  override fun sizeObservable() = queueDelegate.sizeObservable()
  override fun addAsync(entry: T) = queueDelegate.addAsync(entry)
  override fun peekFirst() = queueDelegate.peekFirst()
  override fun fetchEntry(entryId: String) = queueDelegate.fetchEntry(entryId)
  override fun removeFirst() = queueDelegate.removeFirst()
  override fun removeAll() = queueDelegate.removeAll()
  override fun closeAsync() = queueDelegate.closeAsync()
  /**
   * The deprecation marker is kept on the override so callers still get the warning, while the
   * class-level suppression silences it here.
   */
  @Deprecated("Memory pressure, do not use")
  override fun allEntries() = queueDelegate.allEntries()
  override val databaseNameForLogging get() = queueDelegate.databaseNameForLogging
}

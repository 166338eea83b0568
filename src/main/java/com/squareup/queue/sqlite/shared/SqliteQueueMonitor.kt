package com.squareup.queue.sqlite.shared

/**
 * Watches a SQLite queue without changing it. Each kind of queue offers its own monitor (counts,
 * oldest entry, entries as bill history); this is their common type.
 */
interface SqliteQueueMonitor {
  /** The name of the queue's database, for logs. */
  val databaseNameForLogging: String
}

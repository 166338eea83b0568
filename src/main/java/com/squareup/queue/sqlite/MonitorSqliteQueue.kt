package com.squareup.queue.sqlite

import com.squareup.queue.sqlite.shared.SqliteQueueMonitor

/** A queue backed by SQLite that can be watched through its monitor. */
interface MonitorSqliteQueue {
  fun getSqliteQueueMonitor(): SqliteQueueMonitor
}

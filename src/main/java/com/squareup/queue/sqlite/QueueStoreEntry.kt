package com.squareup.queue.sqlite

/** A row of a SQLite queue store: an entry's id, when it was written and its bytes. */
interface QueueStoreEntry {
  fun _id(): Long?

  fun entry_id(): String

  fun timestamp_ms(): Long

  fun data(): ByteArray
}

package com.squareup.queue.sqlite.shared

/** Turns the entries of a queue ([Q]) into the rows of its store ([S]) and back. */
interface SqliteQueueConverter<S, Q> {
  fun toStoreEntry(entry: Q): S

  fun toQueueEntry(storeEntry: S): Q

  fun toQueueEntries(storeEntries: List<S>): List<Q>
}

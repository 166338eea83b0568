package com.squareup.sdk.reader2.cardreader

/**
 * The card readers the SDK knows of. Call it on the main thread.
 */
interface ReaderManager {
  /** Every reader the SDK knows of: connected ones and ones it is connecting or reconnecting to. */
  fun getReaders(): List<ReaderInfo>

  /** The reader with [id], or null when the SDK knows of none. */
  fun getReader(id: String): ReaderInfo?
}

/*
 * Holds one pending capture as an immutable value: an optional row id, an entry id string, a
 * timestamp in milliseconds and a byte payload, exposed through the PendingCapturesModel and
 * QueueStoreEntry accessors. Callers build entries through the companion methods, while database
 * rows are turned into entries by FACTORY and the RowMapper fields derived from it. Equality and
 * hashing compare the payload by its bytes, so two entries with equal fields and equal bytes
 * match.
 */
package com.squareup.queue.sqlite

import com.squareup.util.Strings
import shadow.com.squareup.sqldelight.prerelease.RowMapper

data class PendingCapturesEntry private constructor(
  val _id: Long?,
  val entryId: String,
  val timestampMs: Long,
  val data: ByteArray
) : PendingCapturesModel, QueueStoreEntry {

  override fun _id(): Long? = _id

  override fun entry_id(): String = entryId

  override fun timestamp_ms(): Long = timestampMs

  override fun data(): ByteArray = data

  // The payload is compared by content, not by reference.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as PendingCapturesEntry

    if (_id != other._id) return false
    if (entryId != other.entryId) return false
    if (timestampMs != other.timestampMs) return false
    if (!data.contentEquals(other.data)) return false

    return true
  }

  override fun hashCode(): Int {
    // A null row id contributes 0, so entries without one hash by their other fields alone.
    var result = _id?.hashCode() ?: 0
    result = 31 * result + entryId.hashCode()
    result = 31 * result + timestampMs.hashCode()
    // contentHashCode keeps hashing in step with the byte-wise equals; the array's default hash
    // could differ for equal bytes.
    result = 31 * result + data.contentHashCode()
    return result
  }

  /**
   * An empty entry id prints as none, so prefix Load, an empty id and timestamp 5 give "Load:
   * entry id none, timestamp 5".
   */
  fun logAs(prefix: String): String {
    return prefix + ": entry id " + (if (entry_id().isEmpty()) "none" else entry_id()) +
        ", timestamp " + timestampMs
  }

  companion object {

    @JvmStatic
    fun newPendingCapturesEntry(
      entryId: String?,
      timestampMs: Long,
      data: ByteArray
    ): PendingCapturesEntry {
      // The row id is left null here; only the test variant and FACTORY set one.
      return PendingCapturesEntry(
          null,
          Strings.nullToEmpty(entryId),
          timestampMs,
          data)
    }

    @JvmStatic
    fun newPendingCapturesEntryForTest(
      _id: Long?,
      entryId: String?,
      timestampMs: Long,
      data: ByteArray
    ): PendingCapturesEntry {
      return PendingCapturesEntry(
          _id,
          Strings.nullToEmpty(entryId),
          timestampMs,
          data)
    }

    val FACTORY = PendingCapturesModel.Factory<PendingCapturesEntry> {
      _id: Long?, entry_id: String, timestamp_ms: Long, data: ByteArray ->
      PendingCapturesEntry(
      _id, entry_id, timestamp_ms, data)
    }

    val COUNT_MAPPER: RowMapper<Long> = FACTORY.countMapper()

    val RIPENED_COUNT_MAPPER: RowMapper<Long> = FACTORY.ripenedCountMapper()

    val FIRST_ENTRY_MAPPER: RowMapper<PendingCapturesEntry> = FACTORY.firstEntryMapper()

    val GET_ENTRY_MAPPER: RowMapper<PendingCapturesEntry> = FACTORY.getEntryMapper()

    val OLDEST_ENTRY_MAPPER: RowMapper<PendingCapturesEntry> = FACTORY.oldestEntryMapper()

    val ALL_ENTRIES_MAPPER: RowMapper<PendingCapturesEntry> = FACTORY.allEntriesMapper()
  }
}

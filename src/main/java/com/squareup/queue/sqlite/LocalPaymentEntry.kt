/*
 * Holds one row of the local payment queue as an immutable value and exposes its columns through
 * the generated model accessors and the queue store entry interface. The constructor is private,
 * so rows come from the companion factory or helpers, which turn a null entry id into an empty
 * string. Row mappers built from that one factory turn query results into counts or entries.
 */
package com.squareup.queue.sqlite

import com.squareup.util.Strings
import shadow.com.squareup.sqldelight.prerelease.RowMapper

/**
 * A record in the local payment queue.
 */
data class LocalPaymentEntry private constructor(
  val _id: Long?,
  val entryId: String,
  val timestampMs: Long,
  val data: ByteArray
) : LocalPaymentModel, QueueStoreEntry {
  override fun _id(): Long? = _id

  override fun entry_id(): String = entryId

  override fun timestamp_ms(): Long = timestampMs

  override fun data(): ByteArray = data

  // Compares the payload by content rather than by array identity.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as LocalPaymentEntry

    if (_id != other._id) return false
    if (entryId != other.entryId) return false
    if (timestampMs != other.timestampMs) return false
    if (!data.contentEquals(other.data)) return false

    return true
  }

  /**
   * Mixes the payload by content so that entries equal under equals hash alike; a null id counts
   * as 0.
   */
  override fun hashCode(): Int {
    var result = _id?.hashCode() ?: 0
    result = 31 * result + entryId.hashCode()
    result = 31 * result + timestampMs.hashCode()
    result = 31 * result + data.contentHashCode()
    return result
  }

  fun logAs(prefix: String): String {
    // An empty id logs as "none", so prefix "Added" with timestamp 5 gives "Added: entry id none,
    // timestamp 5, isLocalPayment true".
    val hasEntryId = !entry_id().isEmpty()
    val entryIdString = if (hasEntryId) entry_id() else "none"
    return "$prefix: entry id $entryIdString, timestamp $timestampMs, isLocalPayment true"
  }

  companion object {
    @JvmStatic
    val FACTORY: LocalPaymentModel.Factory<LocalPaymentEntry> =
        LocalPaymentModel.Factory { _id, entry_id, timestamp_ms, data ->
          LocalPaymentEntry(_id, entry_id, timestamp_ms, data)
        }

    val COUNT_MAPPER: RowMapper<Long> = FACTORY.countMapper()
    val RIPENED_LOCAL_PAYMENTS_COUNT_MAPPER: RowMapper<Long> = FACTORY.ripenedCountMapper()
    val FIRST_ENTRY_MAPPER: RowMapper<LocalPaymentEntry> = FACTORY.firstEntryMapper()
    val GET_ENTRY_MAPPER: RowMapper<LocalPaymentEntry> = FACTORY.entryMapper
    val ALL_ENTRIES_MAPPER: RowMapper<LocalPaymentEntry> = FACTORY.allEntriesMapper()

    @JvmStatic
    fun newLocalPaymentEntry(
      entryId: String?,
      timestampMs: Long,
      data: ByteArray
    ): LocalPaymentEntry {
      // New entries get a null row id.
      return LocalPaymentEntry(null, Strings.nullToEmpty(entryId), timestampMs, data)
    }

    fun newLocalPaymentEntryForTest(
      _id: Long?,
      entryId: String?,
      timestampMs: Long,
      data: ByteArray
    ): LocalPaymentEntry {
      // Unlike newLocalPaymentEntry, this lets the caller set the row id.
      return LocalPaymentEntry(_id, Strings.nullToEmpty(entryId), timestampMs, data)
    }
  }
}

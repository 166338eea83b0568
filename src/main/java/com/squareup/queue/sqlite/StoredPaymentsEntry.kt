/*
 * Holds one stored payments row: an optional row id, an entry id, a millisecond timestamp and a
 * raw byte payload. It implements the generated model interfaces through accessor overrides, and
 * the companion builds all its row mappers from a single Factory that turns query rows into
 * entries, counts or entry ids. Entries made through the companion factory functions start with a
 * null _id.
 */
package com.squareup.queue.sqlite

import shadow.com.squareup.sqldelight.prerelease.RowMapper

/**
 * The constructor is private, so instances come only from the companion functions or the Factory's
 * constructor reference.
 */
data class StoredPaymentsEntry private constructor(
  val _id: Long?,
  val entryId: String,
  val timestampMs: Long,
  val data: ByteArray
) : StoredPaymentsModel, StoredPaymentsModel.AllDistinctEntriesModel, QueueStoreEntry {
  override fun _id(): Long? = _id
  override fun entry_id(): String = entryId
  override fun timestamp_ms(): Long = timestampMs
  override fun data(): ByteArray = data

  /**
   * Leaves the payload out; prefix "pay", id "e1" and timestamp 5 give "pay: entry id e1,
   * timestamp 5".
   */
  fun logAs(prefix: String): String = "$prefix: entry id $entryId, timestamp $timestampMs"

  // Arrays compare by content, not by reference.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // A null other fails here, because null?.javaClass is null.
    if (javaClass != other?.javaClass) return false

    other as StoredPaymentsEntry

    if (_id != other._id) return false
    if (entryId != other.entryId) return false
    if (timestampMs != other.timestampMs) return false
    if (!data.contentEquals(other.data)) return false

    return true
  }

  override fun hashCode(): Int {
    // A null _id adds 0, so entries that differ only by a null versus a 0 _id hash alike.
    var result = _id?.hashCode() ?: 0
    result = 31 * result + entryId.hashCode()
    result = 31 * result + timestampMs.hashCode()
    result = 31 * result + data.contentHashCode()
    return result
  }

  companion object {
    /**
     * Passing the private constructor works because the companion sits inside the class.
     */
    val FACTORY: StoredPaymentsModel.Factory<StoredPaymentsEntry> = StoredPaymentsModel.Factory(
        ::StoredPaymentsEntry
    )
    val COUNT_MAPPER: RowMapper<Long> = FACTORY.countMapper()
    val DISTINCT_COUNT_MAPPER: RowMapper<Long> = FACTORY.distinctCountMapper()
    val FIRST_ENTRY_MAPPER: RowMapper<StoredPaymentsEntry> = FACTORY.firstEntryMapper()
    val GET_ENTRY_MAPPER: RowMapper<StoredPaymentsEntry> = FACTORY.entryMapper
    val OLDEST_ENTRY_MAPPER: RowMapper<StoredPaymentsEntry> = FACTORY.oldestEntryMapper()
    /**
     * This mapper takes its own creator, separate from the Factory's.
     */
    val ALL_DISTINCT_ENTRIES_MAPPER: RowMapper<StoredPaymentsEntry> = FACTORY.allDistinctEntriesMapper(
        ::StoredPaymentsEntry
    )
    val ALL_DISTINCT_ENTRY_IDS_MAPPER: RowMapper<String> = FACTORY.allDistinctEntryIdsMapper()
    val ALL_ENTRIES_MAPPER: RowMapper<StoredPaymentsEntry> = FACTORY.allEntriesMapper()

    @JvmStatic
    fun newStoredPaymentsEntry(
      entryId: String,
      timestampMs: Long,
      data: ByteArray
    ): StoredPaymentsEntry = StoredPaymentsEntry(
        _id = null,
        entryId = entryId,
        timestampMs = timestampMs,
        data = data
    )

    /**
     * Used by tests to create a StoredPaymentsEntry with a given _id.
     */
    @JvmStatic
    fun newStoredPaymentsEntryForTest(
      _id: Long?,
      entryId: String,
      timestampMs: Long,
      data: ByteArray
    ): StoredPaymentsEntry = StoredPaymentsEntry(
        _id = _id,
        entryId = entryId,
        timestampMs = timestampMs,
        data = data
    )
  }
}

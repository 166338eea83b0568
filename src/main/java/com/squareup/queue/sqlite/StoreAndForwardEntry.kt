/*
 * Holds one store-and-forward row: a nullable row id, an entry id, a timestamp and a payload. The
 * generated model accessors expose these fields. Equality and hashing are written by hand so the
 * byte payload is compared by content. The companion object binds the generated factory to this
 * private constructor and exposes its row mappers for queries. Its two builders pass the entry id
 * through Strings.nullToEmpty: one leaves the row id null for new rows, the other takes an
 * explicit id for tests.
 */
package com.squareup.queue.sqlite

import com.squareup.util.Strings
import shadow.com.squareup.sqldelight.prerelease.RowMapper
import java.util.Arrays

data class StoreAndForwardEntry private constructor(
  val _id: Long?,
  val entryId: String,
  val timestampMs: Long,
  val data: ByteArray
) : StoreAndForwardModel, QueueStoreEntry {

  /**
   * Prints "none" for an empty entry id; for example, logAs("Added") with an empty id and
   * timestamp 5 gives "Added: entry id none, timestamp 5".
   */
  fun logAs(prefix: String): String =
      "$prefix: entry id ${if (entry_id().isEmpty()) "none" else entry_id()}, timestamp $timestampMs"

  override fun _id() = _id
  override fun timestamp_ms() = timestampMs
  override fun entry_id() = entryId
  override fun data(): ByteArray = data

  /**
   * The data-class default would compare the ByteArray by reference. Arrays.equals compares its
   * contents, so two entries with equal bytes are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || javaClass != other.javaClass) return false

    other as StoreAndForwardEntry

    if (_id != other._id) return false
    if (entryId != other.entryId) return false
    if (timestampMs != other.timestampMs) return false
    if (!Arrays.equals(data, other.data)) return false

    return true
  }

  /**
   * Kept consistent with equals: a null _id contributes 0, and the payload hash comes from the
   * array contents.
   */
  override fun hashCode(): Int {
    var result = _id?.hashCode() ?: 0
    result = 31 * result + entryId.hashCode()
    result = 31 * result + timestampMs.hashCode()
    result = 31 * result + Arrays.hashCode(data)
    return result
  }

  companion object {

    /**
     * Passing the private constructor reference lets the generated mappers build entries from
     * query rows.
     */
    val FACTORY: StoreAndForwardModel.Factory<StoreAndForwardEntry> =
        StoreAndForwardModel.Factory(::StoreAndForwardEntry)

    val COUNT_MAPPER: RowMapper<Long> = FACTORY.countMapper()

    val RIPENED_COUNT_MAPPER: RowMapper<Long> = FACTORY.ripenedCountMapper()

    val FIRST_ENTRY_MAPPER: RowMapper<StoreAndForwardEntry> = FACTORY.firstEntryMapper()

    val GET_ENTRY_MAPPER: RowMapper<StoreAndForwardEntry> = FACTORY.entryMapper

    val OLDEST_ENTRY_MAPPER: RowMapper<StoreAndForwardEntry> = FACTORY.oldestEntryMapper()

    val ALL_ENTRIES_MAPPER: RowMapper<StoreAndForwardEntry> = FACTORY.allEntriesMapper()

    // This is a convenient way to create a new store and forward entry. The ID is left null.
    @JvmStatic
    fun newStoreAndForwardEntry(entryId: String?, timestampMs: Long, data: ByteArray) =
        StoreAndForwardEntry(null, Strings.nullToEmpty(entryId), timestampMs, data)

    // This is convenient for testing where you can give the specific ID.
    @JvmStatic
    fun newStoreAndForwardEntryForTest(_id: Long?, entryId: String?, timestampMs: Long, data: ByteArray) =
        StoreAndForwardEntry(_id, Strings.nullToEmpty(entryId), timestampMs, data)
  }
}

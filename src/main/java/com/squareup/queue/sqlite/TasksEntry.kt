/*
 * Holds one queued task row: its row id, entry id, timestamp, local-payment flag and payload
 * bytes. It serves both TasksModel and QueueStoreEntry by returning its fields from the snake_case
 * accessors. Rows read through FACTORY's generated mappers become entries, while callers build new
 * ones with newTasksEntry. Equality and hashing cover the payload bytes by content.
 */
package com.squareup.queue.sqlite

import com.squareup.util.Strings
import shadow.com.squareup.sqldelight.prerelease.RowMapper

/**
 * The constructor is private, so entries come only from FACTORY or the two companion builders.
 */
data class TasksEntry private constructor(
  val _id: Long?,
  val entryId: String,
  val timestampMs: Long,
  val isLocalPayment: Long,
  val data: ByteArray
) : TasksModel, QueueStoreEntry {
  override fun _id(): Long? = _id

  override fun entry_id(): String = entryId

  override fun is_local_payment(): Long = isLocalPayment

  override fun timestamp_ms(): Long = timestampMs

  override fun data(): ByteArray = data

  // Compares the payload by content rather than by array reference.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Comparing classes also rejects a null other, since null's javaClass is null.
    if (javaClass != other?.javaClass) return false

    other as TasksEntry

    if (_id != other._id) return false
    if (entryId != other.entryId) return false
    if (timestampMs != other.timestampMs) return false
    if (isLocalPayment != other.isLocalPayment) return false
    if (!data.contentEquals(other.data)) return false

    return true
  }

  override fun hashCode(): Int {
    // A null _id adds 0. The payload goes through contentHashCode so that equal entries, per
    // equals, hash alike.
    var result = _id?.hashCode() ?: 0
    result = 31 * result + entryId.hashCode()
    result = 31 * result + timestampMs.hashCode()
    result = 31 * result + isLocalPayment.hashCode()
    result = 31 * result + data.contentHashCode()
    return result
  }

  fun logAs(prefix: String): String {
    // An empty entry id prints as "none", so prefix "Q", entry id "" and timestamp 5 give text
    // starting "Q: entry id none, timestamp 5, isLocalPayment".
    return "$prefix: entry id ${if (entry_id().isEmpty()) "none" else entry_id()}, " +
        "timestamp $timestampMs, isLocalPayment " + isLocalPayment.toBoolean()
  }

  companion object {
    /**
     * Every mapper below is derived from this one factory, so each query builds rows through the
     * same constructor.
     */
    val FACTORY = TasksModel.Factory<TasksEntry> { _id: Long?, entry_id: String, timestamp_ms: Long, is_local_payment: Long, data: ByteArray ->
      TasksEntry(_id, entry_id, timestamp_ms, is_local_payment, data)
    }

    val COUNT_MAPPER: RowMapper<Long> = FACTORY.countMapper()

    val LOCAL_PAYMENTS_COUNT_MAPPER: RowMapper<Long> = FACTORY.localPaymentsCountMapper()

    val RIPENED_LOCAL_PAYMENTS_COUNT_MAPPER: RowMapper<Long> = FACTORY.ripenedLocalPaymentsCountMapper()

    val FIRST_ENTRY_MAPPER: RowMapper<TasksEntry> = FACTORY.firstEntryMapper()

    val GET_ENTRY_MAPPER: RowMapper<TasksEntry> = FACTORY.entryMapper

    val ALL_LOCAL_PAYMENT_ENTRIES_MAPPER: RowMapper<TasksEntry> = FACTORY.allLocalPaymentEntriesMapper()

    val ALL_ENTRIES_MAPPER: RowMapper<TasksEntry> = FACTORY.allEntriesMapper()

    @JvmStatic fun newTasksEntry(
      entryId: String?,
      timestampMs: Long,
      isLocalPayment: Boolean,
      data: ByteArray
    ): TasksEntry {
      // _id stays null here; only newTasksEntryForTest sets it. The nullable entryId comes out as
      // a non-null String.
      return TasksEntry(
          _id = null,
          entryId = Strings.nullToEmpty(entryId),
          timestampMs = timestampMs,
          isLocalPayment = isLocalPayment.toLong(),
          data = data)
    }

    @JvmStatic fun newTasksEntryForTest(
      _id: Long?,
      entryId: String?,
      timestampMs: Long,
      isLocalPayment: Boolean,
      data: ByteArray
    ): TasksEntry {
      return TasksEntry(
          _id = _id,
          entryId = Strings.nullToEmpty(entryId),
          timestampMs = timestampMs,
          isLocalPayment = isLocalPayment.toLong(),
          data = data)
    }
  }
}

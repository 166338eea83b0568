/*
 * Holds an immutable protobuf message that pairs an optional Status with an optional Note, and
 * moves it between objects, proto2 bytes and Android Parcels. Builder, newBuilder() and copy()
 * convert between the frozen message and a mutable form, and each route carries unrecognised wire
 * fields along in unknownFields. The companion ADAPTER handles size, encoding, decoding and
 * redaction, and CREATOR reuses that ADAPTER for Parcelable support.
 */
package com.squareup.protos.client.rolodex

import android.os.Parcelable
import com.squareup.protos.client.Status
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class UpsertNoteResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  @JvmField
  val status: Status? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.rolodex.Note#ADAPTER"
  )
  @JvmField
  val note: Note? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<UpsertNoteResponse, UpsertNoteResponse.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.note = note
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes are compared first, then status and note through their own equals; two nulls
   * count as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpsertNoteResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (status != other.status) return false
    if (note != other.note) return false
    return true
  }

  override fun hashCode(): Int {
    // With unknown-bytes hash h and both fields null the result is h·37² = 1369·h; a result of 0
    // is not kept in the cache and is recomputed on the next call.
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (status?.hashCode() ?: 0)
    result = result * 37 + (note?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both nested messages print through their own toString, and absent fields are omitted, giving
    // UpsertNoteResponse{} when neither is set.
    if (status != null) result += """status=$status"""
    if (note != null) result += """note=$note"""
    return result.joinToString(prefix = "UpsertNoteResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    status: Status? = this.status,
    note: Note? = this.note,
    unknownFields: ByteString = this.unknownFields
  ): UpsertNoteResponse = UpsertNoteResponse(status, note, unknownFields)

  class Builder : Message.Builder<UpsertNoteResponse, Builder>() {
    @JvmField
    var status: Status? = null

    @JvmField
    var note: Note? = null

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    fun note(note: Note?): Builder {
      this.note = note
      return this
    }

    override fun build(): UpsertNoteResponse = UpsertNoteResponse(
      status = status,
      note = note,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpsertNoteResponse> = object : ProtoAdapter<UpsertNoteResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      UpsertNoteResponse::class,
      "type.googleapis.com/squareup.client.rolodex.UpsertNoteResponse",
      Syntax.PROTO_2,
      null
    ) {
      // For each present field the size is its key, its length prefix and its nested encoding; a
      // null status or note adds nothing, and the unknown bytes are counted as they are.
      override fun encodedSize(value: UpsertNoteResponse): Int {
        var size = value.unknownFields.size
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        size += Note.ADAPTER.encodedSizeWithTag(2, value.note)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UpsertNoteResponse) {
        // Follows the same order that encodedSize counts: status as tag 1, note as tag 2, then the
        // raw unknown bytes.
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        Note.ADAPTER.encodeWithTag(writer, 2, value.note)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UpsertNoteResponse {
        var status: Status? = null
        var note: Note? = null
        // Any tag other than 1 or 2 goes into the unknown bytes returned by forEachTag; if tag 1
        // or 2 repeats, only its last value is kept.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = Status.ADAPTER.decode(reader)
            2 -> note = Note.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpsertNoteResponse(
          status = status,
          note = note,
          unknownFields = unknownFields
        )
      }

      // Both fields are nested messages, so each is passed through its own adapter's redact; null
      // fields stay null, and unknown bytes are replaced by an empty ByteString.
      override fun redact(value: UpsertNoteResponse): UpsertNoteResponse = value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        note = value.note?.let(Note.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<UpsertNoteResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

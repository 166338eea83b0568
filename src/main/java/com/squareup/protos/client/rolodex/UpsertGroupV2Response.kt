/*
 * Defines an immutable protobuf message with an optional Status at tag 1 and an optional GroupV2
 * at tag 2, plus raw bytes for undeclared fields. newBuilder and copy produce changed instances,
 * and Builder.build assembles one from mutable fields. The companion ADAPTER writes status, group,
 * then unknown bytes, reads them back by tag and redacts both nested messages. CREATOR reuses
 * ADAPTER for Android Parcels.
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

class UpsertGroupV2Response(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  @JvmField
  val status: Status? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.rolodex.GroupV2#ADAPTER"
  )
  @JvmField
  val group: GroupV2? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<UpsertGroupV2Response, UpsertGroupV2Response.Builder>(ADAPTER, unknownFields) {
  /**
   * Moves status, group and unknown bytes into a new Builder so edits don't touch this message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.group = group
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpsertGroupV2Response) return false
    // Unknown bytes are part of equality, so re-decoded data with extra fields is not equal to a
    // locally built message.
    if (unknownFields != other.unknownFields) return false
    if (status != other.status) return false
    if (group != other.group) return false
    return true
  }

  override fun hashCode(): Int {
    // Returns the hash cached by the Message base unless it is 0, which means not yet computed.
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (status?.hashCode() ?: 0)
    // Example: unknown hash u, status hash s and group hash g give (u * 37 + s) * 37 + g.
    result = result * 37 + (group?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are skipped, and status is listed before group.
    if (status != null) result += """status=$status"""
    if (group != null) result += """group=$group"""
    return result.joinToString(prefix = "UpsertGroupV2Response{", separator = ", ", postfix = "}")
  }

  /**
   * copy(status = s) swaps only the status, because left-out arguments keep current values.
   */
  fun copy(
    status: Status? = this.status,
    group: GroupV2? = this.group,
    unknownFields: ByteString = this.unknownFields
  ): UpsertGroupV2Response = UpsertGroupV2Response(status, group, unknownFields)

  class Builder : Message.Builder<UpsertGroupV2Response, Builder>() {
    @JvmField
    var status: Status? = null

    @JvmField
    var group: GroupV2? = null

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    fun group(group: GroupV2?): Builder {
      this.group = group
      return this
    }

    override fun build(): UpsertGroupV2Response = UpsertGroupV2Response(
      status = status,
      group = group,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpsertGroupV2Response> = object : ProtoAdapter<UpsertGroupV2Response>(
      FieldEncoding.LENGTH_DELIMITED,
      UpsertGroupV2Response::class,
      "type.googleapis.com/squareup.client.rolodex.UpsertGroupV2Response",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: UpsertGroupV2Response): Int {
        var size = value.unknownFields.size
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        // Each present nested message adds a key byte, a length varint and its own size, and
        // absent ones add 0.
        size += GroupV2.ADAPTER.encodedSizeWithTag(2, value.group)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UpsertGroupV2Response) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        GroupV2.ADAPTER.encodeWithTag(writer, 2, value.group)
        // Unknown bytes are appended after tags 1 and 2, so fields this schema doesn't know
        // survive re-encoding.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UpsertGroupV2Response {
        var status: Status? = null
        var group: GroupV2? = null
        // A tag seen twice keeps its last value, and tags other than 1 and 2 go into the returned
        // unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = Status.ADAPTER.decode(reader)
            2 -> group = GroupV2.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpsertGroupV2Response(
          status = status,
          group = group,
          unknownFields = unknownFields
        )
      }

      // Redacts status and group through their own adapters and drops all unknown bytes.
      override fun redact(value: UpsertGroupV2Response): UpsertGroupV2Response = value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        group = value.group?.let(GroupV2.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<UpsertGroupV2Response> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

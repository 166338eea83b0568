/*
 * Defines an immutable protobuf message with an optional Status at tag 1 and an optional Group at
 * tag 2, plus raw bytes for undeclared fields. newBuilder and copy produce altered instances, and
 * Builder.build assembles one from mutable fields. The companion ADAPTER writes status, group,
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

class UpsertGroupResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  @JvmField
  val status: Status? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.rolodex.Group#ADAPTER"
  )
  @JvmField
  val group: Group? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<UpsertGroupResponse, UpsertGroupResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * Carries status, group and unknown bytes into a fresh Builder, leaving this message untouched.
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
    if (other !is UpsertGroupResponse) return false
    // Unknown bytes are compared first, and any difference there makes the messages unequal
    // regardless of status and group.
    if (unknownFields != other.unknownFields) return false
    if (status != other.status) return false
    if (group != other.group) return false
    return true
  }

  override fun hashCode(): Int {
    // Returns the hash cached by the Message base when set, since 0 means it still has to be
    // computed.
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (status?.hashCode() ?: 0)
    // Example: unknown hash u, status hash s and no group give (u * 37 + s) * 37 + 0.
    result = result * 37 + (group?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (status != null) result += """status=$status"""
    if (group != null) result += """group=$group"""
    return result.joinToString(prefix = "UpsertGroupResponse{", separator = ", ", postfix = "}")
  }

  /**
   * copy(group = g) replaces only the group, because the other arguments default to the current
   * values.
   */
  fun copy(
    status: Status? = this.status,
    group: Group? = this.group,
    unknownFields: ByteString = this.unknownFields
  ): UpsertGroupResponse = UpsertGroupResponse(status, group, unknownFields)

  class Builder : Message.Builder<UpsertGroupResponse, Builder>() {
    @JvmField
    var status: Status? = null

    @JvmField
    var group: Group? = null

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    fun group(group: Group?): Builder {
      this.group = group
      return this
    }

    override fun build(): UpsertGroupResponse = UpsertGroupResponse(
      status = status,
      group = group,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpsertGroupResponse> = object : ProtoAdapter<UpsertGroupResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      UpsertGroupResponse::class,
      "type.googleapis.com/squareup.client.rolodex.UpsertGroupResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: UpsertGroupResponse): Int {
        var size = value.unknownFields.size
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        // A null group adds nothing, and a set one adds a key byte, a length varint and Group's
        // encoded size.
        size += Group.ADAPTER.encodedSizeWithTag(2, value.group)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UpsertGroupResponse) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        Group.ADAPTER.encodeWithTag(writer, 2, value.group)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UpsertGroupResponse {
        var status: Status? = null
        var group: Group? = null
        // Fields are read in wire order, so a later tag 1 or 2 overwrites the earlier value.
        // Unlisted tags end up in the returned unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = Status.ADAPTER.decode(reader)
            2 -> group = Group.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpsertGroupResponse(
          status = status,
          group = group,
          unknownFields = unknownFields
        )
      }

      // Both nested messages pass through their own adapters' redact, and unknown bytes are
      // replaced with ByteString.EMPTY.
      override fun redact(value: UpsertGroupResponse): UpsertGroupResponse = value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        group = value.group?.let(Group.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelable support that encodes and decodes through ADAPTER.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<UpsertGroupResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

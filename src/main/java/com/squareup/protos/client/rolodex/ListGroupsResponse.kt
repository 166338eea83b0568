/*
 * Defines a response message with an optional Status at tag 1 and a repeated list of Group at tag
 * 2, plus unknown fields. Its Wire adapter sizes, encodes, decodes and redacts it, and a
 * Parcelable creator is built from that adapter. Decode appends each tag-2 record to a mutable
 * list, and the constructor then freezes that list into an immutable copy. Encode writes the
 * status, then every group in list order, then the unknown bytes.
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class ListGroupsResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  @JvmField
  val status: Status? = null,
  group: List<Group> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ListGroupsResponse, ListGroupsResponse.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.rolodex.Group#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val group: List<Group> = immutableCopyOf("group", group)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.group = group
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListGroupsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (status != other.status) return false
    // List equality is element-wise and order-sensitive, so the same groups in a different order
    // make two responses unequal.
    if (group != other.group) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (status?.hashCode() ?: 0)
    // An empty list hashes to 1. With unknown-field hash u, a null status and no groups, the
    // result is (u*37)*37 + 1.
    result = result * 37 + group.hashCode()
    hashCode = result
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (status != null) result += """status=$status"""
    // An empty group list is omitted, just as a null status is.
    if (group.isNotEmpty()) result += """group=$group"""
    return result.joinToString(prefix = "ListGroupsResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    status: Status? = this.status,
    group: List<Group> = this.group,
    unknownFields: ByteString = this.unknownFields
  ): ListGroupsResponse = ListGroupsResponse(status, group, unknownFields)

  class Builder : Message.Builder<ListGroupsResponse, Builder>() {
    @JvmField
    var status: Status? = null

    @JvmField
    var group: List<Group> = emptyList()

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    fun group(group: List<Group>): Builder {
      // checkElementsNotNull rejects null elements passed from Java. Assigning the @JvmField group
      // directly does not go through this check.
      checkElementsNotNull(group)
      this.group = group
      return this
    }

    override fun build(): ListGroupsResponse = ListGroupsResponse(
      status = status,
      group = group,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListGroupsResponse> = object : ProtoAdapter<ListGroupsResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      ListGroupsResponse::class,
      "type.googleapis.com/squareup.client.rolodex.ListGroupsResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: ListGroupsResponse): Int {
        var size = value.unknownFields.size
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        // asRepeated sizes each element as its own tag-2 record. An empty list adds 0 bytes.
        size += Group.ADAPTER.asRepeated().encodedSizeWithTag(2, value.group)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ListGroupsResponse) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        Group.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.group)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ListGroupsResponse {
        var status: Status? = null
        val group = mutableListOf<Group>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = Status.ADAPTER.decode(reader)
            // Each tag-2 record is decoded and appended, so the groups keep the order they had on
            // the wire.
            2 -> group.add(Group.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ListGroupsResponse(
          status = status,
          group = group,
          unknownFields = unknownFields
        )
      }

      // redactElements runs Group.ADAPTER.redact on every element and builds a new list, while
      // status is redacted only if present.
      override fun redact(value: ListGroupsResponse): ListGroupsResponse = value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        group = value.group.redactElements(Group.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ListGroupsResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

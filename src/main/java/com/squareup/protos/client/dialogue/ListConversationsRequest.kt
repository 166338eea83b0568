/*
 * Requests one page of conversations as an immutable proto2 Wire message with an optional int
 * count at tag 1 and an optional offset token string at tag 2. ADAPTER produces and reads the
 * bytes, CREATOR reuses it for Android parcels, and newBuilder, copy and Builder.build give
 * modified instances. Both fields may be null, which means absent on the wire. No range is checked
 * for count, and tags the decoder does not know are kept in unknownFields.
 */
package com.squareup.protos.client.dialogue

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class ListConversationsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val count: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val offset_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ListConversationsRequest, ListConversationsRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.count = count
    builder.offset_token = offset_token
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListConversationsRequest) return false
    if (unknownFields != other.unknownFields) return false
    // count is compared as a boxed Int, so null differs from 0.
    if (count != other.count) return false
    if (offset_token != other.offset_token) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Int.hashCode is the value itself; for example, count 20 adds 20 after the running result
      // is multiplied by 37.
      result = result * 37 + (count?.hashCode() ?: 0)
      result = result * 37 + (offset_token?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * offset_token goes through sanitize, while count is printed as a plain number.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (count != null) result += """count=$count"""
    if (offset_token != null) result += """offset_token=${sanitize(offset_token)}"""
    return result.joinToString(prefix = "ListConversationsRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    count: Int? = this.count,
    offset_token: String? = this.offset_token,
    unknownFields: ByteString = this.unknownFields
  ): ListConversationsRequest = ListConversationsRequest(count, offset_token, unknownFields)

  class Builder : Message.Builder<ListConversationsRequest, Builder>() {
    @JvmField
    var count: Int? = null

    @JvmField
    var offset_token: String? = null

    fun count(count: Int?): Builder {
      this.count = count
      return this
    }

    fun offset_token(offset_token: String?): Builder {
      this.offset_token = offset_token
      return this
    }

    override fun build(): ListConversationsRequest = ListConversationsRequest(
        count = count,
        offset_token = offset_token,
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListConversationsRequest> = object : ProtoAdapter<ListConversationsRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      ListConversationsRequest::class,
      "type.googleapis.com/squareup.client.dialogue.ListConversationsRequest",
      Syntax.PROTO_2,
      null
    ) {
      // Worked size: count 20 and offset_token "abc" with no unknown fields give 2 bytes for tag 1
      // (tag plus a one-byte varint) and 5 for tag 2 (tag, length, 3 characters), so 7 in total. A
      // negative count is written as a 10-byte varint under INT32.
      override fun encodedSize(value: ListConversationsRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.count)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.offset_token)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ListConversationsRequest) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.count)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.offset_token)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ListConversationsRequest {
        var count: Int? = null
        var offset_token: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 or 2 overwrites the earlier value.
            1 -> count = ProtoAdapter.INT32.decode(reader)
            2 -> offset_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListConversationsRequest(
          count = count,
          offset_token = offset_token,
          unknownFields = unknownFields
        )
      }

      // Count and token are kept; only the unknown fields are cleared.
      override fun redact(value: ListConversationsRequest): ListConversationsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ListConversationsRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

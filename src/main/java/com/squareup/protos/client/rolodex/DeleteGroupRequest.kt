/*
 * Holds an optional group_token string in field tag 1 and converts it to and from protobuf bytes,
 * parcels and text through the companion ADAPTER. Instances come from Builder or the constructor.
 * decode rebuilds an instance from bytes and keeps unrecognised tags in unknownFields, so that
 * encode can write them back after the token. Because the token is a plain string rather than a
 * message, toString sanitizes it and redact leaves it alone.
 */
package com.squareup.protos.client.rolodex

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class DeleteGroupRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val group_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<DeleteGroupRequest, DeleteGroupRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * The new builder starts from this token and these unknown bytes, so changing the builder
   * produces a modified copy and leaves this immutable message untouched.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.group_token = group_token
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeleteGroupRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (group_token != other.group_token) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (group_token?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // sanitize puts a backslash before commas, brackets, braces and backslashes in the token, so
    // those characters cannot be mistaken for the separators and braces around them.
    if (group_token != null) result += """group_token=${sanitize(group_token)}"""
    return result.joinToString(prefix = "DeleteGroupRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    group_token: String? = this.group_token,
    unknownFields: ByteString = this.unknownFields
  ): DeleteGroupRequest = DeleteGroupRequest(group_token, unknownFields)

  class Builder : Message.Builder<DeleteGroupRequest, Builder>() {
    @JvmField
    var group_token: String? = null

    fun group_token(group_token: String?): Builder {
      this.group_token = group_token
      return this
    }

    override fun build(): DeleteGroupRequest = DeleteGroupRequest(
      group_token = group_token,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeleteGroupRequest> = object : ProtoAdapter<DeleteGroupRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      DeleteGroupRequest::class,
      "type.googleapis.com/squareup.client.rolodex.DeleteGroupRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: DeleteGroupRequest): Int {
        var size = value.unknownFields.size
        // A token of "abc" adds 1 tag byte, 1 length byte and 3 UTF-8 bytes, 5 in all. A null
        // token adds 0.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.group_token)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DeleteGroupRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group_token)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DeleteGroupRequest {
        var group_token: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A second tag 1 in the input overwrites the first token.
            1 -> group_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeleteGroupRequest(
          group_token = group_token,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; group_token is not redacted and stays in the copy
      // unchanged.
      override fun redact(value: DeleteGroupRequest): DeleteGroupRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<DeleteGroupRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

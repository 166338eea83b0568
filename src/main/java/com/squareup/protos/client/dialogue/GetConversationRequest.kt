/*
 * Describes a request to fetch one conversation, identified by a token string and carrying an
 * optional boolean flag, as an immutable proto2 Wire message. Data enters through the constructor,
 * copy, Builder.build or ADAPTER.decode. It leaves through ADAPTER.encode or the Parcelable
 * CREATOR built on that adapter. Both fields are nullable: null means the field is absent on the
 * wire, which is not the same as an explicit false for mark_read. Unrecognised tags read from the
 * input are kept in unknownFields and written out again.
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

class GetConversationRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val conversation_token: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val mark_read: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GetConversationRequest, GetConversationRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.conversation_token = conversation_token
    builder.mark_read = mark_read
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Null and false are different values here, so a request with mark_read unset never equals one
   * with mark_read = false.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetConversationRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (conversation_token != other.conversation_token) return false
    if (mark_read != other.mark_read) return false
    return true
  }

  /**
   * The hash is computed lazily and cached. Boolean.hashCode gives 1231 for true and 1237 for
   * false, while an absent flag contributes 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (conversation_token?.hashCode() ?: 0)
      result = result * 37 + (mark_read?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Absent fields are omitted; for example, setting only mark_read = true prints
   * GetConversationRequest{mark_read=true}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (conversation_token != null) result += """conversation_token=${sanitize(conversation_token)}"""
    if (mark_read != null) result += """mark_read=$mark_read"""
    return result.joinToString(prefix = "GetConversationRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments left out keep the current values, so copy(mark_read = true) changes only the flag.
   */
  fun copy(
    conversation_token: String? = this.conversation_token,
    mark_read: Boolean? = this.mark_read,
    unknownFields: ByteString = this.unknownFields
  ): GetConversationRequest = GetConversationRequest(conversation_token, mark_read, unknownFields)

  class Builder : Message.Builder<GetConversationRequest, Builder>() {
    @JvmField
    var conversation_token: String? = null

    @JvmField
    var mark_read: Boolean? = null

    fun conversation_token(conversation_token: String?): Builder {
      this.conversation_token = conversation_token
      return this
    }

    fun mark_read(mark_read: Boolean?): Builder {
      this.mark_read = mark_read
      return this
    }

    override fun build(): GetConversationRequest = GetConversationRequest(
        conversation_token = conversation_token,
        mark_read = mark_read,
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetConversationRequest> = object : ProtoAdapter<GetConversationRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetConversationRequest::class,
      "type.googleapis.com/squareup.client.dialogue.GetConversationRequest",
      Syntax.PROTO_2,
      null
    ) {
      // A set flag always costs 2 bytes (a tag byte plus a one-byte varint), even when it is
      // false. For example, token "abc" with mark_read false and no unknown fields takes 5 + 2 = 7
      // bytes.
      override fun encodedSize(value: GetConversationRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.conversation_token)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.mark_read)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetConversationRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.conversation_token)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.mark_read)
        writer.writeBytes(value.unknownFields)
      }

      // Fields may arrive in any order. A repeated tag overwrites the earlier value, and any other
      // tag is collected into the returned unknown-field bytes.
      override fun decode(reader: ProtoReader): GetConversationRequest {
        var conversation_token: String? = null
        var mark_read: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> conversation_token = ProtoAdapter.STRING.decode(reader)
            2 -> mark_read = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetConversationRequest(
          conversation_token = conversation_token,
          mark_read = mark_read,
          unknownFields = unknownFields
        )
      }

      // Neither field is redacted, so only the unknown fields are removed.
      override fun redact(value: GetConversationRequest): GetConversationRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<GetConversationRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

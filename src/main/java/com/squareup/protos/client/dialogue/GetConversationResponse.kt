/*
 * Wraps the result of a conversation lookup, a single optional nested Conversation message at tag
 * 1, in an immutable proto2 Wire message. ADAPTER turns it to and from bytes by delegating the
 * nested field to Conversation.ADAPTER, and CREATOR parcels it on Android through the same
 * adapter. newBuilder and Builder.build convert between the immutable message and a mutable
 * builder, carrying unknownFields across so unrecognised tags are not lost.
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
import okio.ByteString

class GetConversationResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.dialogue.Conversation#ADAPTER"
  )
  @JvmField
  val conversation: Conversation? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GetConversationResponse, GetConversationResponse.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.conversation = conversation
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Equality uses Conversation's own equals for the nested message, together with the
   * unknown-field bytes.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetConversationResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (conversation != other.conversation) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field. A result of 0 cannot be told apart from
   * "not yet computed", so such a hash is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (conversation?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (conversation != null) result += """conversation=$conversation"""
    return result.joinToString(prefix = "GetConversationResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    conversation: Conversation? = this.conversation,
    unknownFields: ByteString = this.unknownFields
  ): GetConversationResponse = GetConversationResponse(conversation, unknownFields)

  class Builder : Message.Builder<GetConversationResponse, Builder>() {
    @JvmField
    var conversation: Conversation? = null

    fun conversation(conversation: Conversation?): Builder {
      this.conversation = conversation
      return this
    }

    override fun build(): GetConversationResponse = GetConversationResponse(
        conversation = conversation,
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetConversationResponse> = object : ProtoAdapter<GetConversationResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetConversationResponse::class,
      "type.googleapis.com/squareup.client.dialogue.GetConversationResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: GetConversationResponse): Int {
        var size = value.unknownFields.size
        // Delegates to Conversation.ADAPTER, which counts the tag, the length prefix and the
        // nested body. An absent conversation adds 0.
        size += Conversation.ADAPTER.encodedSizeWithTag(1, value.conversation)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetConversationResponse) {
        Conversation.ADAPTER.encodeWithTag(writer, 1, value.conversation)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetConversationResponse {
        var conversation: Conversation? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // The nested message is decoded whole, and a second tag 1 replaces the first
            // conversation instead of merging into it.
            1 -> conversation = Conversation.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetConversationResponse(
          conversation = conversation,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the conversation through its adapter, then drops unknown fields.
      override fun redact(value: GetConversationResponse): GetConversationResponse = value.copy(
        conversation = value.conversation?.let(Conversation.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<GetConversationResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Pairs an optional Status with an optional Conversation as one protobuf message and converts it
 * to and from wire bytes, builders and parcels. Both fields are nested messages. ADAPTER hands
 * each one to that type's own adapter for sizing, encoding, decoding and redaction, so a
 * Conversation brings its whole Comment list along. Unknown tags stay as raw bytes from decode
 * through newBuilder, copy and encode.
 */
package com.squareup.protos.client.dialogue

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

/**
 * Either field may be null, and a null field is simply not written.
 */
class CreateCommentResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  @JvmField
  val status: Status? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.dialogue.Conversation#ADAPTER"
  )
  @JvmField
  val conversation: Conversation? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<CreateCommentResponse, CreateCommentResponse.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.conversation = conversation
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Nested messages are compared with their own equals, so two responses match only if every
   * comment in both conversations matches too.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateCommentResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (status != other.status) return false
    if (conversation != other.conversation) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // Conversation caches its own hash, so recomputing this one after the first call does not
    // rehash every comment. Null children add 0 before the multiply by 37.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + (conversation?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Nested messages print through their own toString, so the whole conversation, comments
   * included, appears in the output.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (status != null) result += """status=$status"""
    if (conversation != null) result += """conversation=$conversation"""
    return result.joinToString(prefix = "CreateCommentResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    status: Status? = this.status,
    conversation: Conversation? = this.conversation,
    unknownFields: ByteString = this.unknownFields
  ): CreateCommentResponse = CreateCommentResponse(status, conversation, unknownFields)

  class Builder : Message.Builder<CreateCommentResponse, Builder>() {
    @JvmField
    var status: Status? = null

    @JvmField
    var conversation: Conversation? = null

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    fun conversation(conversation: Conversation?): Builder {
      this.conversation = conversation
      return this
    }

    override fun build(): CreateCommentResponse = CreateCommentResponse(
        status = status,
        conversation = conversation,
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CreateCommentResponse> = object : ProtoAdapter<CreateCommentResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      CreateCommentResponse::class,
      "type.googleapis.com/squareup.client.dialogue.CreateCommentResponse",
      Syntax.PROTO_2,
      null
    ) {
      // encodedSizeWithTag on a nested adapter counts the tag, the child's length prefix and the
      // child's own encodedSize. encode must write the same children so the sizes agree.
      override fun encodedSize(value: CreateCommentResponse): Int {
        var size = value.unknownFields.size
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        size += Conversation.ADAPTER.encodedSizeWithTag(2, value.conversation)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CreateCommentResponse) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        Conversation.ADAPTER.encodeWithTag(writer, 2, value.conversation)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CreateCommentResponse {
        var status: Status? = null
        var conversation: Conversation? = null
        // A second tag 1 or tag 2 replaces the earlier decoded message rather than merging with
        // it. Other tags are kept as unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = Status.ADAPTER.decode(reader)
            2 -> conversation = Conversation.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateCommentResponse(
          status = status,
          conversation = conversation,
          unknownFields = unknownFields
        )
      }

      // Redacts each nested message through its adapter when present, leaves a null field null and
      // drops unknown bytes.
      override fun redact(value: CreateCommentResponse): CreateCommentResponse = value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        conversation = value.conversation?.let(Conversation.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels carry the ADAPTER encoding, nested status and conversation included.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<CreateCommentResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Carries three optional strings, request_uuid, comment and conversation_token, as a protobuf
 * message and converts it to and from wire bytes, builders and Android parcels. ADAPTER writes
 * them as tags 1 to 3 in that order, and decode maps the same tags back. Any other tag is kept as
 * unknown bytes, which newBuilder, copy and encode carry forward. It holds no nested messages, so
 * redact has nothing to descend into.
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

/**
 * Every field is nullable and defaults to null. encode skips null fields, so a missing value
 * travels as an absent tag rather than as a string.
 */
class CreateCommentRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val request_uuid: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val comment: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val conversation_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<CreateCommentRequest, CreateCommentRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.request_uuid = request_uuid
    builder.comment = comment
    builder.conversation_token = conversation_token
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Compares unknown bytes before the known fields, so messages that differ only in unrecognized
   * tags are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateCommentRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (request_uuid != other.request_uuid) return false
    if (comment != other.comment) return false
    if (conversation_token != other.conversation_token) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // Computed once and cached in the inherited hashCode field, with 0 doubling as the
    // not-yet-computed marker. With an unknown-field hash of 1 and only comment set, hashing to 5:
    // 1*37+0 = 37, then 37*37+5 = 1374, then 1374*37 = 50838.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (request_uuid?.hashCode() ?: 0)
      result = result * 37 + (comment?.hashCode() ?: 0)
      result = result * 37 + (conversation_token?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Each string passes through Wire's sanitize before joining, unlike Comment and Conversation,
    // which print their strings raw.
    if (request_uuid != null) result += """request_uuid=${sanitize(request_uuid)}"""
    if (comment != null) result += """comment=${sanitize(comment)}"""
    if (conversation_token != null) result += """conversation_token=${sanitize(conversation_token)}"""
    return result.joinToString(prefix = "CreateCommentRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Replaces only the named fields. redact calls it with just unknownFields.
   */
  fun copy(
    request_uuid: String? = this.request_uuid,
    comment: String? = this.comment,
    conversation_token: String? = this.conversation_token,
    unknownFields: ByteString = this.unknownFields
  ): CreateCommentRequest = CreateCommentRequest(request_uuid, comment, conversation_token, unknownFields)

  /**
   * Holds the three strings until build(). Setters accept null to clear a field and return this
   * Builder for chaining.
   */
  class Builder : Message.Builder<CreateCommentRequest, Builder>() {
    @JvmField
    var request_uuid: String? = null

    @JvmField
    var comment: String? = null

    @JvmField
    var conversation_token: String? = null

    fun request_uuid(request_uuid: String?): Builder {
      this.request_uuid = request_uuid
      return this
    }

    fun comment(comment: String?): Builder {
      this.comment = comment
      return this
    }

    fun conversation_token(conversation_token: String?): Builder {
      this.conversation_token = conversation_token
      return this
    }

    // buildUnknownFields turns the bytes added by newBuilder, or added later, into the new
    // message's unknown fields.
    override fun build(): CreateCommentRequest = CreateCommentRequest(
        request_uuid = request_uuid,
        comment = comment,
        conversation_token = conversation_token,
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CreateCommentRequest> = object : ProtoAdapter<CreateCommentRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      CreateCommentRequest::class,
      "type.googleapis.com/squareup.client.dialogue.CreateCommentRequest",
      Syntax.PROTO_2,
      null
    ) {
      // Must stay in step with encode. Each non-null string adds its tag, a length and its UTF-8
      // bytes, and a null adds nothing.
      override fun encodedSize(value: CreateCommentRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.request_uuid)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.comment)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.conversation_token)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CreateCommentRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.request_uuid)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.comment)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.conversation_token)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CreateCommentRequest {
        var request_uuid: String? = null
        var comment: String? = null
        var conversation_token: String? = null
        // Tags 1 to 3 fill the matching locals, and a repeated tag overwrites, so the last value
        // wins. Any other tag is read as unknown and its bytes are returned by forEachTag.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> request_uuid = ProtoAdapter.STRING.decode(reader)
            2 -> comment = ProtoAdapter.STRING.decode(reader)
            3 -> conversation_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateCommentRequest(
          request_uuid = request_uuid,
          comment = comment,
          conversation_token = conversation_token,
          unknownFields = unknownFields
        )
      }

      // request_uuid, comment and conversation_token are all kept as they are. Only the unknown
      // bytes are dropped.
      override fun redact(value: CreateCommentRequest): CreateCommentRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels carry the ADAPTER encoding, so a parcelled request round-trips exactly as it would
     * over the wire.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<CreateCommentRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

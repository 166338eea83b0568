/*
 * Carries three optional strings, request_uuid, message and contact_token, as a protobuf message
 * and moves it between wire bytes, builders and Android parcels. ADAPTER writes tags 1 to 3 in
 * that order, and decode maps them back, collecting any other tag as unknown bytes. Those bytes
 * then travel through newBuilder, copy and encode unchanged. There are no nested messages, so
 * redaction leaves every string intact.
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
 * All three fields default to null, and a null field is omitted from the encoding rather than sent
 * as a string.
 */
class CreateConversationRequest(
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
  val message: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val contact_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<CreateConversationRequest, CreateConversationRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.request_uuid = request_uuid
    builder.message = message
    builder.contact_token = contact_token
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes take part in equality, so two requests with the same strings but different extra
   * tags differ.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateConversationRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (request_uuid != other.request_uuid) return false
    if (message != other.message) return false
    if (contact_token != other.contact_token) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // The hash is cached once computed, and 0 means not yet computed. With an unknown-field hash
    // of 1 and only contact_token set, hashing to 3: 1*37+0 = 37, 37*37+0 = 1369, then 1369*37+3 =
    // 50656.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (request_uuid?.hashCode() ?: 0)
      result = result * 37 + (message?.hashCode() ?: 0)
      result = result * 37 + (contact_token?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Strings go through Wire's sanitize before joining, so this output is built differently from
    // the raw strings Comment prints.
    if (request_uuid != null) result += """request_uuid=${sanitize(request_uuid)}"""
    if (message != null) result += """message=${sanitize(message)}"""
    if (contact_token != null) result += """contact_token=${sanitize(contact_token)}"""
    return result.joinToString(prefix = "CreateConversationRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments default to current values, so callers name only what changes. redact passes only
   * unknownFields.
   */
  fun copy(
    request_uuid: String? = this.request_uuid,
    message: String? = this.message,
    contact_token: String? = this.contact_token,
    unknownFields: ByteString = this.unknownFields
  ): CreateConversationRequest = CreateConversationRequest(request_uuid, message, contact_token, unknownFields)

  /**
   * Setters return this Builder for chaining, and null clears a field. Nothing is required before
   * build().
   */
  class Builder : Message.Builder<CreateConversationRequest, Builder>() {
    @JvmField
    var request_uuid: String? = null

    @JvmField
    var message: String? = null

    @JvmField
    var contact_token: String? = null

    fun request_uuid(request_uuid: String?): Builder {
      this.request_uuid = request_uuid
      return this
    }

    fun message(message: String?): Builder {
      this.message = message
      return this
    }

    fun contact_token(contact_token: String?): Builder {
      this.contact_token = contact_token
      return this
    }

    // Unknown bytes copied in by newBuilder come back through buildUnknownFields, so they survive
    // an edit.
    override fun build(): CreateConversationRequest = CreateConversationRequest(
        request_uuid = request_uuid,
        message = message,
        contact_token = contact_token,
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CreateConversationRequest> = object : ProtoAdapter<CreateConversationRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      CreateConversationRequest::class,
      "type.googleapis.com/squareup.client.dialogue.CreateConversationRequest",
      Syntax.PROTO_2,
      null
    ) {
      // Each non-null string contributes its tag, a length and its UTF-8 bytes. This total must
      // match what encode writes, or an enclosing message gets a wrong length prefix.
      override fun encodedSize(value: CreateConversationRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.request_uuid)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.contact_token)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CreateConversationRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.request_uuid)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.contact_token)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CreateConversationRequest {
        var request_uuid: String? = null
        var message: String? = null
        var contact_token: String? = null
        // Duplicate tags overwrite earlier values, so the last occurrence wins. Unrecognized tags
        // are read as unknown and returned by forEachTag.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> request_uuid = ProtoAdapter.STRING.decode(reader)
            2 -> message = ProtoAdapter.STRING.decode(reader)
            3 -> contact_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateConversationRequest(
          request_uuid = request_uuid,
          message = message,
          contact_token = contact_token,
          unknownFields = unknownFields
        )
      }

      // Only unknown bytes are removed. request_uuid, message and contact_token pass through
      // unchanged.
      override fun redact(value: CreateConversationRequest): CreateConversationRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels store the ADAPTER encoding and decode it with the same adapter.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<CreateConversationRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

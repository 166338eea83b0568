/*
 * Holds one response as an immutable protocol-buffer message with an optional status, a repeated
 * list of conversations and an optional cursor, and keeps any unrecognised field bytes alongside
 * them. Callers change a message by taking a Builder from newBuilder(), setting fields and calling
 * build(), or by using copy(). The companion ADAPTER converts between message and wire bytes using
 * tags 1, 2 and 15, and CREATOR uses that same adapter to pass messages through Android parcels.
 */
package com.squareup.protos.messenger.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.checkElementsNotNull
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString
import java.io.IOException

public class GetConversationsResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.messenger.v2.Status#ADAPTER"
  )
  @JvmField
  public val status: Status? = null,
  conversations: List<Conversation> = emptyList(),
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.protos.messenger.v2.Cursor#ADAPTER"
  )
  @JvmField
  public val cursor: Cursor? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<GetConversationsResponse, GetConversationsResponse.Builder>(ADAPTER,
    unknownFields) {
  /**
   * Declared in the body rather than the constructor because the stored value comes from
   * immutableCopyOf applied to the constructor parameter, not from the parameter itself.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.messenger.v2.Conversation#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  public val conversations: List<Conversation> = immutableCopyOf("conversations", conversations)

  /**
   * The builder gets the message's own list reference, and assigning the field directly bypasses
   * the null-element check in the conversations() setter.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.conversations = conversations
    builder.cursor = cursor
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields take part in equality, so two messages with identical known fields but
   * different unrecognised bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetConversationsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (status != other.status) return false
    if (conversations != other.conversations) return false
    if (cursor != other.cursor) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, and 0 means "not computed yet", so a
   * message whose real hash is 0 is recomputed on every call. The formula is ((u*37 + s)*37 +
   * c)*37 + k, where a null status or cursor contributes 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + conversations.hashCode()
      result = result * 37 + (cursor?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields and an empty list are left out, so a message with only a cursor prints as
   * GetConversationsResponse{cursor=...} and an empty message prints as
   * GetConversationsResponse{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (status != null) result += """status=$status"""
    if (conversations.isNotEmpty()) result += """conversations=$conversations"""
    if (cursor != null) result += """cursor=$cursor"""
    return result.joinToString(prefix = "GetConversationsResponse{", separator = ", ", postfix =
        "}")
  }

  public fun copy(
    status: Status? = this.status,
    conversations: List<Conversation> = this.conversations,
    cursor: Cursor? = this.cursor,
    unknownFields: ByteString = this.unknownFields,
  ): GetConversationsResponse = GetConversationsResponse(status, conversations, cursor,
      unknownFields)

  public class Builder : Message.Builder<GetConversationsResponse, Builder>() {
    @JvmField
    public var status: Status? = null

    @JvmField
    public var conversations: List<Conversation> = listOf()

    @JvmField
    public var cursor: Cursor? = null

    public fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    // Rejects a list containing null elements before storing it. Assigning the public field
    // directly skips this check.
    public fun conversations(conversations: List<Conversation>): Builder {
      checkElementsNotNull(conversations)
      this.conversations = conversations
      return this
    }

    public fun cursor(cursor: Cursor?): Builder {
      this.cursor = cursor
      return this
    }

    // buildUnknownFields() carries over bytes added with addUnknownFields, for example the ones
    // that newBuilder() copies from the source message.
    public override fun build(): GetConversationsResponse = GetConversationsResponse(
      status = status,
      conversations = conversations,
      cursor = cursor,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetConversationsResponse> = object :
        ProtoAdapter<GetConversationsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetConversationsResponse::class, 
      "type.googleapis.com/squareup.messenger.v2.GetConversationsResponse", 
      Syntax.PROTO_2, 
      null
    ) {
      // The sum must match exactly what encode writes. It is the unknown bytes plus each tagged
      // field's size, with the repeated field sized over every element under tag 2.
      public override fun encodedSize(`value`: GetConversationsResponse): Int {
        var size = value.unknownFields.size
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        size += Conversation.ADAPTER.asRepeated().encodedSizeWithTag(2, value.conversations)
        size += Cursor.ADAPTER.encodedSizeWithTag(15, value.cursor)
        return size
      }

      @Throws(IOException::class)
      public override fun encode(writer: ProtoWriter, `value`: GetConversationsResponse): Unit {
        // Fields are written in tag order 1, 2 and 15, and the preserved unknown bytes are
        // appended unchanged at the end.
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        Conversation.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.conversations)
        Cursor.ADAPTER.encodeWithTag(writer, 15, value.cursor)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      public override fun decode(reader: ProtoReader): GetConversationsResponse {
        var status: Status? = null
        val conversations = mutableListOf<Conversation>()
        var cursor: Cursor? = null
        // forEachTag visits each field on the wire and returns the unknown fields it collected.
        // Each tag-2 occurrence appends one conversation, while a repeated tag 1 or 15 overwrites
        // the earlier value, so the last one wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = Status.ADAPTER.decode(reader)
            2 -> conversations.add(Conversation.ADAPTER.decode(reader))
            15 -> cursor = Cursor.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetConversationsResponse(
          status = status,
          conversations = conversations,
          cursor = cursor,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted through their own adapters, element by element for the list,
      // and unknown bytes are dropped.
      public override fun redact(`value`: GetConversationsResponse): GetConversationsResponse =
          value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        conversations = value.conversations.redactElements(Conversation.ADAPTER),
        cursor = value.cursor?.let(Cursor.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<GetConversationsResponse> =
        AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

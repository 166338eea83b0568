/*
 * Wraps a token and an ordered list of Comment messages as one protobuf message and moves it
 * between wire bytes, builders and parcels. Each tag 2 in the input becomes one Comment decoded by
 * Comment.ADAPTER. encode writes the list back as that many tag 2 records in list order, so order
 * survives a round trip. Nested handling (sizing, redaction, equality) is delegated element by
 * element to Comment.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * A conversation with a customer: its messages, oldest first.
 */
class Conversation(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val token: String? = null,
  comment: List<Comment> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Conversation, Conversation.Builder>(ADAPTER, unknownFields) {
  /**
   * Repeated field. The constructor argument goes through immutableCopyOf, so the message holds
   * its own read-only list rather than the caller's.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.dialogue.Comment#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val comment: List<Comment> = immutableCopyOf("comment", comment)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.token = token
    // builder.comment is typed List, so changing the comments means assigning a whole new list
    // through comment(...) before build().
    builder.comment = comment
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Conversation) return false
    if (unknownFields != other.unknownFields) return false
    if (token != other.token) return false
    // List equality goes element by element in order, so the same comments in a different order
    // make two conversations unequal.
    if (comment != other.comment) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (token?.hashCode() ?: 0)
    // The list hash combines element hashes in order, so reordering comments changes the result.
    // An empty list still contributes its list hash, unlike a null token, which adds 0.
    result = result * 37 + comment.hashCode()
    hashCode = result
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (token != null) result += """token=$token"""
    // An empty list is left out, so a conversation with no token and no comments prints as
    // Conversation{}.
    if (comment.isNotEmpty()) result += """comment=$comment"""
    return result.joinToString(prefix = "Conversation{", separator = ", ", postfix = "}")
  }

  fun copy(
    token: String? = this.token,
    comment: List<Comment> = this.comment,
    unknownFields: ByteString = this.unknownFields
  ): Conversation = Conversation(token, comment, unknownFields)

  class Builder : Message.Builder<Conversation, Builder>() {
    @JvmField
    var token: String? = null

    fun token(token: String?): Builder {
      this.token = token
      return this
    }

    @JvmField
    var comment: List<Comment> = emptyList()

    fun comment(comment: List<Comment>): Builder {
      this.comment = comment
      return this
    }

    override fun build(): Conversation = Conversation(
      token = token,
      comment = comment,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Conversation> = object : ProtoAdapter<Conversation>(
      FieldEncoding.LENGTH_DELIMITED,
      Conversation::class,
      "type.googleapis.com/squareup.client.dialogue.Conversation",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: Conversation): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
        // asRepeated sizes each element as its own tag 2 record and sums them. An empty list adds
        // nothing, matching encode, which writes nothing for it.
        size += Comment.ADAPTER.asRepeated().encodedSizeWithTag(2, value.comment)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Conversation) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
        Comment.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.comment)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Conversation {
        var token: String? = null
        // Comments are appended in the order their tags arrive. Unknown tags in between are kept
        // separately and do not disturb that order.
        val comment = mutableListOf<Comment>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> token = ProtoAdapter.STRING.decode(reader)
            2 -> comment.add(Comment.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Conversation(
          token = token,
          comment = comment,
          unknownFields = unknownFields
        )
      }

      // Redacts every comment through Comment.ADAPTER, keeps the token as is and drops unknown
      // bytes.
      override fun redact(value: Conversation): Conversation = value.copy(
        comment = value.comment.redactElements(Comment.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Conversation> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

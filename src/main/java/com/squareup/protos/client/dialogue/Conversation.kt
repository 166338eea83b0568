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

class Conversation(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Conversation, Conversation.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.token = token
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Conversation) return false
    if (unknownFields != other.unknownFields) return false
    if (token != other.token) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (token?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (token != null) result += "token=$token"
    return result.joinToString(prefix = "Conversation{", separator = ", ", postfix = "}")
  }

  fun copy(
    token: String? = this.token,
    unknownFields: ByteString = this.unknownFields
  ): Conversation = Conversation(token, unknownFields)

  class Builder : Message.Builder<Conversation, Builder>() {
    @JvmField
    var token: String? = null

    fun token(token: String?): Builder {
      this.token = token
      return this
    }

    override fun build(): Conversation = Conversation(
        token = token,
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
        return size
      }

      override fun encode(writer: ProtoWriter, value: Conversation) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Conversation {
        var token: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Conversation(
          token = token,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: Conversation): Conversation = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Conversation> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

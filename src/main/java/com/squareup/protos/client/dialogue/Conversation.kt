package com.squareup.protos.client.dialogue

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class Conversation(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Conversation, Conversation.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Conversation) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "Conversation{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): Conversation = Conversation(unknownFields)

  class Builder : Message.Builder<Conversation, Builder>() {
    override fun build(): Conversation = Conversation(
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
        return size
      }

      override fun encode(writer: ProtoWriter, value: Conversation) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Conversation {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return Conversation(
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

/*
 * Wire message type with an empty field list: an instance holds only unknownFields, and every
 * member works through those bytes. Decoding through ADAPTER collects them, encoding replays them,
 * and CREATOR parcels the message with ADAPTER.
 */
package com.squareup.comms.protos.buyer

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class MessageReceived(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<MessageReceived, MessageReceived.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder starts with this message's unknown bytes, so callers can add more before build()
   * and still keep the originals.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Identity is checked first as a shortcut, and after that only unknownFields decide equality.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MessageReceived) return false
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
    // No entries are ever appended, so this always prints MessageReceived{}.
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "MessageReceived{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): MessageReceived = MessageReceived(unknownFields)

  class Builder : Message.Builder<MessageReceived, Builder>() {
    override fun build(): MessageReceived = MessageReceived(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MessageReceived> = object : ProtoAdapter<MessageReceived>(
      FieldEncoding.LENGTH_DELIMITED,
      MessageReceived::class,
      "type.googleapis.com/squareup.comms.MessageReceived",
      Syntax.PROTO_2,
      null
    ) {
      // encodedSize equals the byte count of unknownFields, which is 0 for an empty message.
      override fun encodedSize(value: MessageReceived): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: MessageReceived) {
        // The stored bytes are already full tag-and-value records, so writing them as they are
        // reproduces the received wire form.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): MessageReceived {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return MessageReceived(
          unknownFields = unknownFields
        )
      }

      // An empty unknownFields replaces whatever was held, leaving a message with nothing left to
      // encode.
      override fun redact(value: MessageReceived): MessageReceived = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<MessageReceived> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

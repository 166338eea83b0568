/*
 * Wraps one required byte payload as a proto2 message that Wire can encode, decode, parcel and
 * rebuild. The companion ADAPTER is the codec: encode writes tag 1 and then any retained
 * unknown-field bytes, while decode reads tags in any order and keeps the ones it does not
 * recognise. CREATOR sends Android parcelling through that same adapter. Builder and newBuilder
 * let a caller start from an existing message, replace the payload and build again. Both build and
 * decode refuse a message whose payload was never set.
 */
package com.squareup.comms.protos.seller

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.missingRequiredFields
import okio.ByteString

class SendMessageToReader(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val send_message_to_reader: ByteString,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SendMessageToReader, SendMessageToReader.Builder>(ADAPTER, unknownFields) {
  /**
   * Carries the unknown fields over, so a rebuilt message still re-encodes bytes it could not
   * interpret.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.send_message_to_reader = send_message_to_reader
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * Unknown fields take part in equality, so two messages with the same payload but different
   * retained extra bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SendMessageToReader) return false
    if (unknownFields() != other.unknownFields()) return false
    if (send_message_to_reader != other.send_message_to_reader) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed. If the
   * mix itself comes out as 0, it is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + send_message_to_reader.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """send_message_to_reader=$send_message_to_reader"""
    return result.joinToString(prefix = "SendMessageToReader{", separator = ", ", postfix = "}")
  }

  /**
   * The defaults keep the current values, so copy() with no arguments yields an equal message.
   */
  fun copy(
    send_message_to_reader: ByteString = this.send_message_to_reader,
    unknownFields: ByteString = this.unknownFields()
  ): SendMessageToReader = SendMessageToReader(send_message_to_reader, unknownFields)

  class Builder : Message.Builder<SendMessageToReader, Builder>() {
    @JvmField
    var send_message_to_reader: ByteString? = null

    fun send_message_to_reader(send_message_to_reader: ByteString): Builder {
      this.send_message_to_reader = send_message_to_reader
      return this
    }

    // Throws when the setter was never called, because the field is required.
    override fun build(): SendMessageToReader {
      if (send_message_to_reader == null) {
        throw missingRequiredFields(send_message_to_reader, "send_message_to_reader")
      }
      return SendMessageToReader(send_message_to_reader!!, buildUnknownFields())
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SendMessageToReader> = object :
        ProtoAdapter<SendMessageToReader>(
      FieldEncoding.LENGTH_DELIMITED, 
      SendMessageToReader::class, 
      "type.googleapis.com/squareup.comms.SendMessageToReader", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: SendMessageToReader): Int {
        var size = value.unknownFields().size
        // A BYTES field costs one key byte for tag 1, a varint length and the payload. A 5-byte
        // payload gives 1 + 1 + 5 = 7 bytes.
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.send_message_to_reader)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SendMessageToReader) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.send_message_to_reader)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): SendMessageToReader {
        var send_message_to_reader: ByteString? = null
        // A repeated tag 1 overwrites the earlier value, so the last occurrence wins. Any other
        // tag is stored in the unknown fields that forEachTag returns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> send_message_to_reader = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        if (send_message_to_reader == null) {
          throw missingRequiredFields(send_message_to_reader, "send_message_to_reader")
        }
        return SendMessageToReader(send_message_to_reader!!, unknownFields)
      }

      // Keeps the payload and drops only the unknown fields.
      override fun redact(value: SendMessageToReader): SendMessageToReader = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<SendMessageToReader> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Declares DisplayPushPaymentPrompt, a Wire proto2 message with no fields of its own that keeps
 * only unknown-field bytes. Those bytes come in through ADAPTER.decode or Builder.addUnknownFields
 * and go out unchanged through encode. They are also the only thing equals, hashCode and copy work
 * from. The type URL given to ADAPTER names the message when it is packed into a protobuf Any, and
 * CREATOR lets Android parcel it.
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
import okio.ByteString

class DisplayPushPaymentPrompt(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<DisplayPushPaymentPrompt, DisplayPushPaymentPrompt.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    // Identity is checked first; after that, any other instance with byte-identical unknown fields
    // counts as equal.
    if (other === this) return true
    if (other !is DisplayPushPaymentPrompt) return false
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
    return result.joinToString(prefix = "DisplayPushPaymentPrompt{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): DisplayPushPaymentPrompt = DisplayPushPaymentPrompt(unknownFields)

  class Builder : Message.Builder<DisplayPushPaymentPrompt, Builder>() {
    // buildUnknownFields returns the bytes gathered on this builder, which newBuilder seeded from
    // the source message.
    override fun build(): DisplayPushPaymentPrompt = DisplayPushPaymentPrompt(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DisplayPushPaymentPrompt> = object : ProtoAdapter<DisplayPushPaymentPrompt>(
      FieldEncoding.LENGTH_DELIMITED,
      DisplayPushPaymentPrompt::class,
      "type.googleapis.com/squareup.comms.DisplayPushPaymentPrompt",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: DisplayPushPaymentPrompt): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: DisplayPushPaymentPrompt) {
        // Only the preserved bytes are written, so a message decoded from a zero-length payload
        // re-encodes to zero bytes.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DisplayPushPaymentPrompt {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return DisplayPushPaymentPrompt(
          unknownFields = unknownFields
        )
      }

      // Dropping the unknown bytes is the whole redaction, since there are no declared fields to
      // scrub.
      override fun redact(value: DisplayPushPaymentPrompt): DisplayPushPaymentPrompt = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<DisplayPushPaymentPrompt> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Protobuf message with no declared fields, usable as an Android Parcelable, whose single piece of
 * state is the byte string of unknown fields. Decoding through the companion ADAPTER buffers every
 * tag into that string, encoding writes it out unchanged, and redaction copies the message with
 * the string emptied. CREATOR parcels through the same ADAPTER, and Builder and newBuilder() move
 * the bytes between an instance and a builder.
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
import okio.ByteString

class Transcript(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Transcript, Transcript.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Transcript) return false
    // Unknown bytes are the only thing to compare, so equal bytes mean equal transcripts.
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
    // No fields are listed, so the joined result is just "Transcript{}".
    return result.joinToString(prefix = "Transcript{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): Transcript = Transcript(unknownFields)

  class Builder : Message.Builder<Transcript, Builder>() {
    override fun build(): Transcript = Transcript(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Transcript> = object : ProtoAdapter<Transcript>(
      FieldEncoding.LENGTH_DELIMITED,
      Transcript::class,
      "type.googleapis.com/squareup.messenger.v2.Transcript",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: Transcript): Int {
        // The count of stored bytes, which is exactly what encode writes.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: Transcript) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Transcript {
        // forEachTag reads the whole message, hands each tag to readUnknownField and returns the
        // accumulated bytes.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return Transcript(
          unknownFields = unknownFields
        )
      }

      // Replacing the unknown bytes empties the only state, so the redacted copy encodes to
      // nothing.
      override fun redact(value: Transcript): Transcript = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Transcript> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

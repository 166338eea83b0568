/*
 * Defines a proto2 message type with no declared fields, so its content is only the unknown-field
 * bytes kept on decoding. ADAPTER reads every tag into those bytes and writes them out unchanged.
 * The builder and copy carry the bytes to new instances, and CREATOR sends instances through
 * Android Parcels with the same adapter.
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

class DisplayCardOnFilePostalCode(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<DisplayCardOnFilePostalCode, DisplayCardOnFilePostalCode.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DisplayCardOnFilePostalCode) return false
    // The unknown bytes are the only state, so equal bytes mean equal messages.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // The first call with a zero cache computes the hash of unknownFields and stores it. Later
    // calls return the stored value.
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Prints "DisplayCardOnFilePostalCode{}" for every instance, since the list is never filled.
    return result.joinToString(prefix = "DisplayCardOnFilePostalCode{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): DisplayCardOnFilePostalCode = DisplayCardOnFilePostalCode(unknownFields)

  class Builder : Message.Builder<DisplayCardOnFilePostalCode, Builder>() {
    // Takes the bytes gathered through addUnknownFields as the new message's only content.
    override fun build(): DisplayCardOnFilePostalCode = DisplayCardOnFilePostalCode(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DisplayCardOnFilePostalCode> = object : ProtoAdapter<DisplayCardOnFilePostalCode>(
      FieldEncoding.LENGTH_DELIMITED,
      DisplayCardOnFilePostalCode::class,
      "type.googleapis.com/squareup.comms.DisplayCardOnFilePostalCode",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: DisplayCardOnFilePostalCode): Int {
        // Reports the byte count that encode will write, which is 0 for an instance with no
        // retained bytes.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: DisplayCardOnFilePostalCode) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DisplayCardOnFilePostalCode {
        // Unrecognized tags are kept rather than discarded, so encoding the result writes them
        // back.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return DisplayCardOnFilePostalCode(
          unknownFields = unknownFields
        )
      }

      // Removes all retained bytes, so the redacted copy encodes to an empty payload.
      override fun redact(value: DisplayCardOnFilePostalCode): DisplayCardOnFilePostalCode = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<DisplayCardOnFilePostalCode> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

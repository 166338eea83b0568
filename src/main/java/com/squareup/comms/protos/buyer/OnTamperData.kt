/*
 * Holds a protobuf message that declares no fields, usable both as a Wire message and as an
 * Android Parcelable. All behaviour rests on the unknownFields bytes: the decoder stores every
 * field it reads there, and the encoder writes them back verbatim. equals and hashCode compare and
 * hash nothing else. The constructor, the Parcel CREATOR and encoding all share the companion
 * ADAPTER.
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

class OnTamperData(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<OnTamperData, OnTamperData.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OnTamperData) return false
    // With no declared fields, two instances are equal exactly when their unknown bytes match, so
    // two empty ones are equal.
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
    return result.joinToString(prefix = "OnTamperData{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): OnTamperData = OnTamperData(unknownFields)

  class Builder : Message.Builder<OnTamperData, Builder>() {
    override fun build(): OnTamperData = OnTamperData(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OnTamperData> = object : ProtoAdapter<OnTamperData>(
      FieldEncoding.LENGTH_DELIMITED,
      OnTamperData::class,
      "type.googleapis.com/squareup.comms.OnTamperData",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: OnTamperData): Int {
        // The encoded size is just the unknown byte count, for example 0 for an instance built
        // with the default empty bytes.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: OnTamperData) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): OnTamperData {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return OnTamperData(
          unknownFields = unknownFields
        )
      }

      // Redaction drops the unknown bytes, so a redacted instance always encodes to zero bytes.
      override fun redact(value: OnTamperData): OnTamperData = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<OnTamperData> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Models a protobuf message with no declared fields, usable as a Wire message and as an Android
 * Parcelable. Whatever fields arrive on the wire are kept in unknownFields and written back on
 * encode, so the type can relay data it does not interpret. Equality, hashing, copy and the
 * Builder all work on those bytes alone, and ADAPTER and CREATOR share one encoding.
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

class ThrowableData(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ThrowableData, ThrowableData.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ThrowableData) return false
    // Two instances with identical unknown bytes are equal even when they are separate objects.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Caching into the inherited field means the bytes are rehashed only while the stored value
      // is 0.
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "ThrowableData{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): ThrowableData = ThrowableData(unknownFields)

  class Builder : Message.Builder<ThrowableData, Builder>() {
    override fun build(): ThrowableData = ThrowableData(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ThrowableData> = object : ProtoAdapter<ThrowableData>(
      FieldEncoding.LENGTH_DELIMITED,
      ThrowableData::class,
      "type.googleapis.com/squareup.comms.ThrowableData",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: ThrowableData): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: ThrowableData) {
        // Only unknown bytes exist to write, so an instance made with defaults writes zero bytes.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ThrowableData {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return ThrowableData(
          unknownFields = unknownFields
        )
      }

      // Clearing the unknown bytes leaves an instance equal to ThrowableData().
      override fun redact(value: ThrowableData): ThrowableData = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ThrowableData> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

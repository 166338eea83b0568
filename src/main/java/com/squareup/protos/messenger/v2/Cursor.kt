/*
 * Android-parcelable protobuf message with no declared fields, so an instance holds only the
 * unknown-field bytes kept from decoding. The companion ADAPTER decodes through forEachTag,
 * encodes and sizes those bytes directly, and redacts through copy() with the bytes emptied.
 * CREATOR builds a Parcelable.Creator from the same ADAPTER. Builder and newBuilder() move the
 * bytes between an instance and a builder.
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

class Cursor(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Cursor, Cursor.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Cursor) return false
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
    // The list is always empty, so joinToString yields only the prefix and postfix: "Cursor{}".
    return result.joinToString(prefix = "Cursor{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): Cursor = Cursor(unknownFields)

  class Builder : Message.Builder<Cursor, Builder>() {
    override fun build(): Cursor = Cursor(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Cursor> = object : ProtoAdapter<Cursor>(
      FieldEncoding.LENGTH_DELIMITED,
      Cursor::class,
      "type.googleapis.com/squareup.messenger.v2.Cursor",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: Cursor): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: Cursor) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Cursor {
        // forEachTag passes each tag to readUnknownField and returns the bytes collected over the
        // whole message, so no tag is matched to a field.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return Cursor(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: Cursor): Cursor = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Cursor> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

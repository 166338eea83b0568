/*
 * Stands for a protobuf message type without fields, wrapped as a Wire AndroidMessage so it can be
 * encoded to bytes and sent in an Android Parcel. The only state is unknownFields. Every member,
 * from newBuilder to redact, either copies, compares, hashes or writes those bytes. The companion
 * ADAPTER does the byte work, and CREATOR reuses it for Parcels.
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

class ReaderConnected(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ReaderConnected, ReaderConnected.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReaderConnected) return false
    if (unknownFields != other.unknownFields) return false
    // Reaching here means both instances carry the same unknown bytes, the only thing that could
    // differ.
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Stores the hash so the unknown bytes are hashed at most once, unless the result is 0.
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "ReaderConnected{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): ReaderConnected = ReaderConnected(unknownFields)

  class Builder : Message.Builder<ReaderConnected, Builder>() {
    override fun build(): ReaderConnected = ReaderConnected(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ReaderConnected> = object : ProtoAdapter<ReaderConnected>(
      FieldEncoding.LENGTH_DELIMITED,
      ReaderConnected::class,
      "type.googleapis.com/squareup.comms.ReaderConnected",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: ReaderConnected): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: ReaderConnected) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ReaderConnected {
        // The bytes collected by forEachTag become the new instance's only content; an empty input
        // gives an empty message.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return ReaderConnected(
          unknownFields = unknownFields
        )
      }

      // Redacting always yields a message with empty unknown bytes.
      override fun redact(value: ReaderConnected): ReaderConnected = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ReaderConnected> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Defines an empty protobuf message type with a Wire adapter, a Builder and Android Parcel
 * support. Its single piece of state is unknownFields. A decode followed by an encode passes those
 * bytes through untouched, so extra fields from a sender reach the next receiver even though this
 * class reads none of them.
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

class OnTender(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<OnTender, OnTender.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    // Returning a Builder that already holds the unknown bytes lets a caller add more with
    // addUnknownFields before build().
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OnTender) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The computed value is stored in the inherited hashCode field so later calls skip the
      // hashing.
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // No field ever reaches the list, so the text is always OnTender{} whatever the unknown bytes
    // hold.
    return result.joinToString(prefix = "OnTender{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): OnTender = OnTender(unknownFields)

  class Builder : Message.Builder<OnTender, Builder>() {
    override fun build(): OnTender = OnTender(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OnTender> = object : ProtoAdapter<OnTender>(
      FieldEncoding.LENGTH_DELIMITED,
      OnTender::class,
      "type.googleapis.com/squareup.comms.OnTender",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: OnTender): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: OnTender) {
        // Only the raw unknown bytes are written; with the default empty bytes nothing is written
        // at all.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): OnTender {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return OnTender(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: OnTender): OnTender = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<OnTender> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

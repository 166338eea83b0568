/*
 * Provides an empty protobuf message, used only as a signal, that retains unrecognised tags as
 * unknownFields. The companion ADAPTER decodes by storing every tag in those bytes and encodes by
 * writing them back without change, so the encoded size is their length. Builder, newBuilder and
 * copy carry the same bytes through each rebuild, and CREATOR uses ADAPTER to move instances
 * through a Parcel.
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

class OnReaderCommsEstablished(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<OnReaderCommsEstablished, OnReaderCommsEstablished.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    // Copying the unknown bytes into the builder is what keeps newBuilder().build() equal to the
    // source message.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OnReaderCommsEstablished) return false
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
    return result.joinToString(prefix = "OnReaderCommsEstablished{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): OnReaderCommsEstablished = OnReaderCommsEstablished(unknownFields)

  class Builder : Message.Builder<OnReaderCommsEstablished, Builder>() {
    override fun build(): OnReaderCommsEstablished = OnReaderCommsEstablished(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OnReaderCommsEstablished> = object : ProtoAdapter<OnReaderCommsEstablished>(
      FieldEncoding.LENGTH_DELIMITED,
      OnReaderCommsEstablished::class,
      "type.googleapis.com/squareup.comms.OnReaderCommsEstablished",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: OnReaderCommsEstablished): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: OnReaderCommsEstablished) {
        // Only the retained bytes are written. A default instance therefore encodes to an empty
        // payload, matching encodedSize's 0.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): OnReaderCommsEstablished {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return OnReaderCommsEstablished(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: OnReaderCommsEstablished): OnReaderCommsEstablished = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<OnReaderCommsEstablished> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

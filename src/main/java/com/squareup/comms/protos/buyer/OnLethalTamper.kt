/*
 * Defines a field-less protobuf message that acts only as a signal and keeps any tags it does not
 * know in unknownFields. The companion ADAPTER reads every tag into those bytes and writes them
 * back as-is, so re-encoding a decoded instance reproduces its input. Builder, copy and CREATOR
 * all route through the constructor or ADAPTER, so the retained bytes are the single piece of
 * shared state.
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

class OnLethalTamper(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<OnLethalTamper, OnLethalTamper.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    // Seeds the builder with the current unknown bytes, so that build() returns an instance equal
    // to this one.
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OnLethalTamper) return false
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
    return result.joinToString(prefix = "OnLethalTamper{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): OnLethalTamper = OnLethalTamper(unknownFields)

  class Builder : Message.Builder<OnLethalTamper, Builder>() {
    override fun build(): OnLethalTamper = OnLethalTamper(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OnLethalTamper> = object : ProtoAdapter<OnLethalTamper>(
      FieldEncoding.LENGTH_DELIMITED,
      OnLethalTamper::class,
      "type.googleapis.com/squareup.comms.OnLethalTamper",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: OnLethalTamper): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: OnLethalTamper) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): OnLethalTamper {
        // forEachTag reads tags up to the end of the message, readUnknownField keeps each one, and
        // the collected tags come back as one ByteString.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return OnLethalTamper(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: OnLethalTamper): OnLethalTamper = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<OnLethalTamper> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

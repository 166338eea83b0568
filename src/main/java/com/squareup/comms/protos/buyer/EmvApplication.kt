/*
 * Describes a proto2 message with no declared fields, whose single piece of state is the
 * unknown-field bytes. Decoding through ADAPTER collects every tag into those bytes and encoding
 * writes them back, so messages pass through unchanged. newBuilder, copy and the Parcel CREATOR
 * all reuse the same bytes.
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

class EmvApplication(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<EmvApplication, EmvApplication.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    // Copies the unknown bytes in, so that newBuilder().build() equals this instance.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmvApplication) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // A value of 0 signals that nothing is cached yet. The hash of unknownFields is then stored
    // for reuse.
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Nothing is appended, so every instance prints as "EmvApplication{}".
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "EmvApplication{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): EmvApplication = EmvApplication(unknownFields)

  class Builder : Message.Builder<EmvApplication, Builder>() {
    override fun build(): EmvApplication = EmvApplication(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Uses length-delimited encoding and proto2 syntax, and is identified by its
     * type.googleapis.com type URL.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<EmvApplication> = object : ProtoAdapter<EmvApplication>(
      FieldEncoding.LENGTH_DELIMITED,
      EmvApplication::class,
      "type.googleapis.com/squareup.comms.EmvApplication",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: EmvApplication): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: EmvApplication) {
        // There are no tags of its own to write, only the retained bytes.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): EmvApplication {
        // Each tag is handed to readUnknownField, so the message accepts input with any field
        // numbers.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return EmvApplication(
          unknownFields = unknownFields
        )
      }

      // Returns an instance with no bytes, equal to EmvApplication().
      override fun redact(value: EmvApplication): EmvApplication = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<EmvApplication> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

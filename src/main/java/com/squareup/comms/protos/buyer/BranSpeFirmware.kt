/*
 * Represents a proto2 message with no declared fields, keeping every received tag as opaque
 * unknown bytes. The companion ADAPTER reads those bytes in decode and writes them out in encode.
 * copy and newBuilder hand the bytes to new instances, and CREATOR uses the adapter to move
 * instances through Android Parcels.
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

class BranSpeFirmware(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranSpeFirmware, BranSpeFirmware.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BranSpeFirmware) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      // Computed once from unknownFields and stored in the inherited cache. A message's bytes are
      // fixed, so the cached value stays valid.
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "BranSpeFirmware{", separator = ", ", postfix = "}")
  }

  /**
   * Replacing unknownFields is the only thing copy can do. Calling it with no argument gives an
   * equal instance.
   */
  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BranSpeFirmware = BranSpeFirmware(unknownFields)

  class Builder : Message.Builder<BranSpeFirmware, Builder>() {
    override fun build(): BranSpeFirmware = BranSpeFirmware(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Built with length-delimited encoding, a type URL under type.googleapis.com and proto2
     * syntax.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<BranSpeFirmware> = object : ProtoAdapter<BranSpeFirmware>(
      FieldEncoding.LENGTH_DELIMITED,
      BranSpeFirmware::class,
      "type.googleapis.com/squareup.comms.BranSpeFirmware",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: BranSpeFirmware): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BranSpeFirmware) {
        // Writes the stored bytes unchanged, so the output length is exactly what encodedSize
        // reported.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BranSpeFirmware {
        // Each tag, whatever its number or wire type, is read as an unknown field and kept.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BranSpeFirmware(
          unknownFields = unknownFields
        )
      }

      // Dropping the unknown bytes leaves nothing, so every redacted copy equals
      // BranSpeFirmware().
      override fun redact(value: BranSpeFirmware): BranSpeFirmware = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BranSpeFirmware> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

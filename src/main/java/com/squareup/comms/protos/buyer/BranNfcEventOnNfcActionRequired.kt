/*
 * Defines a protocol message with no declared fields, whose state is only the bytes of
 * unrecognized tags. ADAPTER decodes by collecting every tag into unknownFields and encodes by
 * writing them back unchanged, reporting their length as the size. The Builder, newBuilder and
 * copy pass those bytes along whole, and CREATOR restores instances from Android parcels through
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

class BranNfcEventOnNfcActionRequired(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranNfcEventOnNfcActionRequired, BranNfcEventOnNfcActionRequired.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Compares only the retained bytes, after checking reference equality first as a shortcut.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BranNfcEventOnNfcActionRequired) return false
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

  /**
   * Unknown bytes are never printed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "BranNfcEventOnNfcActionRequired{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BranNfcEventOnNfcActionRequired = BranNfcEventOnNfcActionRequired(unknownFields)

  class Builder : Message.Builder<BranNfcEventOnNfcActionRequired, Builder>() {
    override fun build(): BranNfcEventOnNfcActionRequired = BranNfcEventOnNfcActionRequired(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BranNfcEventOnNfcActionRequired> = object : ProtoAdapter<BranNfcEventOnNfcActionRequired>(
      FieldEncoding.LENGTH_DELIMITED,
      BranNfcEventOnNfcActionRequired::class,
      "type.googleapis.com/squareup.comms.BranNfcEventOnNfcActionRequired",
      Syntax.PROTO_2,
      null
    ) {
      // No declared fields exist, so the unknown byte count is the full encoded size.
      override fun encodedSize(value: BranNfcEventOnNfcActionRequired): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BranNfcEventOnNfcActionRequired) {
        writer.writeBytes(value.unknownFields)
      }

      // An empty input gives an instance with empty unknown bytes, equal to the default.
      override fun decode(reader: ProtoReader): BranNfcEventOnNfcActionRequired {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BranNfcEventOnNfcActionRequired(
          unknownFields = unknownFields
        )
      }

      // Strips all retained bytes, so the redacted instance encodes to nothing.
      override fun redact(value: BranNfcEventOnNfcActionRequired): BranNfcEventOnNfcActionRequired = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BranNfcEventOnNfcActionRequired> = AndroidMessage.newCreator(ADAPTER)

    /**
     * Fixed serial version for Java serialization.
     */
    private const val serialVersionUID: Long = 0L
  }
}

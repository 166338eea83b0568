/*
 * Carries a protobuf message that declares no fields and keeps only unrecognised bytes. The
 * constructor, copy and Builder all take or pass one unknownFields ByteString. ADAPTER converts
 * between that value and wire bytes, and CREATOR lets Android parcel the message by way of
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

class BranEmvEventOnMagFallbackSwipeSuccess(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranEmvEventOnMagFallbackSwipeSuccess, BranEmvEventOnMagFallbackSwipeSuccess.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BranEmvEventOnMagFallbackSwipeSuccess) return false
    // The identity check runs first; otherwise the result depends only on the unknown bytes.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Caching the hash in the base-class field spares rehashing the bytes on later calls.
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "BranEmvEventOnMagFallbackSwipeSuccess{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BranEmvEventOnMagFallbackSwipeSuccess = BranEmvEventOnMagFallbackSwipeSuccess(unknownFields)

  class Builder : Message.Builder<BranEmvEventOnMagFallbackSwipeSuccess, Builder>() {
    // The built message receives the builder's accumulated unknown fields and nothing else.
    override fun build(): BranEmvEventOnMagFallbackSwipeSuccess = BranEmvEventOnMagFallbackSwipeSuccess(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BranEmvEventOnMagFallbackSwipeSuccess> = object : ProtoAdapter<BranEmvEventOnMagFallbackSwipeSuccess>(
      FieldEncoding.LENGTH_DELIMITED,
      BranEmvEventOnMagFallbackSwipeSuccess::class,
      "type.googleapis.com/squareup.comms.BranEmvEventOnMagFallbackSwipeSuccess",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: BranEmvEventOnMagFallbackSwipeSuccess): Int {
        // Reports only the unknown byte count, for example 3 for three retained bytes, which
        // matches what encode writes.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BranEmvEventOnMagFallbackSwipeSuccess) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BranEmvEventOnMagFallbackSwipeSuccess {
        // Because every tag is read as unknown, the decoded instance keeps all the fields it read.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BranEmvEventOnMagFallbackSwipeSuccess(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: BranEmvEventOnMagFallbackSwipeSuccess): BranEmvEventOnMagFallbackSwipeSuccess = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcel support is built from ADAPTER, so parcels hold the same bytes that encode writes.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<BranEmvEventOnMagFallbackSwipeSuccess> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Models a proto2 message with no declared fields, so each instance carries only the unknown-field
 * bytes it was built or decoded with. ADAPTER keeps every field it reads as unknown and writes
 * those bytes back unchanged, so data passes through intact. newBuilder, Builder and copy move the
 * same bytes between instances, and CREATOR parcels through ADAPTER.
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

class BranNfcEventOnNfcInterfaceUnavailable(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranNfcEventOnNfcInterfaceUnavailable, BranNfcEventOnNfcInterfaceUnavailable.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    // Seeds the builder with this message's unknown fields so build() returns an equal message.
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BranNfcEventOnNfcInterfaceUnavailable) return false
    // Only the unknown bytes can differ, so two instances built with none are equal.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // 0 marks the inherited cache as empty, so a hash that is itself 0 is recomputed on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The list stays empty, so the text is always BranNfcEventOnNfcInterfaceUnavailable{} and
    // unknown fields never show.
    return result.joinToString(prefix = "BranNfcEventOnNfcInterfaceUnavailable{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BranNfcEventOnNfcInterfaceUnavailable = BranNfcEventOnNfcInterfaceUnavailable(unknownFields)

  class Builder : Message.Builder<BranNfcEventOnNfcInterfaceUnavailable, Builder>() {
    override fun build(): BranNfcEventOnNfcInterfaceUnavailable = BranNfcEventOnNfcInterfaceUnavailable(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BranNfcEventOnNfcInterfaceUnavailable> = object : ProtoAdapter<BranNfcEventOnNfcInterfaceUnavailable>(
      FieldEncoding.LENGTH_DELIMITED,
      BranNfcEventOnNfcInterfaceUnavailable::class,
      "type.googleapis.com/squareup.comms.BranNfcEventOnNfcInterfaceUnavailable",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: BranNfcEventOnNfcInterfaceUnavailable): Int {
        // Size is just the kept unknown bytes, e.g. 4 bytes gives 4, matching what encode writes.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BranNfcEventOnNfcInterfaceUnavailable) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BranNfcEventOnNfcInterfaceUnavailable {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BranNfcEventOnNfcInterfaceUnavailable(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: BranNfcEventOnNfcInterfaceUnavailable): BranNfcEventOnNfcInterfaceUnavailable = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BranNfcEventOnNfcInterfaceUnavailable> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

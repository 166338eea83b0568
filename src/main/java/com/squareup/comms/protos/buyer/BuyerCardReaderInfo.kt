/*
 * Wraps a proto2 message that declares no fields, so the bytes of any tags it receives are held as
 * unknown fields. Reading goes through ADAPTER.decode, which keeps every tag, and writing goes
 * through encode, which emits those bytes unchanged. Builder, copy and the Parcel CREATOR pass the
 * same bytes to new instances.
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

class BuyerCardReaderInfo(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BuyerCardReaderInfo, BuyerCardReaderInfo.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    // A fresh Builder starts empty. Adding the unknown bytes here keeps them through a
    // newBuilder().build() round trip.
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    // A same-reference check returns early, before any bytes are compared.
    if (other === this) return true
    if (other !is BuyerCardReaderInfo) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // Only a zero cache triggers the computation. The result is written back, so later calls skip
    // hashing the ByteString.
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Always yields "BuyerCardReaderInfo{}", because no field is ever added to the list.
    return result.joinToString(prefix = "BuyerCardReaderInfo{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BuyerCardReaderInfo = BuyerCardReaderInfo(unknownFields)

  class Builder : Message.Builder<BuyerCardReaderInfo, Builder>() {
    override fun build(): BuyerCardReaderInfo = BuyerCardReaderInfo(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BuyerCardReaderInfo> = object : ProtoAdapter<BuyerCardReaderInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      BuyerCardReaderInfo::class,
      "type.googleapis.com/squareup.comms.BuyerCardReaderInfo",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: BuyerCardReaderInfo): Int {
        // Equals unknownFields.size, so a default instance reports 0.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BuyerCardReaderInfo) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BuyerCardReaderInfo {
        // Tags are kept rather than dropped, so re-encoding the result writes them out again.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BuyerCardReaderInfo(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: BuyerCardReaderInfo): BuyerCardReaderInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BuyerCardReaderInfo> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

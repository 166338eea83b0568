/*
 * Describes a protobuf message that declares no fields and survives serialization by keeping its
 * unknown-field bytes. The companion adapter reads every tag into that ByteString and writes it
 * back unchanged. Android parceling goes through the same adapter via CREATOR, and the builder,
 * copy and equality logic all depend on that one value.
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

class BranEmvEventOnUseChipCardDuringFallback(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranEmvEventOnUseChipCardDuringFallback, BranEmvEventOnUseChipCardDuringFallback.Builder>(ADAPTER, unknownFields) {
  /**
   * Starting the builder from the current unknown fields lets a caller add more before building.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BranEmvEventOnUseChipCardDuringFallback) return false
    // After the identity check, only the unknown bytes are compared.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // Zero in the inherited cache field means the hash has not been stored yet.
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The empty list yields BranEmvEventOnUseChipCardDuringFallback{} no matter what bytes are
    // held.
    return result.joinToString(prefix = "BranEmvEventOnUseChipCardDuringFallback{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BranEmvEventOnUseChipCardDuringFallback = BranEmvEventOnUseChipCardDuringFallback(unknownFields)

  class Builder : Message.Builder<BranEmvEventOnUseChipCardDuringFallback, Builder>() {
    override fun build(): BranEmvEventOnUseChipCardDuringFallback = BranEmvEventOnUseChipCardDuringFallback(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BranEmvEventOnUseChipCardDuringFallback> = object : ProtoAdapter<BranEmvEventOnUseChipCardDuringFallback>(
      FieldEncoding.LENGTH_DELIMITED,
      BranEmvEventOnUseChipCardDuringFallback::class,
      "type.googleapis.com/squareup.comms.BranEmvEventOnUseChipCardDuringFallback",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: BranEmvEventOnUseChipCardDuringFallback): Int {
        // Counting only unknown bytes matches encode, which writes nothing else.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BranEmvEventOnUseChipCardDuringFallback) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BranEmvEventOnUseChipCardDuringFallback {
        // Every tag encountered is kept as an unknown field, because this type has none of its
        // own.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BranEmvEventOnUseChipCardDuringFallback(
          unknownFields = unknownFields
        )
      }

      // Redacting clears the only content, which is the unknown bytes.
      override fun redact(value: BranEmvEventOnUseChipCardDuringFallback): BranEmvEventOnUseChipCardDuringFallback = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BranEmvEventOnUseChipCardDuringFallback> = AndroidMessage.newCreator(ADAPTER)

    /**
     * Serial version fixed for Java serialization.
     */
    private const val serialVersionUID: Long = 0L
  }
}

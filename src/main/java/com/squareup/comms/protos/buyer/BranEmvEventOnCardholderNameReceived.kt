/*
 * Holds an empty protobuf message whose whole state is the unknown-field ByteString passed to its
 * constructor. Decoding through ADAPTER collects every incoming tag into that ByteString, and
 * encoding writes it back unchanged. Parceling via CREATOR reuses ADAPTER, so unrecognised tags
 * pass through intact.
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

class BranEmvEventOnCardholderNameReceived(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranEmvEventOnCardholderNameReceived, BranEmvEventOnCardholderNameReceived.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder starts with the current unknown fields, so build() returns an equal message unless
   * more unknown fields are added first.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BranEmvEventOnCardholderNameReceived) return false
    // Only the unknown-field bytes are compared, as the type declares nothing else.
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
    // The list stays empty, so the string is always BranEmvEventOnCardholderNameReceived{}
    // whatever bytes are held.
    return result.joinToString(prefix = "BranEmvEventOnCardholderNameReceived{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BranEmvEventOnCardholderNameReceived = BranEmvEventOnCardholderNameReceived(unknownFields)

  class Builder : Message.Builder<BranEmvEventOnCardholderNameReceived, Builder>() {
    // buildUnknownFields supplies the unknown fields added to the builder, or an empty ByteString
    // if none were added.
    override fun build(): BranEmvEventOnCardholderNameReceived = BranEmvEventOnCardholderNameReceived(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BranEmvEventOnCardholderNameReceived> = object : ProtoAdapter<BranEmvEventOnCardholderNameReceived>(
      FieldEncoding.LENGTH_DELIMITED,
      BranEmvEventOnCardholderNameReceived::class,
      "type.googleapis.com/squareup.comms.BranEmvEventOnCardholderNameReceived",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: BranEmvEventOnCardholderNameReceived): Int {
        // The encoded size is the unknown byte count alone; with five retained bytes it is 5.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BranEmvEventOnCardholderNameReceived) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BranEmvEventOnCardholderNameReceived {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BranEmvEventOnCardholderNameReceived(
          unknownFields = unknownFields
        )
      }

      // Redaction clears the unknown bytes, which are the only content, and leaves an empty
      // instance.
      override fun redact(value: BranEmvEventOnCardholderNameReceived): BranEmvEventOnCardholderNameReceived = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BranEmvEventOnCardholderNameReceived> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

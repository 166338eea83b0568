/*
 * Carries a protobuf message with no declared fields through Wire and across Android Parcels.
 * State is limited to unknownFields: decoding fills it with every field found on the wire, and
 * encoding writes it back byte for byte. equals, hashCode and copy treat those bytes as the whole
 * value. Instances cannot change; newBuilder or copy return something new to build from.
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

class PerformPostTransactionAction(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<PerformPostTransactionAction, PerformPostTransactionAction.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    // Without this line, newBuilder().build() would yield an empty message that is not equal to
    // this one.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PerformPostTransactionAction) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      // Hashes only the unknown bytes and caches the result, with 0 read as not yet computed.
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "PerformPostTransactionAction{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): PerformPostTransactionAction = PerformPostTransactionAction(unknownFields)

  class Builder : Message.Builder<PerformPostTransactionAction, Builder>() {
    override fun build(): PerformPostTransactionAction = PerformPostTransactionAction(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PerformPostTransactionAction> = object : ProtoAdapter<PerformPostTransactionAction>(
      FieldEncoding.LENGTH_DELIMITED,
      PerformPostTransactionAction::class,
      "type.googleapis.com/squareup.comms.PerformPostTransactionAction",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: PerformPostTransactionAction): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: PerformPostTransactionAction) {
        // Writes nothing but the stored unknown bytes, in the order they were read.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): PerformPostTransactionAction {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return PerformPostTransactionAction(
          unknownFields = unknownFields
        )
      }

      // Replaces the unknown bytes with empty ones, so the redacted copy always encodes to
      // nothing.
      override fun redact(value: PerformPostTransactionAction): PerformPostTransactionAction = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Reads and writes Parcels with the same ADAPTER encoding used elsewhere.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<PerformPostTransactionAction> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

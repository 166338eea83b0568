/*
 * Holds a message whose type declares no fields, so every byte it carries sits in unknownFields.
 * Decoding keeps each tag as an unknown field, and encoding writes those bytes back unchanged. The
 * builder, copy and parcel creator each produce instances from such bytes, and equals and hashCode
 * look at nothing else.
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

class BranAppleVasEventOnAppleVasTransactionSuccess(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranAppleVasEventOnAppleVasTransactionSuccess, BranAppleVasEventOnAppleVasTransactionSuccess.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BranAppleVasEventOnAppleVasTransactionSuccess) return false
    // Two instances of this class are equal only when their unknown fields hold the same bytes.
    // For example, two instances decoded from the same input are equal.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // The cache in the base Message reads 0 until it is filled, so the first call hashes
    // unknownFields and stores the result for later calls.
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Nothing is added to this list, so toString gives only the class name and braces, whatever
    // unknown fields the message holds.
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "BranAppleVasEventOnAppleVasTransactionSuccess{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BranAppleVasEventOnAppleVasTransactionSuccess = BranAppleVasEventOnAppleVasTransactionSuccess(unknownFields)

  class Builder : Message.Builder<BranAppleVasEventOnAppleVasTransactionSuccess, Builder>() {
    override fun build(): BranAppleVasEventOnAppleVasTransactionSuccess = BranAppleVasEventOnAppleVasTransactionSuccess(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BranAppleVasEventOnAppleVasTransactionSuccess> = object : ProtoAdapter<BranAppleVasEventOnAppleVasTransactionSuccess>(
      FieldEncoding.LENGTH_DELIMITED,
      BranAppleVasEventOnAppleVasTransactionSuccess::class,
      "type.googleapis.com/squareup.comms.BranAppleVasEventOnAppleVasTransactionSuccess",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: BranAppleVasEventOnAppleVasTransactionSuccess): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BranAppleVasEventOnAppleVasTransactionSuccess) {
        // Writing the unknown bytes unchanged is how fields this type does not declare survive a
        // decode and re-encode.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BranAppleVasEventOnAppleVasTransactionSuccess {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BranAppleVasEventOnAppleVasTransactionSuccess(
          unknownFields = unknownFields
        )
      }

      // Redaction clears unknownFields, leaving an empty message.
      override fun redact(value: BranAppleVasEventOnAppleVasTransactionSuccess): BranAppleVasEventOnAppleVasTransactionSuccess = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BranAppleVasEventOnAppleVasTransactionSuccess> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

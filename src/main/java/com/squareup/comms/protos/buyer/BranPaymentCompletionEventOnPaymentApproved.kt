/*
 * Defines a proto2 message without declared fields, so every instance consists only of
 * unknown-field bytes. ADAPTER decodes by collecting each wire field into those bytes and encodes
 * by writing them back out; CREATOR parcels through ADAPTER. newBuilder and copy keep the bytes by
 * default, while redact strips them.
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

class BranPaymentCompletionEventOnPaymentApproved(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranPaymentCompletionEventOnPaymentApproved, BranPaymentCompletionEventOnPaymentApproved.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    // Bytes are handed to the builder so that a later build() gives an equal instance.
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    // The same instance is trivially equal; otherwise type and unknown bytes decide.
    if (other === this) return true
    if (other !is BranPaymentCompletionEventOnPaymentApproved) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    // Reads the cached hash from the inherited field; 0 means it has not been stored yet.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // No entries are added, so the text is always BranPaymentCompletionEventOnPaymentApproved{}.
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "BranPaymentCompletionEventOnPaymentApproved{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BranPaymentCompletionEventOnPaymentApproved = BranPaymentCompletionEventOnPaymentApproved(unknownFields)

  class Builder : Message.Builder<BranPaymentCompletionEventOnPaymentApproved, Builder>() {
    override fun build(): BranPaymentCompletionEventOnPaymentApproved = BranPaymentCompletionEventOnPaymentApproved(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * LENGTH_DELIMITED, so an enclosing writer adds a length prefix; the same adapter serves
     * encoding, decoding, redaction and CREATOR.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<BranPaymentCompletionEventOnPaymentApproved> = object : ProtoAdapter<BranPaymentCompletionEventOnPaymentApproved>(
      FieldEncoding.LENGTH_DELIMITED,
      BranPaymentCompletionEventOnPaymentApproved::class,
      "type.googleapis.com/squareup.comms.BranPaymentCompletionEventOnPaymentApproved",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: BranPaymentCompletionEventOnPaymentApproved): Int {
        // The body is only the stored unknown bytes, e.g. 3 bytes gives size 3.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BranPaymentCompletionEventOnPaymentApproved) {
        // Writes those bytes as they are, so the encoded length matches encodedSize.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BranPaymentCompletionEventOnPaymentApproved {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BranPaymentCompletionEventOnPaymentApproved(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: BranPaymentCompletionEventOnPaymentApproved): BranPaymentCompletionEventOnPaymentApproved = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BranPaymentCompletionEventOnPaymentApproved> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

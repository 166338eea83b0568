/*
 * Carries a proto2 message that has no declared fields, so an instance stores only unknown-field
 * bytes. ADAPTER.decode gathers every field it meets into those bytes and ADAPTER.encode writes
 * them back, so fields this type does not name are kept. CREATOR parcels through ADAPTER, and
 * hashCode caches its result in the inherited field.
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

class BranPaymentCompletionEventOnPaymentReversed(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranPaymentCompletionEventOnPaymentReversed, BranPaymentCompletionEventOnPaymentReversed.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    // Starts the builder with this message's unknown fields.
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BranPaymentCompletionEventOnPaymentReversed) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the inherited field; a result of 0 is treated as not cached and recomputed.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Always yields BranPaymentCompletionEventOnPaymentReversed{}, since the list is left empty.
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "BranPaymentCompletionEventOnPaymentReversed{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BranPaymentCompletionEventOnPaymentReversed = BranPaymentCompletionEventOnPaymentReversed(unknownFields)

  class Builder : Message.Builder<BranPaymentCompletionEventOnPaymentReversed, Builder>() {
    // buildUnknownFields returns the added bytes, so an unused Builder builds an empty message.
    override fun build(): BranPaymentCompletionEventOnPaymentReversed = BranPaymentCompletionEventOnPaymentReversed(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BranPaymentCompletionEventOnPaymentReversed> = object : ProtoAdapter<BranPaymentCompletionEventOnPaymentReversed>(
      FieldEncoding.LENGTH_DELIMITED,
      BranPaymentCompletionEventOnPaymentReversed::class,
      "type.googleapis.com/squareup.comms.BranPaymentCompletionEventOnPaymentReversed",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: BranPaymentCompletionEventOnPaymentReversed): Int {
        // Only the stored bytes count, e.g. 3 bytes gives 3; encode writes exactly these.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BranPaymentCompletionEventOnPaymentReversed) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BranPaymentCompletionEventOnPaymentReversed {
        // Reads tags until input ends, keeping each as unknown; empty input decodes to an instance
        // with no unknown bytes.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BranPaymentCompletionEventOnPaymentReversed(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: BranPaymentCompletionEventOnPaymentReversed): BranPaymentCompletionEventOnPaymentReversed = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BranPaymentCompletionEventOnPaymentReversed> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

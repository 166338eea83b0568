/*
 * Models a proto2 message with no declared fields; each instance holds just unknown-field bytes.
 * Decoding through ADAPTER turns every field read into those bytes, encoding writes them back, and
 * CREATOR parcels by way of ADAPTER. Equality, hashing and copying all rest on that one value.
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

class BranPaymentCompletionEventOnPaymentDeclined(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranPaymentCompletionEventOnPaymentDeclined, BranPaymentCompletionEventOnPaymentDeclined.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    // Preloads the builder with the unknown fields so they survive newBuilder().build().
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    // Instances of other types are rejected before the byte comparison.
    if (other !is BranPaymentCompletionEventOnPaymentDeclined) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    // 0 marks the inherited cache as unset; a real hash of 0 is simply recomputed each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The list never gets entries, so the output is BranPaymentCompletionEventOnPaymentDeclined{}.
    return result.joinToString(prefix = "BranPaymentCompletionEventOnPaymentDeclined{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BranPaymentCompletionEventOnPaymentDeclined = BranPaymentCompletionEventOnPaymentDeclined(unknownFields)

  class Builder : Message.Builder<BranPaymentCompletionEventOnPaymentDeclined, Builder>() {
    override fun build(): BranPaymentCompletionEventOnPaymentDeclined = BranPaymentCompletionEventOnPaymentDeclined(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BranPaymentCompletionEventOnPaymentDeclined> = object : ProtoAdapter<BranPaymentCompletionEventOnPaymentDeclined>(
      FieldEncoding.LENGTH_DELIMITED,
      BranPaymentCompletionEventOnPaymentDeclined::class,
      "type.googleapis.com/squareup.comms.BranPaymentCompletionEventOnPaymentDeclined",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: BranPaymentCompletionEventOnPaymentDeclined): Int {
        // Length of the stored unknown bytes, which is exactly what encode writes, e.g. 7 bytes
        // gives 7.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BranPaymentCompletionEventOnPaymentDeclined) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BranPaymentCompletionEventOnPaymentDeclined {
        // forEachTag walks every tag to the end; readUnknownField keeps each, and the returned
        // bytes become unknownFields.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BranPaymentCompletionEventOnPaymentDeclined(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: BranPaymentCompletionEventOnPaymentDeclined): BranPaymentCompletionEventOnPaymentDeclined = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BranPaymentCompletionEventOnPaymentDeclined> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

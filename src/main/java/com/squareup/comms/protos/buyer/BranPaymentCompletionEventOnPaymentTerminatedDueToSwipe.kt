/*
 * Holds a proto2 message that declares no fields, so its whole content is the unknown-field bytes
 * kept from decoding. ADAPTER turns any incoming tags into those bytes and writes them back
 * unchanged. newBuilder and copy carry the bytes into new instances, and CREATOR passes instances
 * across Android Parcels through the same adapter.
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

class BranPaymentCompletionEventOnPaymentTerminatedDueToSwipe(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranPaymentCompletionEventOnPaymentTerminatedDueToSwipe, BranPaymentCompletionEventOnPaymentTerminatedDueToSwipe.Builder>(ADAPTER, unknownFields) {
  /**
   * Seeding the builder with the current unknown bytes lets build() return an equal instance
   * instead of an empty one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BranPaymentCompletionEventOnPaymentTerminatedDueToSwipe) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // Zero marks a hash that has not been computed yet. The first call stores the hash of
    // unknownFields in the inherited field, and later calls return it directly.
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Nothing is ever added to the list, so this prints
    // "BranPaymentCompletionEventOnPaymentTerminatedDueToSwipe{}" whatever bytes are held.
    return result.joinToString(prefix = "BranPaymentCompletionEventOnPaymentTerminatedDueToSwipe{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BranPaymentCompletionEventOnPaymentTerminatedDueToSwipe = BranPaymentCompletionEventOnPaymentTerminatedDueToSwipe(unknownFields)

  class Builder : Message.Builder<BranPaymentCompletionEventOnPaymentTerminatedDueToSwipe, Builder>() {
    override fun build(): BranPaymentCompletionEventOnPaymentTerminatedDueToSwipe = BranPaymentCompletionEventOnPaymentTerminatedDueToSwipe(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BranPaymentCompletionEventOnPaymentTerminatedDueToSwipe> = object : ProtoAdapter<BranPaymentCompletionEventOnPaymentTerminatedDueToSwipe>(
      FieldEncoding.LENGTH_DELIMITED,
      BranPaymentCompletionEventOnPaymentTerminatedDueToSwipe::class,
      "type.googleapis.com/squareup.comms.BranPaymentCompletionEventOnPaymentTerminatedDueToSwipe",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: BranPaymentCompletionEventOnPaymentTerminatedDueToSwipe): Int {
        var size = value.unknownFields.size
        return size
      }

      // Writes the retained bytes as they are. For the default instance this writes nothing,
      // matching an encodedSize of 0.
      override fun encode(writer: ProtoWriter, value: BranPaymentCompletionEventOnPaymentTerminatedDueToSwipe) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BranPaymentCompletionEventOnPaymentTerminatedDueToSwipe {
        // forEachTag hands each tag to readUnknownField, so every field of the input, whatever its
        // number, ends up in the returned bytes.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BranPaymentCompletionEventOnPaymentTerminatedDueToSwipe(
          unknownFields = unknownFields
        )
      }

      // Redaction clears all retained bytes, so the redacted copy encodes to zero bytes.
      override fun redact(value: BranPaymentCompletionEventOnPaymentTerminatedDueToSwipe): BranPaymentCompletionEventOnPaymentTerminatedDueToSwipe = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels are written and read through ADAPTER, so the unknown bytes are what crosses the
     * Parcel.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<BranPaymentCompletionEventOnPaymentTerminatedDueToSwipe> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

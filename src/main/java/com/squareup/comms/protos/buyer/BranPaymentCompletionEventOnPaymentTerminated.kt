/*
 * Models a proto2 message with no declared fields, so its only content is the raw bytes of
 * whatever tags arrive on the wire. ADAPTER decodes every tag into those bytes and writes them
 * back unchanged, so a round trip keeps all of the data. newBuilder, Builder.build and copy pass
 * the same bytes to new instances, and CREATOR moves instances through an Android Parcel by way of
 * the same adapter.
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

class BranPaymentCompletionEventOnPaymentTerminated(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranPaymentCompletionEventOnPaymentTerminated, BranPaymentCompletionEventOnPaymentTerminated.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Equality rests only on the retained unknown bytes, so any two instances decoded from empty
   * input are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BranPaymentCompletionEventOnPaymentTerminated) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field is 0 until the hash is first computed. The value is then
    // cached, which holds because unknownFields is fixed at construction.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // The list stays empty, so the result is always
    // "BranPaymentCompletionEventOnPaymentTerminated{}" and the unknown bytes are never printed.
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "BranPaymentCompletionEventOnPaymentTerminated{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BranPaymentCompletionEventOnPaymentTerminated = BranPaymentCompletionEventOnPaymentTerminated(unknownFields)

  class Builder : Message.Builder<BranPaymentCompletionEventOnPaymentTerminated, Builder>() {
    override fun build(): BranPaymentCompletionEventOnPaymentTerminated = BranPaymentCompletionEventOnPaymentTerminated(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BranPaymentCompletionEventOnPaymentTerminated> = object : ProtoAdapter<BranPaymentCompletionEventOnPaymentTerminated>(
      FieldEncoding.LENGTH_DELIMITED,
      BranPaymentCompletionEventOnPaymentTerminated::class,
      "type.googleapis.com/squareup.comms.BranPaymentCompletionEventOnPaymentTerminated",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: BranPaymentCompletionEventOnPaymentTerminated): Int {
        // The size is just the unknown byte count. For example, it is 0 for a default instance,
        // which therefore encodes to nothing.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BranPaymentCompletionEventOnPaymentTerminated) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BranPaymentCompletionEventOnPaymentTerminated {
        // Every tag is read as unknown because no field numbers are declared. The collected bytes
        // are what encode later writes back.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BranPaymentCompletionEventOnPaymentTerminated(
          unknownFields = unknownFields
        )
      }

      // Stripping the unknown bytes leaves an instance equal to a freshly built default one.
      override fun redact(value: BranPaymentCompletionEventOnPaymentTerminated): BranPaymentCompletionEventOnPaymentTerminated = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BranPaymentCompletionEventOnPaymentTerminated> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

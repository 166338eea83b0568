/*
 * Models a protobuf message with no declared fields, so each instance is defined by the
 * unknown-field ByteString alone. ADAPTER turns that value into wire bytes and back, and CREATOR
 * reuses ADAPTER for Android parcels. equals, hashCode, copy and the Builder all read or pass on
 * the same bytes.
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

class BranEmvEventOnSwipeForFallback(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranEmvEventOnSwipeForFallback, BranEmvEventOnSwipeForFallback.Builder>(ADAPTER, unknownFields) {
  /**
   * Copying the unknown fields into the builder keeps them across a builder round trip.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BranEmvEventOnSwipeForFallback) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The inherited cache makes repeated hash lookups on the same instance reuse the first result.
   */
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
    // The joined list is empty, giving BranEmvEventOnSwipeForFallback{} for every instance.
    return result.joinToString(prefix = "BranEmvEventOnSwipeForFallback{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BranEmvEventOnSwipeForFallback = BranEmvEventOnSwipeForFallback(unknownFields)

  class Builder : Message.Builder<BranEmvEventOnSwipeForFallback, Builder>() {
    // The built instance takes only the unknown fields the builder collected.
    override fun build(): BranEmvEventOnSwipeForFallback = BranEmvEventOnSwipeForFallback(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BranEmvEventOnSwipeForFallback> = object : ProtoAdapter<BranEmvEventOnSwipeForFallback>(
      FieldEncoding.LENGTH_DELIMITED,
      BranEmvEventOnSwipeForFallback::class,
      "type.googleapis.com/squareup.comms.BranEmvEventOnSwipeForFallback",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: BranEmvEventOnSwipeForFallback): Int {
        // With ten stored bytes the encoded size is 10; no tag or length prefix is added here.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BranEmvEventOnSwipeForFallback) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BranEmvEventOnSwipeForFallback {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BranEmvEventOnSwipeForFallback(
          unknownFields = unknownFields
        )
      }

      // The redacted result carries no bytes at all.
      override fun redact(value: BranEmvEventOnSwipeForFallback): BranEmvEventOnSwipeForFallback = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BranEmvEventOnSwipeForFallback> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

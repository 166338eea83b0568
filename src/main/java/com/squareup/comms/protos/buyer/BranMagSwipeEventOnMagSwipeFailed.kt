/*
 * Defines an empty protobuf message whose only state is the unknown-field bytes it carries.
 * Instances are created from a ByteString by the constructor, Builder, copy or ADAPTER.decode.
 * ADAPTER.encode writes that ByteString back, and CREATOR routes Android parcels through ADAPTER.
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

class BranMagSwipeEventOnMagSwipeFailed(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranMagSwipeEventOnMagSwipeFailed, BranMagSwipeEventOnMagSwipeFailed.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BranMagSwipeEventOnMagSwipeFailed) return false
    // The unknown bytes are the sole basis for equality.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // The first call computes the hash from the bytes and stores it in the inherited field for
    // reuse.
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The output is always BranMagSwipeEventOnMagSwipeFailed{}, as no fields are listed.
    return result.joinToString(prefix = "BranMagSwipeEventOnMagSwipeFailed{", separator = ", ", postfix = "}")
  }

  /**
   * Omitting the argument reuses the current bytes, while passing ByteString.EMPTY gives a bare
   * instance.
   */
  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BranMagSwipeEventOnMagSwipeFailed = BranMagSwipeEventOnMagSwipeFailed(unknownFields)

  class Builder : Message.Builder<BranMagSwipeEventOnMagSwipeFailed, Builder>() {
    override fun build(): BranMagSwipeEventOnMagSwipeFailed = BranMagSwipeEventOnMagSwipeFailed(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BranMagSwipeEventOnMagSwipeFailed> = object : ProtoAdapter<BranMagSwipeEventOnMagSwipeFailed>(
      FieldEncoding.LENGTH_DELIMITED,
      BranMagSwipeEventOnMagSwipeFailed::class,
      "type.googleapis.com/squareup.comms.BranMagSwipeEventOnMagSwipeFailed",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: BranMagSwipeEventOnMagSwipeFailed): Int {
        // An instance with no unknown bytes reports size 0.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BranMagSwipeEventOnMagSwipeFailed) {
        // Undeclared fields are written out exactly as stored.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BranMagSwipeEventOnMagSwipeFailed {
        // Reading routes each tag to readUnknownField and wraps the collected bytes in a new
        // instance.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BranMagSwipeEventOnMagSwipeFailed(
          unknownFields = unknownFields
        )
      }

      // Redaction returns a copy with no unknown bytes.
      override fun redact(value: BranMagSwipeEventOnMagSwipeFailed): BranMagSwipeEventOnMagSwipeFailed = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BranMagSwipeEventOnMagSwipeFailed> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

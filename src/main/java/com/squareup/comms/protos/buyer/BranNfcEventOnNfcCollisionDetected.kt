/*
 * Represents a message type with no fields of its own, holding only the bytes of unrecognized tags
 * kept from decoding. Data flows from ADAPTER.decode or the Builder into unknownFields, then back
 * out through ADAPTER.encode unchanged, with encodedSize equal to that length. copy and newBuilder
 * keep the bytes, redact empties them, and CREATOR uses ADAPTER to restore instances from parcels.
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

class BranNfcEventOnNfcCollisionDetected(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranNfcEventOnNfcCollisionDetected, BranNfcEventOnNfcCollisionDetected.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Equality rests only on unknownFields, so two freshly constructed instances are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BranNfcEventOnNfcCollisionDetected) return false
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

  /**
   * Always prints the type name with empty braces.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "BranNfcEventOnNfcCollisionDetected{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BranNfcEventOnNfcCollisionDetected = BranNfcEventOnNfcCollisionDetected(unknownFields)

  /**
   * The built message holds exactly the unknown fields added to this builder, or none.
   */
  class Builder : Message.Builder<BranNfcEventOnNfcCollisionDetected, Builder>() {
    override fun build(): BranNfcEventOnNfcCollisionDetected = BranNfcEventOnNfcCollisionDetected(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BranNfcEventOnNfcCollisionDetected> = object : ProtoAdapter<BranNfcEventOnNfcCollisionDetected>(
      FieldEncoding.LENGTH_DELIMITED,
      BranNfcEventOnNfcCollisionDetected::class,
      "type.googleapis.com/squareup.comms.BranNfcEventOnNfcCollisionDetected",
      Syntax.PROTO_2,
      null
    ) {
      // For decoded input 08 05 this reports 2, the number of bytes encode writes.
      override fun encodedSize(value: BranNfcEventOnNfcCollisionDetected): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BranNfcEventOnNfcCollisionDetected) {
        writer.writeBytes(value.unknownFields)
      }

      // Tags of any number or wire type are kept as unknown, and none of them causes an error.
      override fun decode(reader: ProtoReader): BranNfcEventOnNfcCollisionDetected {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BranNfcEventOnNfcCollisionDetected(
          unknownFields = unknownFields
        )
      }

      // The result equals a default instance, since all its bytes are removed.
      override fun redact(value: BranNfcEventOnNfcCollisionDetected): BranNfcEventOnNfcCollisionDetected = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BranNfcEventOnNfcCollisionDetected> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

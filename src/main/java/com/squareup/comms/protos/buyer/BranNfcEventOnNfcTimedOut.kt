/*
 * Holds a proto2 message with no declared fields; its one piece of state is the unknown-field
 * bytes. ADAPTER reads each wire field into those bytes and writes them back, CREATOR parcels
 * through ADAPTER, and hashCode caches its result in the inherited field.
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

class BranNfcEventOnNfcTimedOut(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranNfcEventOnNfcTimedOut, BranNfcEventOnNfcTimedOut.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    // Creates a builder already holding this message's unknown fields.
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    // Any object of another class is unequal, even if its bytes match.
    if (other !is BranNfcEventOnNfcTimedOut) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // Returns the cached value unless it is 0, in which case the hash of unknownFields is computed
    // and stored.
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // No field names are appended, so every instance prints as BranNfcEventOnNfcTimedOut{}.
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "BranNfcEventOnNfcTimedOut{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BranNfcEventOnNfcTimedOut = BranNfcEventOnNfcTimedOut(unknownFields)

  class Builder : Message.Builder<BranNfcEventOnNfcTimedOut, Builder>() {
    // Builds from whatever unknown fields were added; none gives an empty message.
    override fun build(): BranNfcEventOnNfcTimedOut = BranNfcEventOnNfcTimedOut(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BranNfcEventOnNfcTimedOut> = object : ProtoAdapter<BranNfcEventOnNfcTimedOut>(
      FieldEncoding.LENGTH_DELIMITED,
      BranNfcEventOnNfcTimedOut::class,
      "type.googleapis.com/squareup.comms.BranNfcEventOnNfcTimedOut",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: BranNfcEventOnNfcTimedOut): Int {
        // Size is the number of stored unknown bytes; an empty instance encodes to size 0.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BranNfcEventOnNfcTimedOut) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BranNfcEventOnNfcTimedOut {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BranNfcEventOnNfcTimedOut(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: BranNfcEventOnNfcTimedOut): BranNfcEventOnNfcTimedOut = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BranNfcEventOnNfcTimedOut> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Defines a signal-only protocol message with no declared fields, so its content is limited to the
 * unknown-field bytes kept through decoding. ADAPTER ties everything together: it reads all tags
 * into that byte string, writes it back on encode, and gives CREATOR the codec for Android
 * parcels. Builder, newBuilder and copy only carry the bytes, so each path that produces an
 * instance keeps or replaces them as a whole.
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

class BranNdefEventOnWriteNdefFailure(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranNdefEventOnWriteNdefFailure, BranNdefEventOnWriteNdefFailure.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any two instances with the same unknown bytes, including two empty ones, are equal no matter
   * how they were made.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BranNdefEventOnWriteNdefFailure) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Because the message is immutable, the cached hash stays valid for the instance's lifetime.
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
    return result.joinToString(prefix = "BranNdefEventOnWriteNdefFailure{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BranNdefEventOnWriteNdefFailure = BranNdefEventOnWriteNdefFailure(unknownFields)

  class Builder : Message.Builder<BranNdefEventOnWriteNdefFailure, Builder>() {
    override fun build(): BranNdefEventOnWriteNdefFailure = BranNdefEventOnWriteNdefFailure(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BranNdefEventOnWriteNdefFailure> = object : ProtoAdapter<BranNdefEventOnWriteNdefFailure>(
      FieldEncoding.LENGTH_DELIMITED,
      BranNdefEventOnWriteNdefFailure::class,
      "type.googleapis.com/squareup.comms.BranNdefEventOnWriteNdefFailure",
      Syntax.PROTO_2,
      null
    ) {
      // Returns 0 for an empty message, matching the zero bytes encode writes.
      override fun encodedSize(value: BranNdefEventOnWriteNdefFailure): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BranNdefEventOnWriteNdefFailure) {
        writer.writeBytes(value.unknownFields)
      }

      // Unexpected tags do not stop decoding, because each one is kept as an unknown field.
      override fun decode(reader: ProtoReader): BranNdefEventOnWriteNdefFailure {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BranNdefEventOnWriteNdefFailure(
          unknownFields = unknownFields
        )
      }

      // The redacted output always equals a default instance.
      override fun redact(value: BranNdefEventOnWriteNdefFailure): BranNdefEventOnWriteNdefFailure = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BranNdefEventOnWriteNdefFailure> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Wraps a proto2 message that has no fields of its own; an instance only keeps unknown-field
 * bytes. ADAPTER decodes by collecting each field as unknown and encodes by writing those bytes
 * unchanged, while CREATOR parcels instances through that adapter. Equality and the cached hash
 * both depend only on those bytes.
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

class BranNfcEventOnNfcPresentCardAgain(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranNfcEventOnNfcPresentCardAgain, BranNfcEventOnNfcPresentCardAgain.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    // Unknown bytes go into the new builder so they are kept by the next build().
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BranNfcEventOnNfcPresentCardAgain) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // Keeps the hash in the inherited field; if the computed value is 0 it is recomputed every
    // time.
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "BranNfcEventOnNfcPresentCardAgain{", separator = ", ", postfix = "}")
  }

  /**
   * Defaults to the current bytes; redact passes ByteString.EMPTY to strip them.
   */
  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BranNfcEventOnNfcPresentCardAgain = BranNfcEventOnNfcPresentCardAgain(unknownFields)

  class Builder : Message.Builder<BranNfcEventOnNfcPresentCardAgain, Builder>() {
    override fun build(): BranNfcEventOnNfcPresentCardAgain = BranNfcEventOnNfcPresentCardAgain(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BranNfcEventOnNfcPresentCardAgain> = object : ProtoAdapter<BranNfcEventOnNfcPresentCardAgain>(
      FieldEncoding.LENGTH_DELIMITED,
      BranNfcEventOnNfcPresentCardAgain::class,
      "type.googleapis.com/squareup.comms.BranNfcEventOnNfcPresentCardAgain",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: BranNfcEventOnNfcPresentCardAgain): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BranNfcEventOnNfcPresentCardAgain) {
        // Emits only the stored bytes, so encodedSize must return exactly their length.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BranNfcEventOnNfcPresentCardAgain {
        // Every tag up to the end is kept via readUnknownField; empty input gives an instance with
        // no unknown fields.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BranNfcEventOnNfcPresentCardAgain(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: BranNfcEventOnNfcPresentCardAgain): BranNfcEventOnNfcPresentCardAgain = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BranNfcEventOnNfcPresentCardAgain> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

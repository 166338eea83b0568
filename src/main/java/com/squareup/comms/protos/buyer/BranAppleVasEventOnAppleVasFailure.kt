/*
 * A message with no declared fields, so unknownFields is all it holds. ADAPTER writes those bytes
 * out as they are and collects every tag it reads back into them. Builder and copy build new
 * instances from the same bytes, and CREATOR rebuilds one from a Parcel through ADAPTER.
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

class BranAppleVasEventOnAppleVasFailure(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranAppleVasEventOnAppleVasFailure, BranAppleVasEventOnAppleVasFailure.Builder>(ADAPTER, unknownFields) {
  /**
   * Seeds the builder with this message's unknown fields, so calling build() on it gives back an
   * equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BranAppleVasEventOnAppleVasFailure) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // The cached hash in the base class starts at 0, so the first call computes it from
    // unknownFields and stores it. A hash that itself comes out 0 is recomputed on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "BranAppleVasEventOnAppleVasFailure{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BranAppleVasEventOnAppleVasFailure = BranAppleVasEventOnAppleVasFailure(unknownFields)

  class Builder : Message.Builder<BranAppleVasEventOnAppleVasFailure, Builder>() {
    override fun build(): BranAppleVasEventOnAppleVasFailure = BranAppleVasEventOnAppleVasFailure(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BranAppleVasEventOnAppleVasFailure> = object : ProtoAdapter<BranAppleVasEventOnAppleVasFailure>(
      FieldEncoding.LENGTH_DELIMITED,
      BranAppleVasEventOnAppleVasFailure::class,
      "type.googleapis.com/squareup.comms.BranAppleVasEventOnAppleVasFailure",
      Syntax.PROTO_2,
      null
    ) {
      // The encoded size is just the unknown bytes. For example, 5 unknown bytes give a size of 5.
      override fun encodedSize(value: BranAppleVasEventOnAppleVasFailure): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BranAppleVasEventOnAppleVasFailure) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BranAppleVasEventOnAppleVasFailure {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BranAppleVasEventOnAppleVasFailure(
          unknownFields = unknownFields
        )
      }

      // Redacting keeps nothing, because the unknown fields are the only content.
      override fun redact(value: BranAppleVasEventOnAppleVasFailure): BranAppleVasEventOnAppleVasFailure = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BranAppleVasEventOnAppleVasFailure> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

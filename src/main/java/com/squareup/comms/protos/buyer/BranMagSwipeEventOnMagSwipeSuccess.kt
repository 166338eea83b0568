/*
 * Represents an event message with no declared fields, whose only content is the unknown-field
 * bytes kept from decoding. ADAPTER decode collects every tag as an unknown field, and encode
 * writes those bytes back verbatim, so encodedSize and encode must agree on that same byte string.
 * Builder, copy and newBuilder pass the bytes between instances unchanged, and CREATOR uses
 * ADAPTER to move the message through an Android Parcel.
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

class BranMagSwipeEventOnMagSwipeSuccess(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranMagSwipeEventOnMagSwipeSuccess, BranMagSwipeEventOnMagSwipeSuccess.Builder>(ADAPTER, unknownFields) {
  /**
   * Seeds the builder with this instance's unknown bytes so that build() returns an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BranMagSwipeEventOnMagSwipeSuccess) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The computed hash is stored in the inherited hashCode field, with 0 acting as the
   * not-yet-computed marker.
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
    return result.joinToString(prefix = "BranMagSwipeEventOnMagSwipeSuccess{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BranMagSwipeEventOnMagSwipeSuccess = BranMagSwipeEventOnMagSwipeSuccess(unknownFields)

  class Builder : Message.Builder<BranMagSwipeEventOnMagSwipeSuccess, Builder>() {
    override fun build(): BranMagSwipeEventOnMagSwipeSuccess = BranMagSwipeEventOnMagSwipeSuccess(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BranMagSwipeEventOnMagSwipeSuccess> = object : ProtoAdapter<BranMagSwipeEventOnMagSwipeSuccess>(
      FieldEncoding.LENGTH_DELIMITED,
      BranMagSwipeEventOnMagSwipeSuccess::class,
      "type.googleapis.com/squareup.comms.BranMagSwipeEventOnMagSwipeSuccess",
      Syntax.PROTO_2,
      null
    ) {
      // Must equal the number of bytes encode writes: with 3 unknown bytes retained, both give 3.
      override fun encodedSize(value: BranMagSwipeEventOnMagSwipeSuccess): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BranMagSwipeEventOnMagSwipeSuccess) {
        writer.writeBytes(value.unknownFields)
      }

      // forEachTag hands each tag to readUnknownField, so no tag is rejected and all are kept in
      // order as one byte string.
      override fun decode(reader: ProtoReader): BranMagSwipeEventOnMagSwipeSuccess {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BranMagSwipeEventOnMagSwipeSuccess(
          unknownFields = unknownFields
        )
      }

      // Redaction discards all retained bytes, so the result encodes to zero bytes.
      override fun redact(value: BranMagSwipeEventOnMagSwipeSuccess): BranMagSwipeEventOnMagSwipeSuccess = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BranMagSwipeEventOnMagSwipeSuccess> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

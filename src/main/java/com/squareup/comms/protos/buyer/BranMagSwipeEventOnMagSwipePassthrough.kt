/*
 * Carries an event message that declares no fields, so its whole content is the tagged bytes it
 * was decoded with, kept as unknown fields. The companion ADAPTER reads every tag into that byte
 * string and writes it back unchanged, so fields from a newer sender survive a round trip.
 * Builder, copy and newBuilder only move that byte string between immutable instances, and CREATOR
 * parcels the message through the same ADAPTER.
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

class BranMagSwipeEventOnMagSwipePassthrough(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranMagSwipeEventOnMagSwipePassthrough, BranMagSwipeEventOnMagSwipePassthrough.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Two instances are equal exactly when their retained unknown bytes match, so two empty messages
   * are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BranMagSwipeEventOnMagSwipePassthrough) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Caches the hash in the inherited hashCode field, where 0 means not yet computed; a byte string
   * whose hash is 0 is simply recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * The list stays empty, so this always prints just the type name in braces and never shows
   * unknown fields.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "BranMagSwipeEventOnMagSwipePassthrough{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BranMagSwipeEventOnMagSwipePassthrough = BranMagSwipeEventOnMagSwipePassthrough(unknownFields)

  class Builder : Message.Builder<BranMagSwipeEventOnMagSwipePassthrough, Builder>() {
    override fun build(): BranMagSwipeEventOnMagSwipePassthrough = BranMagSwipeEventOnMagSwipePassthrough(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BranMagSwipeEventOnMagSwipePassthrough> = object : ProtoAdapter<BranMagSwipeEventOnMagSwipePassthrough>(
      FieldEncoding.LENGTH_DELIMITED,
      BranMagSwipeEventOnMagSwipePassthrough::class,
      "type.googleapis.com/squareup.comms.BranMagSwipeEventOnMagSwipePassthrough",
      Syntax.PROTO_2,
      null
    ) {
      // Size is just the unknown byte count: for input 08 05, one varint field with tag 1, decode
      // keeps 2 bytes and this returns 2.
      override fun encodedSize(value: BranMagSwipeEventOnMagSwipePassthrough): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BranMagSwipeEventOnMagSwipePassthrough) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BranMagSwipeEventOnMagSwipePassthrough {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BranMagSwipeEventOnMagSwipePassthrough(
          unknownFields = unknownFields
        )
      }

      // Dropping the unknown bytes leaves a message equal to an empty instance.
      override fun redact(value: BranMagSwipeEventOnMagSwipePassthrough): BranMagSwipeEventOnMagSwipePassthrough = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BranMagSwipeEventOnMagSwipePassthrough> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Defines a parcelable protobuf message with no declared fields, whose content is nothing but
 * unknown-field bytes. The companion ADAPTER decodes by recording each tag as unknown and encodes
 * by writing those bytes back as they are. CREATOR reuses the adapter for Android parcels. New
 * instances come from the constructor, Builder.build or copy, and redact returns one with the
 * bytes removed.
 */
package com.squareup.protos.deposits

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class BalanceActivityFailure(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BalanceActivityFailure, BalanceActivityFailure.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BalanceActivityFailure) return false
    // Equality depends only on the unknown bytes, so any two empty instances compare equal.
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

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Nothing is ever added to the list, so this always yields BalanceActivityFailure{} and never
    // prints the stored bytes.
    return result.joinToString(prefix = "BalanceActivityFailure{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BalanceActivityFailure = BalanceActivityFailure(unknownFields)

  class Builder : Message.Builder<BalanceActivityFailure, Builder>() {
    override fun build(): BalanceActivityFailure = BalanceActivityFailure(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BalanceActivityFailure> = object : ProtoAdapter<BalanceActivityFailure>(
      FieldEncoding.LENGTH_DELIMITED,
      BalanceActivityFailure::class,
      "type.googleapis.com/squareup.deposits.service.BalanceActivityFailure",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: BalanceActivityFailure): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BalanceActivityFailure) {
        // The bytes already contain complete tagged fields, so they are written raw with no added
        // tag or length.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BalanceActivityFailure {
        // Every tag is passed to readUnknownField, which consumes its value; the call returns all
        // recorded bytes once the message ends.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BalanceActivityFailure(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: BalanceActivityFailure): BalanceActivityFailure = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcel support goes through ADAPTER, so a parcelled instance carries its unknown bytes in
     * the same wire form encode produces.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<BalanceActivityFailure> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

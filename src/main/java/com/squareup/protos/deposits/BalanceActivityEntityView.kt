/*
 * Defines a parcelable protobuf message that declares no fields, so all it stores is the
 * unknown-field bytes given at construction. The companion ADAPTER turns each decoded tag into
 * unknown bytes and writes them back verbatim on encode. CREATOR wraps that adapter for Android
 * parcels, and equality, hashing, copy and redact all work on the one buffer.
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

class BalanceActivityEntityView(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BalanceActivityEntityView, BalanceActivityEntityView.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    // Seeding the builder with the unknown bytes means build() gives back a message equal to this
    // one.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BalanceActivityEntityView) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      // The hashCode field lives in the base class and caches the result; a computed hash of 0 is
      // not remembered and is recomputed.
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "BalanceActivityEntityView{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BalanceActivityEntityView = BalanceActivityEntityView(unknownFields)

  class Builder : Message.Builder<BalanceActivityEntityView, Builder>() {
    override fun build(): BalanceActivityEntityView = BalanceActivityEntityView(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BalanceActivityEntityView> = object : ProtoAdapter<BalanceActivityEntityView>(
      FieldEncoding.LENGTH_DELIMITED,
      BalanceActivityEntityView::class,
      "type.googleapis.com/squareup.deposits.service.BalanceActivityEntityView",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: BalanceActivityEntityView): Int {
        // This equals the number of bytes encode writes, which a parent message needs for the
        // length prefix.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BalanceActivityEntityView) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BalanceActivityEntityView {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BalanceActivityEntityView(
          unknownFields = unknownFields
        )
      }

      // Redacting swaps in the empty buffer, so the result encodes to zero bytes and equals
      // BalanceActivityEntityView().
      override fun redact(value: BalanceActivityEntityView): BalanceActivityEntityView = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BalanceActivityEntityView> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

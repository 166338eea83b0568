/*
 * Defines CartShowCartBanner as a fieldless Wire proto2 message whose whole content is the
 * unknown-field bytes it was decoded with. Decoding collects every tag into those bytes, encoding
 * writes them out unchanged, and encodedSize is simply their length, so the three agree by
 * construction. Builder, newBuilder and copy move the bytes between instances, and ADAPTER also
 * backs the Parcelable CREATOR.
 */
package com.squareup.comms.protos.seller

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class CartShowCartBanner(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<CartShowCartBanner, CartShowCartBanner.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CartShowCartBanner) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    // Caches into the base class's hashCode field; since equals compares only unknownFields, two
    // instances with the same bytes also hash alike.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "CartShowCartBanner{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): CartShowCartBanner = CartShowCartBanner(unknownFields)

  class Builder : Message.Builder<CartShowCartBanner, Builder>() {
    override fun build(): CartShowCartBanner = CartShowCartBanner(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CartShowCartBanner> = object : ProtoAdapter<CartShowCartBanner>(
      FieldEncoding.LENGTH_DELIMITED,
      CartShowCartBanner::class,
      "type.googleapis.com/squareup.comms.CartShowCartBanner",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: CartShowCartBanner): Int {
        // The size is the raw byte count because encode writes exactly those bytes, e.g. 5 unknown
        // bytes give 5. No tag or length prefix is counted here; an outer message's encodeWithTag
        // adds those for this LENGTH_DELIMITED type.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: CartShowCartBanner) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CartShowCartBanner {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return CartShowCartBanner(
          unknownFields = unknownFields
        )
      }

      // Returns a copy with no unknown bytes, so the redacted form always encodes to zero bytes.
      override fun redact(value: CartShowCartBanner): CartShowCartBanner = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<CartShowCartBanner> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

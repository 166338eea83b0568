/*
 * Wraps one optional proto2 boolean, show_itemized_cart, in an immutable Wire message that can be
 * built, copied, compared, printed, serialized and parceled. Values enter through Builder.build()
 * or ADAPTER.decode. They leave through ADAPTER.encode, which writes tag 1 and then any unknown
 * bytes kept from decoding, so fields this class does not know survive a decode followed by an
 * encode. CREATOR and redact both go through ADAPTER, and newBuilder followed by build yields an
 * equal message.
 */
package com.squareup.protos.connect.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class DeviceCheckoutOptions(
  show_itemized_cart: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<DeviceCheckoutOptions, DeviceCheckoutOptions.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 1 must match the number used in encodedSize, encode and decode below. Null is the only
   * absent state: false is a real value and is still written.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  public val show_itemized_cart: Boolean? = show_itemized_cart

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.show_itemized_cart = show_itemized_cart
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceCheckoutOptions) return false
    if (unknownFields != other.unknownFields) return false
    if (show_itemized_cart != other.show_itemized_cart) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is the cache held by the Message base class, and 0 there means not yet computed, so
    // a message whose hash really is 0 recomputes on each call. With unknown-field hash u, true
    // gives u*37+1231 (Boolean's hash for true) and null gives u*37.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (show_itemized_cart?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (show_itemized_cart != null) result += """show_itemized_cart=$show_itemized_cart"""
    return result.joinToString(prefix = "DeviceCheckoutOptions{", separator = ", ", postfix = "}")
  }

  public fun copy(
    show_itemized_cart: Boolean? = this.show_itemized_cart,
    unknownFields: ByteString = this.unknownFields,
  ): DeviceCheckoutOptions = DeviceCheckoutOptions(show_itemized_cart, unknownFields)

  public class Builder : Message.Builder<DeviceCheckoutOptions, Builder>() {
    @JvmField
    public var show_itemized_cart: Boolean? = null

    public fun show_itemized_cart(show_itemized_cart: Boolean?): Builder = apply {
      this.show_itemized_cart = show_itemized_cart
    }

    override fun build(): DeviceCheckoutOptions = DeviceCheckoutOptions(
      show_itemized_cart = show_itemized_cart,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeviceCheckoutOptions> = object : ProtoAdapter<DeviceCheckoutOptions>(
      FieldEncoding.LENGTH_DELIMITED,
      DeviceCheckoutOptions::class,
      "type.googleapis.com/squareup.connect.v2.DeviceCheckoutOptions",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: DeviceCheckoutOptions): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag returns 0 for null. Otherwise it counts a one-byte key for tag 1 plus
        // one varint byte, so true or false with no unknown bytes measures 2.
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.show_itemized_cart)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: DeviceCheckoutOptions) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.show_itemized_cart)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DeviceCheckoutOptions {
        var show_itemized_cart: Boolean? = null
        // forEachTag visits each field and returns the bytes of every tag passed to
        // readUnknownField. If tag 1 appears twice, the last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> show_itemized_cart = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceCheckoutOptions(
          show_itemized_cart = show_itemized_cart,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so only the unknown bytes are dropped and show_itemized_cart
      // is kept.
      override fun redact(`value`: DeviceCheckoutOptions): DeviceCheckoutOptions = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<DeviceCheckoutOptions> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

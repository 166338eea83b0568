/*
 * Wraps one required nested CartShowCartBanner message in an immutable proto2 envelope. Every
 * size, encode, decode and redact step hands the nested part to CartShowCartBanner.ADAPTER. The
 * outer ADAPTER only adds the tag-1 key and length around the nested bytes and appends this
 * message's own unknown fields. Builder, newBuilder and copy move the nested value and the unknown
 * fields between message and builder, and CREATOR exposes the same ADAPTER for Android parcels.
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
import com.squareup.wire.WireField
import com.squareup.wire.internal.missingRequiredFields
import okio.ByteString
import java.io.IOException

class BranCartBannerStatus(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.comms.protos.seller.CartShowCartBanner#ADAPTER",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val cart_show_cart_banner: CartShowCartBanner,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranCartBannerStatus, BranCartBannerStatus.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
      builder.cart_show_cart_banner = cart_show_cart_banner
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BranCartBannerStatus) return false
    // Unknown fields are compared first, so two messages with equal banners but different
    // unrecognised data are not equal.
    if (unknownFields() != other.unknownFields()) return false
    if (cart_show_cart_banner != other.cart_show_cart_banner) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + cart_show_cart_banner.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
      // Unlike string fields, the nested message is printed with its own toString rather than
      // through sanitize.
      result += """cart_show_cart_banner=$cart_show_cart_banner"""
    return result.joinToString(prefix = "BranCartBannerStatus{", separator = ", ", postfix = "}")
  }

  fun copy(
    cart_show_cart_banner: CartShowCartBanner = this.cart_show_cart_banner,
    unknownFields: ByteString = this.unknownFields()
  ): BranCartBannerStatus = BranCartBannerStatus(cart_show_cart_banner, unknownFields)

  class Builder : Message.Builder<BranCartBannerStatus, Builder>() {
    @JvmField
    var cart_show_cart_banner: CartShowCartBanner? = null

    // The setter accepts null, so clearing the field here is allowed and the failure is deferred
    // to build.
    fun cart_show_cart_banner(cart_show_cart_banner: CartShowCartBanner?): Builder {
      this.cart_show_cart_banner = cart_show_cart_banner
      return this
    }

    override fun build(): BranCartBannerStatus {
      return BranCartBannerStatus(
        cart_show_cart_banner = cart_show_cart_banner ?: throw missingRequiredFields(cart_show_cart_banner, "cart_show_cart_banner"),
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BranCartBannerStatus> = object : ProtoAdapter<BranCartBannerStatus>(
      FieldEncoding.LENGTH_DELIMITED,
      BranCartBannerStatus::class,
      "type.googleapis.com/squareup.comms.BranCartBannerStatus",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: BranCartBannerStatus): Int {
        var size = value.unknownFields().size
        // The nested adapter supplies the key, a varint length and the nested body, so a nested
        // body of 4 bytes adds 1 + 1 + 4 = 6 bytes.
        size += CartShowCartBanner.ADAPTER.encodedSizeWithTag(1, value.cart_show_cart_banner)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: BranCartBannerStatus) {
        CartShowCartBanner.ADAPTER.encodeWithTag(writer, 1, value.cart_show_cart_banner)
        writer.writeBytes(value.unknownFields())
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): BranCartBannerStatus {
        var cart_show_cart_banner: CartShowCartBanner? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the earlier nested value rather than merging into it, so
            // only the last one is kept.
            1 -> cart_show_cart_banner = CartShowCartBanner.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BranCartBannerStatus(
          cart_show_cart_banner = cart_show_cart_banner ?: throw missingRequiredFields(cart_show_cart_banner, "cart_show_cart_banner"),
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the nested message through its own adapter, as well as dropping
      // this message's unknown fields.
      override fun redact(value: BranCartBannerStatus): BranCartBannerStatus = value.copy(
        cart_show_cart_banner = CartShowCartBanner.ADAPTER.redact(value.cart_show_cart_banner),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BranCartBannerStatus> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

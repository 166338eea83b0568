/*
 * Holds an item's image as three optional strings (url, abbreviation, hex_color) and converts it
 * to and from the protobuf wire format through ADAPTER. The constructor, copy, Builder.build and
 * ADAPTER.decode all create instances. Tags that this class does not know are read from the wire
 * into unknownFields, and re-encoding writes them back after the known fields. equals, hashCode
 * and toString all read the same three fields, and equals and hashCode also read the unknown
 * fields. CREATOR reuses ADAPTER to move instances through an Android Parcel.
 */
package com.squareup.protos.client.retail.inventory

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * An image for an item.
 */
class ItemImage(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val url: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val abbreviation: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val hex_color: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ItemImage, ItemImage.Builder>(ADAPTER, unknownFields) {

  /**
   * Copies every field, including the unknown fields, so calling build() on an unchanged builder
   * gives an instance equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.url = url
    builder.abbreviation = abbreviation
    builder.hex_color = hex_color
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ItemImage) return false
    // Unknown fields count toward equality, so two images with the same three strings but
    // different unknown tags compare unequal.
    if (unknownFields() != other.unknownFields()) return false
    if (url != other.url) return false
    if (abbreviation != other.abbreviation) return false
    if (hex_color != other.hex_color) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is the value cached by the base message, and zero means it has not been computed
    // yet, so a hash that happens to be zero is recomputed on every call. With all three fields
    // null, the result is the unknown-fields hash times 37 cubed.
    var result = hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (url?.hashCode() ?: 0)
      result = result * 37 + (abbreviation?.hashCode() ?: 0)
      result = result * 37 + (hex_color?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so an image with only abbreviation set prints as
    // ItemImage{abbreviation=...}.
    if (url != null) result += """url=${sanitize(url)}"""
    if (abbreviation != null) result += """abbreviation=${sanitize(abbreviation)}"""
    if (hex_color != null) result += """hex_color=${sanitize(hex_color)}"""
    return result.joinToString(prefix = "ItemImage{", separator = ", ", postfix = "}")
  }

  fun copy(
    url: String? = this.url,
    abbreviation: String? = this.abbreviation,
    hex_color: String? = this.hex_color,
    unknownFields: ByteString = this.unknownFields()
  ): ItemImage = ItemImage(url, abbreviation, hex_color, unknownFields)

  class Builder : Message.Builder<ItemImage, Builder>() {
    var url: String? = null

    var abbreviation: String? = null

    var hex_color: String? = null

    /**
     * URL to image.
     */
    fun url(url: String?): Builder {
      this.url = url
      return this
    }

    fun abbreviation(abbreviation: String?): Builder {
      this.abbreviation = abbreviation
      return this
    }

    fun hex_color(hex_color: String?): Builder {
      this.hex_color = hex_color
      return this
    }

    override fun build(): ItemImage = ItemImage(
        url,
        abbreviation,
        hex_color,
        buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ItemImage> = object : ProtoAdapter<ItemImage>(
      FieldEncoding.LENGTH_DELIMITED, 
      ItemImage::class, 
      "type.googleapis.com/squareup.client.retail.inventory.ItemImage", 
      PROTO_2, 
      null
    ) {
      // A null field adds no bytes. The total must match what encode writes: the known fields in
      // tag order, then the raw unknown bytes.
      override fun encodedSize(value: ItemImage): Int = 
        value.unknownFields().size + STRING.encodedSizeWithTag(1, value.url) +
        STRING.encodedSizeWithTag(2, value.abbreviation) +
        STRING.encodedSizeWithTag(3, value.hex_color)

      override fun encode(writer: ProtoWriter, value: ItemImage) {
        STRING.encodeWithTag(writer, 1, value.url)
        STRING.encodeWithTag(writer, 2, value.abbreviation)
        STRING.encodeWithTag(writer, 3, value.hex_color)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): ItemImage {
        var url: String? = null
        var abbreviation: String? = null
        var hex_color: String? = null
        // forEachTag reads until the message ends and returns the bytes of every tag passed to
        // readUnknownField. If a tag repeats, the field keeps the last value read.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> url = STRING.decode(reader)
            2 -> abbreviation = STRING.decode(reader)
            3 -> hex_color = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ItemImage(
          url = url,
          abbreviation = abbreviation,
          hex_color = hex_color,
          unknownFields = unknownFields
        )
      }

      // No field here is marked as redacted, so redaction only drops the unknown fields.
      override fun redact(value: ItemImage): ItemImage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels carry the same protobuf encoding that ADAPTER produces.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ItemImage> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

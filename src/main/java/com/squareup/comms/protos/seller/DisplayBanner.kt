/*
 * An immutable protocol-buffer message with four optional fields (three strings and one 32-bit
 * integer), each null when absent, plus any unrecognized bytes kept as unknown fields. The nested
 * Builder gives mutable, chainable construction, and newBuilder and copy both carry the unknown
 * fields along. ADAPTER is the single codec for these wire tags: it sizes, writes, reads and
 * redacts the message. CREATOR reuses ADAPTER so the message can travel as an Android Parcelable
 * through its encoded bytes.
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
import com.squareup.wire.internal.Internal
import okio.ByteString

class DisplayBanner(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  val name: String? = null,

  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  val price: String? = null,

  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  val item_client_id: String? = null,

  @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT32")
  val quantity: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<DisplayBanner, DisplayBanner.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown fields, so calling build() on the result gives a message
   * equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.name = name
    builder.price = price
    builder.item_client_id = item_client_id
    builder.quantity = quantity
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * Unknown fields take part in equality, so two messages with the same four fields but different
   * unrecognized bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DisplayBanner) return false
    return (unknownFields() == other.unknownFields()
        && name == other.name && price == other.price && item_client_id == other.item_client_id && quantity == other.quantity)
  }

  /**
   * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a message
   * whose real hash is 0 recomputes it on every call. Null fields add 0 before the next multiply
   * by 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (price?.hashCode() ?: 0)
      result = result * 37 + (item_client_id?.hashCode() ?: 0)
      result = result * 37 + (quantity?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out entirely, and string values pass through Internal.sanitize. For
   * example, with only quantity = 2 the result is DisplayBanner{quantity=2}, and with every field
   * null it is DisplayBanner{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (name != null) result += """name=${Internal.sanitize(name)}"""
    if (price != null) result += """price=${Internal.sanitize(price)}"""
    if (item_client_id != null) result += """item_client_id=${Internal.sanitize(item_client_id)}"""
    if (quantity != null) result += """quantity=$quantity"""
    return result.joinToString(prefix = "DisplayBanner{", separator = ", ", postfix = "}")
  }

  fun copy(
    name: String? = this.name,
    price: String? = this.price,
    item_client_id: String? = this.item_client_id,
    quantity: Int? = this.quantity,
    unknownFields: ByteString = this.unknownFields()
  ): DisplayBanner = DisplayBanner(name, price, item_client_id, quantity, unknownFields)

  class Builder : Message.Builder<DisplayBanner, Builder>() {
    var name: String? = null

    var price: String? = null

    var item_client_id: String? = null

    var quantity: Int? = null

    fun name(name: String?): Builder {
      this.name = name
      return this
    }

    fun price(price: String?): Builder {
      this.price = price
      return this
    }

    fun item_client_id(item_client_id: String?): Builder {
      this.item_client_id = item_client_id
      return this
    }

    fun quantity(quantity: Int?): Builder {
      this.quantity = quantity
      return this
    }

    override fun build(): DisplayBanner = DisplayBanner(
        name = name,
        price = price,
        item_client_id = item_client_id,
        quantity = quantity,
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DisplayBanner> = object : ProtoAdapter<DisplayBanner>(
      FieldEncoding.LENGTH_DELIMITED, 
      DisplayBanner::class, 
      "type.googleapis.com/squareup.comms.DisplayBanner", 
      Syntax.PROTO_2, 
      null
    ) {
      // encodedSizeWithTag gives 0 for a null value, so absent fields add no bytes. This sum must
      // match what encode writes, because callers use it for length prefixes.
      override fun encodedSize(`value`: DisplayBanner): Int {
        var size = value.unknownFields().size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.price)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.item_client_id)
        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.quantity)
        return size
      }

      // Writes the known tags in order 1 to 4 and skips null values. Unknown bytes go last, so
      // fields this class does not know are passed through unchanged.
      override fun encode(writer: ProtoWriter, `value`: DisplayBanner) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.price)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.item_client_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.quantity)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): DisplayBanner {
        var name: String? = null
        var price: String? = null
        var item_client_id: String? = null
        var quantity: Int? = null
        // forEachTag reads each tag and returns the unknown bytes it collected through
        // readUnknownField. If a tag repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> price = ProtoAdapter.STRING.decode(reader)
            3 -> item_client_id = ProtoAdapter.STRING.decode(reader)
            4 -> quantity = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DisplayBanner(
          name = name,
          price = price,
          item_client_id = item_client_id,
          quantity = quantity,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped; all four known fields are kept as they are.
      override fun redact(`value`: DisplayBanner): DisplayBanner = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels by writing and reading the bytes from ADAPTER, so what goes into a Parcel matches
     * the wire form.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<DisplayBanner> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

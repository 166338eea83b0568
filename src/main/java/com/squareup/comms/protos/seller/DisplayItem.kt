/*
 * Defines DisplayItem as a Wire proto2 message with four optional fields on tags 1 to 4 (two
 * strings, an int32 and a bool), plus any unknown-field bytes. ADAPTER writes the set fields in
 * tag order followed by the unknown bytes, and reads them back by tag, so encode, encodedSize and
 * decode must agree on tags and scalar adapters. Builder mirrors the fields with chainable
 * setters, newBuilder copies them in, and equals, hashCode and copy cover all five values. CREATOR
 * parcels instances through ADAPTER.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class DisplayItem(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val client_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val name: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val quantity: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val is_section_header_row: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<DisplayItem, DisplayItem.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies all four fields and the unknown bytes, so newBuilder().build() equals this message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.client_id = client_id
    builder.name = name
    builder.quantity = quantity
    builder.is_section_header_row = is_section_header_row
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DisplayItem) return false
    if (unknownFields != other.unknownFields) return false
    if (client_id != other.client_id) return false
    if (name != other.name) return false
    if (quantity != other.quantity) return false
    if (is_section_header_row != other.is_section_header_row) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Folds each field in with a multiplier of 37, starting from the unknown bytes' hash h, with
      // null fields adding 0. For example, with only quantity 2 set, the result is
      // ((h*37*37)*37+2)*37, and Int overflow simply wraps. The result is cached like the other
      // Wire messages, where 0 means not yet computed.
      result = result * 37 + (client_id?.hashCode() ?: 0)
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (quantity?.hashCode() ?: 0)
      result = result * 37 + (is_section_header_row?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, and strings pass through sanitize before going into the
    // brace-and-comma format; a message with only quantity 2 prints DisplayItem{quantity=2}.
    if (client_id != null) result += """client_id=${sanitize(client_id)}"""
    if (name != null) result += """name=${sanitize(name)}"""
    if (quantity != null) result += """quantity=$quantity"""
    if (is_section_header_row != null) result += """is_section_header_row=$is_section_header_row"""
    return result.joinToString(prefix = "DisplayItem{", separator = ", ", postfix = "}")
  }

  fun copy(
    client_id: String? = this.client_id,
    name: String? = this.name,
    quantity: Int? = this.quantity,
    is_section_header_row: Boolean? = this.is_section_header_row,
    unknownFields: ByteString = this.unknownFields
  ): DisplayItem = DisplayItem(client_id, name, quantity, is_section_header_row, unknownFields)

  class Builder : Message.Builder<DisplayItem, Builder>() {
    @JvmField
    var client_id: String? = null

    @JvmField
    var name: String? = null

    @JvmField
    var quantity: Int? = null

    @JvmField
    var is_section_header_row: Boolean? = null

    fun client_id(client_id: String?): Builder {
      this.client_id = client_id
      return this
    }

    fun name(name: String?): Builder {
      this.name = name
      return this
    }

    fun quantity(quantity: Int?): Builder {
      this.quantity = quantity
      return this
    }

    fun is_section_header_row(is_section_header_row: Boolean?): Builder {
      this.is_section_header_row = is_section_header_row
      return this
    }

    // Fields never set stay null and are then omitted when encoding.
    override fun build(): DisplayItem = DisplayItem(
        client_id = client_id,
        name = name,
        quantity = quantity,
        is_section_header_row = is_section_header_row,
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DisplayItem> = object : ProtoAdapter<DisplayItem>(
      FieldEncoding.LENGTH_DELIMITED,
      DisplayItem::class,
      "type.googleapis.com/squareup.comms.DisplayItem",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: DisplayItem): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag counts the tag, and for strings a length prefix, and returns 0 for a
        // null field, matching encodeWithTag skipping nulls below.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.client_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.quantity)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_section_header_row)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DisplayItem) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.client_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.quantity)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_section_header_row)
        // Unknown bytes go last, after tags 1 to 4, so a re-encoded message can order its fields
        // differently from its input while carrying the same fields.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DisplayItem {
        var client_id: String? = null
        var name: String? = null
        var quantity: Int? = null
        var is_section_header_row: Boolean? = null
        // A repeated tag overwrites the earlier value, so the last occurrence wins: quantity 1 and
        // then 3 on tag 3 decodes as 3. Any other tag is kept as an unknown field.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> client_id = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            3 -> quantity = ProtoAdapter.INT32.decode(reader)
            4 -> is_section_header_row = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DisplayItem(
          client_id = client_id,
          name = name,
          quantity = quantity,
          is_section_header_row = is_section_header_row,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; copy keeps client_id, name, quantity and the flag as
      // they were.
      override fun redact(value: DisplayItem): DisplayItem = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<DisplayItem> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

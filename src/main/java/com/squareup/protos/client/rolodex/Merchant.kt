/*
 * Pairs an optional AttributeSchema with an optional Int count as an immutable proto2 message.
 * Instances come from the constructor, copy or Builder.build, and newBuilder loads both fields and
 * the unknown bytes into a Builder for editing. The companion ADAPTER encodes field 1, then field
 * 2, then the unknown bytes, and decodes them back. It redacts only the nested schema, and CREATOR
 * parcels through it.
 */
package com.squareup.protos.client.rolodex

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

/**
 * The merchant's directory settings: its customer field schema and how many customers it has.
 */
class Merchant(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.rolodex.AttributeSchema#ADAPTER"
  )
  @JvmField
  val attribute_schema: AttributeSchema? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val num_customers: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Merchant, Merchant.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder shares the same AttributeSchema object, while num_customers is carried over as a
   * value.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.attribute_schema = attribute_schema
    builder.num_customers = num_customers
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes count toward equality, so equal fields alone are not enough.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Merchant) return false
    if (unknownFields != other.unknownFields) return false
    if (attribute_schema != other.attribute_schema) return false
    if (num_customers != other.num_customers) return false
    return true
  }

  /**
   * With unknown-byte hash u, no schema and num_customers 3, the result is (u*37 + 0)*37 + 3, that
   * is u*1369 + 3. The value is cached in the inherited hashCode field.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (attribute_schema?.hashCode() ?: 0)
    result = result * 37 + (num_customers?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  /**
   * A num_customers of 0 is still printed, since only null is skipped: Merchant{num_customers=0}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (attribute_schema != null) result += """attribute_schema=$attribute_schema"""
    if (num_customers != null) result += """num_customers=$num_customers"""
    return result.joinToString(prefix = "Merchant{", separator = ", ", postfix = "}")
  }

  fun copy(
    attribute_schema: AttributeSchema? = this.attribute_schema,
    num_customers: Int? = this.num_customers,
    unknownFields: ByteString = this.unknownFields
  ): Merchant = Merchant(attribute_schema, num_customers, unknownFields)

  class Builder : Message.Builder<Merchant, Builder>() {
    @JvmField
    var attribute_schema: AttributeSchema? = null

    @JvmField
    var num_customers: Int? = null

    fun attribute_schema(attribute_schema: AttributeSchema?): Builder {
      this.attribute_schema = attribute_schema
      return this
    }

    fun num_customers(num_customers: Int?): Builder {
      this.num_customers = num_customers
      return this
    }

    override fun build(): Merchant = Merchant(
      attribute_schema = attribute_schema,
      num_customers = num_customers,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Merchant> = object : ProtoAdapter<Merchant>(
      FieldEncoding.LENGTH_DELIMITED,
      Merchant::class,
      "type.googleapis.com/squareup.client.rolodex.Merchant",
      Syntax.PROTO_2,
      null
    ) {
      // num_customers 300 adds 3 bytes: one tag byte and a two-byte varint. A negative count adds
      // 11, because INT32 writes negatives as ten-byte varints.
      override fun encodedSize(value: Merchant): Int {
        var size = value.unknownFields.size
        size += AttributeSchema.ADAPTER.encodedSizeWithTag(1, value.attribute_schema)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.num_customers)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Merchant) {
        AttributeSchema.ADAPTER.encodeWithTag(writer, 1, value.attribute_schema)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.num_customers)
        writer.writeBytes(value.unknownFields)
      }

      // Other tags become unknown bytes, and a repeated tag keeps the last value.
      override fun decode(reader: ProtoReader): Merchant {
        var attribute_schema: AttributeSchema? = null
        var num_customers: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> attribute_schema = AttributeSchema.ADAPTER.decode(reader)
            2 -> num_customers = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Merchant(
          attribute_schema = attribute_schema,
          num_customers = num_customers,
          unknownFields = unknownFields
        )
      }

      // num_customers is kept. The schema is redacted by AttributeSchema.ADAPTER when present, and
      // the unknown bytes are dropped.
      override fun redact(value: Merchant): Merchant = value.copy(
        attribute_schema = value.attribute_schema?.let(AttributeSchema.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelling relies on the ADAPTER encoding, so it changes whenever encode or decode does.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Merchant> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

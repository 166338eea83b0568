/*
 * Represents a tax as either a percentage string or a Money amount, never both, and converts it to
 * and from the protobuf wire format through ADAPTER. The init block enforces this one-of rule on
 * every construction path, because the constructor, copy, Builder.build and ADAPTER.decode all end
 * there. The Builder's setter methods clear the other field so the rule holds. Tags that this
 * class does not know are kept in unknownFields and written back after the known fields.
 */
package com.squareup.protos.client.retail.inventory

import android.os.Parcelable
import com.squareup.protos.common.Money
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A tax, given either as a percentage or as an amount.
 */
class Tax(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val percentage: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  val amount: Money? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Tax, Tax.Builder>(ADAPTER, unknownFields) {
  /**
   * Throws IllegalArgumentException when both fields are non-null; both null is allowed. Because
   * decode calls this constructor, wire input that carries both tag 1 and tag 2 also fails here.
   */
  init {
    require(countNonNull(percentage, amount) <= 1) {
      "At most one of percentage, amount may be non-null"
    }
  }

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.percentage = percentage
    builder.amount = amount
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Tax) return false
    if (unknownFields() != other.unknownFields()) return false
    if (percentage != other.percentage) return false
    if (amount != other.amount) return false
    return true
  }

  override fun hashCode(): Int {
    // Zero marks the cached base-message hash as not yet computed. For example, with percentage
    // set and amount null, the result is (unknownHash * 37 + percentage hash) * 37.
    var result = hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (percentage?.hashCode() ?: 0)
      result = result * 37 + (amount?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (percentage != null) result += """percentage=${sanitize(percentage)}"""
    // amount is printed through Money's own toString, while the percentage string passes through
    // sanitize.
    if (amount != null) result += """amount=$amount"""
    return result.joinToString(prefix = "Tax{", separator = ", ", postfix = "}")
  }

  fun copy(
    percentage: String? = this.percentage,
    amount: Money? = this.amount,
    unknownFields: ByteString = this.unknownFields()
  ): Tax = Tax(percentage, amount, unknownFields)

  class Builder : Message.Builder<Tax, Builder>() {
    // These two vars can be assigned directly, which skips the clearing done by the setter
    // methods, so build() throws if both end up non-null.
    var percentage: String? = null

    var amount: Money? = null

    /**
     * Tax as a percentage; clears [amount], since at most one may be set.
     */
    fun percentage(percentage: String?): Builder {
      this.percentage = percentage
      this.amount = null
      return this
    }

    /**
     * Tax as a money amount; clears [percentage], since at most one may be set.
     */
    fun amount(amount: Money?): Builder {
      this.amount = amount
      this.percentage = null
      return this
    }

    override fun build(): Tax = Tax(
        percentage,
        amount,
        buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Tax> = object : ProtoAdapter<Tax>(
      FieldEncoding.LENGTH_DELIMITED, 
      Tax::class, 
      "type.googleapis.com/squareup.client.retail.inventory.Tax", 
      PROTO_2, 
      null
    ) {
      // A null field adds zero bytes, so for a valid Tax at most one of the two field terms is
      // nonzero.
      override fun encodedSize(value: Tax): Int = 
        value.unknownFields().size + STRING.encodedSizeWithTag(1, value.percentage) +
        Money.ADAPTER.encodedSizeWithTag(2, value.amount)

      override fun encode(writer: ProtoWriter, value: Tax) {
        STRING.encodeWithTag(writer, 1, value.percentage)
        Money.ADAPTER.encodeWithTag(writer, 2, value.amount)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): Tax {
        var percentage: String? = null
        var amount: Money? = null
        // If both tags appear, both locals get set and the constructor rejects the result. If a
        // tag repeats, the field keeps the last value read.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> percentage = STRING.decode(reader)
            2 -> amount = Money.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Tax(
          percentage = percentage,
          amount = amount,
          unknownFields = unknownFields
        )
      }

      // The nested Money is redacted by its own adapter, and the unknown fields are dropped.
      override fun redact(value: Tax): Tax = value.copy(
        amount = value.amount?.let(Money.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Tax> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

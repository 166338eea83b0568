/*
 * Represents one immutable protobuf message holding a repeated list of price allocation specs (tag
 * 1) and an optional fee payer string (tag 3), together with any unrecognised fields read from the
 * wire. The companion ADAPTER does all wire work: encodedSize and encode must cover the same
 * fields in the same order, decode rebuilds the message tag by tag, and redact drops unknown bytes
 * while redacting each list element. Builder and copy both go back through the constructor, so
 * every instance holds an immutable copy of its list. CREATOR lets Android parcel the message
 * through the same ADAPTER.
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The fees operations that are supported for a payment.
 */
class PaymentFeesSpec(
  price_allocation_spec: List<PaymentPriceAllocationSpec> = emptyList(),
  square_fee_payer: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<PaymentFeesSpec, PaymentFeesSpec.Builder>(ADAPTER, unknownFields) {
  /**
   * The fee payer across all fees.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val square_fee_payer: String? = square_fee_payer

  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.connect.v2.PaymentPriceAllocationSpec#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * The constructor argument is copied into an immutable list, so later changes to the caller's
   * list, including the mutable list built by decode, do not reach this message.
   */
  val price_allocation_spec: List<PaymentPriceAllocationSpec> = immutableCopyOf("price_allocation_spec", price_allocation_spec)

  override fun newBuilder(): Builder {
    val builder = Builder()
    // The builder shares this already immutable list; its setter replaces the reference rather
    // than mutating it, and build copies it again through the constructor.
    builder.price_allocation_spec = price_allocation_spec
    builder.square_fee_payer = square_fee_payer
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PaymentFeesSpec) return false
    // Unknown fields count toward equality, so two messages with the same known fields but
    // different unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (price_allocation_spec != other.price_allocation_spec) return false
    if (square_fee_payer != other.square_fee_payer) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, with 0 meaning not yet computed; for
    // example an unknownFields hash of 2, a list hash of 3 and a null payer give (2*37+3)*37+0 =
    // 2849.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + price_allocation_spec.hashCode()
      result = result * 37 + (square_fee_payer?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty lists and null fields are left out, so a default instance prints as PaymentFeesSpec{}.
    if (price_allocation_spec.isNotEmpty()) result += """price_allocation_spec=$price_allocation_spec"""
    if (square_fee_payer != null) result += """square_fee_payer=${sanitize(square_fee_payer)}"""
    return result.joinToString(prefix = "PaymentFeesSpec{", separator = ", ", postfix = "}")
  }

  fun copy(
    price_allocation_spec: List<PaymentPriceAllocationSpec> = this.price_allocation_spec,
    square_fee_payer: String? = this.square_fee_payer,
    unknownFields: ByteString = this.unknownFields
  ): PaymentFeesSpec = PaymentFeesSpec(price_allocation_spec, square_fee_payer, unknownFields)

  class Builder : Message.Builder<PaymentFeesSpec, Builder>() {
    @JvmField
    var price_allocation_spec: List<PaymentPriceAllocationSpec> = emptyList()

    @JvmField
    var square_fee_payer: String? = null

    fun price_allocation_spec(price_allocation_spec: List<PaymentPriceAllocationSpec>): Builder {
      // Rejects a list containing a null element before it can be stored.
      checkElementsNotNull(price_allocation_spec)
      this.price_allocation_spec = price_allocation_spec
      return this
    }

    fun square_fee_payer(square_fee_payer: String?): Builder {
      this.square_fee_payer = square_fee_payer
      return this
    }

    override fun build(): PaymentFeesSpec = PaymentFeesSpec(
      price_allocation_spec = price_allocation_spec,
      square_fee_payer = square_fee_payer,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PaymentFeesSpec> = object : ProtoAdapter<PaymentFeesSpec>(
      FieldEncoding.LENGTH_DELIMITED, 
      PaymentFeesSpec::class, 
      "type.googleapis.com/squareup.connect.v2.PaymentFeesSpec", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: PaymentFeesSpec): Int {
        var size = value.unknownFields.size
        // Each list element is written as its own tag-1 record, so this sums every element's tag,
        // length prefix and body; it has to agree with what encode writes.
        size += PaymentPriceAllocationSpec.ADAPTER.asRepeated().encodedSizeWithTag(1, value.price_allocation_spec)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.square_fee_payer)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PaymentFeesSpec) {
        PaymentPriceAllocationSpec.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.price_allocation_spec)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.square_fee_payer)
        // Unknown fields are appended after the known ones, so a decoded message re-encodes with
        // its unrecognised data kept.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): PaymentFeesSpec {
        var price_allocation_spec = mutableListOf<PaymentPriceAllocationSpec>()
        var square_fee_payer: String? = null
        // Tag 1 may appear any number of times and each occurrence appends one element; if tag 3
        // repeats, the last value wins; every other tag is kept and returned as unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> price_allocation_spec.add(PaymentPriceAllocationSpec.ADAPTER.decode(reader))
            3 -> square_fee_payer = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PaymentFeesSpec(
          price_allocation_spec = price_allocation_spec,
          square_fee_payer = square_fee_payer,
          unknownFields = unknownFields
        )
      }

      // The fee payer string is kept as is; only the list elements are redacted through their own
      // adapter, and unknown bytes are dropped.
      override fun redact(value: PaymentFeesSpec): PaymentFeesSpec = value.copy(
        price_allocation_spec = value.price_allocation_spec.redactElements(PaymentPriceAllocationSpec.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<PaymentFeesSpec> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

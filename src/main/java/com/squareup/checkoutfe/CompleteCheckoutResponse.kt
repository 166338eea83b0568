/*
 * Holds the result of completing a checkout as a Wire protobuf message: an optional order, a list
 * of errors and a list of payments, with any fields it does not recognize kept as raw bytes.
 * Instances come from the constructor, from copy, or from Builder.build. ADAPTER handles all
 * encoding, decoding and redaction. CREATOR reuses ADAPTER so the message can travel as an Android
 * Parcelable. equals, hashCode and toString all read the same three fields, and the first two also
 * read the unknown bytes.
 */
package com.squareup.checkoutfe

import android.os.Parcelable
import com.squareup.orders.model.Order
import com.squareup.protos.connect.v2.Payment
import com.squareup.protos.connect.v2.resources.Error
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
import okio.ByteString

class CompleteCheckoutResponse(
  order: Order? = null,
  errors: List<Error> = emptyList(),
  payments: List<Payment> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<CompleteCheckoutResponse, CompleteCheckoutResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * The tag numbers 2, 3 and 4 must match those used in ADAPTER's encodedSize, encode and decode,
   * or a round trip will lose or misplace data.
   */
  @WireField(
    tag = 2,
    adapter = "com.squareup.orders.model.Order#ADAPTER"
  )
  @JvmField
  val order: Order? = order

  @WireField(
    tag = 3,
    adapter = "com.squareup.protos.connect.v2.resources.Error#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val errors: List<Error> = immutableCopyOf("errors", errors)

  @WireField(
    tag = 4,
    adapter = "com.squareup.protos.connect.v2.Payment#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val payments: List<Payment> = immutableCopyOf("payments", payments)

  /**
   * Copies every field and the unknown bytes, so build() on an unchanged builder yields a message
   * equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.order = order
    builder.errors = errors
    builder.payments = payments
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CompleteCheckoutResponse) return false
    // Unknown bytes take part in equality, so two messages with the same order, errors and
    // payments are unequal when their unrecognized fields differ.
    if (unknownFields() != other.unknownFields()) return false
    if (order != other.order) return false
    if (errors != other.errors) return false
    if (payments != other.payments) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means "not computed yet". A hash that really equals
    // 0 is therefore recomputed on every call, with the same result.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (order?.hashCode() ?: 0)
      result = result * 37 + errors.hashCode()
      result = result * 37 + payments.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null and empty fields are left out, and unknown bytes are never printed, so an empty message
    // prints as CompleteCheckoutResponse{}.
    if (order != null) result += """order=$order"""
    if (errors.isNotEmpty()) result += """errors=$errors"""
    if (payments.isNotEmpty()) result += """payments=$payments"""
    return result.joinToString(prefix = "CompleteCheckoutResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    order: Order? = this.order,
    errors: List<Error> = this.errors,
    payments: List<Payment> = this.payments,
    unknownFields: ByteString = this.unknownFields()
  ): CompleteCheckoutResponse = CompleteCheckoutResponse(order, errors, payments, unknownFields)

  /**
   * The fields are public vars, so assigning them directly skips the null-element checks done by
   * the setter methods.
   */
  class Builder : Message.Builder<CompleteCheckoutResponse, Builder>() {
    @JvmField
    var order: Order? = null

    @JvmField
    var errors: List<Error> = emptyList()

    @JvmField
    var payments: List<Payment> = emptyList()

    fun order(order: Order?): Builder {
      this.order = order
      return this
    }

    fun errors(errors: List<Error>): Builder {
      // Rejects a list that contains null entries before it can reach the message.
      checkElementsNotNull(errors)
      this.errors = errors
      return this
    }

    fun payments(payments: List<Payment>): Builder {
      checkElementsNotNull(payments)
      this.payments = payments
      return this
    }

    override fun build(): CompleteCheckoutResponse = CompleteCheckoutResponse(
        order, errors, payments, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CompleteCheckoutResponse> = object : ProtoAdapter<CompleteCheckoutResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      CompleteCheckoutResponse::class, 
      "type.googleapis.com/squareup.checkoutfe.CompleteCheckoutResponse", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode. A null order and empty lists add nothing to the
      // size.
      override fun encodedSize(value: CompleteCheckoutResponse): Int {
        var size = value.unknownFields().size
        size += Order.ADAPTER.encodedSizeWithTag(2, value.order)
        size += Error.ADAPTER.asRepeated().encodedSizeWithTag(3, value.errors)
        size += Payment.ADAPTER.asRepeated().encodedSizeWithTag(4, value.payments)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CompleteCheckoutResponse) {
        Order.ADAPTER.encodeWithTag(writer, 2, value.order)
        Error.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.errors)
        Payment.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.payments)
        // Unknown bytes are written after the known fields, so fields read by another schema
        // version survive a decode and re-encode.
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): CompleteCheckoutResponse {
        var order: Order? = null
        val errors = mutableListOf<Error>()
        val payments = mutableListOf<Payment>()
        val token = reader.beginMessage()
        while (true) {
          // nextTag returns -1 at the end of the message. When tag 3 appears three times, the
          // errors list gets three entries. When tag 2 appears twice, only the last order is kept.
          when (val tag = reader.nextTag()) {
            -1 -> break
            2 -> order = Order.ADAPTER.decode(reader)
            3 -> errors.add(Error.ADAPTER.decode(reader))
            4 -> payments.add(Payment.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return CompleteCheckoutResponse(
          order = order,
          errors = errors,
          payments = payments,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Nested messages are redacted through their own adapters. Unknown fields are dropped, since
      // their contents cannot be inspected.
      override fun redact(value: CompleteCheckoutResponse): CompleteCheckoutResponse = value.copy(
        order = value.order?.let(Order.ADAPTER::redact),
        errors = value.errors.redactElements(Error.ADAPTER),
        payments = value.payments.redactElements(Payment.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelling goes through ADAPTER, so a parcel holds the protobuf encoding of the message.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<CompleteCheckoutResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

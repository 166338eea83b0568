/*
 * Holds one checkout call's answer as a proto2 message with four fields on tags 1 to 4, where
 * errors is the only repeated one. The companion ADAPTER sizes, encodes, decodes and redacts it
 * field by field. It keeps tags it doesn't know in unknownFields, so that encode writes them out
 * again. CREATOR parcels the message through that same ADAPTER. The fields are read-only, so
 * changed copies come from newBuilder and build or from copy, and equals and the cached hashCode
 * take the unknown fields into account along with the known ones.
 */
package com.squareup.checkoutfe

import android.os.Parcelable
import com.squareup.orders.model.Order
import com.squareup.protos.connect.v2.CreatePaymentResponse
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

/**
 * Wire message for proto2 type squareup.checkoutfe.CheckoutResponse: the order and the payment
 * created by one checkout call, with the payer's details.
 */
class CheckoutResponse(
  create_payment_response: CreatePaymentResponse? = null,
  order: Order? = null,
  errors: List<Error> = emptyList(),
  client_details: CheckoutClientDetails? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<CheckoutResponse, CheckoutResponse.Builder>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "com.squareup.protos.connect.v2.CreatePaymentResponse#ADAPTER"
  )
  @JvmField
  val create_payment_response: CreatePaymentResponse? = create_payment_response

  @WireField(
    tag = 2,
    adapter = "com.squareup.orders.model.Order#ADAPTER"
  )
  @JvmField
  val order: Order? = order

  /**
   * Tag 3 may occur many times, and decode appends each occurrence; with none, this is an empty
   * list, never null.
   */
  @WireField(
    tag = 3,
    adapter = "com.squareup.protos.connect.v2.resources.Error#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val errors: List<Error> = immutableCopyOf("errors", errors)

  @WireField(
    tag = 4,
    adapter = "com.squareup.checkoutfe.CheckoutClientDetails#ADAPTER"
  )
  @JvmField
  val client_details: CheckoutClientDetails? = client_details

  /**
   * Carries every field and the unknown fields over, so build() with no edits gives an equal
   * response.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.create_payment_response = create_payment_response
    builder.order = order
    builder.errors = errors
    builder.client_details = client_details
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * Unknown fields count too: two responses with equal known fields but different unknown bytes
   * are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CheckoutResponse) return false
    if (unknownFields() != other.unknownFields()) return false
    if (create_payment_response != other.create_payment_response) return false
    if (order != other.order) return false
    if (errors != other.errors) return false
    if (client_details != other.client_details) return false
    return true
  }

  /**
   * Cached in super.hashCode, where 0 means not yet computed, so a hash that works out to 0 is
   * recomputed on each call. Each field folds in as result * 37 + its hash, and an absent one as
   * 0. For example, with unknown-field hash h, only order set with hash o, and errors hashing to
   * e, the result is (((h*37+0)*37+o)*37+e)*37+0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (create_payment_response?.hashCode() ?: 0)
      result = result * 37 + (order?.hashCode() ?: 0)
      result = result * 37 + errors.hashCode()
      result = result * 37 + (client_details?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists only the fields that are set or non-empty, so a response with nothing set prints
   * CheckoutResponse{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (create_payment_response != null) result += """create_payment_response=$create_payment_response"""
    if (order != null) result += """order=$order"""
    if (errors.isNotEmpty()) result += """errors=$errors"""
    if (client_details != null) result += """client_details=$client_details"""
    return result.joinToString(prefix = "CheckoutResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument left out keeps this response's value, unknown fields included; redact passes
   * ByteString.EMPTY to drop them.
   */
  fun copy(
    create_payment_response: CreatePaymentResponse? = this.create_payment_response,
    order: Order? = this.order,
    errors: List<Error> = this.errors,
    client_details: CheckoutClientDetails? = this.client_details,
    unknownFields: ByteString = this.unknownFields()
  ): CheckoutResponse =
    CheckoutResponse(create_payment_response, order, errors, client_details, unknownFields)

  class Builder : Message.Builder<CheckoutResponse, Builder>() {
    @JvmField
    var create_payment_response: CreatePaymentResponse? = null

    @JvmField
    var order: Order? = null

    @JvmField
    var errors: List<Error> = emptyList()

    @JvmField
    var client_details: CheckoutClientDetails? = null

    fun create_payment_response(create_payment_response: CreatePaymentResponse?): Builder {
      this.create_payment_response = create_payment_response
      return this
    }

    fun order(order: Order?): Builder {
      this.order = order
      return this
    }

    // Fails on a list holding a null element before storing it.
    fun errors(errors: List<Error>): Builder {
      checkElementsNotNull(errors)
      this.errors = errors
      return this
    }

    fun client_details(client_details: CheckoutClientDetails?): Builder {
      this.client_details = client_details
      return this
    }

    // Pairs the set fields with the unknown fields gathered through addUnknownFields.
    override fun build(): CheckoutResponse = CheckoutResponse(
        create_payment_response, order, errors, client_details, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CheckoutResponse> = object : ProtoAdapter<CheckoutResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      CheckoutResponse::class, 
      "type.googleapis.com/squareup.checkoutfe.CheckoutResponse", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must add up to exactly the bytes encode writes: the unknown fields, plus each field with
      // its tag, where an absent field adds nothing and each error adds its own tagged entry.
      override fun encodedSize(value: CheckoutResponse): Int {
        var size = value.unknownFields().size
        size += CreatePaymentResponse.ADAPTER.encodedSizeWithTag(1, value.create_payment_response)
        size += Order.ADAPTER.encodedSizeWithTag(2, value.order)
        size += Error.ADAPTER.asRepeated().encodedSizeWithTag(3, value.errors)
        size += CheckoutClientDetails.ADAPTER.encodedSizeWithTag(4, value.client_details)
        return size
      }

      // Writes the known fields in tag order and the unknown fields last, so unknown tags come out
      // after the known ones, wherever they stood in the decoded input.
      override fun encode(writer: ProtoWriter, value: CheckoutResponse) {
        CreatePaymentResponse.ADAPTER.encodeWithTag(writer, 1, value.create_payment_response)
        Order.ADAPTER.encodeWithTag(writer, 2, value.order)
        Error.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.errors)
        CheckoutClientDetails.ADAPTER.encodeWithTag(writer, 4, value.client_details)
        writer.writeBytes(value.unknownFields())
      }

      // Reads tags until nextTag returns -1 at the message's end. A repeated tag 1, 2 or 4 keeps
      // only its last value, while each tag 3 adds one more error, and any other tag is kept as an
      // unknown field.
      override fun decode(reader: ProtoReader): CheckoutResponse {
        var create_payment_response: CreatePaymentResponse? = null
        var order: Order? = null
        val errors = mutableListOf<Error>()
        var client_details: CheckoutClientDetails? = null
        // This token must be handed back to endMessageAndGetUnknownFields, which returns the
        // unknown fields read since beginMessage.
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> create_payment_response = CreatePaymentResponse.ADAPTER.decode(reader)
            2 -> order = Order.ADAPTER.decode(reader)
            3 -> errors.add(Error.ADAPTER.decode(reader))
            4 -> client_details = CheckoutClientDetails.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CheckoutResponse(
          create_payment_response = create_payment_response,
          order = order,
          errors = errors,
          client_details = client_details,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Redacts each nested message and every error through their own adapters and drops the
      // unknown fields.
      override fun redact(value: CheckoutResponse): CheckoutResponse = value.copy(
        create_payment_response = value.create_payment_response?.let(CreatePaymentResponse.ADAPTER::redact),
        order = value.order?.let(Order.ADAPTER::redact),
        errors = value.errors.redactElements(Error.ADAPTER),
        client_details = value.client_details?.let(CheckoutClientDetails.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels the response as its proto encoding, through ADAPTER.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<CheckoutResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

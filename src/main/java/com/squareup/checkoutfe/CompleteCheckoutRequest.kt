/*
 * Defines a proto2 checkout-completion request as an immutable Wire message, with a nested
 * CompletePayment message for each payment applied to the order. Callers either fill a Builder and
 * call build(), or call copy() on an existing message. The companion ADAPTER converts a message to
 * and from tagged bytes and computes its encoded size. Its redact() step produces a loggable copy
 * with encrypted card data and unknown fields removed. The CREATOR objects parcel each message
 * through the same adapter, so Parcelable and wire bytes share one format.
 */
package com.squareup.checkoutfe

import android.os.Parcelable
import com.squareup.orders.UpdateOrderRequest
import com.squareup.protos.connect.v2.Payment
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
 * The request for completing a checkout.
 *
 * @param idempotency_key - A unique key to identitify the request
 * @param order_id - The order id
 * @param order_version - The order version
 * @param update_order_request - The updated order request
 * @param payments - The list of payments
 */
class CompleteCheckoutRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val idempotency_key: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val order_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  val order_version: Int? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.orders.UpdateOrderRequest#ADAPTER",
  )
  @JvmField
  val update_order_request: UpdateOrderRequest? = null,
  payments: List<CompletePayment> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<CompleteCheckoutRequest, CompleteCheckoutRequest.Builder>(ADAPTER,
    unknownFields) {
  /**
   * payments is declared in the body rather than as a constructor property so the incoming list
   * can first pass through immutableCopyOf; every other field is stored exactly as given.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.checkoutfe.CompleteCheckoutRequest${'$'}CompletePayment#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val payments: List<CompletePayment> = immutableCopyOf("payments", payments)

  /**
   * Carries every field and the unknown-field bytes into the builder, so calling build() on an
   * unchanged builder yields an equal message. The builder receives the same payments list
   * reference this message holds.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.idempotency_key = idempotency_key
    builder.order_id = order_id
    builder.order_version = order_version
    builder.update_order_request = update_order_request
    builder.payments = payments
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields are compared too, so two messages with identical known fields but different
   * unrecognised tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CompleteCheckoutRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (idempotency_key != other.idempotency_key) return false
    if (order_id != other.order_id) return false
    if (order_version != other.order_version) return false
    if (update_order_request != other.update_order_request) return false
    if (payments != other.payments) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode slot caches the result, and 0 means "not yet computed". A message
    // whose hash really works out to 0 therefore recomputes it on every call. For example, with
    // only order_version = 3 set and unknown-field hash h, the result is
    // ((((h*37)*37)*37+3)*37)*37 + payments.hashCode(). Overflow wraps silently as normal Int
    // arithmetic.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (idempotency_key?.hashCode() ?: 0)
      result = result * 37 + (order_id?.hashCode() ?: 0)
      result = result * 37 + (order_version?.hashCode() ?: 0)
      result = result * 37 + (update_order_request?.hashCode() ?: 0)
      result = result * 37 + payments.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Only set fields appear, and an empty payments list is skipped. For example, order_id "a" with
   * order_version 2 prints CompleteCheckoutRequest{order_id=a, order_version=2}. Strings go
   * through sanitize, while nested messages use their own toString, so redacted card data stays
   * masked there too.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (idempotency_key != null) result += """idempotency_key=${sanitize(idempotency_key)}"""
    if (order_id != null) result += """order_id=${sanitize(order_id)}"""
    if (order_version != null) result += """order_version=$order_version"""
    if (update_order_request != null) result += """update_order_request=$update_order_request"""
    if (payments.isNotEmpty()) result += """payments=$payments"""
    return result.joinToString(prefix = "CompleteCheckoutRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this message's value. The new message runs payments through
   * immutableCopyOf again, because the constructor does that on every call.
   */
  fun copy(
    idempotency_key: String? = this.idempotency_key,
    order_id: String? = this.order_id,
    order_version: Int? = this.order_version,
    update_order_request: UpdateOrderRequest? = this.update_order_request,
    payments: List<CompletePayment> = this.payments,
    unknownFields: ByteString = this.unknownFields,
  ): CompleteCheckoutRequest = CompleteCheckoutRequest(idempotency_key, order_id, order_version,
      update_order_request, payments, unknownFields)

  /**
   * Represents a payment applied to the order.
   *
   * @param payment_id - The id of the payment, optional
   * @param encrypted_emv_data - The encrypted card data, optional
   * @param update_payment - Payment to be updated, optional
   */
  class CompletePayment(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val payment_id: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true,
    )
    @JvmField
    val encrypted_emv_data: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.protos.connect.v2.Payment#ADAPTER",
    )
    @JvmField
    val update_payment: Payment? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<CompletePayment, CompletePayment.Builder>(ADAPTER, unknownFields) {
    // Mirrors the outer newBuilder, including the encrypted field, so a rebuilt payment keeps the
    // card data.
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.payment_id = payment_id
      builder.encrypted_emv_data = encrypted_emv_data
      builder.update_payment = update_payment
      builder.addUnknownFields(unknownFields)
      return builder
    }

    // Compares unknown fields before the known fields, so leftover unrecognised tags alone make
    // two payments unequal.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CompletePayment) return false
      if (unknownFields != other.unknownFields) return false
      if (payment_id != other.payment_id) return false
      if (encrypted_emv_data != other.encrypted_emv_data) return false
      if (update_payment != other.update_payment) return false
      return true
    }

    // Uses the same cached, multiply-by-37 scheme as the outer message, with 0 doubling as the
    // "not computed" marker.
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (payment_id?.hashCode() ?: 0)
        result = result * 37 + (encrypted_emv_data?.hashCode() ?: 0)
        result = result * 37 + (update_payment?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    // encrypted_emv_data is never printed; when it is set, only a fixed mask shows that a value
    // exists, in line with its redacted = true annotation.
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (payment_id != null) result += """payment_id=${sanitize(payment_id)}"""
      if (encrypted_emv_data != null) result += """encrypted_emv_data=██"""
      if (update_payment != null) result += """update_payment=$update_payment"""
      return result.joinToString(prefix = "CompletePayment{", separator = ", ", postfix = "}")
    }

    // The same keep-unless-given rule as the outer copy applies here, including to the encrypted
    // card data.
    fun copy(
      payment_id: String? = this.payment_id,
      encrypted_emv_data: String? = this.encrypted_emv_data,
      update_payment: Payment? = this.update_payment,
      unknownFields: ByteString = this.unknownFields,
    ): CompletePayment = CompletePayment(payment_id, encrypted_emv_data, update_payment,
        unknownFields)

    // Mutable staging area for a CompletePayment. Each setter returns the builder so calls can be
    // chained, and unknown fields added through addUnknownFields are included by build().
    class Builder : Message.Builder<CompletePayment, Builder>() {
      @JvmField
      var payment_id: String? = null

      @JvmField
      var encrypted_emv_data: String? = null

      @JvmField
      var update_payment: Payment? = null

      /**
       * The id of the payment, optional
       */
      fun payment_id(payment_id: String?): Builder {
        this.payment_id = payment_id
        return this
      }

      /**
       * The encrypted card data, optional
       */
      fun encrypted_emv_data(encrypted_emv_data: String?): Builder {
        this.encrypted_emv_data = encrypted_emv_data
        return this
      }

      /**
       * Payment to be updated, optional
       */
      fun update_payment(update_payment: Payment?): Builder {
        this.update_payment = update_payment
        return this
      }

      // Builds a fresh immutable payment from the current builder values, so later setter calls do
      // not change messages already built.
      override fun build(): CompletePayment = CompletePayment(payment_id, encrypted_emv_data,
          update_payment,
          buildUnknownFields())
    }

    companion object {
      /**
       * Length-delimited proto2 adapter registered under its type URL; the outer adapter also uses
       * it for each element of the repeated payments field.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<CompletePayment> = object : ProtoAdapter<CompletePayment>(
        FieldEncoding.LENGTH_DELIMITED, 
        CompletePayment::class, 
        "type.googleapis.com/squareup.checkoutfe.CompleteCheckoutRequest.CompletePayment", 
        Syntax.PROTO_2, 
        null
      ) {
        // A null field contributes no bytes, so an empty payment's size is just its unknown-field
        // byte count. This total has to agree byte for byte with what encode writes.
        override fun encodedSize(value: CompletePayment): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.payment_id)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.encrypted_emv_data)
          size += Payment.ADAPTER.encodedSizeWithTag(3, value.update_payment)
          return size
        }

        // Writes fields in tag order and then appends the preserved unknown bytes unchanged, so
        // tags this code does not know about survive a decode/encode round trip.
        override fun encode(writer: ProtoWriter, value: CompletePayment) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.payment_id)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.encrypted_emv_data)
          Payment.ADAPTER.encodeWithTag(writer, 3, value.update_payment)
          writer.writeBytes(value.unknownFields)
        }

        // forEachTag drives the loop and returns the bytes of every tag handled by
        // readUnknownField. If a scalar tag appears twice, the later value overwrites the earlier
        // one.
        override fun decode(reader: ProtoReader): CompletePayment {
          var payment_id: String? = null
          var encrypted_emv_data: String? = null
          var update_payment: Payment? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> payment_id = ProtoAdapter.STRING.decode(reader)
              2 -> encrypted_emv_data = ProtoAdapter.STRING.decode(reader)
              3 -> update_payment = Payment.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return CompletePayment(
            payment_id = payment_id,
            encrypted_emv_data = encrypted_emv_data,
            update_payment = update_payment,
            unknownFields = unknownFields
          )
        }

        // Produces a copy safe to log: the card data is nulled, the nested Payment is redacted by
        // its own adapter, and unknown fields are dropped because their content cannot be
        // inspected. payment_id is kept.
        override fun redact(value: CompletePayment): CompletePayment = value.copy(
          encrypted_emv_data = null,
          update_payment = value.update_payment?.let(Payment.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Parcels a payment by encoding it with ADAPTER and rebuilds it by decoding.
       */
      @JvmField
      val CREATOR: Parcelable.Creator<CompletePayment> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Staging area for the outer request. Its payments list is held as given until build(), when the
   * constructor copies it through immutableCopyOf.
   */
  class Builder : Message.Builder<CompleteCheckoutRequest, Builder>() {
    @JvmField
    var idempotency_key: String? = null

    @JvmField
    var order_id: String? = null

    @JvmField
    var order_version: Int? = null

    @JvmField
    var update_order_request: UpdateOrderRequest? = null

    /**
     * Starts empty rather than null, so build() without a payments call gives a request with no
     * payments.
     */
    @JvmField
    var payments: List<CompletePayment> = emptyList()

    /**
     * A unique key to identitify the request
     */
    fun idempotency_key(idempotency_key: String?): Builder {
      this.idempotency_key = idempotency_key
      return this
    }

    /**
     * The order id
     */
    fun order_id(order_id: String?): Builder {
      this.order_id = order_id
      return this
    }

    /**
     * The order version
     */
    fun order_version(order_version: Int?): Builder {
      this.order_version = order_version
      return this
    }

    /**
     * The updated order request
     */
    fun update_order_request(update_order_request: UpdateOrderRequest?): Builder {
      this.update_order_request = update_order_request
      return this
    }

    /**
     * The list of payments
     */
    fun payments(payments: List<CompletePayment>): Builder {
      // Rejects a list that contains null before storing it, so a bad element fails here rather
      // than later during encoding.
      checkElementsNotNull(payments)
      this.payments = payments
      return this
    }

    /**
     * Passes the builder's current values plus any collected unknown fields to the constructor,
     * which applies immutableCopyOf to payments.
     */
    override fun build(): CompleteCheckoutRequest = CompleteCheckoutRequest(idempotency_key,
        order_id,
        order_version, update_order_request, payments, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CompleteCheckoutRequest> = object :
        ProtoAdapter<CompleteCheckoutRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CompleteCheckoutRequest::class, 
      "type.googleapis.com/squareup.checkoutfe.CompleteCheckoutRequest", 
      Syntax.PROTO_2, 
      null
    ) {
      // The repeated adapter adds one tagged, length-prefixed entry per payment, so an empty list
      // adds nothing. As with CompletePayment, this total must match encode exactly.
      override fun encodedSize(value: CompleteCheckoutRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.idempotency_key)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.order_id)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.order_version)
        size += UpdateOrderRequest.ADAPTER.encodedSizeWithTag(5, value.update_order_request)
        size += CompletePayment.ADAPTER.asRepeated().encodedSizeWithTag(4, value.payments)
        return size
      }

      // Tag 5 is written before tag 4. Decoding dispatches on each tag number, so this write order
      // does not affect how the bytes are read back.
      override fun encode(writer: ProtoWriter, value: CompleteCheckoutRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.idempotency_key)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.order_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.order_version)
        UpdateOrderRequest.ADAPTER.encodeWithTag(writer, 5, value.update_order_request)
        CompletePayment.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.payments)
        writer.writeBytes(value.unknownFields)
      }

      // Scalars start as null and payments as an empty list, so any field missing from the input
      // stays unset in the result.
      override fun decode(reader: ProtoReader): CompleteCheckoutRequest {
        var idempotency_key: String? = null
        var order_id: String? = null
        var order_version: Int? = null
        var update_order_request: UpdateOrderRequest? = null
        val payments = mutableListOf<CompletePayment>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> idempotency_key = ProtoAdapter.STRING.decode(reader)
            2 -> order_id = ProtoAdapter.STRING.decode(reader)
            3 -> order_version = ProtoAdapter.INT32.decode(reader)
            5 -> update_order_request = UpdateOrderRequest.ADAPTER.decode(reader)
            // Each tag-4 record appends one decoded payment, which keeps payments in the order
            // they appear on the wire.
            4 -> payments.add(CompletePayment.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return CompleteCheckoutRequest(
          idempotency_key = idempotency_key,
          order_id = order_id,
          order_version = order_version,
          update_order_request = update_order_request,
          payments = payments,
          unknownFields = unknownFields
        )
      }

      // idempotency_key, order_id and order_version are kept. The update request is redacted by
      // its own adapter, each payment goes through CompletePayment's redact (which clears the card
      // data), and unknown fields are dropped.
      override fun redact(value: CompleteCheckoutRequest): CompleteCheckoutRequest = value.copy(
        update_order_request = value.update_order_request?.let(UpdateOrderRequest.ADAPTER::redact),
        payments = value.payments.redactElements(CompletePayment.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels the whole request, including nested payments, by going through ADAPTER's encode and
     * decode.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<CompleteCheckoutRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Defines an immutable protobuf message for checkout, holding an optional payment request, order
 * request, bill cart and set of loyalty options. Instances come from the constructor, from copy,
 * from a Builder, or from the companion ADAPTER, which sizes, encodes, decodes and redacts the
 * message. The nested CheckoutLoyaltyOptions follows the same pattern. Unrecognized wire data
 * survives decode, newBuilder, build and encode, but redact drops it. Each class's CREATOR parcels
 * instances through its ADAPTER, so an Android Parcel round trip is an encode and decode.
 */
package com.squareup.checkoutfe

import android.os.Parcelable
import com.squareup.orders.CreateOrderRequest
import com.squareup.protos.card.balance.model.LoyaltyTermsOfService
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.connect.v2.CreatePaymentRequest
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
 * The constructor takes bill_cart (tag 4) before loyalty_options (tag 3). The tags are not in
 * order, so copy, build and decode depend on this parameter order, not on tag numbers.
 */
class CheckoutRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.connect.v2.CreatePaymentRequest#ADAPTER"
  )
  val create_payment_request: CreatePaymentRequest? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.orders.CreateOrderRequest#ADAPTER"
  )
  val create_order_request: CreateOrderRequest? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.client.bills.Cart#ADAPTER"
  )
  val bill_cart: Cart? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.checkoutfe.CheckoutRequest${'$'}CheckoutLoyaltyOptions#ADAPTER"
  )
  val loyalty_options: CheckoutLoyaltyOptions? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<CheckoutRequest, CheckoutRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes into a fresh Builder, so newBuilder().build() yields
   * a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.create_payment_request = create_payment_request
    builder.create_order_request = create_order_request
    builder.bill_cart = bill_cart
    builder.loyalty_options = loyalty_options
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * The unknown bytes count toward equality. Two requests with the same known fields but different
   * unrecognized data are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CheckoutRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (create_payment_request != other.create_payment_request) return false
    if (create_order_request != other.create_order_request) return false
    if (bill_cart != other.bill_cart) return false
    if (loyalty_options != other.loyalty_options) return false
    return true
  }

  /**
   * Caches the hash in the base class field, where 0 means not yet computed. A hash that really is
   * 0 is recomputed on each call, which costs time but gives the same answer. Each null field adds
   * 0 before the next multiply by 37.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (create_payment_request?.hashCode() ?: 0)
      result = result * 37 + (create_order_request?.hashCode() ?: 0)
      result = result * 37 + (bill_cart?.hashCode() ?: 0)
      result = result * 37 + (loyalty_options?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Leaves out null fields and the unknown bytes, so a request with no fields set prints
   * CheckoutRequest{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (create_payment_request != null) result += """create_payment_request=$create_payment_request"""
    if (create_order_request != null) result += """create_order_request=$create_order_request"""
    if (bill_cart != null) result += """bill_cart=$bill_cart"""
    if (loyalty_options != null) result += """loyalty_options=$loyalty_options"""
    return result.joinToString(prefix = "CheckoutRequest{", separator = ", ", postfix = "}")
  }

  /**
   * The positional call must follow the constructor order of payment, order, cart, loyalty, then
   * unknown bytes.
   */
  fun copy(
    create_payment_request: CreatePaymentRequest? = this.create_payment_request,
    create_order_request: CreateOrderRequest? = this.create_order_request,
    bill_cart: Cart? = this.bill_cart,
    loyalty_options: CheckoutLoyaltyOptions? = this.loyalty_options,
    unknownFields: ByteString = this.unknownFields
  ): CheckoutRequest = CheckoutRequest(create_payment_request, create_order_request, bill_cart,
      loyalty_options, unknownFields)

  /**
   * A mutable builder with all fields null at first. Each setter returns the builder so that calls
   * can be chained.
   */
  class Builder : Message.Builder<CheckoutRequest, Builder>() {
    @JvmField
    var create_payment_request: CreatePaymentRequest? = null

    @JvmField
    var create_order_request: CreateOrderRequest? = null

    @JvmField
    var bill_cart: Cart? = null

    @JvmField
    var loyalty_options: CheckoutLoyaltyOptions? = null

    fun create_payment_request(create_payment_request: CreatePaymentRequest?): Builder {
      this.create_payment_request = create_payment_request
      return this
    }

    fun create_order_request(create_order_request: CreateOrderRequest?): Builder {
      this.create_order_request = create_order_request
      return this
    }

    fun bill_cart(bill_cart: Cart?): Builder {
      this.bill_cart = bill_cart
      return this
    }

    fun loyalty_options(loyalty_options: CheckoutLoyaltyOptions?): Builder {
      this.loyalty_options = loyalty_options
      return this
    }

    // buildUnknownFields() returns the bytes collected by addUnknownFields, which is how
    // newBuilder keeps unknown data through a rebuild.
    override fun build(): CheckoutRequest = CheckoutRequest(create_payment_request,
        create_order_request, bill_cart, loyalty_options, buildUnknownFields())
  }

  /**
   * Optional loyalty settings carried in field 3 of the request. Each field stays null unless it
   * is set or decoded.
   */
  class CheckoutLoyaltyOptions(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    val can_accrue_loyalty: Boolean? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.protos.card.balance.model.LoyaltyTermsOfService#ADAPTER"
    )
    val max_supported_tos: LoyaltyTermsOfService? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<CheckoutLoyaltyOptions, CheckoutLoyaltyOptions.Builder>(ADAPTER,
      unknownFields) {
    /**
     * Copies both fields and the unknown bytes, so a rebuild gives an equal message.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.can_accrue_loyalty = can_accrue_loyalty
      builder.max_supported_tos = max_supported_tos
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CheckoutLoyaltyOptions) return false
      if (unknownFields != other.unknownFields) return false
      if (can_accrue_loyalty != other.can_accrue_loyalty) return false
      if (max_supported_tos != other.max_supported_tos) return false
      return true
    }

    /**
     * Uses the same lazy, zero-means-unset caching as the outer hashCode.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (can_accrue_loyalty?.hashCode() ?: 0)
        result = result * 37 + (max_supported_tos?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Prints only the non-null fields, so an empty instance prints CheckoutLoyaltyOptions{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (can_accrue_loyalty != null) result += """can_accrue_loyalty=$can_accrue_loyalty"""
      if (max_supported_tos != null) result += """max_supported_tos=$max_supported_tos"""
      return result.joinToString(prefix = "CheckoutLoyaltyOptions{", separator = ", ", postfix =
          "}")
    }

    fun copy(
      can_accrue_loyalty: Boolean? = this.can_accrue_loyalty,
      max_supported_tos: LoyaltyTermsOfService? = this.max_supported_tos,
      unknownFields: ByteString = this.unknownFields
    ): CheckoutLoyaltyOptions = CheckoutLoyaltyOptions(can_accrue_loyalty, max_supported_tos,
        unknownFields)

    /**
     * Chainable builder whose fields start as null.
     */
    class Builder : Message.Builder<CheckoutLoyaltyOptions, Builder>() {
      @JvmField
      var can_accrue_loyalty: Boolean? = null

      @JvmField
      var max_supported_tos: LoyaltyTermsOfService? = null

      fun can_accrue_loyalty(can_accrue_loyalty: Boolean?): Builder {
        this.can_accrue_loyalty = can_accrue_loyalty
        return this
      }

      fun max_supported_tos(max_supported_tos: LoyaltyTermsOfService?): Builder {
        this.max_supported_tos = max_supported_tos
        return this
      }

      override fun build(): CheckoutLoyaltyOptions = CheckoutLoyaltyOptions(can_accrue_loyalty,
          max_supported_tos, buildUnknownFields())
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<CheckoutLoyaltyOptions> = object :
          ProtoAdapter<CheckoutLoyaltyOptions>(
        FieldEncoding.LENGTH_DELIMITED, 
        CheckoutLoyaltyOptions::class, 
        "type.googleapis.com/squareup.checkoutfe.CheckoutRequest.CheckoutLoyaltyOptions", 
        Syntax.PROTO_2, 
        null
      ) {
        // This total must match the number of bytes encode writes. encodedSizeWithTag gives 0 for
        // a null value, so an empty instance with no unknown bytes has size 0.
        override fun encodedSize(value: CheckoutLoyaltyOptions): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.can_accrue_loyalty)
          size += LoyaltyTermsOfService.ADAPTER.encodedSizeWithTag(2, value.max_supported_tos)
          return size
        }

        // Known fields go first, then the stored unknown bytes are copied out as they are.
        override fun encode(writer: ProtoWriter, value: CheckoutLoyaltyOptions) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.can_accrue_loyalty)
          LoyaltyTermsOfService.ADAPTER.encodeWithTag(writer, 2, value.max_supported_tos)
          writer.writeBytes(value.unknownFields)
        }

        // forEachTag reads the message to its end and returns the bytes of every tag passed to
        // readUnknownField. If a tag appears twice, the later value replaces the earlier one.
        override fun decode(reader: ProtoReader): CheckoutLoyaltyOptions {
          var can_accrue_loyalty: Boolean? = null
          var max_supported_tos: LoyaltyTermsOfService? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> can_accrue_loyalty = ProtoAdapter.BOOL.decode(reader)
              2 -> max_supported_tos = LoyaltyTermsOfService.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return CheckoutLoyaltyOptions(
            can_accrue_loyalty = can_accrue_loyalty,
            max_supported_tos = max_supported_tos,
            unknownFields = unknownFields
          )
        }

        // Only the terms-of-service message goes through its own adapter's redact. The boolean is
        // kept as it is, and the unknown bytes are cleared.
        override fun redact(value: CheckoutLoyaltyOptions): CheckoutLoyaltyOptions =
            value.copy(
          max_supported_tos = value.max_supported_tos?.let(LoyaltyTermsOfService.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L

      @JvmField
      val CREATOR: Parcelable.Creator<CheckoutLoyaltyOptions> = AndroidMessage.newCreator(ADAPTER)

      /**
       * Nothing in this file applies this constant. A decoded or built instance with no value
       * keeps can_accrue_loyalty as null, so callers must supply the default.
       */
      const val DEFAULT_CAN_ACCRUE_LOYALTY: Boolean = true
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CheckoutRequest> = object : ProtoAdapter<CheckoutRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CheckoutRequest::class, 
      "type.googleapis.com/squareup.checkoutfe.CheckoutRequest", 
      Syntax.PROTO_2, 
      null
    ) {
      // The size is a sum of independent terms, so the tag-3-after-tag-4 order here has no effect
      // on the result. It still has to cover the same fields as encode.
      override fun encodedSize(value: CheckoutRequest): Int {
        var size = value.unknownFields.size
        size += CreatePaymentRequest.ADAPTER.encodedSizeWithTag(1, value.create_payment_request)
        size += CreateOrderRequest.ADAPTER.encodedSizeWithTag(2, value.create_order_request)
        size += Cart.ADAPTER.encodedSizeWithTag(4, value.bill_cart)
        size += CheckoutLoyaltyOptions.ADAPTER.encodedSizeWithTag(3, value.loyalty_options)
        return size
      }

      // Fields are written in the order 1, 2, 4, 3. Protobuf decoders accept fields in any order,
      // and decode here dispatches on each tag, so the order has no effect.
      override fun encode(writer: ProtoWriter, value: CheckoutRequest) {
        CreatePaymentRequest.ADAPTER.encodeWithTag(writer, 1, value.create_payment_request)
        CreateOrderRequest.ADAPTER.encodeWithTag(writer, 2, value.create_order_request)
        Cart.ADAPTER.encodeWithTag(writer, 4, value.bill_cart)
        CheckoutLoyaltyOptions.ADAPTER.encodeWithTag(writer, 3, value.loyalty_options)
        writer.writeBytes(value.unknownFields)
      }

      // Every field starts as null and is set only if its tag shows up. An empty input yields a
      // request with all fields null and no unknown bytes.
      override fun decode(reader: ProtoReader): CheckoutRequest {
        var create_payment_request: CreatePaymentRequest? = null
        var create_order_request: CreateOrderRequest? = null
        var bill_cart: Cart? = null
        var loyalty_options: CheckoutLoyaltyOptions? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> create_payment_request = CreatePaymentRequest.ADAPTER.decode(reader)
            2 -> create_order_request = CreateOrderRequest.ADAPTER.decode(reader)
            4 -> bill_cart = Cart.ADAPTER.decode(reader)
            // Decodes the nested loyalty options through their own ADAPTER, which keeps that
            // message's unknown bytes inside the nested instance.
            3 -> loyalty_options = CheckoutLoyaltyOptions.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CheckoutRequest(
          create_payment_request = create_payment_request,
          create_order_request = create_order_request,
          bill_cart = bill_cart,
          loyalty_options = loyalty_options,
          unknownFields = unknownFields
        )
      }

      // Passes each non-null nested message through its own adapter's redact and leaves null
      // fields as null. It also drops the unknown bytes, because nothing could redact their
      // contents.
      override fun redact(value: CheckoutRequest): CheckoutRequest = value.copy(
        create_payment_request =
            value.create_payment_request?.let(CreatePaymentRequest.ADAPTER::redact),
        create_order_request = value.create_order_request?.let(CreateOrderRequest.ADAPTER::redact),
        bill_cart = value.bill_cart?.let(Cart.ADAPTER::redact),
        loyalty_options = value.loyalty_options?.let(CheckoutLoyaltyOptions.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed serial version, since these messages can be Java-serialized through their base
     * class.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * Builds the Parcelable creator from ADAPTER, so anything the adapter drops or fails on also
     * fails when unparceling.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<CheckoutRequest> = AndroidMessage.newCreator(ADAPTER)
  }
}

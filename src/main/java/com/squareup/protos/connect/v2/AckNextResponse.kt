/*
 * Defines a protobuf message that returns errors, a Type, an optional Cart and at most one of
 * checkout, refund or action. The constructor stores the fields and `init` rejects more than one
 * oneof member. `Builder` is a mutable staging object whose oneof setters clear the other two
 * members. `ADAPTER` writes, reads and redacts the message by tag number and also backs `CREATOR`.
 * `hashCode` is computed lazily and cached in the inherited `hashCode` field.
 */
package com.squareup.protos.connect.v2

import android.os.Parcelable
import com.squareup.protos.client.bills.Cart
import com.squareup.wire.AndroidMessage
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * `unknownFields` holds the raw bytes of tags this class does not recognize, so they survive a
 * decode and re-encode unchanged.
 */
class AckNextResponse(
  errors: List<com.squareup.protos.connect.v2.resources.Error> = emptyList(),
  `type`: Type? = null,
  cart: Cart? = null,
  checkout: TerminalCheckout? = null,
  refund: TerminalRefund? = null,
  action: TerminalAction? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<AckNextResponse, AckNextResponse.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.connect.v2.resources.Error#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  /**
   * Tag 1 is repeated, so this list is never null; it is empty when no errors were supplied or
   * decoded.
   */
  @JvmField
  val errors: List<com.squareup.protos.connect.v2.resources.Error> =
      immutableCopyOf("errors", errors)

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.connect.v2.AckNextResponse${'$'}Type#ADAPTER",
  )
  @JvmField
  val type: Type? = `type`

  /**
   * `cart` uses tag 5 although it is declared before checkout (3) and refund (4); the tag numbers,
   * not declaration order, identify fields on the wire.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.protos.client.bills.Cart#ADAPTER",
  )
  @JvmField
  val cart: Cart? = cart

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.connect.v2.TerminalCheckout#ADAPTER",
  )
  @JvmField
  val checkout: TerminalCheckout? = checkout

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.connect.v2.TerminalRefund#ADAPTER",
  )
  @JvmField
  val refund: TerminalRefund? = refund

  @field:WireField(
    tag = 6,
    adapter = "com.squareup.protos.connect.v2.TerminalAction#ADAPTER",
  )
  @JvmField
  val action: TerminalAction? = action

  /**
   * Because this check runs in the constructor, every path that creates an instance enforces it:
   * build, copy and decode. For example, setting both checkout and refund gives a count of 2, and
   * `require` throws an IllegalArgumentException.
   */
  init {
    // checkout, refund and action form a oneof
    require(countNonNull(checkout, refund, action) <= 1) {
      "At most one of checkout, refund, action may be non-null"
    }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Copies every field, including unknown fields, into a fresh Builder, so building it straight
   * away yields an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.errors = errors
    builder.type = type
    builder.cart = cart
    builder.checkout = checkout
    builder.refund = refund
    builder.action = action
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields are compared too, so two messages with identical known fields but different
   * preserved bytes are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AckNextResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (errors != other.errors) return false
    if (type != other.type) return false
    if (cart != other.cart) return false
    if (checkout != other.checkout) return false
    if (refund != other.refund) return false
    if (action != other.action) return false
    return true
  }

  /**
   * A cached value of 0 means "not yet computed"; a message whose hash really is 0 is recomputed
   * on every call. The hash is seeded with the unknownFields hash, then each field is folded in as
   * `result * 37 + fieldHash`, with null adding 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + errors.hashCode()
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (cart?.hashCode() ?: 0)
      result = result * 37 + (checkout?.hashCode() ?: 0)
      result = result * 37 + (refund?.hashCode() ?: 0)
      result = result * 37 + (action?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Empty errors and null fields are left out; a message with only type EMPTY prints as
   * `AckNextResponse{type=EMPTY}`.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (errors.isNotEmpty()) result += """errors=$errors"""
    if (type != null) result += """type=$type"""
    if (cart != null) result += """cart=$cart"""
    if (checkout != null) result += """checkout=$checkout"""
    if (refund != null) result += """refund=$refund"""
    if (action != null) result += """action=$action"""
    return result.joinToString(prefix = "AckNextResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Builds through the constructor, so the oneof check runs again. Copying a checkout message with
   * only `refund` changed throws, because checkout is still set.
   */
  fun copy(
    errors: List<com.squareup.protos.connect.v2.resources.Error> = this.errors,
    type: Type? = this.type,
    cart: Cart? = this.cart,
    checkout: TerminalCheckout? = this.checkout,
    refund: TerminalRefund? = this.refund,
    action: TerminalAction? = this.action,
    unknownFields: ByteString = this.unknownFields
  ): AckNextResponse = AckNextResponse(errors, type, cart, checkout, refund, action, unknownFields)

  /**
   * Number 2 has no constant, so `fromValue(2)` returns null, as does any other unlisted number.
   */
  enum class Type(
    override val value: Int
  ) : WireEnum {
    DO_NOT_USE(0),
    EMPTY(1),
    TERMINAL_CHECKOUT(3),
    TERMINAL_REFUND(4),
    TERMINAL_ACTION(5);

    companion object {
      /**
       * DO_NOT_USE (0) is handed to EnumAdapter as the enum's identity value.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(Type::class, Syntax.PROTO_2,
          DO_NOT_USE) {
        override fun fromValue(`value`: Int): Type? = Type.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): Type? = when (value) {
        0 -> DO_NOT_USE
        1 -> EMPTY
        3 -> TERMINAL_CHECKOUT
        4 -> TERMINAL_REFUND
        5 -> TERMINAL_ACTION
        else -> null
      }
    }
  }

  /**
   * The public fields can be assigned directly, which bypasses the clearing done by the oneof
   * setters; `build` then throws if more than one member is set.
   */
  class Builder : Message.Builder<AckNextResponse, Builder>() {
    @JvmField
    var errors: List<com.squareup.protos.connect.v2.resources.Error> = emptyList()

    @JvmField
    var type: Type? = null

    @JvmField
    var cart: Cart? = null

    @JvmField
    var checkout: TerminalCheckout? = null

    @JvmField
    var refund: TerminalRefund? = null

    @JvmField
    var action: TerminalAction? = null

    /**
     * Rejects a list that contains null elements before storing it.
     */
    fun errors(errors: List<com.squareup.protos.connect.v2.resources.Error>): Builder {
      checkElementsNotNull(errors)
      this.errors = errors
      return this
    }

    fun type(type: Type?): Builder {
      this.type = type
      return this
    }

    fun cart(cart: Cart?): Builder {
      this.cart = cart
      return this
    }

    /**
     * Clears refund and action, so the builder holds at most one member. Passing null therefore
     * leaves all three unset.
     */
    fun checkout(checkout: TerminalCheckout?): Builder {
      this.checkout = checkout
      this.refund = null
      this.action = null
      return this
    }

    fun refund(refund: TerminalRefund?): Builder {
      this.refund = refund
      this.checkout = null
      this.action = null
      return this
    }

    fun action(action: TerminalAction?): Builder {
      this.action = action
      this.checkout = null
      this.refund = null
      return this
    }

    /**
     * Any oneof violation only surfaces here, through the constructor's `require`.
     */
    override fun build(): AckNextResponse =
        AckNextResponse(errors, type, cart, checkout, refund, action, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AckNextResponse> = object : ProtoAdapter<AckNextResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      AckNextResponse::class, 
      "type.googleapis.com/squareup.connect.v2.AckNextResponse", 
      Syntax.PROTO_2, 
      null
    ) {
      // The size is the unknown bytes plus, for each field, its tag and payload size. Null fields
      // and an empty errors list contribute nothing.
      override fun encodedSize(`value`: AckNextResponse): Int {
        var size = value.unknownFields.size
        size += com.squareup.protos.connect.v2.resources.Error.ADAPTER.asRepeated().encodedSizeWithTag(1, value.errors)
        size += Type.ADAPTER.encodedSizeWithTag(2, value.type)
        size += Cart.ADAPTER.encodedSizeWithTag(5, value.cart)
        size += TerminalCheckout.ADAPTER.encodedSizeWithTag(3, value.checkout)
        size += TerminalRefund.ADAPTER.encodedSizeWithTag(4, value.refund)
        size += TerminalAction.ADAPTER.encodedSizeWithTag(6, value.action)
        return size
      }

      // Cart (tag 5) is written before checkout (tag 3), following declaration order. Unknown
      // bytes go last, so a decode and re-encode keeps them.
      override fun encode(writer: ProtoWriter, `value`: AckNextResponse) {
        com.squareup.protos.connect.v2.resources.Error.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.errors)
        Type.ADAPTER.encodeWithTag(writer, 2, value.type)
        Cart.ADAPTER.encodeWithTag(writer, 5, value.cart)
        TerminalCheckout.ADAPTER.encodeWithTag(writer, 3, value.checkout)
        TerminalRefund.ADAPTER.encodeWithTag(writer, 4, value.refund)
        TerminalAction.ADAPTER.encodeWithTag(writer, 6, value.action)
        writer.writeBytes(value.unknownFields)
      }

      // Fields may arrive in any order; each tag updates its own local variable until the stream
      // ends.
      override fun decode(reader: ProtoReader): AckNextResponse {
        var errors: MutableList<com.squareup.protos.connect.v2.resources.Error>? = null
        var type: Type? = null
        var cart: Cart? = null
        var checkout: TerminalCheckout? = null
        var refund: TerminalRefund? = null
        var action: TerminalAction? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> {
              // The list is created only when a tag 1 appears. Otherwise `orEmpty()` below
              // supplies an empty list.
              if (errors == null) {
                errors = mutableListOf()
              }
              errors!!.add(com.squareup.protos.connect.v2.resources.Error.ADAPTER.decode(reader))
            }
            // An enum number with no constant, such as 2 or 9, leaves `type` null. That number is
            // kept as a varint unknown field, so it is written back out on encode.
            2 -> try {
              type = Type.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A repeated tag overwrites the earlier value. If the stream carries two different
            // oneof members, for example tags 3 and 4, the constructor call below throws.
            3 -> checkout = TerminalCheckout.ADAPTER.decode(reader)
            4 -> refund = TerminalRefund.ADAPTER.decode(reader)
            5 -> cart = Cart.ADAPTER.decode(reader)
            6 -> action = TerminalAction.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AckNextResponse(
          errors = errors.orEmpty(),
          type = type,
          cart = cart,
          checkout = checkout,
          refund = refund,
          action = action,
          unknownFields = unknownFields
        )
      }

      // `type` is kept as is, nested messages are redacted by their own adapters, and unknown
      // bytes are discarded.
      override fun redact(`value`: AckNextResponse): AckNextResponse = value.copy(
        errors = value.errors.redactElements(com.squareup.protos.connect.v2.resources.Error.ADAPTER),
        cart = value.cart?.let(Cart.ADAPTER::redact),
        checkout = value.checkout?.let(TerminalCheckout.ADAPTER::redact),
        refund = value.refund?.let(TerminalRefund.ADAPTER::redact),
        action = value.action?.let(TerminalAction.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parceling and unparceling go through `ADAPTER`, so a parcel holds the same encoding as the
     * wire form.
     */
    @JvmField
    @Suppress("DEPRECATION")
    val CREATOR: Parcelable.Creator<AckNextResponse> = AndroidMessage.newCreator(ADAPTER)

    /**
     * Pins the serialization version at 0 for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Models the response to an acknowledge request, holding a list of errors and an optional
 * checkout, as an immutable proto2 message. The constructor stores an immutable copy of the errors
 * list. Builder gathers fields for build(), while newBuilder() and copy() carry values back out.
 * The companion ADAPTER sizes, encodes and decodes tags 1 and 2. Its redact() recurses into both
 * the errors and the checkout, and CREATOR uses the same adapter for Android parcels.
 */
package com.squareup.protos.connect.v2

import android.os.Parcelable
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
 * errors is a plain parameter rather than a property, so it can be copied below before being
 * stored.
 */
class AckNextTerminalCheckoutResponse(
  errors: List<Error> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.connect.v2.TerminalCheckout#ADAPTER"
  )
  @JvmField
  val checkout: TerminalCheckout? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<AckNextTerminalCheckoutResponse, AckNextTerminalCheckoutResponse.Builder>(ADAPTER,
    unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.connect.v2.resources.Error#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * immutableCopyOf copies the caller's list, so later changes to that list, such as the mutable
   * list built in decode, do not show up in this message.
   */
  @JvmField
  val errors: List<Error> = immutableCopyOf("errors", errors)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.errors = errors
    builder.checkout = checkout
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AckNextTerminalCheckoutResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (errors != other.errors) return false
    if (checkout != other.checkout) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // errors always contributes its list hash, even when empty, while a null checkout adds 0.
      result = result * 37 + errors.hashCode()
      result = result * 37 + (checkout?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty errors list is left out of the text, just as a null checkout is.
    if (errors.isNotEmpty()) result += """errors=$errors"""
    checkout?.let { result += """checkout=$it""" }
    return result.joinToString(prefix = "AckNextTerminalCheckoutResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    errors: List<Error> = this.errors,
    checkout: TerminalCheckout? = this.checkout,
    unknownFields: ByteString = this.unknownFields
  ): AckNextTerminalCheckoutResponse = AckNextTerminalCheckoutResponse(errors, checkout,
      unknownFields)

  class Builder : Message.Builder<AckNextTerminalCheckoutResponse, Builder>() {
    @JvmField
    var errors: List<Error> = emptyList()

    @JvmField
    var checkout: TerminalCheckout? = null

    // checkElementsNotNull rejects a list containing null before it is stored. The list is kept as
    // given until the constructor copies it in build().
    fun errors(errors: List<Error>): Builder {
      checkElementsNotNull(errors)
      this.errors = errors
      return this
    }

    fun checkout(checkout: TerminalCheckout?): Builder {
      this.checkout = checkout
      return this
    }

    override fun build(): AckNextTerminalCheckoutResponse = AckNextTerminalCheckoutResponse(errors,
        checkout, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AckNextTerminalCheckoutResponse> = object : ProtoAdapter<AckNextTerminalCheckoutResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      AckNextTerminalCheckoutResponse::class, 
      "type.googleapis.com/squareup.connect.v2.AckNextTerminalCheckoutResponse", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: AckNextTerminalCheckoutResponse): Int {
        var size = value.unknownFields.size
        // asRepeated writes one tag 1 entry per error, each with its own length prefix, and
        // nothing at all for an empty list.
        size += Error.ADAPTER.asRepeated().encodedSizeWithTag(1, value.errors)
        size += TerminalCheckout.ADAPTER.encodedSizeWithTag(2, value.checkout)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AckNextTerminalCheckoutResponse) {
        Error.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.errors)
        TerminalCheckout.ADAPTER.encodeWithTag(writer, 2, value.checkout)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AckNextTerminalCheckoutResponse {
        val errors = mutableListOf<Error>()
        var checkout: TerminalCheckout? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 field appends one error, so errors keep their wire order. A second tag 2
            // replaces the earlier checkout.
            1 -> errors.add(Error.ADAPTER.decode(reader))
            2 -> checkout = TerminalCheckout.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AckNextTerminalCheckoutResponse(
          errors = errors,
          checkout = checkout,
          unknownFields = unknownFields
        )
      }

      // Each error and the checkout are redacted through their own adapters, and the unknown bytes
      // are dropped. A null checkout stays null.
      override fun redact(value: AckNextTerminalCheckoutResponse): AckNextTerminalCheckoutResponse = value.copy(
        errors = value.errors.redactElements(Error.ADAPTER),
        checkout = value.checkout?.let(TerminalCheckout.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<AckNextTerminalCheckoutResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

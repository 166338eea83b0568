/*
 * Pairs a repeated list of Error messages (tag 1) with an optional TerminalCheckout (tag 2) in an
 * immutable Wire proto2 message. Builder.build() and ADAPTER.decode both end in the constructor.
 * ADAPTER.encode writes the errors, then the checkout, then any unknown bytes kept from decoding.
 * Sizing, encoding, decoding and redaction of each nested value are handed to Error.ADAPTER and
 * TerminalCheckout.ADAPTER. An empty list, not null, means there are no errors, so toString omits
 * it and encoding writes nothing for it.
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
import okio.ByteString

public class GetTerminalCheckoutResponse(
  errors: List<com.squareup.protos.connect.v2.resources.Error> = emptyList(),
  checkout: TerminalCheckout? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<GetTerminalCheckoutResponse, GetTerminalCheckoutResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * Repeated message field: each Error occupies its own tag-1 record on the wire, and the list
   * keeps the order the records arrived in.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.connect.v2.resources.Error#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val errors: List<com.squareup.protos.connect.v2.resources.Error> = immutableCopyOf("errors", errors)

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.connect.v2.TerminalCheckout#ADAPTER",
  )
  @JvmField
  public val checkout: TerminalCheckout? = checkout

  override fun newBuilder(): Builder {
    val builder = Builder()
    // The builder gets the message's own list, and errors() replaces the whole list. Adding one
    // error therefore means passing a new list that also holds the old ones.
    builder.errors = errors
    builder.checkout = checkout
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetTerminalCheckoutResponse) return false
    if (unknownFields != other.unknownFields) return false
    // List equality is element-wise and order-sensitive, so the same errors in another order make
    // the two messages unequal.
    if (errors != other.errors) return false
    if (checkout != other.checkout) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // An empty list hashes to 1 under the List contract. With no errors, no checkout and unknown
      // hash u, the result is (u*37+1)*37.
      result = result * 37 + errors.hashCode()
      result = result * 37 + (checkout?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (errors.isNotEmpty()) result += """errors=$errors"""
    if (checkout != null) result += """checkout=$checkout"""
    return result.joinToString(prefix = "GetTerminalCheckoutResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    errors: List<com.squareup.protos.connect.v2.resources.Error> = this.errors,
    checkout: TerminalCheckout? = this.checkout,
    unknownFields: ByteString = this.unknownFields,
  ): GetTerminalCheckoutResponse = GetTerminalCheckoutResponse(errors, checkout, unknownFields)

  public class Builder : Message.Builder<GetTerminalCheckoutResponse, Builder>() {
    @JvmField
    public var errors: List<com.squareup.protos.connect.v2.resources.Error> = emptyList()

    @JvmField
    public var checkout: TerminalCheckout? = null

    public fun errors(errors: List<com.squareup.protos.connect.v2.resources.Error>): Builder = apply {
      // Rejects a list that holds a null element before storing it.
      checkElementsNotNull(errors)
      this.errors = errors
    }

    public fun checkout(checkout: TerminalCheckout?): Builder = apply {
      this.checkout = checkout
    }

    override fun build(): GetTerminalCheckoutResponse = GetTerminalCheckoutResponse(
      errors = errors,
      checkout = checkout,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetTerminalCheckoutResponse> = object : ProtoAdapter<GetTerminalCheckoutResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetTerminalCheckoutResponse::class,
      "type.googleapis.com/squareup.connect.v2.GetTerminalCheckoutResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: GetTerminalCheckoutResponse): Int {
        var size = value.unknownFields.size
        // asRepeated sums, for each element, its tag, its length prefix and its body. An empty
        // list and a null checkout each add 0.
        size += com.squareup.protos.connect.v2.resources.Error.ADAPTER.asRepeated().encodedSizeWithTag(1, value.errors)
        size += TerminalCheckout.ADAPTER.encodedSizeWithTag(2, value.checkout)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetTerminalCheckoutResponse) {
        com.squareup.protos.connect.v2.resources.Error.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.errors)
        // encode must write exactly the bytes encodedSize counted, so a field added to one of the
        // two needs adding to the other.
        TerminalCheckout.ADAPTER.encodeWithTag(writer, 2, value.checkout)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetTerminalCheckoutResponse {
        val errors = mutableListOf<com.squareup.protos.connect.v2.resources.Error>()
        var checkout: TerminalCheckout? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Tag-1 records accumulate into the list in arrival order. A repeated tag 2 replaces
            // the earlier checkout instead of merging with it.
            1 -> errors.add(com.squareup.protos.connect.v2.resources.Error.ADAPTER.decode(reader))
            2 -> checkout = TerminalCheckout.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetTerminalCheckoutResponse(
          errors = errors,
          checkout = checkout,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into each Error and into the checkout through their own adapters,
      // keeping the list length and whether a checkout is present, and it drops unknown bytes.
      override fun redact(`value`: GetTerminalCheckoutResponse): GetTerminalCheckoutResponse = value.copy(
        errors = value.errors.redactElements(com.squareup.protos.connect.v2.resources.Error.ADAPTER),
        checkout = value.checkout?.let(TerminalCheckout.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * CREATOR is built from ADAPTER, so parceling uses the same encode and decode as the wire
     * format.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<GetTerminalCheckoutResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

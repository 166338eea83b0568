/*
 * Holds a response message with a repeated list of Error messages under tag 1, an optional Payment
 * under tag 2, and unknownFields. ADAPTER writes each error as its own tag-1 entry, followed by
 * the payment. decode collects errors in arrival order into a mutable list, which the constructor
 * then passes to immutableCopyOf. Builder, newBuilder and copy move the list, the payment and the
 * unknown bytes between instances. redact descends into every error and into the payment through
 * their adapters.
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

public class SetEmvDataResponse(
  errors: List<com.squareup.protos.connect.v2.resources.Error> = emptyList(),
  payment: Payment? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SetEmvDataResponse, SetEmvDataResponse.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.connect.v2.resources.Error#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  /**
   * Defaults to an empty list, never null, so when tag 1 is absent errors is empty rather than
   * null.
   */
  @JvmField
  public val errors: List<com.squareup.protos.connect.v2.resources.Error> = immutableCopyOf("errors", errors)

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.connect.v2.Payment#ADAPTER",
  )
  @JvmField
  public val payment: Payment? = payment

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.errors = errors
    builder.payment = payment
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetEmvDataResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (errors != other.errors) return false
    if (payment != other.payment) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // errors contributes the list's hash, which depends on element order, so the same errors in
      // another order hash differently. The combined value is cached unless it is 0.
      result = result * 37 + errors.hashCode()
      result = result * 37 + (payment?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty error list is omitted, so a response with neither field set prints
    // SetEmvDataResponse{}.
    if (errors.isNotEmpty()) result += """errors=$errors"""
    if (payment != null) result += """payment=$payment"""
    return result.joinToString(prefix = "SetEmvDataResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    errors: List<com.squareup.protos.connect.v2.resources.Error> = this.errors,
    payment: Payment? = this.payment,
    unknownFields: ByteString = this.unknownFields,
  ): SetEmvDataResponse = SetEmvDataResponse(errors, payment, unknownFields)

  public class Builder : Message.Builder<SetEmvDataResponse, Builder>() {
    @JvmField
    public var errors: List<com.squareup.protos.connect.v2.resources.Error> = emptyList()

    @JvmField
    public var payment: Payment? = null

    // The list is passed to checkElementsNotNull and then replaces any earlier list; nothing is
    // appended.
    public fun errors(errors: List<com.squareup.protos.connect.v2.resources.Error>): Builder = apply {
      checkElementsNotNull(errors)
      this.errors = errors
    }

    public fun payment(payment: Payment?): Builder = apply {
      this.payment = payment
    }

    override fun build(): SetEmvDataResponse = SetEmvDataResponse(
      errors = errors,
      payment = payment,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SetEmvDataResponse> = object : ProtoAdapter<SetEmvDataResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      SetEmvDataResponse::class,
      "type.googleapis.com/squareup.connect.v2.SetEmvDataResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: SetEmvDataResponse): Int {
        var size = value.unknownFields.size
        // asRepeated sizes every error as a separate tag-1 record, so two errors add two tags and
        // two length prefixes. An empty list adds 0.
        size += com.squareup.protos.connect.v2.resources.Error.ADAPTER.asRepeated().encodedSizeWithTag(1, value.errors)
        size += Payment.ADAPTER.encodedSizeWithTag(2, value.payment)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SetEmvDataResponse) {
        com.squareup.protos.connect.v2.resources.Error.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.errors)
        Payment.ADAPTER.encodeWithTag(writer, 2, value.payment)
        writer.writeBytes(value.unknownFields)
      }

      // Each tag-1 record appends one error, so errors keep their wire order. A second tag 2
      // replaces the earlier payment.
      override fun decode(reader: ProtoReader): SetEmvDataResponse {
        val errors = mutableListOf<com.squareup.protos.connect.v2.resources.Error>()
        var payment: Payment? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> errors.add(com.squareup.protos.connect.v2.resources.Error.ADAPTER.decode(reader))
            2 -> payment = Payment.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SetEmvDataResponse(
          errors = errors,
          payment = payment,
          unknownFields = unknownFields
        )
      }

      // redactElements applies Error.ADAPTER.redact to every element. The payment is redacted only
      // when present, and unknownFields is emptied.
      override fun redact(`value`: SetEmvDataResponse): SetEmvDataResponse = value.copy(
        errors = value.errors.redactElements(com.squareup.protos.connect.v2.resources.Error.ADAPTER),
        payment = value.payment?.let(Payment.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<SetEmvDataResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

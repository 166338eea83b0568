/*
 * Carries the outcome of creating a payment: a list of errors, an optional Payment and an optional
 * encrypted_emv_data string, as an immutable Wire proto2 message usable as an Android Parcelable.
 * The constructor, copy and Builder.build all pass through the primary constructor, which stores
 * an immutable copy of the errors list. The companion ADAPTER encodes and decodes the three tags,
 * delegating to the Error and Payment adapters, and keeps unrecognised tags as unknownFields.
 * encrypted_emv_data is marked redacted: toString masks it and redact clears it.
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

public class CreatePaymentResponse(
  errors: List<Error> = emptyList(),
  payment: Payment? = null,
  encrypted_emv_data: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<CreatePaymentResponse, CreatePaymentResponse.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.connect.v2.Payment#ADAPTER",
  )
  @JvmField
  public val payment: Payment? = payment

  /**
   * Marked redacted, so toString never prints this value and ADAPTER.redact sets it to null.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true,
  )
  @JvmField
  public val encrypted_emv_data: String? = encrypted_emv_data

  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.connect.v2.resources.Error#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  /**
   * immutableCopyOf snapshots the incoming list, so later changes to the caller's list, such as
   * one held by a Builder, do not reach this message.
   */
  @JvmField
  public val errors: List<Error> = immutableCopyOf("errors", errors)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.errors = errors
    builder.payment = payment
    builder.encrypted_emv_data = encrypted_emv_data
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes count toward equality, and errors are compared element by element in order.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreatePaymentResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (errors != other.errors) return false
    if (payment != other.payment) return false
    if (encrypted_emv_data != other.encrypted_emv_data) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + errors.hashCode()
      result = result * 37 + (payment?.hashCode() ?: 0)
      result = result * 37 + (encrypted_emv_data?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty errors list is omitted just like a null field, and encrypted_emv_data appears only
    // as a fixed mask, never its contents.
    if (errors.isNotEmpty()) result += """errors=$errors"""
    if (payment != null) result += """payment=$payment"""
    if (encrypted_emv_data != null) result += """encrypted_emv_data=██"""
    return result.joinToString(prefix = "CreatePaymentResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    errors: List<Error> = this.errors,
    payment: Payment? = this.payment,
    encrypted_emv_data: String? = this.encrypted_emv_data,
    unknownFields: ByteString = this.unknownFields,
  ): CreatePaymentResponse = CreatePaymentResponse(errors, payment, encrypted_emv_data,
      unknownFields)

  public class Builder : Message.Builder<CreatePaymentResponse, Builder>() {
    @JvmField
    public var errors: List<Error> = emptyList()

    @JvmField
    public var payment: Payment? = null

    @JvmField
    public var encrypted_emv_data: String? = null

    // checkElementsNotNull rejects a list that contains null before storing it; assigning the
    // errors field directly bypasses that check.
    public fun errors(errors: List<Error>): Builder = apply {
      checkElementsNotNull(errors)
      this.errors = errors
    }

    public fun payment(payment: Payment?): Builder = apply {
      this.payment = payment
    }

    public fun encrypted_emv_data(encrypted_emv_data: String?): Builder = apply {
      this.encrypted_emv_data = encrypted_emv_data
    }

    public override fun build(): CreatePaymentResponse = CreatePaymentResponse(
      errors = errors,
      payment = payment,
      encrypted_emv_data = encrypted_emv_data,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreatePaymentResponse> = object : ProtoAdapter<CreatePaymentResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreatePaymentResponse::class, 
      "type.googleapis.com/squareup.connect.v2.CreatePaymentResponse", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: CreatePaymentResponse): Int {
        var size = value.unknownFields.size
        // asRepeated sizes each Error as its own tag-1 record, so two errors add two
        // tag-and-length headers, and an empty list adds 0.
        size += Error.ADAPTER.asRepeated().encodedSizeWithTag(1, value.errors)
        size += Payment.ADAPTER.encodedSizeWithTag(2, value.payment)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.encrypted_emv_data)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CreatePaymentResponse) {
        // Each error is written separately under tag 1 in list order, so decode rebuilds the list
        // in the same order.
        Error.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.errors)
        Payment.ADAPTER.encodeWithTag(writer, 2, value.payment)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.encrypted_emv_data)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): CreatePaymentResponse {
        val errors = mutableListOf<Error>()
        var payment: Payment? = null
        var encrypted_emv_data: String? = null
        // Every tag-1 record appends one Error in stream order, while a repeated tag 2 or 3 keeps
        // only the last value read.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> errors.add(Error.ADAPTER.decode(reader))
            2 -> payment = Payment.ADAPTER.decode(reader)
            3 -> encrypted_emv_data = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreatePaymentResponse(
          errors = errors,
          payment = payment,
          encrypted_emv_data = encrypted_emv_data,
          unknownFields = unknownFields
        )
      }

      // Redacts each Error and the Payment through their own adapters, nulls encrypted_emv_data
      // and drops the unknown bytes, so the copy keeps only non-sensitive content.
      public override fun redact(`value`: CreatePaymentResponse): CreatePaymentResponse =
          value.copy(errors = value.errors.redactElements(Error.ADAPTER),
        payment = value.payment?.let(Payment.ADAPTER::redact), encrypted_emv_data = null,
        unknownFields = ByteString.EMPTY)
    }
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val CREATOR: Parcelable.Creator<CreatePaymentResponse> = AndroidMessage.newCreator(ADAPTER)
  }
}

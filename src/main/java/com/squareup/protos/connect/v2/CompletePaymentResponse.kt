/*
 * Models a response that carries a list of Error entries and an optional Payment. The companion
 * ADAPTER encodes and decodes it, and CREATOR parcels it. Decoding appends one Error for each
 * tag-1 record, takes the Payment from tag 2 and keeps other tags as unknownFields, which encode
 * writes back after the known fields. newBuilder and build carry every field plus the unknown
 * bytes through a Builder, while copy makes single-field changes. redact hands each nested value
 * to its own type's adapter rather than dropping whole fields.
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

class CompletePaymentResponse(
  errors: List<Error> = emptyList(),
  payment: Payment? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<CompletePaymentResponse, CompletePaymentResponse.Builder>(ADAPTER, unknownFields)
    {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.connect.v2.resources.Error#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  /**
   * errors is never null: it defaults to an empty list and holds every tag-1 record decoded.
   */
  val errors: List<Error> = immutableCopyOf("errors", errors)

  /**
   * The payment returned with the response, if any.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.connect.v2.Payment#ADAPTER",
  )
  val payment: Payment? = payment

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.errors = errors
    builder.payment = payment
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Checks the unknown bytes first, then compares the error lists element by element through List
   * equality, then the payments.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CompletePaymentResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (errors != other.errors) return false
    if (payment != other.payment) return false
    return true
  }

  /**
   * Uses the same cache-in-hashCode scheme as other messages. An empty errors list still adds its
   * list hash, while a null payment adds 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + errors.hashCode()
      result = result * 37 + (payment?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * An empty errors list and a null payment are both omitted, so a bare response prints
   * CompletePaymentResponse{}; nested values print through their own toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (errors.isNotEmpty()) result += """errors=$errors"""
    if (payment != null) result += """payment=$payment"""
    return result.joinToString(prefix = "CompletePaymentResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    errors: List<Error> = this.errors,
    payment: Payment? = this.payment,
    unknownFields: ByteString = this.unknownFields,
  ): CompletePaymentResponse = CompletePaymentResponse(errors, payment, unknownFields)

  class Builder : Message.Builder<CompletePaymentResponse, Builder>() {
    @JvmField
    var errors: List<Error> = emptyList()

    @JvmField
    var payment: Payment? = null

    // checkElementsNotNull rejects a list containing null before it is stored; assigning the
    // public errors field directly skips this check.
    fun errors(errors: List<Error>): Builder {
      checkElementsNotNull(errors)
      this.errors = errors
      return this
    }

    /**
     * The payment returned with the response, if any.
     */
    fun payment(payment: Payment?): Builder {
      this.payment = payment
      return this
    }

    override fun build(): CompletePaymentResponse = CompletePaymentResponse(
      errors = errors,
      payment = payment,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CompletePaymentResponse> = object :
        ProtoAdapter<CompletePaymentResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      CompletePaymentResponse::class,
      "type.googleapis.com/squareup.connect.v2.CompletePaymentResponse",
      Syntax.PROTO_2,
      null
    ) {
      // asRepeated sizes each Error as its own tag-1 record, so an empty list adds no bytes.
      override fun encodedSize(`value`: CompletePaymentResponse): Int {
        var size = value.unknownFields.size
        size += Error.ADAPTER.asRepeated().encodedSizeWithTag(1, value.errors)
        size += Payment.ADAPTER.encodedSizeWithTag(2, value.payment)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CompletePaymentResponse) {
        Error.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.errors)
        Payment.ADAPTER.encodeWithTag(writer, 2, value.payment)
        writer.writeBytes(value.unknownFields)
      }

      // Errors accumulate in read order, so three tag-1 records give a three-element list; a
      // repeated tag 2 keeps the last Payment read.
      override fun decode(reader: ProtoReader): CompletePaymentResponse {
        val errors = mutableListOf<Error>()
        var payment: Payment? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> errors.add(Error.ADAPTER.decode(reader))
            2 -> payment = Payment.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CompletePaymentResponse(
          errors = errors,
          payment = payment,
          unknownFields = unknownFields
        )
      }

      // Each Error, and the Payment when present, goes through its own adapter's redact, so what
      // is removed depends on those types; the unknown bytes are always dropped.
      override fun redact(`value`: CompletePaymentResponse): CompletePaymentResponse = value.copy(
        errors = value.errors.redactElements(Error.ADAPTER),
        payment = value.payment?.let(Payment.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<CompletePaymentResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

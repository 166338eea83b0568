/*
 * Pairs a contact token with a payment id as two optional proto2 strings and turns them into and
 * out of protobuf bytes through ADAPTER. Both fields are nullable, so build and the constructor
 * accept either or both missing. Callers make an instance through Builder or copy, and newBuilder
 * carries the current values and unknown fields into a new Builder. Unknown tags are kept as raw
 * bytes, compared in equals, folded into the hash and written back after the two known fields.
 */
package com.squareup.protos.client.rolodex

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class SetContactForPaymentRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val contact_token: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val payment_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SetContactForPaymentRequest, SetContactForPaymentRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.contact_token = contact_token
    builder.payment_id = payment_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetContactForPaymentRequest) return false
    // Unknown fields are compared first, then the two ids.
    if (unknownFields != other.unknownFields) return false
    if (contact_token != other.contact_token) return false
    if (payment_id != other.payment_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed.
    if (result != 0) return result
    result = unknownFields.hashCode()
    // Example: with unknown-field hash U, contact_token hash C and payment_id hash P, the result
    // is (U*37 + C)*37 + P, and a null id counts as 0.
    result = result * 37 + (contact_token?.hashCode() ?: 0)
    result = result * 37 + (payment_id?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both ids go through sanitize, and a missing id is left out, so an empty request prints
    // SetContactForPaymentRequest{}.
    if (contact_token != null) result += """contact_token=${sanitize(contact_token)}"""
    if (payment_id != null) result += """payment_id=${sanitize(payment_id)}"""
    return result.joinToString(prefix = "SetContactForPaymentRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(payment_id = id) keeps the contact token
   * and unknown fields.
   */
  fun copy(
    contact_token: String? = this.contact_token,
    payment_id: String? = this.payment_id,
    unknownFields: ByteString = this.unknownFields
  ): SetContactForPaymentRequest = SetContactForPaymentRequest(contact_token, payment_id, unknownFields)

  /**
   * Each field is declared right before its chained setter; every setter stores its argument and
   * returns the same Builder.
   */
  class Builder : Message.Builder<SetContactForPaymentRequest, Builder>() {
    @JvmField
    var contact_token: String? = null

    fun contact_token(contact_token: String?): Builder {
      this.contact_token = contact_token
      return this
    }

    @JvmField
    var payment_id: String? = null

    fun payment_id(payment_id: String?): Builder {
      this.payment_id = payment_id
      return this
    }

    // Unset ids stay null, and buildUnknownFields supplies any unknown fields added to the
    // builder.
    override fun build(): SetContactForPaymentRequest = SetContactForPaymentRequest(
      contact_token = contact_token,
      payment_id = payment_id,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SetContactForPaymentRequest> = object : ProtoAdapter<SetContactForPaymentRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      SetContactForPaymentRequest::class,
      "type.googleapis.com/squareup.client.rolodex.SetContactForPaymentRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: SetContactForPaymentRequest): Int {
        var size = value.unknownFields.size
        // A string costs a key byte, a varint length and its UTF-8 bytes: a 10-character ASCII
        // payment_id adds 1 + 1 + 10 = 12 bytes, and strings up to 127 bytes need only a one-byte
        // length.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.contact_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.payment_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SetContactForPaymentRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.contact_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.payment_id)
        // Unknown fields are written last, after tags 1 and 2, matching the sum in encodedSize.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SetContactForPaymentRequest {
        var contact_token: String? = null
        var payment_id: String? = null
        // forEachTag reads to the end of the message, and a repeated tag keeps its later value;
        // other tags are collected into the returned unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> contact_token = ProtoAdapter.STRING.decode(reader)
            2 -> payment_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SetContactForPaymentRequest(
          contact_token = contact_token,
          payment_id = payment_id,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps both ids as they are and only clears the unknown fields.
      override fun redact(value: SetContactForPaymentRequest): SetContactForPaymentRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelling reuses ADAPTER's protobuf encoding.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<SetContactForPaymentRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

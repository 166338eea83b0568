/*
 * Models a request message with three optional string fields. The companion ADAPTER converts it to
 * and from protobuf bytes, and CREATOR passes it between Android components. Decoding reads tags 1
 * to 3 into the fields and keeps every other tag's bytes as unknownFields, which encode writes
 * back after the known fields so unrecognized data survives a round trip. newBuilder seeds a
 * Builder with all fields and the unknown bytes, build turns them back into an immutable instance,
 * and copy changes single fields directly.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A request to complete a payment.
 */
class CompletePaymentRequest(
  payment_id: String? = null,
  encrypted_emv_data: String? = null,
  /**
   * A version token sent along with the request.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  val version_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<CompletePaymentRequest, CompletePaymentRequest.Builder>(ADAPTER, unknownFields)
    {
  /**
   * The ID of the payment to complete.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  val payment_id: String? = payment_id

  /**
   * Encrypted EMV data. Masked in toString and cleared by redact.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true,
  )
  val encrypted_emv_data: String? = encrypted_emv_data

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.payment_id = payment_id
    builder.encrypted_emv_data = encrypted_emv_data
    builder.version_token = version_token
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown field bytes count toward equality, so two requests with the same three strings but
   * different unrecognized tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CompletePaymentRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (payment_id != other.payment_id) return false
    if (encrypted_emv_data != other.encrypted_emv_data) return false
    if (version_token != other.version_token) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
   * hash that truly works out to 0 is recomputed on every call. A null field adds 0: with only
   * payment_id set to p, the result is ((u * 37 + p.hashCode()) * 37 + 0) * 37 + 0, where u is the
   * unknown bytes' hash.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (payment_id?.hashCode() ?: 0)
      result = result * 37 + (encrypted_emv_data?.hashCode() ?: 0)
      result = result * 37 + (version_token?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so an empty request prints CompletePaymentRequest{};
   * encrypted_emv_data appears as a fixed mask, never its value.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (payment_id != null) result += """payment_id=${sanitize(payment_id)}"""
    if (encrypted_emv_data != null) result += """encrypted_emv_data=██"""
    if (version_token != null) result += """version_token=${sanitize(version_token)}"""
    return result.joinToString(prefix = "CompletePaymentRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(version_token = null) changes only that
   * field; redact relies on this.
   */
  fun copy(
    payment_id: String? = this.payment_id,
    encrypted_emv_data: String? = this.encrypted_emv_data,
    version_token: String? = this.version_token,
    unknownFields: ByteString = this.unknownFields,
  ): CompletePaymentRequest = CompletePaymentRequest(payment_id, encrypted_emv_data, version_token,
      unknownFields)

  /**
   * build reads the fields only when called, so later setter calls on the same Builder leave
   * already built instances unchanged.
   */
  class Builder : Message.Builder<CompletePaymentRequest, Builder>() {
    @JvmField
    var payment_id: String? = null

    @JvmField
    var encrypted_emv_data: String? = null

    @JvmField
    var version_token: String? = null

    /**
     * The ID of the payment to complete.
     */
    fun payment_id(payment_id: String?): Builder {
      this.payment_id = payment_id
      return this
    }

    /**
     * Encrypted EMV data. Masked in toString and cleared by redact.
     */
    fun encrypted_emv_data(encrypted_emv_data: String?): Builder {
      this.encrypted_emv_data = encrypted_emv_data
      return this
    }

    /**
     * A version token sent along with the request.
     */
    fun version_token(version_token: String?): Builder {
      this.version_token = version_token
      return this
    }

    // buildUnknownFields returns the bytes collected through addUnknownFields, such as those
    // newBuilder copies in.
    override fun build(): CompletePaymentRequest = CompletePaymentRequest(
      payment_id = payment_id,
      encrypted_emv_data = encrypted_emv_data,
      version_token = version_token,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CompletePaymentRequest> = object :
        ProtoAdapter<CompletePaymentRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      CompletePaymentRequest::class,
      "type.googleapis.com/squareup.connect.v2.CompletePaymentRequest",
      Syntax.PROTO_2,
      null
    ) {
      // Must count exactly what encode writes; a null field adds no bytes, so an all-null
      // request's size equals its unknown bytes' length.
      override fun encodedSize(`value`: CompletePaymentRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.payment_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.encrypted_emv_data)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.version_token)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CompletePaymentRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.payment_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.encrypted_emv_data)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.version_token)
        writer.writeBytes(value.unknownFields)
      }

      // When a tag repeats in the input, the last value read wins; tags other than 1 to 3 are kept
      // by readUnknownField and returned by forEachTag.
      override fun decode(reader: ProtoReader): CompletePaymentRequest {
        var payment_id: String? = null
        var encrypted_emv_data: String? = null
        var version_token: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> payment_id = ProtoAdapter.STRING.decode(reader)
            2 -> encrypted_emv_data = ProtoAdapter.STRING.decode(reader)
            3 -> version_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CompletePaymentRequest(
          payment_id = payment_id,
          encrypted_emv_data = encrypted_emv_data,
          version_token = version_token,
          unknownFields = unknownFields
        )
      }

      // payment_id and version_token are kept unchanged.
      override fun redact(`value`: CompletePaymentRequest): CompletePaymentRequest = value.copy(
        encrypted_emv_data = null,
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<CompletePaymentRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

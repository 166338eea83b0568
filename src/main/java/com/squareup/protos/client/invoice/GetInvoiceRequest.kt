/*
 * Carries one optional invoice_token string under tag 1 as a proto2 Android message. The companion
 * ADAPTER encodes and decodes it, and it also backs CREATOR, so parcelling uses the same protobuf
 * bytes. copy() is how redact builds its result. Unknown tags met while decoding are kept and
 * written back after the token.
 */
package com.squareup.protos.client.invoice

import android.os.Parcelable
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
 * Asks for one invoice by its server id.
 */
class GetInvoiceRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val invoice_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GetInvoiceRequest, GetInvoiceRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.invoice_token = invoice_token
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetInvoiceRequest) return false
    // Unknown-field bytes take part in equality, so two requests with the same token but different
    // extra fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (invoice_token != other.invoice_token) return false
    return true
  }

  override fun hashCode(): Int {
    // The cache field from Message uses 0 for not yet computed, so a result that works out to 0 is
    // recomputed on every call.
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (invoice_token?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The token is printed as it is, with no escaping, and a null token leaves
    // "GetInvoiceRequest{}".
    if (invoice_token != null) result += """invoice_token=$invoice_token"""
    return result.joinToString(prefix = "GetInvoiceRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    invoice_token: String? = this.invoice_token,
    unknownFields: ByteString = this.unknownFields
  ): GetInvoiceRequest = GetInvoiceRequest(invoice_token, unknownFields)

  class Builder : Message.Builder<GetInvoiceRequest, Builder>() {
    @JvmField
    var invoice_token: String? = null

    fun invoice_token(invoice_token: String?): Builder {
      this.invoice_token = invoice_token
      return this
    }

    override fun build(): GetInvoiceRequest = GetInvoiceRequest(
      invoice_token = invoice_token,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetInvoiceRequest> = object : ProtoAdapter<GetInvoiceRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetInvoiceRequest::class,
      "type.googleapis.com/squareup.client.invoice.GetInvoiceRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: GetInvoiceRequest): Int {
        var size = value.unknownFields.size
        // A null token adds 0. A 10-character ASCII token adds 1 tag byte + 1 length byte + 10 =
        // 12.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.invoice_token)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetInvoiceRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.invoice_token)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetInvoiceRequest {
        var invoice_token: String? = null
        // forEachTag runs the block once per field and returns the bytes of every tag that went
        // through readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 occurs more than once, the last value read is kept.
            1 -> invoice_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetInvoiceRequest(
          invoice_token = invoice_token,
          unknownFields = unknownFields
        )
      }

      // invoice_token is not marked redacted, so it survives; only unknown fields are dropped.
      override fun redact(value: GetInvoiceRequest): GetInvoiceRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels are written and read through ADAPTER, so a parcelled request holds its encoded
     * protobuf form.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<GetInvoiceRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Holds one optional InvoiceDisplayDetails message under tag 1 as a proto2 Android message. The
 * companion ADAPTER hands sizing, encoding, decoding and redaction of that nested field to
 * InvoiceDisplayDetails.ADAPTER. It keeps unread tags as unknown-field bytes and also serves as
 * the parcel format through CREATOR.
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
 * One invoice, with what the invoice screens show of it.
 */
class GetInvoiceResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.invoice.InvoiceDisplayDetails#ADAPTER"
  )
  @JvmField
  val invoice: InvoiceDisplayDetails? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GetInvoiceResponse, GetInvoiceResponse.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.invoice = invoice
    // The builder starts with the same invoice reference and unknown bytes, so calling build()
    // with no changes gives an equal response.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetInvoiceResponse) return false
    // Unknown bytes are checked first, then the nested invoice through its own equals.
    if (unknownFields != other.unknownFields) return false
    if (invoice != other.invoice) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    // The nested message's hash folds in as one term, and a null invoice adds 0 after the multiply
    // by 37.
    result = result * 37 + (invoice?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The nested invoice is printed with its own toString, unescaped.
    if (invoice != null) result += """invoice=$invoice"""
    return result.joinToString(prefix = "GetInvoiceResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    invoice: InvoiceDisplayDetails? = this.invoice,
    unknownFields: ByteString = this.unknownFields
  ): GetInvoiceResponse = GetInvoiceResponse(invoice, unknownFields)

  class Builder : Message.Builder<GetInvoiceResponse, Builder>() {
    @JvmField
    var invoice: InvoiceDisplayDetails? = null

    fun invoice(invoice: InvoiceDisplayDetails?): Builder {
      this.invoice = invoice
      return this
    }

    override fun build(): GetInvoiceResponse = GetInvoiceResponse(
      invoice = invoice,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetInvoiceResponse> = object : ProtoAdapter<GetInvoiceResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetInvoiceResponse::class,
      "type.googleapis.com/squareup.client.invoice.GetInvoiceResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: GetInvoiceResponse): Int {
        var size = value.unknownFields.size
        // A null invoice adds 0 bytes. Otherwise the size covers the tag, a length prefix and the
        // nested message's encoded body.
        size += InvoiceDisplayDetails.ADAPTER.encodedSizeWithTag(1, value.invoice)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetInvoiceResponse) {
        InvoiceDisplayDetails.ADAPTER.encodeWithTag(writer, 1, value.invoice)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetInvoiceResponse {
        var invoice: InvoiceDisplayDetails? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A second tag-1 entry replaces the first rather than merging with it.
            1 -> invoice = InvoiceDisplayDetails.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetInvoiceResponse(
          invoice = invoice,
          unknownFields = unknownFields
        )
      }

      // Redaction reaches into the nested invoice through its own adapter, a null invoice stays
      // null, and unknown fields at this level are dropped.
      override fun redact(value: GetInvoiceResponse): GetInvoiceResponse = value.copy(
        invoice = value.invoice?.let(InvoiceDisplayDetails.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelling goes through ADAPTER, so the parcel holds the encoded protobuf bytes.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<GetInvoiceResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

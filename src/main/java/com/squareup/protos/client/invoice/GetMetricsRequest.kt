/*
 * Carries one optional contact_token string under tag 1 as a proto2 Android message. The companion
 * ADAPTER reads and writes it, keeps unread tags as unknown bytes written after the token, and
 * also backs CREATOR for parcelling. redact is built on copy(), which swaps chosen fields and
 * keeps the rest.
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
 * Asks for a customer's invoice totals: paid, outstanding and drafts.
 */
class GetMetricsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val contact_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GetMetricsRequest, GetMetricsRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    // The builder starts from this message's token and unknown bytes, so calling build() with no
    // changes gives an equal request.
    builder.contact_token = contact_token
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetMetricsRequest) return false
    // Unknown bytes count toward equality, so matching tokens alone are not enough.
    if (unknownFields != other.unknownFields) return false
    if (contact_token != other.contact_token) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // 0 in the inherited cache means not yet computed, so a true hash of 0 is worked out again on
    // each call.
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (contact_token?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // With a null token the list stays empty and joinToString gives "GetMetricsRequest{}".
    // Otherwise the token is shown without escaping.
    if (contact_token != null) result += """contact_token=$contact_token"""
    return result.joinToString(prefix = "GetMetricsRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    contact_token: String? = this.contact_token,
    unknownFields: ByteString = this.unknownFields
  ): GetMetricsRequest = GetMetricsRequest(contact_token, unknownFields)

  class Builder : Message.Builder<GetMetricsRequest, Builder>() {
    @JvmField
    var contact_token: String? = null

    fun contact_token(contact_token: String?): Builder {
      this.contact_token = contact_token
      return this
    }

    override fun build(): GetMetricsRequest = GetMetricsRequest(
      contact_token = contact_token,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetMetricsRequest> = object : ProtoAdapter<GetMetricsRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetMetricsRequest::class,
      "type.googleapis.com/squareup.client.invoice.GetMetricsRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: GetMetricsRequest): Int {
        var size = value.unknownFields.size
        // A null token adds nothing. A 5-character ASCII token adds 1 tag byte + 1 length byte + 5
        // = 7.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.contact_token)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetMetricsRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.contact_token)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetMetricsRequest {
        var contact_token: String? = null
        // forEachTag calls the block for each field and returns the bytes of the tags passed to
        // readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier token, so the last one read wins.
            1 -> contact_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetMetricsRequest(
          contact_token = contact_token,
          unknownFields = unknownFields
        )
      }

      // contact_token carries no redacted mark, so only the unknown bytes are cleared.
      override fun redact(value: GetMetricsRequest): GetMetricsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * The Parcelable form is the ADAPTER encoding, so parcel and wire bytes agree.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<GetMetricsRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

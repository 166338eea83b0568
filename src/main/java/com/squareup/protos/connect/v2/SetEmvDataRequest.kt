/*
 * Carries a payment id and an encrypted EMV data string as an immutable protocol-buffer message,
 * under tags 1 and 2. The data field is marked redacted: toString masks it and ADAPTER.redact
 * removes it, while encode, equals and hashCode still use its real value. Builder, newBuilder and
 * copy move both strings and unknownFields between instances. decode rebuilds them from tags read
 * in any order.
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

public class SetEmvDataRequest(
  payment_id: String? = null,
  encrypted_emv_data: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SetEmvDataRequest, SetEmvDataRequest.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val payment_id: String? = payment_id

  /**
   * redacted = true marks this field for removal by redact and for masking in toString. It does
   * not change how the field is encoded.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true,
  )
  @JvmField
  public val encrypted_emv_data: String? = encrypted_emv_data

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.payment_id = payment_id
    builder.encrypted_emv_data = encrypted_emv_data
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Compares the encrypted string itself, so two requests with the same payment_id but different
   * data are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetEmvDataRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (payment_id != other.payment_id) return false
    if (encrypted_emv_data != other.encrypted_emv_data) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (payment_id?.hashCode() ?: 0)
      result = result * 37 + (encrypted_emv_data?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (payment_id != null) result += """payment_id=${sanitize(payment_id)}"""
    // Only presence is shown, because the value is replaced by a fixed mask. A request with both
    // fields set prints payment_id with its value, then encrypted_emv_data followed by the mask.
    if (encrypted_emv_data != null) result += """encrypted_emv_data=██"""
    return result.joinToString(prefix = "SetEmvDataRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    payment_id: String? = this.payment_id,
    encrypted_emv_data: String? = this.encrypted_emv_data,
    unknownFields: ByteString = this.unknownFields,
  ): SetEmvDataRequest = SetEmvDataRequest(payment_id, encrypted_emv_data, unknownFields)

  public class Builder : Message.Builder<SetEmvDataRequest, Builder>() {
    @JvmField
    public var payment_id: String? = null

    @JvmField
    public var encrypted_emv_data: String? = null

    public fun payment_id(payment_id: String?): Builder = apply {
      this.payment_id = payment_id
    }

    // Setting null here leaves the field out of the encoded message, since null values write
    // nothing.
    public fun encrypted_emv_data(encrypted_emv_data: String?): Builder = apply {
      this.encrypted_emv_data = encrypted_emv_data
    }

    override fun build(): SetEmvDataRequest = SetEmvDataRequest(
      payment_id = payment_id,
      encrypted_emv_data = encrypted_emv_data,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SetEmvDataRequest> = object : ProtoAdapter<SetEmvDataRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      SetEmvDataRequest::class,
      "type.googleapis.com/squareup.connect.v2.SetEmvDataRequest",
      Syntax.PROTO_2,
      null
    ) {
      // Both strings are counted with their real lengths; redaction plays no part in the encoded
      // size.
      override fun encodedSize(`value`: SetEmvDataRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.payment_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.encrypted_emv_data)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SetEmvDataRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.payment_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.encrypted_emv_data)
        writer.writeBytes(value.unknownFields)
      }

      // Fields may arrive in any order. Any tag other than 1 or 2 is kept in unknownFields, and
      // encode writes it back after the known fields.
      override fun decode(reader: ProtoReader): SetEmvDataRequest {
        var payment_id: String? = null
        var encrypted_emv_data: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> payment_id = ProtoAdapter.STRING.decode(reader)
            2 -> encrypted_emv_data = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SetEmvDataRequest(
          payment_id = payment_id,
          encrypted_emv_data = encrypted_emv_data,
          unknownFields = unknownFields
        )
      }

      // Sets encrypted_emv_data to null and drops unknownFields while keeping payment_id. Encoding
      // the result therefore writes at most tag 1.
      override fun redact(`value`: SetEmvDataRequest): SetEmvDataRequest = value.copy(
        encrypted_emv_data = null,
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<SetEmvDataRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

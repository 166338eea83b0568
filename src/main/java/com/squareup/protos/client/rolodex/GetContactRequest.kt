/*
 * Carries a lookup request as a proto2 message with two optional strings and an optional nested
 * ContactOptions message, under tags 1 to 3. ADAPTER reads each tag into a local and passes the
 * locals to the constructor. It writes them back in tag order with the unknown bytes appended
 * last. Builder and newBuilder give a mutable path for changing fields while keeping those bytes.
 * toString routes the two strings through sanitize, and redact hands the nested options to
 * ContactOptions.ADAPTER while keeping both strings.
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

class GetContactRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val merchant_token: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val contact_token: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.client.rolodex.ContactOptions#ADAPTER"
  )
  @JvmField
  val contact_options: ContactOptions? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GetContactRequest, GetContactRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.merchant_token = merchant_token
    builder.contact_token = contact_token
    builder.contact_options = contact_options
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * The nested contact_options is compared with its own equals, and differing unknown bytes alone
   * make two requests unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetContactRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (merchant_token != other.merchant_token) return false
    if (contact_token != other.contact_token) return false
    if (contact_options != other.contact_options) return false
    return true
  }

  /**
   * Folds the fields in tag order with a multiplier of 37 and 0 for any null field, and stores the
   * result in the inherited cache only when it is non-zero. With unknown hash u and only
   * contact_token c set, the result is (u * 37 * 37 + hash(c)) * 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (merchant_token?.hashCode() ?: 0)
    result = result * 37 + (contact_token?.hashCode() ?: 0)
    result = result * 37 + (contact_options?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  /**
   * Both tokens pass through sanitize before printing, while contact_options prints through its
   * own toString; null fields are left out.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (merchant_token != null) result += """merchant_token=${sanitize(merchant_token)}"""
    if (contact_token != null) result += """contact_token=${sanitize(contact_token)}"""
    if (contact_options != null) result += """contact_options=$contact_options"""
    return result.joinToString(prefix = "GetContactRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    merchant_token: String? = this.merchant_token,
    contact_token: String? = this.contact_token,
    contact_options: ContactOptions? = this.contact_options,
    unknownFields: ByteString = this.unknownFields
  ): GetContactRequest = GetContactRequest(merchant_token, contact_token, contact_options,
      unknownFields)

  class Builder : Message.Builder<GetContactRequest, Builder>() {
    @JvmField
    var merchant_token: String? = null

    @JvmField
    var contact_token: String? = null

    @JvmField
    var contact_options: ContactOptions? = null

    fun merchant_token(merchant_token: String?): Builder {
      this.merchant_token = merchant_token
      return this
    }

    fun contact_token(contact_token: String?): Builder {
      this.contact_token = contact_token
      return this
    }

    fun contact_options(contact_options: ContactOptions?): Builder {
      this.contact_options = contact_options
      return this
    }

    override fun build(): GetContactRequest = GetContactRequest(
      merchant_token = merchant_token,
      contact_token = contact_token,
      contact_options = contact_options,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetContactRequest> = object : ProtoAdapter<GetContactRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetContactRequest::class,
      "type.googleapis.com/squareup.client.rolodex.GetContactRequest",
      Syntax.PROTO_2,
      null
    ) {
      // Sums each present field's tagged size. For tag 3 the nested message's size comes from
      // ContactOptions.ADAPTER, and the total must agree byte for byte with encode.
      override fun encodedSize(value: GetContactRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.merchant_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.contact_token)
        size += ContactOptions.ADAPTER.encodedSizeWithTag(3, value.contact_options)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetContactRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.merchant_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.contact_token)
        ContactOptions.ADAPTER.encodeWithTag(writer, 3, value.contact_options)
        writer.writeBytes(value.unknownFields)
      }

      // A repeated tag 3 replaces the earlier ContactOptions instead of merging with it, since
      // each occurrence is decoded on its own and assigned.
      override fun decode(reader: ProtoReader): GetContactRequest {
        var merchant_token: String? = null
        var contact_token: String? = null
        var contact_options: ContactOptions? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> merchant_token = ProtoAdapter.STRING.decode(reader)
            2 -> contact_token = ProtoAdapter.STRING.decode(reader)
            3 -> contact_options = ContactOptions.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetContactRequest(
          merchant_token = merchant_token,
          contact_token = contact_token,
          contact_options = contact_options,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested options through their adapter and clears the unknown bytes;
      // merchant_token and contact_token are returned unchanged.
      override fun redact(value: GetContactRequest): GetContactRequest = value.copy(
        contact_options = value.contact_options?.let(ContactOptions.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<GetContactRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

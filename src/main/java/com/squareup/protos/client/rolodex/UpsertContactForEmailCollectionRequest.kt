/*
 * Models a message with a Contact and two optional string tokens on tags 1 and 3, and converts it
 * to and from protobuf bytes. The three fields are nullable and independent: encode and
 * encodedSize skip any null field, and decode leaves unseen fields null. Unknown tags are kept in
 * unknownFields and written last. Builder, copy and newBuilder all meet at the primary
 * constructor, and redact touches only the contact.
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

class UpsertContactForEmailCollectionRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val request_token: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.rolodex.Contact#ADAPTER"
  )
  @JvmField
  val contact: Contact? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val transaction_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<UpsertContactForEmailCollectionRequest, UpsertContactForEmailCollectionRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Transfers all three fields and the unknown bytes, so editing one field through the builder
   * leaves the rest intact.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.request_token = request_token
    builder.contact = contact
    builder.transaction_token = transaction_token
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpsertContactForEmailCollectionRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (request_token != other.request_token) return false
    if (contact != other.contact) return false
    if (transaction_token != other.transaction_token) return false
    return true
  }

  /**
   * Fields are folded in a fixed order: unknown bytes, request_token, contact, then
   * transaction_token. Each step is result * 37 plus the field's hash, or 0 when null, and the
   * total is cached in the inherited field unless it comes out 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (request_token?.hashCode() ?: 0)
    result = result * 37 + (contact?.hashCode() ?: 0)
    result = result * 37 + (transaction_token?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  /**
   * Both tokens pass through sanitize before printing, while the contact prints through its own
   * toString. Example: with only a request token set, the output is
   * UpsertContactForEmailCollectionRequest{request_token=...}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (request_token != null) result += """request_token=${sanitize(request_token)}"""
    if (contact != null) result += """contact=$contact"""
    if (transaction_token != null) result += """transaction_token=${sanitize(transaction_token)}"""
    return result.joinToString(prefix = "UpsertContactForEmailCollectionRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Named arguments let one field change: copy(transaction_token = null) clears that token and
   * keeps contact, request_token and the unknown bytes.
   */
  fun copy(
    request_token: String? = this.request_token,
    contact: Contact? = this.contact,
    transaction_token: String? = this.transaction_token,
    unknownFields: ByteString = this.unknownFields
  ): UpsertContactForEmailCollectionRequest = UpsertContactForEmailCollectionRequest(request_token,
      contact, transaction_token, unknownFields)

  class Builder : Message.Builder<UpsertContactForEmailCollectionRequest, Builder>() {
    @JvmField
    var request_token: String? = null

    @JvmField
    var contact: Contact? = null

    @JvmField
    var transaction_token: String? = null

    fun request_token(request_token: String?): Builder {
      this.request_token = request_token
      return this
    }

    fun contact(contact: Contact?): Builder {
      this.contact = contact
      return this
    }

    fun transaction_token(transaction_token: String?): Builder {
      this.transaction_token = transaction_token
      return this
    }

    // Unset builder fields stay null in the built message, and nothing here requires any field to
    // be present.
    override fun build(): UpsertContactForEmailCollectionRequest = UpsertContactForEmailCollectionRequest(
      request_token = request_token,
      contact = contact,
      transaction_token = transaction_token,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpsertContactForEmailCollectionRequest> = object : ProtoAdapter<UpsertContactForEmailCollectionRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      UpsertContactForEmailCollectionRequest::class,
      "type.googleapis.com/squareup.client.rolodex.UpsertContactForEmailCollectionRequest",
      Syntax.PROTO_2,
      null
    ) {
      // Example: request_token "rt", no contact and transaction_token "tx" give 4 bytes per token
      // (key, length, 2 chars), so 8 bytes plus the unknown bytes.
      override fun encodedSize(value: UpsertContactForEmailCollectionRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.request_token)
        size += Contact.ADAPTER.encodedSizeWithTag(2, value.contact)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.transaction_token)
        return size
      }

      // Tags 1, 2 and 3 are written in order, and encodeWithTag skips a null value rather than
      // writing it as empty.
      override fun encode(writer: ProtoWriter, value: UpsertContactForEmailCollectionRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.request_token)
        Contact.ADAPTER.encodeWithTag(writer, 2, value.contact)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.transaction_token)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UpsertContactForEmailCollectionRequest {
        var request_token: String? = null
        var contact: Contact? = null
        var transaction_token: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> request_token = ProtoAdapter.STRING.decode(reader)
            // A second tag 2 record replaces the first contact instead of merging fields from
            // both.
            2 -> contact = Contact.ADAPTER.decode(reader)
            3 -> transaction_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpsertContactForEmailCollectionRequest(
          request_token = request_token,
          contact = contact,
          transaction_token = transaction_token,
          unknownFields = unknownFields
        )
      }

      // Only contact is redacted, through Contact.ADAPTER. Both token strings are kept as they
      // are, and the unknown bytes are removed.
      override fun redact(value: UpsertContactForEmailCollectionRequest): UpsertContactForEmailCollectionRequest = value.copy(
        contact = value.contact?.let(Contact.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels are written and read through ADAPTER, so they use this same field layout.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<UpsertContactForEmailCollectionRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

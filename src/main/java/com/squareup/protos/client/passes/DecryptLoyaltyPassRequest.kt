/*
 * Holds a request with three optional fields, payload bytes (tag 1), pass_type_id text (tag 2) and
 * should_include_contact_token (tag 3), and converts it to and from protobuf bytes and Android
 * parcels. Messages are immutable, so newBuilder() or copy() is how a changed one is made. The
 * companion ADAPTER sizes, writes and reads the three tags in the same order and keeps
 * unrecognised tags as unknownFields. CREATOR routes parcelling through ADAPTER.
 */
package com.squareup.protos.client.passes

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
import java.io.IOException

class DecryptLoyaltyPassRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  val payload: ByteString? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val pass_type_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  val should_include_contact_token: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<DecryptLoyaltyPassRequest, DecryptLoyaltyPassRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.payload = payload
    builder.pass_type_id = pass_type_id
    builder.should_include_contact_token = should_include_contact_token
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * payload compares by byte content, and a null payload differs from an empty one; unknownFields
   * also count.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DecryptLoyaltyPassRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (payload != other.payload) return false
    if (pass_type_id != other.pass_type_id) return false
    if (should_include_contact_token != other.should_include_contact_token) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and 0 means unset. With all three fields
    // null, each adds 0, giving u*37*37*37, where u is the hash of unknownFields.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (payload?.hashCode() ?: 0)
      result = result * 37 + (pass_type_id?.hashCode() ?: 0)
      result = result * 37 + (should_include_contact_token?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so an all-null message prints DecryptLoyaltyPassRequest{}.
    if (payload != null) result += """payload=$payload"""
    if (pass_type_id != null) result += """pass_type_id=${sanitize(pass_type_id)}"""
    if (should_include_contact_token != null)
        result += """should_include_contact_token=$should_include_contact_token"""
    return result.joinToString(prefix = "DecryptLoyaltyPassRequest{", separator = ", ", postfix =
        "}")
  }

  fun copy(
    payload: ByteString? = this.payload,
    pass_type_id: String? = this.pass_type_id,
    should_include_contact_token: Boolean? = this.should_include_contact_token,
    unknownFields: ByteString = this.unknownFields
  ): DecryptLoyaltyPassRequest = DecryptLoyaltyPassRequest(payload, pass_type_id,
      should_include_contact_token, unknownFields)

  class Builder : Message.Builder<DecryptLoyaltyPassRequest, Builder>() {
    @JvmField
    var payload: ByteString? = null

    @JvmField
    var pass_type_id: String? = null

    @JvmField
    var should_include_contact_token: Boolean? = null

    fun payload(payload: ByteString?): Builder {
      this.payload = payload
      return this
    }

    fun pass_type_id(pass_type_id: String?): Builder {
      this.pass_type_id = pass_type_id
      return this
    }

    fun should_include_contact_token(should_include_contact_token: Boolean?): Builder {
      this.should_include_contact_token = should_include_contact_token
      return this
    }

    // Unknown fields added through addUnknownFields, such as those newBuilder copies, are carried
    // into the new message.
    override fun build(): DecryptLoyaltyPassRequest =
        DecryptLoyaltyPassRequest(payload, pass_type_id, should_include_contact_token,
        buildUnknownFields())
  }

  companion object {
    /**
     * PROTO_2 keeps field presence, so a null field is omitted, while false or an empty string is
     * still written.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<DecryptLoyaltyPassRequest> =
        object : ProtoAdapter<DecryptLoyaltyPassRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      DecryptLoyaltyPassRequest::class, 
      "type.googleapis.com/squareup.client.passes.DecryptLoyaltyPassRequest", 
      Syntax.PROTO_2, 
      null
    ) {
      // Each term is 0 for a null field. Example: a 10-byte payload costs 1 key byte + 1 length
      // byte + 10 = 12, pass_type_id "abc" costs 1 + 1 + 3 = 5, and a false flag costs 2, giving
      // 19 plus the unknown bytes.
      override fun encodedSize(value: DecryptLoyaltyPassRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.payload)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.pass_type_id)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.should_include_contact_token)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: DecryptLoyaltyPassRequest) {
        // This writes the same fields encodedSize counted, in tag order, with unknownFields
        // appended last.
        ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.payload)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.pass_type_id)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.should_include_contact_token)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): DecryptLoyaltyPassRequest {
        var payload: ByteString? = null
        var pass_type_id: String? = null
        var should_include_contact_token: Boolean? = null
        // A tag missing from the input leaves its field null, and a repeated tag keeps its last
        // value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> payload = ProtoAdapter.BYTES.decode(reader)
            2 -> pass_type_id = ProtoAdapter.STRING.decode(reader)
            3 -> should_include_contact_token = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DecryptLoyaltyPassRequest(
          payload = payload,
          pass_type_id = pass_type_id,
          should_include_contact_token = should_include_contact_token,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are dropped; payload, pass_type_id and should_include_contact_token
      // are kept unchanged.
      override fun redact(value: DecryptLoyaltyPassRequest): DecryptLoyaltyPassRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<DecryptLoyaltyPassRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

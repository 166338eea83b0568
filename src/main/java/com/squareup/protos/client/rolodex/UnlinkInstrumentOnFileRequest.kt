/*
 * Carries three optional string tokens, merchant_token, instrument_on_file_token and
 * contact_token, as proto2 fields 1, 2 and 3. The companion ADAPTER writes the set tokens in tag
 * order followed by preserved unknown bytes. On reading, it routes tags 1 to 3 to the tokens and
 * keeps every other tag as raw bytes. Builder and copy derive new immutable instances, and CREATOR
 * parcels through the same adapter. Redaction keeps all three tokens and strips only the unknown
 * bytes.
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

/**
 * Each token is independent and nullable, and nothing in this class checks that any of them is set
 * or non-empty.
 */
class UnlinkInstrumentOnFileRequest(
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
  val instrument_on_file_token: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val contact_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<UnlinkInstrumentOnFileRequest, UnlinkInstrumentOnFileRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.merchant_token = merchant_token
    builder.instrument_on_file_token = instrument_on_file_token
    builder.contact_token = contact_token
    // The builder receives all three tokens plus the unknown bytes, so an unedited build is equal
    // to this message.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UnlinkInstrumentOnFileRequest) return false
    // All three tokens and the unknown bytes must match. Swapping two token values makes the
    // messages unequal, because each is compared with its own counterpart.
    if (unknownFields != other.unknownFields) return false
    if (merchant_token != other.merchant_token) return false
    if (instrument_on_file_token != other.instrument_on_file_token) return false
    if (contact_token != other.contact_token) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (merchant_token?.hashCode() ?: 0)
    result = result * 37 + (instrument_on_file_token?.hashCode() ?: 0)
    // With unknown-bytes hash u and token hashes m, i and c, the result is ((u*37 + m)*37 + i)*37
    // + c, wrapping on Int overflow. A null token counts as 0.
    result = result * 37 + (contact_token?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (merchant_token != null) result += """merchant_token=${sanitize(merchant_token)}"""
    // Each token is passed through sanitize, and null tokens are skipped. If only contact_token is
    // set, just that one entry appears between the braces.
    if (instrument_on_file_token != null) result += """instrument_on_file_token=${sanitize(instrument_on_file_token)}"""
    if (contact_token != null) result += """contact_token=${sanitize(contact_token)}"""
    return result.joinToString(prefix = "UnlinkInstrumentOnFileRequest{", separator = ", ", postfix = "}")
  }

  /**
   * All three parameters are String?, so named arguments are the way to avoid putting a token in
   * the wrong field.
   */
  fun copy(
    merchant_token: String? = this.merchant_token,
    instrument_on_file_token: String? = this.instrument_on_file_token,
    contact_token: String? = this.contact_token,
    unknownFields: ByteString = this.unknownFields
  ): UnlinkInstrumentOnFileRequest = UnlinkInstrumentOnFileRequest(merchant_token,
      instrument_on_file_token, contact_token, unknownFields)

  class Builder : Message.Builder<UnlinkInstrumentOnFileRequest, Builder>() {
    @JvmField
    var merchant_token: String? = null

    @JvmField
    var instrument_on_file_token: String? = null

    @JvmField
    var contact_token: String? = null

    // Each setter stores the value, null included, and returns the builder so calls can be
    // chained.
    fun merchant_token(merchant_token: String?): Builder {
      this.merchant_token = merchant_token
      return this
    }

    fun instrument_on_file_token(instrument_on_file_token: String?): Builder {
      this.instrument_on_file_token = instrument_on_file_token
      return this
    }

    fun contact_token(contact_token: String?): Builder {
      this.contact_token = contact_token
      return this
    }

    // Fields left unset on the builder arrive as null.
    override fun build(): UnlinkInstrumentOnFileRequest = UnlinkInstrumentOnFileRequest(
      merchant_token = merchant_token,
      instrument_on_file_token = instrument_on_file_token,
      contact_token = contact_token,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UnlinkInstrumentOnFileRequest> = object : ProtoAdapter<UnlinkInstrumentOnFileRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      UnlinkInstrumentOnFileRequest::class,
      "type.googleapis.com/squareup.client.rolodex.UnlinkInstrumentOnFileRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: UnlinkInstrumentOnFileRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.merchant_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.instrument_on_file_token)
        // For merchant_token "m1" with the other tokens null, this adds 1 key, 1 length and 2 data
        // bytes, 4 in all, plus the unknown bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.contact_token)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UnlinkInstrumentOnFileRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.merchant_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.instrument_on_file_token)
        // Tokens are written in tag order 1, 2, 3, and then the unknown bytes. A null token writes
        // nothing.
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.contact_token)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UnlinkInstrumentOnFileRequest {
        var merchant_token: String? = null
        var instrument_on_file_token: String? = null
        var contact_token: String? = null
        // Tags may arrive in any order, a repeated tag keeps its last value, and tags above 3
        // become unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> merchant_token = ProtoAdapter.STRING.decode(reader)
            2 -> instrument_on_file_token = ProtoAdapter.STRING.decode(reader)
            3 -> contact_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UnlinkInstrumentOnFileRequest(
          merchant_token = merchant_token,
          instrument_on_file_token = instrument_on_file_token,
          contact_token = contact_token,
          unknownFields = unknownFields
        )
      }

      // None of the three tokens is redacted, because their WireField annotations carry no
      // redacted flag. Only unknown bytes are removed.
      override fun redact(value: UnlinkInstrumentOnFileRequest): UnlinkInstrumentOnFileRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<UnlinkInstrumentOnFileRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

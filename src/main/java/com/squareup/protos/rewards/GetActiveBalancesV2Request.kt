/*
 * Holds the request for active balances as a protobuf message that carries only an optional
 * country code and language code, both strings. The Builder collects the two values and build()
 * creates the message, while newBuilder() and copy() carry existing values forward. The companion
 * ADAPTER reads and writes the proto2 wire format and keeps unrecognised tags as raw bytes. Those
 * bytes count in equality, hashing and re-encoding, and CREATOR reuses the adapter for Android
 * parcelling.
 */
package com.squareup.protos.rewards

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

class GetActiveBalancesV2Request(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val country_code: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val language_code: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GetActiveBalancesV2Request, GetActiveBalancesV2Request.Builder>(ADAPTER,
    unknownFields) {
  /**
   * Copies both codes and the unknown bytes, so building the result again without changes gives an
   * equal request.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.country_code = country_code
    builder.language_code = language_code
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * Requests that have the same codes but different unknown bytes compare as unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetActiveBalancesV2Request) return false
    return unknownFields() == other.unknownFields()
        && country_code == other.country_code
        && language_code == other.language_code
  }

  /**
   * Computes the hash once and stores it in the inherited hashCode field; a computed value of 0
   * cannot be told apart from not computed, so it is worked out again on the next call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (country_code?.hashCode() ?: 0)
      result = result * 37 + (language_code?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only the codes that are not null, so a request with only country_code set prints as
   * GetActiveBalancesV2Request{country_code=...}, and one with neither prints as
   * GetActiveBalancesV2Request{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (country_code != null) result += """country_code=${sanitize(country_code)}"""
    if (language_code != null) result += """language_code=${sanitize(language_code)}"""
    return result.joinToString(prefix = "GetActiveBalancesV2Request{", separator = ", ", postfix =
    "}")
  }

  /**
   * Omitted arguments keep the current values, unknown bytes included.
   */
  fun copy(
    country_code: String? = this.country_code,
    language_code: String? = this.language_code,
    unknownFields: ByteString = this.unknownFields()
  ): GetActiveBalancesV2Request = GetActiveBalancesV2Request(country_code, language_code,
      unknownFields)

  class Builder : Message.Builder<GetActiveBalancesV2Request, Builder>() {
    @JvmField
    var country_code: String? = null

    @JvmField
    var language_code: String? = null

    fun country_code(country_code: String?): Builder {
      this.country_code = country_code
      return this
    }

    fun language_code(language_code: String?): Builder {
      this.language_code = language_code
      return this
    }

    // Combines the builder's two codes with any unknown bytes that were added to it.
    override fun build(): GetActiveBalancesV2Request = GetActiveBalancesV2Request(
      country_code = country_code,
      language_code = language_code,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetActiveBalancesV2Request> = object : ProtoAdapter<GetActiveBalancesV2Request>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetActiveBalancesV2Request::class, 
      "type.googleapis.com/squareup.rewards.GetActiveBalancesV2Request", 
      Syntax.PROTO_2, 
      null
    ) {
      // Has to agree with encode byte for byte; a null code adds zero, and the unknown bytes add
      // their raw length.
      override fun encodedSize(value: GetActiveBalancesV2Request): Int {
        var size = value.unknownFields().size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.country_code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.language_code)
        return size
      }

      // Writes tag 1 and then tag 2, skipping null values, and appends the unknown bytes last so
      // that fields from a newer sender are passed along.
      override fun encode(writer: ProtoWriter, value: GetActiveBalancesV2Request) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.country_code)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.language_code)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): GetActiveBalancesV2Request {
        var country_code: String? = null
        var language_code: String? = null
        // A repeated tag 1 or 2 overwrites the earlier value, and any other tag is collected into
        // the returned unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> country_code = ProtoAdapter.STRING.decode(reader)
            2 -> language_code = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetActiveBalancesV2Request(
          country_code = country_code,
          language_code = language_code,
          unknownFields = unknownFields
        )
      }

      // Neither code is changed, so redaction only drops the unknown bytes.
      override fun redact(value: GetActiveBalancesV2Request): GetActiveBalancesV2Request =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelling goes through ADAPTER, so a parcelled request carries the same bytes that encode
     * produces.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<GetActiveBalancesV2Request> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

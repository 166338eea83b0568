/*
 * Carries a request made of an optional contact_token string under tag 1 and an optional
 * ListOption message under tag 2. Values enter through the constructor, Builder, copy() or
 * ADAPTER.decode(), and each of these paths ends in the primary constructor, which sets both
 * fields and the unknown bytes without checks. ADAPTER sizes and writes the token as a
 * length-delimited string and hands the ListOption's contents to ListOption.ADAPTER. Redaction
 * keeps the token and passes only the ListOption through its adapter.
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

class ListEventsForContactRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val contact_token: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.rolodex.ListOption#ADAPTER"
  )
  @JvmField
  val list_option: ListOption? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ListEventsForContactRequest, ListEventsForContactRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies both fields and the unknown bytes into a fresh builder, so build() on it returns a
   * message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.contact_token = contact_token
    builder.list_option = list_option
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListEventsForContactRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (contact_token != other.contact_token) return false
    if (list_option != other.list_option) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    // With only contact_token set, the hash is (u * 37 + h) * 37, where u is the unknown-field
    // hash and h the token's String hash.
    result = result * 37 + (contact_token?.hashCode() ?: 0)
    result = result * 37 + (list_option?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The token goes through sanitize before printing instead of being inserted raw; ListOption
    // prints through its own toString.
    if (contact_token != null) result += """contact_token=${sanitize(contact_token)}"""
    if (list_option != null) result += """list_option=$list_option"""
    return result.joinToString(prefix = "ListEventsForContactRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments default to the current values, so copy(list_option = null) clears just that field
   * and keeps the token and unknown bytes.
   */
  fun copy(
    contact_token: String? = this.contact_token,
    list_option: ListOption? = this.list_option,
    unknownFields: ByteString = this.unknownFields
  ): ListEventsForContactRequest = ListEventsForContactRequest(contact_token, list_option,
      unknownFields)

  class Builder : Message.Builder<ListEventsForContactRequest, Builder>() {
    @JvmField
    var contact_token: String? = null

    @JvmField
    var list_option: ListOption? = null

    fun contact_token(contact_token: String?): Builder {
      this.contact_token = contact_token
      return this
    }

    fun list_option(list_option: ListOption?): Builder {
      this.list_option = list_option
      return this
    }

    override fun build(): ListEventsForContactRequest = ListEventsForContactRequest(
      contact_token = contact_token,
      list_option = list_option,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListEventsForContactRequest> = object : ProtoAdapter<ListEventsForContactRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      ListEventsForContactRequest::class,
      "type.googleapis.com/squareup.client.rolodex.ListEventsForContactRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: ListEventsForContactRequest): Int {
        var size = value.unknownFields.size
        // A token of "t1" costs 1 tag byte, 1 length byte and 2 data bytes, 4 in all; a null token
        // costs 0.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.contact_token)
        size += ListOption.ADAPTER.encodedSizeWithTag(2, value.list_option)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ListEventsForContactRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.contact_token)
        // Written after the token so the output follows tag order, with unknown bytes last.
        ListOption.ADAPTER.encodeWithTag(writer, 2, value.list_option)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ListEventsForContactRequest {
        var contact_token: String? = null
        var list_option: ListOption? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> contact_token = ProtoAdapter.STRING.decode(reader)
            // A second tag-2 record replaces the first ListOption instead of merging with it.
            2 -> list_option = ListOption.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListEventsForContactRequest(
          contact_token = contact_token,
          list_option = list_option,
          unknownFields = unknownFields
        )
      }

      // contact_token is not among the named arguments, so copy() keeps it unchanged.
      override fun redact(value: ListEventsForContactRequest): ListEventsForContactRequest = value.copy(
        list_option = value.list_option?.let(ListOption.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ListEventsForContactRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

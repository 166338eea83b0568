/*
 * Carries a response with an optional Status under tag 1, a repeated list of Contact messages
 * under tag 2 and an optional paging_key string under tag 3. The contact list is wrapped by
 * immutableCopyOf in the constructor and checked for null elements in Builder.contact(), while the
 * other two fields are plain nullable values. ADAPTER writes the fields in tag order followed by
 * unknown bytes. Decoding overwrites status and paging_key on repeats but appends each tag-2
 * record to the contact list. Redaction runs Status and each Contact through their adapters, keeps
 * paging_key and drops the unknown bytes.
 */
package com.squareup.protos.client.rolodex

import android.os.Parcelable
import com.squareup.protos.client.Status
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ListContactsResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  @JvmField
  val status: Status? = null,
  contact: List<Contact> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val paging_key: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ListContactsResponse, ListContactsResponse.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.rolodex.Contact#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * Declared in the body rather than the constructor so that the incoming list passes through
   * immutableCopyOf, which rejects null elements.
   */
  @JvmField
  val contact: List<Contact> = immutableCopyOf("contact", contact)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.contact = contact
    builder.paging_key = paging_key
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListContactsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (status != other.status) return false
    if (contact != other.contact) return false
    if (paging_key != other.paging_key) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (status?.hashCode() ?: 0)
    // List hashing and equality follow element order, so two responses with the same contacts in a
    // different order hash and compare as different.
    result = result * 37 + contact.hashCode()
    result = result * 37 + (paging_key?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (status != null) result += """status=$status"""
    if (contact.isNotEmpty()) result += """contact=$contact"""
    // paging_key goes through sanitize before printing instead of being inserted raw.
    if (paging_key != null) result += """paging_key=${sanitize(paging_key)}"""
    return result.joinToString(prefix = "ListContactsResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    status: Status? = this.status,
    contact: List<Contact> = this.contact,
    paging_key: String? = this.paging_key,
    unknownFields: ByteString = this.unknownFields
  ): ListContactsResponse = ListContactsResponse(status, contact, paging_key, unknownFields)

  class Builder : Message.Builder<ListContactsResponse, Builder>() {
    @JvmField
    var status: Status? = null

    @JvmField
    var contact: List<Contact> = emptyList()

    @JvmField
    var paging_key: String? = null

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    fun contact(contact: List<Contact>): Builder {
      // Checks elements when set through this method; assigning the field directly skips the
      // check, though the constructor still wraps the list through immutableCopyOf.
      checkElementsNotNull(contact)
      this.contact = contact
      return this
    }

    fun paging_key(paging_key: String?): Builder {
      this.paging_key = paging_key
      return this
    }

    override fun build(): ListContactsResponse = ListContactsResponse(
      status = status,
      contact = contact,
      paging_key = paging_key,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListContactsResponse> = object : ProtoAdapter<ListContactsResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      ListContactsResponse::class,
      "type.googleapis.com/squareup.client.rolodex.ListContactsResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: ListContactsResponse): Int {
        var size = value.unknownFields.size
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        // Each contact is a separate tag-2 record: 3 contacts of 20 bytes each cost 3 * (1 + 1 +
        // 20) = 66 bytes.
        size += Contact.ADAPTER.asRepeated().encodedSizeWithTag(2, value.contact)
        // A paging_key of "abc" costs 1 tag byte, 1 length byte and 3 data bytes, 5 in all; null
        // costs 0.
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.paging_key)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ListContactsResponse) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        Contact.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.contact)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.paging_key)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ListContactsResponse {
        var status: Status? = null
        val contact = mutableListOf<Contact>()
        var paging_key: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = Status.ADAPTER.decode(reader)
            // Contacts accumulate in the order their records arrive, even when other tags sit
            // between them.
            2 -> contact.add(Contact.ADAPTER.decode(reader))
            3 -> paging_key = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListContactsResponse(
          status = status,
          contact = contact,
          paging_key = paging_key,
          unknownFields = unknownFields
        )
      }

      // paging_key is not named, so copy() keeps its current value.
      override fun redact(value: ListContactsResponse): ListContactsResponse = value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        contact = value.contact.redactElements(Contact.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ListContactsResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Holds the reply to a lookup as a proto2 message with two optional nested messages: a Status
 * under tag 1 and a Contact under tag 2. Each nested value is sized, written, read and redacted by
 * its own type's ADAPTER. This file only orders them by tag and carries unrecognized fields as raw
 * bytes. Builder and newBuilder move the two references and those bytes between the immutable and
 * mutable forms, and CREATOR moves the message across Android parcels by way of ADAPTER.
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
import okio.ByteString

class GetContactResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  @JvmField
  val status: Status? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.rolodex.Contact#ADAPTER"
  )
  @JvmField
  val contact: Contact? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GetContactResponse, GetContactResponse.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.contact = contact
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Equality goes down into both nested messages and the unknown bytes, so two responses with
   * equal status and contact but different unrecognized bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetContactResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (status != other.status) return false
    if (contact != other.contact) return false
    return true
  }

  /**
   * With unknown hash u, status hash s and no contact, the result is (u * 37 + s) * 37; a computed
   * 0 is not cached.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (status?.hashCode() ?: 0)
    result = result * 37 + (contact?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  /**
   * Nested messages print through their own toString and null ones are left out, so an empty
   * response prints GetContactResponse{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (status != null) result += """status=$status"""
    if (contact != null) result += """contact=$contact"""
    return result.joinToString(prefix = "GetContactResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    status: Status? = this.status,
    contact: Contact? = this.contact,
    unknownFields: ByteString = this.unknownFields
  ): GetContactResponse = GetContactResponse(status, contact, unknownFields)

  class Builder : Message.Builder<GetContactResponse, Builder>() {
    @JvmField
    var status: Status? = null

    @JvmField
    var contact: Contact? = null

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    fun contact(contact: Contact?): Builder {
      this.contact = contact
      return this
    }

    override fun build(): GetContactResponse = GetContactResponse(
      status = status,
      contact = contact,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetContactResponse> = object : ProtoAdapter<GetContactResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetContactResponse::class,
      "type.googleapis.com/squareup.client.rolodex.GetContactResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: GetContactResponse): Int {
        var size = value.unknownFields.size
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        size += Contact.ADAPTER.encodedSizeWithTag(2, value.contact)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetContactResponse) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        Contact.ADAPTER.encodeWithTag(writer, 2, value.contact)
        writer.writeBytes(value.unknownFields)
      }

      // Both nested values start null. When a tag repeats, the later decoded message replaces the
      // earlier one, and any other tag goes to the unknown bytes.
      override fun decode(reader: ProtoReader): GetContactResponse {
        var status: Status? = null
        var contact: Contact? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = Status.ADAPTER.decode(reader)
            2 -> contact = Contact.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetContactResponse(
          status = status,
          contact = contact,
          unknownFields = unknownFields
        )
      }

      // Both nested messages go through their own redact and the unknown bytes are cleared; a null
      // status or contact stays null because let runs only on a non-null value.
      override fun redact(value: GetContactResponse): GetContactResponse = value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        contact = value.contact?.let(Contact.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<GetContactResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Holds a reply made of a repeated list of PersonalizablePassUrl entries (tag 1) and an optional
 * Status (tag 2), and converts it between objects, protobuf bytes and Android parcels. Instances
 * are immutable, so changes go through newBuilder() or copy(), and Builder.build() creates a fresh
 * message. The companion ADAPTER does all byte work: encodedSize and encode walk the same fields
 * in the same order, and decode gathers fields until the input ends. Tags the adapter does not
 * recognise are kept as unknownFields and written back after the known fields.
 */
package com.squareup.protos.client.passes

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
import okio.ByteString
import java.io.IOException

class CreatePersonalizablePassUrlResponse(
  urls: List<PersonalizablePassUrl> = emptyList(),
  status: Status? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<CreatePersonalizablePassUrlResponse, CreatePersonalizablePassUrlResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * Optional tag 2; null means the field is absent, so it adds nothing to the encoded size or
   * output.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  val status: Status? = status

  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.passes.PersonalizablePassUrl#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * The constructor argument goes through immutableCopyOf before it is exposed, since Builder.urls
   * is a plain var the caller can reassign.
   */
  val urls: List<PersonalizablePassUrl> = immutableCopyOf("urls", urls)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.urls = urls
    builder.status = status
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * unknownFields take part, so messages with equal urls and status but different unknown bytes
   * are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreatePersonalizablePassUrlResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (urls != other.urls) return false
    if (status != other.status) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and 0 means not yet computed. Example with
    // no urls and null status: (u*37 + 1)*37 + 0, where u is the hash of unknownFields and 1 is
    // the hash of an empty list.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + urls.hashCode()
      result = result * 37 + (status?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Absent parts are skipped, so an empty message prints as
    // CreatePersonalizablePassUrlResponse{}.
    if (urls.isNotEmpty()) result += """urls=$urls"""
    if (status != null) result += """status=$status"""
    return result.joinToString(prefix = "CreatePersonalizablePassUrlResponse{", separator = ", ",
        postfix = "}")
  }

  fun copy(
    urls: List<PersonalizablePassUrl> = this.urls,
    status: Status? = this.status,
    unknownFields: ByteString = this.unknownFields
  ): CreatePersonalizablePassUrlResponse = CreatePersonalizablePassUrlResponse(urls, status,
      unknownFields)

  class Builder : Message.Builder<CreatePersonalizablePassUrlResponse, Builder>() {
    @JvmField
    var urls: List<PersonalizablePassUrl> = emptyList()

    @JvmField
    var status: Status? = null

    fun urls(urls: List<PersonalizablePassUrl>): Builder {
      // Throws if any element is null; assigning the @JvmField urls directly does not run this
      // check.
      checkElementsNotNull(urls)
      this.urls = urls
      return this
    }

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    override fun build(): CreatePersonalizablePassUrlResponse =
        CreatePersonalizablePassUrlResponse(urls, status, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CreatePersonalizablePassUrlResponse> =
        object : ProtoAdapter<CreatePersonalizablePassUrlResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreatePersonalizablePassUrlResponse::class, 
      "type.googleapis.com/squareup.client.passes.CreatePersonalizablePassUrlResponse", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: CreatePersonalizablePassUrlResponse): Int {
        var size = value.unknownFields.size
        // Each list element becomes its own tag 1 record, so the size is the sum over elements; an
        // empty list adds 0.
        size += PersonalizablePassUrl.ADAPTER.asRepeated().encodedSizeWithTag(1, value.urls)
        size += Status.ADAPTER.encodedSizeWithTag(2, value.status)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: CreatePersonalizablePassUrlResponse) {
        PersonalizablePassUrl.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.urls)
        Status.ADAPTER.encodeWithTag(writer, 2, value.status)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): CreatePersonalizablePassUrlResponse {
        val urls = mutableListOf<PersonalizablePassUrl>()
        var status: Status? = null
        // forEachTag reads until the message ends and returns the bytes that readUnknownField
        // collected for tags other than 1 and 2.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 record is appended, keeping wire order; a second tag 2 replaces the
            // earlier status.
            1 -> urls.add(PersonalizablePassUrl.ADAPTER.decode(reader))
            2 -> status = Status.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreatePersonalizablePassUrlResponse(
          urls = urls,
          status = status,
          unknownFields = unknownFields
        )
      }

      // Each url and the status are redacted through their own adapters, and unknown fields are
      // dropped.
      override fun redact(value: CreatePersonalizablePassUrlResponse): CreatePersonalizablePassUrlResponse = value.copy(
        urls = value.urls.redactElements(PersonalizablePassUrl.ADAPTER),
        status = value.status?.let(Status.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<CreatePersonalizablePassUrlResponse> =
        AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Wraps one optional reference_id string in an immutable proto2 message. The Builder, copy and
 * newBuilder move that value and the kept unknown bytes between instances. The companion ADAPTER
 * handles encoding, decoding and redaction, and CREATOR reuses it for Android parcels.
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
 * With no arguments, the message has no known fields and encodes to an empty body.
 */
class LookupContactByWorkflowFieldRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val reference_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<LookupContactByWorkflowFieldRequest, LookupContactByWorkflowFieldRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.reference_id = reference_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes are compared first, so two requests with the same reference_id but different
   * extra fields are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LookupContactByWorkflowFieldRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (reference_id != other.reference_id) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, with 0 as the unset marker. With
   * unknown-byte hash u and a reference_id whose hash is r, the result is u*37 + r.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (reference_id?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  /**
   * An unset reference_id prints as LookupContactByWorkflowFieldRequest{}; a set one goes through
   * sanitize first.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (reference_id != null) result += """reference_id=${sanitize(reference_id)}"""
    return result.joinToString(prefix = "LookupContactByWorkflowFieldRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    reference_id: String? = this.reference_id,
    unknownFields: ByteString = this.unknownFields
  ): LookupContactByWorkflowFieldRequest = LookupContactByWorkflowFieldRequest(reference_id,
      unknownFields)

  class Builder : Message.Builder<LookupContactByWorkflowFieldRequest, Builder>() {
    @JvmField
    var reference_id: String? = null

    fun reference_id(reference_id: String?): Builder {
      this.reference_id = reference_id
      return this
    }

    override fun build(): LookupContactByWorkflowFieldRequest = LookupContactByWorkflowFieldRequest(
      reference_id = reference_id,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LookupContactByWorkflowFieldRequest> = object : ProtoAdapter<LookupContactByWorkflowFieldRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      LookupContactByWorkflowFieldRequest::class,
      "type.googleapis.com/squareup.client.rolodex.LookupContactByWorkflowFieldRequest",
      Syntax.PROTO_2,
      null
    ) {
      // Tag 1 takes one byte, followed by a length varint and the UTF-8 bytes. So a ten-character
      // ASCII reference_id adds 12 bytes, and null adds none.
      override fun encodedSize(value: LookupContactByWorkflowFieldRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.reference_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: LookupContactByWorkflowFieldRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.reference_id)
        writer.writeBytes(value.unknownFields)
      }

      // Every tag except 1 goes to readUnknownField and ends up in the returned unknown bytes. A
      // second tag 1 overwrites the first.
      override fun decode(reader: ProtoReader): LookupContactByWorkflowFieldRequest {
        var reference_id: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> reference_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LookupContactByWorkflowFieldRequest(
          reference_id = reference_id,
          unknownFields = unknownFields
        )
      }

      // reference_id is kept as it is; redaction only empties the unknown bytes.
      override fun redact(value: LookupContactByWorkflowFieldRequest): LookupContactByWorkflowFieldRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels carry the ADAPTER encoding, so they change whenever encode or decode does.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<LookupContactByWorkflowFieldRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

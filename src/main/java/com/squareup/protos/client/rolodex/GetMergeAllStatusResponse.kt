/*
 * Defines a proto2 response message that pairs an optional Status with an optional Boolean
 * complete flag, together with its Wire codec. ADAPTER.encode writes status at tag 1, complete at
 * tag 2, and then any unknown bytes. decode accepts the tags in any order and builds the value at
 * the end. Because complete is a nullable Boolean, absent, false and true are three distinct
 * states, and they survive encode, decode and copy. redact passes status to its own redactor,
 * keeps complete and clears unknown bytes.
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

/**
 * complete turns true once the merge job has finished.
 */
class GetMergeAllStatusResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  @JvmField
  val status: Status? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val complete: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GetMergeAllStatusResponse, GetMergeAllStatusResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * newBuilder carries over status, complete and the unknown bytes, so a rebuild is equal to the
   * source.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.complete = complete
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetMergeAllStatusResponse) return false
    // Two responses are equal only if their unknown bytes and both fields match; null and false
    // for complete are not equal.
    if (unknownFields != other.unknownFields) return false
    if (status != other.status) return false
    if (complete != other.complete) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and 0 means not yet computed.
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (status?.hashCode() ?: 0)
    // For example, a null complete adds 0, while false and true add their Boolean hash codes, so
    // the three states usually hash apart.
    result = result * 37 + (complete?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (status != null) result += """status=$status"""
    // A null complete is omitted, but false is printed as complete=false.
    if (complete != null) result += """complete=$complete"""
    return result.joinToString(prefix = "GetMergeAllStatusResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    status: Status? = this.status,
    complete: Boolean? = this.complete,
    unknownFields: ByteString = this.unknownFields
  ): GetMergeAllStatusResponse = GetMergeAllStatusResponse(status, complete, unknownFields)

  class Builder : Message.Builder<GetMergeAllStatusResponse, Builder>() {
    @JvmField
    var status: Status? = null

    @JvmField
    var complete: Boolean? = null

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    // Passing null clears the flag back to absent rather than setting it to false.
    fun complete(complete: Boolean?): Builder {
      this.complete = complete
      return this
    }

    // Nothing is validated, so a response with complete set and no status can be built.
    override fun build(): GetMergeAllStatusResponse = GetMergeAllStatusResponse(
      status = status,
      complete = complete,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetMergeAllStatusResponse> = object : ProtoAdapter<GetMergeAllStatusResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetMergeAllStatusResponse::class,
      "type.googleapis.com/squareup.client.rolodex.GetMergeAllStatusResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: GetMergeAllStatusResponse): Int {
        var size = value.unknownFields.size
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        // In proto2, a false flag is still written as a tag byte plus a zero varint (2 bytes);
        // only null contributes 0.
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.complete)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetMergeAllStatusResponse) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.complete)
        // Unknown bytes are written after tags 1 and 2 so that fields from a newer schema survive
        // a round trip.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetMergeAllStatusResponse {
        var status: Status? = null
        var complete: Boolean? = null
        // forEachTag reads until the message ends; it returns the bytes of fields handed to
        // readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = Status.ADAPTER.decode(reader)
            // When tag 2 appears more than once, the last value wins.
            2 -> complete = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // A response with no tag 2 decodes with complete null, not false.
        return GetMergeAllStatusResponse(
          status = status,
          complete = complete,
          unknownFields = unknownFields
        )
      }

      // Only status is redacted through its adapter; complete is copied unchanged.
      override fun redact(value: GetMergeAllStatusResponse): GetMergeAllStatusResponse = value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * CREATOR decodes parcels with ADAPTER, so they use the same bytes as the network form.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<GetMergeAllStatusResponse> = AndroidMessage.newCreator(ADAPTER)

    /**
     * A fixed serialVersionUID of 0 keeps Java serialization independent of class changes.
     */
    private const val serialVersionUID: Long = 0L
  }
}

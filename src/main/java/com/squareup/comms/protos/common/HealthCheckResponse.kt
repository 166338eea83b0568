/*
 * Defines an empty proto2 response message with the same builder, adapter and Parcel creator
 * layout as the request type. Its only state is unknownFields: every decoded tag lands there,
 * encode writes those bytes back untouched, and equals and hashCode depend on nothing else.
 */
package com.squareup.comms.protos.common

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class HealthCheckResponse(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<HealthCheckResponse, HealthCheckResponse.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HealthCheckResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Lazily hashes the unknown bytes and stores the result in the inherited hashCode property,
   * recomputing whenever the cached value is 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * No fields are ever added to the list, so this prints HealthCheckResponse{} regardless of any
   * unknown bytes.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "HealthCheckResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): HealthCheckResponse = HealthCheckResponse(unknownFields)

  class Builder : Message.Builder<HealthCheckResponse, Builder>() {
    override fun build(): HealthCheckResponse = HealthCheckResponse(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HealthCheckResponse> = object : ProtoAdapter<HealthCheckResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      HealthCheckResponse::class,
      "type.googleapis.com/squareup.comms.HealthCheckResponse",
      Syntax.PROTO_2,
      null
    ) {
      // Equals the unknown byte count; an empty response has an encoded size of 0.
      override fun encodedSize(value: HealthCheckResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: HealthCheckResponse) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag is routed to readUnknownField, so nothing from the input is dropped and it is
      // all preserved for re-encoding.
      override fun decode(reader: ProtoReader): HealthCheckResponse {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return HealthCheckResponse(
          unknownFields = unknownFields
        )
      }

      // Returns a response with no unknown bytes, which equals HealthCheckResponse().
      override fun redact(value: HealthCheckResponse): HealthCheckResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<HealthCheckResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Defines an empty proto2 request message whose only content is the unknown-field bytes it
 * carries, along with a builder, adapter and Parcel creator. Decoding stores every tag as unknown
 * bytes and encoding writes them back unchanged, so two requests are equal exactly when those
 * bytes match.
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

class HealthCheckRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<HealthCheckRequest, HealthCheckRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HealthCheckRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Hash of the unknown bytes alone, cached in the inherited hashCode property; 0 means not yet
   * computed.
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
   * The list always stays empty, so the output is HealthCheckRequest{} even when unknown bytes are
   * present.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "HealthCheckRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): HealthCheckRequest = HealthCheckRequest(unknownFields)

  class Builder : Message.Builder<HealthCheckRequest, Builder>() {
    override fun build(): HealthCheckRequest = HealthCheckRequest(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HealthCheckRequest> = object : ProtoAdapter<HealthCheckRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      HealthCheckRequest::class,
      "type.googleapis.com/squareup.comms.HealthCheckRequest",
      Syntax.PROTO_2,
      null
    ) {
      // Size is just the unknown byte count, so a default request encodes to zero bytes.
      override fun encodedSize(value: HealthCheckRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: HealthCheckRequest) {
        writer.writeBytes(value.unknownFields)
      }

      // Passing readUnknownField for every tag keeps all input bytes, so a request from a peer
      // with extra fields re-encodes unchanged.
      override fun decode(reader: ProtoReader): HealthCheckRequest {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return HealthCheckRequest(
          unknownFields = unknownFields
        )
      }

      // Clearing the unknown bytes leaves a message equal to a default-constructed
      // HealthCheckRequest.
      override fun redact(value: HealthCheckRequest): HealthCheckRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<HealthCheckRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

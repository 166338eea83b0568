package com.squareup.protos.client.instruments

import com.squareup.protos.client.Status
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

class VerifyAndLinkInstrumentResponse(
  status: Status? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<VerifyAndLinkInstrumentResponse, VerifyAndLinkInstrumentResponse.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.Status#ADAPTER",
  )
  @JvmField
  val status: Status? = status

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VerifyAndLinkInstrumentResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (status != other.status) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (status?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (status != null) result += """status=$status"""
    return result.joinToString(prefix = "VerifyAndLinkInstrumentResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    status: Status? = this.status,
    unknownFields: ByteString = this.unknownFields
  ): VerifyAndLinkInstrumentResponse = VerifyAndLinkInstrumentResponse(status, unknownFields)

  class Builder : Message.Builder<VerifyAndLinkInstrumentResponse, Builder>() {
    @JvmField
    var status: Status? = null

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    override fun build(): VerifyAndLinkInstrumentResponse = VerifyAndLinkInstrumentResponse(status, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VerifyAndLinkInstrumentResponse> = object : ProtoAdapter<VerifyAndLinkInstrumentResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      VerifyAndLinkInstrumentResponse::class,
      "type.googleapis.com/squareup.client.instruments.VerifyAndLinkInstrumentResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: VerifyAndLinkInstrumentResponse): Int {
        var size = value.unknownFields.size
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: VerifyAndLinkInstrumentResponse) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): VerifyAndLinkInstrumentResponse {
        var status: Status? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = Status.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VerifyAndLinkInstrumentResponse(
          status = status,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: VerifyAndLinkInstrumentResponse): VerifyAndLinkInstrumentResponse = value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

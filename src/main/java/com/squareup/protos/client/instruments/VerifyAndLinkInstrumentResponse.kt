/*
 * Represents a message with an optional Status under tag 1 and an optional InstrumentSummary under
 * tag 2, plus the bytes of any tags it does not recognize. The companion ADAPTER turns bytes into
 * an instance in decode and back into bytes in encode, with encodedSize reporting how many bytes
 * encode writes. newBuilder and copy carry the unknown bytes along, so a decode, change and encode
 * round trip keeps them; redact is the one path that drops them.
 */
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
  instrument: InstrumentSummary? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<VerifyAndLinkInstrumentResponse, VerifyAndLinkInstrumentResponse.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.Status#ADAPTER",
  )
  @JvmField
  val status: Status? = status

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.instruments.InstrumentSummary#ADAPTER",
  )
  @JvmField
  val instrument: InstrumentSummary? = instrument

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.instrument = instrument
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VerifyAndLinkInstrumentResponse) return false
    // Unknown bytes count toward equality, so two instances with equal status and instrument but
    // different unrecognized tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (status != other.status) return false
    if (instrument != other.instrument) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is the cache inherited from Message, where 0 means not yet computed; a hash that
    // truly comes out as 0 is recomputed on each call, giving the same answer.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in with the factor 37 and a null field adds 0; for example,
      // unknown-bytes hash 5, status hash 2 and a null instrument give (5 * 37 + 2) * 37 + 0 =
      // 6919.
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + (instrument?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are skipped, so an instance with neither field set prints as
    // VerifyAndLinkInstrumentResponse{}.
    if (status != null) result += """status=$status"""
    if (instrument != null) result += """instrument=$instrument"""
    return result.joinToString(prefix = "VerifyAndLinkInstrumentResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    status: Status? = this.status,
    instrument: InstrumentSummary? = this.instrument,
    unknownFields: ByteString = this.unknownFields
  ): VerifyAndLinkInstrumentResponse = VerifyAndLinkInstrumentResponse(status, instrument, unknownFields)

  class Builder : Message.Builder<VerifyAndLinkInstrumentResponse, Builder>() {
    @JvmField
    var status: Status? = null

    @JvmField
    var instrument: InstrumentSummary? = null

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    fun instrument(instrument: InstrumentSummary?): Builder {
      this.instrument = instrument
      return this
    }

    override fun build(): VerifyAndLinkInstrumentResponse = VerifyAndLinkInstrumentResponse(status, instrument, buildUnknownFields())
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
        size += InstrumentSummary.ADAPTER.encodedSizeWithTag(2, value.instrument)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: VerifyAndLinkInstrumentResponse) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        InstrumentSummary.ADAPTER.encodeWithTag(writer, 2, value.instrument)
        // Unknown bytes are written last, so re-encoding a decoded message places any unrecognized
        // tags after tags 1 and 2, wherever they first appeared.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): VerifyAndLinkInstrumentResponse {
        var status: Status? = null
        var instrument: InstrumentSummary? = null
        // forEachTag runs the lambda once per tag and returns the bytes that readUnknownField
        // kept; a repeated tag 1 or 2 replaces the earlier value, so the last one wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = Status.ADAPTER.decode(reader)
            2 -> instrument = InstrumentSummary.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VerifyAndLinkInstrumentResponse(
          status = status,
          instrument = instrument,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted by their own adapters, a null field stays null, and every
      // unknown byte is dropped.
      override fun redact(`value`: VerifyAndLinkInstrumentResponse): VerifyAndLinkInstrumentResponse = value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        instrument = value.instrument?.let(InstrumentSummary.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

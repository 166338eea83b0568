package com.squareup.protos.client.instruments

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

class InstrumentSummary(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<InstrumentSummary, InstrumentSummary.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InstrumentSummary) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "InstrumentSummary{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): InstrumentSummary = InstrumentSummary(unknownFields)

  class Builder : Message.Builder<InstrumentSummary, Builder>() {
    override fun build(): InstrumentSummary = InstrumentSummary(buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<InstrumentSummary> = object : ProtoAdapter<InstrumentSummary>(
      FieldEncoding.LENGTH_DELIMITED,
      InstrumentSummary::class,
      "type.googleapis.com/squareup.client.instruments.InstrumentSummary",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: InstrumentSummary): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: InstrumentSummary) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): InstrumentSummary {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return InstrumentSummary(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: InstrumentSummary): InstrumentSummary = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

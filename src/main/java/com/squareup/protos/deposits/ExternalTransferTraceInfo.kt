/*
 * A message with no declared fields. Every tag read from the wire is kept as unknown bytes, and
 * those bytes are all that it encodes, compares, hashes and parcels. The companion ADAPTER sizes,
 * writes, reads and redacts the message, the Builder rebuilds it from the unknown bytes it
 * gathers, and CREATOR parcels it through ADAPTER.
 */
package com.squareup.protos.deposits

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class ExternalTransferTraceInfo(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ExternalTransferTraceInfo, ExternalTransferTraceInfo.Builder>(ADAPTER, unknownFields) {
  /**
   * Carries over the unknown bytes, which are the message's only state.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExternalTransferTraceInfo) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Caches the hash of the unknown bytes in the inherited field, where 0 means not yet computed. A
   * true hash of 0 is therefore recomputed on each call.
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
   * Prints ExternalTransferTraceInfo{} whatever unknown bytes the message holds, because only
   * declared fields would be listed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "ExternalTransferTraceInfo{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): ExternalTransferTraceInfo = ExternalTransferTraceInfo(unknownFields)

  class Builder : Message.Builder<ExternalTransferTraceInfo, Builder>() {
    override fun build(): ExternalTransferTraceInfo = ExternalTransferTraceInfo(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ExternalTransferTraceInfo> = object : ProtoAdapter<ExternalTransferTraceInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      ExternalTransferTraceInfo::class,
      "type.googleapis.com/squareup.deposits.service.ExternalTransferTraceInfo",
      Syntax.PROTO_2,
      null
    ) {
      // The size equals the unknown byte count, which matches encode because encode writes nothing
      // else.
      override fun encodedSize(value: ExternalTransferTraceInfo): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: ExternalTransferTraceInfo) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag goes to readUnknownField, so decoding and then re-encoding reproduces the fields
      // that were read.
      override fun decode(reader: ProtoReader): ExternalTransferTraceInfo {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return ExternalTransferTraceInfo(
          unknownFields = unknownFields
        )
      }

      // Redaction leaves a message with nothing in it, because the unknown bytes are all it holds.
      override fun redact(value: ExternalTransferTraceInfo): ExternalTransferTraceInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ExternalTransferTraceInfo> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Defines a protobuf message without declared fields, whose state is only the unknown-field bytes
 * collected by forEachTag during decoding. Encoding writes those bytes back unchanged, equality
 * and hashing compare them, and redaction discards them. CREATOR reuses ADAPTER so parceling
 * follows the same path, and Builder gathers unknown fields before build.
 */
package com.squareup.protos.connect.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class CancelTerminalRefundRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<CancelTerminalRefundRequest, CancelTerminalRefundRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Two instances are equal only when their unknown-field bytes match exactly.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CancelTerminalRefundRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The hash is computed once from the unknown-field bytes and stored in the inherited hashCode
   * field. Because 0 marks an empty cache, a hash of 0 is recomputed each time.
   */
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
    return result.joinToString(prefix = "CancelTerminalRefundRequest{", separator = ", ", postfix = "}")
  }

  /**
   * With the default argument, copy returns a new instance holding the same bytes; passing other
   * bytes replaces the whole content.
   */
  public fun copy(
    unknownFields: ByteString = this.unknownFields,
  ): CancelTerminalRefundRequest = CancelTerminalRefundRequest(unknownFields)

  public class Builder : Message.Builder<CancelTerminalRefundRequest, Builder>() {
    override fun build(): CancelTerminalRefundRequest = CancelTerminalRefundRequest(
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CancelTerminalRefundRequest> = object : ProtoAdapter<CancelTerminalRefundRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      CancelTerminalRefundRequest::class,
      "type.googleapis.com/squareup.connect.v2.CancelTerminalRefundRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: CancelTerminalRefundRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CancelTerminalRefundRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CancelTerminalRefundRequest {
        // No tag is recognised, so every field read goes through readUnknownField and ends up in
        // the returned bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return CancelTerminalRefundRequest(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: CancelTerminalRefundRequest): CancelTerminalRefundRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<CancelTerminalRefundRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Defines a Kotlin message with no declared fields, whose only content is its unknown field bytes.
 * It also provides the adapter that reads and writes it and a Parcelable creator built on that
 * adapter. Any bytes received are kept as unknown fields and written back unchanged on encode.
 */
package com.squareup.protos.bizbank

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class BatchRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BatchRequest, BatchRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatchRequest) return false
    // With no declared fields, equality depends only on the unknown bytes.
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
    // The list stays empty, so the text is BatchRequest{} whatever unknown bytes are held.
    return result.joinToString(prefix = "BatchRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BatchRequest = BatchRequest(unknownFields)

  class Builder : Message.Builder<BatchRequest, Builder>() {
    override fun build(): BatchRequest = BatchRequest(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BatchRequest> = object : ProtoAdapter<BatchRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      BatchRequest::class,
      "type.googleapis.com/squareup.bizbank.BatchRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: BatchRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BatchRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BatchRequest {
        // forEachTag passes every tag to readUnknownField and returns them all as one ByteString,
        // since no tag has a meaning here.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BatchRequest(
          unknownFields = unknownFields
        )
      }

      // Redaction drops the unknown bytes, leaving an empty message that encodes to zero bytes.
      override fun redact(value: BatchRequest): BatchRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BatchRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Wraps a protobuf message with no known fields, so every tag read is stored in unknownFields and
 * written back unchanged by encode. Equality and hashing depend only on those bytes, while
 * toString never shows them. The companion ADAPTER handles sizing, writing, reading and redaction,
 * and CREATOR builds parcel support on that same adapter.
 */
package com.squareup.protos.rewards

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * The amount a campaign grants.
 */
class AmountDetail(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<AmountDetail, AmountDetail.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AmountDetail) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // A nonzero cached hash is returned at once. A cached 0 means the hash has not been computed
    // yet.
    if (result != 0) return result
    result = unknownFields.hashCode()
    hashCode = result
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The list is always empty, so the output is always AmountDetail{} whatever bytes are held.
    return result.joinToString(prefix = "AmountDetail{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): AmountDetail = AmountDetail(unknownFields)

  class Builder : Message.Builder<AmountDetail, Builder>() {
    override fun build(): AmountDetail = AmountDetail(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AmountDetail> = object : ProtoAdapter<AmountDetail>(
      FieldEncoding.LENGTH_DELIMITED,
      AmountDetail::class,
      "type.googleapis.com/squareup.rewards.AmountDetail",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: AmountDetail): Int {
        // The size is exactly the held unknown bytes, matching what encode writes.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: AmountDetail) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AmountDetail {
        // forEachTag reads every tag of this message and returns the fields passed to
        // readUnknownField. Here that is all of them.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return AmountDetail(
          unknownFields = unknownFields
        )
      }

      // All content is unknown bytes, so the redacted message is empty and encodes to 0 bytes.
      override fun redact(value: AmountDetail): AmountDetail = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<AmountDetail> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

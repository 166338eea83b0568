/*
 * Represents a protobuf message with no declared fields, whose only content is the unknown-field
 * bytes it holds. The companion ADAPTER sizes, writes, reads and redacts those bytes, and CREATOR
 * parcels through the same ADAPTER. newBuilder and Builder.build carry the bytes from one instance
 * to a new one.
 */
package com.squareup.comms.protos.buyer

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class BranEmvEventOnSendAuthorization(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranEmvEventOnSendAuthorization, BranEmvEventOnSendAuthorization.Builder>(ADAPTER, unknownFields) {
  /**
   * Unknown fields are added first, so building without changes gives an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BranEmvEventOnSendAuthorization) return false
    // No other state exists, so matching unknown bytes is enough for equality.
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
    // Always prints BranEmvEventOnSendAuthorization{} because the list is never filled.
    return result.joinToString(prefix = "BranEmvEventOnSendAuthorization{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BranEmvEventOnSendAuthorization = BranEmvEventOnSendAuthorization(unknownFields)

  class Builder : Message.Builder<BranEmvEventOnSendAuthorization, Builder>() {
    override fun build(): BranEmvEventOnSendAuthorization = BranEmvEventOnSendAuthorization(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BranEmvEventOnSendAuthorization> = object : ProtoAdapter<BranEmvEventOnSendAuthorization>(
      FieldEncoding.LENGTH_DELIMITED,
      BranEmvEventOnSendAuthorization::class,
      "type.googleapis.com/squareup.comms.BranEmvEventOnSendAuthorization",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: BranEmvEventOnSendAuthorization): Int {
        var size = value.unknownFields.size
        // The size is just the count of stored unknown bytes.
        return size
      }

      override fun encode(writer: ProtoWriter, value: BranEmvEventOnSendAuthorization) {
        // Re-emits the stored fields unchanged rather than dropping them.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BranEmvEventOnSendAuthorization {
        // readUnknownField accumulates the unknown tags, and they are returned as one ByteString
        // when the reader reaches the end.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BranEmvEventOnSendAuthorization(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: BranEmvEventOnSendAuthorization): BranEmvEventOnSendAuthorization = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BranEmvEventOnSendAuthorization> = AndroidMessage.newCreator(ADAPTER)

    /**
     * Fixed serial version for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}

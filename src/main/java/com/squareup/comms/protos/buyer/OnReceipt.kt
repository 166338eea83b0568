/*
 * Defines a protobuf message with no declared fields, holding only the unknown-field bytes from
 * the Wire base class. The companion ADAPTER reads each tag into those bytes and writes them back
 * verbatim, so a received payload can be forwarded unchanged. Builder, newBuilder and copy all
 * route through the constructor, and CREATOR uses ADAPTER for Parcel support.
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

class OnReceipt(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<OnReceipt, OnReceipt.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OnReceipt) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // The hash is computed once from the unknown bytes and stored in the inherited cache. Only a
    // computed value of 0 forces recomputation on a later call.
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "OnReceipt{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): OnReceipt = OnReceipt(unknownFields)

  class Builder : Message.Builder<OnReceipt, Builder>() {
    override fun build(): OnReceipt = OnReceipt(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OnReceipt> = object : ProtoAdapter<OnReceipt>(
      FieldEncoding.LENGTH_DELIMITED,
      OnReceipt::class,
      "type.googleapis.com/squareup.comms.OnReceipt",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: OnReceipt): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: OnReceipt) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): OnReceipt {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return OnReceipt(
          unknownFields = unknownFields
        )
      }

      // Clearing the unknown bytes leaves nothing, so every redacted OnReceipt equals OnReceipt().
      override fun redact(value: OnReceipt): OnReceipt = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<OnReceipt> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

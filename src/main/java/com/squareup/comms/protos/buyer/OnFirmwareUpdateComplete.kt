/*
 * Models an empty protobuf message whose only state is the unknownFields bytes kept by the Wire
 * base class. The companion ADAPTER converts it to and from wire bytes. Builder, newBuilder and
 * copy all pass those bytes through the constructor, so they survive each conversion. Because no
 * field is declared, decode files every tag it reads under unknownFields and encode writes them
 * back unchanged, so a payload from a larger schema round-trips intact. CREATOR is built from
 * ADAPTER, so Parcel transfer uses the same protobuf encoding.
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

class OnFirmwareUpdateComplete(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<OnFirmwareUpdateComplete, OnFirmwareUpdateComplete.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OnFirmwareUpdateComplete) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    // The base class caches the hash in hashCode, where zero means not yet computed. A message
    // whose bytes hash to 0 is therefore recomputed on every call, which is harmless but uncached.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The list is always empty, so the result is always OnFirmwareUpdateComplete{} and retained
    // unknown bytes never appear in logs.
    return result.joinToString(prefix = "OnFirmwareUpdateComplete{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): OnFirmwareUpdateComplete = OnFirmwareUpdateComplete(unknownFields)

  class Builder : Message.Builder<OnFirmwareUpdateComplete, Builder>() {
    override fun build(): OnFirmwareUpdateComplete = OnFirmwareUpdateComplete(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OnFirmwareUpdateComplete> = object : ProtoAdapter<OnFirmwareUpdateComplete>(
      FieldEncoding.LENGTH_DELIMITED,
      OnFirmwareUpdateComplete::class,
      "type.googleapis.com/squareup.comms.OnFirmwareUpdateComplete",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: OnFirmwareUpdateComplete): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: OnFirmwareUpdateComplete) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): OnFirmwareUpdateComplete {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return OnFirmwareUpdateComplete(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: OnFirmwareUpdateComplete): OnFirmwareUpdateComplete = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<OnFirmwareUpdateComplete> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

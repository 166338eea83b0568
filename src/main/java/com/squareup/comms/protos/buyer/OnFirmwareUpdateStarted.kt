/*
 * Declares an empty protobuf message whose only content is the unknown-field bytes inherited from
 * the Wire base class. ADAPTER decodes by collecting every tag as an unknown field and encodes by
 * writing those bytes back verbatim, so data from a richer schema is carried through unchanged.
 * Builder, newBuilder and copy rebuild instances through the constructor so the bytes travel with
 * them. CREATOR hands Parcel transfer to the same adapter.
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

class OnFirmwareUpdateStarted(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<OnFirmwareUpdateStarted, OnFirmwareUpdateStarted.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OnFirmwareUpdateStarted) return false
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
    return result.joinToString(prefix = "OnFirmwareUpdateStarted{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): OnFirmwareUpdateStarted = OnFirmwareUpdateStarted(unknownFields)

  class Builder : Message.Builder<OnFirmwareUpdateStarted, Builder>() {
    override fun build(): OnFirmwareUpdateStarted = OnFirmwareUpdateStarted(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OnFirmwareUpdateStarted> = object : ProtoAdapter<OnFirmwareUpdateStarted>(
      FieldEncoding.LENGTH_DELIMITED,
      OnFirmwareUpdateStarted::class,
      "type.googleapis.com/squareup.comms.OnFirmwareUpdateStarted",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: OnFirmwareUpdateStarted): Int {
        // The size is just the retained unknown bytes, because nothing else is written. A default
        // instance with no unknown fields encodes to 0 bytes.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: OnFirmwareUpdateStarted) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): OnFirmwareUpdateStarted {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return OnFirmwareUpdateStarted(
          unknownFields = unknownFields
        )
      }

      // Redaction clears the unknown bytes. The redacted form therefore always equals a freshly
      // built OnFirmwareUpdateStarted(), whatever was received.
      override fun redact(value: OnFirmwareUpdateStarted): OnFirmwareUpdateStarted = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<OnFirmwareUpdateStarted> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

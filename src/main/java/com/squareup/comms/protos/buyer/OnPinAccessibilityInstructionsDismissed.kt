/*
 * Represents an empty protobuf message that keeps only unknown-field bytes. The companion ADAPTER
 * decodes by gathering every tag into those bytes and encodes by writing them straight back, so
 * its size equals their length and a round trip is lossless. Builder, newBuilder and copy each
 * pass the bytes through the constructor, and equals and hashCode compare and hash nothing else.
 * CREATOR builds Parcel support on top of ADAPTER.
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

class OnPinAccessibilityInstructionsDismissed(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<OnPinAccessibilityInstructionsDismissed, OnPinAccessibilityInstructionsDismissed.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OnPinAccessibilityInstructionsDismissed) return false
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
    // With no declared fields the list stays empty, so every instance prints as
    // OnPinAccessibilityInstructionsDismissed{} regardless of its unknown bytes.
    return result.joinToString(prefix = "OnPinAccessibilityInstructionsDismissed{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): OnPinAccessibilityInstructionsDismissed = OnPinAccessibilityInstructionsDismissed(unknownFields)

  class Builder : Message.Builder<OnPinAccessibilityInstructionsDismissed, Builder>() {
    override fun build(): OnPinAccessibilityInstructionsDismissed = OnPinAccessibilityInstructionsDismissed(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OnPinAccessibilityInstructionsDismissed> = object : ProtoAdapter<OnPinAccessibilityInstructionsDismissed>(
      FieldEncoding.LENGTH_DELIMITED,
      OnPinAccessibilityInstructionsDismissed::class,
      "type.googleapis.com/squareup.comms.OnPinAccessibilityInstructionsDismissed",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: OnPinAccessibilityInstructionsDismissed): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: OnPinAccessibilityInstructionsDismissed) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): OnPinAccessibilityInstructionsDismissed {
        // Every tag falls to readUnknownField, since no tag is recognised. The returned ByteString
        // holds all of them in read order, ready for encode to copy out again.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return OnPinAccessibilityInstructionsDismissed(
          unknownFields = unknownFields
        )
      }

      // The result is identical to a default instance, because the unknown bytes are the only
      // content this message has.
      override fun redact(value: OnPinAccessibilityInstructionsDismissed): OnPinAccessibilityInstructionsDismissed = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<OnPinAccessibilityInstructionsDismissed> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

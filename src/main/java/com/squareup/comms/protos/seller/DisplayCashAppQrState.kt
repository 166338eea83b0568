/*
 * Represents a Wire proto2 message with no declared fields; each instance just carries the
 * unknown-field bytes that came with it. ADAPTER is the single codec: decode turns every tag into
 * unknown bytes, encode appends them as they are, and redact strips them. Value equality, the
 * cached hash and copy all rest on those bytes, and CREATOR reuses ADAPTER to move instances
 * through Android Parcels.
 */
package com.squareup.comms.protos.seller

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class DisplayCashAppQrState(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<DisplayCashAppQrState, DisplayCashAppQrState.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    // Seeds the builder with this instance's unknown bytes, so build() on an untouched builder
    // yields an equal message.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DisplayCashAppQrState) return false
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
    // The list gets no entries, so the output is always DisplayCashAppQrState{}.
    return result.joinToString(prefix = "DisplayCashAppQrState{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): DisplayCashAppQrState = DisplayCashAppQrState(unknownFields)

  class Builder : Message.Builder<DisplayCashAppQrState, Builder>() {
    override fun build(): DisplayCashAppQrState = DisplayCashAppQrState(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DisplayCashAppQrState> = object : ProtoAdapter<DisplayCashAppQrState>(
      FieldEncoding.LENGTH_DELIMITED,
      DisplayCashAppQrState::class,
      "type.googleapis.com/squareup.comms.DisplayCashAppQrState",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: DisplayCashAppQrState): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: DisplayCashAppQrState) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DisplayCashAppQrState {
        // forEachTag reads until the message ends and returns what readUnknownField buffered,
        // keeping tags this schema doesn't know.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return DisplayCashAppQrState(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: DisplayCashAppQrState): DisplayCashAppQrState = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<DisplayCashAppQrState> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

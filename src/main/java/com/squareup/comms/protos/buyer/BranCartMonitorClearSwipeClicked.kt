/*
 * Defines a field-less message type, so unknownFields holds all of an instance's data. ADAPTER
 * turns those bytes into an instance and back, and CREATOR wraps ADAPTER for Parcel use. Builder
 * and copy build new instances from the same bytes, and equality and the cached hash follow those
 * bytes as well.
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

class BranCartMonitorClearSwipeClicked(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranCartMonitorClearSwipeClicked, BranCartMonitorClearSwipeClicked.Builder>(ADAPTER, unknownFields) {
  /**
   * The new builder starts with this message's unknown fields, so building it at once gives an
   * equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BranCartMonitorClearSwipeClicked) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      // Computed once from unknownFields and stored in the base class field. Later calls return
      // the stored value unless it came out 0.
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // No field is ever added to the list, so the text is the class name in braces with nothing
    // inside.
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "BranCartMonitorClearSwipeClicked{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BranCartMonitorClearSwipeClicked = BranCartMonitorClearSwipeClicked(unknownFields)

  class Builder : Message.Builder<BranCartMonitorClearSwipeClicked, Builder>() {
    override fun build(): BranCartMonitorClearSwipeClicked = BranCartMonitorClearSwipeClicked(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BranCartMonitorClearSwipeClicked> = object : ProtoAdapter<BranCartMonitorClearSwipeClicked>(
      FieldEncoding.LENGTH_DELIMITED,
      BranCartMonitorClearSwipeClicked::class,
      "type.googleapis.com/squareup.comms.BranCartMonitorClearSwipeClicked",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: BranCartMonitorClearSwipeClicked): Int {
        var size = value.unknownFields.size
        return size
      }

      // The unknown bytes are written as they stand, with nothing framed around them here.
      override fun encode(writer: ProtoWriter, value: BranCartMonitorClearSwipeClicked) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BranCartMonitorClearSwipeClicked {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BranCartMonitorClearSwipeClicked(
          unknownFields = unknownFields
        )
      }

      // Redaction empties the unknown fields, which leaves nothing of the input.
      override fun redact(value: BranCartMonitorClearSwipeClicked): BranCartMonitorClearSwipeClicked = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BranCartMonitorClearSwipeClicked> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Defines a protobuf message with no declared fields, carried as a Wire AndroidMessage so it can
 * be serialised to bytes or put in an Android Parcel. unknownFields holds everything the instance
 * knows. decode fills it, encode and encodedSize read it, and equals, hashCode, copy and the
 * Builder pass it through. A changed instance comes from newBuilder or copy, never from mutation.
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

class TimberLogEvent(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TimberLogEvent, TimberLogEvent.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    // The Builder gets the unknown bytes so build() can return an equal message.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TimberLogEvent) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Saved into the inherited cache; a real hash of 0 is computed again on each call.
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "TimberLogEvent{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): TimberLogEvent = TimberLogEvent(unknownFields)

  class Builder : Message.Builder<TimberLogEvent, Builder>() {
    override fun build(): TimberLogEvent = TimberLogEvent(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TimberLogEvent> = object : ProtoAdapter<TimberLogEvent>(
      FieldEncoding.LENGTH_DELIMITED,
      TimberLogEvent::class,
      "type.googleapis.com/squareup.comms.TimberLogEvent",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: TimberLogEvent): Int {
        var size = value.unknownFields.size
        // For an instance with no unknown bytes this is 0.
        return size
      }

      override fun encode(writer: ProtoWriter, value: TimberLogEvent) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): TimberLogEvent {
        // Every tag is treated as unknown and retained for re-encoding.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return TimberLogEvent(
          unknownFields = unknownFields
        )
      }

      // Returns a copy with empty unknown bytes, equal to TimberLogEvent().
      override fun redact(value: TimberLogEvent): TimberLogEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<TimberLogEvent> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Protocol-buffer message with no declared fields, so each instance carries only the unknownFields
 * bytes it was decoded or built with. ADAPTER moves those bytes to and from the wire, Builder and
 * copy make new instances from them, and CREATOR parcels the message through ADAPTER.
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

class LogReaderEvent(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<LogReaderEvent, LogReaderEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Seeding the builder with unknownFields means newBuilder().build() gives a message equal to
   * this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LogReaderEvent) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    // The base class caches the hash in hashCode, with 0 meaning not yet computed, so bytes that
    // hash to 0 are rehashed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Nothing is ever added to the list, so the text is always LogReaderEvent{} and leaves out the
    // unknown bytes.
    return result.joinToString(prefix = "LogReaderEvent{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): LogReaderEvent = LogReaderEvent(unknownFields)

  class Builder : Message.Builder<LogReaderEvent, Builder>() {
    override fun build(): LogReaderEvent = LogReaderEvent(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LogReaderEvent> = object : ProtoAdapter<LogReaderEvent>(
      FieldEncoding.LENGTH_DELIMITED,
      LogReaderEvent::class,
      "type.googleapis.com/squareup.comms.LogReaderEvent",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: LogReaderEvent): Int {
        // Only the kept unknown bytes count: 7 such bytes give a size of 7, and an empty message
        // gives 0.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: LogReaderEvent) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): LogReaderEvent {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return LogReaderEvent(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: LogReaderEvent): LogReaderEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<LogReaderEvent> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

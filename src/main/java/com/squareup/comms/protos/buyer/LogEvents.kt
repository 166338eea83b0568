/*
 * Models a proto2 message with no declared fields, storing only the bytes of any tags it receives.
 * ADAPTER gathers those bytes in decode and emits them in encode. newBuilder, copy and CREATOR
 * carry the bytes into new builders, instances and Parcels.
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

class LogEvents(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<LogEvents, LogEvents.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    // Any object of another type, null included, is unequal. Otherwise, only the unknown bytes
    // decide.
    if (other !is LogEvents) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      // Stores the computed hash, so later calls return it without hashing again.
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Because the list is empty, the output is always "LogEvents{}".
    return result.joinToString(prefix = "LogEvents{", separator = ", ", postfix = "}")
  }

  /**
   * Only the unknown bytes can be replaced, and calling it with no argument gives an equal copy.
   */
  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): LogEvents = LogEvents(unknownFields)

  class Builder : Message.Builder<LogEvents, Builder>() {
    override fun build(): LogEvents = LogEvents(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LogEvents> = object : ProtoAdapter<LogEvents>(
      FieldEncoding.LENGTH_DELIMITED,
      LogEvents::class,
      "type.googleapis.com/squareup.comms.LogEvents",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: LogEvents): Int {
        // For a default instance this is 0, and encode then writes nothing.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: LogEvents) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): LogEvents {
        // Every tag counts as unknown here, so all of the message's input bytes are kept.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return LogEvents(
          unknownFields = unknownFields
        )
      }

      // Redacted output keeps no bytes and equals LogEvents().
      override fun redact(value: LogEvents): LogEvents = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<LogEvents> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

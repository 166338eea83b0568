/*
 * Holds a proto2 message that declares no fields, so the unknown-field bytes from decoding are its
 * entire content. ADAPTER keeps every tag on decode and writes the bytes back on encode.
 * newBuilder, Builder.build, copy and CREATOR move those same bytes between builders, instances
 * and Android Parcels.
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

class LogFirmwareEvent(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<LogFirmwareEvent, LogFirmwareEvent.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    // Starts a builder that already holds this message's unknown bytes, so building it without
    // changes gives an equal message.
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LogFirmwareEvent) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // When the cached value is 0, the hash is taken from unknownFields and saved in the inherited
    // field.
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // No entries are ever added, so the result is "LogFirmwareEvent{}".
    return result.joinToString(prefix = "LogFirmwareEvent{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): LogFirmwareEvent = LogFirmwareEvent(unknownFields)

  class Builder : Message.Builder<LogFirmwareEvent, Builder>() {
    override fun build(): LogFirmwareEvent = LogFirmwareEvent(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LogFirmwareEvent> = object : ProtoAdapter<LogFirmwareEvent>(
      FieldEncoding.LENGTH_DELIMITED,
      LogFirmwareEvent::class,
      "type.googleapis.com/squareup.comms.LogFirmwareEvent",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: LogFirmwareEvent): Int {
        // Only the unknown bytes count toward the size, so 4 retained bytes give a size of 4.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: LogFirmwareEvent) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): LogFirmwareEvent {
        // All tags are stored as unknown fields until the message ends.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return LogFirmwareEvent(
          unknownFields = unknownFields
        )
      }

      // Drops the retained bytes, so every redacted LogFirmwareEvent equals LogFirmwareEvent().
      override fun redact(value: LogFirmwareEvent): LogFirmwareEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Instances are written to a Parcel as their encoded bytes and rebuilt by decoding with
     * ADAPTER.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<LogFirmwareEvent> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

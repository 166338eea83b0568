/*
 * Protocol-buffer message that declares no fields of its own, so its whole content is the
 * unknownFields bytes passed to the constructor. Decoding fills those bytes through ADAPTER,
 * encoding writes them back unchanged, and equals, hashCode and redact depend on nothing else.
 * CREATOR lets Android parcel it by way of the same ADAPTER.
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

class LogReaderEventWithTimings(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<LogReaderEventWithTimings, LogReaderEventWithTimings.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Two instances are equal exactly when their unknown bytes match, since there is no other state
   * to compare.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LogReaderEventWithTimings) return false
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
    // With an empty list the output is always LogReaderEventWithTimings{}, whatever unknown bytes
    // are held.
    return result.joinToString(prefix = "LogReaderEventWithTimings{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): LogReaderEventWithTimings = LogReaderEventWithTimings(unknownFields)

  class Builder : Message.Builder<LogReaderEventWithTimings, Builder>() {
    override fun build(): LogReaderEventWithTimings = LogReaderEventWithTimings(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LogReaderEventWithTimings> = object : ProtoAdapter<LogReaderEventWithTimings>(
      FieldEncoding.LENGTH_DELIMITED,
      LogReaderEventWithTimings::class,
      "type.googleapis.com/squareup.comms.LogReaderEventWithTimings",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: LogReaderEventWithTimings): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: LogReaderEventWithTimings) {
        // The unknown bytes are written as they are, already tagged, so encode needs no field loop
        // and its output length matches encodedSize.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): LogReaderEventWithTimings {
        // forEachTag hands every tag to readUnknownField and returns what was kept, so all input
        // fields survive a decode-then-encode round trip.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return LogReaderEventWithTimings(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: LogReaderEventWithTimings): LogReaderEventWithTimings = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<LogReaderEventWithTimings> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Fieldless protocol-buffer message whose only state is the unknownFields bytes inherited from the
 * Wire base class. ADAPTER decodes incoming bytes into that state and encodes it back, Builder and
 * copy rebuild instances around it, and CREATOR uses ADAPTER to move the message through Android
 * parcels. Because there are no typed fields, any content sent with this message is reachable only
 * as raw unknown bytes.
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

class LogSecureTouchAnalyticsEvent(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<LogSecureTouchAnalyticsEvent, LogSecureTouchAnalyticsEvent.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    // Copying unknownFields here keeps them through a later build(), and without it the rebuilt
    // message would be empty.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LogSecureTouchAnalyticsEvent) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached value from the base class is reused once filled on first use, and 0 is the marker
    // for not yet computed.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "LogSecureTouchAnalyticsEvent{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): LogSecureTouchAnalyticsEvent = LogSecureTouchAnalyticsEvent(unknownFields)

  class Builder : Message.Builder<LogSecureTouchAnalyticsEvent, Builder>() {
    override fun build(): LogSecureTouchAnalyticsEvent = LogSecureTouchAnalyticsEvent(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LogSecureTouchAnalyticsEvent> = object : ProtoAdapter<LogSecureTouchAnalyticsEvent>(
      FieldEncoding.LENGTH_DELIMITED,
      LogSecureTouchAnalyticsEvent::class,
      "type.googleapis.com/squareup.comms.LogSecureTouchAnalyticsEvent",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: LogSecureTouchAnalyticsEvent): Int {
        // Size is just the unknown byte count, so 12 held bytes give 12.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: LogSecureTouchAnalyticsEvent) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): LogSecureTouchAnalyticsEvent {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return LogSecureTouchAnalyticsEvent(
          unknownFields = unknownFields
        )
      }

      // Redacting drops every unknown byte, so the result is always an empty message that encodes
      // to zero bytes.
      override fun redact(value: LogSecureTouchAnalyticsEvent): LogSecureTouchAnalyticsEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<LogSecureTouchAnalyticsEvent> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Fieldless protocol-buffer message whose entire content is unknownFields. ADAPTER converts
 * between those bytes and the wire form, Builder and copy produce new instances, and CREATOR lets
 * Android parcel it through ADAPTER.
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

class OhSnapLogEvent(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<OhSnapLogEvent, OhSnapLogEvent.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Equality rests only on unknownFields, so two instances decoded from the same bytes compare
   * equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OhSnapLogEvent) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached 0 means the hash was not computed yet, so it is taken from unknownFields and stored
    // for later calls.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The list is never filled, giving OhSnapLogEvent{} for every instance.
    return result.joinToString(prefix = "OhSnapLogEvent{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): OhSnapLogEvent = OhSnapLogEvent(unknownFields)

  class Builder : Message.Builder<OhSnapLogEvent, Builder>() {
    override fun build(): OhSnapLogEvent = OhSnapLogEvent(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OhSnapLogEvent> = object : ProtoAdapter<OhSnapLogEvent>(
      FieldEncoding.LENGTH_DELIMITED,
      OhSnapLogEvent::class,
      "type.googleapis.com/squareup.comms.OhSnapLogEvent",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: OhSnapLogEvent): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: OhSnapLogEvent) {
        // Writing the raw unknown bytes reproduces exactly what decode kept, so nothing is lost in
        // a round trip.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): OhSnapLogEvent {
        // Every tag is kept through readUnknownField because no field numbers are declared to
        // match it.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return OhSnapLogEvent(
          unknownFields = unknownFields
        )
      }

      // Redaction clears unknownFields, so the result encodes to zero bytes.
      override fun redact(value: OhSnapLogEvent): OhSnapLogEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<OhSnapLogEvent> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

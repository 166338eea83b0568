/*
 * Protocol-buffer message declaring no fields, whose single piece of state is the unknownFields
 * bytes from the base class. ADAPTER fills those bytes on decode and replays them on encode,
 * Builder and copy rebuild around them, and CREATOR reuses ADAPTER for Android parcels.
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

class OnBranDisplayEvent(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<OnBranDisplayEvent, OnBranDisplayEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Passing unknownFields into the builder makes newBuilder().build() equal to the original.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OnBranDisplayEvent) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is computed from unknownFields once and cached in the base class field, and a
    // stored 0 is treated as not yet computed.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "OnBranDisplayEvent{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): OnBranDisplayEvent = OnBranDisplayEvent(unknownFields)

  class Builder : Message.Builder<OnBranDisplayEvent, Builder>() {
    override fun build(): OnBranDisplayEvent = OnBranDisplayEvent(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OnBranDisplayEvent> = object : ProtoAdapter<OnBranDisplayEvent>(
      FieldEncoding.LENGTH_DELIMITED,
      OnBranDisplayEvent::class,
      "type.googleapis.com/squareup.comms.OnBranDisplayEvent",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: OnBranDisplayEvent): Int {
        // The encoded length is only the unknown bytes, so a message holding 4 such bytes reports
        // 4.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: OnBranDisplayEvent) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): OnBranDisplayEvent {
        // Each tag read goes into unknownFields, since there are no known fields to match it
        // against.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return OnBranDisplayEvent(
          unknownFields = unknownFields
        )
      }

      // All unknown bytes are dropped, so any redacted OnBranDisplayEvent is empty.
      override fun redact(value: OnBranDisplayEvent): OnBranDisplayEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<OnBranDisplayEvent> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Wraps one optional scheduled time in a message and turns it into and out of protobuf bytes
 * through ADAPTER. The adapter hands the DateTime field to DateTime.ADAPTER for sizing, writing,
 * reading and redaction. Instances are immutable and are edited through newBuilder or copy. Bytes
 * under tags other than 1 are kept and written back after the time.
 */
package com.squareup.protos.client.rolodex

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import shadow.com.squareup.protos.common.time.DateTime

class Reminder(
  @field:WireField(
    tag = 1,
    adapter = "shadow.com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  @JvmField
  val scheduled_at: DateTime? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Reminder, Reminder.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.scheduled_at = scheduled_at
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Reminder) return false
    // Unknown fields count toward equality, so matching times with different unrecognised bytes
    // compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (scheduled_at != other.scheduled_at) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // A cached value of 0 means not yet computed, so a message whose real hash is 0 recomputes it
    // each time.
    if (result != 0) return result
    result = unknownFields.hashCode()
    // Example: with unknown-field hash U and scheduled_at hash D, the result is U*37 + D, and a
    // null time contributes 0.
    result = result * 37 + (scheduled_at?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // With no time set this prints Reminder{}.
    if (scheduled_at != null) result += """scheduled_at=$scheduled_at"""
    return result.joinToString(prefix = "Reminder{", separator = ", ", postfix = "}")
  }

  fun copy(
    scheduled_at: DateTime? = this.scheduled_at,
    unknownFields: ByteString = this.unknownFields
  ): Reminder = Reminder(scheduled_at, unknownFields)

  class Builder : Message.Builder<Reminder, Builder>() {
    @JvmField
    var scheduled_at: DateTime? = null

    fun scheduled_at(scheduled_at: DateTime?): Builder {
      this.scheduled_at = scheduled_at
      return this
    }

    override fun build(): Reminder = Reminder(
      scheduled_at = scheduled_at,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Reminder> = object : ProtoAdapter<Reminder>(
      FieldEncoding.LENGTH_DELIMITED,
      Reminder::class,
      "type.googleapis.com/squareup.client.rolodex.Reminder",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: Reminder): Int {
        var size = value.unknownFields.size
        // A set time adds its key byte, a varint length and DateTime's own encoded size; null adds
        // 0.
        size += DateTime.ADAPTER.encodedSizeWithTag(1, value.scheduled_at)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Reminder) {
        DateTime.ADAPTER.encodeWithTag(writer, 1, value.scheduled_at)
        // Unknown fields go after tag 1, so a decode-then-encode round trip keeps them.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Reminder {
        var scheduled_at: DateTime? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears twice, the later time replaces the earlier one.
            1 -> scheduled_at = DateTime.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Reminder(
          scheduled_at = scheduled_at,
          unknownFields = unknownFields
        )
      }

      // Redaction passes the time through DateTime.ADAPTER so that DateTime's own redaction
      // applies, keeps a null time null and drops unknown fields.
      override fun redact(value: Reminder): Reminder = value.copy(
        scheduled_at = value.scheduled_at?.let(DateTime.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelling reuses ADAPTER's protobuf encoding.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Reminder> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

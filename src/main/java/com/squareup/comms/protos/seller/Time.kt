/*
 * Describes a point in time as a millisecond count plus a time-zone string, both required, in a
 * proto2 Wire message. The ADAPTER writes time_in_millis as a fixed 8-byte value under tag 1 and
 * time_zone under tag 2, then the retained unknown bytes. Decode reads tags in any order, keeps
 * unknown ones, and rejects a message missing either field. Builder, newBuilder and copy all feed
 * the same constructor, and CREATOR parcels through ADAPTER, so parcelled copies go through the
 * same checks.
 */
package com.squareup.comms.protos.seller

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.sanitize
import okio.ByteString

class Time(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#FIXED64",
    label = WireField.Label.REQUIRED
  )
  val time_in_millis: Long,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED
  )
  val time_zone: String,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Time, Time.Builder>(ADAPTER, unknownFields) {
  /**
   * Copying the unknown fields into the builder keeps them through a rebuild.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.time_in_millis = time_in_millis
    builder.time_zone = time_zone
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * Unknown fields count toward equality alongside the time and the zone.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Time) return false
    if (unknownFields() != other.unknownFields()) return false
    if (time_in_millis != other.time_in_millis) return false
    if (time_zone != other.time_zone) return false
    return true
  }

  /**
   * Long.hashCode folds the 64 bits into an Int. The combined value is cached unless it is 0, in
   * which case it is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + time_in_millis.hashCode()
      result = result * 37 + time_zone.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """time_in_millis=$time_in_millis"""
    result += """time_zone=${sanitize(time_zone)}"""
    return result.joinToString(prefix = "Time{", separator = ", ", postfix = "}")
  }

  fun copy(
    time_in_millis: Long = this.time_in_millis,
    time_zone: String = this.time_zone,
    unknownFields: ByteString = this.unknownFields()
  ): Time = Time(time_in_millis, time_zone, unknownFields)

  class Builder : Message.Builder<Time, Builder>() {
    // The Long is boxed so that null can mean unset, which build checks. A stored 0 counts as set.
    @JvmField
    var time_in_millis: Long? = null

    @JvmField
    var time_zone: String? = null

    fun time_in_millis(time_in_millis: Long): Builder {
      this.time_in_millis = time_in_millis
      return this
    }

    fun time_zone(time_zone: String): Builder {
      this.time_zone = time_zone
      return this
    }

    // Both fields must have been set, but an explicit 0 for time_in_millis passes.
    override fun build(): Time {
      if (time_in_millis == null) {
        throw missingRequiredFields(time_in_millis, "time_in_millis")
      }
      if (time_zone == null) {
        throw missingRequiredFields(time_zone, "time_zone")
      }
      return Time(time_in_millis!!, time_zone!!, buildUnknownFields())
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Time> = object : ProtoAdapter<Time>(
      FieldEncoding.LENGTH_DELIMITED, 
      Time::class, 
      "type.googleapis.com/squareup.comms.Time", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: Time): Int {
        var size = value.unknownFields().size
        // FIXED64 always takes 8 bytes whatever the value, so tag 1 costs 1 key byte + 8 = 9. With
        // a time_zone of "UTC" (1 + 1 + 3 = 5) and no unknown fields, the message is 14 bytes.
        size += ProtoAdapter.FIXED64.encodedSizeWithTag(1, value.time_in_millis)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.time_zone)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Time) {
        // The unknown bytes are written after both known fields, so a decoded message re-encodes
        // what it could not interpret.
        ProtoAdapter.FIXED64.encodeWithTag(writer, 1, value.time_in_millis)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.time_zone)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): Time {
        var time_in_millis: Long? = null
        var time_zone: String? = null
        // Field order on the wire does not matter. A repeated tag keeps its last value, and other
        // tags become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> time_in_millis = ProtoAdapter.FIXED64.decode(reader)
            2 -> time_zone = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        if (time_in_millis == null) {
          throw missingRequiredFields(time_in_millis, "time_in_millis")
        }
        if (time_zone == null) {
          throw missingRequiredFields(time_zone, "time_zone")
        }
        return Time(time_in_millis!!, time_zone!!, unknownFields)
      }

      // Only the unknown fields are removed; the time and the zone are kept.
      override fun redact(value: Time): Time = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Time> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

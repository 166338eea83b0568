/*
 * Carries a firmware update's completion percentage as a required int32 message that can be
 * written to and read from the protobuf wire format and passed between Android components as a
 * Parcelable. The companion ADAPTER does the byte conversion, CREATOR builds on it for parcels,
 * and unrecognized wire fields are kept as unknownFields and written back after the known field.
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
import com.squareup.wire.WireField
import com.squareup.wire.internal.Internal
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Communicates how much progress a firmware update has made so far.
 */
public class OnFirmwareUpdateProgress(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.REQUIRED
  )
  public val percentComplete: Int,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<OnFirmwareUpdateProgress,
    OnFirmwareUpdateProgress.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.percentComplete = percentComplete
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields are compared as well as percentComplete, so equal percentages with different
   * retained bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OnFirmwareUpdateProgress) return false
    if (unknownFields != other.unknownFields) return false
    if (percentComplete != other.percentComplete) return false
    return true
  }

  /**
   * For example, an unknown-fields hash of 1 and a percentComplete of 50 give 1 * 37 + 50 = 87,
   * which is cached. A 0 result is recomputed on each call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + percentComplete.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """percentComplete=$percentComplete"""
    return result.joinToString(prefix = "OnFirmwareUpdateProgress{", separator = ", ",
        postfix = "}")
  }

  public fun copy(percentComplete: Int = this.percentComplete, unknownFields: ByteString =
      this.unknownFields): OnFirmwareUpdateProgress = OnFirmwareUpdateProgress(percentComplete,
      unknownFields)

  public class Builder : Message.Builder<OnFirmwareUpdateProgress, Builder>() {
    @JvmField
    public var percentComplete: Int? = null

    public fun percentComplete(percentComplete: Int): Builder {
      this.percentComplete = percentComplete
      return this
    }

    // Throws if percentComplete was never set.
    public override fun build(): OnFirmwareUpdateProgress =
        OnFirmwareUpdateProgress(percentComplete ?: throw
        Internal.missingRequiredFields(percentComplete, "percentComplete"), buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<OnFirmwareUpdateProgress> = object :
        ProtoAdapter<OnFirmwareUpdateProgress>(
      FieldEncoding.LENGTH_DELIMITED, 
      OnFirmwareUpdateProgress::class, 
      "type.googleapis.com/squareup.comms.OnFirmwareUpdateProgress", 
      Syntax.PROTO_2, 
      null
    ) {
      // The result is one tag byte plus the varint. A value of 50 takes 1 varint byte (2 in
      // total), 200 takes 2 (3 in total), and a negative int32 takes 10 bytes.
      public override fun encodedSize(`value`: OnFirmwareUpdateProgress): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.percentComplete)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: OnFirmwareUpdateProgress) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.percentComplete)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): OnFirmwareUpdateProgress {
        var percentComplete: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // No range is enforced, so values such as 150 or -5 decode as they are. If tag 1
            // appears more than once, the last value wins.
            1 -> percentComplete = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Decoding throws when tag 1 never appeared.
        return OnFirmwareUpdateProgress(percentComplete ?: throw
            Internal.missingRequiredFields(percentComplete, "percentComplete"), unknownFields)
      }

      // Only the unknown fields are removed, and percentComplete is kept.
      public override fun redact(`value`: OnFirmwareUpdateProgress): OnFirmwareUpdateProgress =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L

    @JvmField
    public val CREATOR: Parcelable.Creator<OnFirmwareUpdateProgress> = AndroidMessage.newCreator(ADAPTER)
  }
}

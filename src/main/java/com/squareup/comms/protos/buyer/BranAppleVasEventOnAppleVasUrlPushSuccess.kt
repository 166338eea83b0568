/*
 * Carries a message type that has no declared fields, keeping whatever arrives as unknown fields.
 * The companion's ADAPTER sizes, writes and reads those bytes, backs CREATOR for Parcel use and
 * strips the bytes in redact. The class itself compares, hashes and copies them.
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

class BranAppleVasEventOnAppleVasUrlPushSuccess(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranAppleVasEventOnAppleVasUrlPushSuccess, BranAppleVasEventOnAppleVasUrlPushSuccess.Builder>(ADAPTER, unknownFields) {
  /**
   * A builder seeded this way builds a copy equal to this message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BranAppleVasEventOnAppleVasUrlPushSuccess) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // A stored value of 0 means the hash has not been computed yet, so the hash of unknownFields
    // is taken once and kept.
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "BranAppleVasEventOnAppleVasUrlPushSuccess{", separator = ", ", postfix = "}")
  }

  /**
   * With no declared fields, copy can only swap the unknown bytes. Called with no argument, it
   * gives an equal new instance.
   */
  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BranAppleVasEventOnAppleVasUrlPushSuccess = BranAppleVasEventOnAppleVasUrlPushSuccess(unknownFields)

  class Builder : Message.Builder<BranAppleVasEventOnAppleVasUrlPushSuccess, Builder>() {
    override fun build(): BranAppleVasEventOnAppleVasUrlPushSuccess = BranAppleVasEventOnAppleVasUrlPushSuccess(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BranAppleVasEventOnAppleVasUrlPushSuccess> = object : ProtoAdapter<BranAppleVasEventOnAppleVasUrlPushSuccess>(
      FieldEncoding.LENGTH_DELIMITED,
      BranAppleVasEventOnAppleVasUrlPushSuccess::class,
      "type.googleapis.com/squareup.comms.BranAppleVasEventOnAppleVasUrlPushSuccess",
      Syntax.PROTO_2,
      null
    ) {
      // Size and encoding both use only unknownFields. For example, 7 unknown bytes give a size of
      // 7.
      override fun encodedSize(value: BranAppleVasEventOnAppleVasUrlPushSuccess): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BranAppleVasEventOnAppleVasUrlPushSuccess) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BranAppleVasEventOnAppleVasUrlPushSuccess {
        // forEachTag hands each tag to readUnknownField, which keeps it, and returns the kept
        // fields once the message ends.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BranAppleVasEventOnAppleVasUrlPushSuccess(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: BranAppleVasEventOnAppleVasUrlPushSuccess): BranAppleVasEventOnAppleVasUrlPushSuccess = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BranAppleVasEventOnAppleVasUrlPushSuccess> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

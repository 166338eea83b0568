/*
 * Encodes a proto2 message that has no declared fields, so its sole content is the unknown-field
 * bytes. ADAPTER collects every incoming tag into those bytes on decode and writes them back as
 * they are on encode, so the message round-trips without loss. The builder, copy and the Parcel
 * CREATOR all carry the same bytes forward.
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

/**
 * Instances differ only in their retained unknown bytes. CapturePaymentForPasscodeLock() holds
 * none.
 */
class CapturePaymentForPasscodeLock(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<CapturePaymentForPasscodeLock, CapturePaymentForPasscodeLock.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CapturePaymentForPasscodeLock) return false
    // Two instances holding the same bytes are equal, whether they were decoded or built.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, with 0 meaning not yet set.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "CapturePaymentForPasscodeLock{", separator = ", ", postfix = "}")
  }

  /**
   * The parameter defaults to the current bytes, so copy() returns an equal new instance and
   * copy(ByteString.EMPTY) returns a default one.
   */
  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): CapturePaymentForPasscodeLock = CapturePaymentForPasscodeLock(unknownFields)

  class Builder : Message.Builder<CapturePaymentForPasscodeLock, Builder>() {
    override fun build(): CapturePaymentForPasscodeLock = CapturePaymentForPasscodeLock(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CapturePaymentForPasscodeLock> = object : ProtoAdapter<CapturePaymentForPasscodeLock>(
      FieldEncoding.LENGTH_DELIMITED,
      CapturePaymentForPasscodeLock::class,
      "type.googleapis.com/squareup.comms.CapturePaymentForPasscodeLock",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: CapturePaymentForPasscodeLock): Int {
        // Only the unknown bytes contribute, so decoding 3 bytes of unknown tags gives a size of
        // 3.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: CapturePaymentForPasscodeLock) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CapturePaymentForPasscodeLock {
        // readUnknownField stores each tag's data as it is read, and the accumulated bytes are
        // returned when the message ends.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return CapturePaymentForPasscodeLock(
          unknownFields = unknownFields
        )
      }

      // Clears the retained bytes, so redact always returns an instance equal to the default.
      override fun redact(value: CapturePaymentForPasscodeLock): CapturePaymentForPasscodeLock = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<CapturePaymentForPasscodeLock> = AndroidMessage.newCreator(ADAPTER)

    /**
     * Fixed version number for Java serialization.
     */
    private const val serialVersionUID: Long = 0L
  }
}

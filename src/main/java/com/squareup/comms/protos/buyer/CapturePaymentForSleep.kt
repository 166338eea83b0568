/*
 * Carries a proto2 message without declared fields, whose only state is the raw bytes of the tags
 * seen while decoding. The companion ADAPTER fills those bytes from any input and writes them back
 * unchanged. newBuilder, Builder.build and copy keep the bytes across instances, and CREATOR moves
 * instances through Android Parcels by way of the adapter.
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

class CapturePaymentForSleep(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<CapturePaymentForSleep, CapturePaymentForSleep.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    // Without this step, build() would return an instance with no bytes, which would not equal
    // this one whenever bytes were present.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CapturePaymentForSleep) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // A cached 0 means the hash has not been computed yet. The hash is then taken from
    // unknownFields and stored.
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The field list is always empty, so the string is "CapturePaymentForSleep{}" and never shows
    // the unknown bytes.
    return result.joinToString(prefix = "CapturePaymentForSleep{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): CapturePaymentForSleep = CapturePaymentForSleep(unknownFields)

  class Builder : Message.Builder<CapturePaymentForSleep, Builder>() {
    // buildUnknownFields returns the bytes added so far, or an empty ByteString when nothing was
    // added.
    override fun build(): CapturePaymentForSleep = CapturePaymentForSleep(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CapturePaymentForSleep> = object : ProtoAdapter<CapturePaymentForSleep>(
      FieldEncoding.LENGTH_DELIMITED,
      CapturePaymentForSleep::class,
      "type.googleapis.com/squareup.comms.CapturePaymentForSleep",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: CapturePaymentForSleep): Int {
        // This is the size of the unknown bytes alone, since there are no declared fields to
        // measure.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: CapturePaymentForSleep) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CapturePaymentForSleep {
        // Consumes tags until the message ends, keeping each one as unknown data.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return CapturePaymentForSleep(
          unknownFields = unknownFields
        )
      }

      // The result has empty unknownFields and so equals CapturePaymentForSleep().
      override fun redact(value: CapturePaymentForSleep): CapturePaymentForSleep = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<CapturePaymentForSleep> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Carries an event message that has no declared fields, so each instance holds only the bytes of
 * unrecognized tags taken from the wire. Decoding through ADAPTER reads tags until the message
 * ends and stores each one as unknown, and encoding writes those bytes back as they are, so fields
 * from a newer sender are forwarded without loss. Builder, copy and newBuilder move that single
 * byte string between immutable instances, and CREATOR relies on ADAPTER to read instances back
 * from an Android Parcel.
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

class BranNfcEventOnIssuerRequestedPresentCardAgain(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranNfcEventOnIssuerRequestedPresentCardAgain, BranNfcEventOnIssuerRequestedPresentCardAgain.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies the unknown bytes into the builder; without this, newBuilder().build() would drop them.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BranNfcEventOnIssuerRequestedPresentCardAgain) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * A hash of 0 is the unset marker, so the hash is computed on the first call and reused after
   * that.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Nothing is added to the list, so the output is always the bare type name in braces.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "BranNfcEventOnIssuerRequestedPresentCardAgain{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BranNfcEventOnIssuerRequestedPresentCardAgain = BranNfcEventOnIssuerRequestedPresentCardAgain(unknownFields)

  /**
   * Only buildUnknownFields feeds the result, since there are no declared fields to set.
   */
  class Builder : Message.Builder<BranNfcEventOnIssuerRequestedPresentCardAgain, Builder>() {
    override fun build(): BranNfcEventOnIssuerRequestedPresentCardAgain = BranNfcEventOnIssuerRequestedPresentCardAgain(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BranNfcEventOnIssuerRequestedPresentCardAgain> = object : ProtoAdapter<BranNfcEventOnIssuerRequestedPresentCardAgain>(
      FieldEncoding.LENGTH_DELIMITED,
      BranNfcEventOnIssuerRequestedPresentCardAgain::class,
      "type.googleapis.com/squareup.comms.BranNfcEventOnIssuerRequestedPresentCardAgain",
      Syntax.PROTO_2,
      null
    ) {
      // Must match encode: for decoded input 08 05, the 2 kept bytes give 2.
      override fun encodedSize(value: BranNfcEventOnIssuerRequestedPresentCardAgain): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BranNfcEventOnIssuerRequestedPresentCardAgain) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BranNfcEventOnIssuerRequestedPresentCardAgain {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BranNfcEventOnIssuerRequestedPresentCardAgain(
          unknownFields = unknownFields
        )
      }

      // Redaction empties the message entirely, because unknown bytes are all it holds.
      override fun redact(value: BranNfcEventOnIssuerRequestedPresentCardAgain): BranNfcEventOnIssuerRequestedPresentCardAgain = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BranNfcEventOnIssuerRequestedPresentCardAgain> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

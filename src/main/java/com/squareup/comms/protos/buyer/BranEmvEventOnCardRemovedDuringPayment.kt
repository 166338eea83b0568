/*
 * Represents a protobuf message with no declared fields, keeping only the unknown-field bytes it
 * was built or decoded with. ADAPTER handles byte encoding and decoding, and CREATOR parcels
 * instances through ADAPTER. newBuilder, Builder and copy pass the same ByteString along, so that
 * one value is the whole state.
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

class BranEmvEventOnCardRemovedDuringPayment(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranEmvEventOnCardRemovedDuringPayment, BranEmvEventOnCardRemovedDuringPayment.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BranEmvEventOnCardRemovedDuringPayment) return false
    // With no declared fields, equality rests solely on the retained unknown-field bytes, so two
    // instances made with ByteString.EMPTY compare equal.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // Zero in the inherited hashCode field means the hash has not been computed yet; the first
    // call stores the hash of the bytes there for later calls.
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "BranEmvEventOnCardRemovedDuringPayment{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BranEmvEventOnCardRemovedDuringPayment = BranEmvEventOnCardRemovedDuringPayment(unknownFields)

  class Builder : Message.Builder<BranEmvEventOnCardRemovedDuringPayment, Builder>() {
    override fun build(): BranEmvEventOnCardRemovedDuringPayment = BranEmvEventOnCardRemovedDuringPayment(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BranEmvEventOnCardRemovedDuringPayment> = object : ProtoAdapter<BranEmvEventOnCardRemovedDuringPayment>(
      FieldEncoding.LENGTH_DELIMITED,
      BranEmvEventOnCardRemovedDuringPayment::class,
      "type.googleapis.com/squareup.comms.BranEmvEventOnCardRemovedDuringPayment",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: BranEmvEventOnCardRemovedDuringPayment): Int {
        // Only the unknown bytes count toward the size, so an instance built with no arguments
        // encodes to 0 bytes.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BranEmvEventOnCardRemovedDuringPayment) {
        // The stored bytes go out verbatim, which lets fields this type does not declare survive a
        // decode followed by an encode.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BranEmvEventOnCardRemovedDuringPayment {
        // Since this type declares no tag, forEachTag hands every tag to readUnknownField and
        // returns the collected bytes.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BranEmvEventOnCardRemovedDuringPayment(
          unknownFields = unknownFields
        )
      }

      // Dropping the unknown bytes leaves nothing, so the redacted copy equals an instance built
      // with no arguments.
      override fun redact(value: BranEmvEventOnCardRemovedDuringPayment): BranEmvEventOnCardRemovedDuringPayment = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BranEmvEventOnCardRemovedDuringPayment> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Gives a fieldless protobuf message a Kotlin type and preserves any unknown fields on the way
 * through. Bytes enter through ADAPTER.decode or the constructor, stay in unknownFields, and leave
 * through ADAPTER.encode, copy or newBuilder. CREATOR routes Android parceling through ADAPTER.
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

class BranEmvEventOnSigRequested(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranEmvEventOnSigRequested, BranEmvEventOnSigRequested.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BranEmvEventOnSigRequested) return false
    // Two instances differ only if their unknown bytes differ.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // A stored value of zero triggers computing the hash of the bytes and caching it.
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "BranEmvEventOnSigRequested{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BranEmvEventOnSigRequested = BranEmvEventOnSigRequested(unknownFields)

  class Builder : Message.Builder<BranEmvEventOnSigRequested, Builder>() {
    // Without any addUnknownFields calls, the result holds empty unknown fields.
    override fun build(): BranEmvEventOnSigRequested = BranEmvEventOnSigRequested(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BranEmvEventOnSigRequested> = object : ProtoAdapter<BranEmvEventOnSigRequested>(
      FieldEncoding.LENGTH_DELIMITED,
      BranEmvEventOnSigRequested::class,
      "type.googleapis.com/squareup.comms.BranEmvEventOnSigRequested",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: BranEmvEventOnSigRequested): Int {
        // Nothing but the unknown bytes is encoded, so the size is their length.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BranEmvEventOnSigRequested) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BranEmvEventOnSigRequested {
        // All tags fall to readUnknownField, since none is declared here.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BranEmvEventOnSigRequested(
          unknownFields = unknownFields
        )
      }

      // Clearing the bytes leaves an instance equal to a default-constructed one.
      override fun redact(value: BranEmvEventOnSigRequested): BranEmvEventOnSigRequested = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BranEmvEventOnSigRequested> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

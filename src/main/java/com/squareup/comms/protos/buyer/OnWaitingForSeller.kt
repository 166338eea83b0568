/*
 * Describes a field-less protobuf message that Wire can encode and decode and that Android can
 * pass in a Parcel through CREATOR. Every operation on it, from equality to redaction, works only
 * on unknownFields, the bytes of fields the type does not declare. The Builder, copy and
 * ADAPTER.decode are the three ways a new instance is made.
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

class OnWaitingForSeller(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<OnWaitingForSeller, OnWaitingForSeller.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OnWaitingForSeller) return false
    // Equality hinges on unknownFields alone, so a decoded copy equals the original when the bytes
    // came through unchanged.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The result is always OnWaitingForSeller{}; unknown bytes are not shown.
    return result.joinToString(prefix = "OnWaitingForSeller{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): OnWaitingForSeller = OnWaitingForSeller(unknownFields)

  class Builder : Message.Builder<OnWaitingForSeller, Builder>() {
    override fun build(): OnWaitingForSeller = OnWaitingForSeller(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OnWaitingForSeller> = object : ProtoAdapter<OnWaitingForSeller>(
      FieldEncoding.LENGTH_DELIMITED,
      OnWaitingForSeller::class,
      "type.googleapis.com/squareup.comms.OnWaitingForSeller",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: OnWaitingForSeller): Int {
        // Size equals the unknown byte count, which encode then writes as is, so the two must stay
        // in step.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: OnWaitingForSeller) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): OnWaitingForSeller {
        // readUnknownField is called for each tag in turn, so nothing read is discarded.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return OnWaitingForSeller(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: OnWaitingForSeller): OnWaitingForSeller = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<OnWaitingForSeller> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Fieldless protocol-buffer message carrying only unknownFields bytes. ADAPTER moves those bytes
 * between the wire and the object, Builder and copy rebuild instances around them, and CREATOR
 * parcels the message through ADAPTER.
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

class OnCoreDump(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<OnCoreDump, OnCoreDump.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder starts with this message's unknown bytes so build() reproduces it.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OnCoreDump) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash of unknownFields is stored in the base class field after the first call, and a
    // stored 0 means compute again.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // No entries are added, so the output is always OnCoreDump{}.
    return result.joinToString(prefix = "OnCoreDump{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): OnCoreDump = OnCoreDump(unknownFields)

  class Builder : Message.Builder<OnCoreDump, Builder>() {
    override fun build(): OnCoreDump = OnCoreDump(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OnCoreDump> = object : ProtoAdapter<OnCoreDump>(
      FieldEncoding.LENGTH_DELIMITED,
      OnCoreDump::class,
      "type.googleapis.com/squareup.comms.OnCoreDump",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: OnCoreDump): Int {
        // Size equals the unknown byte count, so 16 held bytes give 16 and an empty message gives
        // 0.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: OnCoreDump) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): OnCoreDump {
        // No field numbers are declared, so every tag is kept via readUnknownField.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return OnCoreDump(
          unknownFields = unknownFields
        )
      }

      // Clearing unknownFields leaves an empty OnCoreDump that encodes to zero bytes.
      override fun redact(value: OnCoreDump): OnCoreDump = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<OnCoreDump> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

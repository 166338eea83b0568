/*
 * Protocol-buffer message with no declared fields, so whatever arrives for it is kept only as raw
 * unknownFields bytes. ADAPTER collects those bytes when decoding and writes them back when
 * encoding, Builder and copy carry them into new instances, and CREATOR parcels the message
 * through ADAPTER. equals and hashCode compare and hash those bytes alone.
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

class OnBuyerInformationEntered(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<OnBuyerInformationEntered, OnBuyerInformationEntered.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder inherits the unknown bytes so that rebuilding does not lose them.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * After the identity shortcut, only unknownFields decide equality, since the type has no other
   * state.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OnBuyerInformationEntered) return false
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
    // No field strings are added, so every instance prints as OnBuyerInformationEntered{} and the
    // unknown bytes stay hidden.
    return result.joinToString(prefix = "OnBuyerInformationEntered{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): OnBuyerInformationEntered = OnBuyerInformationEntered(unknownFields)

  class Builder : Message.Builder<OnBuyerInformationEntered, Builder>() {
    override fun build(): OnBuyerInformationEntered = OnBuyerInformationEntered(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OnBuyerInformationEntered> = object : ProtoAdapter<OnBuyerInformationEntered>(
      FieldEncoding.LENGTH_DELIMITED,
      OnBuyerInformationEntered::class,
      "type.googleapis.com/squareup.comms.OnBuyerInformationEntered",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: OnBuyerInformationEntered): Int {
        // The size is the unknown byte count alone, so an instance with 9 unknown bytes encodes to
        // 9 bytes.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: OnBuyerInformationEntered) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): OnBuyerInformationEntered {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return OnBuyerInformationEntered(
          unknownFields = unknownFields
        )
      }

      // Redacting replaces unknownFields with empty bytes, so the copy encodes to nothing.
      override fun redact(value: OnBuyerInformationEntered): OnBuyerInformationEntered = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<OnBuyerInformationEntered> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

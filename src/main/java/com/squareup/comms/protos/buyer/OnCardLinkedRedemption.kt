/*
 * Protocol-buffer message with no typed fields, holding only unknownFields bytes. ADAPTER decodes
 * every incoming tag into those bytes and encodes them back unchanged, Builder and copy rebuild
 * instances from them, and CREATOR lets Android parcel it through ADAPTER. Equality and hashing
 * depend on those bytes and nothing else.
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

class OnCardLinkedRedemption(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<OnCardLinkedRedemption, OnCardLinkedRedemption.Builder>(ADAPTER, unknownFields) {
  /**
   * Starting from unknownFields keeps newBuilder().build() equal to this message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any two instances with equal unknown bytes are equal, including two empty ones.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OnCardLinkedRedemption) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The cached value in hashCode is reused, and a 0 there makes it compute again from
   * unknownFields.
   */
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
    return result.joinToString(prefix = "OnCardLinkedRedemption{", separator = ", ", postfix = "}")
  }

  /**
   * copy swaps in new unknownFields or, with no argument, keeps the current ones.
   */
  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): OnCardLinkedRedemption = OnCardLinkedRedemption(unknownFields)

  class Builder : Message.Builder<OnCardLinkedRedemption, Builder>() {
    override fun build(): OnCardLinkedRedemption = OnCardLinkedRedemption(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OnCardLinkedRedemption> = object : ProtoAdapter<OnCardLinkedRedemption>(
      FieldEncoding.LENGTH_DELIMITED,
      OnCardLinkedRedemption::class,
      "type.googleapis.com/squareup.comms.OnCardLinkedRedemption",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: OnCardLinkedRedemption): Int {
        // Only unknown bytes are counted, so an empty message reports 0 and encodes to no bytes.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: OnCardLinkedRedemption) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): OnCardLinkedRedemption {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return OnCardLinkedRedemption(
          unknownFields = unknownFields
        )
      }

      // Redaction discards all unknown bytes, producing an empty message that encodes to zero
      // bytes.
      override fun redact(value: OnCardLinkedRedemption): OnCardLinkedRedemption = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<OnCardLinkedRedemption> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

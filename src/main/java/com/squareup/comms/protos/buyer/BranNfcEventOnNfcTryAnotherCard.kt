/*
 * Represents a proto2 message that declares no fields, so each instance holds only unknown-field
 * bytes. Its ADAPTER stores every field it decodes as unknown and writes them out again on encode,
 * which keeps unrecognised content across a decode and encode. Builder, copy and CREATOR all carry
 * the same bytes.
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

class BranNfcEventOnNfcTryAnotherCard(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranNfcEventOnNfcTryAnotherCard, BranNfcEventOnNfcTryAnotherCard.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    // Copying unknownFields into the builder makes build() reproduce this message.
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BranNfcEventOnNfcTryAnotherCard) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field is the cache; a stored 0 forces a fresh computation.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // The empty list joins to just the prefix and postfix: BranNfcEventOnNfcTryAnotherCard{}.
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "BranNfcEventOnNfcTryAnotherCard{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BranNfcEventOnNfcTryAnotherCard = BranNfcEventOnNfcTryAnotherCard(unknownFields)

  class Builder : Message.Builder<BranNfcEventOnNfcTryAnotherCard, Builder>() {
    override fun build(): BranNfcEventOnNfcTryAnotherCard = BranNfcEventOnNfcTryAnotherCard(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BranNfcEventOnNfcTryAnotherCard> = object : ProtoAdapter<BranNfcEventOnNfcTryAnotherCard>(
      FieldEncoding.LENGTH_DELIMITED,
      BranNfcEventOnNfcTryAnotherCard::class,
      "type.googleapis.com/squareup.comms.BranNfcEventOnNfcTryAnotherCard",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: BranNfcEventOnNfcTryAnotherCard): Int {
        // The size is the length of unknownFields alone, as that is all encode writes.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BranNfcEventOnNfcTryAnotherCard) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BranNfcEventOnNfcTryAnotherCard {
        // forEachTag reads tag after tag until the end; readUnknownField keeps each one in the
        // reader's buffer, which forEachTag returns.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BranNfcEventOnNfcTryAnotherCard(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: BranNfcEventOnNfcTryAnotherCard): BranNfcEventOnNfcTryAnotherCard = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BranNfcEventOnNfcTryAnotherCard> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

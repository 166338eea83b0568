/*
 * Protocol-buffer message that declares no fields, so its entire state is the unknownFields bytes
 * held by the Wire base class. ADAPTER reads every incoming tag into those bytes and writes them
 * back verbatim, Builder and copy wrap them in new instances, and CREATOR parcels the message
 * through ADAPTER. equals, hashCode and redact act on those bytes only, while toString leaves them
 * out.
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

class OnChipCardSwipedInPlaceOfGiftCard(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<OnChipCardSwipedInPlaceOfGiftCard, OnChipCardSwipedInPlaceOfGiftCard.Builder>(ADAPTER, unknownFields) {
  /**
   * Copying unknownFields into the builder lets a rebuilt message keep them.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OnChipCardSwipedInPlaceOfGiftCard) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The hash is cached in the base class, and a stored 0 counts as not yet computed and triggers
   * hashing unknownFields.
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
    return result.joinToString(prefix = "OnChipCardSwipedInPlaceOfGiftCard{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): OnChipCardSwipedInPlaceOfGiftCard = OnChipCardSwipedInPlaceOfGiftCard(unknownFields)

  class Builder : Message.Builder<OnChipCardSwipedInPlaceOfGiftCard, Builder>() {
    override fun build(): OnChipCardSwipedInPlaceOfGiftCard = OnChipCardSwipedInPlaceOfGiftCard(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OnChipCardSwipedInPlaceOfGiftCard> = object : ProtoAdapter<OnChipCardSwipedInPlaceOfGiftCard>(
      FieldEncoding.LENGTH_DELIMITED,
      OnChipCardSwipedInPlaceOfGiftCard::class,
      "type.googleapis.com/squareup.comms.OnChipCardSwipedInPlaceOfGiftCard",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: OnChipCardSwipedInPlaceOfGiftCard): Int {
        // With no declared fields the length is just the unknown bytes, so 3 held bytes give 3.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: OnChipCardSwipedInPlaceOfGiftCard) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): OnChipCardSwipedInPlaceOfGiftCard {
        // Every tag is handed to readUnknownField, so all received fields are kept as unknown
        // bytes.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return OnChipCardSwipedInPlaceOfGiftCard(
          unknownFields = unknownFields
        )
      }

      // Redaction empties unknownFields, so every redacted instance equals an empty one.
      override fun redact(value: OnChipCardSwipedInPlaceOfGiftCard): OnChipCardSwipedInPlaceOfGiftCard = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<OnChipCardSwipedInPlaceOfGiftCard> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Defines a proto2 message with no declared fields whose only content is the unknown-field bytes
 * passed in or read from the wire. Reading goes through ADAPTER.decode, which files every field
 * under unknown fields; writing goes through ADAPTER.encode, which emits those bytes again. The
 * hash is cached after it is first computed, and CREATOR, newBuilder and copy all carry the same
 * bytes.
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

class BranNfcEventOnNfcLimitExceededTryAnotherCard(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranNfcEventOnNfcLimitExceededTryAnotherCard, BranNfcEventOnNfcLimitExceededTryAnotherCard.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    // The builder starts from this message's bytes, so newBuilder().build() equals the original.
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    // A different message type is never equal, even with identical unknown bytes.
    if (other !is BranNfcEventOnNfcLimitExceededTryAnotherCard) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // A cached 0 counts as missing, so the hash is computed again whenever the result is 0.
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Nothing is added to the list, giving BranNfcEventOnNfcLimitExceededTryAnotherCard{} for
    // every instance.
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "BranNfcEventOnNfcLimitExceededTryAnotherCard{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BranNfcEventOnNfcLimitExceededTryAnotherCard = BranNfcEventOnNfcLimitExceededTryAnotherCard(unknownFields)

  class Builder : Message.Builder<BranNfcEventOnNfcLimitExceededTryAnotherCard, Builder>() {
    override fun build(): BranNfcEventOnNfcLimitExceededTryAnotherCard = BranNfcEventOnNfcLimitExceededTryAnotherCard(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BranNfcEventOnNfcLimitExceededTryAnotherCard> = object : ProtoAdapter<BranNfcEventOnNfcLimitExceededTryAnotherCard>(
      FieldEncoding.LENGTH_DELIMITED,
      BranNfcEventOnNfcLimitExceededTryAnotherCard::class,
      "type.googleapis.com/squareup.comms.BranNfcEventOnNfcLimitExceededTryAnotherCard",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: BranNfcEventOnNfcLimitExceededTryAnotherCard): Int {
        // The count covers only the stored unknown bytes; e.g. 5 stored bytes report 5, the length
        // encode will write.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BranNfcEventOnNfcLimitExceededTryAnotherCard) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BranNfcEventOnNfcLimitExceededTryAnotherCard {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BranNfcEventOnNfcLimitExceededTryAnotherCard(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: BranNfcEventOnNfcLimitExceededTryAnotherCard): BranNfcEventOnNfcLimitExceededTryAnotherCard = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BranNfcEventOnNfcLimitExceededTryAnotherCard> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

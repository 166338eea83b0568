/*
 * Carries a proto2 message that declares no fields, holding only unknown-field bytes. The
 * companion ADAPTER decodes by storing each field it meets as unknown and encodes by writing those
 * bytes back, so fields this type does not know survive a read and write. Builder, newBuilder and
 * copy pass the same bytes along; CREATOR turns an instance into a parcel through ADAPTER.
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

class BranNfcEventOnNfcLimitExceededInsertCard(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranNfcEventOnNfcLimitExceededInsertCard, BranNfcEventOnNfcLimitExceededInsertCard.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BranNfcEventOnNfcLimitExceededInsertCard) return false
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
    return result.joinToString(prefix = "BranNfcEventOnNfcLimitExceededInsertCard{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BranNfcEventOnNfcLimitExceededInsertCard = BranNfcEventOnNfcLimitExceededInsertCard(unknownFields)

  class Builder : Message.Builder<BranNfcEventOnNfcLimitExceededInsertCard, Builder>() {
    // buildUnknownFields returns whatever was added, so a fresh Builder builds an instance with no
    // unknown bytes.
    override fun build(): BranNfcEventOnNfcLimitExceededInsertCard = BranNfcEventOnNfcLimitExceededInsertCard(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * LENGTH_DELIMITED means an enclosing writer prefixes the body with its length; CREATOR reuses
     * this same adapter.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<BranNfcEventOnNfcLimitExceededInsertCard> = object : ProtoAdapter<BranNfcEventOnNfcLimitExceededInsertCard>(
      FieldEncoding.LENGTH_DELIMITED,
      BranNfcEventOnNfcLimitExceededInsertCard::class,
      "type.googleapis.com/squareup.comms.BranNfcEventOnNfcLimitExceededInsertCard",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: BranNfcEventOnNfcLimitExceededInsertCard): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BranNfcEventOnNfcLimitExceededInsertCard) {
        // Writes the stored bytes as they are, with no tag of its own, so decoded fields are
        // written out again.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BranNfcEventOnNfcLimitExceededInsertCard {
        // forEachTag reads until the message ends and readUnknownField keeps each field, so empty
        // input gives empty unknownFields.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BranNfcEventOnNfcLimitExceededInsertCard(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: BranNfcEventOnNfcLimitExceededInsertCard): BranNfcEventOnNfcLimitExceededInsertCard = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BranNfcEventOnNfcLimitExceededInsertCard> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

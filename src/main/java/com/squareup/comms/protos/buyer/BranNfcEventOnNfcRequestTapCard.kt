/*
 * Describes a proto2 message with no declared fields, so its state is just unknown-field bytes.
 * Decoding through ADAPTER turns every incoming field into unknown bytes; encoding writes those
 * bytes back; newBuilder, Builder and copy move them between instances. CREATOR reuses ADAPTER for
 * parceling.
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

class BranNfcEventOnNfcRequestTapCard(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranNfcEventOnNfcRequestTapCard, BranNfcEventOnNfcRequestTapCard.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    // Passing unknownFields into the builder keeps them across newBuilder().build().
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BranNfcEventOnNfcRequestTapCard) return false
    // Equal exactly when the unknown bytes are equal; the type check above rules out other
    // messages.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      // 0 means no cached hash yet; the inherited hashCode field stores the value for later calls.
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Always BranNfcEventOnNfcRequestTapCard{}, since no field is ever added to the list.
    return result.joinToString(prefix = "BranNfcEventOnNfcRequestTapCard{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BranNfcEventOnNfcRequestTapCard = BranNfcEventOnNfcRequestTapCard(unknownFields)

  class Builder : Message.Builder<BranNfcEventOnNfcRequestTapCard, Builder>() {
    override fun build(): BranNfcEventOnNfcRequestTapCard = BranNfcEventOnNfcRequestTapCard(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BranNfcEventOnNfcRequestTapCard> = object : ProtoAdapter<BranNfcEventOnNfcRequestTapCard>(
      FieldEncoding.LENGTH_DELIMITED,
      BranNfcEventOnNfcRequestTapCard::class,
      "type.googleapis.com/squareup.comms.BranNfcEventOnNfcRequestTapCard",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: BranNfcEventOnNfcRequestTapCard): Int {
        // Only the stored unknown bytes count toward the size, e.g. 2 bytes gives 2.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: BranNfcEventOnNfcRequestTapCard) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BranNfcEventOnNfcRequestTapCard {
        // forEachTag loops over tags until input ends; readUnknownField stores each, and the
        // collected bytes become unknownFields.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BranNfcEventOnNfcRequestTapCard(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: BranNfcEventOnNfcRequestTapCard): BranNfcEventOnNfcRequestTapCard = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BranNfcEventOnNfcRequestTapCard> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Models a field-less protocol message that exists only as a signal, and any bytes it carries are
 * unknown fields kept from decoding. Decoding funnels every tag into those bytes, encoding writes
 * them out as they are, and the reported size matches that byte count. Instances are immutable, so
 * newBuilder, Builder.build and copy are how a changed instance is made, each carrying the same
 * bytes over. CREATOR parcels it through ADAPTER.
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

class BranMagSwipeEventOnUseChipCard(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranMagSwipeEventOnUseChipCard, BranMagSwipeEventOnUseChipCard.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Identity is checked first as a shortcut; otherwise only the unknown bytes are compared, since
   * the type has no other state.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BranMagSwipeEventOnUseChipCard) return false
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

  /**
   * Always yields the type name followed by {} because no field entries are ever added.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "BranMagSwipeEventOnUseChipCard{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): BranMagSwipeEventOnUseChipCard = BranMagSwipeEventOnUseChipCard(unknownFields)

  /**
   * build() gathers the unknown fields added to the builder, and with none added the message is
   * empty.
   */
  class Builder : Message.Builder<BranMagSwipeEventOnUseChipCard, Builder>() {
    override fun build(): BranMagSwipeEventOnUseChipCard = BranMagSwipeEventOnUseChipCard(
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BranMagSwipeEventOnUseChipCard> = object : ProtoAdapter<BranMagSwipeEventOnUseChipCard>(
      FieldEncoding.LENGTH_DELIMITED,
      BranMagSwipeEventOnUseChipCard::class,
      "type.googleapis.com/squareup.comms.BranMagSwipeEventOnUseChipCard",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: BranMagSwipeEventOnUseChipCard): Int {
        var size = value.unknownFields.size
        return size
      }

      // Writes the kept bytes raw, so an empty message encodes to zero bytes.
      override fun encode(writer: ProtoWriter, value: BranMagSwipeEventOnUseChipCard) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BranMagSwipeEventOnUseChipCard {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BranMagSwipeEventOnUseChipCard(
          unknownFields = unknownFields
        )
      }

      override fun redact(value: BranMagSwipeEventOnUseChipCard): BranMagSwipeEventOnUseChipCard = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Instances read back from a parcel are rebuilt by decoding with ADAPTER.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<BranMagSwipeEventOnUseChipCard> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

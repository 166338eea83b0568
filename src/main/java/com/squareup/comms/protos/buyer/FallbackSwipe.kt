/*
 * Defines an immutable Wire protobuf message for a card swipe made as a fallback from a chip read,
 * with an optional reason and an optional card. Callers build instances with the constructor,
 * `copy`, or `Builder`. The companion `ADAPTER` turns an instance into wire bytes and back, and
 * `CREATOR` reuses it for Android parcels. Fields the decoder does not recognize are kept in
 * `unknownFields`, so they are written out again on re-encoding and count in `equals` and
 * `hashCode`.
 */
package com.squareup.comms.protos.buyer

import android.os.Parcelable
import com.squareup.comms.protos.common.Card
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.EnumAdapter
import okio.ByteString

class FallbackSwipe(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.comms.protos.buyer.FallbackSwipe${'$'}ChipCardFallbackIndicator#ADAPTER"
  )
  val type: ChipCardFallbackIndicator? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.comms.protos.common.Card#ADAPTER"
  )
  val card: Card? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<FallbackSwipe, FallbackSwipe.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.type = type
    builder.card = card
    // Carrying the unknown fields over means a copy made through the builder still re-encodes any
    // tags this class does not model.
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FallbackSwipe) return false
    // Two messages whose known fields match but whose kept unknown bytes differ are treated as
    // unequal.
    if (unknownFields() != other.unknownFields()) return false
    if (type != other.type) return false
    if (card != other.card) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited `hashCode` field, and 0 means it has not been computed
    // yet. When both fields are null the result is the unknown-fields hash times 37 twice, that is
    // times 1369. A result that happens to be 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (card?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so a message with only `type` set to `SCHEME` prints as
    // `FallbackSwipe{type=SCHEME}`.
    if (type != null) result += """type=$type"""
    if (card != null) result += """card=$card"""
    return result.joinToString(prefix = "FallbackSwipe{", separator = ", ", postfix = "}")
  }

  fun copy(
    type: ChipCardFallbackIndicator? = this.type,
    card: Card? = this.card,
    unknownFields: ByteString = this.unknownFields()
  ): FallbackSwipe = FallbackSwipe(type, card, unknownFields)

  /**
   * Mutable staging object. `build` never throws, because both fields are optional.
   */
  class Builder : Message.Builder<FallbackSwipe, Builder>() {
    @JvmField
    var type: ChipCardFallbackIndicator? = null

    @JvmField
    var card: Card? = null

    fun type(type: ChipCardFallbackIndicator?): Builder = apply {
      this.type = type
    }

    fun card(card: Card?): Builder = apply {
      this.card = card
    }

    override fun build(): FallbackSwipe = FallbackSwipe(
      type = type,
      card = card,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Fallback reason sent as a varint. `value` is the wire number, and the name is only used in
   * Kotlin.
   */
  enum class ChipCardFallbackIndicator(
    override val value: Int
  ) : WireEnum {
    NONE(0),

    TECHNICAL(1),

    SCHEME(2);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ChipCardFallbackIndicator> = object :
          EnumAdapter<ChipCardFallbackIndicator>(
          ChipCardFallbackIndicator::class, Syntax.PROTO_2, NONE) {
        // A null return for a number outside 0 to 2 makes the enum adapter throw
        // `EnumConstantNotFoundException`, which `decode` below catches.
        override fun fromValue(value: Int): ChipCardFallbackIndicator? = ChipCardFallbackIndicator.fromValue(value)
      }

      /**
       * Maps a wire number to a constant. For example, 3 gives null rather than an error.
       */
      @JvmStatic
      fun fromValue(value: Int): ChipCardFallbackIndicator? = when (value) {
        0 -> NONE
        1 -> TECHNICAL
        2 -> SCHEME
        else -> null
      }
    }
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<FallbackSwipe> = object : ProtoAdapter<FallbackSwipe>(
      FieldEncoding.LENGTH_DELIMITED, 
      FallbackSwipe::class, 
      "type.googleapis.com/squareup.comms.FallbackSwipe",
      Syntax.PROTO_2, 
      null
    ) {
      // Must match exactly what `encode` writes. A null field adds nothing to the size.
      override fun encodedSize(value: FallbackSwipe): Int {
        var size = value.unknownFields().size
        size += ChipCardFallbackIndicator.ADAPTER.encodedSizeWithTag(1, value.type)
        size += Card.ADAPTER.encodedSizeWithTag(2, value.card)
        return size
      }

      override fun encode(writer: ProtoWriter, value: FallbackSwipe) {
        // Known fields are written first, in tag order, and the kept unknown bytes are appended
        // after them.
        ChipCardFallbackIndicator.ADAPTER.encodeWithTag(writer, 1, value.type)
        Card.ADAPTER.encodeWithTag(writer, 2, value.card)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): FallbackSwipe {
        var type: ChipCardFallbackIndicator? = null
        var card: Card? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              type = ChipCardFallbackIndicator.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unrecognized reason number is kept as a raw varint unknown field instead of
              // failing the whole decode, so it survives a decode and re-encode cycle. `type`
              // stays null in that case.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> card = Card.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FallbackSwipe(
          type = type,
          card = card,
          unknownFields = unknownFields
        )
      }

      // Keeps `type`, redacts the nested card through its own adapter, and drops the unknown
      // bytes, because their content cannot be checked here.
      override fun redact(value: FallbackSwipe): FallbackSwipe = value.copy(
        card = value.card?.let(Card.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels reuse the protobuf encoding through `ADAPTER`, so parceling follows the same rules
     * as the wire format.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<FallbackSwipe> = AndroidMessage.newCreator(ADAPTER)
  }
}

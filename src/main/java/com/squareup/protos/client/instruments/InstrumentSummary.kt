/*
 * Defines a protobuf message that summarizes a card instrument: a token, a brand, a last-four
 * string, a cardholder name and an expiry, each optional, plus unknown-field bytes. The companion
 * ADAPTER writes the five fields in tag order followed by the unknown bytes. It reads them back
 * with forEachTag, keeping unrecognized tags and unknown brand numbers as unknown fields.
 * cardholder_name and expiry are marked redacted: toString masks them, and redact sets them to
 * null while keeping the other fields. The properties are read-only, so Builder and copy are the
 * ways to derive a changed instance.
 */
package com.squareup.protos.client.instruments

import com.squareup.protos.client.bills.CardData
import com.squareup.protos.client.bills.CardTender
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * The constructor parameters are stored in read-only properties; null for any field means it is
 * absent on the wire.
 */
class InstrumentSummary(
  instrument_token: String? = null,
  brand: CardTender.Card.Brand? = null,
  last_four: String? = null,
  cardholder_name: String? = null,
  expiry: CardData.KeyedCard.Expiry? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<InstrumentSummary, InstrumentSummary.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val instrument_token: String? = instrument_token

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.bills.CardTender${'$'}Card${'$'}Brand#ADAPTER",
  )
  @JvmField
  val brand: CardTender.Card.Brand? = brand

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val last_four: String? = last_four

  /**
   * The redacted flag here and on expiry is mirrored by hand in toString's masking and in redact's
   * nulling, so all three places must agree.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true,
  )
  @JvmField
  val cardholder_name: String? = cardholder_name

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.protos.client.bills.CardData${'$'}KeyedCard${'$'}Expiry#ADAPTER",
    redacted = true,
  )
  @JvmField
  val expiry: CardData.KeyedCard.Expiry? = expiry

  /**
   * Copies every field and the unknown bytes, so calling build() on the result gives an instance
   * equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.instrument_token = instrument_token
    builder.brand = brand
    builder.last_four = last_four
    builder.cardholder_name = cardholder_name
    builder.expiry = expiry
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InstrumentSummary) return false
    if (unknownFields != other.unknownFields) return false
    if (instrument_token != other.instrument_token) return false
    if (brand != other.brand) return false
    if (last_four != other.last_four) return false
    if (cardholder_name != other.cardholder_name) return false
    if (expiry != other.expiry) return false
    return true
  }

  override fun hashCode(): Int {
    // The cache inherited from Message is filled on first use: each field is folded in with
    // multiplier 37, and a null field contributes 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (instrument_token?.hashCode() ?: 0)
      result = result * 37 + (brand?.hashCode() ?: 0)
      result = result * 37 + (last_four?.hashCode() ?: 0)
      result = result * 37 + (cardholder_name?.hashCode() ?: 0)
      result = result * 37 + (expiry?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The string fields are passed through sanitize instead of being inserted raw, and brand
    // prints with its enum toString.
    if (instrument_token != null) result += """instrument_token=${sanitize(instrument_token)}"""
    if (brand != null) result += """brand=$brand"""
    if (last_four != null) result += """last_four=${sanitize(last_four)}"""
    // A redacted field shows only a mask and never its value, so a set cardholder name prints as
    // cardholder_name=██.
    if (cardholder_name != null) result += """cardholder_name=██"""
    if (expiry != null) result += """expiry=██"""
    return result.joinToString(prefix = "InstrumentSummary{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(last_four = null) changes only that
   * field and keeps the unknown bytes.
   */
  fun copy(
    instrument_token: String? = this.instrument_token,
    brand: CardTender.Card.Brand? = this.brand,
    last_four: String? = this.last_four,
    cardholder_name: String? = this.cardholder_name,
    expiry: CardData.KeyedCard.Expiry? = this.expiry,
    unknownFields: ByteString = this.unknownFields
  ): InstrumentSummary = InstrumentSummary(instrument_token, brand, last_four, cardholder_name, expiry, unknownFields)

  class Builder : Message.Builder<InstrumentSummary, Builder>() {
    @JvmField
    var instrument_token: String? = null

    @JvmField
    var brand: CardTender.Card.Brand? = null

    @JvmField
    var last_four: String? = null

    @JvmField
    var cardholder_name: String? = null

    @JvmField
    var expiry: CardData.KeyedCard.Expiry? = null

    fun instrument_token(instrument_token: String?): Builder {
      this.instrument_token = instrument_token
      return this
    }

    fun brand(brand: CardTender.Card.Brand?): Builder {
      this.brand = brand
      return this
    }

    fun last_four(last_four: String?): Builder {
      this.last_four = last_four
      return this
    }

    fun cardholder_name(cardholder_name: String?): Builder {
      this.cardholder_name = cardholder_name
      return this
    }

    fun expiry(expiry: CardData.KeyedCard.Expiry?): Builder {
      this.expiry = expiry
      return this
    }

    // Unset builder fields stay null, so an empty Builder builds a message equal to
    // InstrumentSummary().
    override fun build(): InstrumentSummary = InstrumentSummary(instrument_token, brand, last_four, cardholder_name, expiry, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<InstrumentSummary> = object : ProtoAdapter<InstrumentSummary>(
      FieldEncoding.LENGTH_DELIMITED,
      InstrumentSummary::class,
      "type.googleapis.com/squareup.client.instruments.InstrumentSummary",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: InstrumentSummary): Int {
        // Starts from the unknown-byte count and adds each field's tagged size; a null field adds
        // 0, which keeps the total equal to what encode writes.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.instrument_token)
        size += CardTender.Card.Brand.ADAPTER.encodedSizeWithTag(2, value.brand)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.last_four)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.cardholder_name)
        size += CardData.KeyedCard.Expiry.ADAPTER.encodedSizeWithTag(5, value.expiry)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: InstrumentSummary) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.instrument_token)
        CardTender.Card.Brand.ADAPTER.encodeWithTag(writer, 2, value.brand)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.last_four)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.cardholder_name)
        CardData.KeyedCard.Expiry.ADAPTER.encodeWithTag(writer, 5, value.expiry)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): InstrumentSummary {
        var instrument_token: String? = null
        var brand: CardTender.Card.Brand? = null
        var last_four: String? = null
        var cardholder_name: String? = null
        var expiry: CardData.KeyedCard.Expiry? = null
        // forEachTag loops over the message's tags and returns the unknown fields that
        // readUnknownField and addUnknownField gathered; a repeated tag overwrites the earlier
        // local, so the last one wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> instrument_token = ProtoAdapter.STRING.decode(reader)
            // A brand number that the Brand enum lacks is stored as an unknown varint under tag 2,
            // so the rest of the message still decodes.
            2 -> try {
              brand = CardTender.Card.Brand.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> last_four = ProtoAdapter.STRING.decode(reader)
            4 -> cardholder_name = ProtoAdapter.STRING.decode(reader)
            5 -> expiry = CardData.KeyedCard.Expiry.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return InstrumentSummary(
          instrument_token = instrument_token,
          brand = brand,
          last_four = last_four,
          cardholder_name = cardholder_name,
          expiry = expiry,
          unknownFields = unknownFields
        )
      }

      // Keeps instrument_token, brand and last_four, sets the two redacted fields to null and
      // drops the unknown bytes.
      override fun redact(`value`: InstrumentSummary): InstrumentSummary = value.copy(
        cardholder_name = null,
        expiry = null,
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

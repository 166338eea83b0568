/*
 * Defines a protobuf message for card validation details: a postal code, a verification string and
 * a keyed-card expiry, all optional and all marked redacted, plus unknown-field bytes. Because
 * every field is redacted, toString never prints a value, only a mask for each field that is set.
 * For the same reason, redact returns an instance with all three fields null and no unknown bytes.
 * The companion ADAPTER writes tags 1 to 3 in order followed by the unknown bytes, and it reads
 * them back with forEachTag into locals before building the message. The properties are read-only,
 * so Builder and copy are the ways to derive a changed instance.
 */
package com.squareup.protos.client.instruments

import com.squareup.protos.client.bills.CardData
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every parameter defaults to null, so ValidationInformation() is the empty message that redact
 * produces from any input.
 */
class ValidationInformation(
  postal_code: String? = null,
  verification: String? = null,
  keyed_card_expiry: CardData.KeyedCard.Expiry? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ValidationInformation, ValidationInformation.Builder>(ADAPTER, unknownFields) {
  /**
   * The redacted flag on this field and the next two is mirrored by hand in toString and redact; a
   * new field needs its flag decided and both of those methods updated to match.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true,
  )
  @JvmField
  val postal_code: String? = postal_code

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true,
  )
  @JvmField
  val verification: String? = verification

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.client.bills.CardData${'$'}KeyedCard${'$'}Expiry#ADAPTER",
    redacted = true,
  )
  @JvmField
  val keyed_card_expiry: CardData.KeyedCard.Expiry? = keyed_card_expiry

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.postal_code = postal_code
    builder.verification = verification
    builder.keyed_card_expiry = keyed_card_expiry
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes take part in the comparison, so two messages with equal fields but different
   * unknown tags are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ValidationInformation) return false
    if (unknownFields != other.unknownFields) return false
    if (postal_code != other.postal_code) return false
    if (verification != other.verification) return false
    if (keyed_card_expiry != other.keyed_card_expiry) return false
    return true
  }

  /**
   * The result is cached in Message's hashCode field; with all fields null it is just the hash of
   * the unknown bytes.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (postal_code?.hashCode() ?: 0)
      result = result * 37 + (verification?.hashCode() ?: 0)
      result = result * 37 + (keyed_card_expiry?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // With all three fields set, the output is ValidationInformation{postal_code=██,
    // verification=██, keyed_card_expiry=██}, and a field left null is omitted entirely.
    if (postal_code != null) result += """postal_code=██"""
    if (verification != null) result += """verification=██"""
    if (keyed_card_expiry != null) result += """keyed_card_expiry=██"""
    return result.joinToString(prefix = "ValidationInformation{", separator = ", ", postfix = "}")
  }

  /**
   * copy defaults to the current values, so copy(verification = null) keeps the postal code, the
   * expiry and the unknown bytes.
   */
  fun copy(
    postal_code: String? = this.postal_code,
    verification: String? = this.verification,
    keyed_card_expiry: CardData.KeyedCard.Expiry? = this.keyed_card_expiry,
    unknownFields: ByteString = this.unknownFields
  ): ValidationInformation = ValidationInformation(postal_code, verification, keyed_card_expiry, unknownFields)

  class Builder : Message.Builder<ValidationInformation, Builder>() {
    @JvmField
    var postal_code: String? = null

    @JvmField
    var verification: String? = null

    @JvmField
    var keyed_card_expiry: CardData.KeyedCard.Expiry? = null

    fun postal_code(postal_code: String?): Builder {
      this.postal_code = postal_code
      return this
    }

    fun verification(verification: String?): Builder {
      this.verification = verification
      return this
    }

    fun keyed_card_expiry(keyed_card_expiry: CardData.KeyedCard.Expiry?): Builder {
      this.keyed_card_expiry = keyed_card_expiry
      return this
    }

    override fun build(): ValidationInformation = ValidationInformation(postal_code, verification, keyed_card_expiry, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ValidationInformation> = object : ProtoAdapter<ValidationInformation>(
      FieldEncoding.LENGTH_DELIMITED,
      ValidationInformation::class,
      "type.googleapis.com/squareup.client.instruments.ValidationInformation",
      Syntax.PROTO_2,
      null
    ) {
      // The total is the unknown-byte count plus each field's tagged size, and a null field counts
      // 0; it must match what encode writes.
      override fun encodedSize(`value`: ValidationInformation): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.postal_code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.verification)
        size += CardData.KeyedCard.Expiry.ADAPTER.encodedSizeWithTag(3, value.keyed_card_expiry)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ValidationInformation) {
        // Fields are written in tag order before the unknown bytes, matching the sum in
        // encodedSize.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.postal_code)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.verification)
        CardData.KeyedCard.Expiry.ADAPTER.encodeWithTag(writer, 3, value.keyed_card_expiry)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ValidationInformation {
        var postal_code: String? = null
        var verification: String? = null
        var keyed_card_expiry: CardData.KeyedCard.Expiry? = null
        // Each tag overwrites its local, so a repeated tag keeps the last value; any other tag
        // goes into the unknown fields that forEachTag returns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> postal_code = ProtoAdapter.STRING.decode(reader)
            2 -> verification = ProtoAdapter.STRING.decode(reader)
            3 -> keyed_card_expiry = CardData.KeyedCard.Expiry.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ValidationInformation(
          postal_code = postal_code,
          verification = verification,
          keyed_card_expiry = keyed_card_expiry,
          unknownFields = unknownFields
        )
      }

      // Every field is redacted, so the result is the same for any input and equals
      // ValidationInformation().
      override fun redact(`value`: ValidationInformation): ValidationInformation = value.copy(
        postal_code = null,
        verification = null,
        keyed_card_expiry = null,
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

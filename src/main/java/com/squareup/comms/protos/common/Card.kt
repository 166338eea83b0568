/*
 * Models a payment card as a proto2 message with fourteen optional fields: twelve strings and two
 * enums, nine of the strings flagged as redacted. Values enter through the constructor, the
 * chained Builder or copy, and every path ends in an immutable Card. Its unknownFields keep any
 * bytes the decoder did not recognise. The companion ADAPTER turns a Card into tagged protobuf
 * bytes and back, and its redact step and toString both hide the same nine flagged fields. Brand
 * and InputType each map wire integers to constants through fromValue, which both the enum
 * adapters and decode rely on.
 */
package com.squareup.comms.protos.common

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Every field is nullable and defaults to null, so a Card built with no arguments is valid and
 * encodes to only its unknown bytes. The tag numbers in the WireField annotations must match the
 * ones the ADAPTER below uses for each field.
 */
class Card(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true
  )
  @JvmField
  val track_data: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true
  )
  @JvmField
  val pan: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val country_code: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true
  )
  @JvmField
  val name: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val title: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true
  )
  @JvmField
  val expiration_year: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true
  )
  @JvmField
  val expiration_month: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val service_code: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true
  )
  @JvmField
  val pin_verification: String? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true
  )
  @JvmField
  val discretionary_data: String? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true
  )
  @JvmField
  val verification: String? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true
  )
  @JvmField
  val postal_code: String? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.comms.protos.common.Card${'$'}Brand#ADAPTER"
  )
  @JvmField
  val brand: Card.Brand? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.comms.protos.common.Card${'$'}InputType#ADAPTER"
  )
  @JvmField
  val input_type: Card.InputType? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Card, Card.Builder>(ADAPTER, unknownFields) {
  // Copies all fourteen fields and the unknown bytes into a fresh Builder, so build() on an
  // untouched Builder gives a Card equal to this one. A field added to the class must also be
  // added here, or it is lost on that round trip.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.track_data = track_data
    builder.pan = pan
    builder.country_code = country_code
    builder.name = name
    builder.title = title
    builder.expiration_year = expiration_year
    builder.expiration_month = expiration_month
    builder.service_code = service_code
    builder.pin_verification = pin_verification
    builder.discretionary_data = discretionary_data
    builder.verification = verification
    builder.postal_code = postal_code
    builder.brand = brand
    builder.input_type = input_type
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Card) return false
    // Unknown bytes are compared first, so two cards with the same known fields but different
    // unrecognised data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (track_data != other.track_data) return false
    if (pan != other.pan) return false
    if (country_code != other.country_code) return false
    if (name != other.name) return false
    if (title != other.title) return false
    if (expiration_year != other.expiration_year) return false
    if (expiration_month != other.expiration_month) return false
    if (service_code != other.service_code) return false
    if (pin_verification != other.pin_verification) return false
    if (discretionary_data != other.discretionary_data) return false
    if (verification != other.verification) return false
    if (postal_code != other.postal_code) return false
    if (brand != other.brand) return false
    if (input_type != other.input_type) return false
    return true
  }

  // Folds the fields in declaration order as result = result * 37 + fieldHash, counting null as 0
  // and letting Int overflow wrap. For example, with every field null and hash h for the unknown
  // bytes, the result is h times 37 to the fourteenth power, wrapped to an Int. The value is
  // cached in hashCode, where 0 means not yet computed.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (track_data?.hashCode() ?: 0)
      result = result * 37 + (pan?.hashCode() ?: 0)
      result = result * 37 + (country_code?.hashCode() ?: 0)
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (expiration_year?.hashCode() ?: 0)
      result = result * 37 + (expiration_month?.hashCode() ?: 0)
      result = result * 37 + (service_code?.hashCode() ?: 0)
      result = result * 37 + (pin_verification?.hashCode() ?: 0)
      result = result * 37 + (discretionary_data?.hashCode() ?: 0)
      result = result * 37 + (verification?.hashCode() ?: 0)
      result = result * 37 + (postal_code?.hashCode() ?: 0)
      result = result * 37 + (brand?.hashCode() ?: 0)
      result = result * 37 + (input_type?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A flagged field prints only a fixed mask when set, so a log line shows that a value such as
    // pan was present but never its content.
    if (track_data != null) result += """track_data=██"""
    if (pan != null) result += """pan=██"""
    // Only fields not flagged as redacted print their real value, passed through sanitize. A null
    // field adds no entry at all, so an all-null card prints Card{}.
    if (country_code != null) result += """country_code=${sanitize(country_code)}"""
    if (name != null) result += """name=██"""
    if (title != null) result += """title=${sanitize(title)}"""
    if (expiration_year != null) result += """expiration_year=██"""
    if (expiration_month != null) result += """expiration_month=██"""
    if (service_code != null) result += """service_code=${sanitize(service_code)}"""
    if (pin_verification != null) result += """pin_verification=██"""
    if (discretionary_data != null) result += """discretionary_data=██"""
    if (verification != null) result += """verification=██"""
    if (postal_code != null) result += """postal_code=██"""
    // Enums print by constant name, for example brand=VISA.
    if (brand != null) result += """brand=$brand"""
    if (input_type != null) result += """input_type=$input_type"""
    return result.joinToString(prefix = "Card{", separator = ", ", postfix = "}")
  }

  // Each argument defaults to the current value, so copy(pan = null) changes only pan; redact in
  // the ADAPTER is built on this.
  fun copy(
    track_data: String? = this.track_data,
    pan: String? = this.pan,
    country_code: String? = this.country_code,
    name: String? = this.name,
    title: String? = this.title,
    expiration_year: String? = this.expiration_year,
    expiration_month: String? = this.expiration_month,
    service_code: String? = this.service_code,
    pin_verification: String? = this.pin_verification,
    discretionary_data: String? = this.discretionary_data,
    verification: String? = this.verification,
    postal_code: String? = this.postal_code,
    brand: Card.Brand? = this.brand,
    input_type: Card.InputType? = this.input_type,
    unknownFields: ByteString = this.unknownFields
  ): Card = Card(track_data, pan, country_code, name, title, expiration_year, expiration_month, service_code, pin_verification, discretionary_data, verification, postal_code, brand, input_type, unknownFields)

  // Mutable counterpart of Card whose public fields start null. Java callers can set them directly
  // or chain the setters, then call build().
  class Builder : Message.Builder<Card, Builder>() {
    @JvmField
    var track_data: String? = null

    @JvmField
    var pan: String? = null

    @JvmField
    var country_code: String? = null

    @JvmField
    var name: String? = null

    @JvmField
    var title: String? = null

    @JvmField
    var expiration_year: String? = null

    @JvmField
    var expiration_month: String? = null

    @JvmField
    var service_code: String? = null

    @JvmField
    var pin_verification: String? = null

    @JvmField
    var discretionary_data: String? = null

    @JvmField
    var verification: String? = null

    @JvmField
    var postal_code: String? = null

    @JvmField
    var brand: Card.Brand? = null

    @JvmField
    var input_type: Card.InputType? = null

    // Each setter stores its argument, null included, and returns the same Builder so calls can be
    // chained.
    fun track_data(track_data: String?): Builder {
      this.track_data = track_data
      return this
    }

    fun pan(pan: String?): Builder {
      this.pan = pan
      return this
    }

    fun country_code(country_code: String?): Builder {
      this.country_code = country_code
      return this
    }

    fun name(name: String?): Builder {
      this.name = name
      return this
    }

    fun title(title: String?): Builder {
      this.title = title
      return this
    }

    fun expiration_year(expiration_year: String?): Builder {
      this.expiration_year = expiration_year
      return this
    }

    fun expiration_month(expiration_month: String?): Builder {
      this.expiration_month = expiration_month
      return this
    }

    fun service_code(service_code: String?): Builder {
      this.service_code = service_code
      return this
    }

    fun pin_verification(pin_verification: String?): Builder {
      this.pin_verification = pin_verification
      return this
    }

    fun discretionary_data(discretionary_data: String?): Builder {
      this.discretionary_data = discretionary_data
      return this
    }

    fun verification(verification: String?): Builder {
      this.verification = verification
      return this
    }

    fun postal_code(postal_code: String?): Builder {
      this.postal_code = postal_code
      return this
    }

    fun brand(brand: Card.Brand?): Builder {
      this.brand = brand
      return this
    }

    fun input_type(input_type: Card.InputType?): Builder {
      this.input_type = input_type
      return this
    }

    // Reads the fields at the moment of the call, so later setter calls on the same Builder do not
    // affect a Card already built. buildUnknownFields supplies whatever unknown bytes were added.
    override fun build(): Card = Card(
        track_data = track_data,
        pan = pan,
        country_code = country_code,
        name = name,
        title = title,
        expiration_year = expiration_year,
        expiration_month = expiration_month,
        service_code = service_code,
        pin_verification = pin_verification,
        discretionary_data = discretionary_data,
        verification = verification,
        postal_code = postal_code,
        brand = brand,
        input_type = input_type,
        unknownFields = buildUnknownFields()
    )
  }

  // Card brands keyed by their wire integer. The number in each constant is what goes on the wire,
  // so renumbering one changes how stored or sent data decodes.
  enum class Brand(
    override val value: Int
  ) : WireEnum {
    VISA(1),
    MASTER_CARD(2),
    AMERICAN_EXPRESS(3),
    DISCOVER(4),
    DISCOVER_DINERS(5),
    JCB(6),
    UNION_PAY(7),
    SQUARE_GIFT_CARD_V2(8),
    INTERAC(9),
    SQUARE_CAPITAL_CARD(10),
    EFTPOS(11),
    FELICA(12),
    ALIPAY(13),
    CASH_APP(14),
    EBT(15),
    /**
     * This is a real value, 16, that the wire can carry, unlike the null that fromValue returns
     * for numbers with no constant.
     */
    UNKNOWN(16);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Brand> = object : EnumAdapter<Brand>(
        Brand::class,
        Syntax.PROTO_2,
        null
      ) {
        // Delegates to fromValue so the adapter and Java callers share one table.
        override fun fromValue(value: Int): Brand? = Brand.fromValue(value)
      }

      /**
       * Maps a wire integer back to its constant: for example 7 gives UNION_PAY, while 0, 17 or
       * any negative number gives null.
       */
      @JvmStatic
      fun fromValue(value: Int): Brand? = when (value) {
        1 -> VISA
        2 -> MASTER_CARD
        3 -> AMERICAN_EXPRESS
        4 -> DISCOVER
        5 -> DISCOVER_DINERS
        6 -> JCB
        7 -> UNION_PAY
        8 -> SQUARE_GIFT_CARD_V2
        9 -> INTERAC
        10 -> SQUARE_CAPITAL_CARD
        11 -> EFTPOS
        12 -> FELICA
        13 -> ALIPAY
        14 -> CASH_APP
        15 -> EBT
        16 -> UNKNOWN
        else -> null
      }
    }
  }

  // Input types keyed by wire integer in the same way as Brand, with values from 1 to 8.
  enum class InputType(
    override val value: Int
  ) : WireEnum {
    MANUAL(1),
    GEN2(2),
    O1(3),
    R4(4),
    R6(5),
    A10(6),
    X2(7),
    T2(8);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<InputType> = object : EnumAdapter<InputType>(
        InputType::class,
        Syntax.PROTO_2,
        null
      ) {
        override fun fromValue(value: Int): InputType? = InputType.fromValue(value)
      }

      /**
       * For example 5 gives R6, and anything outside 1 to 8 gives null.
       */
      @JvmStatic
      fun fromValue(value: Int): InputType? = when (value) {
        1 -> MANUAL
        2 -> GEN2
        3 -> O1
        4 -> R4
        5 -> R6
        6 -> A10
        7 -> X2
        8 -> T2
        else -> null
      }
    }
  }

  companion object {
    /**
     * Length-delimited proto2 adapter that ties Card to its type URL. The constructor passes it to
     * the base class, and CREATOR reuses it for Parcels.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Card> = object : ProtoAdapter<Card>(
      FieldEncoding.LENGTH_DELIMITED,
      Card::class,
      "type.googleapis.com/squareup.comms.Card",
      Syntax.PROTO_2,
      null
    ) {
      // Must agree byte for byte with encode. A null field adds nothing, and a set string adds a
      // key, a length and the content, so country_code = "US" adds 1 + 1 + 2 = 4 bytes. brand =
      // VISA adds a one-byte key plus a one-byte varint, 2 bytes.
      override fun encodedSize(value: Card): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.track_data)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.pan)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.country_code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.title)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.expiration_year)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.expiration_month)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.service_code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.pin_verification)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.discretionary_data)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.verification)
        size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.postal_code)
        size += Card.Brand.ADAPTER.encodedSizeWithTag(13, value.brand)
        size += Card.InputType.ADAPTER.encodedSizeWithTag(14, value.input_type)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Card) {
        // Fields are written in ascending tag order, and encodeWithTag skips null fields.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.track_data)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.pan)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.country_code)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.title)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.expiration_year)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.expiration_month)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.service_code)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.pin_verification)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.discretionary_data)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.verification)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.postal_code)
        Card.Brand.ADAPTER.encodeWithTag(writer, 13, value.brand)
        Card.InputType.ADAPTER.encodeWithTag(writer, 14, value.input_type)
        // Unknown bytes go last, after every known field, so data from fields this class does not
        // declare survives a decode and re-encode.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Card {
        // Every local starts at null, so any tag absent from the input stays null in the result.
        var track_data: String? = null
        var pan: String? = null
        var country_code: String? = null
        var name: String? = null
        var title: String? = null
        var expiration_year: String? = null
        var expiration_month: String? = null
        var service_code: String? = null
        var pin_verification: String? = null
        var discretionary_data: String? = null
        var verification: String? = null
        var postal_code: String? = null
        var brand: Card.Brand? = null
        var input_type: Card.InputType? = null
        // forEachTag walks the tags until the message ends and returns the bytes of every field
        // sent to readUnknownField or addUnknownField. If a tag appears twice, the later value
        // replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> track_data = ProtoAdapter.STRING.decode(reader)
            2 -> pan = ProtoAdapter.STRING.decode(reader)
            3 -> country_code = ProtoAdapter.STRING.decode(reader)
            4 -> name = ProtoAdapter.STRING.decode(reader)
            5 -> title = ProtoAdapter.STRING.decode(reader)
            6 -> expiration_year = ProtoAdapter.STRING.decode(reader)
            7 -> expiration_month = ProtoAdapter.STRING.decode(reader)
            8 -> service_code = ProtoAdapter.STRING.decode(reader)
            9 -> pin_verification = ProtoAdapter.STRING.decode(reader)
            10 -> discretionary_data = ProtoAdapter.STRING.decode(reader)
            11 -> verification = ProtoAdapter.STRING.decode(reader)
            12 -> postal_code = ProtoAdapter.STRING.decode(reader)
            // An enum number with no constant makes the adapter throw. Catching it keeps brand at
            // its prior value (null if this is the first brand tag) and saves the raw number as an
            // unknown varint under tag 13. A brand value of 99 is therefore still written back out
            // on re-encode.
            13 -> try {
              brand = Card.Brand.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Same fallback as for brand, applied to input_type under tag 14.
            14 -> try {
              input_type = Card.InputType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return Card(
          track_data = track_data,
          pan = pan,
          country_code = country_code,
          name = name,
          title = title,
          expiration_year = expiration_year,
          expiration_month = expiration_month,
          service_code = service_code,
          pin_verification = pin_verification,
          discretionary_data = discretionary_data,
          verification = verification,
          postal_code = postal_code,
          brand = brand,
          input_type = input_type,
          unknownFields = unknownFields
        )
      }

      // Nulls the nine fields flagged as redacted and drops the unknown bytes, which may hold
      // anything. country_code, title, service_code, brand and input_type are kept.
      override fun redact(value: Card): Card = value.copy(
        track_data = null,
        pan = null,
        name = null,
        expiration_year = null,
        expiration_month = null,
        pin_verification = null,
        discretionary_data = null,
        verification = null,
        postal_code = null,
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Lets a Card be placed in and read from an Android Parcel using the same ADAPTER encoding.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Card> = AndroidMessage.newCreator(ADAPTER)

    /**
     * Fixed at 0 so Java serialization of Card uses a stable version number.
     */
    private const val serialVersionUID: Long = 0L
  }
}

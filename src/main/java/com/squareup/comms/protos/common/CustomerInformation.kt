/*
 * Holds a customer's optional contact details and an optional nested Birthday as immutable proto2
 * messages, and converts them to and from protobuf bytes and Android Parcels. Values come in
 * through the constructor, copy or a Builder. Builder.build and decode both end in the
 * constructor, and newBuilder copies an instance back into a Builder, so newBuilder().build()
 * yields an equal message. Each companion ADAPTER walks the fields in tag order, and the outer
 * adapter hands tag 11 to Birthday.ADAPTER for the nested value. Bytes for tags the decoder does
 * not recognise are kept in unknownFields, compared in equals, and written back on encode.
 */
package com.squareup.comms.protos.common

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Every field is nullable and defaults to null, which means not set. The adapter string in each
 * WireField names the codec for that tag: tags 1 to 10 are strings and tag 11 is the nested
 * Birthday. A new field needs matching changes in newBuilder, equals, hashCode, toString, copy,
 * Builder and all three adapter methods, or it is dropped somewhere on a round trip.
 */
class CustomerInformation(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val first_name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val last_name: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val email: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val phone_number: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val company: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val street_address: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val apartment: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val city: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val state: String? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val postal_code: String? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.comms.protos.common.CustomerInformation${'$'}Birthday#ADAPTER"
  )
  @JvmField
  val birthday: CustomerInformation.Birthday? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<CustomerInformation, CustomerInformation.Builder>(ADAPTER, unknownFields) {
  // Copies every field and the unknown bytes, so a builder taken from this message and built
  // without changes gives an equal message; a field left out here would be silently lost on
  // rebuild.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.first_name = first_name
    builder.last_name = last_name
    builder.email = email
    builder.phone_number = phone_number
    builder.company = company
    builder.street_address = street_address
    builder.apartment = apartment
    builder.city = city
    builder.state = state
    builder.postal_code = postal_code
    builder.birthday = birthday
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Equality needs all eleven fields and the retained unknown bytes to match. The same known data
  // decoded from two inputs that carry different unrecognised tags therefore compares unequal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CustomerInformation) return false
    if (unknownFields != other.unknownFields) return false
    if (first_name != other.first_name) return false
    if (last_name != other.last_name) return false
    if (email != other.email) return false
    if (phone_number != other.phone_number) return false
    if (company != other.company) return false
    if (street_address != other.street_address) return false
    if (apartment != other.apartment) return false
    if (city != other.city) return false
    if (state != other.state) return false
    if (postal_code != other.postal_code) return false
    if (birthday != other.birthday) return false
    return true
  }

  // Caches the result in the inherited hashCode property, where 0 means not yet computed; if the
  // mixed value itself comes out as 0 it is recomputed on every call. Each step multiplies by 37
  // and adds the next field's hash, with null counted as 0, in the same field order that equals
  // uses.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (first_name?.hashCode() ?: 0)
      result = result * 37 + (last_name?.hashCode() ?: 0)
      result = result * 37 + (email?.hashCode() ?: 0)
      result = result * 37 + (phone_number?.hashCode() ?: 0)
      result = result * 37 + (company?.hashCode() ?: 0)
      result = result * 37 + (street_address?.hashCode() ?: 0)
      result = result * 37 + (apartment?.hashCode() ?: 0)
      result = result * 37 + (city?.hashCode() ?: 0)
      result = result * 37 + (state?.hashCode() ?: 0)
      result = result * 37 + (postal_code?.hashCode() ?: 0)
      result = result * 37 + (birthday?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Lists only fields that are set, so an instance with nothing set prints CustomerInformation{}.
  // String values go through sanitize, and birthday is rendered by Birthday.toString.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (first_name != null) result += """first_name=${sanitize(first_name)}"""
    if (last_name != null) result += """last_name=${sanitize(last_name)}"""
    if (email != null) result += """email=${sanitize(email)}"""
    if (phone_number != null) result += """phone_number=${sanitize(phone_number)}"""
    if (company != null) result += """company=${sanitize(company)}"""
    if (street_address != null) result += """street_address=${sanitize(street_address)}"""
    if (apartment != null) result += """apartment=${sanitize(apartment)}"""
    if (city != null) result += """city=${sanitize(city)}"""
    if (state != null) result += """state=${sanitize(state)}"""
    if (postal_code != null) result += """postal_code=${sanitize(postal_code)}"""
    if (birthday != null) result += """birthday=$birthday"""
    return result.joinToString(prefix = "CustomerInformation{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value, so copy(email = null) returns a message that is
  // identical except that email is cleared; the unknown bytes carry over unless replaced.
  fun copy(
    first_name: String? = this.first_name,
    last_name: String? = this.last_name,
    email: String? = this.email,
    phone_number: String? = this.phone_number,
    company: String? = this.company,
    street_address: String? = this.street_address,
    apartment: String? = this.apartment,
    city: String? = this.city,
    state: String? = this.state,
    postal_code: String? = this.postal_code,
    birthday: CustomerInformation.Birthday? = this.birthday,
    unknownFields: ByteString = this.unknownFields
  ): CustomerInformation = CustomerInformation(first_name, last_name, email, phone_number, company, street_address, apartment, city, state, postal_code, birthday, unknownFields)

  // Mutable counterpart used to assemble a message step by step. Fields are public for Java
  // callers and each setter returns the same builder for chaining. Nothing is validated, so any
  // combination, including all null, builds.
  class Builder : Message.Builder<CustomerInformation, Builder>() {
    @JvmField
    var first_name: String? = null

    @JvmField
    var last_name: String? = null

    @JvmField
    var email: String? = null

    @JvmField
    var phone_number: String? = null

    @JvmField
    var company: String? = null

    @JvmField
    var street_address: String? = null

    @JvmField
    var apartment: String? = null

    @JvmField
    var city: String? = null

    @JvmField
    var state: String? = null

    @JvmField
    var postal_code: String? = null

    @JvmField
    var birthday: CustomerInformation.Birthday? = null

    fun first_name(first_name: String?): Builder {
      this.first_name = first_name
      return this
    }

    fun last_name(last_name: String?): Builder {
      this.last_name = last_name
      return this
    }

    fun email(email: String?): Builder {
      this.email = email
      return this
    }

    fun phone_number(phone_number: String?): Builder {
      this.phone_number = phone_number
      return this
    }

    fun company(company: String?): Builder {
      this.company = company
      return this
    }

    fun street_address(street_address: String?): Builder {
      this.street_address = street_address
      return this
    }

    fun apartment(apartment: String?): Builder {
      this.apartment = apartment
      return this
    }

    fun city(city: String?): Builder {
      this.city = city
      return this
    }

    fun state(state: String?): Builder {
      this.state = state
      return this
    }

    fun postal_code(postal_code: String?): Builder {
      this.postal_code = postal_code
      return this
    }

    fun birthday(birthday: CustomerInformation.Birthday?): Builder {
      this.birthday = birthday
      return this
    }

    // Takes the current field values plus the unknown bytes gathered through addUnknownFields and
    // passes them to the constructor.
    override fun build(): CustomerInformation = CustomerInformation(
        first_name = first_name,
        last_name = last_name,
        email = email,
        phone_number = phone_number,
        company = company,
        street_address = street_address,
        apartment = apartment,
        city = city,
        state = state,
        postal_code = postal_code,
        birthday = birthday,
        unknownFields = buildUnknownFields()
    )
  }

  // Three optional INT32 parts with no range checks, so values such as month 13 or a negative day
  // are stored and encoded as given; an absent part stays null rather than 0.
  class Birthday(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val year: Int? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val month: Int? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val day: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<Birthday, Birthday.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies year, month, day and the unknown bytes so that rebuilding without edits gives an
     * equal Birthday.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.year = year
      builder.month = month
      builder.day = day
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Unknown bytes are compared first, then year, month and day; all four must match.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Birthday) return false
      if (unknownFields != other.unknownFields) return false
      if (year != other.year) return false
      if (month != other.month) return false
      if (day != other.day) return false
      return true
    }

    /**
     * Same lazy caching as the outer hashCode: seed with the unknown bytes' hash, then multiply by
     * 37 and add each part, with null adding 0.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (year?.hashCode() ?: 0)
        result = result * 37 + (month?.hashCode() ?: 0)
        result = result * 37 + (day?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Only set parts appear, so year 1990 and month 5 with no day print as Birthday{year=1990,
     * month=5}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (year != null) result += """year=$year"""
      if (month != null) result += """month=$month"""
      if (day != null) result += """day=$day"""
      return result.joinToString(prefix = "Birthday{", separator = ", ", postfix = "}")
    }

    /**
     * Defaults keep the current values; copy(day = null) clears only the day.
     */
    fun copy(
      year: Int? = this.year,
      month: Int? = this.month,
      day: Int? = this.day,
      unknownFields: ByteString = this.unknownFields
    ): Birthday = Birthday(year, month, day, unknownFields)

    /**
     * Public mutable fields plus chaining setters; build accepts any mix of set and unset parts.
     */
    class Builder : Message.Builder<Birthday, Builder>() {
      @JvmField
      var year: Int? = null

      @JvmField
      var month: Int? = null

      @JvmField
      var day: Int? = null

      fun year(year: Int?): Builder {
        this.year = year
        return this
      }

      fun month(month: Int?): Builder {
        this.month = month
        return this
      }

      fun day(day: Int?): Builder {
        this.day = day
        return this
      }

      override fun build(): Birthday = Birthday(
          year = year,
          month = month,
          day = day,
          unknownFields = buildUnknownFields()
      )
    }

    companion object {
      /**
       * Length-delimited encoding lets this adapter embed a Birthday as field 11 of
       * CustomerInformation; the type URL identifies the message type, for example when it is
       * packed into an Any.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Birthday> = object : ProtoAdapter<Birthday>(
        FieldEncoding.LENGTH_DELIMITED,
        Birthday::class,
        "type.googleapis.com/squareup.comms.CustomerInformation.Birthday",
        Syntax.PROTO_2,
        null
      ) {
        // Must match encode byte for byte, since the size is used as the length prefix when the
        // Birthday is nested. Example: year 1990 takes a 1-byte tag and a 2-byte varint, month 5
        // takes 2 bytes, and an unset day adds 0, for 5 bytes plus any unknown bytes.
        override fun encodedSize(value: Birthday): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.year)
          size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.month)
          size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.day)
          return size
        }

        // Writes set parts in tag order and skips nulls. It then appends the unknown bytes
        // verbatim, so on re-encoding they come after the known fields even if they were
        // interleaved in the input.
        override fun encode(writer: ProtoWriter, value: Birthday) {
          ProtoAdapter.INT32.encodeWithTag(writer, 1, value.year)
          ProtoAdapter.INT32.encodeWithTag(writer, 2, value.month)
          ProtoAdapter.INT32.encodeWithTag(writer, 3, value.day)
          writer.writeBytes(value.unknownFields)
        }

        // Reads tags until the end of this message. A tag that appears twice overwrites the
        // earlier value, so the last one wins. Other tags go to readUnknownField, and forEachTag
        // returns those bytes as the unknownFields of the result.
        override fun decode(reader: ProtoReader): Birthday {
          var year: Int? = null
          var month: Int? = null
          var day: Int? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> year = ProtoAdapter.INT32.decode(reader)
              2 -> month = ProtoAdapter.INT32.decode(reader)
              3 -> day = ProtoAdapter.INT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Birthday(
            year = year,
            month = month,
            day = day,
            unknownFields = unknownFields
          )
        }

        // Redaction drops only the unknown bytes; year, month and day are kept as they are.
        override fun redact(value: Birthday): Birthday = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Parcel support that goes through ADAPTER, so a parcelled Birthday is written and read as
       * its protobuf bytes.
       */
      @JvmField
      val CREATOR: Parcelable.Creator<Birthday> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    /**
     * Codec for the outer message; tags 1 to 10 use the standard string adapter and tag 11
     * delegates to Birthday.ADAPTER.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<CustomerInformation> = object : ProtoAdapter<CustomerInformation>(
      FieldEncoding.LENGTH_DELIMITED,
      CustomerInformation::class,
      "type.googleapis.com/squareup.comms.CustomerInformation",
      Syntax.PROTO_2,
      null
    ) {
      // Sum of the unknown byte count and each set field's tagged size; null fields add 0.
      // Example: first_name "Ann" costs 1 tag byte, 1 length byte and 3 UTF-8 bytes, which is 5.
      // The nested birthday size includes its own length prefix.
      override fun encodedSize(value: CustomerInformation): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.first_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.last_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.email)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.phone_number)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.company)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.street_address)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.apartment)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.city)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.state)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.postal_code)
        size += CustomerInformation.Birthday.ADAPTER.encodedSizeWithTag(11, value.birthday)
        return size
      }

      // Writes fields in ascending tag order and skips nulls, then appends the unknown bytes
      // unchanged; it must stay in step with encodedSize.
      override fun encode(writer: ProtoWriter, value: CustomerInformation) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.first_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.last_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.email)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.phone_number)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.company)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.street_address)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.apartment)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.city)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.state)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.postal_code)
        CustomerInformation.Birthday.ADAPTER.encodeWithTag(writer, 11, value.birthday)
        writer.writeBytes(value.unknownFields)
      }

      // All locals start as null, so any tag missing from the input stays unset. A repeated tag 11
      // replaces the earlier birthday instead of merging the two, and unrecognised tags are kept
      // as unknown bytes.
      override fun decode(reader: ProtoReader): CustomerInformation {
        var first_name: String? = null
        var last_name: String? = null
        var email: String? = null
        var phone_number: String? = null
        var company: String? = null
        var street_address: String? = null
        var apartment: String? = null
        var city: String? = null
        var state: String? = null
        var postal_code: String? = null
        var birthday: CustomerInformation.Birthday? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> first_name = ProtoAdapter.STRING.decode(reader)
            2 -> last_name = ProtoAdapter.STRING.decode(reader)
            3 -> email = ProtoAdapter.STRING.decode(reader)
            4 -> phone_number = ProtoAdapter.STRING.decode(reader)
            5 -> company = ProtoAdapter.STRING.decode(reader)
            6 -> street_address = ProtoAdapter.STRING.decode(reader)
            7 -> apartment = ProtoAdapter.STRING.decode(reader)
            8 -> city = ProtoAdapter.STRING.decode(reader)
            9 -> state = ProtoAdapter.STRING.decode(reader)
            10 -> postal_code = ProtoAdapter.STRING.decode(reader)
            11 -> birthday = CustomerInformation.Birthday.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CustomerInformation(
          first_name = first_name,
          last_name = last_name,
          email = email,
          phone_number = phone_number,
          company = company,
          street_address = street_address,
          apartment = apartment,
          city = city,
          state = state,
          postal_code = postal_code,
          birthday = birthday,
          unknownFields = unknownFields
        )
      }

      // Keeps every string field as it is, redacts the nested birthday through its own adapter and
      // clears the unknown bytes at both levels.
      override fun redact(value: CustomerInformation): CustomerInformation = value.copy(
        birthday = value.birthday?.let(CustomerInformation.Birthday.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelable creator built on ADAPTER, so parcelling round-trips through the protobuf
     * encoding.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<CustomerInformation> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

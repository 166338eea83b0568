/*
 * Holds one contact's personal details as an immutable proto2 message and converts it to and from
 * protobuf bytes and Android parcels. Instances come from the constructor, from copy, from
 * Builder.build after newBuilder, or from ADAPTER.decode, and all four routes end in the same
 * constructor. ADAPTER.encodedSize and encode walk tags 1 to 12 in the same order and then append
 * unknownFields, so bytes read from tags this class doesn't declare survive a decode and
 * re-encode. The hash is cached after first use, which works because no field can change after
 * construction.
 */
package com.squareup.protos.client.rolodex

import android.os.Parcelable
import com.squareup.protos.common.location.GlobalAddress
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import shadow.com.squareup.protos.common.time.YearMonthDay

/**
 * The personal details of a contact. The masked values stand in for the raw ones when the
 * employee may not read them.
 */
class CustomerProfile(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val given_name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val surname: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val company_name: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "shadow.com.squareup.protos.common.time.YearMonthDay#ADAPTER"
  )
  @JvmField
  val birthday: YearMonthDay? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val email_address: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val phone_number: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.protos.common.location.GlobalAddress#ADAPTER"
  )
  @JvmField
  val address: GlobalAddress? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val memo: String? = null,
  /**
   * The merchant's own reference id for the customer.
   */
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val merchant_provided_id: String? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val masked_email_address: String? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val masked_phone_number: String? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val masked_address: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<CustomerProfile, CustomerProfile.Builder>(ADAPTER, unknownFields) {
  // Copies each field and the retained unknown bytes into a fresh Builder, so editing the builder
  // and calling build yields a new message while this one stays unchanged.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.given_name = given_name
    builder.surname = surname
    builder.company_name = company_name
    builder.birthday = birthday
    builder.email_address = email_address
    builder.phone_number = phone_number
    builder.address = address
    builder.memo = memo
    builder.merchant_provided_id = merchant_provided_id
    builder.masked_email_address = masked_email_address
    builder.masked_phone_number = masked_phone_number
    builder.masked_address = masked_address
    // Without this, a message rebuilt through the builder would lose fields read from tags this
    // class doesn't declare.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Two profiles are equal only when the unknown bytes and all twelve fields match; a null field
  // equals only null.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CustomerProfile) return false
    // Unknown bytes are compared first, so a profile decoded with extra tags never equals one
    // built locally with the same declared fields.
    if (unknownFields != other.unknownFields) return false
    if (given_name != other.given_name) return false
    if (surname != other.surname) return false
    if (company_name != other.company_name) return false
    if (birthday != other.birthday) return false
    if (email_address != other.email_address) return false
    if (phone_number != other.phone_number) return false
    if (address != other.address) return false
    if (memo != other.memo) return false
    if (merchant_provided_id != other.merchant_provided_id) return false
    if (masked_email_address != other.masked_email_address) return false
    if (masked_phone_number != other.masked_phone_number) return false
    if (masked_address != other.masked_address) return false
    return true
  }

  // The cached value lives in the inherited hashCode field, where 0 means not yet computed; a
  // profile whose hash really is 0 is recomputed on every call.
  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    // Each step multiplies by 37 and adds the next field's hash, or 0 for null, with Int overflow
    // wrapping; for example unknown-field hash 2, given_name hash 5 and all else null give
    // (2*37+5)*37^11 truncated to 32 bits.
    result = result * 37 + (given_name?.hashCode() ?: 0)
    result = result * 37 + (surname?.hashCode() ?: 0)
    result = result * 37 + (company_name?.hashCode() ?: 0)
    result = result * 37 + (birthday?.hashCode() ?: 0)
    result = result * 37 + (email_address?.hashCode() ?: 0)
    result = result * 37 + (phone_number?.hashCode() ?: 0)
    result = result * 37 + (address?.hashCode() ?: 0)
    result = result * 37 + (memo?.hashCode() ?: 0)
    result = result * 37 + (merchant_provided_id?.hashCode() ?: 0)
    result = result * 37 + (masked_email_address?.hashCode() ?: 0)
    result = result * 37 + (masked_phone_number?.hashCode() ?: 0)
    result = result * 37 + (masked_address?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  // Lists only non-null fields, in tag order, so a profile with no fields set prints as
  // CustomerProfile{}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    // Text fields go through sanitize; birthday and address rely on their own toString.
    if (given_name != null) result += """given_name=${sanitize(given_name)}"""
    if (surname != null) result += """surname=${sanitize(surname)}"""
    if (company_name != null) result += """company_name=${sanitize(company_name)}"""
    if (birthday != null) result += """birthday=$birthday"""
    if (email_address != null) result += """email_address=${sanitize(email_address)}"""
    if (phone_number != null) result += """phone_number=${sanitize(phone_number)}"""
    if (address != null) result += """address=$address"""
    if (memo != null) result += """memo=${sanitize(memo)}"""
    if (merchant_provided_id != null) result += """merchant_provided_id=${sanitize(merchant_provided_id)}"""
    if (masked_email_address != null) result += """masked_email_address=${sanitize(masked_email_address)}"""
    if (masked_phone_number != null) result += """masked_phone_number=${sanitize(masked_phone_number)}"""
    if (masked_address != null) result += """masked_address=${sanitize(masked_address)}"""
    // Entries are joined with a comma and space inside the braces, for example
    // CustomerProfile{given_name=Ann, memo=VIP}.
    return result.joinToString(prefix = "CustomerProfile{", separator = ", ", postfix = "}")
  }

  // Omitted arguments keep this message's values; passing null explicitly clears a field rather
  // than keeping it.
  fun copy(
    given_name: String? = this.given_name,
    surname: String? = this.surname,
    company_name: String? = this.company_name,
    birthday: YearMonthDay? = this.birthday,
    email_address: String? = this.email_address,
    phone_number: String? = this.phone_number,
    address: GlobalAddress? = this.address,
    memo: String? = this.memo,
    merchant_provided_id: String? = this.merchant_provided_id,
    masked_email_address: String? = this.masked_email_address,
    masked_phone_number: String? = this.masked_phone_number,
    masked_address: String? = this.masked_address,
    unknownFields: ByteString = this.unknownFields
  ): CustomerProfile = CustomerProfile(given_name, surname, company_name, birthday, email_address,
      phone_number, address, memo, merchant_provided_id, masked_email_address, masked_phone_number,
      masked_address, unknownFields)

  // Mutable counterpart used by newBuilder; every field starts null, and build hands them
  // unchanged to the constructor along with the unknown bytes gathered through addUnknownFields.
  class Builder : Message.Builder<CustomerProfile, Builder>() {
    @JvmField
    var given_name: String? = null

    @JvmField
    var surname: String? = null

    @JvmField
    var company_name: String? = null

    @JvmField
    var birthday: YearMonthDay? = null

    @JvmField
    var email_address: String? = null

    @JvmField
    var phone_number: String? = null

    @JvmField
    var address: GlobalAddress? = null

    @JvmField
    var memo: String? = null

    @JvmField
    var merchant_provided_id: String? = null

    @JvmField
    var masked_email_address: String? = null

    @JvmField
    var masked_phone_number: String? = null

    @JvmField
    var masked_address: String? = null

    // Each setter stores its argument, null included, and returns the same builder so calls can be
    // chained.
    fun given_name(given_name: String?): Builder {
      this.given_name = given_name
      return this
    }

    fun surname(surname: String?): Builder {
      this.surname = surname
      return this
    }

    fun company_name(company_name: String?): Builder {
      this.company_name = company_name
      return this
    }

    fun birthday(birthday: YearMonthDay?): Builder {
      this.birthday = birthday
      return this
    }

    fun email_address(email_address: String?): Builder {
      this.email_address = email_address
      return this
    }

    fun phone_number(phone_number: String?): Builder {
      this.phone_number = phone_number
      return this
    }

    fun address(address: GlobalAddress?): Builder {
      this.address = address
      return this
    }

    fun memo(memo: String?): Builder {
      this.memo = memo
      return this
    }

    fun merchant_provided_id(merchant_provided_id: String?): Builder {
      this.merchant_provided_id = merchant_provided_id
      return this
    }

    fun masked_email_address(masked_email_address: String?): Builder {
      this.masked_email_address = masked_email_address
      return this
    }

    fun masked_phone_number(masked_phone_number: String?): Builder {
      this.masked_phone_number = masked_phone_number
      return this
    }

    fun masked_address(masked_address: String?): Builder {
      this.masked_address = masked_address
      return this
    }

    // No field is required, so build never fails for missing values; an untouched builder yields a
    // profile with every field null.
    override fun build(): CustomerProfile = CustomerProfile(
      given_name = given_name,
      surname = surname,
      company_name = company_name,
      birthday = birthday,
      email_address = email_address,
      phone_number = phone_number,
      address = address,
      memo = memo,
      merchant_provided_id = merchant_provided_id,
      masked_email_address = masked_email_address,
      masked_phone_number = masked_phone_number,
      masked_address = masked_address,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * The type URL identifies this message when packed in a protobuf Any; LENGTH_DELIMITED means a
     * profile nested in another message is written as length-prefixed bytes.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<CustomerProfile> = object : ProtoAdapter<CustomerProfile>(
      FieldEncoding.LENGTH_DELIMITED,
      CustomerProfile::class,
      "type.googleapis.com/squareup.client.rolodex.CustomerProfile",
      Syntax.PROTO_2,
      null
    ) {
      // Must equal the byte count encode writes, because enclosing messages use it for their
      // length prefix; a null field adds 0, and given_name "Ann" adds 5 (one key byte for tag 1,
      // one length byte, three text bytes).
      override fun encodedSize(value: CustomerProfile): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.given_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.surname)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.company_name)
        // Nested birthday and address sizes include their own length prefix, taken from their
        // adapters.
        size += YearMonthDay.ADAPTER.encodedSizeWithTag(4, value.birthday)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.email_address)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.phone_number)
        size += GlobalAddress.ADAPTER.encodedSizeWithTag(7, value.address)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.memo)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.merchant_provided_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.masked_email_address)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.masked_phone_number)
        size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.masked_address)
        return size
      }

      // Writes present fields in ascending tag order and skips nulls; keep this list and
      // encodedSize in step when adding a field.
      override fun encode(writer: ProtoWriter, value: CustomerProfile) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.given_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.surname)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.company_name)
        YearMonthDay.ADAPTER.encodeWithTag(writer, 4, value.birthday)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.email_address)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.phone_number)
        GlobalAddress.ADAPTER.encodeWithTag(writer, 7, value.address)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.memo)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.merchant_provided_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.masked_email_address)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.masked_phone_number)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.masked_address)
        // Unknown bytes go last, appended verbatim, so they are re-emitted exactly as decoded.
        writer.writeBytes(value.unknownFields)
      }

      // Every field starts null and stays null if its tag never appears in the input.
      override fun decode(reader: ProtoReader): CustomerProfile {
        var given_name: String? = null
        var surname: String? = null
        var company_name: String? = null
        var birthday: YearMonthDay? = null
        var email_address: String? = null
        var phone_number: String? = null
        var address: GlobalAddress? = null
        var memo: String? = null
        var merchant_provided_id: String? = null
        var masked_email_address: String? = null
        var masked_phone_number: String? = null
        var masked_address: String? = null
        // forEachTag reads one field key at a time, runs the when block for it and returns the
        // bytes gathered by readUnknownField once the message ends.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A tag that appears twice overwrites the earlier value, so the last occurrence wins,
            // for the nested birthday and address too.
            1 -> given_name = ProtoAdapter.STRING.decode(reader)
            2 -> surname = ProtoAdapter.STRING.decode(reader)
            3 -> company_name = ProtoAdapter.STRING.decode(reader)
            // Birthday decodes as a nested YearMonthDay message through its own adapter, which
            // reads the length-prefixed bytes for this tag.
            4 -> birthday = YearMonthDay.ADAPTER.decode(reader)
            5 -> email_address = ProtoAdapter.STRING.decode(reader)
            6 -> phone_number = ProtoAdapter.STRING.decode(reader)
            7 -> address = GlobalAddress.ADAPTER.decode(reader)
            8 -> memo = ProtoAdapter.STRING.decode(reader)
            9 -> merchant_provided_id = ProtoAdapter.STRING.decode(reader)
            10 -> masked_email_address = ProtoAdapter.STRING.decode(reader)
            11 -> masked_phone_number = ProtoAdapter.STRING.decode(reader)
            // masked_address is plain text here, unlike address at tag 7, which decodes as a
            // nested GlobalAddress message.
            12 -> masked_address = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CustomerProfile(
          given_name = given_name,
          surname = surname,
          company_name = company_name,
          birthday = birthday,
          email_address = email_address,
          phone_number = phone_number,
          address = address,
          memo = memo,
          merchant_provided_id = merchant_provided_id,
          masked_email_address = masked_email_address,
          masked_phone_number = masked_phone_number,
          masked_address = masked_address,
          unknownFields = unknownFields
        )
      }

      // Redaction replaces birthday and address with their adapters' redacted forms and drops
      // unknown bytes; the string fields, including names, contact details and memo, are carried
      // over unchanged.
      override fun redact(value: CustomerProfile): CustomerProfile = value.copy(
        birthday = value.birthday?.let(YearMonthDay.ADAPTER::redact),
        address = value.address?.let(GlobalAddress.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Lets Android rebuild a profile from a Parcel through ADAPTER.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<CustomerProfile> = AndroidMessage.newCreator(ADAPTER)

    /**
     * Pins the Java serialization version id to 0 instead of letting the runtime derive one from
     * the class shape.
     */
    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Holds a bank account payment record as an immutable proto2 message and converts it to and from
 * the protobuf wire format. Builder collects field values one at a time, and build() passes them
 * to the constructor. The companion ADAPTER writes tags 1 to 8 and reads them back, and it keeps
 * any tag it does not recognize in unknownFields so those bytes are written out again on encode.
 * Redaction clears bank_name and unknownFields and redacts the nested ACHDetails and Error values.
 * CREATOR lets Android parcel the message through the same adapter.
 */
package com.squareup.protos.connect.v2

import android.os.Parcelable
import com.squareup.protos.connect.v2.resources.Error
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every scalar and nested field is nullable, and null means the tag was absent. Callers go through
 * copy or newBuilder to change a value, because all fields are read-only.
 */
class BankAccountPaymentDetails(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true,
  )
  @JvmField
  val bank_name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val transfer_type: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val account_ownership_type: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val fingerprint: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val country: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val statement_description: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.protos.connect.v2.ACHDetails#ADAPTER",
  )
  @JvmField
  val ach_details: ACHDetails? = null,
  errors: List<Error> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<BankAccountPaymentDetails, BankAccountPaymentDetails.Builder>(ADAPTER, unknownFields) {
  /**
   * errors is declared in the body instead of as a constructor property, so the constructor
   * argument first passes through immutableCopyOf under the name "errors". Tag 8 is repeated, and
   * an empty list means the message has no error entries.
   */
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.protos.connect.v2.resources.Error#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val errors: List<Error> = immutableCopyOf("errors", errors)

  /**
   * Copies every known field and the unknown field bytes, so a build() with no edits produces a
   * message equal to this one, unrecognized tags included.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.bank_name = bank_name
    builder.transfer_type = transfer_type
    builder.account_ownership_type = account_ownership_type
    builder.fingerprint = fingerprint
    builder.country = country
    builder.statement_description = statement_description
    builder.ach_details = ach_details
    builder.errors = errors
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * unknownFields take part in the comparison. Two messages with the same known fields are unequal
   * if they carried different unrecognized tags.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BankAccountPaymentDetails) return false
    if (unknownFields != other.unknownFields) return false
    if (bank_name != other.bank_name) return false
    if (transfer_type != other.transfer_type) return false
    if (account_ownership_type != other.account_ownership_type) return false
    if (fingerprint != other.fingerprint) return false
    if (country != other.country) return false
    if (statement_description != other.statement_description) return false
    if (ach_details != other.ach_details) return false
    if (errors != other.errors) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, which is safe because every field is read-only. The
   * value 0 means the hash has not been computed yet.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    // Each null field adds 0 before the next multiply. For example, if the unknownFields hash is u
    // and only country is set with hash c, then c enters at step five and is multiplied by 37
    // three more times before errors is added.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (bank_name?.hashCode() ?: 0)
      result = result * 37 + (transfer_type?.hashCode() ?: 0)
      result = result * 37 + (account_ownership_type?.hashCode() ?: 0)
      result = result * 37 + (fingerprint?.hashCode() ?: 0)
      result = result * 37 + (country?.hashCode() ?: 0)
      result = result * 37 + (statement_description?.hashCode() ?: 0)
      result = result * 37 + (ach_details?.hashCode() ?: 0)
      result = result * 37 + errors.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields and an empty errors list are left out. The result has the form
   * BankAccountPaymentDetails{country=..., errors=[...]}, with entries in tag order.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    // bank_name is marked redacted, so only a fixed mask is printed, never its value.
    if (bank_name != null) result += """bank_name=██"""
    if (transfer_type != null) result += """transfer_type=${sanitize(transfer_type)}"""
    if (account_ownership_type != null) result +=
        """account_ownership_type=${sanitize(account_ownership_type)}"""
    if (fingerprint != null) result += """fingerprint=${sanitize(fingerprint)}"""
    if (country != null) result += """country=${sanitize(country)}"""
    if (statement_description != null) result +=
        """statement_description=${sanitize(statement_description)}"""
    if (ach_details != null) result += """ach_details=$ach_details"""
    if (errors.isNotEmpty()) result += """errors=$errors"""
    return result.joinToString(prefix = "BankAccountPaymentDetails{", separator = ", ", postfix =
        "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(country = null) changes only country.
   * errors goes through the constructor again and its immutableCopyOf step.
   */
  fun copy(
    bank_name: String? = this.bank_name,
    transfer_type: String? = this.transfer_type,
    account_ownership_type: String? = this.account_ownership_type,
    fingerprint: String? = this.fingerprint,
    country: String? = this.country,
    statement_description: String? = this.statement_description,
    ach_details: ACHDetails? = this.ach_details,
    errors: List<Error> = this.errors,
    unknownFields: ByteString = this.unknownFields,
  ): BankAccountPaymentDetails = BankAccountPaymentDetails(bank_name, transfer_type,
      account_ownership_type, fingerprint, country, statement_description, ach_details, errors,
      unknownFields)

  class Builder : Message.Builder<BankAccountPaymentDetails, Builder>() {
    @JvmField
    var bank_name: String? = null

    @JvmField
    var transfer_type: String? = null

    @JvmField
    var account_ownership_type: String? = null

    @JvmField
    var fingerprint: String? = null

    @JvmField
    var country: String? = null

    @JvmField
    var statement_description: String? = null

    @JvmField
    var ach_details: ACHDetails? = null

    @JvmField
    var errors: List<Error> = emptyList()

    fun bank_name(bank_name: String?): Builder {
      this.bank_name = bank_name
      return this
    }

    fun transfer_type(transfer_type: String?): Builder {
      this.transfer_type = transfer_type
      return this
    }

    fun account_ownership_type(account_ownership_type: String?): Builder {
      this.account_ownership_type = account_ownership_type
      return this
    }

    fun fingerprint(fingerprint: String?): Builder {
      this.fingerprint = fingerprint
      return this
    }

    fun country(country: String?): Builder {
      this.country = country
      return this
    }

    fun statement_description(statement_description: String?): Builder {
      this.statement_description = statement_description
      return this
    }

    fun ach_details(ach_details: ACHDetails?): Builder {
      this.ach_details = ach_details
      return this
    }

    // checkElementsNotNull rejects a list that contains null elements, which Kotlin typing alone
    // cannot stop for Java callers. The list is stored as given, and build() passes it through the
    // constructor.
    fun errors(errors: List<Error>): Builder {
      checkElementsNotNull(errors)
      this.errors = errors
      return this
    }

    // buildUnknownFields gathers any bytes that were added through addUnknownFields, for example
    // those copied in by newBuilder.
    override fun build(): BankAccountPaymentDetails = BankAccountPaymentDetails(
      bank_name = bank_name,
      transfer_type = transfer_type,
      account_ownership_type = account_ownership_type,
      fingerprint = fingerprint,
      country = country,
      statement_description = statement_description,
      ach_details = ach_details,
      errors = errors,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Length-delimited proto2 adapter. The type URL names the message when it is packed inside an
     * Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<BankAccountPaymentDetails> = object :
        ProtoAdapter<BankAccountPaymentDetails>(
      FieldEncoding.LENGTH_DELIMITED, 
      BankAccountPaymentDetails::class, 
      "type.googleapis.com/squareup.connect.v2.BankAccountPaymentDetails", 
      Syntax.PROTO_2, 
      null
    ) {
      // The total must equal the byte count that encode writes. A null field adds 0 through
      // encodedSizeWithTag, and each error element is counted as its own tag-8 record.
      override fun encodedSize(value: BankAccountPaymentDetails): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.bank_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.transfer_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.account_ownership_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.fingerprint)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.country)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.statement_description)
        size += ACHDetails.ADAPTER.encodedSizeWithTag(7, value.ach_details)
        size += Error.ADAPTER.asRepeated().encodedSizeWithTag(8, value.errors)
        return size
      }

      // Known fields are written in ascending tag order, and the preserved unknown bytes are
      // appended last.
      override fun encode(writer: ProtoWriter, value: BankAccountPaymentDetails) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.bank_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.transfer_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.account_ownership_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.fingerprint)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.country)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.statement_description)
        ACHDetails.ADAPTER.encodeWithTag(writer, 7, value.ach_details)
        Error.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.errors)
        writer.writeBytes(value.unknownFields)
      }

      // Every field starts at its absent value. For a scalar tag that appears more than once, the
      // last occurrence wins because each match overwrites the variable.
      override fun decode(reader: ProtoReader): BankAccountPaymentDetails {
        var bank_name: String? = null
        var transfer_type: String? = null
        var account_ownership_type: String? = null
        var fingerprint: String? = null
        var country: String? = null
        var statement_description: String? = null
        var ach_details: ACHDetails? = null
        val errors = mutableListOf<Error>()
        // forEachTag calls the block once per tag and returns the bytes kept by readUnknownField.
        // Those bytes become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> bank_name = ProtoAdapter.STRING.decode(reader)
            2 -> transfer_type = ProtoAdapter.STRING.decode(reader)
            3 -> account_ownership_type = ProtoAdapter.STRING.decode(reader)
            4 -> fingerprint = ProtoAdapter.STRING.decode(reader)
            5 -> country = ProtoAdapter.STRING.decode(reader)
            6 -> statement_description = ProtoAdapter.STRING.decode(reader)
            7 -> ach_details = ACHDetails.ADAPTER.decode(reader)
            // Each tag-8 record appends one Error, so three tag-8 records in the input give a list
            // of three.
            8 -> errors.add(Error.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return BankAccountPaymentDetails(
          bank_name = bank_name,
          transfer_type = transfer_type,
          account_ownership_type = account_ownership_type,
          fingerprint = fingerprint,
          country = country,
          statement_description = statement_description,
          ach_details = ach_details,
          errors = errors,
          unknownFields = unknownFields
        )
      }

      // bank_name is dropped, the nested values are redacted through their own adapters, and
      // unrecognized bytes are discarded. The other strings are kept unchanged.
      override fun redact(value: BankAccountPaymentDetails): BankAccountPaymentDetails = value.copy(
        bank_name = null,
        ach_details = value.ach_details?.let(ACHDetails.ADAPTER::redact),
        errors = value.errors.redactElements(Error.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels the message by encoding it with ADAPTER and rebuilds it by decoding.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<BankAccountPaymentDetails> = AndroidMessage.newCreator(ADAPTER)

    /**
     * Fixed at zero, so every serialized form of this class declares the same version.
     */
    private const val serialVersionUID: Long = 0L
  }
}

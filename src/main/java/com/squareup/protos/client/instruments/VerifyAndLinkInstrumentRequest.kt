/*
 * Defines a protobuf request with these optional fields plus unknown-field bytes: three strings
 * (request_unique_key, contact_token and ccof_display_string), a LinkedInstrument, a
 * ValidationInformation named keyed_instrument, a card entry-method enum and a CreatorDetails. The
 * companion ADAPTER writes tags 1 to 7 in order followed by the unknown bytes, using the nested
 * messages' and the enum's own adapters. It decodes them back with forEachTag. Redaction clears
 * none of this class's own fields; instead it passes each nested message to its adapter's redact,
 * so LinkedInstrument redacts its CardData and ValidationInformation comes back empty. Builder,
 * newBuilder, copy, equals, hashCode and toString all list the same seven fields, so a new field
 * must be added to each of them and to the adapter.
 */
package com.squareup.protos.client.instruments

import com.squareup.protos.client.CreatorDetails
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
 * Nothing here ties linked_instrument to keyed_instrument: both can be set, or both can be left
 * null.
 */
class VerifyAndLinkInstrumentRequest(
  request_unique_key: String? = null,
  contact_token: String? = null,
  ccof_display_string: String? = null,
  linked_instrument: LinkedInstrument? = null,
  keyed_instrument: ValidationInformation? = null,
  entry_method: CardTender.Card.EntryMethod? = null,
  creator_details: CreatorDetails? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<VerifyAndLinkInstrumentRequest, VerifyAndLinkInstrumentRequest.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val request_unique_key: String? = request_unique_key

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val contact_token: String? = contact_token

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val ccof_display_string: String? = ccof_display_string

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.client.instruments.LinkedInstrument#ADAPTER",
  )
  @JvmField
  val linked_instrument: LinkedInstrument? = linked_instrument

  /**
   * The nested ValidationInformation has every field redacted, but this field carries no redacted
   * flag, so redact keeps the message and clears only its contents.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.protos.client.instruments.ValidationInformation#ADAPTER",
  )
  @JvmField
  val keyed_instrument: ValidationInformation? = keyed_instrument

  /**
   * The EntryMethod adapter throws on a number it does not know, and decode catches that for tag
   * 6.
   */
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.protos.client.bills.CardTender${'$'}Card${'$'}EntryMethod#ADAPTER",
  )
  @JvmField
  val entry_method: CardTender.Card.EntryMethod? = entry_method

  @field:WireField(
    tag = 7,
    adapter = "com.squareup.protos.client.CreatorDetails#ADAPTER",
  )
  @JvmField
  val creator_details: CreatorDetails? = creator_details

  /**
   * Copies all seven fields and the unknown bytes, so build() on the result equals this request.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.request_unique_key = request_unique_key
    builder.contact_token = contact_token
    builder.ccof_display_string = ccof_display_string
    builder.linked_instrument = linked_instrument
    builder.keyed_instrument = keyed_instrument
    builder.entry_method = entry_method
    builder.creator_details = creator_details
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * linked_instrument and keyed_instrument are compared with their own equals, which also compare
   * their unknown bytes.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VerifyAndLinkInstrumentRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (request_unique_key != other.request_unique_key) return false
    if (contact_token != other.contact_token) return false
    if (ccof_display_string != other.ccof_display_string) return false
    if (linked_instrument != other.linked_instrument) return false
    if (keyed_instrument != other.keyed_instrument) return false
    if (entry_method != other.entry_method) return false
    if (creator_details != other.creator_details) return false
    return true
  }

  /**
   * Fields are folded in a fixed order with multiplier 37 and 0 for null; reordering these lines
   * would change every hash value.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (request_unique_key?.hashCode() ?: 0)
      result = result * 37 + (contact_token?.hashCode() ?: 0)
      result = result * 37 + (ccof_display_string?.hashCode() ?: 0)
      result = result * 37 + (linked_instrument?.hashCode() ?: 0)
      result = result * 37 + (keyed_instrument?.hashCode() ?: 0)
      result = result * 37 + (entry_method?.hashCode() ?: 0)
      result = result * 37 + (creator_details?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The three strings go through sanitize, and nested messages use their own toString, so
    // keyed_instrument shows only masks because ValidationInformation.toString masks every field.
    if (request_unique_key != null) result += """request_unique_key=${sanitize(request_unique_key)}"""
    if (contact_token != null) result += """contact_token=${sanitize(contact_token)}"""
    if (ccof_display_string != null) result += """ccof_display_string=${sanitize(ccof_display_string)}"""
    if (linked_instrument != null) result += """linked_instrument=$linked_instrument"""
    if (keyed_instrument != null) result += """keyed_instrument=$keyed_instrument"""
    if (entry_method != null) result += """entry_method=$entry_method"""
    if (creator_details != null) result += """creator_details=$creator_details"""
    return result.joinToString(prefix = "VerifyAndLinkInstrumentRequest{", separator = ", ", postfix = "}")
  }

  /**
   * copy defaults to the current values, so copy(entry_method = null) changes only that field and
   * keeps the unknown bytes.
   */
  fun copy(
    request_unique_key: String? = this.request_unique_key,
    contact_token: String? = this.contact_token,
    ccof_display_string: String? = this.ccof_display_string,
    linked_instrument: LinkedInstrument? = this.linked_instrument,
    keyed_instrument: ValidationInformation? = this.keyed_instrument,
    entry_method: CardTender.Card.EntryMethod? = this.entry_method,
    creator_details: CreatorDetails? = this.creator_details,
    unknownFields: ByteString = this.unknownFields
  ): VerifyAndLinkInstrumentRequest = VerifyAndLinkInstrumentRequest(request_unique_key, contact_token, ccof_display_string, linked_instrument, keyed_instrument, entry_method, creator_details, unknownFields)

  class Builder : Message.Builder<VerifyAndLinkInstrumentRequest, Builder>() {
    @JvmField
    var request_unique_key: String? = null

    @JvmField
    var contact_token: String? = null

    @JvmField
    var ccof_display_string: String? = null

    @JvmField
    var linked_instrument: LinkedInstrument? = null

    @JvmField
    var keyed_instrument: ValidationInformation? = null

    @JvmField
    var entry_method: CardTender.Card.EntryMethod? = null

    @JvmField
    var creator_details: CreatorDetails? = null

    fun request_unique_key(request_unique_key: String?): Builder {
      this.request_unique_key = request_unique_key
      return this
    }

    fun contact_token(contact_token: String?): Builder {
      this.contact_token = contact_token
      return this
    }

    fun ccof_display_string(ccof_display_string: String?): Builder {
      this.ccof_display_string = ccof_display_string
      return this
    }

    fun linked_instrument(linked_instrument: LinkedInstrument?): Builder {
      this.linked_instrument = linked_instrument
      return this
    }

    fun keyed_instrument(keyed_instrument: ValidationInformation?): Builder {
      this.keyed_instrument = keyed_instrument
      return this
    }

    fun entry_method(entry_method: CardTender.Card.EntryMethod?): Builder {
      this.entry_method = entry_method
      return this
    }

    fun creator_details(creator_details: CreatorDetails?): Builder {
      this.creator_details = creator_details
      return this
    }

    // The builder's values are passed as is and nothing checks that any field is set, so an empty
    // Builder builds an empty request.
    override fun build(): VerifyAndLinkInstrumentRequest = VerifyAndLinkInstrumentRequest(request_unique_key, contact_token, ccof_display_string, linked_instrument, keyed_instrument, entry_method, creator_details, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VerifyAndLinkInstrumentRequest> = object : ProtoAdapter<VerifyAndLinkInstrumentRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      VerifyAndLinkInstrumentRequest::class,
      "type.googleapis.com/squareup.client.instruments.VerifyAndLinkInstrumentRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: VerifyAndLinkInstrumentRequest): Int {
        // Starts from the unknown-byte count and adds each tagged field; the nested messages are
        // sized by their own adapters, including their own unknown bytes, and a null field adds 0.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.request_unique_key)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.contact_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.ccof_display_string)
        size += LinkedInstrument.ADAPTER.encodedSizeWithTag(4, value.linked_instrument)
        size += ValidationInformation.ADAPTER.encodedSizeWithTag(5, value.keyed_instrument)
        size += CardTender.Card.EntryMethod.ADAPTER.encodedSizeWithTag(6, value.entry_method)
        size += CreatorDetails.ADAPTER.encodedSizeWithTag(7, value.creator_details)
        return size
      }

      // Writes in tag order and then the unknown bytes; encodedSize must add up exactly these
      // writes.
      override fun encode(writer: ProtoWriter, `value`: VerifyAndLinkInstrumentRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.request_unique_key)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.contact_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ccof_display_string)
        LinkedInstrument.ADAPTER.encodeWithTag(writer, 4, value.linked_instrument)
        ValidationInformation.ADAPTER.encodeWithTag(writer, 5, value.keyed_instrument)
        CardTender.Card.EntryMethod.ADAPTER.encodeWithTag(writer, 6, value.entry_method)
        CreatorDetails.ADAPTER.encodeWithTag(writer, 7, value.creator_details)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): VerifyAndLinkInstrumentRequest {
        var request_unique_key: String? = null
        var contact_token: String? = null
        var ccof_display_string: String? = null
        var linked_instrument: LinkedInstrument? = null
        var keyed_instrument: ValidationInformation? = null
        var entry_method: CardTender.Card.EntryMethod? = null
        var creator_details: CreatorDetails? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> request_unique_key = ProtoAdapter.STRING.decode(reader)
            2 -> contact_token = ProtoAdapter.STRING.decode(reader)
            3 -> ccof_display_string = ProtoAdapter.STRING.decode(reader)
            // Nested messages are decoded by their own adapters from this field's length-delimited
            // bytes, and a repeated tag 4 or 5 replaces the earlier instance.
            4 -> linked_instrument = LinkedInstrument.ADAPTER.decode(reader)
            5 -> keyed_instrument = ValidationInformation.ADAPTER.decode(reader)
            // An entry-method number missing from the EntryMethod enum is kept as an unknown
            // varint under tag 6, so the rest of the request still decodes and encode writes the
            // number back out.
            6 -> try {
              entry_method = CardTender.Card.EntryMethod.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> creator_details = CreatorDetails.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VerifyAndLinkInstrumentRequest(
          request_unique_key = request_unique_key,
          contact_token = contact_token,
          ccof_display_string = ccof_display_string,
          linked_instrument = linked_instrument,
          keyed_instrument = keyed_instrument,
          entry_method = entry_method,
          creator_details = creator_details,
          unknownFields = unknownFields
        )
      }

      // Keeps the three strings and entry_method, redacts each nested message through its own
      // adapter and drops the unknown bytes. For example, a keyed_instrument with a postal code
      // and an expiry comes back as an empty ValidationInformation, not as null, while a null
      // nested field stays null.
      override fun redact(`value`: VerifyAndLinkInstrumentRequest): VerifyAndLinkInstrumentRequest = value.copy(
        linked_instrument = value.linked_instrument?.let(LinkedInstrument.ADAPTER::redact),
        keyed_instrument = value.keyed_instrument?.let(ValidationInformation.ADAPTER::redact),
        creator_details = value.creator_details?.let(CreatorDetails.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

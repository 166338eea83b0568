/*
 * Models a customer record as an immutable Wire message with sixteen tagged fields. Tags 1–4, 9
 * and 15 are strings and tag 14 is a millisecond Long. Tags 5, 6, 13 and 16 are single nested
 * messages, and tags 7, 8 and 10–12 are repeated nested messages. ADAPTER turns it to and from
 * protobuf bytes: decode gathers each tag into a local and then calls the constructor, and encode
 * writes the fields in tag order followed by the kept unknown bytes. newBuilder, copy,
 * Builder.build and decode all go through the constructor. That makes the constructor the only
 * place the repeated lists become read-only. CREATOR sends the message through Android parcels
 * with the same adapter.
 */
package com.squareup.protos.client.rolodex

import android.os.Parcelable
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
 * A customer in the merchant's directory: profile, groups, notes, custom attributes, cards on file
 * and the facts the server keeps about the buyer.
 */
class Contact(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val contact_token: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val display_name: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val phone_token: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val email_token: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.protos.client.rolodex.CustomerProfile#ADAPTER"
  )
  @JvmField
  val profile: CustomerProfile? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.protos.client.rolodex.BuyerSummary#ADAPTER"
  )
  @JvmField
  val buyer_summary: BuyerSummary? = null,
  group: List<Group> = emptyList(),
  attributes: List<AttributeSchema.Attribute> = emptyList(),
  /**
   * Version of the AttributeSchema the attributes were written against.
   */
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val schema_version: String? = null,
  note: List<Note> = emptyList(),
  app_fields: List<AppField> = emptyList(),
  attachments: List<Attachment> = emptyList(),
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.protos.client.rolodex.InstrumentsOnFile#ADAPTER"
  )
  @JvmField
  val instruments_on_file: InstrumentsOnFile? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val created_at_ms: Long? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val creation_source: String? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.protos.client.rolodex.EmailSubscriptions#ADAPTER"
  )
  @JvmField
  val email_subscriptions: EmailSubscriptions? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Contact, Contact.Builder>(ADAPTER, unknownFields) {
  // Repeated tag 7. Like the other four repeated fields below, it is filled by immutableCopyOf
  // from the constructor parameter. It is a read-only list and never null, and an absent field is
  // the empty list, not null.
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.protos.client.rolodex.Group#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val group: List<Group> = immutableCopyOf("group", group)

  /**
   * Values of the merchant's custom fields, keyed by AttributeSchema keys.
   */
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.protos.client.rolodex.AttributeSchema${'$'}Attribute#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val attributes: List<AttributeSchema.Attribute> = immutableCopyOf("attributes", attributes)

  @field:WireField(
    tag = 10,
    adapter = "com.squareup.protos.client.rolodex.Note#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val note: List<Note> = immutableCopyOf("note", note)

  /**
   * Data that other applications keep on the contact, found by name.
   */
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.protos.client.rolodex.AppField#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val app_fields: List<AppField> = immutableCopyOf("app_fields", app_fields)

  @field:WireField(
    tag = 12,
    adapter = "com.squareup.protos.client.rolodex.Attachment#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val attachments: List<Attachment> = immutableCopyOf("attachments", attachments)

  // Copies every field, including the read-only lists and the unknown bytes, into a fresh Builder.
  // Building it with no changes gives a message equal to this one. The builder's list setters
  // replace a whole list, so adding one group means passing a new list that holds the old entries
  // plus the new one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.contact_token = contact_token
    builder.display_name = display_name
    builder.phone_token = phone_token
    builder.email_token = email_token
    builder.profile = profile
    builder.buyer_summary = buyer_summary
    builder.group = group
    builder.attributes = attributes
    builder.schema_version = schema_version
    builder.note = note
    builder.app_fields = app_fields
    builder.attachments = attachments
    builder.instruments_on_file = instruments_on_file
    builder.created_at_ms = created_at_ms
    builder.creation_source = creation_source
    builder.email_subscriptions = email_subscriptions
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Compares the unknown bytes first and then every field one by one; the lists compare element by
  // element in order. Two contacts that differ only in unrecognised tags, or in the order of their
  // notes, are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Contact) return false
    if (unknownFields != other.unknownFields) return false
    if (contact_token != other.contact_token) return false
    if (display_name != other.display_name) return false
    if (phone_token != other.phone_token) return false
    if (email_token != other.email_token) return false
    if (profile != other.profile) return false
    if (buyer_summary != other.buyer_summary) return false
    if (group != other.group) return false
    if (attributes != other.attributes) return false
    if (schema_version != other.schema_version) return false
    if (note != other.note) return false
    if (app_fields != other.app_fields) return false
    if (attachments != other.attachments) return false
    if (instruments_on_file != other.instruments_on_file) return false
    if (created_at_ms != other.created_at_ms) return false
    if (creation_source != other.creation_source) return false
    if (email_subscriptions != other.email_subscriptions) return false
    return true
  }

  // The result is cached in the inherited hashCode field, with 0 meaning "not computed yet". A
  // hash that really comes out as 0 is recomputed on each call. The unknown bytes are folded in
  // first, then each field in tag order with factor 37. A null single field adds 0, and an empty
  // list adds the empty list's hash.
  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (contact_token?.hashCode() ?: 0)
    result = result * 37 + (display_name?.hashCode() ?: 0)
    result = result * 37 + (phone_token?.hashCode() ?: 0)
    result = result * 37 + (email_token?.hashCode() ?: 0)
    result = result * 37 + (profile?.hashCode() ?: 0)
    result = result * 37 + (buyer_summary?.hashCode() ?: 0)
    result = result * 37 + group.hashCode()
    result = result * 37 + attributes.hashCode()
    result = result * 37 + (schema_version?.hashCode() ?: 0)
    result = result * 37 + note.hashCode()
    result = result * 37 + app_fields.hashCode()
    result = result * 37 + attachments.hashCode()
    result = result * 37 + (instruments_on_file?.hashCode() ?: 0)
    result = result * 37 + (created_at_ms?.hashCode() ?: 0)
    result = result * 37 + (creation_source?.hashCode() ?: 0)
    result = result * 37 + (email_subscriptions?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  // Skips null single fields and empty lists. String fields go through sanitize before printing,
  // while nested messages and lists use their own toString. For example, a contact with only
  // display_name "Ann" and created_at_ms 5 prints "Contact{display_name=Ann, created_at_ms=5}".
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (contact_token != null) result += """contact_token=${sanitize(contact_token)}"""
    if (display_name != null) result += """display_name=${sanitize(display_name)}"""
    if (phone_token != null) result += """phone_token=${sanitize(phone_token)}"""
    if (email_token != null) result += """email_token=${sanitize(email_token)}"""
    if (profile != null) result += """profile=$profile"""
    if (buyer_summary != null) result += """buyer_summary=$buyer_summary"""
    if (group.isNotEmpty()) result += """group=$group"""
    if (attributes.isNotEmpty()) result += """attributes=$attributes"""
    if (schema_version != null) result += """schema_version=${sanitize(schema_version)}"""
    if (note.isNotEmpty()) result += """note=$note"""
    if (app_fields.isNotEmpty()) result += """app_fields=$app_fields"""
    if (attachments.isNotEmpty()) result += """attachments=$attachments"""
    if (instruments_on_file != null) result += """instruments_on_file=$instruments_on_file"""
    if (created_at_ms != null) result += """created_at_ms=$created_at_ms"""
    if (creation_source != null) result += """creation_source=${sanitize(creation_source)}"""
    if (email_subscriptions != null) result += """email_subscriptions=$email_subscriptions"""
    return result.joinToString(prefix = "Contact{", separator = ", ", postfix = "}")
  }

  // Calls the constructor by position, so the argument order must match the constructor's
  // parameter order exactly. Many neighbouring parameters are String? or lists, so a reordering
  // would still compile while putting values into the wrong fields.
  fun copy(
    contact_token: String? = this.contact_token,
    display_name: String? = this.display_name,
    phone_token: String? = this.phone_token,
    email_token: String? = this.email_token,
    profile: CustomerProfile? = this.profile,
    buyer_summary: BuyerSummary? = this.buyer_summary,
    group: List<Group> = this.group,
    attributes: List<AttributeSchema.Attribute> = this.attributes,
    schema_version: String? = this.schema_version,
    note: List<Note> = this.note,
    app_fields: List<AppField> = this.app_fields,
    attachments: List<Attachment> = this.attachments,
    instruments_on_file: InstrumentsOnFile? = this.instruments_on_file,
    created_at_ms: Long? = this.created_at_ms,
    creation_source: String? = this.creation_source,
    email_subscriptions: EmailSubscriptions? = this.email_subscriptions,
    unknownFields: ByteString = this.unknownFields
  ): Contact = Contact(contact_token, display_name, phone_token, email_token, profile,
      buyer_summary, group, attributes, schema_version, note, app_fields, attachments,
      instruments_on_file, created_at_ms, creation_source, email_subscriptions, unknownFields)

  // A mutable counterpart used to put a Contact together step by step. Setters return the builder
  // for chaining, and nothing is checked until build except the null-element checks in the list
  // setters.
  class Builder : Message.Builder<Contact, Builder>() {
    @JvmField
    var contact_token: String? = null

    @JvmField
    var display_name: String? = null

    @JvmField
    var phone_token: String? = null

    @JvmField
    var email_token: String? = null

    @JvmField
    var profile: CustomerProfile? = null

    @JvmField
    var buyer_summary: BuyerSummary? = null

    // The list fields default to empty lists, not null, matching the message's rule that repeated
    // fields are never null.
    @JvmField
    var group: List<Group> = emptyList()

    @JvmField
    var attributes: List<AttributeSchema.Attribute> = emptyList()

    @JvmField
    var schema_version: String? = null

    @JvmField
    var note: List<Note> = emptyList()

    @JvmField
    var app_fields: List<AppField> = emptyList()

    @JvmField
    var attachments: List<Attachment> = emptyList()

    @JvmField
    var instruments_on_file: InstrumentsOnFile? = null

    @JvmField
    var created_at_ms: Long? = null

    @JvmField
    var creation_source: String? = null

    @JvmField
    var email_subscriptions: EmailSubscriptions? = null

    fun contact_token(contact_token: String?): Builder {
      this.contact_token = contact_token
      return this
    }

    fun display_name(display_name: String?): Builder {
      this.display_name = display_name
      return this
    }

    fun phone_token(phone_token: String?): Builder {
      this.phone_token = phone_token
      return this
    }

    fun email_token(email_token: String?): Builder {
      this.email_token = email_token
      return this
    }

    fun profile(profile: CustomerProfile?): Builder {
      this.profile = profile
      return this
    }

    fun buyer_summary(buyer_summary: BuyerSummary?): Builder {
      this.buyer_summary = buyer_summary
      return this
    }

    // The list is rejected if any element is null, before it is stored, so the error shows up at
    // the setter rather than at build. The public var field can still be assigned directly and
    // skip this check.
    fun group(group: List<Group>): Builder {
      checkElementsNotNull(group)
      this.group = group
      return this
    }

    fun attributes(attributes: List<AttributeSchema.Attribute>): Builder {
      checkElementsNotNull(attributes)
      this.attributes = attributes
      return this
    }

    fun schema_version(schema_version: String?): Builder {
      this.schema_version = schema_version
      return this
    }

    fun note(note: List<Note>): Builder {
      checkElementsNotNull(note)
      this.note = note
      return this
    }

    fun app_fields(app_fields: List<AppField>): Builder {
      checkElementsNotNull(app_fields)
      this.app_fields = app_fields
      return this
    }

    fun attachments(attachments: List<Attachment>): Builder {
      checkElementsNotNull(attachments)
      this.attachments = attachments
      return this
    }

    fun instruments_on_file(instruments_on_file: InstrumentsOnFile?): Builder {
      this.instruments_on_file = instruments_on_file
      return this
    }

    fun created_at_ms(created_at_ms: Long?): Builder {
      this.created_at_ms = created_at_ms
      return this
    }

    fun creation_source(creation_source: String?): Builder {
      this.creation_source = creation_source
      return this
    }

    fun email_subscriptions(email_subscriptions: EmailSubscriptions?): Builder {
      this.email_subscriptions = email_subscriptions
      return this
    }

    // Passes the builder's fields by name and collects the unknown bytes added so far. The
    // constructor then turns each list into a read-only list.
    override fun build(): Contact = Contact(
      contact_token = contact_token,
      display_name = display_name,
      phone_token = phone_token,
      email_token = email_token,
      profile = profile,
      buyer_summary = buyer_summary,
      group = group,
      attributes = attributes,
      schema_version = schema_version,
      note = note,
      app_fields = app_fields,
      attachments = attachments,
      instruments_on_file = instruments_on_file,
      created_at_ms = created_at_ms,
      creation_source = creation_source,
      email_subscriptions = email_subscriptions,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Contact> = object : ProtoAdapter<Contact>(
      FieldEncoding.LENGTH_DELIMITED,
      Contact::class,
      "type.googleapis.com/squareup.client.rolodex.Contact",
      Syntax.PROTO_2,
      null
    ) {
      // Must add up exactly the bytes that encode writes, tag for tag, because an enclosing writer
      // uses this size as a length prefix. A null single field or an empty list adds nothing. Each
      // list element is counted as its own tagged, length-prefixed entry.
      override fun encodedSize(value: Contact): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.contact_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.display_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.phone_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.email_token)
        size += CustomerProfile.ADAPTER.encodedSizeWithTag(5, value.profile)
        size += BuyerSummary.ADAPTER.encodedSizeWithTag(6, value.buyer_summary)
        size += Group.ADAPTER.asRepeated().encodedSizeWithTag(7, value.group)
        size += AttributeSchema.Attribute.ADAPTER.asRepeated().encodedSizeWithTag(8, value.attributes)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.schema_version)
        size += Note.ADAPTER.asRepeated().encodedSizeWithTag(10, value.note)
        size += AppField.ADAPTER.asRepeated().encodedSizeWithTag(11, value.app_fields)
        size += Attachment.ADAPTER.asRepeated().encodedSizeWithTag(12, value.attachments)
        size += InstrumentsOnFile.ADAPTER.encodedSizeWithTag(13, value.instruments_on_file)
        // INT64 is a plain varint, so a negative created_at_ms takes ten bytes on the wire, while
        // a value such as 1000 takes two.
        size += ProtoAdapter.INT64.encodedSizeWithTag(14, value.created_at_ms)
        size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.creation_source)
        size += EmailSubscriptions.ADAPTER.encodedSizeWithTag(16, value.email_subscriptions)
        return size
      }

      // Writes known fields in ascending tag order, each list element as a separate tag entry, and
      // the unknown bytes last. Re-encoding a decoded message therefore moves unknown fields after
      // the known ones.
      override fun encode(writer: ProtoWriter, value: Contact) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.contact_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.display_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.phone_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.email_token)
        CustomerProfile.ADAPTER.encodeWithTag(writer, 5, value.profile)
        BuyerSummary.ADAPTER.encodeWithTag(writer, 6, value.buyer_summary)
        Group.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.group)
        AttributeSchema.Attribute.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.attributes)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.schema_version)
        Note.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.note)
        AppField.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.app_fields)
        Attachment.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.attachments)
        InstrumentsOnFile.ADAPTER.encodeWithTag(writer, 13, value.instruments_on_file)
        ProtoAdapter.INT64.encodeWithTag(writer, 14, value.created_at_ms)
        ProtoAdapter.STRING.encodeWithTag(writer, 15, value.creation_source)
        EmailSubscriptions.ADAPTER.encodeWithTag(writer, 16, value.email_subscriptions)
        writer.writeBytes(value.unknownFields)
      }

      // Every field starts empty. Single fields are vars that a later tag of the same number
      // overwrites, and repeated fields are mutable lists that each matching tag extends.
      override fun decode(reader: ProtoReader): Contact {
        var contact_token: String? = null
        var display_name: String? = null
        var phone_token: String? = null
        var email_token: String? = null
        var profile: CustomerProfile? = null
        var buyer_summary: BuyerSummary? = null
        val group = mutableListOf<Group>()
        val attributes = mutableListOf<AttributeSchema.Attribute>()
        var schema_version: String? = null
        val note = mutableListOf<Note>()
        val app_fields = mutableListOf<AppField>()
        val attachments = mutableListOf<Attachment>()
        var instruments_on_file: InstrumentsOnFile? = null
        var created_at_ms: Long? = null
        var creation_source: String? = null
        var email_subscriptions: EmailSubscriptions? = null
        // forEachTag calls the block once per field on the wire and returns the bytes gathered by
        // readUnknownField for tags not listed. Those bytes become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> contact_token = ProtoAdapter.STRING.decode(reader)
            2 -> display_name = ProtoAdapter.STRING.decode(reader)
            3 -> phone_token = ProtoAdapter.STRING.decode(reader)
            4 -> email_token = ProtoAdapter.STRING.decode(reader)
            // A nested message is decoded whole and replaces any earlier one. Two tag 5 entries
            // keep only the second profile; they are not merged.
            5 -> profile = CustomerProfile.ADAPTER.decode(reader)
            6 -> buyer_summary = BuyerSummary.ADAPTER.decode(reader)
            // Order of arrival is kept. For example, tags 7 G1, 10 N1, 7 G2 give group [G1, G2]
            // and note [N1].
            7 -> group.add(Group.ADAPTER.decode(reader))
            8 -> attributes.add(AttributeSchema.Attribute.ADAPTER.decode(reader))
            9 -> schema_version = ProtoAdapter.STRING.decode(reader)
            10 -> note.add(Note.ADAPTER.decode(reader))
            11 -> app_fields.add(AppField.ADAPTER.decode(reader))
            12 -> attachments.add(Attachment.ADAPTER.decode(reader))
            13 -> instruments_on_file = InstrumentsOnFile.ADAPTER.decode(reader)
            14 -> created_at_ms = ProtoAdapter.INT64.decode(reader)
            15 -> creation_source = ProtoAdapter.STRING.decode(reader)
            16 -> email_subscriptions = EmailSubscriptions.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable lists are handed to the constructor, which stores them as read-only copies,
        // so later changes to these locals would not show through.
        return Contact(
          contact_token = contact_token,
          display_name = display_name,
          phone_token = phone_token,
          email_token = email_token,
          profile = profile,
          buyer_summary = buyer_summary,
          group = group,
          attributes = attributes,
          schema_version = schema_version,
          note = note,
          app_fields = app_fields,
          attachments = attachments,
          instruments_on_file = instruments_on_file,
          created_at_ms = created_at_ms,
          creation_source = creation_source,
          email_subscriptions = email_subscriptions,
          unknownFields = unknownFields
        )
      }

      // Keeps the plain fields as they are: the four strings, schema_version, creation_source and
      // created_at_ms. Each nested message and each element of every list is redacted by its own
      // adapter, and the unknown bytes are dropped.
      override fun redact(value: Contact): Contact = value.copy(
        profile = value.profile?.let(CustomerProfile.ADAPTER::redact),
        buyer_summary = value.buyer_summary?.let(BuyerSummary.ADAPTER::redact),
        group = value.group.redactElements(Group.ADAPTER),
        attributes = value.attributes.redactElements(AttributeSchema.Attribute.ADAPTER),
        note = value.note.redactElements(Note.ADAPTER),
        app_fields = value.app_fields.redactElements(AppField.ADAPTER),
        attachments = value.attachments.redactElements(Attachment.ADAPTER),
        instruments_on_file = value.instruments_on_file?.let(InstrumentsOnFile.ADAPTER::redact),
        email_subscriptions = value.email_subscriptions?.let(EmailSubscriptions.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelling encodes with ADAPTER and decodes with ADAPTER, so a parcel holds the protobuf
     * bytes of the message.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Contact> = AndroidMessage.newCreator(ADAPTER)

    /**
     * A fixed serial version for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}

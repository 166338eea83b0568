/*
 * Holds ten optional boolean flags, tags 1 to 10, as an immutable Wire protobuf message that can
 * also cross Android process boundaries as a Parcelable. Instances come from the constructor,
 * copy, the Builder or ADAPTER.decode. ADAPTER converts between instances and proto2 bytes, and
 * CREATOR reuses ADAPTER for parceling. Tags the decoder does not know are kept in unknownFields
 * and written back after the known fields, so a decode followed by an encode keeps them. Each flag
 * starts as null, which means unset. Null flags are skipped when encoding and printing, and each
 * adds 0 to the hash.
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
import okio.ByteString

/**
 * Which parts of a contact the server fills in.
 */
class ContactOptions(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val include_profile: Boolean? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val include_notes: Boolean? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val include_attributes: Boolean? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val include_buyer_summary: Boolean? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val include_groups: Boolean? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val include_instruments_on_file: Boolean? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val include_app_fields: Boolean? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val include_attachments: Boolean? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val include_email_subscriptions: Boolean? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val include_creation_source: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ContactOptions, ContactOptions.Builder>(ADAPTER, unknownFields) {
  // Copies every flag and the unknown field bytes into a fresh Builder, so calling build() on an
  // unchanged builder yields a message equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.include_profile = include_profile
    builder.include_notes = include_notes
    builder.include_attributes = include_attributes
    builder.include_buyer_summary = include_buyer_summary
    builder.include_groups = include_groups
    builder.include_instruments_on_file = include_instruments_on_file
    builder.include_app_fields = include_app_fields
    builder.include_attachments = include_attachments
    builder.include_email_subscriptions = include_email_subscriptions
    builder.include_creation_source = include_creation_source
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Unknown field bytes are compared first, then each flag in tag order. Null and false are
  // different values here, so a message with include_notes=false is not equal to one where
  // include_notes was never set.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ContactOptions) return false
    if (unknownFields != other.unknownFields) return false
    if (include_profile != other.include_profile) return false
    if (include_notes != other.include_notes) return false
    if (include_attributes != other.include_attributes) return false
    if (include_buyer_summary != other.include_buyer_summary) return false
    if (include_groups != other.include_groups) return false
    if (include_instruments_on_file != other.include_instruments_on_file) return false
    if (include_app_fields != other.include_app_fields) return false
    if (include_attachments != other.include_attachments) return false
    if (include_email_subscriptions != other.include_email_subscriptions) return false
    if (include_creation_source != other.include_creation_source) return false
    return true
  }

  // The result is cached in the inherited hashCode field, and 0 means not yet computed, so a
  // message whose hash really works out to 0 is recomputed on every call. Each step multiplies by
  // 37 and adds the next flag's hash. A null flag adds 0, true adds 1231 and false adds 1237 (the
  // java.lang.Boolean values), so unset and false hash differently. For example, if only
  // include_creation_source is true, the last step adds 1231.
  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (include_profile?.hashCode() ?: 0)
    result = result * 37 + (include_notes?.hashCode() ?: 0)
    result = result * 37 + (include_attributes?.hashCode() ?: 0)
    result = result * 37 + (include_buyer_summary?.hashCode() ?: 0)
    result = result * 37 + (include_groups?.hashCode() ?: 0)
    result = result * 37 + (include_instruments_on_file?.hashCode() ?: 0)
    result = result * 37 + (include_app_fields?.hashCode() ?: 0)
    result = result * 37 + (include_attachments?.hashCode() ?: 0)
    result = result * 37 + (include_email_subscriptions?.hashCode() ?: 0)
    result = result * 37 + (include_creation_source?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  // Only non-null flags are listed, in tag order, and unknown fields are never shown. With nothing
  // set the result is "ContactOptions{}". With only include_groups=true it is
  // "ContactOptions{include_groups=true}".
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (include_profile != null) result += """include_profile=$include_profile"""
    if (include_notes != null) result += """include_notes=$include_notes"""
    if (include_attributes != null) result += """include_attributes=$include_attributes"""
    if (include_buyer_summary != null) result += """include_buyer_summary=$include_buyer_summary"""
    if (include_groups != null) result += """include_groups=$include_groups"""
    if (include_instruments_on_file != null) result += """include_instruments_on_file=$include_instruments_on_file"""
    if (include_app_fields != null) result += """include_app_fields=$include_app_fields"""
    if (include_attachments != null) result += """include_attachments=$include_attachments"""
    if (include_email_subscriptions != null) result += """include_email_subscriptions=$include_email_subscriptions"""
    if (include_creation_source != null) result += """include_creation_source=$include_creation_source"""
    return result.joinToString(prefix = "ContactOptions{", separator = ", ", postfix = "}")
  }

  // Builds a new instance in which every argument that is left out keeps this message's current
  // value, including unknownFields. redact relies on this to change only the unknown bytes.
  fun copy(
    include_profile: Boolean? = this.include_profile,
    include_notes: Boolean? = this.include_notes,
    include_attributes: Boolean? = this.include_attributes,
    include_buyer_summary: Boolean? = this.include_buyer_summary,
    include_groups: Boolean? = this.include_groups,
    include_instruments_on_file: Boolean? = this.include_instruments_on_file,
    include_app_fields: Boolean? = this.include_app_fields,
    include_attachments: Boolean? = this.include_attachments,
    include_email_subscriptions: Boolean? = this.include_email_subscriptions,
    include_creation_source: Boolean? = this.include_creation_source,
    unknownFields: ByteString = this.unknownFields
  ): ContactOptions = ContactOptions(include_profile, include_notes, include_attributes,
      include_buyer_summary, include_groups, include_instruments_on_file, include_app_fields,
      include_attachments, include_email_subscriptions, include_creation_source, unknownFields)

  // Mutable counterpart used to assemble a ContactOptions step by step. Each setter returns the
  // same builder so calls can be chained, and no value is rejected because every Boolean? is
  // allowed.
  class Builder : Message.Builder<ContactOptions, Builder>() {
    // Each builder field mirrors the message property of the same name, and null leaves that flag
    // unset in the built message.
    @JvmField
    var include_profile: Boolean? = null

    @JvmField
    var include_notes: Boolean? = null

    @JvmField
    var include_attributes: Boolean? = null

    @JvmField
    var include_buyer_summary: Boolean? = null

    @JvmField
    var include_groups: Boolean? = null

    @JvmField
    var include_instruments_on_file: Boolean? = null

    @JvmField
    var include_app_fields: Boolean? = null

    @JvmField
    var include_attachments: Boolean? = null

    @JvmField
    var include_email_subscriptions: Boolean? = null

    @JvmField
    var include_creation_source: Boolean? = null

    // Passing null clears the flag, so the built message omits tag 1 from its encoding.
    fun include_profile(include_profile: Boolean?): Builder {
      this.include_profile = include_profile
      return this
    }

    fun include_notes(include_notes: Boolean?): Builder {
      this.include_notes = include_notes
      return this
    }

    fun include_attributes(include_attributes: Boolean?): Builder {
      this.include_attributes = include_attributes
      return this
    }

    fun include_buyer_summary(include_buyer_summary: Boolean?): Builder {
      this.include_buyer_summary = include_buyer_summary
      return this
    }

    fun include_groups(include_groups: Boolean?): Builder {
      this.include_groups = include_groups
      return this
    }

    fun include_instruments_on_file(include_instruments_on_file: Boolean?): Builder {
      this.include_instruments_on_file = include_instruments_on_file
      return this
    }

    fun include_app_fields(include_app_fields: Boolean?): Builder {
      this.include_app_fields = include_app_fields
      return this
    }

    fun include_attachments(include_attachments: Boolean?): Builder {
      this.include_attachments = include_attachments
      return this
    }

    fun include_email_subscriptions(include_email_subscriptions: Boolean?): Builder {
      this.include_email_subscriptions = include_email_subscriptions
      return this
    }

    fun include_creation_source(include_creation_source: Boolean?): Builder {
      this.include_creation_source = include_creation_source
      return this
    }

    // Reads the builder's current field values, plus any unknown bytes added through
    // addUnknownFields, into a new immutable message.
    override fun build(): ContactOptions = ContactOptions(
      include_profile = include_profile,
      include_notes = include_notes,
      include_attributes = include_attributes,
      include_buyer_summary = include_buyer_summary,
      include_groups = include_groups,
      include_instruments_on_file = include_instruments_on_file,
      include_app_fields = include_app_fields,
      include_attachments = include_attachments,
      include_email_subscriptions = include_email_subscriptions,
      include_creation_source = include_creation_source,
      unknownFields = buildUnknownFields()
    )
  }

  // ADAPTER is declared before CREATOR, and CREATOR is built from ADAPTER. Kotlin initialises
  // companion properties in declaration order, so this order must be kept.
  companion object {
    /**
     * Length-delimited proto2 adapter identified by its type URL. The null last argument gives no
     * source file.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ContactOptions> = object : ProtoAdapter<ContactOptions>(
      FieldEncoding.LENGTH_DELIMITED,
      ContactOptions::class,
      "type.googleapis.com/squareup.client.rolodex.ContactOptions",
      Syntax.PROTO_2,
      null
    ) {
      // Starts from the raw size of the unknown bytes and adds each flag's tag plus value size. A
      // null flag adds 0. Each tag from 1 to 10 fits in a one-byte key and a bool is a one-byte
      // varint, so a message with two flags set and no unknown fields measures 4 bytes.
      override fun encodedSize(value: ContactOptions): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.include_profile)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.include_notes)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.include_attributes)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.include_buyer_summary)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.include_groups)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.include_instruments_on_file)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.include_app_fields)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.include_attachments)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.include_email_subscriptions)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.include_creation_source)
        return size
      }

      // Writes the known flags in tag order and then the stored unknown bytes unchanged. Any
      // change here has to be matched in encodedSize, because callers use that size to frame this
      // output.
      override fun encode(writer: ProtoWriter, value: ContactOptions) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.include_profile)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.include_notes)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.include_attributes)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.include_buyer_summary)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.include_groups)
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.include_instruments_on_file)
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.include_app_fields)
        ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.include_attachments)
        ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.include_email_subscriptions)
        ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.include_creation_source)
        writer.writeBytes(value.unknownFields)
      }

      // All locals start as null, so a tag missing from the input stays unset in the result. If
      // the same tag appears twice, the later value overwrites the earlier one.
      override fun decode(reader: ProtoReader): ContactOptions {
        var include_profile: Boolean? = null
        var include_notes: Boolean? = null
        var include_attributes: Boolean? = null
        var include_buyer_summary: Boolean? = null
        var include_groups: Boolean? = null
        var include_instruments_on_file: Boolean? = null
        var include_app_fields: Boolean? = null
        var include_attachments: Boolean? = null
        var include_email_subscriptions: Boolean? = null
        var include_creation_source: Boolean? = null
        // forEachTag runs the block once for each field in the message. Fields passed to
        // readUnknownField are collected, and the collected bytes are returned as unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> include_profile = ProtoAdapter.BOOL.decode(reader)
            2 -> include_notes = ProtoAdapter.BOOL.decode(reader)
            3 -> include_attributes = ProtoAdapter.BOOL.decode(reader)
            4 -> include_buyer_summary = ProtoAdapter.BOOL.decode(reader)
            5 -> include_groups = ProtoAdapter.BOOL.decode(reader)
            6 -> include_instruments_on_file = ProtoAdapter.BOOL.decode(reader)
            7 -> include_app_fields = ProtoAdapter.BOOL.decode(reader)
            8 -> include_attachments = ProtoAdapter.BOOL.decode(reader)
            9 -> include_email_subscriptions = ProtoAdapter.BOOL.decode(reader)
            10 -> include_creation_source = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ContactOptions(
          include_profile = include_profile,
          include_notes = include_notes,
          include_attributes = include_attributes,
          include_buyer_summary = include_buyer_summary,
          include_groups = include_groups,
          include_instruments_on_file = include_instruments_on_file,
          include_app_fields = include_app_fields,
          include_attachments = include_attachments,
          include_email_subscriptions = include_email_subscriptions,
          include_creation_source = include_creation_source,
          unknownFields = unknownFields
        )
      }

      // Removes only the unknown bytes and keeps every flag, since this message has no fields
      // marked for redaction.
      override fun redact(value: ContactOptions): ContactOptions = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Lets Android write and read instances through a Parcel by means of ADAPTER's encoding.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ContactOptions> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

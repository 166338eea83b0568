/*
 * Models a note as six optional fields, three strings, creator details, an occurrence time and a
 * nested Reminder, and turns it into and out of protobuf bytes through ADAPTER. The message fields
 * at tags 4 to 6 are handled by their own adapters, so Note's sizing, encoding, decoding and
 * redaction each delegate to CreatorDetails.ADAPTER, DateTime.ADAPTER and Reminder.ADAPTER.
 * Instances are immutable, and edits go through newBuilder or copy and end in a new Note that
 * keeps the unknown fields. Tags this class does not know are held as raw bytes and written back
 * after the known fields.
 */
package com.squareup.protos.client.rolodex

import android.os.Parcelable
import com.squareup.protos.client.CreatorDetails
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
import shadow.com.squareup.protos.common.time.DateTime

/**
 * A note an employee wrote on a contact, with an optional reminder.
 */
class Note(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val note_token: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val contact_token: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val body: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.client.CreatorDetails#ADAPTER"
  )
  @JvmField
  val creator_details: CreatorDetails? = null,
  @field:WireField(
    tag = 5,
    adapter = "shadow.com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  @JvmField
  val occurred_at: DateTime? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.protos.client.rolodex.Reminder#ADAPTER"
  )
  @JvmField
  val reminder: Reminder? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Note, Note.Builder>(ADAPTER, unknownFields) {
  /**
   * Nested messages are handed to the builder by reference, not rebuilt, since each message is
   * immutable.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.note_token = note_token
    builder.contact_token = contact_token
    builder.body = body
    builder.creator_details = creator_details
    builder.occurred_at = occurred_at
    builder.reminder = reminder
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Note) return false
    // Unknown fields are compared first, then each field in tag order, with nested messages
    // compared by their own equals.
    if (unknownFields != other.unknownFields) return false
    if (note_token != other.note_token) return false
    if (contact_token != other.contact_token) return false
    if (body != other.body) return false
    if (creator_details != other.creator_details) return false
    if (occurred_at != other.occurred_at) return false
    if (reminder != other.reminder) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // true hash of 0 is recomputed on each call.
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    // Each step multiplies by 37 and adds the next field's hash, with null counting as 0. Example:
    // with only body set to hash B and unknown-field hash U, the result is U*37^6 + B*37^3,
    // wrapped to Int.
    result = result * 37 + (note_token?.hashCode() ?: 0)
    result = result * 37 + (contact_token?.hashCode() ?: 0)
    result = result * 37 + (body?.hashCode() ?: 0)
    result = result * 37 + (creator_details?.hashCode() ?: 0)
    result = result * 37 + (occurred_at?.hashCode() ?: 0)
    result = result * 37 + (reminder?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Strings go through sanitize, while nested messages print through their own toString, giving
    // output such as Note{body=..., reminder=Reminder{...}}.
    if (note_token != null) result += """note_token=${sanitize(note_token)}"""
    if (contact_token != null) result += """contact_token=${sanitize(contact_token)}"""
    if (body != null) result += """body=${sanitize(body)}"""
    if (creator_details != null) result += """creator_details=$creator_details"""
    if (occurred_at != null) result += """occurred_at=$occurred_at"""
    if (reminder != null) result += """reminder=$reminder"""
    return result.joinToString(prefix = "Note{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(body = "x") replaces only the body;
   * redact depends on this to change just the nested fields.
   */
  fun copy(
    note_token: String? = this.note_token,
    contact_token: String? = this.contact_token,
    body: String? = this.body,
    creator_details: CreatorDetails? = this.creator_details,
    occurred_at: DateTime? = this.occurred_at,
    reminder: Reminder? = this.reminder,
    unknownFields: ByteString = this.unknownFields
  ): Note = Note(note_token, contact_token, body, creator_details, occurred_at, reminder,
      unknownFields)

  class Builder : Message.Builder<Note, Builder>() {
    @JvmField
    var note_token: String? = null

    @JvmField
    var contact_token: String? = null

    @JvmField
    var body: String? = null

    @JvmField
    var creator_details: CreatorDetails? = null

    @JvmField
    var occurred_at: DateTime? = null

    @JvmField
    var reminder: Reminder? = null

    fun note_token(note_token: String?): Builder {
      this.note_token = note_token
      return this
    }

    fun contact_token(contact_token: String?): Builder {
      this.contact_token = contact_token
      return this
    }

    fun body(body: String?): Builder {
      this.body = body
      return this
    }

    fun creator_details(creator_details: CreatorDetails?): Builder {
      this.creator_details = creator_details
      return this
    }

    fun occurred_at(occurred_at: DateTime?): Builder {
      this.occurred_at = occurred_at
      return this
    }

    fun reminder(reminder: Reminder?): Builder {
      this.reminder = reminder
      return this
    }

    // Unset builder fields stay null, and buildUnknownFields supplies whatever unknown fields were
    // added, such as those copied by newBuilder.
    override fun build(): Note = Note(
      note_token = note_token,
      contact_token = contact_token,
      body = body,
      creator_details = creator_details,
      occurred_at = occurred_at,
      reminder = reminder,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Note> = object : ProtoAdapter<Note>(
      FieldEncoding.LENGTH_DELIMITED,
      Note::class,
      "type.googleapis.com/squareup.client.rolodex.Note",
      Syntax.PROTO_2,
      null
    ) {
      // encodedSize must count exactly what encode writes, field for field, with null fields
      // adding 0.
      override fun encodedSize(value: Note): Int {
        var size = value.unknownFields.size
        // A string costs a key byte, a varint length and its UTF-8 bytes, so a five-character
        // ASCII note_token adds 1 + 1 + 5 = 7 bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.note_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.contact_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.body)
        // A nested message adds its key, a length prefix and the size its own adapter reports.
        size += CreatorDetails.ADAPTER.encodedSizeWithTag(4, value.creator_details)
        size += DateTime.ADAPTER.encodedSizeWithTag(5, value.occurred_at)
        size += Reminder.ADAPTER.encodedSizeWithTag(6, value.reminder)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Note) {
        // Fields are written in tag order 1 to 6 with nulls skipped, which matches the sum in
        // encodedSize.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.note_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.contact_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.body)
        CreatorDetails.ADAPTER.encodeWithTag(writer, 4, value.creator_details)
        DateTime.ADAPTER.encodeWithTag(writer, 5, value.occurred_at)
        Reminder.ADAPTER.encodeWithTag(writer, 6, value.reminder)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Note {
        var note_token: String? = null
        var contact_token: String? = null
        var body: String? = null
        var creator_details: CreatorDetails? = null
        var occurred_at: DateTime? = null
        var reminder: Reminder? = null
        // Each known tag sets its variable, and tags 4 to 6 read a whole submessage through that
        // type's adapter; a tag seen twice keeps the later value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> note_token = ProtoAdapter.STRING.decode(reader)
            2 -> contact_token = ProtoAdapter.STRING.decode(reader)
            3 -> body = ProtoAdapter.STRING.decode(reader)
            4 -> creator_details = CreatorDetails.ADAPTER.decode(reader)
            5 -> occurred_at = DateTime.ADAPTER.decode(reader)
            6 -> reminder = Reminder.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Note(
          note_token = note_token,
          contact_token = contact_token,
          body = body,
          creator_details = creator_details,
          occurred_at = occurred_at,
          reminder = reminder,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into creator_details, occurred_at and reminder so that their adapters'
      // rules apply, keeps the three strings unchanged and drops unknown fields; ?.let leaves a
      // null nested field null.
      override fun redact(value: Note): Note = value.copy(
        creator_details = value.creator_details?.let(CreatorDetails.ADAPTER::redact),
        occurred_at = value.occurred_at?.let(DateTime.ADAPTER::redact),
        reminder = value.reminder?.let(Reminder.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelling reuses ADAPTER's protobuf encoding.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Note> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

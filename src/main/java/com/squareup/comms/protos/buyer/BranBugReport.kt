/*
 * Defines a proto2 bug-report message, BranBugReport, with a nested Attachment message. Each has
 * an immutable value class, a mutable Builder and a ProtoAdapter that writes and reads the wire
 * format. Values are built either through the constructor or through Builder.build, which rejects
 * missing required fields, and ADAPTER.decode applies the same checks. Tags an adapter doesn't
 * recognize are kept in unknownFields and written back on encode, so a round trip preserves them.
 * The report's adapter hands tag 3 to Attachment.ADAPTER for sizing, encoding, decoding and
 * redaction, and CREATOR parcels each message through its adapter.
 */
package com.squareup.comms.protos.buyer

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * id and done are required proto2 fields and so are non-null here, while serial and attachment are
 * optional and default to null, which the adapter treats as absent on the wire.
 */
class BranBugReport(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  val id: String,
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val serial: String? = null,
  @field:WireField(
      tag = 3,
      adapter = "com.squareup.comms.protos.buyer.BranBugReport${'$'}Attachment#ADAPTER"
  )
  val attachment: Attachment? = null,
  @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED
  )
  val done: Boolean,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BranBugReport, BranBugReport.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field plus the retained unknown bytes into a fresh Builder, so calling build() on
   * an untouched builder yields an equal message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.serial = serial
    builder.attachment = attachment
    builder.done = done
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BranBugReport) return false
    // Unknown fields count toward equality, so two reports with the same known fields but
    // different extra wire data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (serial != other.serial) return false
    if (attachment != other.attachment) return false
    if (done != other.done) return false
    return true
  }

  public override fun hashCode(): Int {
    // hashCode is a cache field from the Message base class in which 0 means not yet computed, so
    // a result that happens to be 0 is recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, and a null optional adds 0;
      // with serial and attachment both null, the result is (((u*37+h(id))*37+0)*37+0)*37+h(done).
      result = result * 37 + id.hashCode()
      result = result * 37 + (serial?.hashCode() ?: 0)
      result = result * 37 + (attachment?.hashCode() ?: 0)
      result = result * 37 + done.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Strings pass through sanitize before printing, and optional fields are left out when null
    // while the required ones always appear.
    result += "id=${sanitize(id)}"
    if (serial != null) result += "serial=${sanitize(serial)}"
    if (attachment != null) result += "attachment=$attachment"
    result += "done=$done"
    return result.joinToString(prefix = "BranBugReport{", separator = ", ", postfix = "}")
  }

  /**
   * Returns a new instance rather than mutating this one, with each omitted argument defaulting to
   * this message's current value.
   */
  fun copy(
    id: String = this.id,
    serial: String? = this.serial,
    attachment: Attachment? = this.attachment,
    done: Boolean = this.done,
    unknownFields: ByteString = this.unknownFields
  ): BranBugReport = BranBugReport(id, serial, attachment, done, unknownFields)

  /**
   * Fields are nullable so that a partly filled builder can exist; required ones are checked only
   * in build.
   */
  class Builder : Message.Builder<BranBugReport, Builder>() {
    @JvmField
    var id: String? = null

    @JvmField
    var serial: String? = null

    @JvmField
    var attachment: Attachment? = null

    @JvmField
    var done: Boolean? = null

    fun id(id: String): Builder {
      this.id = id
      return this
    }

    fun serial(serial: String?): Builder {
      this.serial = serial
      return this
    }

    fun attachment(attachment: Attachment?): Builder {
      this.attachment = attachment
      return this
    }

    fun done(done: Boolean): Builder {
      this.done = done
      return this
    }

    // Throws the exception from missingRequiredFields if id or done was never set, checking id
    // first; serial and attachment may stay null.
    public override fun build(): BranBugReport {
      val id = this.id
      if (id == null) throw missingRequiredFields(id, "id")
      val serial = this.serial
      val attachment = this.attachment
      val done = this.done
      if (done == null) throw missingRequiredFields(done, "done")
      return BranBugReport(id, serial, attachment, done, buildUnknownFields())
    }
  }

  /**
   * Every field of an attachment is required, and content is also marked redacted, which shapes
   * both toString and redact below.
   */
  class Attachment(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        label = WireField.Label.REQUIRED,
        redacted = true
    )
    val content: ByteString,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED
    )
    val name: String,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.REQUIRED
    )
    val is_gzipped: Boolean,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<Attachment, Attachment.Builder>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.content = content
      builder.name = name
      builder.is_gzipped = is_gzipped
      builder.addUnknownFields(unknownFields)
      return builder
    }

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Attachment) return false
      if (unknownFields != other.unknownFields) return false
      if (content != other.content) return false
      if (name != other.name) return false
      if (is_gzipped != other.is_gzipped) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + content.hashCode()
        result = result * 37 + name.hashCode()
        result = result * 37 + is_gzipped.hashCode()
        hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      // content is never printed; a fixed marker stands in for the bytes whatever their length.
      result += """content=██"""
      result += "name=${sanitize(name)}"
      result += "is_gzipped=$is_gzipped"
      return result.joinToString(prefix = "Attachment{", separator = ", ", postfix = "}")
    }

    fun copy(
      content: ByteString = this.content,
      name: String = this.name,
      is_gzipped: Boolean = this.is_gzipped,
      unknownFields: ByteString = this.unknownFields
    ): Attachment = Attachment(content, name, is_gzipped, unknownFields)

    class Builder : Message.Builder<Attachment, Builder>() {
      @JvmField
      var content: ByteString? = null

      @JvmField
      var name: String? = null

      @JvmField
      var is_gzipped: Boolean? = null

      fun content(content: ByteString): Builder {
        this.content = content
        return this
      }

      fun name(name: String): Builder {
        this.name = name
        return this
      }

      fun is_gzipped(is_gzipped: Boolean): Builder {
        this.is_gzipped = is_gzipped
        return this
      }

      // Checks content, name and is_gzipped in that order, so the first unset one is the field
      // named in the exception.
      public override fun build(): Attachment {
        val content = this.content
        if (content == null) throw missingRequiredFields(content, "content")
        val name = this.name
        if (name == null) throw missingRequiredFields(name, "name")
        val is_gzipped = this.is_gzipped
        if (is_gzipped == null) throw missingRequiredFields(is_gzipped, "is_gzipped")
        return Attachment(content, name, is_gzipped, buildUnknownFields())
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Attachment> = object : ProtoAdapter<Attachment>(
        FieldEncoding.LENGTH_DELIMITED, 
        Attachment::class, 
        "type.googleapis.com/squareup.comms.BranBugReport.Attachment", 
        Syntax.PROTO_2, 
        null
      ) {
        // Must agree with encode, since a length-delimited message nested in a report is written
        // with this size as its length prefix.
        public override fun encodedSize(value: Attachment): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.content)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_gzipped)
          return size
        }

        public override fun encode(writer: ProtoWriter, value: Attachment) {
          ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.content)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
          ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_gzipped)
          // Unknown bytes go after the known fields and are re-emitted unchanged on every encode.
          writer.writeBytes(value.unknownFields)
        }

        public override fun decode(reader: ProtoReader): Attachment {
          var content: ByteString? = null
          var name: String? = null
          var is_gzipped: Boolean? = null
          // forEachTag reads until the message ends and returns the bytes of unhandled tags; if a
          // tag repeats, the last value read wins.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> content = ProtoAdapter.BYTES.decode(reader)
              2 -> name = ProtoAdapter.STRING.decode(reader)
              3 -> is_gzipped = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // A missing required field makes decoding throw instead of producing a partial object.
          return Attachment(
            content = content ?: throw missingRequiredFields(content, "content"),
            name = name ?: throw missingRequiredFields(name, "name"),
            is_gzipped = is_gzipped ?: throw missingRequiredFields(is_gzipped, "is_gzipped"),
            unknownFields = unknownFields
          )
        }

        // content is required and redacted, so it can't be dropped, and redacting any attachment
        // throws; the report's redact reaches this whenever its attachment is non-null.
        public override fun redact(value: Attachment): Attachment = throw
            UnsupportedOperationException("Field 'content' is required and cannot be redacted.")
      }

      @JvmField
      val CREATOR: Parcelable.Creator<Attachment> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BranBugReport> = object : ProtoAdapter<BranBugReport>(
      FieldEncoding.LENGTH_DELIMITED, 
      BranBugReport::class, 
      "type.googleapis.com/squareup.comms.BranBugReport", 
      Syntax.PROTO_2, 
      null
    ) {
      // A null serial or attachment adds nothing to the size, so a report with only id and done
      // set sizes as its unknown bytes plus those two tagged fields.
      public override fun encodedSize(value: BranBugReport): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.serial)
        size += Attachment.ADAPTER.encodedSizeWithTag(3, value.attachment)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.done)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: BranBugReport) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.serial)
        // The attachment is written under tag 3 with a length prefix taken from
        // Attachment.ADAPTER.encodedSize, and a null attachment writes nothing.
        Attachment.ADAPTER.encodeWithTag(writer, 3, value.attachment)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.done)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): BranBugReport {
        var id: String? = null
        var serial: String? = null
        var attachment: Attachment? = null
        var done: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> serial = ProtoAdapter.STRING.decode(reader)
            3 -> attachment = Attachment.ADAPTER.decode(reader)
            4 -> done = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Only id and done are enforced here; a missing serial or attachment decodes as null.
        return BranBugReport(
          id = id ?: throw missingRequiredFields(id, "id"),
          serial = serial,
          attachment = attachment,
          done = done ?: throw missingRequiredFields(done, "done"),
          unknownFields = unknownFields
        )
      }

      // Drops unknown fields and passes a non-null attachment to Attachment.ADAPTER.redact, which
      // throws, so only reports without an attachment redact successfully.
      public override fun redact(value: BranBugReport): BranBugReport = value.copy(
        attachment = value.attachment?.let(Attachment.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels a report by encoding it with ADAPTER and restores it by decoding, so a parcel round
     * trip enforces the same required-field rules.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<BranBugReport> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Defines an immutable proto2 request message on Wire that holds sixteen optional, nullable fields
 * plus any unknown fields read off the wire. Values come in through the constructor, through the
 * Builder (whose build passes its fields to that constructor), or through the companion ADAPTER's
 * decode. They go out through encode, newBuilder, copy and the Android Parcelable CREATOR, which
 * is built from the same ADAPTER. Four fields are marked redacted = true: toString masks them and
 * the adapter's redact clears them. The tag and adapter named in each WireField, encodedSize,
 * encode and decode must agree, since any mismatch changes the bytes written or read.
 */
package com.squareup.protos.messenger.v2

import android.os.Parcelable
import com.squareup.protos.messenger.v2.Utterance.SpeakerType
import com.squareup.protos.messenger.v2.Utterance.SpeakingService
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

/**
 * Each constructor parameter becomes a read-only property of the same name. unknownFields defaults
 * to an empty ByteString, so a request built in code carries no unknown bytes unless decode
 * supplies them. Equality, hashing and copying all treat those bytes as part of the value.
 */
class SendMessageRequest(
  idempotency_key: String? = null,
  transcript_id: Long? = null,
  unit_token: String? = null,
  customer_token: String? = null,
  medium: Medium? = null,
  transcript_version: Int? = null,
  message: String? = null,
  metadata: Utterance.Metadata? = null,
  speaker_type: SpeakerType? = null,
  speaking_service: SpeakingService? = null,
  timezone: String? = null,
  language: String? = null,
  contact_id: String? = null,
  confirmed_consent: Boolean? = null,
  trusted_html_message: String? = null,
  subject: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SendMessageRequest, SendMessageRequest.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val idempotency_key: String? = idempotency_key

  /**
   * Tag 2 is a proto uint64 held in a signed Long, so wire values above Long.MAX_VALUE appear
   * negative. For example, 2^63 reads back as Long.MIN_VALUE and re-encodes to the same bytes.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  val transcript_id: Long? = transcript_id

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val unit_token: String? = unit_token

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val customer_token: String? = customer_token

  /**
   * Tags 5, 9 and 10 are enums. When decode meets a number it cannot map to a constant, it keeps
   * that number as an unknown field instead, so this property stays null for such input.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.protos.messenger.v2.Medium#ADAPTER"
  )
  val medium: Medium? = medium

  /**
   * Tag 6 is a proto uint32 held in a signed Int, so wire values above Int.MAX_VALUE appear as
   * negative Ints.
   */
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  val transcript_version: Int? = transcript_version

  /**
   * Marked redacted: toString prints only a mask for it and ADAPTER.redact sets it to null.
   * contact_id, trusted_html_message and subject follow the same rule.
   */
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true
  )
  val message: String? = message

  @field:WireField(
    tag = 8,
    adapter = "com.squareup.protos.messenger.v2.Utterance${'$'}Metadata#ADAPTER"
  )
  val metadata: Utterance.Metadata? = metadata

  @field:WireField(
    tag = 9,
    adapter = "com.squareup.protos.messenger.v2.Utterance${'$'}SpeakerType#ADAPTER"
  )
  val speaker_type: SpeakerType? = speaker_type

  @field:WireField(
    tag = 10,
    adapter = "com.squareup.protos.messenger.v2.Utterance${'$'}SpeakingService#ADAPTER"
  )
  val speaking_service: SpeakingService? = speaking_service

  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val timezone: String? = timezone

  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val language: String? = language

  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true
  )
  val contact_id: String? = contact_id

  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  val confirmed_consent: Boolean? = confirmed_consent

  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true
  )
  val trusted_html_message: String? = trusted_html_message

  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true
  )
  val subject: String? = subject

  /**
   * Copies every field and the unknown bytes into a fresh Builder, so calling build() on an
   * unchanged builder gives a request equal to this one. Later changes to the builder do not touch
   * this instance.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.idempotency_key = idempotency_key
    builder.transcript_id = transcript_id
    builder.unit_token = unit_token
    builder.customer_token = customer_token
    builder.medium = medium
    builder.transcript_version = transcript_version
    builder.message = message
    builder.metadata = metadata
    builder.speaker_type = speaker_type
    builder.speaking_service = speaking_service
    builder.timezone = timezone
    builder.language = language
    builder.contact_id = contact_id
    builder.confirmed_consent = confirmed_consent
    builder.trusted_html_message = trusted_html_message
    builder.subject = subject
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Compares unknownFields first and then each field in tag order, stopping at the first
   * difference. Two requests with the same known fields but different unknown bytes are therefore
   * unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SendMessageRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (idempotency_key != other.idempotency_key) return false
    if (transcript_id != other.transcript_id) return false
    if (unit_token != other.unit_token) return false
    if (customer_token != other.customer_token) return false
    if (medium != other.medium) return false
    if (transcript_version != other.transcript_version) return false
    if (message != other.message) return false
    if (metadata != other.metadata) return false
    if (speaker_type != other.speaker_type) return false
    if (speaking_service != other.speaking_service) return false
    if (timezone != other.timezone) return false
    if (language != other.language) return false
    if (contact_id != other.contact_id) return false
    if (confirmed_consent != other.confirmed_consent) return false
    if (trusted_html_message != other.trusted_html_message) return false
    if (subject != other.subject) return false
    return true
  }

  /**
   * Caches the hash in the inherited hashCode slot, using zero to mean not yet computed, so a hash
   * that works out to exactly zero is recomputed on every call. Each step multiplies by 37 and
   * adds the next field's hash, or 0 for null. Starting from h = unknownFields.hashCode(), a set
   * idempotency_key k gives h * 37 + k.hashCode() before the next field is folded in, and Int
   * overflow simply wraps.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (idempotency_key?.hashCode() ?: 0)
      result = result * 37 + (transcript_id?.hashCode() ?: 0)
      result = result * 37 + (unit_token?.hashCode() ?: 0)
      result = result * 37 + (customer_token?.hashCode() ?: 0)
      result = result * 37 + (medium?.hashCode() ?: 0)
      result = result * 37 + (transcript_version?.hashCode() ?: 0)
      result = result * 37 + (message?.hashCode() ?: 0)
      result = result * 37 + (metadata?.hashCode() ?: 0)
      result = result * 37 + (speaker_type?.hashCode() ?: 0)
      result = result * 37 + (speaking_service?.hashCode() ?: 0)
      result = result * 37 + (timezone?.hashCode() ?: 0)
      result = result * 37 + (language?.hashCode() ?: 0)
      result = result * 37 + (contact_id?.hashCode() ?: 0)
      result = result * 37 + (confirmed_consent?.hashCode() ?: 0)
      result = result * 37 + (trusted_html_message?.hashCode() ?: 0)
      result = result * 37 + (subject?.hashCode() ?: 0)
      // Stored only after all sixteen fields have been folded in, so a partly computed value is
      // never cached.
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields, in tag order. Strings pass through sanitize, and a redacted field
   * prints ██ instead of its value. A request with only transcript_id = 5 and message = "hi"
   * prints SendMessageRequest{transcript_id=5, message=██}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (idempotency_key != null) result += """idempotency_key=${sanitize(idempotency_key)}"""
    if (transcript_id != null) result += """transcript_id=$transcript_id"""
    if (unit_token != null) result += """unit_token=${sanitize(unit_token)}"""
    if (customer_token != null) result += """customer_token=${sanitize(customer_token)}"""
    if (medium != null) result += """medium=$medium"""
    if (transcript_version != null) result += """transcript_version=$transcript_version"""
    if (message != null) result += """message=██"""
    if (metadata != null) result += """metadata=$metadata"""
    if (speaker_type != null) result += """speaker_type=$speaker_type"""
    if (speaking_service != null) result += """speaking_service=$speaking_service"""
    if (timezone != null) result += """timezone=${sanitize(timezone)}"""
    if (language != null) result += """language=${sanitize(language)}"""
    if (contact_id != null) result += """contact_id=██"""
    if (confirmed_consent != null) result += """confirmed_consent=$confirmed_consent"""
    if (trusted_html_message != null) result += """trusted_html_message=██"""
    if (subject != null) result += """subject=██"""
    return result.joinToString(prefix = "SendMessageRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Every argument defaults to this instance's value, so callers name only what changes. Passing
   * null explicitly clears a field, and unknownFields are carried over unless replaced.
   */
  fun copy(
    idempotency_key: String? = this.idempotency_key,
    transcript_id: Long? = this.transcript_id,
    unit_token: String? = this.unit_token,
    customer_token: String? = this.customer_token,
    medium: Medium? = this.medium,
    transcript_version: Int? = this.transcript_version,
    message: String? = this.message,
    metadata: Utterance.Metadata? = this.metadata,
    speaker_type: SpeakerType? = this.speaker_type,
    speaking_service: SpeakingService? = this.speaking_service,
    timezone: String? = this.timezone,
    language: String? = this.language,
    contact_id: String? = this.contact_id,
    confirmed_consent: Boolean? = this.confirmed_consent,
    trusted_html_message: String? = this.trusted_html_message,
    subject: String? = this.subject,
    unknownFields: ByteString = this.unknownFields
  ): SendMessageRequest = SendMessageRequest(idempotency_key, transcript_id, unit_token,
      customer_token, medium, transcript_version, message, metadata, speaker_type, speaking_service,
      timezone, language, contact_id, confirmed_consent, trusted_html_message, subject, unknownFields)

  class Builder : Message.Builder<SendMessageRequest, Builder>() {
    @JvmField
    var idempotency_key: String? = null

    @JvmField
    var transcript_id: Long? = null

    @JvmField
    var unit_token: String? = null

    @JvmField
    var customer_token: String? = null

    @JvmField
    var medium: Medium? = null

    @JvmField
    var transcript_version: Int? = null

    @JvmField
    var message: String? = null

    @JvmField
    var metadata: Utterance.Metadata? = null

    @JvmField
    var speaker_type: SpeakerType? = null

    @JvmField
    var speaking_service: SpeakingService? = null

    @JvmField
    var timezone: String? = null

    @JvmField
    var language: String? = null

    @JvmField
    var contact_id: String? = null

    @JvmField
    var confirmed_consent: Boolean? = null

    @JvmField
    var trusted_html_message: String? = null

    @JvmField
    var subject: String? = null

    // Stores the value as given; null is accepted and clears any earlier setting.
    fun idempotency_key(idempotency_key: String?): Builder {
      this.idempotency_key = idempotency_key
      return this
    }

    fun transcript_id(transcript_id: Long?): Builder {
      this.transcript_id = transcript_id
      return this
    }

    fun unit_token(unit_token: String?): Builder {
      this.unit_token = unit_token
      return this
    }

    fun customer_token(customer_token: String?): Builder {
      this.customer_token = customer_token
      return this
    }

    fun medium(medium: Medium?): Builder {
      this.medium = medium
      return this
    }

    fun transcript_version(transcript_version: Int?): Builder {
      this.transcript_version = transcript_version
      return this
    }

    fun message(message: String?): Builder {
      this.message = message
      return this
    }

    fun metadata(metadata: Utterance.Metadata?): Builder {
      this.metadata = metadata
      return this
    }

    fun speaker_type(speaker_type: SpeakerType?): Builder {
      this.speaker_type = speaker_type
      return this
    }

    fun speaking_service(speaking_service: SpeakingService?): Builder {
      this.speaking_service = speaking_service
      return this
    }

    fun timezone(timezone: String?): Builder {
      this.timezone = timezone
      return this
    }

    fun language(language: String?): Builder {
      this.language = language
      return this
    }

    fun contact_id(contact_id: String?): Builder {
      this.contact_id = contact_id
      return this
    }

    fun confirmed_consent(confirmed_consent: Boolean?): Builder {
      this.confirmed_consent = confirmed_consent
      return this
    }

    fun trusted_html_message(trusted_html_message: String?): Builder {
      this.trusted_html_message = trusted_html_message
      return this
    }

    fun subject(subject: String?): Builder {
      this.subject = subject
      return this
    }

    // Passes the current fields to the constructor together with buildUnknownFields(), which
    // gathers the bytes added through addUnknownFields, as newBuilder does. Reassigning builder
    // fields afterwards does not change a request already built.
    override fun build(): SendMessageRequest = SendMessageRequest(
      idempotency_key,
      transcript_id,
      unit_token,
      customer_token,
      medium,
      transcript_version,
      message,
      metadata,
      speaker_type,
      speaking_service,
      timezone,
      language,
      contact_id,
      confirmed_consent,
      trusted_html_message,
      subject,
      buildUnknownFields()
    )
  }

  companion object {
    /**
     * The single codec for the message: length-delimited on the wire, proto2 syntax, identified by
     * the given type URL. The constructor hands it to AndroidMessage, and CREATOR below is built
     * from it.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<SendMessageRequest> = object : ProtoAdapter<SendMessageRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      SendMessageRequest::class, 
      "type.googleapis.com/squareup.messenger.v2.SendMessageRequest", 
      Syntax.PROTO_2, 
      null
    ) {
      // Sums the tagged size of each field plus the raw length of the unknown bytes; a null field
      // adds nothing. The total must equal what encode writes, so any field added to encode needs
      // a matching term here.
      override fun encodedSize(value: SendMessageRequest): Int = value.idempotency_key.let {
          ProtoAdapter.STRING.encodedSizeWithTag(1, it)
      } +
      value.transcript_id.let {
          ProtoAdapter.UINT64.encodedSizeWithTag(2, it)
      } +
      value.unit_token.let {
          ProtoAdapter.STRING.encodedSizeWithTag(3, it)
      } +
      value.customer_token.let {
          ProtoAdapter.STRING.encodedSizeWithTag(4, it)
      } +
      value.medium.let {
          Medium.ADAPTER.encodedSizeWithTag(5, it)
      } +
      value.transcript_version.let {
          ProtoAdapter.UINT32.encodedSizeWithTag(6, it)
      } +
      value.message.let {
          ProtoAdapter.STRING.encodedSizeWithTag(7, it)
      } +
      value.metadata.let {
          Utterance.Metadata.ADAPTER.encodedSizeWithTag(8, it)
      } +
      value.speaker_type.let {
          Utterance.SpeakerType.ADAPTER.encodedSizeWithTag(9, it)
      } +
      value.speaking_service.let {
          Utterance.SpeakingService.ADAPTER.encodedSizeWithTag(10, it)
      } +
      value.timezone.let {
          ProtoAdapter.STRING.encodedSizeWithTag(11, it)
      } +
      value.language.let {
          ProtoAdapter.STRING.encodedSizeWithTag(12, it)
      } +
      value.contact_id.let {
          ProtoAdapter.STRING.encodedSizeWithTag(13, it)
      } +
      value.confirmed_consent.let {
          ProtoAdapter.BOOL.encodedSizeWithTag(14, it)
      } +
      value.trusted_html_message.let {
          ProtoAdapter.STRING.encodedSizeWithTag(15, it)
      } +
      value.subject.let {
          ProtoAdapter.STRING.encodedSizeWithTag(16, it)
      } +
      value.unknownFields.size

      // Writes known fields in ascending tag order, skipping nulls, then appends the unknown bytes
      // unchanged. A message decoded with unknown fields keeps them on re-encoding, though they
      // move after the known fields.
      override fun encode(writer: ProtoWriter, value: SendMessageRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.idempotency_key)
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.transcript_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.unit_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.customer_token)
        Medium.ADAPTER.encodeWithTag(writer, 5, value.medium)
        ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.transcript_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.message)
        Utterance.Metadata.ADAPTER.encodeWithTag(writer, 8, value.metadata)
        Utterance.SpeakerType.ADAPTER.encodeWithTag(writer, 9, value.speaker_type)
        Utterance.SpeakingService.ADAPTER.encodeWithTag(writer, 10, value.speaking_service)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.timezone)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.language)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.contact_id)
        ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.confirmed_consent)
        ProtoAdapter.STRING.encodeWithTag(writer, 15, value.trusted_html_message)
        ProtoAdapter.STRING.encodeWithTag(writer, 16, value.subject)
        // Written as-is with no tag of its own, because these bytes already carry their tags from
        // decode.
        writer.writeBytes(value.unknownFields)
      }

      // Starts every field at null, so an absent tag leaves that field null, then reads tags until
      // the message ends.
      override fun decode(reader: ProtoReader): SendMessageRequest {
        var idempotency_key: String? = null
        var transcript_id: Long? = null
        var unit_token: String? = null
        var customer_token: String? = null
        var medium: Medium? = null
        var transcript_version: Int? = null
        var message: String? = null
        var metadata: Utterance.Metadata? = null
        var speaker_type: SpeakerType? = null
        var speaking_service: SpeakingService? = null
        var timezone: String? = null
        var language: String? = null
        var contact_id: String? = null
        var confirmed_consent: Boolean? = null
        var trusted_html_message: String? = null
        var subject: String? = null
        // forEachTag returns the bytes of every field saved as unknown. When a tag appears more
        // than once, each read overwrites the previous one, so the last occurrence wins, metadata
        // included.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> idempotency_key = ProtoAdapter.STRING.decode(reader)
            2 -> transcript_id = ProtoAdapter.UINT64.decode(reader)
            3 -> unit_token = ProtoAdapter.STRING.decode(reader)
            4 -> customer_token = ProtoAdapter.STRING.decode(reader)
            // An enum number with no matching constant throws EnumConstantNotFoundException. It is
            // then saved as an unknown varint under the same tag, so the field stays null here but
            // encode writes the number back out.
            5 -> try {
              medium = Medium.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            6 -> transcript_version = ProtoAdapter.UINT32.decode(reader)
            7 -> message = ProtoAdapter.STRING.decode(reader)
            8 -> metadata = Utterance.Metadata.ADAPTER.decode(reader)
            // Same handling as tag 5, for an unmapped speaker type number.
            9 -> try {
              speaker_type = Utterance.SpeakerType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Same handling as tag 5, for an unmapped speaking service number.
            10 -> try {
              speaking_service = Utterance.SpeakingService.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            11 -> timezone = ProtoAdapter.STRING.decode(reader)
            12 -> language = ProtoAdapter.STRING.decode(reader)
            13 -> contact_id = ProtoAdapter.STRING.decode(reader)
            14 -> confirmed_consent = ProtoAdapter.BOOL.decode(reader)
            15 -> trusted_html_message = ProtoAdapter.STRING.decode(reader)
            16 -> subject = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments tie each local to its parameter, so reordering the constructor cannot
        // silently swap two fields of the same type.
        return SendMessageRequest(
          idempotency_key = idempotency_key,
          transcript_id = transcript_id,
          unit_token = unit_token,
          customer_token = customer_token,
          medium = medium,
          transcript_version = transcript_version,
          message = message,
          metadata = metadata,
          speaker_type = speaker_type,
          speaking_service = speaking_service,
          timezone = timezone,
          language = language,
          contact_id = contact_id,
          confirmed_consent = confirmed_consent,
          trusted_html_message = trusted_html_message,
          subject = subject,
          unknownFields = unknownFields
        )
      }

      // Drops the redacted fields and unknown fields; metadata is redacted by its own adapter.
      override fun redact(value: SendMessageRequest): SendMessageRequest = value.copy(
        message = null,
        metadata = value.metadata?.let(Utterance.Metadata.ADAPTER::redact),
        contact_id = null,
        trusted_html_message = null,
        subject = null,
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Lets Android parcel the request; because it is built from ADAPTER, reading a parcel goes
     * through the decode above.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<SendMessageRequest> = AndroidMessage.newCreator(ADAPTER)
  }
}

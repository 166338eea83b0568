/*
 * Models an immutable proto2 message, Utterance, on the Wire runtime. It carries numeric ids, a
 * time in milliseconds, speaker fields, free text and a nested Metadata message, which in turn
 * nests Coupon, CheckoutLink, Order, Invoice and Estimate, plus WireEnum types for their coded
 * values. Values enter through a Builder, whose build() calls the constructor, or through a
 * companion ADAPTER whose decode() reads tags from a ProtoReader, and they leave through encode()
 * or through Android parceling via CREATOR. Each outer adapter hands nested fields to the nested
 * type's ADAPTER, so encodedSize, encode, decode and redact all recurse down the same tree. Enum
 * numbers that match no constant are moved into unknownFields on decode and written back on
 * re-encode, while redact() and toString() both hide the fields marked redacted.
 */
package com.squareup.protos.messenger.v2

import android.os.Parcelable
import com.squareup.protos.connect.v2.common.Money
import com.squareup.wire.AndroidMessage
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every property is nullable and defaults to null, and null means the tag is absent: encode writes
 * nothing for it, and decode leaves it null when the tag never appears. unknownFields holds raw
 * bytes for tags this class does not map, plus enum numbers that matched no constant, so a decode
 * then encode round trip keeps them. The three UINT64 fields live in a signed Long, so a wire
 * value above Long.MAX_VALUE reads back negative; for example, 2^63 becomes Long.MIN_VALUE.
 */
class Utterance(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  val id: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  val transcript_id: Long? = null,
  /**
   * Time the utterance was spoken.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  val spoken_at_millis: Long? = null,
  /**
   * Identifier of the utterer of the utterance.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val speaker_id: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.protos.messenger.v2.Utterance${'$'}SpeakerType#ADAPTER"
  )
  val speaker_type: Utterance.SpeakerType? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.protos.messenger.v2.Utterance${'$'}SpeakingService#ADAPTER"
  )
  val speaking_service: Utterance.SpeakingService? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.protos.messenger.v2.Medium#ADAPTER"
  )
  val medium: Medium? = null,
  /**
   * Free-text string from the speaker.
   */
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true
  )
  val text: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.protos.messenger.v2.Utterance${'$'}SendStatus#ADAPTER"
  )
  val send_status: Utterance.SendStatus? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.protos.messenger.v2.Utterance${'$'}Metadata#ADAPTER"
  )
  val metadata: Utterance.Metadata? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Utterance, Utterance.Builder>(ADAPTER, unknownFields) {
  // Copies every field and the kept unknown bytes into a fresh Builder, so calling build() on an
  // untouched builder gives a message equal to this one. Later changes to the builder only
  // reassign the builder's own fields and never alter this instance.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.transcript_id = transcript_id
    builder.spoken_at_millis = spoken_at_millis
    builder.speaker_id = speaker_id
    builder.speaker_type = speaker_type
    builder.speaking_service = speaking_service
    builder.medium = medium
    builder.text = text
    builder.send_status = send_status
    builder.metadata = metadata
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Value equality that checks unknownFields first and then each field in declaration order,
  // returning at the first mismatch. Two messages with identical known fields but different
  // unknown bytes are unequal, for example one decoded from input that carried an extra tag 20 and
  // one built without it. A message and its redacted copy differ whenever text was non-null or
  // unknownFields was non-empty.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Utterance) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (transcript_id != other.transcript_id) return false
    if (spoken_at_millis != other.spoken_at_millis) return false
    if (speaker_id != other.speaker_id) return false
    if (speaker_type != other.speaker_type) return false
    if (speaking_service != other.speaking_service) return false
    if (medium != other.medium) return false
    if (text != other.text) return false
    if (send_status != other.send_status) return false
    if (metadata != other.metadata) return false
    return true
  }

  // Computes the hash once and caches it in the inherited hashCode field, which stays valid
  // because every property is a val. Zero doubles as "not computed yet", so a message whose hash
  // comes out as 0 is recomputed on each call, with the same result. The fold is result * 37 +
  // fieldHash in declaration order, with null counting as 0 and Int overflow wrapping silently;
  // from 1 with field hashes 2 and 3 it gives (1*37+2)*37+3 = 1446. Enum constants hash by
  // identity, so values differ between process runs and should not be stored.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (transcript_id?.hashCode() ?: 0)
      result = result * 37 + (spoken_at_millis?.hashCode() ?: 0)
      result = result * 37 + (speaker_id?.hashCode() ?: 0)
      result = result * 37 + (speaker_type?.hashCode() ?: 0)
      result = result * 37 + (speaking_service?.hashCode() ?: 0)
      result = result * 37 + (medium?.hashCode() ?: 0)
      result = result * 37 + (text?.hashCode() ?: 0)
      result = result * 37 + (send_status?.hashCode() ?: 0)
      result = result * 37 + (metadata?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Builds a readable summary that lists only non-null fields in declaration order, joined by ", "
  // inside "Utterance{...}", so an all-null message prints "Utterance{}". For example, id = 5 with
  // text = "hi" prints "Utterance{id=5, text=██}": the redacted free text never reaches logs,
  // while enum and nested message fields print through their own toString.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (id != null) result += """id=$id"""
    if (transcript_id != null) result += """transcript_id=$transcript_id"""
    if (spoken_at_millis != null) result += """spoken_at_millis=$spoken_at_millis"""
    // String values pass through Wire's sanitize, which backslash-escapes characters such as
    // commas and braces so that a value cannot be mistaken for a field boundary in the joined
    // output.
    if (speaker_id != null) result += """speaker_id=${sanitize(speaker_id)}"""
    if (speaker_type != null) result += """speaker_type=$speaker_type"""
    if (speaking_service != null) result += """speaking_service=$speaking_service"""
    if (medium != null) result += """medium=$medium"""
    // text is declared redacted = true, so any non-null value prints as the fixed mask and only
    // its presence is visible.
    if (text != null) result += """text=██"""
    if (send_status != null) result += """send_status=$send_status"""
    if (metadata != null) result += """metadata=$metadata"""
    return result.joinToString(prefix = "Utterance{", separator = ", ", postfix = "}")
  }

  // Returns a new instance in which any named argument is replaced and the rest are taken from
  // this one. Arguments are forwarded positionally, so the call must follow the constructor's
  // declaration order. unknownFields carries over unless overridden, which is how redact drops it
  // by passing ByteString.EMPTY.
  fun copy(
    id: Long? = this.id,
    transcript_id: Long? = this.transcript_id,
    spoken_at_millis: Long? = this.spoken_at_millis,
    speaker_id: String? = this.speaker_id,
    speaker_type: Utterance.SpeakerType? = this.speaker_type,
    speaking_service: Utterance.SpeakingService? = this.speaking_service,
    medium: Medium? = this.medium,
    text: String? = this.text,
    send_status: Utterance.SendStatus? = this.send_status,
    metadata: Utterance.Metadata? = this.metadata,
    unknownFields: ByteString = this.unknownFields
  ): Utterance = Utterance(id, transcript_id, spoken_at_millis, speaker_id, speaker_type,
      speaking_service, medium, text, send_status, metadata, unknownFields)

  // Mutable, chainable counterpart of Utterance: each setter stores its argument and returns the
  // builder, and build() snapshots the current values into a new immutable Utterance. Utterance's
  // constructor has no checks, so build() here accepts any mix of nulls.
  class Builder : Message.Builder<Utterance, Builder>() {
    // Builder fields are public @JvmField so Java callers can assign them directly. For this
    // builder, direct assignment and the setters are equivalent, since no setter here touches more
    // than its own field.
    @JvmField
    var id: Long? = null

    @JvmField
    var transcript_id: Long? = null

    @JvmField
    var spoken_at_millis: Long? = null

    @JvmField
    var speaker_id: String? = null

    @JvmField
    var speaker_type: Utterance.SpeakerType? = null

    @JvmField
    var speaking_service: Utterance.SpeakingService? = null

    @JvmField
    var medium: Medium? = null

    @JvmField
    var text: String? = null

    @JvmField
    var send_status: Utterance.SendStatus? = null

    @JvmField
    var metadata: Utterance.Metadata? = null

    // Each setter replaces one field, accepts null to clear it, and returns the same builder
    // through apply so calls chain, for example Builder().id(1).text("x").build().
    fun id(id: Long?) = apply { this.id = id }

    fun transcript_id(transcript_id: Long?) = apply { this.transcript_id = transcript_id }

    /**
     * Time the utterance was spoken.
     */
    fun spoken_at_millis(spoken_at_millis: Long?) = apply {
      this.spoken_at_millis = spoken_at_millis
    }

    /**
     * Identifier of the utterer of the utterance.
     */
    fun speaker_id(speaker_id: String?) = apply { this.speaker_id = speaker_id }

    fun speaker_type(speaker_type: Utterance.SpeakerType?) = apply {
      this.speaker_type = speaker_type
    }

    fun speaking_service(speaking_service: Utterance.SpeakingService?) = apply {
      this.speaking_service = speaking_service
    }

    fun medium(medium: Medium?) = apply { this.medium = medium }

    /**
     * Free-text string from the speaker.
     */
    fun text(text: String?) = apply { this.text = text }

    fun send_status(send_status: Utterance.SendStatus?) = apply { this.send_status = send_status }

    fun metadata(metadata: Utterance.Metadata?) = apply { this.metadata = metadata }

    // Passes the fields in constructor order, together with the unknown bytes gathered through
    // addUnknownFields, such as those newBuilder() copied in.
    override fun build(): Utterance = Utterance(
      id,
      transcript_id,
      spoken_at_millis,
      speaker_id,
      speaker_type,
      speaking_service,
      medium,
      text,
      send_status,
      metadata,
      buildUnknownFields()
    )
  }

  // Optional side data reached through Utterance.metadata (tag 10): plain string fields, a
  // soft-deletion flag and up to five nested messages. All of them may be set together, since this
  // class has no one-of check. english_plain_text is the only field marked redacted, and it is the
  // one that both toString and redact hide.
  class Metadata(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val reservation_id: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val reservation_manage_url: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val reservation_reschedule_url: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val client_id: String? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val dialogue_conversation_token: String? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val locale: String? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
    )
    val english_plain_text: String? = null,
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.protos.messenger.v2.Utterance${'$'}Metadata${'$'}Coupon#ADAPTER"
    )
    val coupon: Utterance.Metadata.Coupon? = null,
    @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    val soft_deleted: Boolean? = null,
    @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val payment_token: String? = null,
    @field:WireField(
      tag = 11,
      adapter =
          "com.squareup.protos.messenger.v2.Utterance${'$'}Metadata${'$'}CheckoutLink#ADAPTER"
    )
    val checkout_link: Utterance.Metadata.CheckoutLink? = null,
    @field:WireField(
      tag = 12,
      adapter = "com.squareup.protos.messenger.v2.Utterance${'$'}Metadata${'$'}Order#ADAPTER"
    )
    val order: Utterance.Metadata.Order? = null,
    @field:WireField(
      tag = 13,
      adapter = "com.squareup.protos.messenger.v2.Utterance${'$'}Metadata${'$'}Invoice#ADAPTER"
    )
    val invoice: Utterance.Metadata.Invoice? = null,
    @field:WireField(
      tag = 14,
      adapter = "com.squareup.protos.messenger.v2.Utterance${'$'}Metadata${'$'}Estimate#ADAPTER"
    )
    val estimate: Utterance.Metadata.Estimate? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<Metadata, Metadata.Builder>(ADAPTER, unknownFields) {
    // Copies all fourteen fields and the unknown bytes. Nested messages are passed by reference,
    // which leaves them shared between this instance and the builder, and they cannot change
    // because their properties are vals.
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.reservation_id = reservation_id
      builder.reservation_manage_url = reservation_manage_url
      builder.reservation_reschedule_url = reservation_reschedule_url
      builder.client_id = client_id
      builder.dialogue_conversation_token = dialogue_conversation_token
      builder.locale = locale
      builder.english_plain_text = english_plain_text
      builder.coupon = coupon
      builder.soft_deleted = soft_deleted
      builder.payment_token = payment_token
      builder.checkout_link = checkout_link
      builder.order = order
      builder.invoice = invoice
      builder.estimate = estimate
      builder.addUnknownFields(unknownFields)
      return builder
    }

    // Nested messages compare through their own equals, so equality is deep: two Metadata
    // instances are equal only if, for example, their coupons match field by field, including the
    // coupons' unknown bytes. soft_deleted null and false are different values here, as they are
    // on the wire.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Metadata) return false
      if (unknownFields != other.unknownFields) return false
      if (reservation_id != other.reservation_id) return false
      if (reservation_manage_url != other.reservation_manage_url) return false
      if (reservation_reschedule_url != other.reservation_reschedule_url) return false
      if (client_id != other.client_id) return false
      if (dialogue_conversation_token != other.dialogue_conversation_token) return false
      if (locale != other.locale) return false
      if (english_plain_text != other.english_plain_text) return false
      if (coupon != other.coupon) return false
      if (soft_deleted != other.soft_deleted) return false
      if (payment_token != other.payment_token) return false
      if (checkout_link != other.checkout_link) return false
      if (order != other.order) return false
      if (invoice != other.invoice) return false
      if (estimate != other.estimate) return false
      return true
    }

    // Same cached fold as Utterance.hashCode. Each non-null nested message contributes its own
    // hashCode, so computing this one also fills in the cached hash of every nested message it
    // reaches.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (reservation_id?.hashCode() ?: 0)
        result = result * 37 + (reservation_manage_url?.hashCode() ?: 0)
        result = result * 37 + (reservation_reschedule_url?.hashCode() ?: 0)
        result = result * 37 + (client_id?.hashCode() ?: 0)
        result = result * 37 + (dialogue_conversation_token?.hashCode() ?: 0)
        result = result * 37 + (locale?.hashCode() ?: 0)
        result = result * 37 + (english_plain_text?.hashCode() ?: 0)
        result = result * 37 + (coupon?.hashCode() ?: 0)
        result = result * 37 + (soft_deleted?.hashCode() ?: 0)
        result = result * 37 + (payment_token?.hashCode() ?: 0)
        result = result * 37 + (checkout_link?.hashCode() ?: 0)
        result = result * 37 + (order?.hashCode() ?: 0)
        result = result * 37 + (invoice?.hashCode() ?: 0)
        result = result * 37 + (estimate?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    // Prints non-null fields only, sanitizing strings and masking english_plain_text; nested
    // messages print recursively, for example coupon=Coupon{code=SAVE10, percentage=10}.
    // payment_token, client_id, dialogue_conversation_token and the reservation URLs are not
    // marked redacted and print in full.
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (reservation_id != null) result += """reservation_id=${sanitize(reservation_id)}"""
      if (reservation_manage_url != null) result +=
          """reservation_manage_url=${sanitize(reservation_manage_url)}"""
      if (reservation_reschedule_url != null) result +=
          """reservation_reschedule_url=${sanitize(reservation_reschedule_url)}"""
      if (client_id != null) result += """client_id=${sanitize(client_id)}"""
      if (dialogue_conversation_token != null) result +=
          """dialogue_conversation_token=${sanitize(dialogue_conversation_token)}"""
      if (locale != null) result += """locale=${sanitize(locale)}"""
      // english_plain_text carries redacted = true, so only its presence is shown.
      if (english_plain_text != null) result += """english_plain_text=██"""
      if (coupon != null) result += """coupon=$coupon"""
      if (soft_deleted != null) result += """soft_deleted=$soft_deleted"""
      if (payment_token != null) result += """payment_token=${sanitize(payment_token)}"""
      if (checkout_link != null) result += """checkout_link=$checkout_link"""
      if (order != null) result += """order=$order"""
      if (invoice != null) result += """invoice=$invoice"""
      if (estimate != null) result += """estimate=$estimate"""
      return result.joinToString(prefix = "Metadata{", separator = ", ", postfix = "}")
    }

    // Forwards positionally in declaration order and does not merge nested messages, so passing
    // coupon = x replaces the whole coupon rather than updating its fields.
    fun copy(
      reservation_id: String? = this.reservation_id,
      reservation_manage_url: String? = this.reservation_manage_url,
      reservation_reschedule_url: String? = this.reservation_reschedule_url,
      client_id: String? = this.client_id,
      dialogue_conversation_token: String? = this.dialogue_conversation_token,
      locale: String? = this.locale,
      english_plain_text: String? = this.english_plain_text,
      coupon: Utterance.Metadata.Coupon? = this.coupon,
      soft_deleted: Boolean? = this.soft_deleted,
      payment_token: String? = this.payment_token,
      checkout_link: Utterance.Metadata.CheckoutLink? = this.checkout_link,
      order: Utterance.Metadata.Order? = this.order,
      invoice: Utterance.Metadata.Invoice? = this.invoice,
      estimate: Utterance.Metadata.Estimate? = this.estimate,
      unknownFields: ByteString = this.unknownFields
    ): Metadata = Metadata(reservation_id, reservation_manage_url, reservation_reschedule_url,
        client_id, dialogue_conversation_token, locale, english_plain_text, coupon, soft_deleted,
        payment_token, checkout_link, order, invoice, estimate, unknownFields)

    // Unlike Coupon.Builder, these setters have no cross-field effects: any combination of nested
    // messages can be set, and build() never rejects it, since Metadata's constructor has no
    // checks of its own.
    class Builder : Message.Builder<Metadata, Builder>() {
      @JvmField
      var reservation_id: String? = null

      @JvmField
      var reservation_manage_url: String? = null

      @JvmField
      var reservation_reschedule_url: String? = null

      @JvmField
      var client_id: String? = null

      @JvmField
      var dialogue_conversation_token: String? = null

      @JvmField
      var locale: String? = null

      @JvmField
      var english_plain_text: String? = null

      @JvmField
      var coupon: Utterance.Metadata.Coupon? = null

      @JvmField
      var soft_deleted: Boolean? = null

      @JvmField
      var payment_token: String? = null

      @JvmField
      var checkout_link: Utterance.Metadata.CheckoutLink? = null

      @JvmField
      var order: Utterance.Metadata.Order? = null

      @JvmField
      var invoice: Utterance.Metadata.Invoice? = null

      @JvmField
      var estimate: Utterance.Metadata.Estimate? = null

      fun reservation_id(reservation_id: String?) = apply {
        this.reservation_id = reservation_id
      }

      fun reservation_manage_url(reservation_manage_url: String?) = apply {
        this.reservation_manage_url = reservation_manage_url
      }

      fun reservation_reschedule_url(reservation_reschedule_url: String?) = apply {
        this.reservation_reschedule_url = reservation_reschedule_url
      }

      fun client_id(client_id: String?) = apply {
        this.client_id = client_id
      }

      fun dialogue_conversation_token(dialogue_conversation_token: String?) = apply {
        this.dialogue_conversation_token = dialogue_conversation_token
      }

      fun locale(locale: String?) = apply {
        this.locale = locale
      }

      fun english_plain_text(english_plain_text: String?) = apply {
        this.english_plain_text = english_plain_text
      }

      fun coupon(coupon: Utterance.Metadata.Coupon?) = apply {
        this.coupon = coupon
      }

      fun soft_deleted(soft_deleted: Boolean?) = apply {
        this.soft_deleted = soft_deleted
      }

      fun payment_token(payment_token: String?) = apply {
        this.payment_token = payment_token
      }

      fun checkout_link(checkout_link: Utterance.Metadata.CheckoutLink?) = apply {
        this.checkout_link = checkout_link
      }

      fun order(order: Utterance.Metadata.Order?) = apply {
        this.order = order
      }

      fun invoice(invoice: Utterance.Metadata.Invoice?) = apply {
        this.invoice = invoice
      }

      fun estimate(estimate: Utterance.Metadata.Estimate?) = apply {
        this.estimate = estimate
      }

      override fun build(): Metadata = Metadata(
        reservation_id,
        reservation_manage_url,
        reservation_reschedule_url,
        client_id,
        dialogue_conversation_token,
        locale,
        english_plain_text,
        coupon,
        soft_deleted,
        payment_token,
        checkout_link,
        order,
        invoice,
        estimate,
        buildUnknownFields()
      )
    }

    // Holds an id, code, name, expiry in milliseconds and url, plus a value given either as a
    // Money amount or as a UINT32 percentage, never both. The init block enforces that rule on
    // every construction path, including decode, copy and build. The constructor puts url (tag 7)
    // before amount (tag 5) and percentage (tag 6), and every positional call in this class
    // follows that order rather than tag order.
    class Coupon(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val id: String? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val code: String? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val name: String? = null,
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
      )
      val expiration_millis: Long? = null,
      @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val url: String? = null,
      @field:WireField(
        tag = 5,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
      )
      val amount: Money? = null,
      @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
      )
      val percentage: Int? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<Coupon, Coupon.Builder>(ADAPTER, unknownFields) {
      /**
       * countNonNull counts the non-null arguments, so the rule allows 0 or 1 of amount and
       * percentage. For example, amount = null with percentage = 15 passes (count 1), while
       * setting both gives 2 and require throws IllegalArgumentException with the message below.
       * Because decode and copy go through this constructor, bytes carrying both tag 5 and tag 6,
       * or copy(percentage = 5) on a coupon that has an amount, fail the same way.
       */
      init {
        require(countNonNull(amount, percentage) <= 1) {
          "At most one of amount, percentage may be non-null"
        }
      }

      /**
       * Assigns amount and percentage straight to the builder fields rather than through their
       * setters, so both keep their values. Since this instance passed the init check, at most one
       * of them is non-null.
       */
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.id = id
        builder.code = code
        builder.name = name
        builder.expiration_millis = expiration_millis
        builder.url = url
        builder.amount = amount
        builder.percentage = percentage
        builder.addUnknownFields(unknownFields)
        return builder
      }

      /**
       * amount is compared through Money's equals, and the remaining fields are compared as plain
       * values, unknown bytes first.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Coupon) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (code != other.code) return false
        if (name != other.name) return false
        if (expiration_millis != other.expiration_millis) return false
        if (url != other.url) return false
        if (amount != other.amount) return false
        if (percentage != other.percentage) return false
        return true
      }

      /**
       * Same cached fold as Utterance.hashCode. expiration_millis contributes Long.hashCode, which
       * xors the high and low 32 bits, so a value of 1 contributes 1.
       */
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (id?.hashCode() ?: 0)
          result = result * 37 + (code?.hashCode() ?: 0)
          result = result * 37 + (name?.hashCode() ?: 0)
          result = result * 37 + (expiration_millis?.hashCode() ?: 0)
          result = result * 37 + (url?.hashCode() ?: 0)
          result = result * 37 + (amount?.hashCode() ?: 0)
          result = result * 37 + (percentage?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      /**
       * No Coupon field is marked redacted, so code, name and url print in full after sanitize,
       * and amount prints through Money's toString.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (id != null) result += """id=${sanitize(id)}"""
        if (code != null) result += """code=${sanitize(code)}"""
        if (name != null) result += """name=${sanitize(name)}"""
        if (expiration_millis != null) result +=
            """expiration_millis=$expiration_millis"""
        if (url != null) result += """url=${sanitize(url)}"""
        if (amount != null) result += """amount=$amount"""
        if (percentage != null) result += """percentage=$percentage"""
        return result.joinToString(prefix = "Coupon{", separator = ", ", postfix = "}")
      }

      /**
       * The positional order id, code, name, expiration_millis, url, amount, percentage matches
       * the constructor, not tag numbers; any reorder must change both together. A copy that sets
       * one of amount and percentage while the other is already non-null throws from init.
       */
      fun copy(
        id: String? = this.id,
        code: String? = this.code,
        name: String? = this.name,
        expiration_millis: Long? = this.expiration_millis,
        url: String? = this.url,
        amount: Money? = this.amount,
        percentage: Int? = this.percentage,
        unknownFields: ByteString = this.unknownFields
      ): Coupon = Coupon(id, code, name, expiration_millis, url, amount, percentage, unknownFields)

      /**
       * The two value setters keep the one-of rule by clearing each other, so the last one called
       * wins. Assigning the public amount and percentage fields directly skips that, and build()
       * then throws if both end up non-null.
       */
      class Builder : Message.Builder<Coupon, Builder>() {
        @JvmField
        var id: String? = null

        @JvmField
        var code: String? = null

        @JvmField
        var name: String? = null

        @JvmField
        var expiration_millis: Long? = null

        @JvmField
        var url: String? = null

        @JvmField
        var amount: Money? = null

        @JvmField
        var percentage: Int? = null

        fun id(id: String?) = apply { this.id = id }

        fun code(code: String?) = apply { this.code = code }

        fun name(name: String?) = apply { this.name = name }

        fun expiration_millis(expiration_millis: Long?) = apply {
          this.expiration_millis = expiration_millis
        }

        fun url(url: String?) = apply { this.url = url }

        // Setting amount clears percentage even when the argument is null, so amount(null) clears
        // both. For example, percentage(10).amount(m) leaves amount = m and percentage = null.
        fun amount(amount: Money?) = apply {
          this.amount = amount
          this.percentage = null
        }

        // Mirror of amount(): amount(m).percentage(20).build() gives percentage 20 with no amount.
        fun percentage(percentage: Int?) = apply {
          this.percentage = percentage
          this.amount = null
        }

        // Goes through the constructor, so the init check runs here.
        override fun build(): Coupon = Coupon(
          id,
          code,
          name,
          expiration_millis,
          url,
          amount,
          percentage,
          buildUnknownFields()
        )
      }

      /**
       * ADAPTER is the single codec for Coupon. Metadata's adapter calls it for tag 8, the
       * AndroidMessage base receives it in the constructor, and CREATOR parcels through it. It is
       * declared LENGTH_DELIMITED, so whenever a Coupon is nested it is written as a key, a length
       * and then the body.
       */
      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Coupon> = object : ProtoAdapter<Coupon>(
          FieldEncoding.LENGTH_DELIMITED, 
          Coupon::class, 
          "type.googleapis.com/squareup.messenger.v2.Utterance.Metadata.Coupon", 
          PROTO_2, 
          null
        ) {
          // Adds each field's tagged size, which is 0 for a null field, to the raw unknown-byte
          // count. The total must match exactly what encode writes, since an enclosing Metadata
          // uses it as this coupon's length prefix. For example, code = "ABC" alone costs 1 key
          // byte + 1 length byte + 3 = 5 bytes.
          override fun encodedSize(value: Coupon): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.code)
            size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
            size += ProtoAdapter.UINT64.encodedSizeWithTag(4, value.expiration_millis)
            // url is sized and written between tag 4 and tag 5 because fields follow declaration
            // order. Protobuf readers accept tags in any order, and decode here maps by tag
            // number, so the ordering has no effect on reading.
            size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.url)
            size += Money.ADAPTER.encodedSizeWithTag(5, value.amount)
            // percentage is a UINT32 held in an Int; a value of 25 costs 1 key byte + 1 varint
            // byte = 2 bytes.
            size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.percentage)
            return size
          }

          // Writes each non-null field in the same order encodedSize counted it, then appends
          // unknownFields as they are. Unknown tags therefore move to the end on re-encode, even
          // if they came first in the input.
          override fun encode(writer: ProtoWriter, value: Coupon) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.code)
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
            ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.expiration_millis)
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.url)
            Money.ADAPTER.encodeWithTag(writer, 5, value.amount)
            ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.percentage)
            writer.writeBytes(value.unknownFields)
          }

          // Starts every field at null and assigns it when its tag appears; if a tag repeats, the
          // later value overwrites the earlier one. Any tag not listed, for example 9, is read by
          // readUnknownField with its wire type and ends up in the ByteString that forEachTag
          // returns.
          override fun decode(reader: ProtoReader): Coupon {
            var id: String? = null
            var code: String? = null
            var name: String? = null
            var expirationMillis: Long? = null
            var url: String? = null
            var amount: Money? = null
            var percentage: Int? = null
            // forEachTag brackets the nested message, calling the lambda once per tag until this
            // message's length is consumed, and returns the unknown fields it collected.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> id = ProtoAdapter.STRING.decode(reader)
                2 -> code = ProtoAdapter.STRING.decode(reader)
                3 -> name = ProtoAdapter.STRING.decode(reader)
                4 -> expirationMillis = ProtoAdapter.UINT64.decode(reader)
                7 -> url = ProtoAdapter.STRING.decode(reader)
                5 -> amount = Money.ADAPTER.decode(reader)
                6 -> percentage = ProtoAdapter.UINT32.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            // Construction reruns the init check, so input carrying both tag 5 and tag 6 throws
            // IllegalArgumentException out of decode rather than producing a Coupon.
            return Coupon(
              id = id,
              code = code,
              name = name,
              expiration_millis = expirationMillis,
              url = url,
              amount = amount,
              percentage = percentage,
              unknownFields = unknownFields
            )
          }

          // Returns a copy with amount passed through Money's redact, the unknown bytes dropped
          // and every other field unchanged. A null amount stays null through ?.let and percentage
          // is untouched, so the one-of check still passes.
          override fun redact(value: Coupon): Coupon = value.copy(
            amount = value.amount?.let(Money.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * Parcelable factory built from ADAPTER: a Coupon crosses a Parcel as its encoded bytes
         * and is rebuilt through decode, so the init check runs again on the receiving side.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Coupon> = AndroidMessage.newCreator(ADAPTER)

        /**
         * Fixes the Java serialization version id at 0 instead of one derived from the class
         * shape.
         */
        private const val serialVersionUID: Long = 0L
      }
    }

    // WireEnum whose value is the number written on the wire. Lookup goes only through value and
    // fromValue, never through the constant's ordinal.
    enum class CheckoutLinkType(
      override val value: Int
    ) : WireEnum {
      /**
       * Value 0 is the fallback constant and is passed to the EnumAdapter below as its identity
       * value; a decoded 0 maps to it like any listed number.
       */
      CHECKOUT_LINK_TYPE_UNRECOGNIZED(0),

      PAYMENT_LINK(1),

      ITEM_LINK(2),

      DONATION_LINK(3),

      ONE_TIME_LINK(4);

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CheckoutLinkType> = object : EnumAdapter<CheckoutLinkType>(
            CheckoutLinkType::class, PROTO_2, CHECKOUT_LINK_TYPE_UNRECOGNIZED) {
          // Delegates to the companion fromValue so the adapter and direct callers share one
          // mapping. When that returns null, the adapter's decode throws
          // EnumConstantNotFoundException carrying the raw number.
          override fun fromValue(value: Int): CheckoutLinkType? = CheckoutLinkType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): CheckoutLinkType? = when (value) {
          0 -> CHECKOUT_LINK_TYPE_UNRECOGNIZED
          1 -> PAYMENT_LINK
          2 -> ITEM_LINK
          3 -> DONATION_LINK
          4 -> ONE_TIME_LINK
          else -> null
        }
      }
    }

    // Holds an id, a CheckoutLinkType, a Money amount and three strings. Unlike Coupon it has no
    // init check, so any mix of fields is accepted.
    class CheckoutLink(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val id: String? = null,
      @field:WireField(
        tag = 2,
        adapter =
            "com.squareup.protos.messenger.v2.Utterance${'$'}Metadata${'$'}CheckoutLinkType#ADAPTER"
      )
      val type: Utterance.Metadata.CheckoutLinkType? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
      )
      val amount: Money? = null,
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val url: String? = null,
      @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val image_url: String? = null,
      @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val title: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<CheckoutLink, CheckoutLink.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.id = id
        builder.type = type
        builder.amount = amount
        builder.url = url
        builder.image_url = image_url
        builder.title = title
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CheckoutLink) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (type != other.type) return false
        if (amount != other.amount) return false
        if (url != other.url) return false
        if (image_url != other.image_url) return false
        if (title != other.title) return false
        return true
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (id?.hashCode() ?: 0)
          result = result * 37 + (type?.hashCode() ?: 0)
          result = result * 37 + (amount?.hashCode() ?: 0)
          result = result * 37 + (url?.hashCode() ?: 0)
          result = result * 37 + (image_url?.hashCode() ?: 0)
          result = result * 37 + (title?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      /**
       * Every string field, including url and image_url, passes through sanitize. type prints as
       * the constant name, for example type=PAYMENT_LINK.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (id != null) result += """id=${sanitize(id)}"""
        if (type != null) result += """type=$type"""
        if (amount != null) result += """amount=$amount"""
        if (url != null) result += """url=${sanitize(url)}"""
        if (image_url != null) result += """image_url=${sanitize(image_url)}"""
        if (title != null) result += """title=${sanitize(title)}"""
        return result.joinToString(prefix = "CheckoutLink{", separator = ", ", postfix = "}")
      }

      fun copy(
        id: String? = this.id,
        type: Utterance.Metadata.CheckoutLinkType? = this.type,
        amount: Money? = this.amount,
        url: String? = this.url,
        image_url: String? = this.image_url,
        title: String? = this.title,
        unknownFields: ByteString = this.unknownFields
      ): CheckoutLink = CheckoutLink(id, type, amount, url, image_url, title, unknownFields)

      class Builder : Message.Builder<CheckoutLink, Builder>() {
        @JvmField
        var id: String? = null

        @JvmField
        var type: Utterance.Metadata.CheckoutLinkType? = null

        @JvmField
        var amount: Money? = null

        @JvmField
        var url: String? = null

        @JvmField
        var image_url: String? = null

        @JvmField
        var title: String? = null

        fun id(id: String?) = apply { this.id = id }

        fun type(type: Utterance.Metadata.CheckoutLinkType?) = apply { this.type = type }

        fun amount(amount: Money?) = apply { this.amount = amount }

        fun url(url: String?) = apply { this.url = url }

        fun image_url(image_url: String?) = apply { this.image_url = image_url }

        fun title(title: String?) = apply { this.title = title }

        override fun build(): CheckoutLink = CheckoutLink(id, type, amount, url, image_url, title,
            buildUnknownFields())
      }

      /**
       * Codec for CheckoutLink, called by Metadata's adapter for tag 11 and passed to the base
       * class for encode and parceling.
       */
      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CheckoutLink> = object : ProtoAdapter<CheckoutLink>(
          FieldEncoding.LENGTH_DELIMITED, 
          CheckoutLink::class, 
          "type.googleapis.com/squareup.messenger.v2.Utterance.Metadata.CheckoutLink", 
          PROTO_2, 
          null
        ) {
          // type is sized by the enum adapter as a varint of its value, so ITEM_LINK (2) costs 1
          // key byte + 1 value byte. unknownFields adds its raw length because it is appended
          // unchanged.
          override fun encodedSize(value: CheckoutLink): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
            size += Utterance.Metadata.CheckoutLinkType.ADAPTER.encodedSizeWithTag(2, value.type)
            size += Money.ADAPTER.encodedSizeWithTag(3, value.amount)
            size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.url)
            size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.image_url)
            size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.title)
            return size
          }

          override fun encode(writer: ProtoWriter, value: CheckoutLink) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            Utterance.Metadata.CheckoutLinkType.ADAPTER.encodeWithTag(writer, 2, value.type)
            Money.ADAPTER.encodeWithTag(writer, 3, value.amount)
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.url)
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.image_url)
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.title)
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): CheckoutLink {
            var id: String? = null
            var type: Utterance.Metadata.CheckoutLinkType? = null
            var amount: Money? = null
            var url: String? = null
            var imageUrl: String? = null
            var title: String? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> id = ProtoAdapter.STRING.decode(reader)
                // The enum read is wrapped because the enum adapter throws
                // EnumConstantNotFoundException for numbers that fromValue does not know. Catching
                // it keeps one out-of-range value from failing the whole Utterance decode.
                2 -> try {
                  type = Utterance.Metadata.CheckoutLinkType.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  // Stores the rejected number under the same tag with VARINT encoding, so type
                  // stays null but re-encoding still writes tag 2. For example, a value 9 survives
                  // a decode/encode round trip, though it then appears after the known fields.
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                3 -> amount = Money.ADAPTER.decode(reader)
                4 -> url = ProtoAdapter.STRING.decode(reader)
                5 -> imageUrl = ProtoAdapter.STRING.decode(reader)
                6 -> title = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return CheckoutLink(
              id = id,
              type = type,
              amount = amount,
              url = url,
              image_url = imageUrl,
              title = title,
              unknownFields = unknownFields
            )
          }

          // Redaction touches only amount and the unknown bytes; url, image_url and title are
          // kept, since none of them is marked redacted.
          override fun redact(value: CheckoutLink): CheckoutLink = value.copy(
            amount = value.amount?.let(Money.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CheckoutLink> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
      }
    }

    // Holds an OrderEvent with an id, a fulfillment id, an item count, a Money amount and a url.
    // num_items is a UINT32 held in an Int, so wire values above Int.MAX_VALUE read back negative.
    class Order(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.protos.messenger.v2.Utterance${'$'}Metadata${'$'}Order${'$'}OrderEvent#ADAPTER"
      )
      val event: Utterance.Metadata.Order.OrderEvent? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val id: String? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val fulfillment_id: String? = null,
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
      )
      val num_items: Int? = null,
      @field:WireField(
        tag = 5,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
      )
      val amount: Money? = null,
      @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val url: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<Order, Order.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.event = event
        builder.id = id
        builder.fulfillment_id = fulfillment_id
        builder.num_items = num_items
        builder.amount = amount
        builder.url = url
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Order) return false
        if (unknownFields != other.unknownFields) return false
        if (event != other.event) return false
        if (id != other.id) return false
        if (fulfillment_id != other.fulfillment_id) return false
        if (num_items != other.num_items) return false
        if (amount != other.amount) return false
        if (url != other.url) return false
        return true
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (event?.hashCode() ?: 0)
          result = result * 37 + (id?.hashCode() ?: 0)
          result = result * 37 + (fulfillment_id?.hashCode() ?: 0)
          result = result * 37 + (num_items?.hashCode() ?: 0)
          result = result * 37 + (amount?.hashCode() ?: 0)
          result = result * 37 + (url?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      /**
       * Strings are sanitized and event prints as its constant name, for example
       * Order{event=ORDER_SHIPPED, num_items=3}.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (event != null) result += """event=$event"""
        if (id != null) result += """id=${sanitize(id)}"""
        if (fulfillment_id != null) result += """fulfillment_id=${sanitize(fulfillment_id)}"""
        if (num_items != null) result += """num_items=$num_items"""
        if (amount != null) result += """amount=$amount"""
        if (url != null) result += """url=${sanitize(url)}"""
        return result.joinToString(prefix = "Order{", separator = ", ", postfix = "}")
      }

      fun copy(
        event: Utterance.Metadata.Order.OrderEvent? = this.event,
        id: String? = this.id,
        fulfillment_id: String? = this.fulfillment_id,
        num_items: Int? = this.num_items,
        amount: Money? = this.amount,
        url: String? = this.url,
        unknownFields: ByteString = this.unknownFields
      ): Order = Order(event, id, fulfillment_id, num_items, amount, url, unknownFields)

      class Builder : Message.Builder<Order, Builder>() {
        @JvmField
        var event: Utterance.Metadata.Order.OrderEvent? = null

        @JvmField
        var id: String? = null

        @JvmField
        var fulfillment_id: String? = null

        @JvmField
        var num_items: Int? = null

        @JvmField
        var amount: Money? = null

        @JvmField
        var url: String? = null

        fun event(event: Utterance.Metadata.Order.OrderEvent?) = apply { this.event = event }

        fun id(id: String?) = apply { this.id = id }

        fun fulfillment_id(fulfillment_id: String?) = apply { this.fulfillment_id = fulfillment_id }

        fun num_items(num_items: Int?) = apply { this.num_items = num_items }

        fun amount(amount: Money?) = apply { this.amount = amount }

        fun url(url: String?) = apply { this.url = url }

        override fun build(): Order = Order(event, id, fulfillment_id, num_items, amount, url,
            buildUnknownFields())
      }

      /**
       * Numbers 0 to 3 are listed. Any other number decoded for Order.event goes into
       * unknownFields through the catch in Order's decode.
       */
      enum class OrderEvent(
        override val value: Int
      ) : WireEnum {
        ORDER_UNRECOGNIZED(0),

        ORDER_CONFIRMED(1),

        ORDER_SHIPPED(2),

        ORDER_READY_FOR_PICKUP(3);

        companion object {
          @JvmField
          val ADAPTER: ProtoAdapter<OrderEvent> = object : EnumAdapter<OrderEvent>(
              OrderEvent::class, PROTO_2, ORDER_UNRECOGNIZED) {
            override fun fromValue(value: Int): OrderEvent? = OrderEvent.fromValue(value)
          }

          @JvmStatic
          fun fromValue(value: Int): OrderEvent? = when (value) {
            0 -> ORDER_UNRECOGNIZED
            1 -> ORDER_CONFIRMED
            2 -> ORDER_SHIPPED
            3 -> ORDER_READY_FOR_PICKUP
            else -> null
          }
        }
      }

      /**
       * Codec for Order, called by Metadata's adapter for tag 12.
       */
      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Order> = object : ProtoAdapter<Order>(
          FieldEncoding.LENGTH_DELIMITED, 
          Order::class, 
          "type.googleapis.com/squareup.messenger.v2.Utterance.Metadata.Order", 
          PROTO_2, 
          null
        ) {
          override fun encodedSize(value: Order): Int {
            var size = value.unknownFields.size
            // event is tag 1 and is counted first, matching the constructor order; a null event
            // adds 0.
            size +=
                Utterance.Metadata.Order.OrderEvent.ADAPTER.encodedSizeWithTag(1, value.event)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.id)
            size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.fulfillment_id)
            size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.num_items)
            size += Money.ADAPTER.encodedSizeWithTag(5, value.amount)
            size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.url)
            return size
          }

          override fun encode(writer: ProtoWriter, value: Order) {
            Utterance.Metadata.Order.OrderEvent.ADAPTER.encodeWithTag(writer, 1, value.event)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.id)
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.fulfillment_id)
            ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.num_items)
            Money.ADAPTER.encodeWithTag(writer, 5, value.amount)
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.url)
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): Order {
            var event: Utterance.Metadata.Order.OrderEvent? = null
            var id: String? = null
            var fulfillmentId: String? = null
            var numItems: Int? = null
            var amount: Money? = null
            var url: String? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // Same fallback as CheckoutLink.type: an unlisted event number is kept as a raw
                // varint under tag 1, and event stays null.
                1 -> try {
                  event = Utterance.Metadata.Order.OrderEvent.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                2 -> id = ProtoAdapter.STRING.decode(reader)
                3 -> fulfillmentId = ProtoAdapter.STRING.decode(reader)
                4 -> numItems = ProtoAdapter.UINT32.decode(reader)
                5 -> amount = Money.ADAPTER.decode(reader)
                6 -> url = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Order(
              event = event,
              id = id,
              fulfillment_id = fulfillmentId,
              num_items = numItems,
              amount = amount,
              url = url,
              unknownFields = unknownFields
            )
          }

          // Keeps event, ids, num_items and url as they are; only amount goes through Money's
          // redact, and the unknown bytes, including any kept event number, are dropped.
          override fun redact(value: Order): Order = value.copy(
            amount = value.amount?.let(Money.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Order> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
      }
    }

    // Holds an InvoiceEvent with an id, name, url and Money amount, all nullable and with no
    // cross-field checks.
    class Invoice(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.protos.messenger.v2.Utterance${'$'}Metadata${'$'}Invoice${'$'}InvoiceEvent#ADAPTER"
      )
      val event: Utterance.Metadata.Invoice.InvoiceEvent? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val id: String? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val name: String? = null,
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val url: String? = null,
      @field:WireField(
        tag = 5,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
      )
      val amount: Money? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<Invoice, Invoice.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.event = event
        builder.id = id
        builder.name = name
        builder.url = url
        builder.amount = amount
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Invoice) return false
        if (unknownFields != other.unknownFields) return false
        if (event != other.event) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (url != other.url) return false
        if (amount != other.amount) return false
        return true
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (event?.hashCode() ?: 0)
          result = result * 37 + (id?.hashCode() ?: 0)
          result = result * 37 + (name?.hashCode() ?: 0)
          result = result * 37 + (url?.hashCode() ?: 0)
          result = result * 37 + (amount?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        if (event != null) result += """event=$event"""
        if (id != null) result += """id=${sanitize(id)}"""
        if (name != null) result += """name=${sanitize(name)}"""
        if (url != null) result += """url=${sanitize(url)}"""
        if (amount != null) result += """amount=$amount"""
        return result.joinToString(prefix = "Invoice{", separator = ", ", postfix = "}")
      }

      fun copy(
        event: Utterance.Metadata.Invoice.InvoiceEvent? = this.event,
        id: String? = this.id,
        name: String? = this.name,
        url: String? = this.url,
        amount: Money? = this.amount,
        unknownFields: ByteString = this.unknownFields
      ): Invoice = Invoice(event, id, name, url, amount, unknownFields)

      class Builder : Message.Builder<Invoice, Builder>() {
        @JvmField
        var event: Utterance.Metadata.Invoice.InvoiceEvent? = null

        @JvmField
        var id: String? = null

        @JvmField
        var name: String? = null

        @JvmField
        var url: String? = null

        @JvmField
        var amount: Money? = null

        fun event(event: Utterance.Metadata.Invoice.InvoiceEvent?) = apply { this.event = event }

        fun id(id: String?) = apply { this.id = id }

        fun name(name: String?) = apply { this.name = name }

        fun url(url: String?) = apply { this.url = url }

        fun amount(amount: Money?) = apply { this.amount = amount }

        override fun build(): Invoice = Invoice(event, id, name, url, amount, buildUnknownFields())
      }

      /**
       * Seven values, 0 to 6, with 0 as the fallback constant given to the adapter.
       */
      enum class InvoiceEvent(
        override val value: Int
      ) : WireEnum {
        INVOICE_EVENT_TYPE_UNRECOGNIZED(0),

        INVOICE_CREATED(1),

        INVOICE_UPDATED(2),

        INVOICE_PAID(3),

        INVOICE_CANCELLED(4),

        INVOICE_REFUNDED(5),

        INVOICE_DECLINED(6);

        companion object {
          @JvmField
          val ADAPTER: ProtoAdapter<InvoiceEvent> = object : EnumAdapter<InvoiceEvent>(
              InvoiceEvent::class, PROTO_2, INVOICE_EVENT_TYPE_UNRECOGNIZED) {
            override fun fromValue(value: Int): InvoiceEvent? = InvoiceEvent.fromValue(value)
          }

          @JvmStatic
          fun fromValue(value: Int): InvoiceEvent? = when (value) {
            0 -> INVOICE_EVENT_TYPE_UNRECOGNIZED
            1 -> INVOICE_CREATED
            2 -> INVOICE_UPDATED
            3 -> INVOICE_PAID
            4 -> INVOICE_CANCELLED
            5 -> INVOICE_REFUNDED
            6 -> INVOICE_DECLINED
            else -> null
          }
        }
      }

      /**
       * Codec for Invoice, called by Metadata's adapter for tag 13.
       */
      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Invoice> = object : ProtoAdapter<Invoice>(
          FieldEncoding.LENGTH_DELIMITED, 
          Invoice::class, 
          "type.googleapis.com/squareup.messenger.v2.Utterance.Metadata.Invoice", 
          PROTO_2, 
          null
        ) {
          // For event = INVOICE_PAID and id = "i1", the event costs 2 bytes (key plus value 3) and
          // the id 1 + 1 + 2 = 4, for 6 in total before unknown bytes.
          override fun encodedSize(value: Invoice): Int {
            var size = value.unknownFields.size
            size +=
                Utterance.Metadata.Invoice.InvoiceEvent.ADAPTER.encodedSizeWithTag(1, value.event)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.id)
            size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
            size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.url)
            size += Money.ADAPTER.encodedSizeWithTag(5, value.amount)
            return size
          }

          override fun encode(writer: ProtoWriter, value: Invoice) {
            Utterance.Metadata.Invoice.InvoiceEvent.ADAPTER.encodeWithTag(writer, 1, value.event)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.id)
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.url)
            Money.ADAPTER.encodeWithTag(writer, 5, value.amount)
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): Invoice {
            var event: Utterance.Metadata.Invoice.InvoiceEvent? = null
            var id: String? = null
            var name: String? = null
            var url: String? = null
            var amount: Money? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // An unlisted event number is kept under tag 1 in unknownFields, so re-encoding
                // still writes it.
                1 -> try {
                  event = Utterance.Metadata.Invoice.InvoiceEvent.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                2 -> id = ProtoAdapter.STRING.decode(reader)
                3 -> name = ProtoAdapter.STRING.decode(reader)
                4 -> url = ProtoAdapter.STRING.decode(reader)
                5 -> amount = Money.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Invoice(
              event = event,
              id = id,
              name = name,
              url = url,
              amount = amount,
              unknownFields = unknownFields
            )
          }

          // Only amount and the unknown bytes change; name and url pass through, since neither is
          // marked redacted.
          override fun redact(value: Invoice): Invoice = value.copy(
            amount = value.amount?.let(Money.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Invoice> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
      }
    }

    // Same shape as Invoice, with an EstimateEvent and an extra invoice_id string at tag 6.
    class Estimate(
      @field:WireField(
        tag = 1,
        adapter =
            "com.squareup.protos.messenger.v2.Utterance${'$'}Metadata${'$'}Estimate${'$'}EstimateEvent#ADAPTER"
      )
      val event: Utterance.Metadata.Estimate.EstimateEvent? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val id: String? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val name: String? = null,
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val url: String? = null,
      @field:WireField(
        tag = 5,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
      )
      val amount: Money? = null,
      @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val invoice_id: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<Estimate, Estimate.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.event = event
        builder.id = id
        builder.name = name
        builder.url = url
        builder.amount = amount
        builder.invoice_id = invoice_id
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Estimate) return false
        if (unknownFields != other.unknownFields) return false
        if (event != other.event) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (url != other.url) return false
        if (amount != other.amount) return false
        if (invoice_id != other.invoice_id) return false
        return true
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (event?.hashCode() ?: 0)
          result = result * 37 + (id?.hashCode() ?: 0)
          result = result * 37 + (name?.hashCode() ?: 0)
          result = result * 37 + (url?.hashCode() ?: 0)
          result = result * 37 + (amount?.hashCode() ?: 0)
          result = result * 37 + (invoice_id?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        if (event != null) result += """event=$event"""
        if (id != null) result += """id=${sanitize(id)}"""
        if (name != null) result += """name=${sanitize(name)}"""
        if (url != null) result += """url=${sanitize(url)}"""
        if (amount != null) result += """amount=$amount"""
        if (invoice_id != null) result += """invoice_id=${sanitize(invoice_id)}"""
        return result.joinToString(prefix = "Estimate{", separator = ", ", postfix = "}")
      }

      fun copy(
        event: Utterance.Metadata.Estimate.EstimateEvent? = this.event,
        id: String? = this.id,
        name: String? = this.name,
        url: String? = this.url,
        amount: Money? = this.amount,
        invoice_id: String? = this.invoice_id,
        unknownFields: ByteString = this.unknownFields
      ): Estimate = Estimate(event, id, name, url, amount, invoice_id, unknownFields)

      class Builder : Message.Builder<Estimate, Builder>() {
        @JvmField
        var event: Utterance.Metadata.Estimate.EstimateEvent? = null

        @JvmField
        var id: String? = null

        @JvmField
        var name: String? = null

        @JvmField
        var url: String? = null

        @JvmField
        var amount: Money? = null

        @JvmField
        var invoice_id: String? = null

        fun event(event: Utterance.Metadata.Estimate.EstimateEvent?) = apply { this.event = event }

        fun id(id: String?) = apply { this.id = id }

        fun name(name: String?) = apply { this.name = name }

        fun url(url: String?) = apply { this.url = url }

        fun amount(amount: Money?) = apply { this.amount = amount }

        fun invoice_id(invoice_id: String?) = apply { this.invoice_id = invoice_id }

        override fun build(): Estimate = Estimate(event, id, name, url, amount, invoice_id,
            buildUnknownFields())
      }

      /**
       * Five values, 0 to 4, with 0 as the fallback constant given to the adapter.
       */
      enum class EstimateEvent(
        override val value: Int
      ) : WireEnum {
        ESTIMATE_EVENT_TYPE_UNRECOGNIZED(0),

        ESTIMATE_CREATED(1),

        ESTIMATE_UPDATED(2),

        ESTIMATE_ACCEPTED(3),

        ESTIMATE_CANCELLED(4);

        companion object {
          @JvmField
          val ADAPTER: ProtoAdapter<EstimateEvent> = object : EnumAdapter<EstimateEvent>(
              EstimateEvent::class, PROTO_2, ESTIMATE_EVENT_TYPE_UNRECOGNIZED) {
            override fun fromValue(value: Int): EstimateEvent? = EstimateEvent.fromValue(value)
          }

          @JvmStatic
          fun fromValue(value: Int): EstimateEvent? = when (value) {
            0 -> ESTIMATE_EVENT_TYPE_UNRECOGNIZED
            1 -> ESTIMATE_CREATED
            2 -> ESTIMATE_UPDATED
            3 -> ESTIMATE_ACCEPTED
            4 -> ESTIMATE_CANCELLED
            else -> null
          }
        }
      }

      /**
       * Codec for Estimate, called by Metadata's adapter for tag 14.
       */
      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Estimate> = object : ProtoAdapter<Estimate>(
          FieldEncoding.LENGTH_DELIMITED, 
          Estimate::class, 
          "type.googleapis.com/squareup.messenger.v2.Utterance.Metadata.Estimate", 
          PROTO_2, 
          null
        ) {
          // Same sizing as Invoice plus invoice_id; a null invoice_id adds nothing.
          override fun encodedSize(value: Estimate): Int {
            var size = value.unknownFields.size
            size +=
                Utterance.Metadata.Estimate.EstimateEvent.ADAPTER.encodedSizeWithTag(1, value.event)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.id)
            size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
            size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.url)
            size += Money.ADAPTER.encodedSizeWithTag(5, value.amount)
            size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.invoice_id)
            return size
          }

          override fun encode(writer: ProtoWriter, value: Estimate) {
            Utterance.Metadata.Estimate.EstimateEvent.ADAPTER.encodeWithTag(writer, 1, value.event)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.id)
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.url)
            Money.ADAPTER.encodeWithTag(writer, 5, value.amount)
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.invoice_id)
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): Estimate {
            var event: Utterance.Metadata.Estimate.EstimateEvent? = null
            var id: String? = null
            var name: String? = null
            var url: String? = null
            var amount: Money? = null
            var invoiceId: String? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // An unlisted event number is kept in unknownFields under tag 1, and event stays
                // null.
                1 -> try {
                  event = Utterance.Metadata.Estimate.EstimateEvent.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                2 -> id = ProtoAdapter.STRING.decode(reader)
                3 -> name = ProtoAdapter.STRING.decode(reader)
                4 -> url = ProtoAdapter.STRING.decode(reader)
                5 -> amount = Money.ADAPTER.decode(reader)
                6 -> invoiceId = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Estimate(
              event = event,
              id = id,
              name = name,
              url = url,
              amount = amount,
              invoice_id = invoiceId,
              unknownFields = unknownFields
            )
          }

          // Keeps invoice_id, name and url, redacts amount through Money's adapter and drops
          // unknown bytes.
          override fun redact(value: Estimate): Estimate = value.copy(
            amount = value.amount?.let(Money.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Estimate> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
      }
    }

    // Metadata's codec, called by Utterance's adapter for tag 10. It delegates each nested message
    // to that type's ADAPTER, so changes to a nested codec apply here without edits.
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Metadata> = object : ProtoAdapter<Metadata>(
        FieldEncoding.LENGTH_DELIMITED, 
        Metadata::class, 
        "type.googleapis.com/squareup.messenger.v2.Utterance.Metadata", 
        PROTO_2, 
        null
      ) {
        // Each nested message contributes a key, a length prefix and its own encodedSize, which is
        // why every nested encodedSize must equal what its encode writes. For example, a coupon
        // whose encodedSize is 5 adds 1 key byte + 1 length byte + 5 = 7.
        override fun encodedSize(value: Metadata): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.reservation_id)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.reservation_manage_url)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.reservation_reschedule_url)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.client_id)
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.dialogue_conversation_token)
          size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.locale)
          // redacted = true does not stop encoding: english_plain_text is sized and written like
          // any other string, and only toString and redact treat it specially.
          size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.english_plain_text)
          size += Utterance.Metadata.Coupon.ADAPTER.encodedSizeWithTag(8, value.coupon)
          // soft_deleted false is still present and costs 2 bytes (a key and a 0 byte); only null
          // omits tag 9.
          size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.soft_deleted)
          size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.payment_token)
          size +=
              Utterance.Metadata.CheckoutLink.ADAPTER.encodedSizeWithTag(11, value.checkout_link)
          size += Utterance.Metadata.Order.ADAPTER.encodedSizeWithTag(12, value.order)
          size += Utterance.Metadata.Invoice.ADAPTER.encodedSizeWithTag(13, value.invoice)
          size += Utterance.Metadata.Estimate.ADAPTER.encodedSizeWithTag(14, value.estimate)
          return size
        }

        // Writes tags 1 to 14 in ascending order, each nested message as a length-delimited block,
        // then the unknown bytes.
        override fun encode(writer: ProtoWriter, value: Metadata) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.reservation_id)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.reservation_manage_url)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.reservation_reschedule_url)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.client_id)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.dialogue_conversation_token)
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.locale)
          ProtoAdapter.STRING.encodeWithTag(writer, 7, value.english_plain_text)
          Utterance.Metadata.Coupon.ADAPTER.encodeWithTag(writer, 8, value.coupon)
          ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.soft_deleted)
          ProtoAdapter.STRING.encodeWithTag(writer, 10, value.payment_token)
          Utterance.Metadata.CheckoutLink.ADAPTER.encodeWithTag(writer, 11, value.checkout_link)
          Utterance.Metadata.Order.ADAPTER.encodeWithTag(writer, 12, value.order)
          Utterance.Metadata.Invoice.ADAPTER.encodeWithTag(writer, 13, value.invoice)
          Utterance.Metadata.Estimate.ADAPTER.encodeWithTag(writer, 14, value.estimate)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): Metadata {
          var reservationId: String? = null
          var reservationManageUrl: String? = null
          var reservationRescheduleUrl: String? = null
          var clientId: String? = null
          var dialogueConversationToken: String? = null
          var locale: String? = null
          var englishPlainText: String? = null
          var coupon: Utterance.Metadata.Coupon? = null
          // softDeleted keeps null apart from false, so an absent tag 9 and an explicit false
          // decode to different Metadata values.
          var softDeleted: Boolean? = null
          var paymentToken: String? = null
          var checkoutLink: Utterance.Metadata.CheckoutLink? = null
          var order: Utterance.Metadata.Order? = null
          var invoice: Utterance.Metadata.Invoice? = null
          var estimate: Utterance.Metadata.Estimate? = null
          // Nested messages are decoded by their own adapters inside this loop, so an exception
          // from one of them, such as Coupon's init check, ends this decode too.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> reservationId = ProtoAdapter.STRING.decode(reader)
              2 -> reservationManageUrl = ProtoAdapter.STRING.decode(reader)
              3 -> reservationRescheduleUrl = ProtoAdapter.STRING.decode(reader)
              4 -> clientId = ProtoAdapter.STRING.decode(reader)
              5 -> dialogueConversationToken = ProtoAdapter.STRING.decode(reader)
              6 -> locale = ProtoAdapter.STRING.decode(reader)
              7 -> englishPlainText = ProtoAdapter.STRING.decode(reader)
              // A repeated tag 8 replaces the earlier coupon rather than merging with it, as every
              // assignment in this loop does.
              8 -> coupon = Utterance.Metadata.Coupon.ADAPTER.decode(reader)
              9 -> softDeleted = ProtoAdapter.BOOL.decode(reader)
              10 -> paymentToken = ProtoAdapter.STRING.decode(reader)
              11 -> checkoutLink = Utterance.Metadata.CheckoutLink.ADAPTER.decode(reader)
              12 -> order = Utterance.Metadata.Order.ADAPTER.decode(reader)
              13 -> invoice = Utterance.Metadata.Invoice.ADAPTER.decode(reader)
              14 -> estimate = Utterance.Metadata.Estimate.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Metadata(
            reservation_id = reservationId,
            reservation_manage_url = reservationManageUrl,
            reservation_reschedule_url = reservationRescheduleUrl,
            client_id = clientId,
            dialogue_conversation_token = dialogueConversationToken,
            locale = locale,
            english_plain_text = englishPlainText,
            coupon = coupon,
            soft_deleted = softDeleted,
            payment_token = paymentToken,
            checkout_link = checkoutLink,
            order = order,
            invoice = invoice,
            estimate = estimate,
            unknownFields = unknownFields
          )
        }

        // Nulls english_plain_text, recurses into each non-null nested message through its
        // adapter's redact, and drops unknown bytes. The reservation fields, client_id,
        // dialogue_conversation_token, locale, soft_deleted and payment_token stay unchanged.
        override fun redact(value: Metadata): Metadata = value.copy(
          coupon = value.coupon?.let(Utterance.Metadata.Coupon.ADAPTER::redact),
          checkout_link = value.checkout_link?.let(Utterance.Metadata.CheckoutLink.ADAPTER::redact),
          order = value.order?.let(Utterance.Metadata.Order.ADAPTER::redact),
          invoice = value.invoice?.let(Utterance.Metadata.Invoice.ADAPTER::redact),
          estimate = value.estimate?.let(Utterance.Metadata.Estimate.ADAPTER::redact),
          english_plain_text = null,
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      val CREATOR: Parcelable.Creator<Metadata> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  // Coded values for Utterance.send_status (tag 9), with 0 as the fallback constant and 1 to 4 as
  // the listed states.
  enum class SendStatus(
    override val value: Int
  ) : WireEnum {
    SEND_STATUS_UNRECOGNIZED(0),

    PENDING(1),

    SENT(2),

    BLOCKED(3),

    FAILED(4);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<SendStatus> = object : EnumAdapter<SendStatus>(
          SendStatus::class, PROTO_2, SEND_STATUS_UNRECOGNIZED) {
        override fun fromValue(value: Int): SendStatus? = SendStatus.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): SendStatus? = when (value) {
        0 -> SEND_STATUS_UNRECOGNIZED
        1 -> PENDING
        2 -> SENT
        3 -> BLOCKED
        4 -> FAILED
        else -> null
      }
    }
  }

  // Coded values for Utterance.speaking_service (tag 6); numbers outside 0 to 4 are handled like
  // those of the other enums.
  enum class SpeakingService(
    override val value: Int
  ) : WireEnum {
    SPEAKING_SERVICE_UNRECOGNIZED(0),

    MESSENGER(1),

    APPOINTMENTS(2),

    RECEIPTS(3),

    ORDERS_NOTIFIER(4);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<SpeakingService> = object : EnumAdapter<SpeakingService>(
          SpeakingService::class, PROTO_2, SPEAKING_SERVICE_UNRECOGNIZED) {
        override fun fromValue(value: Int): SpeakingService? = SpeakingService.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): SpeakingService? = when (value) {
        0 -> SPEAKING_SERVICE_UNRECOGNIZED
        1 -> MESSENGER
        2 -> APPOINTMENTS
        3 -> RECEIPTS
        4 -> ORDERS_NOTIFIER
        else -> null
      }
    }
  }

  // Coded values for Utterance.speaker_type (tag 5), with 0 as the fallback and 1 to 4 listed.
  enum class SpeakerType(
    override val value: Int
  ) : WireEnum {
    SPEAKER_TYPE_UNRECOGNIZED(0),

    SERVICE(1),

    MERCHANT(2),

    BOT(3),

    CUSTOMER(4);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<SpeakerType> = object : EnumAdapter<SpeakerType>(
          SpeakerType::class, PROTO_2, SPEAKER_TYPE_UNRECOGNIZED) {
        override fun fromValue(value: Int): SpeakerType? = SpeakerType.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): SpeakerType? = when (value) {
        0 -> SPEAKER_TYPE_UNRECOGNIZED
        1 -> SERVICE
        2 -> MERCHANT
        3 -> BOT
        4 -> CUSTOMER
        else -> null
      }
    }
  }

  // Top-level codec: Utterance's constructor passes it to AndroidMessage, metadata is handled
  // through Utterance.Metadata.ADAPTER, and CREATOR parcels through it.
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Utterance> = object : ProtoAdapter<Utterance>(
      FieldEncoding.LENGTH_DELIMITED, 
      Utterance::class, 
      "type.googleapis.com/squareup.messenger.v2.Utterance", 
      PROTO_2, 
      null
    ) {
      // For example, id = 300 alone gives 1 key byte + 2 varint bytes = 3, and adding speaker_id =
      // "abc" adds 1 + 1 + 3 = 5, for 8 in total. A negative Long in a UINT64 field is written as
      // a full 64-bit varint of 10 bytes.
      override fun encodedSize(value: Utterance): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.id)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.transcript_id)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.spoken_at_millis)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.speaker_id)
        size += Utterance.SpeakerType.ADAPTER.encodedSizeWithTag(5, value.speaker_type)
        size += Utterance.SpeakingService.ADAPTER.encodedSizeWithTag(6, value.speaking_service)
        // medium's size comes from Medium.ADAPTER, like the other delegated fields.
        size += Medium.ADAPTER.encodedSizeWithTag(7, value.medium)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.text)
        size += Utterance.SendStatus.ADAPTER.encodedSizeWithTag(9, value.send_status)
        // metadata is sized as a nested block of key, length varint and
        // Metadata.ADAPTER.encodedSize; this is where the sizes of the whole nested tree are added
        // up.
        size += Utterance.Metadata.ADAPTER.encodedSizeWithTag(10, value.metadata)
        return size
      }

      // Writes tags 1 to 10 in ascending order, skipping nulls, then appends the unknown bytes,
      // which include any enum numbers decode could not map.
      override fun encode(writer: ProtoWriter, value: Utterance) {
        ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.transcript_id)
        ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.spoken_at_millis)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.speaker_id)
        Utterance.SpeakerType.ADAPTER.encodeWithTag(writer, 5, value.speaker_type)
        Utterance.SpeakingService.ADAPTER.encodeWithTag(writer, 6, value.speaking_service)
        Medium.ADAPTER.encodeWithTag(writer, 7, value.medium)
        // text is written in full: the redacted flag affects toString and redact only, so the
        // encoded bytes still carry it.
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.text)
        Utterance.SendStatus.ADAPTER.encodeWithTag(writer, 9, value.send_status)
        Utterance.Metadata.ADAPTER.encodeWithTag(writer, 10, value.metadata)
        writer.writeBytes(value.unknownFields)
      }

      // Walks the tags once, and a repeated tag keeps the last value seen. Each of the four coded
      // fields (tags 5, 6, 7 and 9) is wrapped in the same catch, so one unrecognized number does
      // not abort the whole message.
      override fun decode(reader: ProtoReader): Utterance {
        var id: Long? = null
        var transcriptId: Long? = null
        var spokenAtMillis: Long? = null
        var speakerId: String? = null
        var speakerType: Utterance.SpeakerType? = null
        var speakingService: Utterance.SpeakingService? = null
        var medium: Medium? = null
        var text: String? = null
        var sendStatus: Utterance.SendStatus? = null
        var metadata: Utterance.Metadata? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.UINT64.decode(reader)
            2 -> transcriptId = ProtoAdapter.UINT64.decode(reader)
            3 -> spokenAtMillis = ProtoAdapter.UINT64.decode(reader)
            4 -> speakerId = ProtoAdapter.STRING.decode(reader)
            5 -> try {
              speakerType = Utterance.SpeakerType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            6 -> try {
              speakingService = Utterance.SpeakingService.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Medium's adapter gets the same catch as the enum fields, so a number it rejects with
            // EnumConstantNotFoundException is kept under tag 7 and medium stays null.
            7 -> try {
              medium = Medium.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            8 -> text = ProtoAdapter.STRING.decode(reader)
            9 -> try {
              sendStatus = Utterance.SendStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // metadata is decoded from its length-delimited block by Metadata's adapter, which in
            // turn decodes coupons, checkout links, orders, invoices and estimates.
            10 -> metadata = Utterance.Metadata.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The constructor has no checks at this level; the only validation reached during decode
        // is in nested constructors such as Coupon's.
        return Utterance(
          id = id,
          transcript_id = transcriptId,
          spoken_at_millis = spokenAtMillis,
          speaker_id = speakerId,
          speaker_type = speakerType,
          speaking_service = speakingService,
          medium = medium,
          text = text,
          send_status = sendStatus,
          metadata = metadata,
          unknownFields = unknownFields
        )
      }

      // Clears text, redacts metadata recursively and drops unknown bytes, which may hold enum
      // numbers decode could not map. id, the timestamps, speaker fields, medium and send_status
      // stay as they were. For example, an Utterance with text "hi" and
      // metadata.english_plain_text "hi" comes back with both null.
      override fun redact(value: Utterance): Utterance = value.copy(
        metadata = value.metadata?.let(Utterance.Metadata.ADAPTER::redact),
        text = null,
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels an Utterance as its full encoded bytes, redacted fields included, since parceling
     * goes through encode rather than redact.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Utterance> = AndroidMessage.newCreator(ADAPTER)

    /**
     * Fixes the Java serialization version id at 0 instead of one derived from the class shape.
     */
    private const val serialVersionUID: Long = 0L
  }
}

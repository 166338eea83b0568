/*
 * Holds three optional text timestamps for a card payment as an immutable proto2 Wire message,
 * with a mutable Builder and a shared ADAPTER that turns it into protobuf wire bytes and back.
 * Values come in through the constructor, the Builder, copy or ADAPTER.decode, and leave through
 * ADAPTER.encode or the Parcelable CREATOR, which is built on ADAPTER. Fields whose tags the
 * decoder does not know are kept as raw bytes in unknownFields and written back after the known
 * fields, so they survive a decode and re-encode. A null field means the field is absent on the
 * wire.
 */
package com.squareup.protos.connect.v2

import android.os.Parcelable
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

public class CardPaymentTimeline(
  /**
   * The timestamp for when the payment was authorized.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val authorized_at: String? = null,
  /**
   * The timestamp for when the payment was captured.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val captured_at: String? = null,
  /**
   * The timestamp for when the payment was voided.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val voided_at: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<CardPaymentTimeline, CardPaymentTimeline.Builder>(ADAPTER, unknownFields) {
  /**
   * The unknown bytes are carried into the builder too, so newBuilder().build() gives a message
   * equal to this one.
   */
  public override fun newBuilder(): Builder = Builder().also {
    it.authorized_at = authorized_at
    it.captured_at = captured_at
    it.voided_at = voided_at
    it.addUnknownFields(unknownFields)
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CardPaymentTimeline) return false
    // Preserved unknown bytes take part in equality, so two messages with the same three
    // timestamps but different unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (authorized_at != other.authorized_at) return false
    if (captured_at != other.captured_at) return false
    if (voided_at != other.voided_at) return false
    return true
  }

  public override fun hashCode(): Int {
    // The base class caches the hash in this field, with 0 meaning not yet computed; a hash that
    // really is 0 is just recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, with null
      // counted as 0, so the same string in a different field gives a different hash.
      result = result * 37 + (authorized_at?.hashCode() ?: 0)
      result = result * 37 + (captured_at?.hashCode() ?: 0)
      result = result * 37 + (voided_at?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed, so a message with just captured_at set prints as
    // CardPaymentTimeline{captured_at=...}, and one with nothing set prints as
    // CardPaymentTimeline{}.
    authorized_at?.let { result += """authorized_at=${sanitize(it)}""" }
    captured_at?.let { result += """captured_at=${sanitize(it)}""" }
    voided_at?.let { result += """voided_at=${sanitize(it)}""" }
    return result.joinToString(prefix = "CardPaymentTimeline{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so only the named arguments change in the new
   * instance.
   */
  public fun copy(
    authorized_at: String? = this.authorized_at,
    captured_at: String? = this.captured_at,
    voided_at: String? = this.voided_at,
    unknownFields: ByteString = this.unknownFields,
  ): CardPaymentTimeline = CardPaymentTimeline(authorized_at, captured_at, voided_at, unknownFields)

  /**
   * Every field starts as null, so build() works even if no setter was called.
   */
  public class Builder : Message.Builder<CardPaymentTimeline, Builder>() {
    @JvmField
    public var authorized_at: String? = null

    @JvmField
    public var captured_at: String? = null

    @JvmField
    public var voided_at: String? = null

    /**
     * The timestamp for when the payment was authorized.
     */
    public fun authorized_at(authorized_at: String?): Builder = apply {
      this.authorized_at = authorized_at
    }

    /**
     * The timestamp for when the payment was captured.
     */
    public fun captured_at(captured_at: String?): Builder = apply {
      this.captured_at = captured_at
    }

    /**
     * The timestamp for when the payment was voided.
     */
    public fun voided_at(voided_at: String?): Builder = apply {
      this.voided_at = voided_at
    }

    // buildUnknownFields returns the bytes added through addUnknownFields, such as those copied in
    // by newBuilder.
    public override fun build(): CardPaymentTimeline = CardPaymentTimeline(
      authorized_at = authorized_at,
      captured_at = captured_at,
      voided_at = voided_at,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CardPaymentTimeline> = object :
        ProtoAdapter<CardPaymentTimeline>(
      FieldEncoding.LENGTH_DELIMITED, 
      CardPaymentTimeline::class, 
      "type.googleapis.com/squareup.connect.v2.CardPaymentTimeline", 
      Syntax.PROTO_2, 
      null
    ) {
      // The result must match the byte count that encode writes; encodedSizeWithTag counts 0 for a
      // null field, so absent timestamps add nothing.
      public override fun encodedSize(`value`: CardPaymentTimeline): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.authorized_at)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.captured_at)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.voided_at)
        return size
      }

      // Known fields are written in tag order 1 to 3, and the preserved unknown bytes are appended
      // unchanged at the end.
      public override fun encode(writer: ProtoWriter, `value`: CardPaymentTimeline): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.authorized_at)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.captured_at)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.voided_at)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): CardPaymentTimeline {
        var authorized_at: String? = null
        var captured_at: String? = null
        var voided_at: String? = null
        // forEachTag visits each field on the wire and returns the bytes gathered by
        // readUnknownField; if a tag appears twice, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> authorized_at = ProtoAdapter.STRING.decode(reader)
            2 -> captured_at = ProtoAdapter.STRING.decode(reader)
            3 -> voided_at = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CardPaymentTimeline(
          authorized_at = authorized_at,
          captured_at = captured_at,
          voided_at = voided_at,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; the three timestamps are kept unchanged.
      public override fun redact(`value`: CardPaymentTimeline): CardPaymentTimeline = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Android parcels go through ADAPTER, so a parcel holds the same bytes that encode writes.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<CardPaymentTimeline> = AndroidMessage.newCreator(ADAPTER)
    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Holds two optional proto2 flags and turns them into and out of protobuf bytes through the Wire
 * ADAPTER in the companion object. A value is immutable: to change one, call newBuilder or copy,
 * set fields, and get a fresh instance, with any unknown fields carried along. ADAPTER reads bytes
 * field by field and keeps unrecognised tags as raw bytes, which encode writes back after the
 * known fields. CREATOR reuses the same adapter for Android parcels. A null flag was never set and
 * is left off the wire, which is not the same as false.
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

class MerchantOptions(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val include_counts: Boolean? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val include_default_fields: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<MerchantOptions, MerchantOptions.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.include_counts = include_counts
    builder.include_default_fields = include_default_fields
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields count toward equality, so two messages with the same flags but different
   * unrecognised bytes compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MerchantOptions) return false
    if (unknownFields != other.unknownFields) return false
    if (include_counts != other.include_counts) return false
    if (include_default_fields != other.include_default_fields) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // message whose real hash is 0 recomputes it on every call.
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    // Example: with unknown-field hash U, include_counts = true and include_default_fields = null,
    // the result is (U*37 + 1231)*37 + 0, since 1231 is Boolean true's hash and null adds 0.
    result = result * 37 + (include_counts?.hashCode() ?: 0)
    result = result * 37 + (include_default_fields?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Unset flags are left out, so a message with nothing set prints MerchantOptions{}.
    if (include_counts != null) result += """include_counts=$include_counts"""
    if (include_default_fields != null) result += """include_default_fields=$include_default_fields"""
    return result.joinToString(prefix = "MerchantOptions{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(include_counts = false) changes only
   * that flag; redact below relies on this.
   */
  fun copy(
    include_counts: Boolean? = this.include_counts,
    include_default_fields: Boolean? = this.include_default_fields,
    unknownFields: ByteString = this.unknownFields
  ): MerchantOptions = MerchantOptions(include_counts, include_default_fields, unknownFields)

  class Builder : Message.Builder<MerchantOptions, Builder>() {
    @JvmField
    var include_counts: Boolean? = null

    @JvmField
    var include_default_fields: Boolean? = null

    fun include_counts(include_counts: Boolean?): Builder {
      this.include_counts = include_counts
      return this
    }

    fun include_default_fields(include_default_fields: Boolean?): Builder {
      this.include_default_fields = include_default_fields
      return this
    }

    // buildUnknownFields collects whatever was added through addUnknownFields, as newBuilder does.
    override fun build(): MerchantOptions = MerchantOptions(
      include_counts = include_counts,
      include_default_fields = include_default_fields,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MerchantOptions> = object : ProtoAdapter<MerchantOptions>(
      FieldEncoding.LENGTH_DELIMITED,
      MerchantOptions::class,
      "type.googleapis.com/squareup.client.rolodex.MerchantOptions",
      Syntax.PROTO_2,
      null
    ) {
      // Each set flag costs two bytes: one key byte, which is 0x08 for tag 1 as (1 shl 3) or
      // varint type 0, and one varint byte for the value. So both flags set come to four bytes
      // plus the unknown-field length, and a null flag adds nothing.
      override fun encodedSize(value: MerchantOptions): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.include_counts)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.include_default_fields)
        return size
      }

      override fun encode(writer: ProtoWriter, value: MerchantOptions) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.include_counts)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.include_default_fields)
        // Unknown fields go last, after the known tags, so fields this class does not model
        // survive a decode-then-encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): MerchantOptions {
        var include_counts: Boolean? = null
        var include_default_fields: Boolean? = null
        // forEachTag reads every tag to the end of the message and returns the bytes gathered by
        // readUnknownField; if a tag appears twice, the later value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> include_counts = ProtoAdapter.BOOL.decode(reader)
            2 -> include_default_fields = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MerchantOptions(
          include_counts = include_counts,
          include_default_fields = include_default_fields,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps both flags as they are and only drops the unknown fields.
      override fun redact(value: MerchantOptions): MerchantOptions = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelling goes through ADAPTER's protobuf encoding, so a parcel carries the same bytes that
     * encode writes.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<MerchantOptions> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Represents an immutable protobuf message carrying one optional boolean, autocomplete (tag 1),
 * plus any unrecognised wire fields. The companion ADAPTER sizes, encodes, decodes and redacts it,
 * Builder and copy rebuild instances through the constructor, and CREATOR lets Android parcel it
 * through ADAPTER.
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
import okio.ByteString

/**
 * Options a user requests when creating a payment
 */
class PaymentOptions(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  val autocomplete: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<PaymentOptions, PaymentOptions.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.autocomplete = autocomplete
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PaymentOptions) return false
    // Unknown bytes take part in equality just as the known field does.
    if (unknownFields != other.unknownFields) return false
    if (autocomplete != other.autocomplete) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached after the first computation, with 0 meaning not yet computed; for example an
    // unknownFields hash of 5 and autocomplete true, whose Boolean hash is 1231, give 5*37+1231 =
    // 1416.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (autocomplete?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null autocomplete is omitted, giving PaymentOptions{} for an empty message.
    if (autocomplete != null) result += """autocomplete=$autocomplete"""
    return result.joinToString(prefix = "PaymentOptions{", separator = ", ", postfix = "}")
  }

  fun copy(autocomplete: Boolean? = this.autocomplete,
      unknownFields: ByteString = this.unknownFields): PaymentOptions = PaymentOptions(autocomplete,
      unknownFields)

  class Builder : Message.Builder<PaymentOptions, Builder>() {
    @JvmField
    var autocomplete: Boolean? = null

    // Returns the builder so calls can chain; passing null clears the value.
    fun autocomplete(autocomplete: Boolean?): Builder {
      this.autocomplete = autocomplete
      return this
    }

    // Unknown fields gathered on the builder are attached only at build time.
    override fun build(): PaymentOptions = PaymentOptions(
      autocomplete = autocomplete,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PaymentOptions> = object : ProtoAdapter<PaymentOptions>(
      FieldEncoding.LENGTH_DELIMITED, 
      PaymentOptions::class, 
      "type.googleapis.com/squareup.connect.v2.PaymentOptions", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: PaymentOptions): Int {
        var size = value.unknownFields.size
        // A null value adds nothing here and encode writes nothing for it, so an unset field takes
        // no bytes on the wire.
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.autocomplete)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PaymentOptions) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.autocomplete)
        // Unrecognised bytes follow the known field, so data from other message versions survives
        // a decode and re-encode.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): PaymentOptions {
        var autocomplete: Boolean? = null
        // When tag 1 is missing the field stays null; decode does not substitute
        // DEFAULT_AUTOCOMPLETE, and a repeated tag 1 keeps the last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> autocomplete = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PaymentOptions(
          autocomplete = autocomplete,
          unknownFields = unknownFields
        )
      }

      // The boolean is not marked for redaction, so redacting only drops unknown fields.
      override fun redact(value: PaymentOptions): PaymentOptions = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<PaymentOptions> = AndroidMessage.newCreator(ADAPTER)

    const val DEFAULT_AUTOCOMPLETE: Boolean = true

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Holds a tax as two required strings, name and amount, in a proto2 message handled by Wire. The
 * companion ADAPTER encodes name under tag 1 and amount under tag 2, then appends the retained
 * unknown-field bytes. Decode accepts the two fields in either order and keeps tags it does not
 * know. Builder, newBuilder and copy all pass through the same constructor. Both Builder.build and
 * decode reject a message that lacks either string, and CREATOR reuses ADAPTER for parcelling.
 */
package com.squareup.comms.protos.seller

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

class Tax(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED
  )
  val name: String,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED
  )
  val amount: String,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Tax, Tax.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.name = name
    builder.amount = amount
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * Unknown fields are compared first, so matching name and amount are not enough on their own.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Tax) return false
    if (unknownFields() != other.unknownFields()) return false
    if (name != other.name) return false
    if (amount != other.amount) return false
    return true
  }

  /**
   * Each field is folded in as result * 37 + its hash. The total is cached unless it works out to
   * 0, in which case it is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + amount.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Both strings pass through sanitize before being joined into the form Tax{name=...,
   * amount=...}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """name=${sanitize(name)}"""
    result += """amount=${sanitize(amount)}"""
    return result.joinToString(prefix = "Tax{", separator = ", ", postfix = "}")
  }

  fun copy(
    name: String = this.name,
    amount: String = this.amount,
    unknownFields: ByteString = this.unknownFields()
  ): Tax = Tax(name, amount, unknownFields)

  class Builder : Message.Builder<Tax, Builder>() {
    @JvmField
    var name: String? = null

    @JvmField
    var amount: String? = null

    fun name(name: String): Builder {
      this.name = name
      return this
    }

    fun amount(amount: String): Builder {
      this.amount = amount
      return this
    }

    // name is checked before amount, so when both are missing the thrown exception reports only
    // name.
    override fun build(): Tax {
      if (name == null) {
        throw missingRequiredFields(name, "name")
      }
      if (amount == null) {
        throw missingRequiredFields(amount, "amount")
      }
      return Tax(name!!, amount!!, buildUnknownFields())
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Tax> = object : ProtoAdapter<Tax>(
      FieldEncoding.LENGTH_DELIMITED, 
      Tax::class, 
      "type.googleapis.com/squareup.comms.Tax", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: Tax): Int {
        var size = value.unknownFields().size
        // A STRING field costs one key byte, a varint of the UTF-8 length and the bytes
        // themselves. A name of "VAT" costs 1 + 1 + 3 = 5.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.amount)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Tax) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.amount)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): Tax {
        var name: String? = null
        var amount: String? = null
        // A repeated tag keeps its last value, and unrecognised tags are gathered into
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> amount = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        if (name == null) {
          throw missingRequiredFields(name, "name")
        }
        // A message carrying only tag 1 fails here even though name was read.
        if (amount == null) {
          throw missingRequiredFields(amount, "amount")
        }
        return Tax(name!!, amount!!, unknownFields)
      }

      // Redaction clears only the unknown fields; name and amount pass through unchanged.
      override fun redact(value: Tax): Tax = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Tax> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

/*
 * Keeps three optional strings and an optional Money amount as one immutable protocol-buffer
 * message, with tags 1 to 4. Values are changed through copy or through a Builder from newBuilder,
 * and ADAPTER converts them to and from wire bytes. CREATOR reuses ADAPTER for Android parcels.
 * Unrecognised tags survive a decode and re-encode because they are kept in unknownFields.
 */
package com.squareup.protos.connect.v2

import android.os.Parcelable
import com.squareup.protos.connect.v2.common.Money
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
import java.io.IOException

/**
 * All four properties default to null; unknownFields holds the raw bytes of tags outside 1 to 4.
 */
class ExternalPaymentDetails(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val type: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val source: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val source_id: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  val source_fee_money: Money? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ExternalPaymentDetails, ExternalPaymentDetails.Builder>(ADAPTER, unknownFields)
    {
  /**
   * Copies each field and the unknown bytes into a new Builder, so an untouched builder rebuilds
   * an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.type = type
    builder.source = source
    builder.source_id = source_id
    builder.source_fee_money = source_fee_money
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExternalPaymentDetails) return false
    // Unknown bytes take part in equality, so messages that differ only in unrecognised tags
    // compare as unequal.
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (source != other.source) return false
    if (source_id != other.source_id) return false
    if (source_fee_money != other.source_fee_money) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached value 0 means not yet computed, so a hash that really comes out as 0 is
    // recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Null fields add 0 after the multiply; for example, an unknown-field hash of 1 with type
      // null gives 1*37+0 = 37.
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (source?.hashCode() ?: 0)
      result = result * 37 + (source_id?.hashCode() ?: 0)
      result = result * 37 + (source_fee_money?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are printed, and strings go through sanitize.
    if (type != null) result += """type=${sanitize(type)}"""
    if (source != null) result += """source=${sanitize(source)}"""
    if (source_id != null) result += """source_id=${sanitize(source_id)}"""
    // The Money value prints through its own toString.
    if (source_fee_money != null) result += """source_fee_money=$source_fee_money"""
    return result.joinToString(prefix = "ExternalPaymentDetails{", separator = ", ", postfix = "}")
  }

  /**
   * Any parameter that is left out keeps the current value, including the unknown bytes.
   */
  fun copy(
    type: String? = this.type,
    source: String? = this.source,
    source_id: String? = this.source_id,
    source_fee_money: Money? = this.source_fee_money,
    unknownFields: ByteString = this.unknownFields
  ): ExternalPaymentDetails = ExternalPaymentDetails(type, source, source_id, source_fee_money,
      unknownFields)

  /**
   * Public mutable fields with chainable setters; every field may be left null.
   */
  class Builder : Message.Builder<ExternalPaymentDetails, Builder>() {
    @JvmField
    var type: String? = null

    @JvmField
    var source: String? = null

    @JvmField
    var source_id: String? = null

    @JvmField
    var source_fee_money: Money? = null

    fun type(type: String?): Builder {
      this.type = type
      return this
    }

    fun source(source: String?): Builder {
      this.source = source
      return this
    }

    fun source_id(source_id: String?): Builder {
      this.source_id = source_id
      return this
    }

    fun source_fee_money(source_fee_money: Money?): Builder {
      this.source_fee_money = source_fee_money
      return this
    }

    // Adds the unknown bytes gathered by addUnknownFields to the new message.
    override fun build(): ExternalPaymentDetails = ExternalPaymentDetails(type, source, source_id,
        source_fee_money, buildUnknownFields())
  }

  companion object {
    /**
     * Handles the message as length-delimited proto2 under the given type URL, and is shared with
     * the base class and CREATOR.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ExternalPaymentDetails> = object :
        ProtoAdapter<ExternalPaymentDetails>(
      FieldEncoding.LENGTH_DELIMITED, 
      ExternalPaymentDetails::class, 
      "type.googleapis.com/squareup.connect.v2.ExternalPaymentDetails", 
      Syntax.PROTO_2, 
      null
    ) {
      // The sum of each field's tag-plus-value size, where null adds 0, plus the length of the
      // unknown bytes, which is what encode writes.
      override fun encodedSize(`value`: ExternalPaymentDetails): Int = ProtoAdapter.STRING.encodedSizeWithTag(1, value.type) +
          ProtoAdapter.STRING.encodedSizeWithTag(2, value.source) +
          ProtoAdapter.STRING.encodedSizeWithTag(3, value.source_id) +
          Money.ADAPTER.encodedSizeWithTag(4, value.source_fee_money) + value.unknownFields.size

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: ExternalPaymentDetails) {
        // Writes the fields in tag order and skips nulls, then appends the unknown bytes last.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.source_id)
        Money.ADAPTER.encodeWithTag(writer, 4, value.source_fee_money)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): ExternalPaymentDetails {
        var type: String? = null
        var source: String? = null
        var source_id: String? = null
        var source_fee_money: Money? = null
        // Reads tags to the end of the message; a repeated tag overwrites the earlier value, and
        // any tag other than 1 to 4 is saved into the returned unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> type = ProtoAdapter.STRING.decode(reader)
            2 -> source = ProtoAdapter.STRING.decode(reader)
            3 -> source_id = ProtoAdapter.STRING.decode(reader)
            // A second tag 4 replaces the decoded Money rather than merging with it.
            4 -> source_fee_money = Money.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ExternalPaymentDetails(
          type = type,
          source = source,
          source_id = source_id,
          source_fee_money = source_fee_money,
          unknownFields = unknownFields
        )
      }

      // Redacts only the Money value through its adapter and drops the unknown bytes; the three
      // strings stay as they are.
      override fun redact(`value`: ExternalPaymentDetails): ExternalPaymentDetails = value.copy(
        source_fee_money = value.source_fee_money?.let(Money.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Moves the message through an Android Parcel using ADAPTER.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ExternalPaymentDetails> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

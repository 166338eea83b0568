/*
 * Holds two optional strings, series_position and previous_payment_id, as an immutable proto2
 * message, and moves it between objects, protobuf bytes and Android parcels. Builder and
 * newBuilder give the mutable path. ADAPTER converts to and from bytes using tags 1 and 2, and
 * CREATOR reuses it for parcels. Unknown tags read during decoding are kept in unknownFields and
 * pass through newBuilder, copy, equals, hashCode and encode, but redact removes them.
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
import com.squareup.wire.internal.Internal
import okio.ByteString

/**
 * Details about a recurring payment.
 */
class RecurringPaymentDetails(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val series_position: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val previous_payment_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<RecurringPaymentDetails, RecurringPaymentDetails.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder starts from the current values and unknown bytes, so
   * newBuilder().series_position(x).build() changes only that field.
   */
  override fun newBuilder() = Builder().also {
    it.series_position = series_position
    it.previous_payment_id = previous_payment_id
    it.addUnknownFields(unknownFields)
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RecurringPaymentDetails) return false
    // Unknown bytes take part in equality, so a decoded message with extra tags is not equal to
    // one built with the same two strings.
    if (unknownFields != other.unknownFields) return false
    if (series_position != other.series_position) return false
    if (previous_payment_id != other.previous_payment_id) return false
    return true
  }

  override fun hashCode(): Int {
    // Zero marks the cache as empty; with only previous_payment_id = p set, the result is (u*37 +
    // 0)*37 + p.hashCode(), where u is unknownFields.hashCode().
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (series_position?.hashCode() ?: 0)
      result = result * 37 + (previous_payment_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so an empty message prints as RecurringPaymentDetails{}.
    if (series_position != null) result += """series_position=${Internal.sanitize(series_position)}"""
    if (previous_payment_id != null) result += """previous_payment_id=${Internal.sanitize(previous_payment_id)}"""
    return result.joinToString(prefix = "RecurringPaymentDetails{", separator = ", ", postfix = "}")
  }

  /**
   * Defaults keep the current values, including the unknown bytes, unless an argument replaces
   * them.
   */
  fun copy(
    series_position: String? = this.series_position,
    previous_payment_id: String? = this.previous_payment_id,
    unknownFields: ByteString = this.unknownFields,
  ): RecurringPaymentDetails = RecurringPaymentDetails(series_position, previous_payment_id, unknownFields)

  class Builder : Message.Builder<RecurringPaymentDetails, Builder>() {
    @JvmField
    var series_position: String? = null

    @JvmField
    var previous_payment_id: String? = null

    fun series_position(series_position: String?): Builder {
      this.series_position = series_position
      return this
    }

    fun previous_payment_id(previous_payment_id: String?): Builder {
      this.previous_payment_id = previous_payment_id
      return this
    }

    // Unknown bytes added to the builder are folded into the new message.
    override fun build() =
        RecurringPaymentDetails (
      series_position = series_position,
      previous_payment_id = previous_payment_id,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    @Suppress("DEPRECATION")
    val ADAPTER: ProtoAdapter<RecurringPaymentDetails> = object : ProtoAdapter<RecurringPaymentDetails>(
      FieldEncoding.LENGTH_DELIMITED, 
      RecurringPaymentDetails::class, 
      "type.googleapis.com/squareup.connect.v2.RecurringPaymentDetails",
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: RecurringPaymentDetails): Int {
        // Must match encode byte for byte; a null string contributes 0 because STRING skips absent
        // values.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.series_position)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.previous_payment_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RecurringPaymentDetails) {
        // Tags 1 and 2 are written only when non-null, and the unknown bytes are appended after
        // them.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.series_position)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.previous_payment_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): RecurringPaymentDetails {
        var series_position: String? = null
        var previous_payment_id: String? = null
        // A tag missing from the input leaves its field null, and a repeated tag keeps its last
        // value; every other tag is read into the returned unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> series_position = ProtoAdapter.STRING.decode(reader)
            2 -> previous_payment_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RecurringPaymentDetails(
          series_position = series_position,
          previous_payment_id = previous_payment_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; both IDs stay in the redacted copy.
      override fun redact(value: RecurringPaymentDetails): RecurringPaymentDetails = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelling goes through ADAPTER, so unknown fields survive the trip.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<RecurringPaymentDetails> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

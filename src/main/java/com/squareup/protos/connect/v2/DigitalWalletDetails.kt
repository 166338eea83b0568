/*
 * Keeps three optional strings and three optional nested messages as one immutable protocol-buffer
 * message, with tags 1 to 6. Instances come from the constructor, from copy, from a Builder filled
 * by hand or by newBuilder, or from ADAPTER.decode reading wire bytes. ADAPTER sizes, encodes,
 * decodes and redacts the message, and hands each nested field to the adapter of its own type.
 * CREATOR reuses ADAPTER to move instances through an Android Parcel. Tags the decoder does not
 * recognise are kept in unknownFields and written back out on encode.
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
import java.io.IOException

/**
 * Every property is optional and null by default; unknownFields holds the raw bytes of
 * unrecognised tags and goes to the base class together with ADAPTER.
 */
class DigitalWalletDetails(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val status: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val brand: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val statement_description: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.connect.v2.DeviceDetails#ADAPTER"
  )
  val device_details: DeviceDetails? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.protos.connect.v2.CashAppDetails#ADAPTER"
  )
  val cash_app_details: CashAppDetails? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.protos.connect.v2.AlipayDetails#ADAPTER"
  )
  val alipay_details: AlipayDetails? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<DigitalWalletDetails, DigitalWalletDetails.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes into a fresh Builder, so calling build() on the
   * unchanged builder gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.brand = brand
    builder.statement_description = statement_description
    builder.device_details = device_details
    builder.cash_app_details = cash_app_details
    builder.alipay_details = alipay_details
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DigitalWalletDetails) return false
    // Unknown bytes count toward equality, so two messages with the same known values but
    // different unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (status != other.status) return false
    if (brand != other.brand) return false
    if (statement_description != other.statement_description) return false
    if (device_details != other.device_details) return false
    if (cash_app_details != other.cash_app_details) return false
    if (alipay_details != other.alipay_details) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is a cache field from the base message where 0 means not yet computed, so a message
    // whose hash really works out to 0 recomputes it on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0; for
      // example, an unknown-field hash of 2 and a status hash of 5 give 2*37+5 = 79 before brand
      // is mixed in.
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + (brand?.hashCode() ?: 0)
      result = result * 37 + (statement_description?.hashCode() ?: 0)
      result = result * 37 + (device_details?.hashCode() ?: 0)
      result = result * 37 + (cash_app_details?.hashCode() ?: 0)
      result = result * 37 + (alipay_details?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so a message with only brand set prints as
    // DigitalWalletDetails{brand=...}; string values go through sanitize first.
    if (status != null) result += """status=${sanitize(status)}"""
    if (brand != null) result += """brand=${sanitize(brand)}"""
    if (statement_description != null) result +=
        """statement_description=${sanitize(statement_description)}"""
    // Nested messages print through their own toString.
    if (device_details != null) result += """device_details=$device_details"""
    if (cash_app_details != null) result += """cash_app_details=$cash_app_details"""
    if (alipay_details != null) result += """alipay_details=$alipay_details"""
    return result.joinToString(prefix = "DigitalWalletDetails{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so naming one argument replaces only that field,
   * and the unknown bytes carry over unless they are passed.
   */
  fun copy(
    status: String? = this.status,
    brand: String? = this.brand,
    statement_description: String? = this.statement_description,
    device_details: DeviceDetails? = this.device_details,
    cash_app_details: CashAppDetails? = this.cash_app_details,
    alipay_details: AlipayDetails? = this.alipay_details,
    unknownFields: ByteString = this.unknownFields
  ): DigitalWalletDetails = DigitalWalletDetails(status, brand, statement_description, device_details,
      cash_app_details, alipay_details, unknownFields)

  /**
   * Fields are public and each setter returns the builder so that calls can be chained; nothing is
   * checked because every field may stay null.
   */
  class Builder : Message.Builder<DigitalWalletDetails, Builder>() {
    @JvmField
    var status: String? = null

    @JvmField
    var brand: String? = null

    @JvmField
    var statement_description: String? = null

    @JvmField
    var device_details: DeviceDetails? = null

    @JvmField
    var cash_app_details: CashAppDetails? = null

    @JvmField
    var alipay_details: AlipayDetails? = null

    fun status(status: String?): Builder {
      this.status = status
      return this
    }

    fun brand(brand: String?): Builder {
      this.brand = brand
      return this
    }

    fun statement_description(statement_description: String?): Builder {
      this.statement_description = statement_description
      return this
    }

    fun device_details(device_details: DeviceDetails?): Builder {
      this.device_details = device_details
      return this
    }

    fun cash_app_details(cash_app_details: CashAppDetails?): Builder {
      this.cash_app_details = cash_app_details
      return this
    }

    fun alipay_details(alipay_details: AlipayDetails?): Builder {
      this.alipay_details = alipay_details
      return this
    }

    // buildUnknownFields() supplies the bytes gathered by addUnknownFields, such as those
    // newBuilder copied in.
    override fun build(): DigitalWalletDetails = DigitalWalletDetails(status, brand,
        statement_description, device_details, cash_app_details, alipay_details,
        buildUnknownFields())
  }

  companion object {
    /**
     * Handles the message as length-delimited proto2 under the given type URL; the base class and
     * CREATOR both use this same instance.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<DigitalWalletDetails> = object : ProtoAdapter<DigitalWalletDetails>(
      FieldEncoding.LENGTH_DELIMITED, 
      DigitalWalletDetails::class, 
      "type.googleapis.com/squareup.connect.v2.DigitalWalletDetails", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: DigitalWalletDetails): Int {
        // Starts from the length of the unknown bytes and adds each field's tag-plus-value size; a
        // null field adds 0, which matches encode writing nothing for it.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.status)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.brand)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.statement_description)
        size += DeviceDetails.ADAPTER.encodedSizeWithTag(4, value.device_details)
        size += CashAppDetails.ADAPTER.encodedSizeWithTag(5, value.cash_app_details)
        size += AlipayDetails.ADAPTER.encodedSizeWithTag(6, value.alipay_details)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: DigitalWalletDetails) {
        // Fields are written in tag order 1 to 6, and null fields are skipped.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.status)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.brand)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.statement_description)
        DeviceDetails.ADAPTER.encodeWithTag(writer, 4, value.device_details)
        CashAppDetails.ADAPTER.encodeWithTag(writer, 5, value.cash_app_details)
        AlipayDetails.ADAPTER.encodeWithTag(writer, 6, value.alipay_details)
        // Unknown bytes go after all known fields, so after a decode and re-encode the
        // unrecognised tags end up at the end.
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): DigitalWalletDetails {
        var status: String? = null
        var brand: String? = null
        var statement_description: String? = null
        var device_details: DeviceDetails? = null
        var cash_app_details: CashAppDetails? = null
        var alipay_details: AlipayDetails? = null
        // forEachTag reads tags until the message ends and returns the bytes that readUnknownField
        // saved for any tag other than 1 to 6.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears twice, the later value replaces the earlier one.
            1 -> status = ProtoAdapter.STRING.decode(reader)
            2 -> brand = ProtoAdapter.STRING.decode(reader)
            3 -> statement_description = ProtoAdapter.STRING.decode(reader)
            // The nested message is decoded whole by its own adapter and assigned, so a second tag
            // 4 replaces the first instead of merging with it.
            4 -> device_details = DeviceDetails.ADAPTER.decode(reader)
            5 -> cash_app_details = CashAppDetails.ADAPTER.decode(reader)
            6 -> alipay_details = AlipayDetails.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DigitalWalletDetails(
          status = status,
          brand = brand,
          statement_description = statement_description,
          device_details = device_details,
          cash_app_details = cash_app_details,
          alipay_details = alipay_details,
          unknownFields = unknownFields
        )
      }

      // Each nested message is replaced by its redacted form and the unknown bytes are dropped;
      // the three strings are copied unchanged.
      override fun redact(`value`: DigitalWalletDetails): DigitalWalletDetails = value.copy(
        device_details = value.device_details?.let(DeviceDetails.ADAPTER::redact),
        cash_app_details = value.cash_app_details?.let(CashAppDetails.ADAPTER::redact),
        alipay_details = value.alipay_details?.let(AlipayDetails.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Writes and reads the message in a Parcel through ADAPTER.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<DigitalWalletDetails> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

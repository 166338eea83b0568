/*
 * Carries details of a card-present payment as an immutable proto2 Wire message: a tri-state flag
 * for whether an EMV capable reader was present, plus four optional strings for the chip fallback
 * indicator, the offline store-and-forward creation time, the hardware serial number and the
 * reader firmware version. A mutable Builder and copy produce new instances, and the companion
 * ADAPTER converts to and from protobuf wire bytes, keeping unrecognized tags as raw bytes in
 * unknownFields. CREATOR builds the Android Parcelable support on that same adapter, so parceling
 * and wire encoding share one format. Every field is nullable, and null means absent rather than
 * false or empty.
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

public class CardPresentOptions(
  /**
   * Whether an EMV capable reader was present.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  public val is_emv_capable_reader_present: Boolean? = null,
  /**
   * The fallback indicator of the chip card.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val chip_card_fallback_indicator: String? = null,
  /**
   * The timestamp for when the offline store-and-forward request was created.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val offline_store_and_forward_created_at: String? = null,
  /**
   * The hardware serial number.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val hardware_serial_number: String? = null,
  /**
   * The firmware version of the reader.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val reader_firmware_version: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<CardPresentOptions, CardPresentOptions.Builder>(ADAPTER, unknownFields) {
  /**
   * Copying unknownFields into the builder keeps unrecognized bytes through a newBuilder().build()
   * round trip.
   */
  public override fun newBuilder(): Builder = Builder().also {
    it.is_emv_capable_reader_present = is_emv_capable_reader_present
    it.chip_card_fallback_indicator = chip_card_fallback_indicator
    it.offline_store_and_forward_created_at = offline_store_and_forward_created_at
    it.hardware_serial_number = hardware_serial_number
    it.reader_firmware_version = reader_firmware_version
    it.addUnknownFields(unknownFields)
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CardPresentOptions) return false
    // Null and false are different values for is_emv_capable_reader_present, so a message with the
    // flag unset is not equal to one with it set to false.
    if (unknownFields != other.unknownFields) return false
    if (is_emv_capable_reader_present != other.is_emv_capable_reader_present) return false
    if (chip_card_fallback_indicator != other.chip_card_fallback_indicator) return false
    if (offline_store_and_forward_created_at != other.offline_store_and_forward_created_at) return false
    if (hardware_serial_number != other.hardware_serial_number) return false
    if (reader_firmware_version != other.reader_firmware_version) return false
    return true
  }

  public override fun hashCode(): Int {
    // A value of 0 here means the hash has not been cached yet; it is computed once and stored in
    // the base class, and a real result of 0 is simply recomputed each time.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Starting from the unknown-bytes hash, each field folds in as result * 37 plus its hash, or
      // plus 0 when the field is null, in constructor order.
      result = result * 37 + (is_emv_capable_reader_present?.hashCode() ?: 0)
      result = result * 37 + (chip_card_fallback_indicator?.hashCode() ?: 0)
      result = result * 37 + (offline_store_and_forward_created_at?.hashCode() ?: 0)
      result = result * 37 + (hardware_serial_number?.hashCode() ?: 0)
      result = result * 37 + (reader_firmware_version?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The Boolean is printed as plain true or false, while the strings go through sanitize; for
    // example, only the flag set to true and hardware_serial_number set to A1 prints
    // CardPresentOptions{is_emv_capable_reader_present=true, hardware_serial_number=A1}.
    is_emv_capable_reader_present?.let { result += """is_emv_capable_reader_present=$it""" }
    chip_card_fallback_indicator?.let { result += """chip_card_fallback_indicator=${sanitize(it)}""" }
    offline_store_and_forward_created_at?.let { result += """offline_store_and_forward_created_at=${sanitize(it)}""" }
    hardware_serial_number?.let { result += """hardware_serial_number=${sanitize(it)}""" }
    reader_firmware_version?.let { result += """reader_firmware_version=${sanitize(it)}""" }
    return result.joinToString(prefix = "CardPresentOptions{", separator = ", ", postfix = "}")
  }

  /**
   * The constructor is called positionally, so the argument order must match the constructor's
   * parameter order; swapping two of the String arguments would still compile but would mix up
   * their values.
   */
  public fun copy(
    is_emv_capable_reader_present: Boolean? = this.is_emv_capable_reader_present,
    chip_card_fallback_indicator: String? = this.chip_card_fallback_indicator,
    offline_store_and_forward_created_at: String? = this.offline_store_and_forward_created_at,
    hardware_serial_number: String? = this.hardware_serial_number,
    reader_firmware_version: String? = this.reader_firmware_version,
    unknownFields: ByteString = this.unknownFields,
  ): CardPresentOptions = CardPresentOptions(is_emv_capable_reader_present, chip_card_fallback_indicator,
      offline_store_and_forward_created_at, hardware_serial_number, reader_firmware_version, unknownFields)

  /**
   * Every builder field starts as null, and each setter returns the same builder so calls can be
   * chained before build().
   */
  public class Builder : Message.Builder<CardPresentOptions, Builder>() {
    @JvmField
    public var is_emv_capable_reader_present: Boolean? = null

    @JvmField
    public var chip_card_fallback_indicator: String? = null

    @JvmField
    public var offline_store_and_forward_created_at: String? = null

    @JvmField
    public var hardware_serial_number: String? = null

    @JvmField
    public var reader_firmware_version: String? = null

    /**
     * Whether an EMV capable reader was present.
     */
    public fun is_emv_capable_reader_present(is_emv_capable_reader_present: Boolean?): Builder =
        apply {
      this.is_emv_capable_reader_present = is_emv_capable_reader_present
    }

    /**
     * The fallback indicator of the chip card.
     */
    public fun chip_card_fallback_indicator(chip_card_fallback_indicator: String?): Builder =
        apply {
      this.chip_card_fallback_indicator = chip_card_fallback_indicator
    }

    /**
     * The timestamp for when the offline store-and-forward request was created.
     */
    public fun offline_store_and_forward_created_at(offline_store_and_forward_created_at: String?):
        Builder = apply {
      this.offline_store_and_forward_created_at = offline_store_and_forward_created_at
    }

    /**
     * The hardware serial number.
     */
    public fun hardware_serial_number(hardware_serial_number: String?): Builder = apply {
      this.hardware_serial_number = hardware_serial_number
    }

    /**
     * The firmware version of the reader.
     */
    public fun reader_firmware_version(reader_firmware_version: String?): Builder = apply {
      this.reader_firmware_version = reader_firmware_version
    }

    // As in copy, these arguments are positional and must stay in constructor order;
    // buildUnknownFields supplies any bytes added through addUnknownFields.
    public override fun build(): CardPresentOptions = CardPresentOptions(is_emv_capable_reader_present,
        chip_card_fallback_indicator, offline_store_and_forward_created_at, hardware_serial_number,
        reader_firmware_version, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CardPresentOptions> = object :
        ProtoAdapter<CardPresentOptions>(
      FieldEncoding.LENGTH_DELIMITED, 
      CardPresentOptions::class, 
      "type.googleapis.com/squareup.connect.v2.CardPresentOptions", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must equal what encode writes; each encodedSizeWithTag call counts 0 for a null
      // field, and a false flag is still counted because only null is treated as absent.
      public override fun encodedSize(`value`: CardPresentOptions): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_emv_capable_reader_present)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.chip_card_fallback_indicator)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.offline_store_and_forward_created_at)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.hardware_serial_number)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.reader_firmware_version)
        return size
      }

      // Fields are written in tag order 1 to 5, with the flag encoded as a Boolean and the rest as
      // strings, and the preserved unknown bytes are appended last without change.
      public override fun encode(writer: ProtoWriter, `value`: CardPresentOptions): Unit {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_emv_capable_reader_present)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.chip_card_fallback_indicator)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.offline_store_and_forward_created_at)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.hardware_serial_number)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.reader_firmware_version)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): CardPresentOptions {
        var is_emv_capable_reader_present: Boolean? = null
        var chip_card_fallback_indicator: String? = null
        var offline_store_and_forward_created_at: String? = null
        var hardware_serial_number: String? = null
        var reader_firmware_version: String? = null
        // forEachTag reads fields until the message ends and returns the bytes that
        // readUnknownField collected for tags other than 1 to 5; a tag that repeats keeps its last
        // value, and a missing tag leaves its field null.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> is_emv_capable_reader_present = ProtoAdapter.BOOL.decode(reader)
            2 -> chip_card_fallback_indicator = ProtoAdapter.STRING.decode(reader)
            3 -> offline_store_and_forward_created_at = ProtoAdapter.STRING.decode(reader)
            4 -> hardware_serial_number = ProtoAdapter.STRING.decode(reader)
            5 -> reader_firmware_version = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CardPresentOptions(
          is_emv_capable_reader_present = is_emv_capable_reader_present,
          chip_card_fallback_indicator = chip_card_fallback_indicator,
          offline_store_and_forward_created_at = offline_store_and_forward_created_at,
          hardware_serial_number = hardware_serial_number,
          reader_firmware_version = reader_firmware_version,
          unknownFields = unknownFields
        )
      }

      // Redaction here only drops unknownFields; the serial number, firmware version and other
      // fields are returned unchanged.
      public override fun redact(`value`: CardPresentOptions): CardPresentOptions = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * The Parcelable creator decodes parcels through ADAPTER, so any change to the adapter changes
     * the parcel format too.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<CardPresentOptions> = AndroidMessage.newCreator(ADAPTER)
    /**
     * The version constant for Java serialization is fixed at 0.
     */
    private const val serialVersionUID: Long = 0L
  }
}

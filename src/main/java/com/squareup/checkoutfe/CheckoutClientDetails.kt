/*
 * Defines a proto2 Wire message for checkout client details: an optional payer, which in turn
 * holds optional receipt details and loyalty status taken from AddedTender. Instances are
 * immutable. A Builder collects field values, and build() snapshots them together with any
 * preserved unknown bytes. The companion ADAPTER sizes, encodes, decodes and redacts each message,
 * and CREATOR parcels through that adapter. Decoding keeps unrecognised tags in unknownFields so
 * that re-encoding carries them along, while redaction discards them and recurses into the nested
 * adapters.
 */
package com.squareup.checkoutfe

import android.os.Parcelable
import com.squareup.protos.client.bills.AddedTender
import com.squareup.protos.client.bills.AddedTender.LoyaltyStatus
import com.squareup.protos.client.bills.AddedTender.ReceiptDetails
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import java.io.IOException
import okio.ByteString

/**
 * unknownFields holds the raw bytes of tags that the decoder did not recognise; they are passed to
 * AndroidMessage together with ADAPTER.
 */
public class CheckoutClientDetails(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.checkoutfe.CheckoutClientDetails${'$'}CheckoutPayer#ADAPTER"
  )
  public val checkout_payer: CheckoutClientDetails.CheckoutPayer? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<CheckoutClientDetails, CheckoutClientDetails.Builder>(ADAPTER, unknownFields)
    {
  /**
   * Copies the payer and the preserved unknown bytes into a fresh Builder, so edits produce a new
   * message and leave this one unchanged.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.checkout_payer = checkout_payer
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CheckoutClientDetails) return false
    // Unknown bytes take part in equality, so two messages with the same payer but different
    // preserved bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (checkout_payer != other.checkout_payer) return false
    return true
  }

  public override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and 0 means it has not been computed yet. A
    // genuine hash of 0 is therefore recomputed on every call, which is slower but still gives the
    // same answer.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // With empty unknown bytes whose hash is h and a null payer, the result is h * 37 + 0.
      result = result * 37 + (checkout_payer?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so a message with no payer prints as CheckoutClientDetails{}.
    if (checkout_payer != null) result += """checkout_payer=$checkout_payer"""
    return result.joinToString(prefix = "CheckoutClientDetails{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments keep the current values, and the new message is built from the same
   * references.
   */
  public fun copy(checkout_payer: CheckoutPayer? = this.checkout_payer, unknownFields: ByteString =
      this.unknownFields): CheckoutClientDetails = CheckoutClientDetails(checkout_payer,
      unknownFields)

  public class Builder : Message.Builder<CheckoutClientDetails, Builder>() {
    @JvmField
    public var checkout_payer: CheckoutPayer? = null

    public fun checkout_payer(checkout_payer: CheckoutPayer?): Builder {
      this.checkout_payer = checkout_payer
      return this
    }

    // buildUnknownFields returns the bytes added through addUnknownFields, starting from the ones
    // newBuilder copied in.
    public override fun build(): CheckoutClientDetails = CheckoutClientDetails(
      checkout_payer = checkout_payer,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CheckoutClientDetails> = object :
        ProtoAdapter<CheckoutClientDetails>(
      FieldEncoding.LENGTH_DELIMITED, 
      CheckoutClientDetails::class, 
      "type.googleapis.com/squareup.checkoutfe.CheckoutClientDetails", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: CheckoutClientDetails): Int {
        // The size is the preserved unknown bytes plus tag, length prefix and payload for field 1;
        // encodedSizeWithTag contributes 0 when the payer is null.
        var size = value.unknownFields.size
        size += CheckoutPayer.ADAPTER.encodedSizeWithTag(1, value.checkout_payer)
        return size
      }

      @Throws(IOException::class)
      public override fun encode(writer: ProtoWriter, `value`: CheckoutClientDetails) {
        // The known field is written before the raw unknown bytes. The byte total must match
        // encodedSize, because an enclosing message uses that size as the length prefix.
        CheckoutPayer.ADAPTER.encodeWithTag(writer, 1, value.checkout_payer)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      public override fun decode(reader: ProtoReader): CheckoutClientDetails {
        var checkout_payer: CheckoutPayer? = null
        // forEachTag reads every tag and returns the bytes of fields handed to readUnknownField.
        // If tag 1 appears twice, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> checkout_payer = CheckoutPayer.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CheckoutClientDetails(
          checkout_payer = checkout_payer,
          unknownFields = unknownFields
        )
      }

      // The payer is redacted through its own adapter, and unknown bytes are cleared because their
      // contents cannot be inspected.
      public override fun redact(`value`: CheckoutClientDetails): CheckoutClientDetails =
          value.copy(
        checkout_payer = value.checkout_payer?.let(CheckoutPayer.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Parcels this message by encoding it with ADAPTER and rebuilds it by decoding.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<CheckoutClientDetails> = AndroidMessage.newCreator(ADAPTER)
  }

  /**
   * Nested message with receipt details on tag 1 and loyalty status on tag 2, both optional and
   * both encoded with AddedTender's adapters.
   */
  public class CheckoutPayer(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bills.AddedTender${'$'}ReceiptDetails#ADAPTER"
    )
    public val receipt_details: AddedTender.ReceiptDetails? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.AddedTender${'$'}LoyaltyStatus#ADAPTER"
    )
    public val loyalty_status: AddedTender.LoyaltyStatus? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<CheckoutPayer, CheckoutPayer.Builder>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.receipt_details = receipt_details
      builder.loyalty_status = loyalty_status
      builder.addUnknownFields(unknownFields)
      return builder
    }

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CheckoutPayer) return false
      // As in the outer message, unknown bytes are compared before the two fields.
      if (unknownFields != other.unknownFields) return false
      if (receipt_details != other.receipt_details) return false
      if (loyalty_status != other.loyalty_status) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        // Fields are folded in declaration order, so both the tag order and the null-to-0 mapping
        // affect the cached value.
        result = unknownFields.hashCode()
        result = result * 37 + (receipt_details?.hashCode() ?: 0)
        result = result * 37 + (loyalty_status?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (receipt_details != null) result += """receipt_details=$receipt_details"""
      if (loyalty_status != null) result += """loyalty_status=$loyalty_status"""
      return result.joinToString(prefix = "CheckoutPayer{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current field, so copy(loyalty_status = null) keeps the
     * receipt details and unknown bytes.
     */
    public fun copy(
      receipt_details: ReceiptDetails? = this.receipt_details,
      loyalty_status: LoyaltyStatus? = this.loyalty_status,
      unknownFields: ByteString = this.unknownFields
    ): CheckoutPayer = CheckoutPayer(receipt_details, loyalty_status, unknownFields)

    public class Builder : Message.Builder<CheckoutPayer, Builder>() {
      // Builder fields start null, so build() with nothing set yields a payer that encodes to the
      // preserved unknown bytes only.
      @JvmField
      public var loyalty_status: LoyaltyStatus? = null

      @JvmField
      public var receipt_details: ReceiptDetails? = null

      public fun receipt_details(receipt_details: ReceiptDetails?): Builder {
        this.receipt_details = receipt_details
        return this
      }

      public fun loyalty_status(loyalty_status: LoyaltyStatus?): Builder {
        this.loyalty_status = loyalty_status
        return this
      }

      public override fun build(): CheckoutPayer = CheckoutPayer(
        receipt_details = receipt_details,
        loyalty_status = loyalty_status,
        unknownFields = buildUnknownFields()
      )
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<CheckoutPayer> = object : ProtoAdapter<CheckoutPayer>(
        FieldEncoding.LENGTH_DELIMITED, 
        CheckoutPayer::class, 
        "type.googleapis.com/squareup.checkoutfe.CheckoutClientDetails.CheckoutPayer", 
        Syntax.PROTO_2, 
        null
      ) {
        public override fun encodedSize(`value`: CheckoutPayer): Int {
          // Absent fields add 0, so the total can be just the length of the unknown bytes.
          var size = value.unknownFields.size
          size += ReceiptDetails.ADAPTER.encodedSizeWithTag(1, value.receipt_details)
          size += LoyaltyStatus.ADAPTER.encodedSizeWithTag(2, value.loyalty_status)
          return size
        }

        @Throws(IOException::class)
        public override fun encode(writer: ProtoWriter, `value`: CheckoutPayer) {
          // Fields are written in tag order, followed by the unknown bytes, which matches the sum
          // computed in encodedSize.
          ReceiptDetails.ADAPTER.encodeWithTag(writer, 1, value.receipt_details)
          LoyaltyStatus.ADAPTER.encodeWithTag(writer, 2, value.loyalty_status)
          writer.writeBytes(value.unknownFields)
        }

        @Throws(IOException::class)
        public override fun decode(reader: ProtoReader): CheckoutPayer {
          var receipt_details: ReceiptDetails? = null
          var loyalty_status: LoyaltyStatus? = null
          // Tags 1 and 2 are decoded by the AddedTender adapters, and anything else is kept
          // verbatim as unknown bytes.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> receipt_details = ReceiptDetails.ADAPTER.decode(reader)
              2 -> loyalty_status = LoyaltyStatus.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return CheckoutPayer(
            receipt_details = receipt_details,
            loyalty_status = loyalty_status,
            unknownFields = unknownFields
          )
        }

        // Each present field is replaced by its adapter's redacted copy, null fields stay null,
        // and unknown bytes become empty.
        public override fun redact(`value`: CheckoutPayer): CheckoutPayer = value.copy(
          receipt_details = value.receipt_details?.let(ReceiptDetails.ADAPTER::redact),
          loyalty_status = value.loyalty_status?.let(LoyaltyStatus.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L

      /**
       * Lets a CheckoutPayer be parcelled on its own, separately from its parent.
       */
      @JvmField
      public val CREATOR: Parcelable.Creator<CheckoutPayer> = AndroidMessage.newCreator(ADAPTER)
    }
  }
}

/*
 * Defines an immutable protobuf message of seven optional string fields, along with the Wire code
 * to build, copy, compare, print, serialize and parcel it. Values come in through the constructor,
 * through the Builder's chained setters followed by build(), or through ADAPTER.decode. That
 * decoder reads tags 1 to 7 and keeps the bytes of any other tag as unknownFields. ADAPTER.encode
 * writes the same tags back in numeric order and then appends those unknown bytes, so a
 * decode-encode round trip keeps data this class does not model. newBuilder and copy carry
 * unknownFields along, and CREATOR routes Android parcelling through ADAPTER.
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
import java.io.IOException
import okio.ByteString

/**
 * Every constructor argument defaults to null, so an instance with nothing set is valid.
 * unknownFields holds the raw bytes of undeclared fields and is passed to the base class together
 * with ADAPTER.
 */
public class CardPayInDetails(
  destination_unit_token: String? = null,
  deposit_token: String? = null,
  balance_token: String? = null,
  override_message_type: String? = null,
  override_category_code: String? = null,
  override_product_sub_category: String? = null,
  override_pay_with_square_entry_method: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<CardPayInDetails, CardPayInDetails.Builder>(ADAPTER, unknownFields) {
  /**
   * The tag in each WireField annotation must match the tag used for the same property in
   * ADAPTER's encodedSize, encode and decode, or the declared metadata and the wire format will
   * disagree.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val destination_unit_token: String? = destination_unit_token

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val deposit_token: String? = deposit_token

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val balance_token: String? = balance_token

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val override_message_type: String? = override_message_type

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val override_category_code: String? = override_category_code

  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val override_product_sub_category: String? = override_product_sub_category

  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val override_pay_with_square_entry_method: String? = override_pay_with_square_entry_method

  /**
   * Each null field yields a null entry that filterNotNull drops, so only set fields appear,
   * separated by ", ". Values pass through Wire's sanitize first, and unknownFields is never
   * printed. For example, with only balance_token set to "x", the result is
   * CardPayInDetails{balance_token=x}.
   */
  override fun toString(): kotlin.String = "CardPayInDetails{" + listOf<kotlin.String?>(
      if (destination_unit_token == null) null else """destination_unit_token=${sanitize(destination_unit_token)}""",
      if (deposit_token == null) null else """deposit_token=${sanitize(deposit_token)}""",
      if (balance_token == null) null else """balance_token=${sanitize(balance_token)}""",
      if (override_message_type == null) null else """override_message_type=${sanitize(override_message_type)}""",
      if (override_category_code == null) null else """override_category_code=${sanitize(override_category_code)}""",
      if (override_product_sub_category == null) null else """override_product_sub_category=${sanitize(override_product_sub_category)}""",
      if (override_pay_with_square_entry_method == null) null else """override_pay_with_square_entry_method=${sanitize(override_pay_with_square_entry_method)}""",
      ).filterNotNull().joinToString(", ") + "}"

  /**
   * Copies every field and the unknown bytes into a fresh Builder, so calling build() without
   * changes gives a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.destination_unit_token = destination_unit_token
    builder.deposit_token = deposit_token
    builder.balance_token = balance_token
    builder.override_message_type = override_message_type
    builder.override_category_code = override_category_code
    builder.override_product_sub_category = override_product_sub_category
    builder.override_pay_with_square_entry_method = override_pay_with_square_entry_method
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so callers name only what changes. unknownFields
   * is kept unless replaced, which is how redact clears it.
   */
  public fun copy(
    destination_unit_token: String? = this.destination_unit_token,
    deposit_token: String? = this.deposit_token,
    balance_token: String? = this.balance_token,
    override_message_type: String? = this.override_message_type,
    override_category_code: String? = this.override_category_code,
    override_product_sub_category: String? = this.override_product_sub_category,
    override_pay_with_square_entry_method: String? = this.override_pay_with_square_entry_method,
    unknownFields: ByteString = this.unknownFields,
  ): CardPayInDetails = CardPayInDetails(destination_unit_token, deposit_token,
      balance_token, override_message_type, override_category_code, override_product_sub_category,
      override_pay_with_square_entry_method, unknownFields)

  /**
   * unknownFields is compared first, so two messages with identical known fields but different
   * preserved unknown bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CardPayInDetails) return false
    if (unknownFields != other.unknownFields) return false
    if (destination_unit_token != other.destination_unit_token) return false
    if (deposit_token != other.deposit_token) return false
    if (balance_token != other.balance_token) return false
    if (override_message_type != other.override_message_type) return false
    if (override_category_code != other.override_category_code) return false
    if (override_product_sub_category != other.override_product_sub_category) return false
    if (override_pay_with_square_entry_method != other.override_pay_with_square_entry_method) return false
    return true
  }

  /**
   * The result is cached in the base class's hashCode slot, where 0 means not yet computed. A
   * message whose real hash is 0 is therefore recomputed on every call. Int arithmetic wraps on
   * overflow, which is harmless for a hash.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0. With
      // unknown hash h and only deposit_token set to hash d, the result is (h*37*37 + d)
      // multiplied by 37 five more times.
      result = result * 37 + (destination_unit_token?.hashCode() ?: 0)
      result = result * 37 + (deposit_token?.hashCode() ?: 0)
      result = result * 37 + (balance_token?.hashCode() ?: 0)
      result = result * 37 + (override_message_type?.hashCode() ?: 0)
      result = result * 37 + (override_category_code?.hashCode() ?: 0)
      result = result * 37 + (override_product_sub_category?.hashCode() ?: 0)
      result = result * 37 + (override_pay_with_square_entry_method?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * A mutable counterpart whose fields all start null. The setters return the same Builder for
   * chaining and do no validation.
   */
  public class Builder : Message.Builder<CardPayInDetails, Builder>() {
    @JvmField
    public var destination_unit_token: String? = null

    @JvmField
    public var deposit_token: String? = null

    @JvmField
    public var balance_token: String? = null

    @JvmField
    public var override_message_type: String? = null

    @JvmField
    public var override_category_code: String? = null

    @JvmField
    public var override_product_sub_category: String? = null

    @JvmField
    public var override_pay_with_square_entry_method: String? = null

    public fun destination_unit_token(destination_unit_token: String?): Builder = apply {
      this.destination_unit_token = destination_unit_token
    }

    public fun deposit_token(deposit_token: String?): Builder = apply {
      this.deposit_token = deposit_token
    }

    public fun balance_token(balance_token: String?): Builder = apply {
      this.balance_token = balance_token
    }

    public fun override_message_type(override_message_type: String?): Builder = apply {
      this.override_message_type = override_message_type
    }

    public fun override_category_code(override_category_code: String?): Builder = apply {
      this.override_category_code = override_category_code
    }

    public fun override_product_sub_category(override_product_sub_category: String?): Builder =
        apply {
      this.override_product_sub_category = override_product_sub_category
    }

    public fun override_pay_with_square_entry_method(override_pay_with_square_entry_method: String?):
        Builder = apply {
      this.override_pay_with_square_entry_method = override_pay_with_square_entry_method
    }

    /**
     * buildUnknownFields collects any bytes added through addUnknownFields, for example by
     * newBuilder, into the new message.
     */
    public override fun build(): CardPayInDetails = CardPayInDetails(
        destination_unit_token, deposit_token, balance_token, override_message_type,
        override_category_code, override_product_sub_category,
        override_pay_with_square_entry_method, buildUnknownFields())
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * Wire's codec for this type. LENGTH_DELIMITED is how the message is framed when nested in
     * another message, and the type URL and PROTO_2 syntax identify it to Wire.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<CardPayInDetails> = object :
        ProtoAdapter<CardPayInDetails>(
      FieldEncoding.LENGTH_DELIMITED, 
      CardPayInDetails::class, 
      "type.googleapis.com/squareup.connect.v2.CardPayInDetails", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must add up exactly the bytes that encode writes. STRING.encodedSizeWithTag contributes
      // nothing for a null value, so unset fields cost zero bytes, and unknownFields adds its raw
      // length.
      public override fun encodedSize(`value`: CardPayInDetails): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.destination_unit_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.deposit_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.balance_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.override_message_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.override_category_code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.override_product_sub_category)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7,
            value.override_pay_with_square_entry_method)
        return size
      }

      @Throws(IOException::class)
      public override fun encode(writer: ProtoWriter, `value`: CardPayInDetails) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.destination_unit_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.deposit_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.balance_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.override_message_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.override_category_code)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.override_product_sub_category)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.override_pay_with_square_entry_method)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      public override fun decode(reader: ProtoReader): CardPayInDetails {
        var destination_unit_token: String? = null
        var deposit_token: String? = null
        var balance_token: String? = null
        var override_message_type: String? = null
        var override_category_code: String? = null
        var override_product_sub_category: String? = null
        var override_pay_with_square_entry_method: String? = null
        // forEachTag loops until the end of the message and returns the bytes of the tags handled
        // by readUnknownField. If a tag repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> destination_unit_token = ProtoAdapter.STRING.decode(reader)
            2 -> deposit_token = ProtoAdapter.STRING.decode(reader)
            3 -> balance_token = ProtoAdapter.STRING.decode(reader)
            4 -> override_message_type = ProtoAdapter.STRING.decode(reader)
            5 -> override_category_code = ProtoAdapter.STRING.decode(reader)
            6 -> override_product_sub_category = ProtoAdapter.STRING.decode(reader)
            7 -> override_pay_with_square_entry_method = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CardPayInDetails(
          destination_unit_token = destination_unit_token,
          deposit_token = deposit_token,
          balance_token = balance_token,
          override_message_type = override_message_type,
          override_category_code = override_category_code,
          override_product_sub_category = override_product_sub_category,
          override_pay_with_square_entry_method = override_pay_with_square_entry_method,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared. All seven string fields are kept, because none of them is
      // marked for redaction here.
      public override fun redact(`value`: CardPayInDetails): CardPayInDetails = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelling goes through ADAPTER, so a parcel holds the same bytes that encode produces,
     * unknown fields included.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<CardPayInDetails> = AndroidMessage.newCreator(ADAPTER)
  }
}

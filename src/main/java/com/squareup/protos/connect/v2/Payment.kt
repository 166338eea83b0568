/*
 * Holds eighteen proto2 fields as an immutable Wire message: sixteen optional single values
 * (strings, Money values and a CardPaymentDetails) and two repeated lists, processing_fee and
 * capabilities. Builder.build(), copy and ADAPTER.decode all lead into the constructor, and
 * newBuilder reverses this by loading every field plus the unknown bytes back into a Builder.
 * ADAPTER.encode writes fields in tag order 1 to 18 followed by the unknown bytes kept from
 * decoding, and encodedSize must count the same bytes. Each tag number therefore appears in four
 * places that have to agree: the WireField annotation, encodedSize, encode and decode. Nested
 * Money, ProcessingFee and CardPaymentDetails values are handled only by their own adapters,
 * including in redact.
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class Payment(
  id: String? = null,
  created_at: String? = null,
  updated_at: String? = null,
  amount_money: Money? = null,
  tip_money: Money? = null,
  total_money: Money? = null,
  app_fee_money: Money? = null,
  processing_fee: List<ProcessingFee> = emptyList(),
  status: String? = null,
  card_details: CardPaymentDetails? = null,
  location_id: String? = null,
  order_id: String? = null,
  reference_id: String? = null,
  employee_id: String? = null,
  note: String? = null,
  statement_description_identifier: String? = null,
  receipt_number: String? = null,
  capabilities: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Payment, Payment.Builder>(ADAPTER, unknownFields) {
  /**
   * A plain string, stored as received with no format or length check here; the same holds for
   * every other string field in this message.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val id: String? = id

  /**
   * created_at and updated_at are opaque strings here: nothing parses them or checks that one
   * comes before the other.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val created_at: String? = created_at

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val updated_at: String? = updated_at

  /**
   * amount_money, tip_money, total_money and app_fee_money share Money's adapter and differ only
   * by tag (4 to 7). This class checks no sum or relation between them.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER",
  )
  @JvmField
  public val amount_money: Money? = amount_money

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER",
  )
  @JvmField
  public val tip_money: Money? = tip_money

  @field:WireField(
    tag = 6,
    adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER",
  )
  @JvmField
  public val total_money: Money? = total_money

  @field:WireField(
    tag = 7,
    adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER",
  )
  @JvmField
  public val app_fee_money: Money? = app_fee_money

  /**
   * Repeated message field: each fee is its own tag-8 record. An empty list means no fees, so
   * toString omits it and encoding writes nothing for it.
   */
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.protos.connect.v2.ProcessingFee#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val processing_fee: List<ProcessingFee> = immutableCopyOf("processing_fee", processing_fee)

  /**
   * status is a free string rather than an enum, so any value decodes, encodes and round-trips
   * unchanged.
   */
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val status: String? = status

  /**
   * card_details is a nested message, and its sizing, encoding, decoding and redaction are all
   * handed to CardPaymentDetails.ADAPTER.
   */
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.protos.connect.v2.CardPaymentDetails#ADAPTER",
  )
  @JvmField
  public val card_details: CardPaymentDetails? = card_details

  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val location_id: String? = location_id

  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val order_id: String? = order_id

  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val reference_id: String? = reference_id

  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val employee_id: String? = employee_id

  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val note: String? = note

  /**
   * From tag 16 on, the field key (tag*8 + wire type, here 16*8+2 = 130) exceeds 127, so tags 16,
   * 17 and 18 take two-byte varint keys instead of one.
   */
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val statement_description_identifier: String? = statement_description_identifier

  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val receipt_number: String? = receipt_number

  /**
   * Repeated strings can't be packed, so each entry is a separate tag-18 record with its own
   * two-byte key and length prefix.
   */
  @field:WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val capabilities: List<String> = immutableCopyOf("capabilities", capabilities)

  /**
   * Each builder field receives this message's current value, lists included. addUnknownFields
   * carries the unknown bytes so that build() writes them back out; without that call, a rebuilt
   * payment would lose every field this class doesn't know.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.created_at = created_at
    builder.updated_at = updated_at
    builder.amount_money = amount_money
    builder.tip_money = tip_money
    builder.total_money = total_money
    builder.app_fee_money = app_fee_money
    builder.processing_fee = processing_fee
    builder.status = status
    builder.card_details = card_details
    builder.location_id = location_id
    builder.order_id = order_id
    builder.reference_id = reference_id
    builder.employee_id = employee_id
    builder.note = note
    builder.statement_description_identifier = statement_description_identifier
    builder.receipt_number = receipt_number
    builder.capabilities = capabilities
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * unknownFields is compared first, then every field in tag order. Two payments with equal known
   * fields but different unknown bytes are unequal, and list fields compare element by element in
   * order.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Payment) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (created_at != other.created_at) return false
    if (updated_at != other.updated_at) return false
    if (amount_money != other.amount_money) return false
    if (tip_money != other.tip_money) return false
    if (total_money != other.total_money) return false
    if (app_fee_money != other.app_fee_money) return false
    if (processing_fee != other.processing_fee) return false
    if (status != other.status) return false
    if (card_details != other.card_details) return false
    if (location_id != other.location_id) return false
    if (order_id != other.order_id) return false
    if (reference_id != other.reference_id) return false
    if (employee_id != other.employee_id) return false
    if (note != other.note) return false
    if (statement_description_identifier != other.statement_description_identifier) return false
    if (receipt_number != other.receipt_number) return false
    if (capabilities != other.capabilities) return false
    return true
  }

  /**
   * Each step multiplies by 37 and adds the next field's hash: null adds 0 and an empty list adds
   * 1. Int arithmetic wraps on overflow, so negative results are normal. With only id set (hash h)
   * and unknown hash u, the result starts as u*37+h; seventeen more steps then multiply by 37, and
   * two of them (the empty lists) also add 1. The result is cached, with 0 meaning not yet
   * computed.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (created_at?.hashCode() ?: 0)
      result = result * 37 + (updated_at?.hashCode() ?: 0)
      result = result * 37 + (amount_money?.hashCode() ?: 0)
      result = result * 37 + (tip_money?.hashCode() ?: 0)
      result = result * 37 + (total_money?.hashCode() ?: 0)
      result = result * 37 + (app_fee_money?.hashCode() ?: 0)
      result = result * 37 + processing_fee.hashCode()
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + (card_details?.hashCode() ?: 0)
      result = result * 37 + (location_id?.hashCode() ?: 0)
      result = result * 37 + (order_id?.hashCode() ?: 0)
      result = result * 37 + (reference_id?.hashCode() ?: 0)
      result = result * 37 + (employee_id?.hashCode() ?: 0)
      result = result * 37 + (note?.hashCode() ?: 0)
      result = result * 37 + (statement_description_identifier?.hashCode() ?: 0)
      result = result * 37 + (receipt_number?.hashCode() ?: 0)
      result = result * 37 + capabilities.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null single fields and non-empty lists, in tag order, joined with ", " inside
   * Payment{...}. String values pass through sanitize, while nested messages print through their
   * own toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (id != null) result += """id=${sanitize(id)}"""
    if (created_at != null) result += """created_at=${sanitize(created_at)}"""
    if (updated_at != null) result += """updated_at=${sanitize(updated_at)}"""
    if (amount_money != null) result += """amount_money=$amount_money"""
    if (tip_money != null) result += """tip_money=$tip_money"""
    if (total_money != null) result += """total_money=$total_money"""
    if (app_fee_money != null) result += """app_fee_money=$app_fee_money"""
    if (processing_fee.isNotEmpty()) result += """processing_fee=$processing_fee"""
    if (status != null) result += """status=${sanitize(status)}"""
    if (card_details != null) result += """card_details=$card_details"""
    if (location_id != null) result += """location_id=${sanitize(location_id)}"""
    if (order_id != null) result += """order_id=${sanitize(order_id)}"""
    if (reference_id != null) result += """reference_id=${sanitize(reference_id)}"""
    if (employee_id != null) result += """employee_id=${sanitize(employee_id)}"""
    if (note != null) result += """note=${sanitize(note)}"""
    if (statement_description_identifier != null) result += """statement_description_identifier=${sanitize(statement_description_identifier)}"""
    if (receipt_number != null) result += """receipt_number=${sanitize(receipt_number)}"""
    // capabilities is handed to sanitize as a whole list rather than one element at a time.
    if (capabilities.isNotEmpty()) result += """capabilities=${sanitize(capabilities)}"""
    return result.joinToString(prefix = "Payment{", separator = ", ", postfix = "}")
  }

  /**
   * Every parameter defaults to the current value, so copy(note = null) changes only note. The
   * result goes through the constructor again, list handling included.
   */
  public fun copy(
    id: String? = this.id,
    created_at: String? = this.created_at,
    updated_at: String? = this.updated_at,
    amount_money: Money? = this.amount_money,
    tip_money: Money? = this.tip_money,
    total_money: Money? = this.total_money,
    app_fee_money: Money? = this.app_fee_money,
    processing_fee: List<ProcessingFee> = this.processing_fee,
    status: String? = this.status,
    card_details: CardPaymentDetails? = this.card_details,
    location_id: String? = this.location_id,
    order_id: String? = this.order_id,
    reference_id: String? = this.reference_id,
    employee_id: String? = this.employee_id,
    note: String? = this.note,
    statement_description_identifier: String? = this.statement_description_identifier,
    receipt_number: String? = this.receipt_number,
    capabilities: List<String> = this.capabilities,
    unknownFields: ByteString = this.unknownFields,
  ): Payment = Payment(id, created_at, updated_at, amount_money, tip_money, total_money, app_fee_money, processing_fee, status, card_details, location_id, order_id, reference_id, employee_id, note, statement_description_identifier, receipt_number, capabilities, unknownFields)

  /**
   * Mutable counterpart of Payment. Its fields start null or empty, so build() on a fresh Builder
   * yields a payment with every field absent.
   */
  public class Builder : Message.Builder<Payment, Builder>() {
    @JvmField
    public var id: String? = null

    @JvmField
    public var created_at: String? = null

    @JvmField
    public var updated_at: String? = null

    @JvmField
    public var amount_money: Money? = null

    @JvmField
    public var tip_money: Money? = null

    @JvmField
    public var total_money: Money? = null

    @JvmField
    public var app_fee_money: Money? = null

    @JvmField
    public var processing_fee: List<ProcessingFee> = emptyList()

    @JvmField
    public var status: String? = null

    @JvmField
    public var card_details: CardPaymentDetails? = null

    @JvmField
    public var location_id: String? = null

    @JvmField
    public var order_id: String? = null

    @JvmField
    public var reference_id: String? = null

    @JvmField
    public var employee_id: String? = null

    @JvmField
    public var note: String? = null

    @JvmField
    public var statement_description_identifier: String? = null

    @JvmField
    public var receipt_number: String? = null

    @JvmField
    public var capabilities: List<String> = emptyList()

    public fun id(id: String?): Builder = apply {
      this.id = id
    }

    public fun created_at(created_at: String?): Builder = apply {
      this.created_at = created_at
    }

    public fun updated_at(updated_at: String?): Builder = apply {
      this.updated_at = updated_at
    }

    public fun amount_money(amount_money: Money?): Builder = apply {
      this.amount_money = amount_money
    }

    public fun tip_money(tip_money: Money?): Builder = apply {
      this.tip_money = tip_money
    }

    public fun total_money(total_money: Money?): Builder = apply {
      this.total_money = total_money
    }

    public fun app_fee_money(app_fee_money: Money?): Builder = apply {
      this.app_fee_money = app_fee_money
    }

    // checkElementsNotNull rejects a list holding a null element before it is stored;
    // capabilities() runs the same check.
    public fun processing_fee(processing_fee: List<ProcessingFee>): Builder = apply {
      checkElementsNotNull(processing_fee)
      this.processing_fee = processing_fee
    }

    public fun status(status: String?): Builder = apply {
      this.status = status
    }

    public fun card_details(card_details: CardPaymentDetails?): Builder = apply {
      this.card_details = card_details
    }

    public fun location_id(location_id: String?): Builder = apply {
      this.location_id = location_id
    }

    public fun order_id(order_id: String?): Builder = apply {
      this.order_id = order_id
    }

    public fun reference_id(reference_id: String?): Builder = apply {
      this.reference_id = reference_id
    }

    public fun employee_id(employee_id: String?): Builder = apply {
      this.employee_id = employee_id
    }

    public fun note(note: String?): Builder = apply {
      this.note = note
    }

    public fun statement_description_identifier(statement_description_identifier: String?): Builder = apply {
      this.statement_description_identifier = statement_description_identifier
    }

    public fun receipt_number(receipt_number: String?): Builder = apply {
      this.receipt_number = receipt_number
    }

    public fun capabilities(capabilities: List<String>): Builder = apply {
      checkElementsNotNull(capabilities)
      this.capabilities = capabilities
    }

    // Passes each field as it stands; buildUnknownFields supplies the bytes gathered through
    // addUnknownFields, including those loaded by newBuilder.
    override fun build(): Payment = Payment(
      id = id,
      created_at = created_at,
      updated_at = updated_at,
      amount_money = amount_money,
      tip_money = tip_money,
      total_money = total_money,
      app_fee_money = app_fee_money,
      processing_fee = processing_fee,
      status = status,
      card_details = card_details,
      location_id = location_id,
      order_id = order_id,
      reference_id = reference_id,
      employee_id = employee_id,
      note = note,
      statement_description_identifier = statement_description_identifier,
      receipt_number = receipt_number,
      capabilities = capabilities,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * LENGTH_DELIMITED because a Payment nested in another message is written as a length prefix
     * followed by these bytes. PROTO_2 matches fields that mark absence with null rather than with
     * default values.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<Payment> = object : ProtoAdapter<Payment>(
      FieldEncoding.LENGTH_DELIMITED,
      Payment::class,
      "type.googleapis.com/squareup.connect.v2.Payment",
      Syntax.PROTO_2,
      null
    ) {
      // Sums each field's key, length and body, with null single fields and empty lists adding 0.
      // For example, id "abc" alone gives 1 key byte + 1 length byte + 3 = 5.
      // statement_description_identifier "x" alone gives 2 + 1 + 1 = 4, because tag 16 needs a
      // two-byte key. String lengths count UTF-8 bytes, not characters.
      override fun encodedSize(`value`: Payment): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.created_at)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.updated_at)
        size += Money.ADAPTER.encodedSizeWithTag(4, value.amount_money)
        size += Money.ADAPTER.encodedSizeWithTag(5, value.tip_money)
        size += Money.ADAPTER.encodedSizeWithTag(6, value.total_money)
        size += Money.ADAPTER.encodedSizeWithTag(7, value.app_fee_money)
        size += ProcessingFee.ADAPTER.asRepeated().encodedSizeWithTag(8, value.processing_fee)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.status)
        size += CardPaymentDetails.ADAPTER.encodedSizeWithTag(10, value.card_details)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.location_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.order_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.reference_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.employee_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.note)
        size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.statement_description_identifier)
        size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.receipt_number)
        // For example, capabilities ["a", "bc"] measures (2+1+1) + (2+1+2) = 9 bytes, one keyed
        // record per entry.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(18, value.capabilities)
        return size
      }

      // Writes tags 1 through 18 in ascending order, skipping nulls and empty lists. The number of
      // bytes written must equal encodedSize, because the length prefix of an enclosing message is
      // taken from that size.
      override fun encode(writer: ProtoWriter, `value`: Payment) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.created_at)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.updated_at)
        Money.ADAPTER.encodeWithTag(writer, 4, value.amount_money)
        Money.ADAPTER.encodeWithTag(writer, 5, value.tip_money)
        Money.ADAPTER.encodeWithTag(writer, 6, value.total_money)
        Money.ADAPTER.encodeWithTag(writer, 7, value.app_fee_money)
        ProcessingFee.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.processing_fee)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.status)
        CardPaymentDetails.ADAPTER.encodeWithTag(writer, 10, value.card_details)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.location_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.order_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.reference_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.employee_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 15, value.note)
        ProtoAdapter.STRING.encodeWithTag(writer, 16, value.statement_description_identifier)
        ProtoAdapter.STRING.encodeWithTag(writer, 17, value.receipt_number)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 18, value.capabilities)
        // Unknown bytes go last, after all known fields, exactly as decode captured them.
        writer.writeBytes(value.unknownFields)
      }

      // Starts every single field at null and each list empty, so any tag missing from the input
      // stays absent in the result.
      override fun decode(reader: ProtoReader): Payment {
        var id: String? = null
        var created_at: String? = null
        var updated_at: String? = null
        var amount_money: Money? = null
        var tip_money: Money? = null
        var total_money: Money? = null
        var app_fee_money: Money? = null
        val processing_fee = mutableListOf<ProcessingFee>()
        var status: String? = null
        var card_details: CardPaymentDetails? = null
        var location_id: String? = null
        var order_id: String? = null
        var reference_id: String? = null
        var employee_id: String? = null
        var note: String? = null
        var statement_description_identifier: String? = null
        var receipt_number: String? = null
        val capabilities = mutableListOf<String>()
        // forEachTag reads until the message ends and returns the bytes of every tag handed to
        // readUnknownField. A single field seen twice keeps only the last value, and nested
        // messages are replaced rather than merged.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> created_at = ProtoAdapter.STRING.decode(reader)
            3 -> updated_at = ProtoAdapter.STRING.decode(reader)
            4 -> amount_money = Money.ADAPTER.decode(reader)
            5 -> tip_money = Money.ADAPTER.decode(reader)
            6 -> total_money = Money.ADAPTER.decode(reader)
            7 -> app_fee_money = Money.ADAPTER.decode(reader)
            // Repeated tags append in arrival order, so tag-8 records interleaved with other
            // fields still end up in one list.
            8 -> processing_fee.add(ProcessingFee.ADAPTER.decode(reader))
            9 -> status = ProtoAdapter.STRING.decode(reader)
            10 -> card_details = CardPaymentDetails.ADAPTER.decode(reader)
            11 -> location_id = ProtoAdapter.STRING.decode(reader)
            12 -> order_id = ProtoAdapter.STRING.decode(reader)
            13 -> reference_id = ProtoAdapter.STRING.decode(reader)
            14 -> employee_id = ProtoAdapter.STRING.decode(reader)
            15 -> note = ProtoAdapter.STRING.decode(reader)
            16 -> statement_description_identifier = ProtoAdapter.STRING.decode(reader)
            17 -> receipt_number = ProtoAdapter.STRING.decode(reader)
            18 -> capabilities.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Payment(
          id = id,
          created_at = created_at,
          updated_at = updated_at,
          amount_money = amount_money,
          tip_money = tip_money,
          total_money = total_money,
          app_fee_money = app_fee_money,
          processing_fee = processing_fee,
          status = status,
          card_details = card_details,
          location_id = location_id,
          order_id = order_id,
          reference_id = reference_id,
          employee_id = employee_id,
          note = note,
          statement_description_identifier = statement_description_identifier,
          receipt_number = receipt_number,
          capabilities = capabilities,
          unknownFields = unknownFields
        )
      }

      // The Money fields, each processing fee and card_details go through their own adapters'
      // redact, and unknown bytes are dropped. The string fields, including note and the ids, and
      // capabilities are kept as they are, since none of them is marked redacted here.
      override fun redact(`value`: Payment): Payment = value.copy(
        amount_money = value.amount_money?.let(Money.ADAPTER::redact),
        tip_money = value.tip_money?.let(Money.ADAPTER::redact),
        total_money = value.total_money?.let(Money.ADAPTER::redact),
        app_fee_money = value.app_fee_money?.let(Money.ADAPTER::redact),
        processing_fee = value.processing_fee.redactElements(ProcessingFee.ADAPTER),
        card_details = value.card_details?.let(CardPaymentDetails.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * CREATOR is built from ADAPTER, so a parceled Payment is written and read with the same
     * encode and decode as the wire format.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<Payment> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}

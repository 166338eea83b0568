/*
 * Defines a protobuf (proto2) message of checkout settings, held as an immutable value with
 * nineteen known fields, plus a mutable Builder, a PaymentType enum and an ADAPTER that reads and
 * writes the wire format. Values reach the constructor in three ways: from Builder.build(), from
 * copy(), or from ADAPTER.decode. The constructor stores each repeated field through
 * immutableCopyOf. decode collects tags it does not recognise into unknownFields, and encode
 * writes those bytes back out, so data from a newer schema survives a decode and re-encode.
 * Android parceling (CREATOR) and redaction both go through the same ADAPTER.
 */
package com.squareup.protos.connect.v2

import android.os.Parcelable
import com.squareup.protos.connect.v2.common.Money
import com.squareup.wire.AndroidMessage
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import java.io.IOException
import okio.ByteString

/**
 * A null scalar or an empty list means the field is absent, and encoding skips it. unknownFields
 * carries raw bytes for tags this class does not model, so they can be written back unchanged.
 */
class CheckoutOptions(
  type: String? = null,
  amount_money: Money? = null,
  reference_id: String? = null,
  note: String? = null,
  order_id: String? = null,
  allowed_payment_methods: List<String> = emptyList(),
  options: PaymentOptions? = null,
  device_options: DeviceCheckoutOptions? = null,
  deadline: String? = null,
  required_input: String? = null,
  payment_ids: List<String> = emptyList(),
  owner_token: String? = null,
  target_token: String? = null,
  payment_type: PaymentType? = null,
  auxiliary_info: List<AuxiliaryInfo> = emptyList(),
  revenue_association_tags: List<String> = emptyList(),
  team_member_id: String? = null,
  customer_id: String? = null,
  cancel_reason_deprecated: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<CheckoutOptions, CheckoutOptions.Builder>(ADAPTER, unknownFields) {
  /**
   * The tag number, not the property name, identifies the field on the wire, so changing a tag
   * makes existing encoded data decode into the wrong field or into unknownFields.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val type: String? = type

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  val amount_money: Money? = amount_money

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val reference_id: String? = reference_id

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val note: String? = note

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val order_id: String? = order_id

  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  /**
   * immutableCopyOf is Wire's helper that returns an unmodifiable copy and rejects null elements,
   * so later changes to the caller's list do not affect this message.
   */
  val allowed_payment_methods: List<String> = immutableCopyOf("allowed_payment_methods", allowed_payment_methods)

  @field:WireField(
    tag = 7,
    adapter = "com.squareup.protos.connect.v2.PaymentOptions#ADAPTER"
  )
  val options: PaymentOptions? = options

  @field:WireField(
    tag = 8,
    adapter = "com.squareup.protos.connect.v2.DeviceCheckoutOptions#ADAPTER"
  )
  val device_options: DeviceCheckoutOptions? = device_options

  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val deadline: String? = deadline

  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val required_input: String? = required_input

  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  val payment_ids: List<String> = immutableCopyOf("payment_ids", payment_ids)

  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val owner_token: String? = owner_token

  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val target_token: String? = target_token

  /**
   * ${'$'} puts a literal dollar sign into the string, which gives the nested enum's binary class
   * name (CheckoutOptions$PaymentType), the form Wire resolves when it looks the adapter up by
   * name.
   */
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.protos.connect.v2.CheckoutOptions${'$'}PaymentType#ADAPTER"
  )
  val payment_type: PaymentType? = payment_type

  @field:WireField(
    tag = 15,
    adapter = "com.squareup.protos.connect.v2.AuxiliaryInfo#ADAPTER",
    label = WireField.Label.REPEATED
  )
  val auxiliary_info: List<AuxiliaryInfo> = immutableCopyOf("auxiliary_info", auxiliary_info)

  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  val revenue_association_tags: List<String> = immutableCopyOf("revenue_association_tags", revenue_association_tags)

  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val team_member_id: String? = team_member_id

  @field:WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val customer_id: String? = customer_id

  /**
   * Although deprecated, the field is still encoded, decoded and compared under tag 19, so old
   * payloads keep their value.
   */
  @Deprecated(message = "cancel_reason_deprecated is deprecated")
  @field:WireField(
    tag = 19,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val cancel_reason_deprecated: String? = cancel_reason_deprecated

  /**
   * Copies every field and the unknown bytes, so calling build() on an untouched builder yields a
   * message equal to this one. The lists are handed over as they are; builder setters replace a
   * whole list rather than editing it.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.type = type
    builder.amount_money = amount_money
    builder.reference_id = reference_id
    builder.note = note
    builder.order_id = order_id
    builder.allowed_payment_methods = allowed_payment_methods
    builder.options = options
    builder.device_options = device_options
    builder.deadline = deadline
    builder.required_input = required_input
    builder.payment_ids = payment_ids
    builder.owner_token = owner_token
    builder.target_token = target_token
    builder.payment_type = payment_type
    builder.auxiliary_info = auxiliary_info
    builder.revenue_association_tags = revenue_association_tags
    builder.team_member_id = team_member_id
    builder.customer_id = customer_id
    builder.cancel_reason_deprecated = cancel_reason_deprecated
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * unknownFields is compared first, so two messages whose known fields match but whose preserved
   * unknown bytes differ are not equal. Lists are equal only when they hold equal elements in the
   * same order.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CheckoutOptions) return false
    if (unknownFields() != other.unknownFields()) return false
    if (type != other.type) return false
    if (amount_money != other.amount_money) return false
    if (reference_id != other.reference_id) return false
    if (note != other.note) return false
    if (order_id != other.order_id) return false
    if (allowed_payment_methods != other.allowed_payment_methods) return false
    if (options != other.options) return false
    if (device_options != other.device_options) return false
    if (deadline != other.deadline) return false
    if (required_input != other.required_input) return false
    if (payment_ids != other.payment_ids) return false
    if (owner_token != other.owner_token) return false
    if (target_token != other.target_token) return false
    if (payment_type != other.payment_type) return false
    if (auxiliary_info != other.auxiliary_info) return false
    if (revenue_association_tags != other.revenue_association_tags) return false
    if (team_member_id != other.team_member_id) return false
    if (customer_id != other.customer_id) return false
    if (cancel_reason_deprecated != other.cancel_reason_deprecated) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, where 0 means "not yet computed". Caching is valid
   * because every field is immutable. If the real hash happens to be 0, it is recomputed on each
   * call but always gives the same value.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      // Each step multiplies by 37 and adds the next field's hash. A null field adds 0 through
      // Kotlin's nullable hashCode(), so if unknownFields hashes to h and type is null, result
      // becomes h*37.
      result = result * 37 + type.hashCode()
      result = result * 37 + amount_money.hashCode()
      result = result * 37 + reference_id.hashCode()
      result = result * 37 + note.hashCode()
      result = result * 37 + order_id.hashCode()
      result = result * 37 + allowed_payment_methods.hashCode()
      result = result * 37 + options.hashCode()
      result = result * 37 + device_options.hashCode()
      result = result * 37 + deadline.hashCode()
      result = result * 37 + required_input.hashCode()
      result = result * 37 + payment_ids.hashCode()
      result = result * 37 + owner_token.hashCode()
      result = result * 37 + target_token.hashCode()
      result = result * 37 + payment_type.hashCode()
      result = result * 37 + auxiliary_info.hashCode()
      result = result * 37 + revenue_association_tags.hashCode()
      result = result * 37 + team_member_id.hashCode()
      result = result * 37 + customer_id.hashCode()
      result = result * 37 + cancel_reason_deprecated.hashCode()
      // Stores the result so that later calls skip the nineteen-field walk.
      super.hashCode = result
    }
    return result
  }

  /**
   * Null scalars and empty lists are left out. String values pass through sanitize, while nested
   * messages, the enum and auxiliary_info use their own toString. unknownFields never appears in
   * the output.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (type != null) result += """type=${sanitize(type)}"""
    if (amount_money != null) result += """amount_money=$amount_money"""
    if (reference_id != null) result += """reference_id=${sanitize(reference_id)}"""
    if (note != null) result += """note=${sanitize(note)}"""
    if (order_id != null) result += """order_id=${sanitize(order_id)}"""
    if (allowed_payment_methods.isNotEmpty()) result += """allowed_payment_methods=${sanitize(allowed_payment_methods)}"""
    if (options != null) result += """options=$options"""
    if (device_options != null) result += """device_options=$device_options"""
    if (deadline != null) result += """deadline=${sanitize(deadline)}"""
    if (required_input != null) result += """required_input=${sanitize(required_input)}"""
    if (payment_ids.isNotEmpty()) result += """payment_ids=${sanitize(payment_ids)}"""
    if (owner_token != null) result += """owner_token=${sanitize(owner_token)}"""
    if (target_token != null) result += """target_token=${sanitize(target_token)}"""
    if (payment_type != null) result += """payment_type=$payment_type"""
    if (auxiliary_info.isNotEmpty()) result += """auxiliary_info=$auxiliary_info"""
    if (revenue_association_tags.isNotEmpty()) result += """revenue_association_tags=${sanitize(revenue_association_tags)}"""
    if (team_member_id != null) result += """team_member_id=${sanitize(team_member_id)}"""
    if (customer_id != null) result += """customer_id=${sanitize(customer_id)}"""
    if (cancel_reason_deprecated != null) result += """cancel_reason_deprecated=${sanitize(cancel_reason_deprecated)}"""
    // For example, a message with only type set to DEVICE and every other field absent prints as
    // CheckoutOptions{type=DEVICE}. A string without special characters passes through sanitize
    // unchanged.
    return result.joinToString(prefix = "CheckoutOptions{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so only the named arguments change. The result
   * goes back through the constructor, so any new list is copied and null-checked again.
   */
  fun copy(
    type: String? = this.type,
    amount_money: Money? = this.amount_money,
    reference_id: String? = this.reference_id,
    note: String? = this.note,
    order_id: String? = this.order_id,
    allowed_payment_methods: List<String> = this.allowed_payment_methods,
    options: PaymentOptions? = this.options,
    device_options: DeviceCheckoutOptions? = this.device_options,
    deadline: String? = this.deadline,
    required_input: String? = this.required_input,
    payment_ids: List<String> = this.payment_ids,
    owner_token: String? = this.owner_token,
    target_token: String? = this.target_token,
    payment_type: PaymentType? = this.payment_type,
    auxiliary_info: List<AuxiliaryInfo> = this.auxiliary_info,
    revenue_association_tags: List<String> = this.revenue_association_tags,
    team_member_id: String? = this.team_member_id,
    customer_id: String? = this.customer_id,
    @Suppress("DEPRECATION")
    cancel_reason_deprecated: String? = this.cancel_reason_deprecated,
    unknownFields: ByteString = this.unknownFields()
  ): CheckoutOptions = CheckoutOptions(type, amount_money, reference_id, note, order_id,
      allowed_payment_methods, options, device_options, deadline, required_input, payment_ids,
      owner_token, target_token, payment_type, auxiliary_info, revenue_association_tags,
      team_member_id, customer_id, cancel_reason_deprecated, unknownFields)

  class Builder : Message.Builder<CheckoutOptions, Builder>() {
    @JvmField
    var type: String? = null

    @JvmField
    var amount_money: Money? = null

    @JvmField
    var reference_id: String? = null

    @JvmField
    var note: String? = null

    @JvmField
    var order_id: String? = null

    // Starts as an empty list, so a builder that never sets this field builds a message with no
    // allowed_payment_methods entries.
    @JvmField
    var allowed_payment_methods: List<String> = listOf()

    @JvmField
    var options: PaymentOptions? = null

    @JvmField
    var device_options: DeviceCheckoutOptions? = null

    @JvmField
    var deadline: String? = null

    @JvmField
    var required_input: String? = null

    @JvmField
    var payment_ids: List<String> = listOf()

    @JvmField
    var owner_token: String? = null

    @JvmField
    var target_token: String? = null

    @JvmField
    var payment_type: PaymentType? = null

    @JvmField
    var auxiliary_info: List<AuxiliaryInfo> = listOf()

    @JvmField
    var revenue_association_tags: List<String> = listOf()

    @JvmField
    var team_member_id: String? = null

    @JvmField
    var customer_id: String? = null

    @Deprecated(message = "cancel_reason_deprecated is deprecated")
    @JvmField
    var cancel_reason_deprecated: String? = null

    fun type(type: String?) = apply { this.type = type }

    fun amount_money(amount_money: Money?) = apply { this.amount_money = amount_money }

    fun reference_id(reference_id: String?) = apply { this.reference_id = reference_id }

    fun note(note: String?) = apply { this.note = note }

    fun order_id(order_id: String?) = apply { this.order_id = order_id }

    // checkElementsNotNull throws before the assignment, so a list containing a null never reaches
    // the builder through this setter. Assigning the field directly skips this check, and the
    // error then surfaces in the constructor at build() time.
    fun allowed_payment_methods(allowed_payment_methods: List<String>) = apply {
      checkElementsNotNull(allowed_payment_methods)
      this.allowed_payment_methods = allowed_payment_methods
    }

    fun options(options: PaymentOptions?) = apply { this.options = options }

    fun device_options(device_options: DeviceCheckoutOptions?) = apply { this.device_options = device_options }

    fun deadline(deadline: String?) = apply { this.deadline = deadline }

    fun required_input(required_input: String?) = apply { this.required_input = required_input }

    fun payment_ids(payment_ids: List<String>) = apply {
      checkElementsNotNull(payment_ids)
      this.payment_ids = payment_ids
    }

    fun owner_token(owner_token: String?) = apply { this.owner_token = owner_token }

    fun target_token(target_token: String?) = apply { this.target_token = target_token }

    fun payment_type(payment_type: PaymentType?) = apply { this.payment_type = payment_type }

    fun auxiliary_info(auxiliary_info: List<AuxiliaryInfo>) = apply {
      checkElementsNotNull(auxiliary_info)
      this.auxiliary_info = auxiliary_info
    }

    fun revenue_association_tags(revenue_association_tags: List<String>) = apply {
      checkElementsNotNull(revenue_association_tags)
      this.revenue_association_tags = revenue_association_tags
    }

    fun team_member_id(team_member_id: String?) = apply { this.team_member_id = team_member_id }

    fun customer_id(customer_id: String?) = apply { this.customer_id = customer_id }

    @Deprecated(message = "cancel_reason_deprecated is deprecated")
    fun cancel_reason_deprecated(cancel_reason_deprecated: String?) = apply { this.cancel_reason_deprecated = cancel_reason_deprecated }

    // No field is required, so any combination builds, including a builder with nothing set.
    // buildUnknownFields() returns the bytes added through addUnknownFields, for example those
    // carried over by newBuilder().
    override fun build(): CheckoutOptions = CheckoutOptions(
      type = type,
      amount_money = amount_money,
      reference_id = reference_id,
      note = note,
      order_id = order_id,
      allowed_payment_methods = allowed_payment_methods,
      options = options,
      device_options = device_options,
      deadline = deadline,
      required_input = required_input,
      payment_ids = payment_ids,
      owner_token = owner_token,
      target_token = target_token,
      payment_type = payment_type,
      auxiliary_info = auxiliary_info,
      revenue_association_tags = revenue_association_tags,
      team_member_id = team_member_id,
      customer_id = customer_id,
      cancel_reason_deprecated = cancel_reason_deprecated,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * value is the number written on the wire. It does not match declaration order:
   * MANUAL_CARD_ENTRY is declared third but has value 6, so code must use value and never ordinal.
   */
  enum class PaymentType(
    override val value: Int
  ) : WireEnum {
    PAYMENT_TYPE_DO_NOT_USE(0),

    CARD_PRESENT(1),

    MANUAL_CARD_ENTRY(6),

    FELICA_ID(5),

    FELICA_QUICPAY(4),

    FELICA_TRANSPORTATION_GROUP(3),

    FELICA_ALL(2)
    ;

    companion object {
      /**
       * Wire's EnumAdapter encodes a constant as its value varint. On decode it maps the number
       * through fromValue, and an unmapped number raises EnumConstantNotFoundException, which
       * decode below catches for tag 14.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<PaymentType> = object : EnumAdapter<PaymentType>(
          PaymentType::class,
          Syntax.PROTO_2,
          PAYMENT_TYPE_DO_NOT_USE
      ) {
        override fun fromValue(value: Int): PaymentType? = PaymentType.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): PaymentType? = when (value) {
        0 -> PAYMENT_TYPE_DO_NOT_USE
        1 -> CARD_PRESENT
        2 -> FELICA_ALL
        3 -> FELICA_TRANSPORTATION_GROUP
        4 -> FELICA_QUICPAY
        5 -> FELICA_ID
        6 -> MANUAL_CARD_ENTRY
        else -> null
      }
    }
  }

  companion object {
    /**
     * LENGTH_DELIMITED is how this message is framed when nested in another. The type URL names it
     * when it is packed into a google.protobuf.Any, and PROTO_2 selects proto2 rules for absent
     * fields.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<CheckoutOptions> = object : ProtoAdapter<CheckoutOptions>(
      FieldEncoding.LENGTH_DELIMITED, 
      CheckoutOptions::class, 
      "type.googleapis.com/squareup.connect.v2.CheckoutOptions", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must count exactly the bytes that encode writes, because the writer sizes length
      // prefixes from it. A null field or an empty list adds 0, and each repeated element adds its
      // own tag plus value. Any field added to encode has to be added here too.
      override fun encodedSize(value: CheckoutOptions): Int = 
        ProtoAdapter.STRING.encodedSizeWithTag(1, value.type) +
        Money.ADAPTER.encodedSizeWithTag(2, value.amount_money) +
        ProtoAdapter.STRING.encodedSizeWithTag(3, value.reference_id) +
        ProtoAdapter.STRING.encodedSizeWithTag(4, value.note) +
        ProtoAdapter.STRING.encodedSizeWithTag(5, value.order_id) +
        ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.allowed_payment_methods) +
        PaymentOptions.ADAPTER.encodedSizeWithTag(7, value.options) +
        DeviceCheckoutOptions.ADAPTER.encodedSizeWithTag(8, value.device_options) +
        ProtoAdapter.STRING.encodedSizeWithTag(9, value.deadline) +
        ProtoAdapter.STRING.encodedSizeWithTag(10, value.required_input) +
        ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(11, value.payment_ids) +
        ProtoAdapter.STRING.encodedSizeWithTag(12, value.owner_token) +
        ProtoAdapter.STRING.encodedSizeWithTag(13, value.target_token) +
        PaymentType.ADAPTER.encodedSizeWithTag(14, value.payment_type) +
        AuxiliaryInfo.ADAPTER.asRepeated().encodedSizeWithTag(15, value.auxiliary_info) +
        ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(16, value.revenue_association_tags) +
        ProtoAdapter.STRING.encodedSizeWithTag(17, value.team_member_id) +
        ProtoAdapter.STRING.encodedSizeWithTag(18, value.customer_id) +
        ProtoAdapter.STRING.encodedSizeWithTag(19, value.cancel_reason_deprecated) +
        value.unknownFields.size

      // Fields are written in tag order, followed by the raw unknown bytes. As a result, unknown
      // fields that arrived between known ones end up at the end after a re-encode.
      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: CheckoutOptions) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
        Money.ADAPTER.encodeWithTag(writer, 2, value.amount_money)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.reference_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.note)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.order_id)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.allowed_payment_methods)
        PaymentOptions.ADAPTER.encodeWithTag(writer, 7, value.options)
        DeviceCheckoutOptions.ADAPTER.encodeWithTag(writer, 8, value.device_options)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.deadline)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.required_input)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 11, value.payment_ids)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.owner_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.target_token)
        PaymentType.ADAPTER.encodeWithTag(writer, 14, value.payment_type)
        AuxiliaryInfo.ADAPTER.asRepeated().encodeWithTag(writer, 15, value.auxiliary_info)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 16, value.revenue_association_tags)
        ProtoAdapter.STRING.encodeWithTag(writer, 17, value.team_member_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 18, value.customer_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 19, value.cancel_reason_deprecated)
        // The unknown bytes are already tag-prefixed, so they are copied through as they are
        // without any new framing.
        writer.writeBytes(value.unknownFields)
      }

      // Scalars start as null and lists as empty, so tags missing from the input leave fields
      // absent. The local lists are mutable only while reading, and the constructor copies them
      // afterwards.
      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): CheckoutOptions {
        var type: String? = null
        var amount_money: Money? = null
        var reference_id: String? = null
        var note: String? = null
        var order_id: String? = null
        val allowed_payment_methods = mutableListOf<String>()
        var options: PaymentOptions? = null
        var device_options: DeviceCheckoutOptions? = null
        var deadline: String? = null
        var required_input: String? = null
        val payment_ids = mutableListOf<String>()
        var owner_token: String? = null
        var target_token: String? = null
        var payment_type: PaymentType? = null
        val auxiliary_info = mutableListOf<AuxiliaryInfo>()
        val revenue_association_tags = mutableListOf<String>()
        var team_member_id: String? = null
        var customer_id: String? = null
        var cancel_reason_deprecated: String? = null
        // forEachTag calls the block once for each field in the message and returns the bytes of
        // every field passed to readUnknownField or addUnknownField. If a scalar tag repeats, the
        // last value wins, while repeated tags append one element per occurrence.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> type = ProtoAdapter.STRING.decode(reader)
            2 -> amount_money = Money.ADAPTER.decode(reader)
            3 -> reference_id = ProtoAdapter.STRING.decode(reader)
            4 -> note = ProtoAdapter.STRING.decode(reader)
            5 -> order_id = ProtoAdapter.STRING.decode(reader)
            // Strings are not packed in protobuf, so each list element arrives as its own tag 6
            // entry and is appended in arrival order.
            6 -> allowed_payment_methods.add(ProtoAdapter.STRING.decode(reader))
            7 -> options = PaymentOptions.ADAPTER.decode(reader)
            8 -> device_options = DeviceCheckoutOptions.ADAPTER.decode(reader)
            9 -> deadline = ProtoAdapter.STRING.decode(reader)
            10 -> required_input = ProtoAdapter.STRING.decode(reader)
            11 -> payment_ids.add(ProtoAdapter.STRING.decode(reader))
            12 -> owner_token = ProtoAdapter.STRING.decode(reader)
            13 -> target_token = ProtoAdapter.STRING.decode(reader)
            // An enum number this build does not know, such as 9, makes fromValue return null and
            // the adapter throw. The catch stores 9 as a varint under tag 14 in unknownFields, so
            // payment_type stays null and the number is written back on re-encode.
            14 -> try {
              payment_type = PaymentType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            15 -> auxiliary_info.add(AuxiliaryInfo.ADAPTER.decode(reader))
            16 -> revenue_association_tags.add(ProtoAdapter.STRING.decode(reader))
            17 -> team_member_id = ProtoAdapter.STRING.decode(reader)
            18 -> customer_id = ProtoAdapter.STRING.decode(reader)
            19 -> cancel_reason_deprecated = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The decoded lists pass through the constructor, which stores them through
        // immutableCopyOf, so the mutable locals are not kept.
        return CheckoutOptions(
          type = type,
          amount_money = amount_money,
          reference_id = reference_id,
          note = note,
          order_id = order_id,
          allowed_payment_methods = allowed_payment_methods,
          options = options,
          device_options = device_options,
          deadline = deadline,
          required_input = required_input,
          payment_ids = payment_ids,
          owner_token = owner_token,
          target_token = target_token,
          payment_type = payment_type,
          auxiliary_info = auxiliary_info,
          revenue_association_tags = revenue_association_tags,
          team_member_id = team_member_id,
          customer_id = customer_id,
          cancel_reason_deprecated = cancel_reason_deprecated,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted recursively by their own adapters, and the preserved unknown
      // bytes are dropped. The string, enum and string-list fields are copied through unchanged by
      // this method.
      override fun redact(value: CheckoutOptions): CheckoutOptions = value.copy(
        amount_money = value.amount_money?.let(Money.ADAPTER::redact),
        options = value.options?.let(PaymentOptions.ADAPTER::redact),
        device_options = value.device_options?.let(DeviceCheckoutOptions.ADAPTER::redact),
        auxiliary_info = value.auxiliary_info.redactElements(AuxiliaryInfo.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Parcels the message by encoding it with ADAPTER and rebuilds it by decoding, so parceling
     * follows the same rules as protobuf encoding.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<CheckoutOptions> = AndroidMessage.newCreator(ADAPTER)

    /**
     * Nothing in this class applies this value: an absent type stays null after construction or
     * decode, so a caller that wants the default must substitute it.
     */
    const val DEFAULT_TYPE: String = "DEVICE"

    /**
     * Likewise, CARD_PRESENT is not filled in automatically. A missing or unrecognised
     * payment_type stays null, and reading it as CARD_PRESENT is up to the caller.
     */
    @JvmField
    val DEFAULT_PAYMENT_TYPE: PaymentType = PaymentType.CARD_PRESENT
  }
}

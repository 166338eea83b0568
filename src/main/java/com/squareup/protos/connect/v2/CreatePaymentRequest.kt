/*
 * Models a proto2 payment-creation request as an immutable message: 22 optional single-valued
 * fields (strings, booleans and nested messages) on tags 1–22, two repeated lists on tags 23 and
 * 24, and any unrecognized bytes in unknownFields. Values are assembled through the constructor,
 * copy or Builder. newBuilder and build move every field between the message and a Builder. The
 * companion's ADAPTER does all the wire work: encodedSize and encode walk the tags in ascending
 * order and then the unknown bytes, decode gathers values per tag and constructs once, and redact
 * rewrites only nested messages. CREATOR reuses ADAPTER for Android parceling.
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

/**
 * Every parameter defaults to null or an empty list, so callers pass only what they set. An unset
 * field stays null, which the adapter then omits from the encoding entirely.
 */
public class CreatePaymentRequest(
  source_id: String? = null,
  idempotency_key: String? = null,
  amount_money: Money? = null,
  tip_money: Money? = null,
  app_fee_money: Money? = null,
  delay_duration: String? = null,
  autocomplete: Boolean? = null,
  order_id: String? = null,
  customer_id: String? = null,
  location_id: String? = null,
  employee_id: String? = null,
  reference_id: String? = null,
  note: String? = null,
  statement_description_identifier: String? = null,
  accept_partial_authorization: Boolean? = null,
  device_details: DeviceDetails? = null,
  card_present_options: CardPresentOptions? = null,
  geo_location: GeoLocation? = null,
  peripheral_metadata: PeripheralMetadata? = null,
  square_product: String? = null,
  terminal_checkout_id: String? = null,
  application_id_attribution: String? = null,
  revenue_association_tags: List<String> = emptyList(),
  auxiliary_info: List<AuxiliaryInfo> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<CreatePaymentRequest, CreatePaymentRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * The tag number here must match the one used for this field in ADAPTER's encodedSize, encode
   * and decode. The adapter string names the ProtoAdapter that Wire looks up for this field by
   * reflection.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val source_id: String? = source_id

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val idempotency_key: String? = idempotency_key

  /**
   * A nested message is encoded as its own length-prefixed bytes through Money.ADAPTER, and redact
   * replaces it with that adapter's redacted copy.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER",
  )
  @JvmField
  public val amount_money: Money? = amount_money

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER",
  )
  @JvmField
  public val tip_money: Money? = tip_money

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER",
  )
  @JvmField
  public val app_fee_money: Money? = app_fee_money

  /**
   * RFC 3339 duration after which a delayed payment is canceled.
   */
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val delay_duration: String? = delay_duration

  /**
   * A Boolean? rather than Boolean, so "not sent" (null) stays distinct from false and is left out
   * of the encoding.
   */
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  public val autocomplete: Boolean? = autocomplete

  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val order_id: String? = order_id

  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val customer_id: String? = customer_id

  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val location_id: String? = location_id

  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val employee_id: String? = employee_id

  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val reference_id: String? = reference_id

  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val note: String? = note

  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val statement_description_identifier: String? = statement_description_identifier

  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  public val accept_partial_authorization: Boolean? = accept_partial_authorization

  @field:WireField(
    tag = 16,
    adapter = "com.squareup.protos.connect.v2.DeviceDetails#ADAPTER",
  )
  @JvmField
  public val device_details: DeviceDetails? = device_details

  @field:WireField(
    tag = 17,
    adapter = "com.squareup.protos.connect.v2.CardPresentOptions#ADAPTER",
  )
  @JvmField
  public val card_present_options: CardPresentOptions? = card_present_options

  @field:WireField(
    tag = 18,
    adapter = "com.squareup.protos.connect.v2.GeoLocation#ADAPTER",
  )
  @JvmField
  public val geo_location: GeoLocation? = geo_location

  @field:WireField(
    tag = 19,
    adapter = "com.squareup.protos.connect.v2.PeripheralMetadata#ADAPTER",
  )
  @JvmField
  public val peripheral_metadata: PeripheralMetadata? = peripheral_metadata

  @field:WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val square_product: String? = square_product

  @field:WireField(
    tag = 21,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val terminal_checkout_id: String? = terminal_checkout_id

  @field:WireField(
    tag = 22,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val application_id_attribution: String? = application_id_attribution

  /**
   * REPEATED means each element is written as its own tag-23 record. Decoding appends one element
   * per record, so list order equals wire order.
   */
  @field:WireField(
    tag = 23,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
  )
  /**
   * immutableCopyOf stores a read-only copy rather than the caller's list. The field name labels
   * the error it raises when the list contains a null element.
   */
  @JvmField
  public val revenue_association_tags: List<String> = immutableCopyOf("revenue_association_tags", revenue_association_tags)

  @field:WireField(
    tag = 24,
    adapter = "com.squareup.protos.connect.v2.AuxiliaryInfo#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val auxiliary_info: List<AuxiliaryInfo> = immutableCopyOf("auxiliary_info", auxiliary_info)

  /**
   * The lists are handed to the builder as the already read-only copies. A caller replaces them
   * rather than mutating them. The unknown bytes are added too, so newBuilder().build() equals
   * this instance.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.source_id = source_id
    builder.idempotency_key = idempotency_key
    builder.amount_money = amount_money
    builder.tip_money = tip_money
    builder.app_fee_money = app_fee_money
    builder.delay_duration = delay_duration
    builder.autocomplete = autocomplete
    builder.order_id = order_id
    builder.customer_id = customer_id
    builder.location_id = location_id
    builder.employee_id = employee_id
    builder.reference_id = reference_id
    builder.note = note
    builder.statement_description_identifier = statement_description_identifier
    builder.accept_partial_authorization = accept_partial_authorization
    builder.device_details = device_details
    builder.card_present_options = card_present_options
    builder.geo_location = geo_location
    builder.peripheral_metadata = peripheral_metadata
    builder.square_product = square_product
    builder.terminal_checkout_id = terminal_checkout_id
    builder.application_id_attribution = application_id_attribution
    builder.revenue_association_tags = revenue_association_tags
    builder.auxiliary_info = auxiliary_info
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * unknownFields takes part in equality, so two requests with the same known fields but different
   * unrecognized bytes are unequal. Lists compare element by element in order, so tags ["a","b"]
   * and ["b","a"] differ. Nested messages use their own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreatePaymentRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (source_id != other.source_id) return false
    if (idempotency_key != other.idempotency_key) return false
    if (amount_money != other.amount_money) return false
    if (tip_money != other.tip_money) return false
    if (app_fee_money != other.app_fee_money) return false
    if (delay_duration != other.delay_duration) return false
    if (autocomplete != other.autocomplete) return false
    if (order_id != other.order_id) return false
    if (customer_id != other.customer_id) return false
    if (location_id != other.location_id) return false
    if (employee_id != other.employee_id) return false
    if (reference_id != other.reference_id) return false
    if (note != other.note) return false
    if (statement_description_identifier != other.statement_description_identifier) return false
    if (accept_partial_authorization != other.accept_partial_authorization) return false
    if (device_details != other.device_details) return false
    if (card_present_options != other.card_present_options) return false
    if (geo_location != other.geo_location) return false
    if (peripheral_metadata != other.peripheral_metadata) return false
    if (square_product != other.square_product) return false
    if (terminal_checkout_id != other.terminal_checkout_id) return false
    if (application_id_attribution != other.application_id_attribution) return false
    if (revenue_association_tags != other.revenue_association_tags) return false
    if (auxiliary_info != other.auxiliary_info) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field and computed only while it reads 0; a
   * true result of 0 is therefore recomputed on every call. Each step multiplies by 37 and adds
   * the next field's hash, with 0 for null. Field order matters, and Int overflow wraps silently.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (source_id?.hashCode() ?: 0)
      result = result * 37 + (idempotency_key?.hashCode() ?: 0)
      result = result * 37 + (amount_money?.hashCode() ?: 0)
      result = result * 37 + (tip_money?.hashCode() ?: 0)
      result = result * 37 + (app_fee_money?.hashCode() ?: 0)
      result = result * 37 + (delay_duration?.hashCode() ?: 0)
      result = result * 37 + (autocomplete?.hashCode() ?: 0)
      result = result * 37 + (order_id?.hashCode() ?: 0)
      result = result * 37 + (customer_id?.hashCode() ?: 0)
      result = result * 37 + (location_id?.hashCode() ?: 0)
      result = result * 37 + (employee_id?.hashCode() ?: 0)
      result = result * 37 + (reference_id?.hashCode() ?: 0)
      result = result * 37 + (note?.hashCode() ?: 0)
      result = result * 37 + (statement_description_identifier?.hashCode() ?: 0)
      result = result * 37 + (accept_partial_authorization?.hashCode() ?: 0)
      result = result * 37 + (device_details?.hashCode() ?: 0)
      result = result * 37 + (card_present_options?.hashCode() ?: 0)
      result = result * 37 + (geo_location?.hashCode() ?: 0)
      result = result * 37 + (peripheral_metadata?.hashCode() ?: 0)
      result = result * 37 + (square_product?.hashCode() ?: 0)
      result = result * 37 + (terminal_checkout_id?.hashCode() ?: 0)
      result = result * 37 + (application_id_attribution?.hashCode() ?: 0)
      result = result * 37 + revenue_association_tags.hashCode()
      result = result * 37 + auxiliary_info.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null scalars and non-empty lists are listed, in tag order; unknownFields never
   * appear. With only note set to "hi", the result is "CreatePaymentRequest{note=hi}". Strings and
   * the string list go through sanitize, while nested messages and booleans print through their
   * own toString. Nothing here is redacted: money and location values print in full.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (source_id != null) result += """source_id=${sanitize(source_id)}"""
    if (idempotency_key != null) result += """idempotency_key=${sanitize(idempotency_key)}"""
    if (amount_money != null) result += """amount_money=$amount_money"""
    if (tip_money != null) result += """tip_money=$tip_money"""
    if (app_fee_money != null) result += """app_fee_money=$app_fee_money"""
    if (delay_duration != null) result += """delay_duration=${sanitize(delay_duration)}"""
    if (autocomplete != null) result += """autocomplete=$autocomplete"""
    if (order_id != null) result += """order_id=${sanitize(order_id)}"""
    if (customer_id != null) result += """customer_id=${sanitize(customer_id)}"""
    if (location_id != null) result += """location_id=${sanitize(location_id)}"""
    if (employee_id != null) result += """employee_id=${sanitize(employee_id)}"""
    if (reference_id != null) result += """reference_id=${sanitize(reference_id)}"""
    if (note != null) result += """note=${sanitize(note)}"""
    if (statement_description_identifier != null) result += """statement_description_identifier=${sanitize(statement_description_identifier)}"""
    if (accept_partial_authorization != null) result += """accept_partial_authorization=$accept_partial_authorization"""
    if (device_details != null) result += """device_details=$device_details"""
    if (card_present_options != null) result += """card_present_options=$card_present_options"""
    if (geo_location != null) result += """geo_location=$geo_location"""
    if (peripheral_metadata != null) result += """peripheral_metadata=$peripheral_metadata"""
    if (square_product != null) result += """square_product=${sanitize(square_product)}"""
    if (terminal_checkout_id != null) result += """terminal_checkout_id=${sanitize(terminal_checkout_id)}"""
    if (application_id_attribution != null) result += """application_id_attribution=${sanitize(application_id_attribution)}"""
    if (revenue_association_tags.isNotEmpty()) result += """revenue_association_tags=${sanitize(revenue_association_tags)}"""
    if (auxiliary_info.isNotEmpty()) result += """auxiliary_info=$auxiliary_info"""
    return result.joinToString(prefix = "CreatePaymentRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(note = null) changes only note. The lists
   * pass through the constructor again, so immutableCopyOf runs on them again.
   */
  public fun copy(
    source_id: String? = this.source_id,
    idempotency_key: String? = this.idempotency_key,
    amount_money: Money? = this.amount_money,
    tip_money: Money? = this.tip_money,
    app_fee_money: Money? = this.app_fee_money,
    delay_duration: String? = this.delay_duration,
    autocomplete: Boolean? = this.autocomplete,
    order_id: String? = this.order_id,
    customer_id: String? = this.customer_id,
    location_id: String? = this.location_id,
    employee_id: String? = this.employee_id,
    reference_id: String? = this.reference_id,
    note: String? = this.note,
    statement_description_identifier: String? = this.statement_description_identifier,
    accept_partial_authorization: Boolean? = this.accept_partial_authorization,
    device_details: DeviceDetails? = this.device_details,
    card_present_options: CardPresentOptions? = this.card_present_options,
    geo_location: GeoLocation? = this.geo_location,
    peripheral_metadata: PeripheralMetadata? = this.peripheral_metadata,
    square_product: String? = this.square_product,
    terminal_checkout_id: String? = this.terminal_checkout_id,
    application_id_attribution: String? = this.application_id_attribution,
    revenue_association_tags: List<String> = this.revenue_association_tags,
    auxiliary_info: List<AuxiliaryInfo> = this.auxiliary_info,
    unknownFields: ByteString = this.unknownFields,
  ): CreatePaymentRequest = CreatePaymentRequest(source_id, idempotency_key, amount_money, tip_money, app_fee_money, delay_duration, autocomplete, order_id, customer_id, location_id, employee_id, reference_id, note, statement_description_identifier, accept_partial_authorization, device_details, card_present_options, geo_location, peripheral_metadata, square_product, terminal_checkout_id, application_id_attribution, revenue_association_tags, auxiliary_info, unknownFields)

  /**
   * The mutable counterpart used to assemble a request step by step. Its public fields can be
   * assigned directly from Java. Such an assignment skips the null-element check that the list
   * setters perform, though the constructor still rejects null elements at build time.
   */
  public class Builder : Message.Builder<CreatePaymentRequest, Builder>() {
    @JvmField
    public var source_id: String? = null

    @JvmField
    public var idempotency_key: String? = null

    @JvmField
    public var amount_money: Money? = null

    @JvmField
    public var tip_money: Money? = null

    @JvmField
    public var app_fee_money: Money? = null

    @JvmField
    public var delay_duration: String? = null

    @JvmField
    public var autocomplete: Boolean? = null

    @JvmField
    public var order_id: String? = null

    @JvmField
    public var customer_id: String? = null

    @JvmField
    public var location_id: String? = null

    @JvmField
    public var employee_id: String? = null

    @JvmField
    public var reference_id: String? = null

    @JvmField
    public var note: String? = null

    @JvmField
    public var statement_description_identifier: String? = null

    @JvmField
    public var accept_partial_authorization: Boolean? = null

    @JvmField
    public var device_details: DeviceDetails? = null

    @JvmField
    public var card_present_options: CardPresentOptions? = null

    @JvmField
    public var geo_location: GeoLocation? = null

    @JvmField
    public var peripheral_metadata: PeripheralMetadata? = null

    @JvmField
    public var square_product: String? = null

    @JvmField
    public var terminal_checkout_id: String? = null

    @JvmField
    public var application_id_attribution: String? = null

    @JvmField
    public var revenue_association_tags: List<String> = emptyList()

    @JvmField
    public var auxiliary_info: List<AuxiliaryInfo> = emptyList()

    // Each setter returns the same builder through apply, so calls can be chained. Passing null
    // clears the field.
    public fun source_id(source_id: String?): Builder = apply {
      this.source_id = source_id
    }

    public fun idempotency_key(idempotency_key: String?): Builder = apply {
      this.idempotency_key = idempotency_key
    }

    public fun amount_money(amount_money: Money?): Builder = apply {
      this.amount_money = amount_money
    }

    public fun tip_money(tip_money: Money?): Builder = apply {
      this.tip_money = tip_money
    }

    public fun app_fee_money(app_fee_money: Money?): Builder = apply {
      this.app_fee_money = app_fee_money
    }

    public fun delay_duration(delay_duration: String?): Builder = apply {
      this.delay_duration = delay_duration
    }

    public fun autocomplete(autocomplete: Boolean?): Builder = apply {
      this.autocomplete = autocomplete
    }

    public fun order_id(order_id: String?): Builder = apply {
      this.order_id = order_id
    }

    public fun customer_id(customer_id: String?): Builder = apply {
      this.customer_id = customer_id
    }

    public fun location_id(location_id: String?): Builder = apply {
      this.location_id = location_id
    }

    public fun employee_id(employee_id: String?): Builder = apply {
      this.employee_id = employee_id
    }

    public fun reference_id(reference_id: String?): Builder = apply {
      this.reference_id = reference_id
    }

    public fun note(note: String?): Builder = apply {
      this.note = note
    }

    public fun statement_description_identifier(statement_description_identifier: String?): Builder = apply {
      this.statement_description_identifier = statement_description_identifier
    }

    public fun accept_partial_authorization(accept_partial_authorization: Boolean?): Builder = apply {
      this.accept_partial_authorization = accept_partial_authorization
    }

    public fun device_details(device_details: DeviceDetails?): Builder = apply {
      this.device_details = device_details
    }

    public fun card_present_options(card_present_options: CardPresentOptions?): Builder = apply {
      this.card_present_options = card_present_options
    }

    public fun geo_location(geo_location: GeoLocation?): Builder = apply {
      this.geo_location = geo_location
    }

    public fun peripheral_metadata(peripheral_metadata: PeripheralMetadata?): Builder = apply {
      this.peripheral_metadata = peripheral_metadata
    }

    public fun square_product(square_product: String?): Builder = apply {
      this.square_product = square_product
    }

    public fun terminal_checkout_id(terminal_checkout_id: String?): Builder = apply {
      this.terminal_checkout_id = terminal_checkout_id
    }

    public fun application_id_attribution(application_id_attribution: String?): Builder = apply {
      this.application_id_attribution = application_id_attribution
    }

    // checkElementsNotNull rejects a list containing null here, at the setter, rather than later
    // inside build().
    public fun revenue_association_tags(revenue_association_tags: List<String>): Builder = apply {
      checkElementsNotNull(revenue_association_tags)
      this.revenue_association_tags = revenue_association_tags
    }

    // Same early null-element check as revenue_association_tags, applied to the nested
    // AuxiliaryInfo list.
    public fun auxiliary_info(auxiliary_info: List<AuxiliaryInfo>): Builder = apply {
      checkElementsNotNull(auxiliary_info)
      this.auxiliary_info = auxiliary_info
    }

    // No field is required, so build() never fails for missing values. buildUnknownFields()
    // gathers every byte chunk added through addUnknownFields.
    override fun build(): CreatePaymentRequest = CreatePaymentRequest(
      source_id = source_id,
      idempotency_key = idempotency_key,
      amount_money = amount_money,
      tip_money = tip_money,
      app_fee_money = app_fee_money,
      delay_duration = delay_duration,
      autocomplete = autocomplete,
      order_id = order_id,
      customer_id = customer_id,
      location_id = location_id,
      employee_id = employee_id,
      reference_id = reference_id,
      note = note,
      statement_description_identifier = statement_description_identifier,
      accept_partial_authorization = accept_partial_authorization,
      device_details = device_details,
      card_present_options = card_present_options,
      geo_location = geo_location,
      peripheral_metadata = peripheral_metadata,
      square_product = square_product,
      terminal_checkout_id = terminal_checkout_id,
      application_id_attribution = application_id_attribution,
      revenue_association_tags = revenue_association_tags,
      auxiliary_info = auxiliary_info,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * LENGTH_DELIMITED is how a message is framed when embedded in another: a length, then its
     * bytes. The type URL identifies this message when it is packed inside a protobuf Any. A
     * single shared adapter serves the constructor, Builder and CREATOR paths alike.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<CreatePaymentRequest> = object : ProtoAdapter<CreatePaymentRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      CreatePaymentRequest::class,
      "type.googleapis.com/squareup.connect.v2.CreatePaymentRequest",
      Syntax.PROTO_2,
      null
    ) {
      // The total must equal exactly what encode writes, since writers use it for length prefixes.
      // encodedSizeWithTag gives 0 for a null value, so unset fields cost nothing. For example,
      // source_id "ab" takes 4 bytes: a one-byte key for tag 1, a one-byte length 2, and 2 bytes
      // of text. autocomplete true on tag 7 takes 2 bytes: key plus value.
      override fun encodedSize(`value`: CreatePaymentRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.source_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.idempotency_key)
        size += Money.ADAPTER.encodedSizeWithTag(3, value.amount_money)
        size += Money.ADAPTER.encodedSizeWithTag(4, value.tip_money)
        size += Money.ADAPTER.encodedSizeWithTag(5, value.app_fee_money)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.delay_duration)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.autocomplete)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.order_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.customer_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.location_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.employee_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.reference_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.note)
        size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.statement_description_identifier)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(15, value.accept_partial_authorization)
        size += DeviceDetails.ADAPTER.encodedSizeWithTag(16, value.device_details)
        size += CardPresentOptions.ADAPTER.encodedSizeWithTag(17, value.card_present_options)
        size += GeoLocation.ADAPTER.encodedSizeWithTag(18, value.geo_location)
        size += PeripheralMetadata.ADAPTER.encodedSizeWithTag(19, value.peripheral_metadata)
        size += ProtoAdapter.STRING.encodedSizeWithTag(20, value.square_product)
        size += ProtoAdapter.STRING.encodedSizeWithTag(21, value.terminal_checkout_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(22, value.application_id_attribution)
        // asRepeated() sizes every element with its own key. Tag 23's key needs two varint bytes,
        // so tags ["x","yz"] cost (2+1+1)+(2+1+2) = 9 bytes.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(23, value.revenue_association_tags)
        size += AuxiliaryInfo.ADAPTER.asRepeated().encodedSizeWithTag(24, value.auxiliary_info)
        return size
      }

      // Known fields are written in ascending tag order and unknown bytes last. A decoded message
      // whose unrecognized fields arrived first will therefore re-encode them after the known
      // ones. Null fields and empty lists write nothing.
      override fun encode(writer: ProtoWriter, `value`: CreatePaymentRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.source_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.idempotency_key)
        Money.ADAPTER.encodeWithTag(writer, 3, value.amount_money)
        Money.ADAPTER.encodeWithTag(writer, 4, value.tip_money)
        Money.ADAPTER.encodeWithTag(writer, 5, value.app_fee_money)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.delay_duration)
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.autocomplete)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.order_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.customer_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.location_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.employee_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.reference_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.note)
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.statement_description_identifier)
        ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.accept_partial_authorization)
        DeviceDetails.ADAPTER.encodeWithTag(writer, 16, value.device_details)
        CardPresentOptions.ADAPTER.encodeWithTag(writer, 17, value.card_present_options)
        GeoLocation.ADAPTER.encodeWithTag(writer, 18, value.geo_location)
        PeripheralMetadata.ADAPTER.encodeWithTag(writer, 19, value.peripheral_metadata)
        ProtoAdapter.STRING.encodeWithTag(writer, 20, value.square_product)
        ProtoAdapter.STRING.encodeWithTag(writer, 21, value.terminal_checkout_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 22, value.application_id_attribution)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 23, value.revenue_association_tags)
        AuxiliaryInfo.ADAPTER.asRepeated().encodeWithTag(writer, 24, value.auxiliary_info)
        writer.writeBytes(value.unknownFields)
      }

      // Locals start at null or empty, so absent tags leave fields unset. forEachTag loops until
      // the message ends and returns the bytes of every tag passed to readUnknownField. The
      // message is built once at the end, from final values.
      override fun decode(reader: ProtoReader): CreatePaymentRequest {
        var source_id: String? = null
        var idempotency_key: String? = null
        var amount_money: Money? = null
        var tip_money: Money? = null
        var app_fee_money: Money? = null
        var delay_duration: String? = null
        var autocomplete: Boolean? = null
        var order_id: String? = null
        var customer_id: String? = null
        var location_id: String? = null
        var employee_id: String? = null
        var reference_id: String? = null
        var note: String? = null
        var statement_description_identifier: String? = null
        var accept_partial_authorization: Boolean? = null
        var device_details: DeviceDetails? = null
        var card_present_options: CardPresentOptions? = null
        var geo_location: GeoLocation? = null
        var peripheral_metadata: PeripheralMetadata? = null
        var square_product: String? = null
        var terminal_checkout_id: String? = null
        var application_id_attribution: String? = null
        val revenue_association_tags = mutableListOf<String>()
        val auxiliary_info = mutableListOf<AuxiliaryInfo>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A singular tag that appears more than once is assigned each time, so the last
            // occurrence replaces earlier ones; nested messages are replaced rather than combined.
            1 -> source_id = ProtoAdapter.STRING.decode(reader)
            2 -> idempotency_key = ProtoAdapter.STRING.decode(reader)
            3 -> amount_money = Money.ADAPTER.decode(reader)
            4 -> tip_money = Money.ADAPTER.decode(reader)
            5 -> app_fee_money = Money.ADAPTER.decode(reader)
            6 -> delay_duration = ProtoAdapter.STRING.decode(reader)
            7 -> autocomplete = ProtoAdapter.BOOL.decode(reader)
            8 -> order_id = ProtoAdapter.STRING.decode(reader)
            9 -> customer_id = ProtoAdapter.STRING.decode(reader)
            10 -> location_id = ProtoAdapter.STRING.decode(reader)
            11 -> employee_id = ProtoAdapter.STRING.decode(reader)
            12 -> reference_id = ProtoAdapter.STRING.decode(reader)
            13 -> note = ProtoAdapter.STRING.decode(reader)
            14 -> statement_description_identifier = ProtoAdapter.STRING.decode(reader)
            15 -> accept_partial_authorization = ProtoAdapter.BOOL.decode(reader)
            16 -> device_details = DeviceDetails.ADAPTER.decode(reader)
            17 -> card_present_options = CardPresentOptions.ADAPTER.decode(reader)
            18 -> geo_location = GeoLocation.ADAPTER.decode(reader)
            19 -> peripheral_metadata = PeripheralMetadata.ADAPTER.decode(reader)
            20 -> square_product = ProtoAdapter.STRING.decode(reader)
            21 -> terminal_checkout_id = ProtoAdapter.STRING.decode(reader)
            22 -> application_id_attribution = ProtoAdapter.STRING.decode(reader)
            // Repeated tags append, so elements keep their wire order even when other tags are
            // interleaved between them.
            23 -> revenue_association_tags.add(ProtoAdapter.STRING.decode(reader))
            24 -> auxiliary_info.add(AuxiliaryInfo.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable lists filled above go through the constructor's immutableCopyOf, so the
        // result holds read-only copies.
        return CreatePaymentRequest(
          source_id = source_id,
          idempotency_key = idempotency_key,
          amount_money = amount_money,
          tip_money = tip_money,
          app_fee_money = app_fee_money,
          delay_duration = delay_duration,
          autocomplete = autocomplete,
          order_id = order_id,
          customer_id = customer_id,
          location_id = location_id,
          employee_id = employee_id,
          reference_id = reference_id,
          note = note,
          statement_description_identifier = statement_description_identifier,
          accept_partial_authorization = accept_partial_authorization,
          device_details = device_details,
          card_present_options = card_present_options,
          geo_location = geo_location,
          peripheral_metadata = peripheral_metadata,
          square_product = square_product,
          terminal_checkout_id = terminal_checkout_id,
          application_id_attribution = application_id_attribution,
          revenue_association_tags = revenue_association_tags,
          auxiliary_info = auxiliary_info,
          unknownFields = unknownFields
        )
      }

      // Only nested messages are redacted, each through its own adapter, and ?.let keeps a null
      // field null. All string fields, including note and revenue_association_tags, and both
      // booleans are kept as they are. redactElements applies AuxiliaryInfo.ADAPTER.redact to each
      // list element. The unknown bytes are dropped, since their content can't be inspected.
      override fun redact(`value`: CreatePaymentRequest): CreatePaymentRequest = value.copy(
        amount_money = value.amount_money?.let(Money.ADAPTER::redact),
        tip_money = value.tip_money?.let(Money.ADAPTER::redact),
        app_fee_money = value.app_fee_money?.let(Money.ADAPTER::redact),
        device_details = value.device_details?.let(DeviceDetails.ADAPTER::redact),
        card_present_options = value.card_present_options?.let(CardPresentOptions.ADAPTER::redact),
        geo_location = value.geo_location?.let(GeoLocation.ADAPTER::redact),
        peripheral_metadata = value.peripheral_metadata?.let(PeripheralMetadata.ADAPTER::redact),
        auxiliary_info = value.auxiliary_info.redactElements(AuxiliaryInfo.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parceling delegates to ADAPTER, so a Parcel carries this message's protobuf encoding, and
     * reading it back goes through decode.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<CreatePaymentRequest> = AndroidMessage.newCreator(ADAPTER)

    /**
     * Fixes the Java serialization version id at 0.
     */
    private const val serialVersionUID: Long = 0L
  }
}

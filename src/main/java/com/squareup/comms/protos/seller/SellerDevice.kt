/*
 * Holds device information as a proto2 message. Six fields are required: sha, currency_code,
 * always_compatible, mcc, time and country_code. The rest are optional flags that are null when
 * not set. A value can come from the constructor, from Builder.build(), or from ADAPTER.decode.
 * Builder.build() and ADAPTER.decode both reject input that lacks a required field. ADAPTER.encode
 * writes the fields in ascending tag order and then appends the bytes kept in unknownFields, so
 * tags this class does not recognize survive a decode and encode round trip. The constructor,
 * newBuilder, equals, hashCode, toString, copy, Builder and the adapter's size, encode and decode
 * each handle the full field list, so a new field has to be added to all of them.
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
import com.squareup.wire.internal.Internal
import okio.ByteString

/**
 * Device information.
 */
@Suppress("NAME_SHADOWING")
class SellerDevice(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED
  )
  val sha: String,
 /**
  * The three letter, ISO 4217 currency code.
  */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED
  )
  val currency_code: String,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.REQUIRED
  )
  val always_compatible: Boolean,
 /**
  * The current Merchant Category Code.
  */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.REQUIRED
  )
  val mcc: Int,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.comms.protos.seller.Time#ADAPTER",
    label = WireField.Label.REQUIRED
  )
  val time: Time,
 /**
  * The three letter, ISO 3166 country code. For example, US.
  */
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED
  )
  val country_code: String,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  val quick_chip: Boolean? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  val spe_fwup_without_matching_tms: Boolean? = null,
  /**
   * Enables common debit type options.
   */
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  val common_debit_support: Boolean? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  val common_debit_visa: Boolean? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  val common_debit_mastercard: Boolean? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  val common_debit_discover: Boolean? = null,
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  val enable_transaction_response_v2: Boolean? = null,
  @field:WireField(
    tag = 19,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  val sonic_branding: Boolean? = null,
  @field:WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  val allow_card_network_sound_settings: Boolean? = null,
  /**
   * Controls whether or not we show seller mobile CCPA notice.
   */
  @field:WireField(
    tag = 21,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  val show_ccpa_notice: Boolean? = null,
  @field:WireField(
    tag = 22,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  val enable_early_reset: Boolean? = null,
  @field:WireField(
    tag = 23,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  val spe_fwup_crq: Boolean? = null,
  @field:WireField(
    tag = 24,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  val least_cost_routing_binlist: Boolean? = null,
  @field:WireField(
    tag = 25,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  val account_type_selection: Boolean? = null,
  @field:WireField(
    tag = 26,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  val disable_swipe_pan_masking: Boolean? = null,
  @field:WireField(
    tag = 27,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  val accessible_pin_accessory_on_bran: Boolean? = null,
  @field:WireField(
    tag = 28,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  val use_hodor_locale_on_bran: Boolean? = null,
  @field:WireField(
    tag = 29,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  val show_qr_code_buyer_incentive_text: Boolean? = null,
  @field:WireField(
    tag = 30,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  val multiple_auth_requests: Boolean? = null,
  @field:WireField(
    tag = 31,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  val pair_from_connected: Boolean? = null,
  @field:WireField(
    tag = 32,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  val bran_docked: Boolean? = null,
  @field:WireField(
    tag = 33,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  val log_squid_spe_manifest: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SellerDevice, SellerDevice.Builder>(ADAPTER, unknownFields) {
  // Returns a mutable Builder loaded with every field of this message and with its retained
  // unknown bytes, so that changing one setting and calling build() reproduces everything else.
  // The required values go into nullable builder slots. Because they come from a built message
  // they are non-null here, so build() only fails if a caller clears one first, for example with
  // time(null).
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.sha = sha
    builder.currency_code = currency_code
    builder.always_compatible = always_compatible
    builder.mcc = mcc
    builder.time = time
    builder.country_code = country_code
    builder.quick_chip = quick_chip
    builder.spe_fwup_without_matching_tms = spe_fwup_without_matching_tms
    builder.common_debit_support = common_debit_support
    builder.common_debit_visa = common_debit_visa
    builder.common_debit_mastercard = common_debit_mastercard
    builder.common_debit_discover = common_debit_discover
    builder.enable_transaction_response_v2 = enable_transaction_response_v2
    builder.sonic_branding = sonic_branding
    builder.allow_card_network_sound_settings = allow_card_network_sound_settings
    builder.show_ccpa_notice = show_ccpa_notice
    builder.enable_early_reset = enable_early_reset
    builder.spe_fwup_crq = spe_fwup_crq
    builder.least_cost_routing_binlist = least_cost_routing_binlist
    builder.account_type_selection = account_type_selection
    builder.disable_swipe_pan_masking = disable_swipe_pan_masking
    builder.accessible_pin_accessory_on_bran = accessible_pin_accessory_on_bran
    builder.use_hodor_locale_on_bran = use_hodor_locale_on_bran
    builder.show_qr_code_buyer_incentive_text = show_qr_code_buyer_incentive_text
    builder.multiple_auth_requests = multiple_auth_requests
    builder.pair_from_connected = pair_from_connected
    builder.bran_docked = bran_docked
    builder.log_squid_spe_manifest = log_squid_spe_manifest
    // Without this step, bytes from tags this class does not recognize would be dropped on a
    // newBuilder().build() round trip, and the rebuilt message would no longer equal the original.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Compares field by field and returns false at the first difference. For the nullable flags,
  // null and false are different values, so a message whose quick_chip is unset is not equal to
  // one whose quick_chip is false, even though a reader of the flag might treat them alike.
  override fun equals(other: Any?): Boolean {
    // A fast path for comparing an instance with itself. It skips every field check, including the
    // comparison of time.
    if (other === this) return true
    if (other !is SellerDevice) return false
    // Unknown field bytes are part of equality. Two messages with identical known fields but
    // different unrecognized tags from the wire compare unequal, which also keeps equals
    // consistent with hashCode, since hashCode starts from the same bytes.
    if (unknownFields != other.unknownFields) return false
    if (sha != other.sha) return false
    if (currency_code != other.currency_code) return false
    if (always_compatible != other.always_compatible) return false
    if (mcc != other.mcc) return false
    if (time != other.time) return false
    if (country_code != other.country_code) return false
    if (quick_chip != other.quick_chip) return false
    if (spe_fwup_without_matching_tms != other.spe_fwup_without_matching_tms) return false
    if (common_debit_support != other.common_debit_support) return false
    if (common_debit_visa != other.common_debit_visa) return false
    if (common_debit_mastercard != other.common_debit_mastercard) return false
    if (common_debit_discover != other.common_debit_discover) return false
    if (enable_transaction_response_v2 != other.enable_transaction_response_v2) return false
    if (sonic_branding != other.sonic_branding) return false
    if (allow_card_network_sound_settings != other.allow_card_network_sound_settings) return false
    if (show_ccpa_notice != other.show_ccpa_notice) return false
    if (enable_early_reset != other.enable_early_reset) return false
    if (spe_fwup_crq != other.spe_fwup_crq) return false
    if (least_cost_routing_binlist != other.least_cost_routing_binlist) return false
    if (account_type_selection != other.account_type_selection) return false
    if (disable_swipe_pan_masking != other.disable_swipe_pan_masking) return false
    if (accessible_pin_accessory_on_bran != other.accessible_pin_accessory_on_bran) return false
    if (use_hodor_locale_on_bran != other.use_hodor_locale_on_bran) return false
    if (show_qr_code_buyer_incentive_text != other.show_qr_code_buyer_incentive_text) return false
    if (multiple_auth_requests != other.multiple_auth_requests) return false
    if (pair_from_connected != other.pair_from_connected) return false
    if (bran_docked != other.bran_docked) return false
    if (log_squid_spe_manifest != other.log_squid_spe_manifest) return false
    return true
  }

  // Computes a rolling hash with multiplier 37, starting from unknownFields and then folding in
  // each field in declaration order. The result is cached in the base message, so only the first
  // call does the work.
  override fun hashCode(): Int {
    // super.hashCode is the cache slot inherited from the Wire base message, and 0 there means no
    // hash has been stored yet.
    var result = super.hashCode
    // If the computed hash happens to be exactly 0, the cache still looks empty, so the full
    // computation runs again on every call. It gives the same value each time.
    if (result == 0) {
      result = unknownFields.hashCode()
      // The running value is multiplied by 37 before each field's hash is added, so equal values
      // in different fields still move the result differently. Int arithmetic wraps on overflow,
      // which is expected here.
      result = result * 37 + sha.hashCode()
      result = result * 37 + currency_code.hashCode()
      result = result * 37 + always_compatible.hashCode()
      result = result * 37 + mcc.hashCode()
      result = result * 37 + time.hashCode()
      result = result * 37 + country_code.hashCode()
      // An unset optional flag adds 0. With a running value r, quick_chip = true gives r * 37 +
      // 1231 (Boolean's hash for true), false gives r * 37 + 1237, and null gives r * 37.
      result = result * 37 + (quick_chip?.hashCode() ?: 0)
      result = result * 37 + (spe_fwup_without_matching_tms?.hashCode() ?: 0)
      result = result * 37 + (common_debit_support?.hashCode() ?: 0)
      result = result * 37 + (common_debit_visa?.hashCode() ?: 0)
      result = result * 37 + (common_debit_mastercard?.hashCode() ?: 0)
      result = result * 37 + (common_debit_discover?.hashCode() ?: 0)
      result = result * 37 + (enable_transaction_response_v2?.hashCode() ?: 0)
      result = result * 37 + (sonic_branding?.hashCode() ?: 0)
      result = result * 37 + (allow_card_network_sound_settings?.hashCode() ?: 0)
      result = result * 37 + (show_ccpa_notice?.hashCode() ?: 0)
      result = result * 37 + (enable_early_reset?.hashCode() ?: 0)
      result = result * 37 + (spe_fwup_crq?.hashCode() ?: 0)
      result = result * 37 + (least_cost_routing_binlist?.hashCode() ?: 0)
      result = result * 37 + (account_type_selection?.hashCode() ?: 0)
      result = result * 37 + (disable_swipe_pan_masking?.hashCode() ?: 0)
      result = result * 37 + (accessible_pin_accessory_on_bran?.hashCode() ?: 0)
      result = result * 37 + (use_hodor_locale_on_bran?.hashCode() ?: 0)
      result = result * 37 + (show_qr_code_buyer_incentive_text?.hashCode() ?: 0)
      result = result * 37 + (multiple_auth_requests?.hashCode() ?: 0)
      result = result * 37 + (pair_from_connected?.hashCode() ?: 0)
      result = result * 37 + (bran_docked?.hashCode() ?: 0)
      result = result * 37 + (log_squid_spe_manifest?.hashCode() ?: 0)
      // The result is stored only after every field is folded in, and later calls reuse it. This
      // relies on all the constructor properties being vals that are not reassigned after
      // construction.
      super.hashCode = result
    }
    return result
  }

  // Builds a readable summary shaped like SellerDevice{sha=..., currency_code=..., mcc=...,
  // quick_chip=true}. The six required fields always appear, optional flags appear only when
  // non-null, and unknownFields is never printed.
  override fun toString(): String {
    val result = mutableListOf<String>()
    // The three String fields go through Internal.sanitize before interpolation. The Boolean and
    // Int fields are interpolated directly, and time is printed through its own toString.
    result += """sha=${Internal.sanitize(sha)}"""
    result += """currency_code=${Internal.sanitize(currency_code)}"""
    result += """always_compatible=$always_compatible"""
    result += """mcc=$mcc"""
    result += """time=$time"""
    result += """country_code=${Internal.sanitize(country_code)}"""
    // A null flag is left out instead of being printed as null, so a message with only its
    // required fields set prints exactly six entries.
    if (quick_chip != null) result += """quick_chip=$quick_chip"""
    if (spe_fwup_without_matching_tms != null) result +=
        """spe_fwup_without_matching_tms=$spe_fwup_without_matching_tms"""
    if (common_debit_support != null) result += """common_debit_support=$common_debit_support"""
    if (common_debit_visa != null) result += """common_debit_visa=$common_debit_visa"""
    if (common_debit_mastercard != null) result +=
        """common_debit_mastercard=$common_debit_mastercard"""
    if (common_debit_discover != null) result += """common_debit_discover=$common_debit_discover"""
    if (enable_transaction_response_v2 != null) result +=
        """enable_transaction_response_v2=$enable_transaction_response_v2"""
    if (sonic_branding != null) result += """sonic_branding=$sonic_branding"""
    if (allow_card_network_sound_settings != null) result +=
        """allow_card_network_sound_settings=$allow_card_network_sound_settings"""
    if (show_ccpa_notice != null) result += """show_ccpa_notice=$show_ccpa_notice"""
    if (enable_early_reset != null) result += """enable_early_reset=$enable_early_reset"""
    if (spe_fwup_crq != null) result += """spe_fwup_crq=$spe_fwup_crq"""
    if (least_cost_routing_binlist != null) result +=
        """least_cost_routing_binlist=$least_cost_routing_binlist"""
    if (account_type_selection != null) result += """account_type_selection=$account_type_selection"""
    if (disable_swipe_pan_masking != null) result +=
        """disable_swipe_pan_masking=$disable_swipe_pan_masking"""
    if (accessible_pin_accessory_on_bran != null) result +=
        """accessible_pin_accessory_on_bran=$accessible_pin_accessory_on_bran"""
    if (use_hodor_locale_on_bran != null) result += """use_hodor_locale_on_bran=$use_hodor_locale_on_bran"""
    if (show_qr_code_buyer_incentive_text != null) result +=
        """show_qr_code_buyer_incentive_text=$show_qr_code_buyer_incentive_text"""
    if (multiple_auth_requests != null) result += """multiple_auth_requests=$multiple_auth_requests"""
    if (pair_from_connected != null) result += """pair_from_connected=$pair_from_connected"""
    if (bran_docked != null) result += """bran_docked=$bran_docked"""
    if (log_squid_spe_manifest != null) result += """log_squid_spe_manifest=$log_squid_spe_manifest"""
    // The entries keep the order in which they were appended, which is declaration order, and are
    // joined with a comma and a space inside SellerDevice{ and }.
    return result.joinToString(prefix = "SellerDevice{", separator = ", ", postfix = "}")
  }

  // Returns a new message in which each parameter defaults to this instance's value, so only the
  // named arguments change. For example, copy(mcc = 1) keeps every other field and the unknown
  // bytes. Passing null to an optional flag clears it. The required parameters are non-null types,
  // so copy cannot produce a message that is missing one. redact uses this method.
  fun copy(
    sha: String = this.sha,
    currency_code: String = this.currency_code,
    always_compatible: Boolean = this.always_compatible,
    mcc: Int = this.mcc,
    time: Time = this.time,
    country_code: String = this.country_code,
    quick_chip: Boolean? = this.quick_chip,
    spe_fwup_without_matching_tms: Boolean? = this.spe_fwup_without_matching_tms,
    common_debit_support: Boolean? = this.common_debit_support,
    common_debit_visa: Boolean? = this.common_debit_visa,
    common_debit_mastercard: Boolean? = this.common_debit_mastercard,
    common_debit_discover: Boolean? = this.common_debit_discover,
    enable_transaction_response_v2: Boolean? = this.enable_transaction_response_v2,
    sonic_branding: Boolean? = this.sonic_branding,
    allow_card_network_sound_settings: Boolean? = this.allow_card_network_sound_settings,
    show_ccpa_notice: Boolean? = this.show_ccpa_notice,
    enable_early_reset: Boolean? = this.enable_early_reset,
    spe_fwup_crq: Boolean? = this.spe_fwup_crq,
    least_cost_routing_binlist: Boolean? = this.least_cost_routing_binlist,
    account_type_selection: Boolean? = this.account_type_selection,
    disable_swipe_pan_masking: Boolean? = this.disable_swipe_pan_masking,
    accessible_pin_accessory_on_bran: Boolean? = this.accessible_pin_accessory_on_bran,
    use_hodor_locale_on_bran: Boolean? = this.use_hodor_locale_on_bran,
    show_qr_code_buyer_incentive_text: Boolean? = this.show_qr_code_buyer_incentive_text,
    multiple_auth_requests: Boolean? = this.multiple_auth_requests,
    pair_from_connected: Boolean? = this.pair_from_connected,
    bran_docked: Boolean? = this.bran_docked,
    log_squid_spe_manifest: Boolean? = this.log_squid_spe_manifest,
    unknownFields: ByteString = this.unknownFields
  ): SellerDevice = SellerDevice(sha, currency_code, always_compatible, mcc, time, country_code,
      quick_chip, spe_fwup_without_matching_tms, common_debit_support, common_debit_visa,
      common_debit_mastercard, common_debit_discover, enable_transaction_response_v2,
      sonic_branding, allow_card_network_sound_settings, show_ccpa_notice, enable_early_reset,
      spe_fwup_crq, least_cost_routing_binlist, account_type_selection, disable_swipe_pan_masking,
      accessible_pin_accessory_on_bran, use_hodor_locale_on_bran,
      show_qr_code_buyer_incentive_text, multiple_auth_requests, pair_from_connected, bran_docked,
      log_squid_spe_manifest, unknownFields)

  // A mutable staging area for a SellerDevice. Every slot is nullable, including the six required
  // ones, so a missing value can be detected in build() rather than forced at construction time.
  // Unknown bytes added through addUnknownFields in the base builder come back out through
  // buildUnknownFields().
  class Builder : Message.Builder<SellerDevice, Builder>() {
    // The fields are exposed as plain public JVM fields, so Java callers can assign them directly.
    // The chained setters below do the same assignment but return the builder.
    @JvmField
    var sha: String? = null

    @JvmField
    var currency_code: String? = null

    @JvmField
    var always_compatible: Boolean? = null

    @JvmField
    var mcc: Int? = null

    @JvmField
    var time: Time? = null

    @JvmField
    var country_code: String? = null

    @JvmField
    var quick_chip: Boolean? = null

    @JvmField
    var spe_fwup_without_matching_tms: Boolean? = null

    @JvmField
    var common_debit_support: Boolean? = null

    @JvmField
    var common_debit_visa: Boolean? = null

    @JvmField
    var common_debit_mastercard: Boolean? = null

    @JvmField
    var common_debit_discover: Boolean? = null

    @JvmField
    var enable_transaction_response_v2: Boolean? = null

    @JvmField
    var sonic_branding: Boolean? = null

    @JvmField
    var allow_card_network_sound_settings: Boolean? = null

    @JvmField
    var show_ccpa_notice: Boolean? = null

    @JvmField
    var enable_early_reset: Boolean? = null

    @JvmField
    var spe_fwup_crq: Boolean? = null

    @JvmField
    var least_cost_routing_binlist: Boolean? = null

    @JvmField
    var account_type_selection: Boolean? = null

    @JvmField
    var disable_swipe_pan_masking: Boolean? = null

    @JvmField
    var accessible_pin_accessory_on_bran: Boolean? = null

    @JvmField
    var use_hodor_locale_on_bran: Boolean? = null

    @JvmField
    var show_qr_code_buyer_incentive_text: Boolean? = null

    @JvmField
    var multiple_auth_requests: Boolean? = null

    @JvmField
    var pair_from_connected: Boolean? = null

    @JvmField
    var bran_docked: Boolean? = null

    @JvmField
    var log_squid_spe_manifest: Boolean? = null

    // Each setter stores its argument and returns this builder through apply, so calls can be
    // chained, for example Builder().sha(s).currency_code(c).mcc(1) and so on before build().
    fun sha(sha: String) = apply { this.sha = sha }

    fun currency_code(currency_code: String) = apply { this.currency_code = currency_code }

    fun always_compatible(always_compatible: Boolean) = apply {
      this.always_compatible = always_compatible
    }

    fun mcc(mcc: Int) = apply { this.mcc = mcc }

    // Unlike the other required setters, this one accepts null. Clearing time this way leaves the
    // builder valid until build(), which then throws for the missing time.
    fun time(time: Time?) = apply { this.time = time }

    fun country_code(country_code: String) = apply { this.country_code = country_code }

    // The optional setters take nullable values, and passing null resets a flag to unset. An unset
    // flag is omitted from encoding, equals treats it as different from false, and toString leaves
    // it out.
    fun quick_chip(quick_chip: Boolean?) = apply { this.quick_chip = quick_chip }

    fun spe_fwup_without_matching_tms(spe_fwup_without_matching_tms: Boolean?) = apply {
      this.spe_fwup_without_matching_tms = spe_fwup_without_matching_tms
    }

    fun common_debit_support(common_debit_support: Boolean?) = apply {
      this.common_debit_support = common_debit_support
    }

    fun common_debit_visa(common_debit_visa: Boolean?) = apply {
      this.common_debit_visa = common_debit_visa
    }

    fun common_debit_mastercard(common_debit_mastercard: Boolean?) = apply {
      this.common_debit_mastercard = common_debit_mastercard
    }

    fun common_debit_discover(common_debit_discover: Boolean?) = apply {
      this.common_debit_discover = common_debit_discover
    }

    fun enable_transaction_response_v2(enable_transaction_response_v2: Boolean?) = apply {
      this.enable_transaction_response_v2 = enable_transaction_response_v2
    }

    fun sonic_branding(sonic_branding: Boolean?) = apply { this.sonic_branding = sonic_branding }

    fun allow_card_network_sound_settings(allow_card_network_sound_settings: Boolean?) = apply {
      this.allow_card_network_sound_settings = allow_card_network_sound_settings
    }

    fun show_ccpa_notice(show_ccpa_notice: Boolean?) = apply {
      this.show_ccpa_notice = show_ccpa_notice
    }

    fun enable_early_reset(enable_early_reset: Boolean?) = apply {
      this.enable_early_reset = enable_early_reset
    }

    fun spe_fwup_crq(spe_fwup_crq: Boolean?) = apply { this.spe_fwup_crq = spe_fwup_crq }

    fun least_cost_routing_binlist(least_cost_routing_binlist: Boolean?) = apply {
      this.least_cost_routing_binlist = least_cost_routing_binlist
    }

    fun account_type_selection(account_type_selection: Boolean?) = apply {
      this.account_type_selection = account_type_selection
    }

    fun disable_swipe_pan_masking(disable_swipe_pan_masking: Boolean?) = apply {
      this.disable_swipe_pan_masking = disable_swipe_pan_masking
    }

    fun accessible_pin_accessory_on_bran(accessible_pin_accessory_on_bran: Boolean?) = apply {
      this.accessible_pin_accessory_on_bran = accessible_pin_accessory_on_bran
    }

    fun use_hodor_locale_on_bran(use_hodor_locale_on_bran: Boolean?) = apply {
      this.use_hodor_locale_on_bran = use_hodor_locale_on_bran
    }

    fun show_qr_code_buyer_incentive_text(show_qr_code_buyer_incentive_text: Boolean?) = apply {
      this.show_qr_code_buyer_incentive_text = show_qr_code_buyer_incentive_text
    }

    fun multiple_auth_requests(multiple_auth_requests: Boolean?) = apply {
      this.multiple_auth_requests = multiple_auth_requests
    }

    fun pair_from_connected(pair_from_connected: Boolean?) = apply {
      this.pair_from_connected = pair_from_connected
    }

    fun bran_docked(bran_docked: Boolean?) = apply { this.bran_docked = bran_docked }

    fun log_squid_spe_manifest(log_squid_spe_manifest: Boolean?) = apply {
      this.log_squid_spe_manifest = log_squid_spe_manifest
    }

    // Assembles the message and throws, through Internal.missingRequiredFields, when any of sha,
    // currency_code, always_compatible, mcc, time or country_code is still null. Optional flags
    // pass through unchanged, null included. Each required field is checked in the order written,
    // so the first missing one reached determines the exception.
    override fun build(): SellerDevice {
      return SellerDevice(
        sha = sha ?: throw Internal.missingRequiredFields(sha, "sha"),
        currency_code = currency_code ?: throw Internal.missingRequiredFields(currency_code, "currency_code"),
        always_compatible = always_compatible ?: throw Internal.missingRequiredFields(always_compatible, "always_compatible"),
        mcc = mcc ?: throw Internal.missingRequiredFields(mcc, "mcc"),
        time = time ?: throw Internal.missingRequiredFields(time, "time"),
        country_code = country_code ?: throw Internal.missingRequiredFields(country_code, "country_code"),
        quick_chip = quick_chip,
        spe_fwup_without_matching_tms = spe_fwup_without_matching_tms,
        common_debit_support = common_debit_support,
        common_debit_visa = common_debit_visa,
        common_debit_mastercard = common_debit_mastercard,
        common_debit_discover = common_debit_discover,
        enable_transaction_response_v2 = enable_transaction_response_v2,
        sonic_branding = sonic_branding,
        allow_card_network_sound_settings = allow_card_network_sound_settings,
        show_ccpa_notice = show_ccpa_notice,
        enable_early_reset = enable_early_reset,
        spe_fwup_crq = spe_fwup_crq,
        least_cost_routing_binlist = least_cost_routing_binlist,
        account_type_selection = account_type_selection,
        disable_swipe_pan_masking = disable_swipe_pan_masking,
        accessible_pin_accessory_on_bran = accessible_pin_accessory_on_bran,
        use_hodor_locale_on_bran = use_hodor_locale_on_bran,
        show_qr_code_buyer_incentive_text = show_qr_code_buyer_incentive_text,
        multiple_auth_requests = multiple_auth_requests,
        pair_from_connected = pair_from_connected,
        bran_docked = bran_docked,
        log_squid_spe_manifest = log_squid_spe_manifest,
        unknownFields = buildUnknownFields()
      )
    }
  }

  // Holds the shared adapter used to serialize every instance, plus the Parcelable creator and
  // serial version.
  companion object {
    /**
     * Describes the message to Wire: length-delimited encoding (how a message is framed when it is
     * nested inside another), proto2 syntax and a type URL. The constructor passes this object to
     * the base message, and CREATOR is built from it.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<SellerDevice> = object : ProtoAdapter<SellerDevice>(
      FieldEncoding.LENGTH_DELIMITED,
      SellerDevice::class,
      "type.googleapis.com/squareup.comms.SellerDevice",
      Syntax.PROTO_2,
      null
    ) {
      // Precomputes the exact byte length that encode will write, including each field's tag and
      // value and the raw unknown bytes. Every tag and adapter here must match the ones in encode,
      // or the computed size will not match the written output.
      override fun encodedSize(value: SellerDevice): Int {
        // The unknown bytes are written back verbatim, so they count at their raw length with no
        // extra framing.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.sha)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.currency_code)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.always_compatible)
        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.mcc)
        // time is a nested message, so its size comes from Time.ADAPTER, which covers the nested
        // content plus its length prefix.
        size += Time.ADAPTER.encodedSizeWithTag(5, value.time)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.country_code)
        // Wire's adapters count nothing for a null value, so unset optional flags add 0 bytes. A
        // message with only the required fields set costs just those six entries plus any unknown
        // bytes.
        size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.quick_chip)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.spe_fwup_without_matching_tms)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(13, value.common_debit_support)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(14, value.common_debit_visa)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(15, value.common_debit_mastercard)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(16, value.common_debit_discover)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(17, value.enable_transaction_response_v2)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(19, value.sonic_branding)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(20, value.allow_card_network_sound_settings)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(21, value.show_ccpa_notice)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(22, value.enable_early_reset)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(23, value.spe_fwup_crq)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(24, value.least_cost_routing_binlist)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(25, value.account_type_selection)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(26, value.disable_swipe_pan_masking)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(27, value.accessible_pin_accessory_on_bran)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(28, value.use_hodor_locale_on_bran)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(29, value.show_qr_code_buyer_incentive_text)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(30, value.multiple_auth_requests)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(31, value.pair_from_connected)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(32, value.bran_docked)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(33, value.log_squid_spe_manifest)
        return size
      }

      // Writes the required fields, then each optional flag, in ascending tag order. Null flags
      // are skipped by Wire's encodeWithTag, so they produce no bytes at all instead of an
      // explicit false.
      override fun encode(writer: ProtoWriter, value: SellerDevice) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sha)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency_code)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.always_compatible)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.mcc)
        // The nested Time message is encoded by its own adapter under tag 5 as a length-delimited
        // entry.
        Time.ADAPTER.encodeWithTag(writer, 5, value.time)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.country_code)
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.quick_chip)
        ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.spe_fwup_without_matching_tms)
        ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.common_debit_support)
        ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.common_debit_visa)
        ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.common_debit_mastercard)
        ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.common_debit_discover)
        ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.enable_transaction_response_v2)
        ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.sonic_branding)
        ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.allow_card_network_sound_settings)
        ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.show_ccpa_notice)
        ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.enable_early_reset)
        ProtoAdapter.BOOL.encodeWithTag(writer, 23, value.spe_fwup_crq)
        ProtoAdapter.BOOL.encodeWithTag(writer, 24, value.least_cost_routing_binlist)
        ProtoAdapter.BOOL.encodeWithTag(writer, 25, value.account_type_selection)
        ProtoAdapter.BOOL.encodeWithTag(writer, 26, value.disable_swipe_pan_masking)
        ProtoAdapter.BOOL.encodeWithTag(writer, 27, value.accessible_pin_accessory_on_bran)
        ProtoAdapter.BOOL.encodeWithTag(writer, 28, value.use_hodor_locale_on_bran)
        ProtoAdapter.BOOL.encodeWithTag(writer, 29, value.show_qr_code_buyer_incentive_text)
        ProtoAdapter.BOOL.encodeWithTag(writer, 30, value.multiple_auth_requests)
        ProtoAdapter.BOOL.encodeWithTag(writer, 31, value.pair_from_connected)
        ProtoAdapter.BOOL.encodeWithTag(writer, 32, value.bran_docked)
        ProtoAdapter.BOOL.encodeWithTag(writer, 33, value.log_squid_spe_manifest)
        // The retained unknown bytes go last, after all known tags. A reader receives them in that
        // position, after the known fields.
        writer.writeBytes(value.unknownFields)
      }

      // Reads the tagged fields from the stream into local nullable variables, then builds the
      // message, throwing if any required field never appeared. Input can carry the tags in any
      // order, because each tag is handled as it arrives.
      override fun decode(reader: ProtoReader): SellerDevice {
        var sha: String? = null
        // Every local starts as null, so after the loop a null required variable means its tag was
        // absent from the input.
        var currency_code: String? = null
        var always_compatible: Boolean? = null
        var mcc: Int? = null
        var time: Time? = null
        var country_code: String? = null
        var quick_chip: Boolean? = null
        var spe_fwup_without_matching_tms: Boolean? = null
        var common_debit_support: Boolean? = null
        var common_debit_visa: Boolean? = null
        var common_debit_mastercard: Boolean? = null
        var common_debit_discover: Boolean? = null
        var enable_transaction_response_v2: Boolean? = null
        var sonic_branding: Boolean? = null
        var allow_card_network_sound_settings: Boolean? = null
        var show_ccpa_notice: Boolean? = null
        var enable_early_reset: Boolean? = null
        var spe_fwup_crq: Boolean? = null
        var least_cost_routing_binlist: Boolean? = null
        var account_type_selection: Boolean? = null
        var disable_swipe_pan_masking: Boolean? = null
        var accessible_pin_accessory_on_bran: Boolean? = null
        var use_hodor_locale_on_bran: Boolean? = null
        var show_qr_code_buyer_incentive_text: Boolean? = null
        var multiple_auth_requests: Boolean? = null
        var pair_from_connected: Boolean? = null
        var bran_docked: Boolean? = null
        var log_squid_spe_manifest: Boolean? = null
        // forEachTag calls the block once for each tag in the input and returns the bytes gathered
        // by readUnknownField. Tags with no case here, such as 8, 10 to 12, 18 or anything above
        // 33, go through the else branch and are kept in unknownFields rather than rejected.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // When a tag repeats, each occurrence overwrites the variable, so the last value read
            // wins. For example, sha written twice as a then b decodes as b.
            1 -> sha = ProtoAdapter.STRING.decode(reader)
            2 -> currency_code = ProtoAdapter.STRING.decode(reader)
            3 -> always_compatible = ProtoAdapter.BOOL.decode(reader)
            4 -> mcc = ProtoAdapter.INT32.decode(reader)
            // time is decoded as a whole nested message. A second occurrence of tag 5 replaces the
            // first instead of being merged with it.
            5 -> time = Time.ADAPTER.decode(reader)
            6 -> country_code = ProtoAdapter.STRING.decode(reader)
            7 -> quick_chip = ProtoAdapter.BOOL.decode(reader)
            9 -> spe_fwup_without_matching_tms = ProtoAdapter.BOOL.decode(reader)
            13 -> common_debit_support = ProtoAdapter.BOOL.decode(reader)
            14 -> common_debit_visa = ProtoAdapter.BOOL.decode(reader)
            15 -> common_debit_mastercard = ProtoAdapter.BOOL.decode(reader)
            16 -> common_debit_discover = ProtoAdapter.BOOL.decode(reader)
            17 -> enable_transaction_response_v2 = ProtoAdapter.BOOL.decode(reader)
            19 -> sonic_branding = ProtoAdapter.BOOL.decode(reader)
            20 -> allow_card_network_sound_settings = ProtoAdapter.BOOL.decode(reader)
            21 -> show_ccpa_notice = ProtoAdapter.BOOL.decode(reader)
            22 -> enable_early_reset = ProtoAdapter.BOOL.decode(reader)
            23 -> spe_fwup_crq = ProtoAdapter.BOOL.decode(reader)
            24 -> least_cost_routing_binlist = ProtoAdapter.BOOL.decode(reader)
            25 -> account_type_selection = ProtoAdapter.BOOL.decode(reader)
            26 -> disable_swipe_pan_masking = ProtoAdapter.BOOL.decode(reader)
            27 -> accessible_pin_accessory_on_bran = ProtoAdapter.BOOL.decode(reader)
            28 -> use_hodor_locale_on_bran = ProtoAdapter.BOOL.decode(reader)
            29 -> show_qr_code_buyer_incentive_text = ProtoAdapter.BOOL.decode(reader)
            30 -> multiple_auth_requests = ProtoAdapter.BOOL.decode(reader)
            31 -> pair_from_connected = ProtoAdapter.BOOL.decode(reader)
            32 -> bran_docked = ProtoAdapter.BOOL.decode(reader)
            33 -> log_squid_spe_manifest = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The same required-field check as Builder.build(). Input missing any of tags 1 to 4 or 6,
        // or the nested time, makes decode throw instead of returning a partial message.
        return SellerDevice(
          sha = sha ?: throw Internal.missingRequiredFields(sha, "sha"),
          currency_code = currency_code ?: throw Internal.missingRequiredFields(currency_code, "currency_code"),
          always_compatible = always_compatible ?: throw Internal.missingRequiredFields(always_compatible, "always_compatible"),
          mcc = mcc ?: throw Internal.missingRequiredFields(mcc, "mcc"),
          time = time ?: throw Internal.missingRequiredFields(time, "time"),
          country_code = country_code ?: throw Internal.missingRequiredFields(country_code, "country_code"),
          quick_chip = quick_chip,
          spe_fwup_without_matching_tms = spe_fwup_without_matching_tms,
          common_debit_support = common_debit_support,
          common_debit_visa = common_debit_visa,
          common_debit_mastercard = common_debit_mastercard,
          common_debit_discover = common_debit_discover,
          enable_transaction_response_v2 = enable_transaction_response_v2,
          sonic_branding = sonic_branding,
          allow_card_network_sound_settings = allow_card_network_sound_settings,
          show_ccpa_notice = show_ccpa_notice,
          enable_early_reset = enable_early_reset,
          spe_fwup_crq = spe_fwup_crq,
          least_cost_routing_binlist = least_cost_routing_binlist,
          account_type_selection = account_type_selection,
          disable_swipe_pan_masking = disable_swipe_pan_masking,
          accessible_pin_accessory_on_bran = accessible_pin_accessory_on_bran,
          use_hodor_locale_on_bran = use_hodor_locale_on_bran,
          show_qr_code_buyer_incentive_text = show_qr_code_buyer_incentive_text,
          multiple_auth_requests = multiple_auth_requests,
          pair_from_connected = pair_from_connected,
          bran_docked = bran_docked,
          log_squid_spe_manifest = log_squid_spe_manifest,
          unknownFields = unknownFields
        )
      }

      // Produces a loggable version of the message by redacting the nested time through
      // Time.ADAPTER and discarding unknown bytes. No field here is marked redacted in its
      // WireField annotation, so sha, the codes, mcc and every flag are kept as they are.
      override fun redact(value: SellerDevice): SellerDevice = value.copy(
        time = Time.ADAPTER.redact(value.time),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Android Parcelable support built from ADAPTER, so a SellerDevice put in a Parcel is read
     * back by decoding with the adapter above, including its required-field check.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<SellerDevice> = AndroidMessage.newCreator(ADAPTER)

    /**
     * Fixed serial version for Java serialization of this class, declared explicitly so it is not
     * derived from the class's members.
     */
    private const val serialVersionUID: Long = 0L
  }
}

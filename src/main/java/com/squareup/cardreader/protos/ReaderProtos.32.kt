package com.squareup.cardreader.protos

import com.squareup.wire.Message
import com.squareup.wire.WireField
import okio.ByteString

/**
 * A message with no declared fields. Anything read into it is held only in unknownFields, which
 * are kept for re-encoding.
 */
class ReaderProtos(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ReaderProtos, ReaderProtos.Builder>(ADAPTER, unknownFields) {
  class Builder : Message.Builder<ReaderProtos, Builder>() {
    /**
     * The result holds only the unknown fields gathered by the builder, since this message
     * declares none of its own.
     */
    override fun build(): ReaderProtos = ReaderProtos(unknownFields = super.buildUnknownFields())
  }


  /**
   * Each flag is an optional proto bool. The tag numbers 1 to 21 fix the wire format, so a tag
   * must never be changed or reused. The Kotlin name can be renamed without affecting encoded
   * data. Null means the flag was not present, which is distinct from false.
   */
  class ReaderFeatureFlags(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val quickchip_fw209030: Boolean? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val pinblock_format_v2: Boolean? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val account_type_selection: Boolean? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val spoc_prng_seed: Boolean? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val common_debit_support: Boolean? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val sonic_branding: Boolean? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val felica_notification: Boolean? = null,
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val common_debit_visa: Boolean? = null,
    @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val common_debit_mastercard: Boolean? = null,
    @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val common_debit_discover: Boolean? = null,
    @field:WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val shutdown_timer_add_2hr_fw313033: Boolean? = null,
    @field:WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val shutdown_timer_add_4hr_fw313033: Boolean? = null,
    @field:WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val shutdown_timer_extend_disconnect_fw313033: Boolean? = null,
    @field:WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val least_cost_routing_binlist: Boolean? = null,
    @field:WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val enable_transaction_response_v2_fw316025: Boolean? = null,
    @field:WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val enable_early_reset: Boolean? = null,
    @field:WireField(
      tag = 17,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val emv_rrr: Boolean? = null,
    @field:WireField(
      tag = 18,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val disable_swipe_pan_masking: Boolean? = null,
    @field:WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val enable_early_reset_ble_fw322000: Boolean? = null,
    @field:WireField(
      tag = 20,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val multiple_auth_requests: Boolean? = null,
    @field:WireField(
      tag = 21,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    @JvmField
    val pair_from_connected: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ReaderFeatureFlags, ReaderFeatureFlags.Builder>(ADAPTER, unknownFields) {
    // Hidden from Kotlin so Kotlin callers use copy(); Java callers still see and call this
    // method.
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    // Copies every field into a fresh builder, including unknownFields. That way, a message
    // rebuilt from it re-encodes the tags this class does not recognise instead of dropping them.
    // A field added to the constructor must also be added here, or it is lost on the round trip.
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.quickchip_fw209030 = quickchip_fw209030
      builder.pinblock_format_v2 = pinblock_format_v2
      builder.account_type_selection = account_type_selection
      builder.spoc_prng_seed = spoc_prng_seed
      builder.common_debit_support = common_debit_support
      builder.sonic_branding = sonic_branding
      builder.felica_notification = felica_notification
      builder.common_debit_visa = common_debit_visa
      builder.common_debit_mastercard = common_debit_mastercard
      builder.common_debit_discover = common_debit_discover
      builder.shutdown_timer_add_2hr_fw313033 = shutdown_timer_add_2hr_fw313033
      builder.shutdown_timer_add_4hr_fw313033 = shutdown_timer_add_4hr_fw313033
      builder.shutdown_timer_extend_disconnect_fw313033 = shutdown_timer_extend_disconnect_fw313033
      builder.least_cost_routing_binlist = least_cost_routing_binlist
      builder.enable_transaction_response_v2_fw316025 = enable_transaction_response_v2_fw316025
      builder.enable_early_reset = enable_early_reset
      builder.emv_rrr = emv_rrr
      builder.disable_swipe_pan_masking = disable_swipe_pan_masking
      builder.enable_early_reset_ble_fw322000 = enable_early_reset_ble_fw322000
      builder.multiple_auth_requests = multiple_auth_requests
      builder.pair_from_connected = pair_from_connected
      // Without this line, unrecognised tags from the wire would be silently dropped by
      // newBuilder().build().
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ReaderFeatureFlags) return false
      // Unknown fields take part in equality. Two flag sets with the same known values are unequal
      // if they carry different unrecognised tags.
      if (unknownFields != other.unknownFields) return false
      // The comparisons are on Boolean?, so null (flag not sent) is not equal to false (flag sent
      // as false).
      if (quickchip_fw209030 != other.quickchip_fw209030) return false
      if (pinblock_format_v2 != other.pinblock_format_v2) return false
      if (account_type_selection != other.account_type_selection) return false
      if (spoc_prng_seed != other.spoc_prng_seed) return false
      if (common_debit_support != other.common_debit_support) return false
      if (sonic_branding != other.sonic_branding) return false
      if (felica_notification != other.felica_notification) return false
      if (common_debit_visa != other.common_debit_visa) return false
      if (common_debit_mastercard != other.common_debit_mastercard) return false
      if (common_debit_discover != other.common_debit_discover) return false
      if (shutdown_timer_add_2hr_fw313033 != other.shutdown_timer_add_2hr_fw313033) return false
      if (shutdown_timer_add_4hr_fw313033 != other.shutdown_timer_add_4hr_fw313033) return false
      if (shutdown_timer_extend_disconnect_fw313033 != other.shutdown_timer_extend_disconnect_fw313033) return false
      if (least_cost_routing_binlist != other.least_cost_routing_binlist) return false
      if (enable_transaction_response_v2_fw316025 != other.enable_transaction_response_v2_fw316025) return false
      if (enable_early_reset != other.enable_early_reset) return false
      if (emv_rrr != other.emv_rrr) return false
      if (disable_swipe_pan_masking != other.disable_swipe_pan_masking) return false
      if (enable_early_reset_ble_fw322000 != other.enable_early_reset_ble_fw322000) return false
      if (multiple_auth_requests != other.multiple_auth_requests) return false
      if (pair_from_connected != other.pair_from_connected) return false
      return true
    }

    // Caches the hash in super.hashCode, where 0 means "not yet computed". This is valid because
    // every field is a val. A hash that really comes out as 0 is simply recomputed on each call.
    // Changing the order of the steps below changes the hash value but not its agreement with
    // equals.
    override fun hashCode(): Int {
      // super.hashCode is the cache slot provided by the Message base class; it is written back
      // below once the value is computed.
      var result = super.hashCode
      // A cached value of 0 is indistinguishable from "not computed", so this branch also runs
      // whenever the real hash is 0.
      if (result == 0) {
        result = unknownFields.hashCode()
        // Each step is result * 37 + field hash, and an absent field adds 0. For example, if
        // quickchip_fw209030 is true, this step adds 1231, because Boolean.hashCode() gives 1231
        // for true and 1237 for false. So null, false and true all hash differently.
        result = result * 37 + (quickchip_fw209030?.hashCode() ?: 0)
        result = result * 37 + (pinblock_format_v2?.hashCode() ?: 0)
        result = result * 37 + (account_type_selection?.hashCode() ?: 0)
        result = result * 37 + (spoc_prng_seed?.hashCode() ?: 0)
        result = result * 37 + (common_debit_support?.hashCode() ?: 0)
        result = result * 37 + (sonic_branding?.hashCode() ?: 0)
        result = result * 37 + (felica_notification?.hashCode() ?: 0)
        result = result * 37 + (common_debit_visa?.hashCode() ?: 0)
        result = result * 37 + (common_debit_mastercard?.hashCode() ?: 0)
        result = result * 37 + (common_debit_discover?.hashCode() ?: 0)
        result = result * 37 + (shutdown_timer_add_2hr_fw313033?.hashCode() ?: 0)
        result = result * 37 + (shutdown_timer_add_4hr_fw313033?.hashCode() ?: 0)
        result = result * 37 + (shutdown_timer_extend_disconnect_fw313033?.hashCode() ?: 0)
        result = result * 37 + (least_cost_routing_binlist?.hashCode() ?: 0)
        result = result * 37 + (enable_transaction_response_v2_fw316025?.hashCode() ?: 0)
        result = result * 37 + (enable_early_reset?.hashCode() ?: 0)
        result = result * 37 + (emv_rrr?.hashCode() ?: 0)
        result = result * 37 + (disable_swipe_pan_masking?.hashCode() ?: 0)
        result = result * 37 + (enable_early_reset_ble_fw322000?.hashCode() ?: 0)
        result = result * 37 + (multiple_auth_requests?.hashCode() ?: 0)
        result = result * 37 + (pair_from_connected?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    // Only non-null flags are listed, in tag order. When every flag is null, the result is
    // "ReaderFeatureFlags{}".
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (quickchip_fw209030 != null) result += """quickchip_fw209030=$quickchip_fw209030"""
      if (pinblock_format_v2 != null) result += """pinblock_format_v2=$pinblock_format_v2"""
      if (account_type_selection != null) result +=
          """account_type_selection=$account_type_selection"""
      if (spoc_prng_seed != null) result += """spoc_prng_seed=$spoc_prng_seed"""
      if (common_debit_support != null) result +=
          """common_debit_support=$common_debit_support"""
      if (sonic_branding != null) result += """sonic_branding=$sonic_branding"""
      if (felica_notification != null) result += """felica_notification=$felica_notification"""
      if (common_debit_visa != null) result += """common_debit_visa=$common_debit_visa"""
      if (common_debit_mastercard != null) result +=
          """common_debit_mastercard=$common_debit_mastercard"""
      if (common_debit_discover != null) result +=
          """common_debit_discover=$common_debit_discover"""
      if (shutdown_timer_add_2hr_fw313033 != null) result +=
          """shutdown_timer_add_2hr_fw313033=$shutdown_timer_add_2hr_fw313033"""
      if (shutdown_timer_add_4hr_fw313033 != null) result +=
          """shutdown_timer_add_4hr_fw313033=$shutdown_timer_add_4hr_fw313033"""
      if (shutdown_timer_extend_disconnect_fw313033 != null) result +=
          """shutdown_timer_extend_disconnect_fw313033=$shutdown_timer_extend_disconnect_fw313033"""
      if (least_cost_routing_binlist != null) result +=
          """least_cost_routing_binlist=$least_cost_routing_binlist"""
      if (enable_transaction_response_v2_fw316025 != null) result +=
          """enable_transaction_response_v2_fw316025=$enable_transaction_response_v2_fw316025"""
      if (enable_early_reset != null) result += """enable_early_reset=$enable_early_reset"""
      if (emv_rrr != null) result += """emv_rrr=$emv_rrr"""
      if (disable_swipe_pan_masking != null) result +=
          """disable_swipe_pan_masking=$disable_swipe_pan_masking"""
      if (enable_early_reset_ble_fw322000 != null) result +=
          """enable_early_reset_ble_fw322000=$enable_early_reset_ble_fw322000"""
      if (multiple_auth_requests != null) result +=
          """multiple_auth_requests=$multiple_auth_requests"""
      if (pair_from_connected != null) result += """pair_from_connected=$pair_from_connected"""
      // Triple-quoted templates above only interpolate the values. The output format is fixed by
      // the prefix, separator and postfix given here.
      return result.joinToString(prefix = "ReaderFeatureFlags{", separator = ", ", postfix = "}")
    }

    // Each argument defaults to the current value, so copy(emv_rrr = true) changes one flag and
    // keeps the rest, including unknownFields. Passing null explicitly clears a flag back to "not
    // present".
    fun copy(
      quickchip_fw209030: Boolean? = this.quickchip_fw209030,
      pinblock_format_v2: Boolean? = this.pinblock_format_v2,
      account_type_selection: Boolean? = this.account_type_selection,
      spoc_prng_seed: Boolean? = this.spoc_prng_seed,
      common_debit_support: Boolean? = this.common_debit_support,
      sonic_branding: Boolean? = this.sonic_branding,
      felica_notification: Boolean? = this.felica_notification,
      common_debit_visa: Boolean? = this.common_debit_visa,
      common_debit_mastercard: Boolean? = this.common_debit_mastercard,
      common_debit_discover: Boolean? = this.common_debit_discover,
      shutdown_timer_add_2hr_fw313033: Boolean? = this.shutdown_timer_add_2hr_fw313033,
      shutdown_timer_add_4hr_fw313033: Boolean? = this.shutdown_timer_add_4hr_fw313033,
      shutdown_timer_extend_disconnect_fw313033: Boolean? =
          this.shutdown_timer_extend_disconnect_fw313033,
      least_cost_routing_binlist: Boolean? = this.least_cost_routing_binlist,
      enable_transaction_response_v2_fw316025: Boolean? =
          this.enable_transaction_response_v2_fw316025,
      enable_early_reset: Boolean? = this.enable_early_reset,
      emv_rrr: Boolean? = this.emv_rrr,
      disable_swipe_pan_masking: Boolean? = this.disable_swipe_pan_masking,
      enable_early_reset_ble_fw322000: Boolean? = this.enable_early_reset_ble_fw322000,
      multiple_auth_requests: Boolean? = this.multiple_auth_requests,
      pair_from_connected: Boolean? = this.pair_from_connected,
      unknownFields: ByteString = this.unknownFields
    ): ReaderFeatureFlags = ReaderFeatureFlags(quickchip_fw209030, pinblock_format_v2,
        account_type_selection, spoc_prng_seed, common_debit_support, sonic_branding,
        felica_notification, common_debit_visa, common_debit_mastercard, common_debit_discover,
        shutdown_timer_add_2hr_fw313033, shutdown_timer_add_4hr_fw313033,
        shutdown_timer_extend_disconnect_fw313033, least_cost_routing_binlist,
        enable_transaction_response_v2_fw316025, enable_early_reset, emv_rrr,
        disable_swipe_pan_masking, enable_early_reset_ble_fw322000, multiple_auth_requests,
        pair_from_connected, unknownFields)

  }

}

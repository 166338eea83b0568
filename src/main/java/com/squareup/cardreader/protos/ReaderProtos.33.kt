package com.squareup.cardreader.protos

import com.squareup.wire.Message
import com.squareup.wire.WireField
import okio.ByteString

/**
 * This message declares no fields of its own. It serves as the enclosing type for the nested
 * reader messages, and anything it decodes is kept only in unknownFields.
 */
class ReaderProtos(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ReaderProtos, ReaderProtos.Builder>(ADAPTER, unknownFields) {
  class Builder : Message.Builder<ReaderProtos, Builder>() {
    /**
     * With no declared fields, the built message holds only the unknown fields collected on this
     * builder.
     */
    override fun build(): ReaderProtos = ReaderProtos(buildUnknownFields())
  }

  /**
   * Each flag is a nullable Boolean, so an absent field (null) stays distinct from an explicit
   * false. The tag numbers 1 through 21 identify each flag on the wire, not the property names.
   * Renaming a property keeps encoded data readable, but changing or reusing a tag makes existing
   * bytes decode into the wrong flag. A new flag needs a tag not used here, such as 22.
   */
  class ReaderFeatureFlags(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val quickchip_fw209030: Boolean?,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val pinblock_format_v2: Boolean?,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val account_type_selection: Boolean?,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val spoc_prng_seed: Boolean?,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val common_debit_support: Boolean?,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val sonic_branding: Boolean?,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val felica_notification: Boolean?,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val common_debit_visa: Boolean?,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val common_debit_mastercard: Boolean?,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val common_debit_discover: Boolean?,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val shutdown_timer_add_2hr_fw313033: Boolean?,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val shutdown_timer_add_4hr_fw313033: Boolean?,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val shutdown_timer_extend_disconnect_fw313033: Boolean?,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val least_cost_routing_binlist: Boolean?,
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val enable_transaction_response_v2_fw316025: Boolean?,
    @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val enable_early_reset: Boolean?,
    @field:WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val emv_rrr: Boolean?,
    @field:WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val disable_swipe_pan_masking: Boolean?,
    @field:WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val enable_early_reset_ble_fw322000: Boolean?,
    @field:WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val multiple_auth_requests: Boolean?,
    @field:WireField(
        tag = 21,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val pair_from_connected: Boolean?,
    unknownFields: ByteString
  ) : Message<ReaderFeatureFlags, ReaderFeatureFlags.Builder>(ADAPTER, unknownFields) {
    // The builder is mutable and reused across setter calls. Its fields are public through
    // @JvmField, so Java callers can assign them directly instead of using the chaining setters.
    class Builder : Message.Builder<ReaderFeatureFlags, Builder>() {
      @JvmField
      var quickchip_fw209030: Boolean? = null

      @JvmField
      var pinblock_format_v2: Boolean? = null

      @JvmField
      var account_type_selection: Boolean? = null

      @JvmField
      var spoc_prng_seed: Boolean? = null

      @JvmField
      var common_debit_support: Boolean? = null

      @JvmField
      var sonic_branding: Boolean? = null

      @JvmField
      var felica_notification: Boolean? = null

      @JvmField
      var common_debit_visa: Boolean? = null

      @JvmField
      var common_debit_mastercard: Boolean? = null

      @JvmField
      var common_debit_discover: Boolean? = null

      @JvmField
      var shutdown_timer_add_2hr_fw313033: Boolean? = null

      @JvmField
      var shutdown_timer_add_4hr_fw313033: Boolean? = null

      @JvmField
      var shutdown_timer_extend_disconnect_fw313033: Boolean? = null

      @JvmField
      var least_cost_routing_binlist: Boolean? = null

      @JvmField
      var enable_transaction_response_v2_fw316025: Boolean? = null

      @JvmField
      var enable_early_reset: Boolean? = null

      @JvmField
      var emv_rrr: Boolean? = null

      @JvmField
      var disable_swipe_pan_masking: Boolean? = null

      @JvmField
      var enable_early_reset_ble_fw322000: Boolean? = null

      @JvmField
      var multiple_auth_requests: Boolean? = null

      @JvmField
      var pair_from_connected: Boolean? = null

      /**
       * Each setter stores the value as given, including null, which puts the flag back to unset.
       * It returns the same builder so calls can be chained.
       */
      fun quickchip_fw209030(quickchip_fw209030: Boolean?): Builder {
        this.quickchip_fw209030 = quickchip_fw209030
        return this
      }

      fun pinblock_format_v2(pinblock_format_v2: Boolean?): Builder {
        this.pinblock_format_v2 = pinblock_format_v2
        return this
      }

      fun account_type_selection(account_type_selection: Boolean?): Builder {
        this.account_type_selection = account_type_selection
        return this
      }

      fun spoc_prng_seed(spoc_prng_seed: Boolean?): Builder {
        this.spoc_prng_seed = spoc_prng_seed
        return this
      }

      fun common_debit_support(common_debit_support: Boolean?): Builder {
        this.common_debit_support = common_debit_support
        return this
      }

      fun sonic_branding(sonic_branding: Boolean?): Builder {
        this.sonic_branding = sonic_branding
        return this
      }

      fun felica_notification(felica_notification: Boolean?): Builder {
        this.felica_notification = felica_notification
        return this
      }

      fun common_debit_visa(common_debit_visa: Boolean?): Builder {
        this.common_debit_visa = common_debit_visa
        return this
      }

      fun common_debit_mastercard(common_debit_mastercard: Boolean?): Builder {
        this.common_debit_mastercard = common_debit_mastercard
        return this
      }

      fun common_debit_discover(common_debit_discover: Boolean?): Builder {
        this.common_debit_discover = common_debit_discover
        return this
      }

      fun shutdown_timer_add_2hr_fw313033(shutdown_timer_add_2hr_fw313033: Boolean?): Builder {
        this.shutdown_timer_add_2hr_fw313033 = shutdown_timer_add_2hr_fw313033
        return this
      }

      fun shutdown_timer_add_4hr_fw313033(shutdown_timer_add_4hr_fw313033: Boolean?): Builder {
        this.shutdown_timer_add_4hr_fw313033 = shutdown_timer_add_4hr_fw313033
        return this
      }

      fun shutdown_timer_extend_disconnect_fw313033(
        shutdown_timer_extend_disconnect_fw313033: Boolean?
      ): Builder {
        this.shutdown_timer_extend_disconnect_fw313033 = shutdown_timer_extend_disconnect_fw313033
        return this
      }

      fun least_cost_routing_binlist(least_cost_routing_binlist: Boolean?): Builder {
        this.least_cost_routing_binlist = least_cost_routing_binlist
        return this
      }

      fun enable_transaction_response_v2_fw316025(
        enable_transaction_response_v2_fw316025: Boolean?
      ): Builder {
        this.enable_transaction_response_v2_fw316025 = enable_transaction_response_v2_fw316025
        return this
      }

      fun enable_early_reset(enable_early_reset: Boolean?): Builder {
        this.enable_early_reset = enable_early_reset
        return this
      }

      fun emv_rrr(emv_rrr: Boolean?): Builder {
        this.emv_rrr = emv_rrr
        return this
      }

      fun disable_swipe_pan_masking(disable_swipe_pan_masking: Boolean?): Builder {
        this.disable_swipe_pan_masking = disable_swipe_pan_masking
        return this
      }

      fun enable_early_reset_ble_fw322000(enable_early_reset_ble_fw322000: Boolean?): Builder {
        this.enable_early_reset_ble_fw322000 = enable_early_reset_ble_fw322000
        return this
      }

      fun multiple_auth_requests(multiple_auth_requests: Boolean?): Builder {
        this.multiple_auth_requests = multiple_auth_requests
        return this
      }

      fun pair_from_connected(pair_from_connected: Boolean?): Builder {
        this.pair_from_connected = pair_from_connected
        return this
      }

      /**
       * Every builder field starts as null, so building a fresh Builder gives a message with all
       * flags unset. The constructor has no default arguments, so a flag added to it must also get
       * a Builder field and an argument here, or this fails to compile. buildUnknownFields carries
       * over tags this class does not declare, so flags from a newer schema survive a decode and
       * re-encode.
       */
      override fun build(): ReaderFeatureFlags = ReaderFeatureFlags(
        quickchip_fw209030 = quickchip_fw209030,
        pinblock_format_v2 = pinblock_format_v2,
        account_type_selection = account_type_selection,
        spoc_prng_seed = spoc_prng_seed,
        common_debit_support = common_debit_support,
        sonic_branding = sonic_branding,
        felica_notification = felica_notification,
        common_debit_visa = common_debit_visa,
        common_debit_mastercard = common_debit_mastercard,
        common_debit_discover = common_debit_discover,
        shutdown_timer_add_2hr_fw313033 = shutdown_timer_add_2hr_fw313033,
        shutdown_timer_add_4hr_fw313033 = shutdown_timer_add_4hr_fw313033,
        shutdown_timer_extend_disconnect_fw313033 = shutdown_timer_extend_disconnect_fw313033,
        least_cost_routing_binlist = least_cost_routing_binlist,
        enable_transaction_response_v2_fw316025 = enable_transaction_response_v2_fw316025,
        enable_early_reset = enable_early_reset,
        emv_rrr = emv_rrr,
        disable_swipe_pan_masking = disable_swipe_pan_masking,
        enable_early_reset_ble_fw322000 = enable_early_reset_ble_fw322000,
        multiple_auth_requests = multiple_auth_requests,
        pair_from_connected = pair_from_connected,
        unknownFields = buildUnknownFields()
      )
    }

    companion object
  }

  companion object
}

/*
 * Holds forty optional boolean settings for the payment flow as an immutable protobuf message that
 * can also be written to an Android Parcel. Values arrive through the Builder or through
 * ProtoAdapter_PaymentFlow.decode, which maps tags 1 to 40 onto Builder setters and then calls
 * build; encode and encodedSize visit the same forty tags in the same order. Every field uses null
 * for "not set", and populateDefaults can turn each null into false. populateDefaults and overlay
 * share requireBuilder so each makes at most one copy and returns this when nothing changes. Tags
 * this class does not know are kept as raw bytes and written back on encode.
 */
package com.squareup.server.account.status.features;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

import java.io.IOException;

import okio.ByteString;

/**
 * All fields are final, so instances are immutable; PopulatesDefaults and OverlaysMessage are
 * implemented by populateDefaults and overlay below, both of which return new instances or this
 * itself.
 */
public final class PaymentFlow extends AndroidMessage<PaymentFlow, PaymentFlow.Builder>
    implements PopulatesDefaults<PaymentFlow>, OverlaysMessage<PaymentFlow> {
  /**
   * The one codec for this type, used by CREATOR, by the Wire runtime and by any message that
   * nests PaymentFlow; it is a private nested class, so other code reaches it only through this
   * field.
   */
  public static final ProtoAdapter<PaymentFlow> ADAPTER = new ProtoAdapter_PaymentFlow();

  /**
   * A Parcel stores the bytes produced by ADAPTER, so parcelling and unparcelling gives back an
   * equal message, unknown fields included.
   */
  public static final Parcelable.Creator<PaymentFlow> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * The Serializable version marker of the message; any Java serialization of this type is checked
   * against this value.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Forty constants, one per field, all false; populateDefaults is their only reader in this
   * class, so construction and decoding never apply them.
   */
  public static final Boolean DEFAULT_ACCEPT_EBT_PAYMENTS_RSDK2 = false;
  public static final Boolean DEFAULT_ALLOW_CNP_SIGNATURES = false;
  public static final Boolean DEFAULT_ALLOW_COF_SIGNATURES = false;
  public static final Boolean DEFAULT_ANDROID_USE_PAYMENT_CONFIG = false;
  public static final Boolean DEFAULT_BUYER_CHECKOUT = false;
  public static final Boolean DEFAULT_CAN_PLAY_MASTERCARD_EMV_TONES = false;
  public static final Boolean DEFAULT_CAN_SHOW_SIGNATURE_SETTINGS = false;
  public static final Boolean DEFAULT_CAN_SPLIT_EMONEY = false;
  public static final Boolean DEFAULT_CAN_USE_BUYER_LANGUAGE_SELECTION = false;
  public static final Boolean DEFAULT_CAN_USE_CASH_QR_CODES = false;
  public static final Boolean DEFAULT_CAN_USE_EMONEY_WITH_POS_API = false;
  public static final Boolean DEFAULT_CAN_USE_JP_FORMAL_PRINTED_RECEIPTS = false;
  public static final Boolean DEFAULT_CAN_USE_ORDERS_CHECKOUT_FOR_DIGITAL_RECEIPT = false;
  public static final Boolean DEFAULT_CAN_USE_ORDERS_CHECKOUT_FOR_PAPER_RECEIPT = false;
  public static final Boolean DEFAULT_CAN_USE_ORDERS_CHECKOUT_FOR_POST_AUTH_TIPPING = false;
  public static final Boolean DEFAULT_CAN_USE_ORDERS_CHECKOUT_FOR_PRE_AUTH_TIPPING = false;
  public static final Boolean DEFAULT_CAN_USE_ORDERS_CHECKOUT_FOR_SWIPE_EXCLUDING_GIFT_CARDS_FROM_ORDER_ENTRY = false;
  public static final Boolean DEFAULT_CAN_USE_ORDERS_CHECKOUT_SIGNATURE = false;
  public static final Boolean DEFAULT_CAN_USE_TENDER_IN_EDIT_REFACTOR = false;
  public static final Boolean DEFAULT_COUNTRY_PREFERS_MEAL_VOUCHERS = false;
  public static final Boolean DEFAULT_CRASH_IN_BILL_TASK_IF_CART_CALCULATION_MISMATCH = false;
  public static final Boolean DEFAULT_DO_NOT_USER_TASK_QUEUE_FOR_PAYMENTS_ANDROID = false;
  public static final Boolean DEFAULT_EMONEY = false;
  public static final Boolean DEFAULT_FORCE_ALWAYS_SKIP_SIGNATURES = false;
  public static final Boolean DEFAULT_ORDERS_INTEGRATION_FALLBACK = false;
  public static final Boolean DEFAULT_ORDERS_INTEGRATION_PROCESS_CNP_VIA_ORDERS = false;
  public static final Boolean DEFAULT_ORDERS_ITEMIZED_CART_SERVER_CONVERSION = false;
  public static final Boolean DEFAULT_PORTRAIT_SIGNATURE = false;
  public static final Boolean DEFAULT_PREFER_SQLITE_CAPTURES_QUEUE = false;
  public static final Boolean DEFAULT_PREFER_SQLITE_STORE_AND_FORWARD_QUEUE = false;
  public static final Boolean DEFAULT_PRINT_TAX_PERCENTAGE = false;
  public static final Boolean DEFAULT_SHOW_ACCIDENTAL_CASH_OTHER_MODAL = false;
  public static final Boolean DEFAULT_SHOW_CCPA_BEFORE_INPUT = false;
  public static final Boolean DEFAULT_SHOW_ORDERS_ROUTING_DEBUG_INFORMATION = false;
  public static final Boolean DEFAULT_SHOW_TARE_APPLIED = false;
  public static final Boolean DEFAULT_SQLITE_STORED_PAYMENTS_QUEUE_GLOBAL_ROLLOUT = false;
  public static final Boolean DEFAULT_SQLITE_STORED_PAYMENTS_QUEUE_USER_ROLLOUT = false;
  public static final Boolean DEFAULT_STRONG_CUSTOMER_AUTHENTICATION = false;
  public static final Boolean DEFAULT_USE_AUTH_WORKFLOW_ANDROID = false;
  public static final Boolean DEFAULT_USE_CANCELBILLCHECKOUTATTEMPT = false;

  /**
   * Field tags run 1 to 40 in the same order as the fields are declared. Each number here must
   * match the decode switch, the encode call and the encodedSize term for the same field, or
   * values are lost or assigned to the wrong field on a round trip.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean accept_ebt_payments_rsdk2;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean allow_cnp_signatures;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean allow_cof_signatures;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean android_use_payment_config;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean buyer_checkout;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_play_mastercard_emv_tones;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_show_signature_settings;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_split_emoney;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_buyer_language_selection;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_cash_qr_codes;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_emoney_with_pos_api;

  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_jp_formal_printed_receipts;

  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_orders_checkout_for_digital_receipt;

  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_orders_checkout_for_paper_receipt;

  /**
   * Tag 15 is the largest tag whose protobuf key fits in one byte (15 shifted left by 3 is 120),
   * so this and every earlier field costs 2 bytes on the wire when set.
   */
  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_orders_checkout_for_post_auth_tipping;

  /**
   * From tag 16 on, the key needs two varint bytes (16 shifted left by 3 is 128), so each of the
   * fields with tags 16 to 40 costs 3 bytes when set.
   */
  @WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_orders_checkout_for_pre_auth_tipping;

  @WireField(
      tag = 17,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry;

  @WireField(
      tag = 18,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_orders_checkout_signature;

  @WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_tender_in_edit_refactor;

  @WireField(
      tag = 20,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean country_prefers_meal_vouchers;

  @WireField(
      tag = 21,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean crash_in_bill_task_if_cart_calculation_mismatch;

  @WireField(
      tag = 22,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean do_not_user_task_queue_for_payments_android;

  @WireField(
      tag = 23,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean emoney;

  @WireField(
      tag = 24,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean force_always_skip_signatures;

  @WireField(
      tag = 25,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean orders_integration_fallback;

  @WireField(
      tag = 26,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean orders_integration_process_cnp_via_orders;

  @WireField(
      tag = 27,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean orders_itemized_cart_server_conversion;

  @WireField(
      tag = 28,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean portrait_signature;

  @WireField(
      tag = 29,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean prefer_sqlite_captures_queue;

  @WireField(
      tag = 30,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean prefer_sqlite_store_and_forward_queue;

  @WireField(
      tag = 31,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean print_tax_percentage;

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_accidental_cash_other_modal;

  @WireField(
      tag = 33,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_ccpa_before_input;

  @WireField(
      tag = 34,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_orders_routing_debug_information;

  @WireField(
      tag = 35,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_tare_applied;

  @WireField(
      tag = 36,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean sqlite_stored_payments_queue_global_rollout;

  @WireField(
      tag = 37,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean sqlite_stored_payments_queue_user_rollout;

  @WireField(
      tag = 38,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean strong_customer_authentication;

  @WireField(
      tag = 39,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_auth_workflow_android;

  /**
   * Highest tag in this message; a new field would take tag 41 and needs matching entries in the
   * constructor, newBuilder, equals, hashCode, toString, populateDefaults, overlay, the Builder,
   * encodedSize, encode and decode.
   */
  @WireField(
      tag = 40,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_cancelbillcheckoutattempt;

  /**
   * Convenience form for callers with no unknown fields; it supplies ByteString.EMPTY so
   * unknownFields() is never null. Its forty Boolean parameters share one type, so arguments
   * passed in the wrong order still compile; only the declaration order above keeps them straight.
   */
  public PaymentFlow(Boolean accept_ebt_payments_rsdk2, Boolean allow_cnp_signatures, Boolean allow_cof_signatures, Boolean android_use_payment_config, Boolean buyer_checkout, Boolean can_play_mastercard_emv_tones, Boolean can_show_signature_settings, Boolean can_split_emoney, Boolean can_use_buyer_language_selection, Boolean can_use_cash_qr_codes, Boolean can_use_emoney_with_pos_api, Boolean can_use_jp_formal_printed_receipts, Boolean can_use_orders_checkout_for_digital_receipt, Boolean can_use_orders_checkout_for_paper_receipt, Boolean can_use_orders_checkout_for_post_auth_tipping, Boolean can_use_orders_checkout_for_pre_auth_tipping, Boolean can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry, Boolean can_use_orders_checkout_signature, Boolean can_use_tender_in_edit_refactor, Boolean country_prefers_meal_vouchers, Boolean crash_in_bill_task_if_cart_calculation_mismatch, Boolean do_not_user_task_queue_for_payments_android, Boolean emoney, Boolean force_always_skip_signatures, Boolean orders_integration_fallback, Boolean orders_integration_process_cnp_via_orders, Boolean orders_itemized_cart_server_conversion, Boolean portrait_signature, Boolean prefer_sqlite_captures_queue, Boolean prefer_sqlite_store_and_forward_queue, Boolean print_tax_percentage, Boolean show_accidental_cash_other_modal, Boolean show_ccpa_before_input, Boolean show_orders_routing_debug_information, Boolean show_tare_applied, Boolean sqlite_stored_payments_queue_global_rollout, Boolean sqlite_stored_payments_queue_user_rollout, Boolean strong_customer_authentication, Boolean use_auth_workflow_android, Boolean use_cancelbillcheckoutattempt) {
    this(accept_ebt_payments_rsdk2, allow_cnp_signatures, allow_cof_signatures, android_use_payment_config, buyer_checkout, can_play_mastercard_emv_tones, can_show_signature_settings, can_split_emoney, can_use_buyer_language_selection, can_use_cash_qr_codes, can_use_emoney_with_pos_api, can_use_jp_formal_printed_receipts, can_use_orders_checkout_for_digital_receipt, can_use_orders_checkout_for_paper_receipt, can_use_orders_checkout_for_post_auth_tipping, can_use_orders_checkout_for_pre_auth_tipping, can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry, can_use_orders_checkout_signature, can_use_tender_in_edit_refactor, country_prefers_meal_vouchers, crash_in_bill_task_if_cart_calculation_mismatch, do_not_user_task_queue_for_payments_android, emoney, force_always_skip_signatures, orders_integration_fallback, orders_integration_process_cnp_via_orders, orders_itemized_cart_server_conversion, portrait_signature, prefer_sqlite_captures_queue, prefer_sqlite_store_and_forward_queue, print_tax_percentage, show_accidental_cash_other_modal, show_ccpa_before_input, show_orders_routing_debug_information, show_tare_applied, sqlite_stored_payments_queue_global_rollout, sqlite_stored_payments_queue_user_rollout, strong_customer_authentication, use_auth_workflow_android, use_cancelbillcheckoutattempt, ByteString.EMPTY);
  }

  /**
   * Main constructor, called by Builder.build and by the shorter form; it stores each argument as
   * given, null included, and hands unknownFields to the superclass for equals, hashCode, encode
   * and newBuilder.
   */
  public PaymentFlow(Boolean accept_ebt_payments_rsdk2, Boolean allow_cnp_signatures, Boolean allow_cof_signatures, Boolean android_use_payment_config, Boolean buyer_checkout, Boolean can_play_mastercard_emv_tones, Boolean can_show_signature_settings, Boolean can_split_emoney, Boolean can_use_buyer_language_selection, Boolean can_use_cash_qr_codes, Boolean can_use_emoney_with_pos_api, Boolean can_use_jp_formal_printed_receipts, Boolean can_use_orders_checkout_for_digital_receipt, Boolean can_use_orders_checkout_for_paper_receipt, Boolean can_use_orders_checkout_for_post_auth_tipping, Boolean can_use_orders_checkout_for_pre_auth_tipping, Boolean can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry, Boolean can_use_orders_checkout_signature, Boolean can_use_tender_in_edit_refactor, Boolean country_prefers_meal_vouchers, Boolean crash_in_bill_task_if_cart_calculation_mismatch, Boolean do_not_user_task_queue_for_payments_android, Boolean emoney, Boolean force_always_skip_signatures, Boolean orders_integration_fallback, Boolean orders_integration_process_cnp_via_orders, Boolean orders_itemized_cart_server_conversion, Boolean portrait_signature, Boolean prefer_sqlite_captures_queue, Boolean prefer_sqlite_store_and_forward_queue, Boolean print_tax_percentage, Boolean show_accidental_cash_other_modal, Boolean show_ccpa_before_input, Boolean show_orders_routing_debug_information, Boolean show_tare_applied, Boolean sqlite_stored_payments_queue_global_rollout, Boolean sqlite_stored_payments_queue_user_rollout, Boolean strong_customer_authentication, Boolean use_auth_workflow_android, Boolean use_cancelbillcheckoutattempt, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.accept_ebt_payments_rsdk2 = accept_ebt_payments_rsdk2;
    this.allow_cnp_signatures = allow_cnp_signatures;
    this.allow_cof_signatures = allow_cof_signatures;
    this.android_use_payment_config = android_use_payment_config;
    this.buyer_checkout = buyer_checkout;
    this.can_play_mastercard_emv_tones = can_play_mastercard_emv_tones;
    this.can_show_signature_settings = can_show_signature_settings;
    this.can_split_emoney = can_split_emoney;
    this.can_use_buyer_language_selection = can_use_buyer_language_selection;
    this.can_use_cash_qr_codes = can_use_cash_qr_codes;
    this.can_use_emoney_with_pos_api = can_use_emoney_with_pos_api;
    this.can_use_jp_formal_printed_receipts = can_use_jp_formal_printed_receipts;
    this.can_use_orders_checkout_for_digital_receipt = can_use_orders_checkout_for_digital_receipt;
    this.can_use_orders_checkout_for_paper_receipt = can_use_orders_checkout_for_paper_receipt;
    this.can_use_orders_checkout_for_post_auth_tipping = can_use_orders_checkout_for_post_auth_tipping;
    this.can_use_orders_checkout_for_pre_auth_tipping = can_use_orders_checkout_for_pre_auth_tipping;
    this.can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry = can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry;
    this.can_use_orders_checkout_signature = can_use_orders_checkout_signature;
    this.can_use_tender_in_edit_refactor = can_use_tender_in_edit_refactor;
    this.country_prefers_meal_vouchers = country_prefers_meal_vouchers;
    this.crash_in_bill_task_if_cart_calculation_mismatch = crash_in_bill_task_if_cart_calculation_mismatch;
    this.do_not_user_task_queue_for_payments_android = do_not_user_task_queue_for_payments_android;
    this.emoney = emoney;
    this.force_always_skip_signatures = force_always_skip_signatures;
    this.orders_integration_fallback = orders_integration_fallback;
    this.orders_integration_process_cnp_via_orders = orders_integration_process_cnp_via_orders;
    this.orders_itemized_cart_server_conversion = orders_itemized_cart_server_conversion;
    this.portrait_signature = portrait_signature;
    this.prefer_sqlite_captures_queue = prefer_sqlite_captures_queue;
    this.prefer_sqlite_store_and_forward_queue = prefer_sqlite_store_and_forward_queue;
    this.print_tax_percentage = print_tax_percentage;
    this.show_accidental_cash_other_modal = show_accidental_cash_other_modal;
    this.show_ccpa_before_input = show_ccpa_before_input;
    this.show_orders_routing_debug_information = show_orders_routing_debug_information;
    this.show_tare_applied = show_tare_applied;
    this.sqlite_stored_payments_queue_global_rollout = sqlite_stored_payments_queue_global_rollout;
    this.sqlite_stored_payments_queue_user_rollout = sqlite_stored_payments_queue_user_rollout;
    this.strong_customer_authentication = strong_customer_authentication;
    this.use_auth_workflow_android = use_auth_workflow_android;
    this.use_cancelbillcheckoutattempt = use_cancelbillcheckoutattempt;
  }

  /**
   * Copies all forty fields and the unknown bytes into a new Builder, so building it unchanged
   * gives a message equal to this one; requireBuilder and redact both start from this copy.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.accept_ebt_payments_rsdk2 = accept_ebt_payments_rsdk2;
    builder.allow_cnp_signatures = allow_cnp_signatures;
    builder.allow_cof_signatures = allow_cof_signatures;
    builder.android_use_payment_config = android_use_payment_config;
    builder.buyer_checkout = buyer_checkout;
    builder.can_play_mastercard_emv_tones = can_play_mastercard_emv_tones;
    builder.can_show_signature_settings = can_show_signature_settings;
    builder.can_split_emoney = can_split_emoney;
    builder.can_use_buyer_language_selection = can_use_buyer_language_selection;
    builder.can_use_cash_qr_codes = can_use_cash_qr_codes;
    builder.can_use_emoney_with_pos_api = can_use_emoney_with_pos_api;
    builder.can_use_jp_formal_printed_receipts = can_use_jp_formal_printed_receipts;
    builder.can_use_orders_checkout_for_digital_receipt = can_use_orders_checkout_for_digital_receipt;
    builder.can_use_orders_checkout_for_paper_receipt = can_use_orders_checkout_for_paper_receipt;
    builder.can_use_orders_checkout_for_post_auth_tipping = can_use_orders_checkout_for_post_auth_tipping;
    builder.can_use_orders_checkout_for_pre_auth_tipping = can_use_orders_checkout_for_pre_auth_tipping;
    builder.can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry = can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry;
    builder.can_use_orders_checkout_signature = can_use_orders_checkout_signature;
    builder.can_use_tender_in_edit_refactor = can_use_tender_in_edit_refactor;
    builder.country_prefers_meal_vouchers = country_prefers_meal_vouchers;
    builder.crash_in_bill_task_if_cart_calculation_mismatch = crash_in_bill_task_if_cart_calculation_mismatch;
    builder.do_not_user_task_queue_for_payments_android = do_not_user_task_queue_for_payments_android;
    builder.emoney = emoney;
    builder.force_always_skip_signatures = force_always_skip_signatures;
    builder.orders_integration_fallback = orders_integration_fallback;
    builder.orders_integration_process_cnp_via_orders = orders_integration_process_cnp_via_orders;
    builder.orders_itemized_cart_server_conversion = orders_itemized_cart_server_conversion;
    builder.portrait_signature = portrait_signature;
    builder.prefer_sqlite_captures_queue = prefer_sqlite_captures_queue;
    builder.prefer_sqlite_store_and_forward_queue = prefer_sqlite_store_and_forward_queue;
    builder.print_tax_percentage = print_tax_percentage;
    builder.show_accidental_cash_other_modal = show_accidental_cash_other_modal;
    builder.show_ccpa_before_input = show_ccpa_before_input;
    builder.show_orders_routing_debug_information = show_orders_routing_debug_information;
    builder.show_tare_applied = show_tare_applied;
    builder.sqlite_stored_payments_queue_global_rollout = sqlite_stored_payments_queue_global_rollout;
    builder.sqlite_stored_payments_queue_user_rollout = sqlite_stored_payments_queue_user_rollout;
    builder.strong_customer_authentication = strong_customer_authentication;
    builder.use_auth_workflow_android = use_auth_workflow_android;
    builder.use_cancelbillcheckoutattempt = use_cancelbillcheckoutattempt;
    // Carrying unknown fields into the Builder is what lets populateDefaults and overlay keep
    // bytes this class cannot interpret.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Compares unknown bytes first, then each of the forty fields with the null-safe
   * Internal.equals. A field set to false and the same field left null compare unequal, so a
   * message and its populateDefaults result differ whenever any field was null.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PaymentFlow)) return false;
    PaymentFlow o = (PaymentFlow) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(accept_ebt_payments_rsdk2, o.accept_ebt_payments_rsdk2)
        && Internal.equals(allow_cnp_signatures, o.allow_cnp_signatures)
        && Internal.equals(allow_cof_signatures, o.allow_cof_signatures)
        && Internal.equals(android_use_payment_config, o.android_use_payment_config)
        && Internal.equals(buyer_checkout, o.buyer_checkout)
        && Internal.equals(can_play_mastercard_emv_tones, o.can_play_mastercard_emv_tones)
        && Internal.equals(can_show_signature_settings, o.can_show_signature_settings)
        && Internal.equals(can_split_emoney, o.can_split_emoney)
        && Internal.equals(can_use_buyer_language_selection, o.can_use_buyer_language_selection)
        && Internal.equals(can_use_cash_qr_codes, o.can_use_cash_qr_codes)
        && Internal.equals(can_use_emoney_with_pos_api, o.can_use_emoney_with_pos_api)
        && Internal.equals(can_use_jp_formal_printed_receipts, o.can_use_jp_formal_printed_receipts)
        && Internal.equals(can_use_orders_checkout_for_digital_receipt, o.can_use_orders_checkout_for_digital_receipt)
        && Internal.equals(can_use_orders_checkout_for_paper_receipt, o.can_use_orders_checkout_for_paper_receipt)
        && Internal.equals(can_use_orders_checkout_for_post_auth_tipping, o.can_use_orders_checkout_for_post_auth_tipping)
        && Internal.equals(can_use_orders_checkout_for_pre_auth_tipping, o.can_use_orders_checkout_for_pre_auth_tipping)
        && Internal.equals(can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry, o.can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry)
        && Internal.equals(can_use_orders_checkout_signature, o.can_use_orders_checkout_signature)
        && Internal.equals(can_use_tender_in_edit_refactor, o.can_use_tender_in_edit_refactor)
        && Internal.equals(country_prefers_meal_vouchers, o.country_prefers_meal_vouchers)
        && Internal.equals(crash_in_bill_task_if_cart_calculation_mismatch, o.crash_in_bill_task_if_cart_calculation_mismatch)
        && Internal.equals(do_not_user_task_queue_for_payments_android, o.do_not_user_task_queue_for_payments_android)
        && Internal.equals(emoney, o.emoney)
        && Internal.equals(force_always_skip_signatures, o.force_always_skip_signatures)
        && Internal.equals(orders_integration_fallback, o.orders_integration_fallback)
        && Internal.equals(orders_integration_process_cnp_via_orders, o.orders_integration_process_cnp_via_orders)
        && Internal.equals(orders_itemized_cart_server_conversion, o.orders_itemized_cart_server_conversion)
        && Internal.equals(portrait_signature, o.portrait_signature)
        && Internal.equals(prefer_sqlite_captures_queue, o.prefer_sqlite_captures_queue)
        && Internal.equals(prefer_sqlite_store_and_forward_queue, o.prefer_sqlite_store_and_forward_queue)
        && Internal.equals(print_tax_percentage, o.print_tax_percentage)
        && Internal.equals(show_accidental_cash_other_modal, o.show_accidental_cash_other_modal)
        && Internal.equals(show_ccpa_before_input, o.show_ccpa_before_input)
        && Internal.equals(show_orders_routing_debug_information, o.show_orders_routing_debug_information)
        && Internal.equals(show_tare_applied, o.show_tare_applied)
        && Internal.equals(sqlite_stored_payments_queue_global_rollout, o.sqlite_stored_payments_queue_global_rollout)
        && Internal.equals(sqlite_stored_payments_queue_user_rollout, o.sqlite_stored_payments_queue_user_rollout)
        && Internal.equals(strong_customer_authentication, o.strong_customer_authentication)
        && Internal.equals(use_auth_workflow_android, o.use_auth_workflow_android)
        && Internal.equals(use_cancelbillcheckoutattempt, o.use_cancelbillcheckoutattempt);
  }

  /**
   * Computes the hash once and caches it in the inherited hashCode field, which is valid because
   * no field can change after construction.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero means "not yet computed", so a message whose real hash is 0 repeats this loop on every
    // call and gets the same result.
    if (result == 0) {
      // The fold starts from the hash of the unknown bytes, so messages that differ only in
      // unknown fields usually hash differently, matching equals.
      result = unknownFields().hashCode();
      // Each of the forty steps is result*37 plus the field hash, with 0 for null. Boolean.TRUE
      // hashes to 1231 and Boolean.FALSE to 1237, so true, false and null in the same field all
      // lead to different totals. Overflow is allowed and simply wraps.
      result = result * 37 + (accept_ebt_payments_rsdk2 != null ? accept_ebt_payments_rsdk2.hashCode() : 0);
      result = result * 37 + (allow_cnp_signatures != null ? allow_cnp_signatures.hashCode() : 0);
      result = result * 37 + (allow_cof_signatures != null ? allow_cof_signatures.hashCode() : 0);
      result = result * 37 + (android_use_payment_config != null ? android_use_payment_config.hashCode() : 0);
      result = result * 37 + (buyer_checkout != null ? buyer_checkout.hashCode() : 0);
      result = result * 37 + (can_play_mastercard_emv_tones != null ? can_play_mastercard_emv_tones.hashCode() : 0);
      result = result * 37 + (can_show_signature_settings != null ? can_show_signature_settings.hashCode() : 0);
      result = result * 37 + (can_split_emoney != null ? can_split_emoney.hashCode() : 0);
      result = result * 37 + (can_use_buyer_language_selection != null ? can_use_buyer_language_selection.hashCode() : 0);
      result = result * 37 + (can_use_cash_qr_codes != null ? can_use_cash_qr_codes.hashCode() : 0);
      result = result * 37 + (can_use_emoney_with_pos_api != null ? can_use_emoney_with_pos_api.hashCode() : 0);
      result = result * 37 + (can_use_jp_formal_printed_receipts != null ? can_use_jp_formal_printed_receipts.hashCode() : 0);
      result = result * 37 + (can_use_orders_checkout_for_digital_receipt != null ? can_use_orders_checkout_for_digital_receipt.hashCode() : 0);
      result = result * 37 + (can_use_orders_checkout_for_paper_receipt != null ? can_use_orders_checkout_for_paper_receipt.hashCode() : 0);
      result = result * 37 + (can_use_orders_checkout_for_post_auth_tipping != null ? can_use_orders_checkout_for_post_auth_tipping.hashCode() : 0);
      result = result * 37 + (can_use_orders_checkout_for_pre_auth_tipping != null ? can_use_orders_checkout_for_pre_auth_tipping.hashCode() : 0);
      result = result * 37 + (can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry != null ? can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry.hashCode() : 0);
      result = result * 37 + (can_use_orders_checkout_signature != null ? can_use_orders_checkout_signature.hashCode() : 0);
      result = result * 37 + (can_use_tender_in_edit_refactor != null ? can_use_tender_in_edit_refactor.hashCode() : 0);
      result = result * 37 + (country_prefers_meal_vouchers != null ? country_prefers_meal_vouchers.hashCode() : 0);
      result = result * 37 + (crash_in_bill_task_if_cart_calculation_mismatch != null ? crash_in_bill_task_if_cart_calculation_mismatch.hashCode() : 0);
      result = result * 37 + (do_not_user_task_queue_for_payments_android != null ? do_not_user_task_queue_for_payments_android.hashCode() : 0);
      result = result * 37 + (emoney != null ? emoney.hashCode() : 0);
      result = result * 37 + (force_always_skip_signatures != null ? force_always_skip_signatures.hashCode() : 0);
      result = result * 37 + (orders_integration_fallback != null ? orders_integration_fallback.hashCode() : 0);
      result = result * 37 + (orders_integration_process_cnp_via_orders != null ? orders_integration_process_cnp_via_orders.hashCode() : 0);
      result = result * 37 + (orders_itemized_cart_server_conversion != null ? orders_itemized_cart_server_conversion.hashCode() : 0);
      result = result * 37 + (portrait_signature != null ? portrait_signature.hashCode() : 0);
      result = result * 37 + (prefer_sqlite_captures_queue != null ? prefer_sqlite_captures_queue.hashCode() : 0);
      result = result * 37 + (prefer_sqlite_store_and_forward_queue != null ? prefer_sqlite_store_and_forward_queue.hashCode() : 0);
      result = result * 37 + (print_tax_percentage != null ? print_tax_percentage.hashCode() : 0);
      result = result * 37 + (show_accidental_cash_other_modal != null ? show_accidental_cash_other_modal.hashCode() : 0);
      result = result * 37 + (show_ccpa_before_input != null ? show_ccpa_before_input.hashCode() : 0);
      result = result * 37 + (show_orders_routing_debug_information != null ? show_orders_routing_debug_information.hashCode() : 0);
      result = result * 37 + (show_tare_applied != null ? show_tare_applied.hashCode() : 0);
      result = result * 37 + (sqlite_stored_payments_queue_global_rollout != null ? sqlite_stored_payments_queue_global_rollout.hashCode() : 0);
      result = result * 37 + (sqlite_stored_payments_queue_user_rollout != null ? sqlite_stored_payments_queue_user_rollout.hashCode() : 0);
      result = result * 37 + (strong_customer_authentication != null ? strong_customer_authentication.hashCode() : 0);
      result = result * 37 + (use_auth_workflow_android != null ? use_auth_workflow_android.hashCode() : 0);
      result = result * 37 + (use_cancelbillcheckoutattempt != null ? use_cancelbillcheckoutattempt.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Lists only the fields that are set, in declaration order, each prefixed by ", "; unknown
   * fields are never shown.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (accept_ebt_payments_rsdk2 != null) builder.append(", accept_ebt_payments_rsdk2=").append(accept_ebt_payments_rsdk2);
    if (allow_cnp_signatures != null) builder.append(", allow_cnp_signatures=").append(allow_cnp_signatures);
    if (allow_cof_signatures != null) builder.append(", allow_cof_signatures=").append(allow_cof_signatures);
    if (android_use_payment_config != null) builder.append(", android_use_payment_config=").append(android_use_payment_config);
    if (buyer_checkout != null) builder.append(", buyer_checkout=").append(buyer_checkout);
    if (can_play_mastercard_emv_tones != null) builder.append(", can_play_mastercard_emv_tones=").append(can_play_mastercard_emv_tones);
    if (can_show_signature_settings != null) builder.append(", can_show_signature_settings=").append(can_show_signature_settings);
    if (can_split_emoney != null) builder.append(", can_split_emoney=").append(can_split_emoney);
    if (can_use_buyer_language_selection != null) builder.append(", can_use_buyer_language_selection=").append(can_use_buyer_language_selection);
    if (can_use_cash_qr_codes != null) builder.append(", can_use_cash_qr_codes=").append(can_use_cash_qr_codes);
    if (can_use_emoney_with_pos_api != null) builder.append(", can_use_emoney_with_pos_api=").append(can_use_emoney_with_pos_api);
    if (can_use_jp_formal_printed_receipts != null) builder.append(", can_use_jp_formal_printed_receipts=").append(can_use_jp_formal_printed_receipts);
    if (can_use_orders_checkout_for_digital_receipt != null) builder.append(", can_use_orders_checkout_for_digital_receipt=").append(can_use_orders_checkout_for_digital_receipt);
    if (can_use_orders_checkout_for_paper_receipt != null) builder.append(", can_use_orders_checkout_for_paper_receipt=").append(can_use_orders_checkout_for_paper_receipt);
    if (can_use_orders_checkout_for_post_auth_tipping != null) builder.append(", can_use_orders_checkout_for_post_auth_tipping=").append(can_use_orders_checkout_for_post_auth_tipping);
    if (can_use_orders_checkout_for_pre_auth_tipping != null) builder.append(", can_use_orders_checkout_for_pre_auth_tipping=").append(can_use_orders_checkout_for_pre_auth_tipping);
    if (can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry != null) builder.append(", can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry=").append(can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry);
    if (can_use_orders_checkout_signature != null) builder.append(", can_use_orders_checkout_signature=").append(can_use_orders_checkout_signature);
    if (can_use_tender_in_edit_refactor != null) builder.append(", can_use_tender_in_edit_refactor=").append(can_use_tender_in_edit_refactor);
    if (country_prefers_meal_vouchers != null) builder.append(", country_prefers_meal_vouchers=").append(country_prefers_meal_vouchers);
    if (crash_in_bill_task_if_cart_calculation_mismatch != null) builder.append(", crash_in_bill_task_if_cart_calculation_mismatch=").append(crash_in_bill_task_if_cart_calculation_mismatch);
    if (do_not_user_task_queue_for_payments_android != null) builder.append(", do_not_user_task_queue_for_payments_android=").append(do_not_user_task_queue_for_payments_android);
    if (emoney != null) builder.append(", emoney=").append(emoney);
    if (force_always_skip_signatures != null) builder.append(", force_always_skip_signatures=").append(force_always_skip_signatures);
    if (orders_integration_fallback != null) builder.append(", orders_integration_fallback=").append(orders_integration_fallback);
    if (orders_integration_process_cnp_via_orders != null) builder.append(", orders_integration_process_cnp_via_orders=").append(orders_integration_process_cnp_via_orders);
    if (orders_itemized_cart_server_conversion != null) builder.append(", orders_itemized_cart_server_conversion=").append(orders_itemized_cart_server_conversion);
    if (portrait_signature != null) builder.append(", portrait_signature=").append(portrait_signature);
    if (prefer_sqlite_captures_queue != null) builder.append(", prefer_sqlite_captures_queue=").append(prefer_sqlite_captures_queue);
    if (prefer_sqlite_store_and_forward_queue != null) builder.append(", prefer_sqlite_store_and_forward_queue=").append(prefer_sqlite_store_and_forward_queue);
    if (print_tax_percentage != null) builder.append(", print_tax_percentage=").append(print_tax_percentage);
    if (show_accidental_cash_other_modal != null) builder.append(", show_accidental_cash_other_modal=").append(show_accidental_cash_other_modal);
    if (show_ccpa_before_input != null) builder.append(", show_ccpa_before_input=").append(show_ccpa_before_input);
    if (show_orders_routing_debug_information != null) builder.append(", show_orders_routing_debug_information=").append(show_orders_routing_debug_information);
    if (show_tare_applied != null) builder.append(", show_tare_applied=").append(show_tare_applied);
    if (sqlite_stored_payments_queue_global_rollout != null) builder.append(", sqlite_stored_payments_queue_global_rollout=").append(sqlite_stored_payments_queue_global_rollout);
    if (sqlite_stored_payments_queue_user_rollout != null) builder.append(", sqlite_stored_payments_queue_user_rollout=").append(sqlite_stored_payments_queue_user_rollout);
    if (strong_customer_authentication != null) builder.append(", strong_customer_authentication=").append(strong_customer_authentication);
    if (use_auth_workflow_android != null) builder.append(", use_auth_workflow_android=").append(use_auth_workflow_android);
    if (use_cancelbillcheckoutattempt != null) builder.append(", use_cancelbillcheckoutattempt=").append(use_cancelbillcheckoutattempt);
    // Swaps the first ", " for the type name. With only emoney=true the buffer is ", emoney=true"
    // and the result is "PaymentFlow{emoney=true}"; with nothing set the buffer is empty, replace
    // clamps its end to 0, and the result is "PaymentFlow{}".
    return builder.replace(0, 2, "PaymentFlow{").append('}').toString();
  }

  /**
   * Every one of the forty fields has a DEFAULT_ constant here, so the returned message has no
   * null field at all. The Builder is created only when the first null is found, and unknown
   * fields carry over through newBuilder.
   */
  @Override
  public PaymentFlow populateDefaults() {
    Builder builder = null;
    // Each line fills one null field and leaves set fields untouched: a message with emoney=true
    // and everything else null comes back with emoney=true and the other thirty-nine fields false.
    if (accept_ebt_payments_rsdk2 == null) builder = requireBuilder(builder).accept_ebt_payments_rsdk2(DEFAULT_ACCEPT_EBT_PAYMENTS_RSDK2);
    if (allow_cnp_signatures == null) builder = requireBuilder(builder).allow_cnp_signatures(DEFAULT_ALLOW_CNP_SIGNATURES);
    if (allow_cof_signatures == null) builder = requireBuilder(builder).allow_cof_signatures(DEFAULT_ALLOW_COF_SIGNATURES);
    if (android_use_payment_config == null) builder = requireBuilder(builder).android_use_payment_config(DEFAULT_ANDROID_USE_PAYMENT_CONFIG);
    if (buyer_checkout == null) builder = requireBuilder(builder).buyer_checkout(DEFAULT_BUYER_CHECKOUT);
    if (can_play_mastercard_emv_tones == null) builder = requireBuilder(builder).can_play_mastercard_emv_tones(DEFAULT_CAN_PLAY_MASTERCARD_EMV_TONES);
    if (can_show_signature_settings == null) builder = requireBuilder(builder).can_show_signature_settings(DEFAULT_CAN_SHOW_SIGNATURE_SETTINGS);
    if (can_split_emoney == null) builder = requireBuilder(builder).can_split_emoney(DEFAULT_CAN_SPLIT_EMONEY);
    if (can_use_buyer_language_selection == null) builder = requireBuilder(builder).can_use_buyer_language_selection(DEFAULT_CAN_USE_BUYER_LANGUAGE_SELECTION);
    if (can_use_cash_qr_codes == null) builder = requireBuilder(builder).can_use_cash_qr_codes(DEFAULT_CAN_USE_CASH_QR_CODES);
    if (can_use_emoney_with_pos_api == null) builder = requireBuilder(builder).can_use_emoney_with_pos_api(DEFAULT_CAN_USE_EMONEY_WITH_POS_API);
    if (can_use_jp_formal_printed_receipts == null) builder = requireBuilder(builder).can_use_jp_formal_printed_receipts(DEFAULT_CAN_USE_JP_FORMAL_PRINTED_RECEIPTS);
    if (can_use_orders_checkout_for_digital_receipt == null) builder = requireBuilder(builder).can_use_orders_checkout_for_digital_receipt(DEFAULT_CAN_USE_ORDERS_CHECKOUT_FOR_DIGITAL_RECEIPT);
    if (can_use_orders_checkout_for_paper_receipt == null) builder = requireBuilder(builder).can_use_orders_checkout_for_paper_receipt(DEFAULT_CAN_USE_ORDERS_CHECKOUT_FOR_PAPER_RECEIPT);
    if (can_use_orders_checkout_for_post_auth_tipping == null) builder = requireBuilder(builder).can_use_orders_checkout_for_post_auth_tipping(DEFAULT_CAN_USE_ORDERS_CHECKOUT_FOR_POST_AUTH_TIPPING);
    if (can_use_orders_checkout_for_pre_auth_tipping == null) builder = requireBuilder(builder).can_use_orders_checkout_for_pre_auth_tipping(DEFAULT_CAN_USE_ORDERS_CHECKOUT_FOR_PRE_AUTH_TIPPING);
    if (can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry == null) builder = requireBuilder(builder).can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry(DEFAULT_CAN_USE_ORDERS_CHECKOUT_FOR_SWIPE_EXCLUDING_GIFT_CARDS_FROM_ORDER_ENTRY);
    if (can_use_orders_checkout_signature == null) builder = requireBuilder(builder).can_use_orders_checkout_signature(DEFAULT_CAN_USE_ORDERS_CHECKOUT_SIGNATURE);
    if (can_use_tender_in_edit_refactor == null) builder = requireBuilder(builder).can_use_tender_in_edit_refactor(DEFAULT_CAN_USE_TENDER_IN_EDIT_REFACTOR);
    if (country_prefers_meal_vouchers == null) builder = requireBuilder(builder).country_prefers_meal_vouchers(DEFAULT_COUNTRY_PREFERS_MEAL_VOUCHERS);
    if (crash_in_bill_task_if_cart_calculation_mismatch == null) builder = requireBuilder(builder).crash_in_bill_task_if_cart_calculation_mismatch(DEFAULT_CRASH_IN_BILL_TASK_IF_CART_CALCULATION_MISMATCH);
    if (do_not_user_task_queue_for_payments_android == null) builder = requireBuilder(builder).do_not_user_task_queue_for_payments_android(DEFAULT_DO_NOT_USER_TASK_QUEUE_FOR_PAYMENTS_ANDROID);
    if (emoney == null) builder = requireBuilder(builder).emoney(DEFAULT_EMONEY);
    if (force_always_skip_signatures == null) builder = requireBuilder(builder).force_always_skip_signatures(DEFAULT_FORCE_ALWAYS_SKIP_SIGNATURES);
    if (orders_integration_fallback == null) builder = requireBuilder(builder).orders_integration_fallback(DEFAULT_ORDERS_INTEGRATION_FALLBACK);
    if (orders_integration_process_cnp_via_orders == null) builder = requireBuilder(builder).orders_integration_process_cnp_via_orders(DEFAULT_ORDERS_INTEGRATION_PROCESS_CNP_VIA_ORDERS);
    if (orders_itemized_cart_server_conversion == null) builder = requireBuilder(builder).orders_itemized_cart_server_conversion(DEFAULT_ORDERS_ITEMIZED_CART_SERVER_CONVERSION);
    if (portrait_signature == null) builder = requireBuilder(builder).portrait_signature(DEFAULT_PORTRAIT_SIGNATURE);
    if (prefer_sqlite_captures_queue == null) builder = requireBuilder(builder).prefer_sqlite_captures_queue(DEFAULT_PREFER_SQLITE_CAPTURES_QUEUE);
    if (prefer_sqlite_store_and_forward_queue == null) builder = requireBuilder(builder).prefer_sqlite_store_and_forward_queue(DEFAULT_PREFER_SQLITE_STORE_AND_FORWARD_QUEUE);
    if (print_tax_percentage == null) builder = requireBuilder(builder).print_tax_percentage(DEFAULT_PRINT_TAX_PERCENTAGE);
    if (show_accidental_cash_other_modal == null) builder = requireBuilder(builder).show_accidental_cash_other_modal(DEFAULT_SHOW_ACCIDENTAL_CASH_OTHER_MODAL);
    if (show_ccpa_before_input == null) builder = requireBuilder(builder).show_ccpa_before_input(DEFAULT_SHOW_CCPA_BEFORE_INPUT);
    if (show_orders_routing_debug_information == null) builder = requireBuilder(builder).show_orders_routing_debug_information(DEFAULT_SHOW_ORDERS_ROUTING_DEBUG_INFORMATION);
    if (show_tare_applied == null) builder = requireBuilder(builder).show_tare_applied(DEFAULT_SHOW_TARE_APPLIED);
    if (sqlite_stored_payments_queue_global_rollout == null) builder = requireBuilder(builder).sqlite_stored_payments_queue_global_rollout(DEFAULT_SQLITE_STORED_PAYMENTS_QUEUE_GLOBAL_ROLLOUT);
    if (sqlite_stored_payments_queue_user_rollout == null) builder = requireBuilder(builder).sqlite_stored_payments_queue_user_rollout(DEFAULT_SQLITE_STORED_PAYMENTS_QUEUE_USER_ROLLOUT);
    if (strong_customer_authentication == null) builder = requireBuilder(builder).strong_customer_authentication(DEFAULT_STRONG_CUSTOMER_AUTHENTICATION);
    if (use_auth_workflow_android == null) builder = requireBuilder(builder).use_auth_workflow_android(DEFAULT_USE_AUTH_WORKFLOW_ANDROID);
    if (use_cancelbillcheckoutattempt == null) builder = requireBuilder(builder).use_cancelbillcheckoutattempt(DEFAULT_USE_CANCELBILLCHECKOUTATTEMPT);
    // When every field was already set, no Builder was made and this same instance is returned, so
    // == on the result tells whether defaults were applied.
    return builder == null ? this : builder.build();
  }

  /**
   * Field-by-field merge: each non-null field of the argument wins, each null field keeps this
   * message's value. Passing null throws NullPointerException on the first field access.
   */
  @Override
  public PaymentFlow overlay(PaymentFlow overlay) {
    Builder builder = null;
    // Example: this has buyer_checkout=true and portrait_signature=false; the argument has only
    // portrait_signature=true. The result has buyer_checkout=true and portrait_signature=true. An
    // argument set to false also replaces a true here, because only null is skipped.
    if (overlay.accept_ebt_payments_rsdk2 != null) builder = requireBuilder(builder).accept_ebt_payments_rsdk2(overlay.accept_ebt_payments_rsdk2);
    if (overlay.allow_cnp_signatures != null) builder = requireBuilder(builder).allow_cnp_signatures(overlay.allow_cnp_signatures);
    if (overlay.allow_cof_signatures != null) builder = requireBuilder(builder).allow_cof_signatures(overlay.allow_cof_signatures);
    if (overlay.android_use_payment_config != null) builder = requireBuilder(builder).android_use_payment_config(overlay.android_use_payment_config);
    if (overlay.buyer_checkout != null) builder = requireBuilder(builder).buyer_checkout(overlay.buyer_checkout);
    if (overlay.can_play_mastercard_emv_tones != null) builder = requireBuilder(builder).can_play_mastercard_emv_tones(overlay.can_play_mastercard_emv_tones);
    if (overlay.can_show_signature_settings != null) builder = requireBuilder(builder).can_show_signature_settings(overlay.can_show_signature_settings);
    if (overlay.can_split_emoney != null) builder = requireBuilder(builder).can_split_emoney(overlay.can_split_emoney);
    if (overlay.can_use_buyer_language_selection != null) builder = requireBuilder(builder).can_use_buyer_language_selection(overlay.can_use_buyer_language_selection);
    if (overlay.can_use_cash_qr_codes != null) builder = requireBuilder(builder).can_use_cash_qr_codes(overlay.can_use_cash_qr_codes);
    if (overlay.can_use_emoney_with_pos_api != null) builder = requireBuilder(builder).can_use_emoney_with_pos_api(overlay.can_use_emoney_with_pos_api);
    if (overlay.can_use_jp_formal_printed_receipts != null) builder = requireBuilder(builder).can_use_jp_formal_printed_receipts(overlay.can_use_jp_formal_printed_receipts);
    if (overlay.can_use_orders_checkout_for_digital_receipt != null) builder = requireBuilder(builder).can_use_orders_checkout_for_digital_receipt(overlay.can_use_orders_checkout_for_digital_receipt);
    if (overlay.can_use_orders_checkout_for_paper_receipt != null) builder = requireBuilder(builder).can_use_orders_checkout_for_paper_receipt(overlay.can_use_orders_checkout_for_paper_receipt);
    if (overlay.can_use_orders_checkout_for_post_auth_tipping != null) builder = requireBuilder(builder).can_use_orders_checkout_for_post_auth_tipping(overlay.can_use_orders_checkout_for_post_auth_tipping);
    if (overlay.can_use_orders_checkout_for_pre_auth_tipping != null) builder = requireBuilder(builder).can_use_orders_checkout_for_pre_auth_tipping(overlay.can_use_orders_checkout_for_pre_auth_tipping);
    if (overlay.can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry != null) builder = requireBuilder(builder).can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry(overlay.can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry);
    if (overlay.can_use_orders_checkout_signature != null) builder = requireBuilder(builder).can_use_orders_checkout_signature(overlay.can_use_orders_checkout_signature);
    if (overlay.can_use_tender_in_edit_refactor != null) builder = requireBuilder(builder).can_use_tender_in_edit_refactor(overlay.can_use_tender_in_edit_refactor);
    if (overlay.country_prefers_meal_vouchers != null) builder = requireBuilder(builder).country_prefers_meal_vouchers(overlay.country_prefers_meal_vouchers);
    if (overlay.crash_in_bill_task_if_cart_calculation_mismatch != null) builder = requireBuilder(builder).crash_in_bill_task_if_cart_calculation_mismatch(overlay.crash_in_bill_task_if_cart_calculation_mismatch);
    if (overlay.do_not_user_task_queue_for_payments_android != null) builder = requireBuilder(builder).do_not_user_task_queue_for_payments_android(overlay.do_not_user_task_queue_for_payments_android);
    if (overlay.emoney != null) builder = requireBuilder(builder).emoney(overlay.emoney);
    if (overlay.force_always_skip_signatures != null) builder = requireBuilder(builder).force_always_skip_signatures(overlay.force_always_skip_signatures);
    if (overlay.orders_integration_fallback != null) builder = requireBuilder(builder).orders_integration_fallback(overlay.orders_integration_fallback);
    if (overlay.orders_integration_process_cnp_via_orders != null) builder = requireBuilder(builder).orders_integration_process_cnp_via_orders(overlay.orders_integration_process_cnp_via_orders);
    if (overlay.orders_itemized_cart_server_conversion != null) builder = requireBuilder(builder).orders_itemized_cart_server_conversion(overlay.orders_itemized_cart_server_conversion);
    if (overlay.portrait_signature != null) builder = requireBuilder(builder).portrait_signature(overlay.portrait_signature);
    if (overlay.prefer_sqlite_captures_queue != null) builder = requireBuilder(builder).prefer_sqlite_captures_queue(overlay.prefer_sqlite_captures_queue);
    if (overlay.prefer_sqlite_store_and_forward_queue != null) builder = requireBuilder(builder).prefer_sqlite_store_and_forward_queue(overlay.prefer_sqlite_store_and_forward_queue);
    if (overlay.print_tax_percentage != null) builder = requireBuilder(builder).print_tax_percentage(overlay.print_tax_percentage);
    if (overlay.show_accidental_cash_other_modal != null) builder = requireBuilder(builder).show_accidental_cash_other_modal(overlay.show_accidental_cash_other_modal);
    if (overlay.show_ccpa_before_input != null) builder = requireBuilder(builder).show_ccpa_before_input(overlay.show_ccpa_before_input);
    if (overlay.show_orders_routing_debug_information != null) builder = requireBuilder(builder).show_orders_routing_debug_information(overlay.show_orders_routing_debug_information);
    if (overlay.show_tare_applied != null) builder = requireBuilder(builder).show_tare_applied(overlay.show_tare_applied);
    if (overlay.sqlite_stored_payments_queue_global_rollout != null) builder = requireBuilder(builder).sqlite_stored_payments_queue_global_rollout(overlay.sqlite_stored_payments_queue_global_rollout);
    if (overlay.sqlite_stored_payments_queue_user_rollout != null) builder = requireBuilder(builder).sqlite_stored_payments_queue_user_rollout(overlay.sqlite_stored_payments_queue_user_rollout);
    if (overlay.strong_customer_authentication != null) builder = requireBuilder(builder).strong_customer_authentication(overlay.strong_customer_authentication);
    if (overlay.use_auth_workflow_android != null) builder = requireBuilder(builder).use_auth_workflow_android(overlay.use_auth_workflow_android);
    if (overlay.use_cancelbillcheckoutattempt != null) builder = requireBuilder(builder).use_cancelbillcheckoutattempt(overlay.use_cancelbillcheckoutattempt);
    // The Builder began as a copy of this message, so the result keeps this message's unknown
    // fields and drops the argument's. If the argument sets nothing, no copy is made and this is
    // returned.
    return builder == null ? this : builder.build();
  }

  /**
   * Passes one Builder along the chain of conditional setters: the first call makes a full copy of
   * this message through newBuilder, and later calls reuse it, so each populateDefaults or overlay
   * call copies at most once.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  /**
   * Mutable staging object for PaymentFlow. build and newBuilder read and write its public fields
   * directly, and no combination of values is rejected, so any field may stay null.
   */
  public static final class Builder extends Message.Builder<PaymentFlow, Builder> {
    /**
     * All forty fields start null, so a fresh Builder built at once gives a message with nothing
     * set, which encodes to just its unknown bytes (none for a new Builder).
     */
    public Boolean accept_ebt_payments_rsdk2;

    public Boolean allow_cnp_signatures;

    public Boolean allow_cof_signatures;

    public Boolean android_use_payment_config;

    public Boolean buyer_checkout;

    public Boolean can_play_mastercard_emv_tones;

    public Boolean can_show_signature_settings;

    public Boolean can_split_emoney;

    public Boolean can_use_buyer_language_selection;

    public Boolean can_use_cash_qr_codes;

    public Boolean can_use_emoney_with_pos_api;

    public Boolean can_use_jp_formal_printed_receipts;

    public Boolean can_use_orders_checkout_for_digital_receipt;

    public Boolean can_use_orders_checkout_for_paper_receipt;

    public Boolean can_use_orders_checkout_for_post_auth_tipping;

    public Boolean can_use_orders_checkout_for_pre_auth_tipping;

    public Boolean can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry;

    public Boolean can_use_orders_checkout_signature;

    public Boolean can_use_tender_in_edit_refactor;

    public Boolean country_prefers_meal_vouchers;

    public Boolean crash_in_bill_task_if_cart_calculation_mismatch;

    public Boolean do_not_user_task_queue_for_payments_android;

    public Boolean emoney;

    public Boolean force_always_skip_signatures;

    public Boolean orders_integration_fallback;

    public Boolean orders_integration_process_cnp_via_orders;

    public Boolean orders_itemized_cart_server_conversion;

    public Boolean portrait_signature;

    public Boolean prefer_sqlite_captures_queue;

    public Boolean prefer_sqlite_store_and_forward_queue;

    public Boolean print_tax_percentage;

    public Boolean show_accidental_cash_other_modal;

    public Boolean show_ccpa_before_input;

    public Boolean show_orders_routing_debug_information;

    public Boolean show_tare_applied;

    public Boolean sqlite_stored_payments_queue_global_rollout;

    public Boolean sqlite_stored_payments_queue_user_rollout;

    public Boolean strong_customer_authentication;

    public Boolean use_auth_workflow_android;

    public Boolean use_cancelbillcheckoutattempt;

    public Builder() {
    }

    /**
     * Every setter assigns the argument as given, null included, which clears the field, and
     * returns this so calls can be chained; decode relies on the same setters, one per tag.
     */
    public Builder accept_ebt_payments_rsdk2(Boolean accept_ebt_payments_rsdk2) {
      this.accept_ebt_payments_rsdk2 = accept_ebt_payments_rsdk2;
      return this;
    }

    public Builder allow_cnp_signatures(Boolean allow_cnp_signatures) {
      this.allow_cnp_signatures = allow_cnp_signatures;
      return this;
    }

    public Builder allow_cof_signatures(Boolean allow_cof_signatures) {
      this.allow_cof_signatures = allow_cof_signatures;
      return this;
    }

    public Builder android_use_payment_config(Boolean android_use_payment_config) {
      this.android_use_payment_config = android_use_payment_config;
      return this;
    }

    public Builder buyer_checkout(Boolean buyer_checkout) {
      this.buyer_checkout = buyer_checkout;
      return this;
    }

    public Builder can_play_mastercard_emv_tones(Boolean can_play_mastercard_emv_tones) {
      this.can_play_mastercard_emv_tones = can_play_mastercard_emv_tones;
      return this;
    }

    public Builder can_show_signature_settings(Boolean can_show_signature_settings) {
      this.can_show_signature_settings = can_show_signature_settings;
      return this;
    }

    public Builder can_split_emoney(Boolean can_split_emoney) {
      this.can_split_emoney = can_split_emoney;
      return this;
    }

    public Builder can_use_buyer_language_selection(Boolean can_use_buyer_language_selection) {
      this.can_use_buyer_language_selection = can_use_buyer_language_selection;
      return this;
    }

    public Builder can_use_cash_qr_codes(Boolean can_use_cash_qr_codes) {
      this.can_use_cash_qr_codes = can_use_cash_qr_codes;
      return this;
    }

    public Builder can_use_emoney_with_pos_api(Boolean can_use_emoney_with_pos_api) {
      this.can_use_emoney_with_pos_api = can_use_emoney_with_pos_api;
      return this;
    }

    public Builder can_use_jp_formal_printed_receipts(Boolean can_use_jp_formal_printed_receipts) {
      this.can_use_jp_formal_printed_receipts = can_use_jp_formal_printed_receipts;
      return this;
    }

    public Builder can_use_orders_checkout_for_digital_receipt(Boolean can_use_orders_checkout_for_digital_receipt) {
      this.can_use_orders_checkout_for_digital_receipt = can_use_orders_checkout_for_digital_receipt;
      return this;
    }

    public Builder can_use_orders_checkout_for_paper_receipt(Boolean can_use_orders_checkout_for_paper_receipt) {
      this.can_use_orders_checkout_for_paper_receipt = can_use_orders_checkout_for_paper_receipt;
      return this;
    }

    public Builder can_use_orders_checkout_for_post_auth_tipping(Boolean can_use_orders_checkout_for_post_auth_tipping) {
      this.can_use_orders_checkout_for_post_auth_tipping = can_use_orders_checkout_for_post_auth_tipping;
      return this;
    }

    public Builder can_use_orders_checkout_for_pre_auth_tipping(Boolean can_use_orders_checkout_for_pre_auth_tipping) {
      this.can_use_orders_checkout_for_pre_auth_tipping = can_use_orders_checkout_for_pre_auth_tipping;
      return this;
    }

    public Builder can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry(Boolean can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry) {
      this.can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry = can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry;
      return this;
    }

    public Builder can_use_orders_checkout_signature(Boolean can_use_orders_checkout_signature) {
      this.can_use_orders_checkout_signature = can_use_orders_checkout_signature;
      return this;
    }

    public Builder can_use_tender_in_edit_refactor(Boolean can_use_tender_in_edit_refactor) {
      this.can_use_tender_in_edit_refactor = can_use_tender_in_edit_refactor;
      return this;
    }

    public Builder country_prefers_meal_vouchers(Boolean country_prefers_meal_vouchers) {
      this.country_prefers_meal_vouchers = country_prefers_meal_vouchers;
      return this;
    }

    public Builder crash_in_bill_task_if_cart_calculation_mismatch(Boolean crash_in_bill_task_if_cart_calculation_mismatch) {
      this.crash_in_bill_task_if_cart_calculation_mismatch = crash_in_bill_task_if_cart_calculation_mismatch;
      return this;
    }

    public Builder do_not_user_task_queue_for_payments_android(Boolean do_not_user_task_queue_for_payments_android) {
      this.do_not_user_task_queue_for_payments_android = do_not_user_task_queue_for_payments_android;
      return this;
    }

    /**
     * Shares its name with the field, as every setter does; Java keeps the method and field apart,
     * so builder.emoney and builder.emoney(...) are both valid.
     */
    public Builder emoney(Boolean emoney) {
      this.emoney = emoney;
      return this;
    }

    public Builder force_always_skip_signatures(Boolean force_always_skip_signatures) {
      this.force_always_skip_signatures = force_always_skip_signatures;
      return this;
    }

    public Builder orders_integration_fallback(Boolean orders_integration_fallback) {
      this.orders_integration_fallback = orders_integration_fallback;
      return this;
    }

    public Builder orders_integration_process_cnp_via_orders(Boolean orders_integration_process_cnp_via_orders) {
      this.orders_integration_process_cnp_via_orders = orders_integration_process_cnp_via_orders;
      return this;
    }

    public Builder orders_itemized_cart_server_conversion(Boolean orders_itemized_cart_server_conversion) {
      this.orders_itemized_cart_server_conversion = orders_itemized_cart_server_conversion;
      return this;
    }

    public Builder portrait_signature(Boolean portrait_signature) {
      this.portrait_signature = portrait_signature;
      return this;
    }

    public Builder prefer_sqlite_captures_queue(Boolean prefer_sqlite_captures_queue) {
      this.prefer_sqlite_captures_queue = prefer_sqlite_captures_queue;
      return this;
    }

    public Builder prefer_sqlite_store_and_forward_queue(Boolean prefer_sqlite_store_and_forward_queue) {
      this.prefer_sqlite_store_and_forward_queue = prefer_sqlite_store_and_forward_queue;
      return this;
    }

    public Builder print_tax_percentage(Boolean print_tax_percentage) {
      this.print_tax_percentage = print_tax_percentage;
      return this;
    }

    public Builder show_accidental_cash_other_modal(Boolean show_accidental_cash_other_modal) {
      this.show_accidental_cash_other_modal = show_accidental_cash_other_modal;
      return this;
    }

    public Builder show_ccpa_before_input(Boolean show_ccpa_before_input) {
      this.show_ccpa_before_input = show_ccpa_before_input;
      return this;
    }

    public Builder show_orders_routing_debug_information(Boolean show_orders_routing_debug_information) {
      this.show_orders_routing_debug_information = show_orders_routing_debug_information;
      return this;
    }

    public Builder show_tare_applied(Boolean show_tare_applied) {
      this.show_tare_applied = show_tare_applied;
      return this;
    }

    public Builder sqlite_stored_payments_queue_global_rollout(Boolean sqlite_stored_payments_queue_global_rollout) {
      this.sqlite_stored_payments_queue_global_rollout = sqlite_stored_payments_queue_global_rollout;
      return this;
    }

    public Builder sqlite_stored_payments_queue_user_rollout(Boolean sqlite_stored_payments_queue_user_rollout) {
      this.sqlite_stored_payments_queue_user_rollout = sqlite_stored_payments_queue_user_rollout;
      return this;
    }

    public Builder strong_customer_authentication(Boolean strong_customer_authentication) {
      this.strong_customer_authentication = strong_customer_authentication;
      return this;
    }

    public Builder use_auth_workflow_android(Boolean use_auth_workflow_android) {
      this.use_auth_workflow_android = use_auth_workflow_android;
      return this;
    }

    public Builder use_cancelbillcheckoutattempt(Boolean use_cancelbillcheckoutattempt) {
      this.use_cancelbillcheckoutattempt = use_cancelbillcheckoutattempt;
      return this;
    }

    /**
     * Takes a snapshot of the Builder's current values, so changing and building again later does
     * not affect messages already built; buildUnknownFields returns the bytes gathered by
     * addUnknownFields.
     */
    @Override
    public PaymentFlow build() {
      return new PaymentFlow(accept_ebt_payments_rsdk2, allow_cnp_signatures, allow_cof_signatures, android_use_payment_config, buyer_checkout, can_play_mastercard_emv_tones, can_show_signature_settings, can_split_emoney, can_use_buyer_language_selection, can_use_cash_qr_codes, can_use_emoney_with_pos_api, can_use_jp_formal_printed_receipts, can_use_orders_checkout_for_digital_receipt, can_use_orders_checkout_for_paper_receipt, can_use_orders_checkout_for_post_auth_tipping, can_use_orders_checkout_for_pre_auth_tipping, can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry, can_use_orders_checkout_signature, can_use_tender_in_edit_refactor, country_prefers_meal_vouchers, crash_in_bill_task_if_cart_calculation_mismatch, do_not_user_task_queue_for_payments_android, emoney, force_always_skip_signatures, orders_integration_fallback, orders_integration_process_cnp_via_orders, orders_itemized_cart_server_conversion, portrait_signature, prefer_sqlite_captures_queue, prefer_sqlite_store_and_forward_queue, print_tax_percentage, show_accidental_cash_other_modal, show_ccpa_before_input, show_orders_routing_debug_information, show_tare_applied, sqlite_stored_payments_queue_global_rollout, sqlite_stored_payments_queue_user_rollout, strong_customer_authentication, use_auth_workflow_android, use_cancelbillcheckoutattempt, super.buildUnknownFields());
    }
  }

  /**
   * Translates PaymentFlow to and from protobuf wire bytes. encodedSize and encode must agree on
   * exactly which fields are written, because a writer sizes a nested message from encodedSize
   * before encode fills it.
   */
  private static final class ProtoAdapter_PaymentFlow extends ProtoAdapter<PaymentFlow> {
    public ProtoAdapter_PaymentFlow() {
      // LENGTH_DELIMITED is the wire type used when a PaymentFlow is nested inside another
      // message: a byte-length prefix followed by what encode writes.
      super(FieldEncoding.LENGTH_DELIMITED, PaymentFlow.class);
    }

    /**
     * Adds the tagged size of each non-null field and the raw unknown bytes. A set field with tag
     * 1 to 15 costs 2 bytes and one with tag 16 to 40 costs 3, so with all forty set and no
     * unknown fields the size is 15*2 + 25*3 = 105 bytes; with only emoney (tag 23) set it is 3.
     */
    @Override
    public int encodedSize(PaymentFlow value) {
      return (value.accept_ebt_payments_rsdk2 != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.accept_ebt_payments_rsdk2) : 0)
          + (value.allow_cnp_signatures != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.allow_cnp_signatures) : 0)
          + (value.allow_cof_signatures != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, value.allow_cof_signatures) : 0)
          + (value.android_use_payment_config != null ? ProtoAdapter.BOOL.encodedSizeWithTag(4, value.android_use_payment_config) : 0)
          + (value.buyer_checkout != null ? ProtoAdapter.BOOL.encodedSizeWithTag(5, value.buyer_checkout) : 0)
          + (value.can_play_mastercard_emv_tones != null ? ProtoAdapter.BOOL.encodedSizeWithTag(6, value.can_play_mastercard_emv_tones) : 0)
          + (value.can_show_signature_settings != null ? ProtoAdapter.BOOL.encodedSizeWithTag(7, value.can_show_signature_settings) : 0)
          + (value.can_split_emoney != null ? ProtoAdapter.BOOL.encodedSizeWithTag(8, value.can_split_emoney) : 0)
          + (value.can_use_buyer_language_selection != null ? ProtoAdapter.BOOL.encodedSizeWithTag(9, value.can_use_buyer_language_selection) : 0)
          + (value.can_use_cash_qr_codes != null ? ProtoAdapter.BOOL.encodedSizeWithTag(10, value.can_use_cash_qr_codes) : 0)
          + (value.can_use_emoney_with_pos_api != null ? ProtoAdapter.BOOL.encodedSizeWithTag(11, value.can_use_emoney_with_pos_api) : 0)
          + (value.can_use_jp_formal_printed_receipts != null ? ProtoAdapter.BOOL.encodedSizeWithTag(12, value.can_use_jp_formal_printed_receipts) : 0)
          + (value.can_use_orders_checkout_for_digital_receipt != null ? ProtoAdapter.BOOL.encodedSizeWithTag(13, value.can_use_orders_checkout_for_digital_receipt) : 0)
          + (value.can_use_orders_checkout_for_paper_receipt != null ? ProtoAdapter.BOOL.encodedSizeWithTag(14, value.can_use_orders_checkout_for_paper_receipt) : 0)
          + (value.can_use_orders_checkout_for_post_auth_tipping != null ? ProtoAdapter.BOOL.encodedSizeWithTag(15, value.can_use_orders_checkout_for_post_auth_tipping) : 0)
          + (value.can_use_orders_checkout_for_pre_auth_tipping != null ? ProtoAdapter.BOOL.encodedSizeWithTag(16, value.can_use_orders_checkout_for_pre_auth_tipping) : 0)
          + (value.can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry != null ? ProtoAdapter.BOOL.encodedSizeWithTag(17, value.can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry) : 0)
          + (value.can_use_orders_checkout_signature != null ? ProtoAdapter.BOOL.encodedSizeWithTag(18, value.can_use_orders_checkout_signature) : 0)
          + (value.can_use_tender_in_edit_refactor != null ? ProtoAdapter.BOOL.encodedSizeWithTag(19, value.can_use_tender_in_edit_refactor) : 0)
          + (value.country_prefers_meal_vouchers != null ? ProtoAdapter.BOOL.encodedSizeWithTag(20, value.country_prefers_meal_vouchers) : 0)
          + (value.crash_in_bill_task_if_cart_calculation_mismatch != null ? ProtoAdapter.BOOL.encodedSizeWithTag(21, value.crash_in_bill_task_if_cart_calculation_mismatch) : 0)
          + (value.do_not_user_task_queue_for_payments_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(22, value.do_not_user_task_queue_for_payments_android) : 0)
          + (value.emoney != null ? ProtoAdapter.BOOL.encodedSizeWithTag(23, value.emoney) : 0)
          + (value.force_always_skip_signatures != null ? ProtoAdapter.BOOL.encodedSizeWithTag(24, value.force_always_skip_signatures) : 0)
          + (value.orders_integration_fallback != null ? ProtoAdapter.BOOL.encodedSizeWithTag(25, value.orders_integration_fallback) : 0)
          + (value.orders_integration_process_cnp_via_orders != null ? ProtoAdapter.BOOL.encodedSizeWithTag(26, value.orders_integration_process_cnp_via_orders) : 0)
          + (value.orders_itemized_cart_server_conversion != null ? ProtoAdapter.BOOL.encodedSizeWithTag(27, value.orders_itemized_cart_server_conversion) : 0)
          + (value.portrait_signature != null ? ProtoAdapter.BOOL.encodedSizeWithTag(28, value.portrait_signature) : 0)
          + (value.prefer_sqlite_captures_queue != null ? ProtoAdapter.BOOL.encodedSizeWithTag(29, value.prefer_sqlite_captures_queue) : 0)
          + (value.prefer_sqlite_store_and_forward_queue != null ? ProtoAdapter.BOOL.encodedSizeWithTag(30, value.prefer_sqlite_store_and_forward_queue) : 0)
          + (value.print_tax_percentage != null ? ProtoAdapter.BOOL.encodedSizeWithTag(31, value.print_tax_percentage) : 0)
          + (value.show_accidental_cash_other_modal != null ? ProtoAdapter.BOOL.encodedSizeWithTag(32, value.show_accidental_cash_other_modal) : 0)
          + (value.show_ccpa_before_input != null ? ProtoAdapter.BOOL.encodedSizeWithTag(33, value.show_ccpa_before_input) : 0)
          + (value.show_orders_routing_debug_information != null ? ProtoAdapter.BOOL.encodedSizeWithTag(34, value.show_orders_routing_debug_information) : 0)
          + (value.show_tare_applied != null ? ProtoAdapter.BOOL.encodedSizeWithTag(35, value.show_tare_applied) : 0)
          + (value.sqlite_stored_payments_queue_global_rollout != null ? ProtoAdapter.BOOL.encodedSizeWithTag(36, value.sqlite_stored_payments_queue_global_rollout) : 0)
          + (value.sqlite_stored_payments_queue_user_rollout != null ? ProtoAdapter.BOOL.encodedSizeWithTag(37, value.sqlite_stored_payments_queue_user_rollout) : 0)
          + (value.strong_customer_authentication != null ? ProtoAdapter.BOOL.encodedSizeWithTag(38, value.strong_customer_authentication) : 0)
          + (value.use_auth_workflow_android != null ? ProtoAdapter.BOOL.encodedSizeWithTag(39, value.use_auth_workflow_android) : 0)
          + (value.use_cancelbillcheckoutattempt != null ? ProtoAdapter.BOOL.encodedSizeWithTag(40, value.use_cancelbillcheckoutattempt) : 0)
          + value.unknownFields().size();
    }

    /**
     * Writes set fields in ascending tag order and skips nulls, so a null field leaves no trace in
     * the output and decodes back as null.
     */
    @Override
    public void encode(ProtoWriter writer, PaymentFlow value) throws IOException {
      if (value.accept_ebt_payments_rsdk2 != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.accept_ebt_payments_rsdk2);
      if (value.allow_cnp_signatures != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.allow_cnp_signatures);
      if (value.allow_cof_signatures != null) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.allow_cof_signatures);
      if (value.android_use_payment_config != null) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.android_use_payment_config);
      if (value.buyer_checkout != null) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.buyer_checkout);
      if (value.can_play_mastercard_emv_tones != null) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.can_play_mastercard_emv_tones);
      if (value.can_show_signature_settings != null) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.can_show_signature_settings);
      if (value.can_split_emoney != null) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.can_split_emoney);
      if (value.can_use_buyer_language_selection != null) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.can_use_buyer_language_selection);
      if (value.can_use_cash_qr_codes != null) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.can_use_cash_qr_codes);
      if (value.can_use_emoney_with_pos_api != null) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.can_use_emoney_with_pos_api);
      if (value.can_use_jp_formal_printed_receipts != null) ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.can_use_jp_formal_printed_receipts);
      if (value.can_use_orders_checkout_for_digital_receipt != null) ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.can_use_orders_checkout_for_digital_receipt);
      if (value.can_use_orders_checkout_for_paper_receipt != null) ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.can_use_orders_checkout_for_paper_receipt);
      if (value.can_use_orders_checkout_for_post_auth_tipping != null) ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.can_use_orders_checkout_for_post_auth_tipping);
      if (value.can_use_orders_checkout_for_pre_auth_tipping != null) ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.can_use_orders_checkout_for_pre_auth_tipping);
      if (value.can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry != null) ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry);
      if (value.can_use_orders_checkout_signature != null) ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.can_use_orders_checkout_signature);
      if (value.can_use_tender_in_edit_refactor != null) ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.can_use_tender_in_edit_refactor);
      if (value.country_prefers_meal_vouchers != null) ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.country_prefers_meal_vouchers);
      if (value.crash_in_bill_task_if_cart_calculation_mismatch != null) ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.crash_in_bill_task_if_cart_calculation_mismatch);
      if (value.do_not_user_task_queue_for_payments_android != null) ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.do_not_user_task_queue_for_payments_android);
      if (value.emoney != null) ProtoAdapter.BOOL.encodeWithTag(writer, 23, value.emoney);
      if (value.force_always_skip_signatures != null) ProtoAdapter.BOOL.encodeWithTag(writer, 24, value.force_always_skip_signatures);
      if (value.orders_integration_fallback != null) ProtoAdapter.BOOL.encodeWithTag(writer, 25, value.orders_integration_fallback);
      if (value.orders_integration_process_cnp_via_orders != null) ProtoAdapter.BOOL.encodeWithTag(writer, 26, value.orders_integration_process_cnp_via_orders);
      if (value.orders_itemized_cart_server_conversion != null) ProtoAdapter.BOOL.encodeWithTag(writer, 27, value.orders_itemized_cart_server_conversion);
      if (value.portrait_signature != null) ProtoAdapter.BOOL.encodeWithTag(writer, 28, value.portrait_signature);
      if (value.prefer_sqlite_captures_queue != null) ProtoAdapter.BOOL.encodeWithTag(writer, 29, value.prefer_sqlite_captures_queue);
      if (value.prefer_sqlite_store_and_forward_queue != null) ProtoAdapter.BOOL.encodeWithTag(writer, 30, value.prefer_sqlite_store_and_forward_queue);
      if (value.print_tax_percentage != null) ProtoAdapter.BOOL.encodeWithTag(writer, 31, value.print_tax_percentage);
      if (value.show_accidental_cash_other_modal != null) ProtoAdapter.BOOL.encodeWithTag(writer, 32, value.show_accidental_cash_other_modal);
      if (value.show_ccpa_before_input != null) ProtoAdapter.BOOL.encodeWithTag(writer, 33, value.show_ccpa_before_input);
      if (value.show_orders_routing_debug_information != null) ProtoAdapter.BOOL.encodeWithTag(writer, 34, value.show_orders_routing_debug_information);
      if (value.show_tare_applied != null) ProtoAdapter.BOOL.encodeWithTag(writer, 35, value.show_tare_applied);
      if (value.sqlite_stored_payments_queue_global_rollout != null) ProtoAdapter.BOOL.encodeWithTag(writer, 36, value.sqlite_stored_payments_queue_global_rollout);
      if (value.sqlite_stored_payments_queue_user_rollout != null) ProtoAdapter.BOOL.encodeWithTag(writer, 37, value.sqlite_stored_payments_queue_user_rollout);
      if (value.strong_customer_authentication != null) ProtoAdapter.BOOL.encodeWithTag(writer, 38, value.strong_customer_authentication);
      if (value.use_auth_workflow_android != null) ProtoAdapter.BOOL.encodeWithTag(writer, 39, value.use_auth_workflow_android);
      if (value.use_cancelbillcheckoutattempt != null) ProtoAdapter.BOOL.encodeWithTag(writer, 40, value.use_cancelbillcheckoutattempt);
      // Unknown bytes are appended after all known fields, so re-encoding may reorder fields
      // compared with the original input while keeping the same content.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Starts from an empty Builder, so tags missing from the input stay null. If the same tag
     * appears more than once, the last value read wins because each setter simply overwrites.
     */
    @Override
    public PaymentFlow decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks the start of this message; it must be handed back to
      // endMessageAndGetUnknownFields after the loop so the reader can finish this message and
      // return its unknown bytes.
      long token = reader.beginMessage();
      // nextTag yields -1 once this message's bytes are used up, stopping the loop before any data
      // that belongs to an enclosing message.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.accept_ebt_payments_rsdk2(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.allow_cnp_signatures(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.allow_cof_signatures(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.android_use_payment_config(ProtoAdapter.BOOL.decode(reader)); break;
          case 5: builder.buyer_checkout(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.can_play_mastercard_emv_tones(ProtoAdapter.BOOL.decode(reader)); break;
          case 7: builder.can_show_signature_settings(ProtoAdapter.BOOL.decode(reader)); break;
          case 8: builder.can_split_emoney(ProtoAdapter.BOOL.decode(reader)); break;
          case 9: builder.can_use_buyer_language_selection(ProtoAdapter.BOOL.decode(reader)); break;
          case 10: builder.can_use_cash_qr_codes(ProtoAdapter.BOOL.decode(reader)); break;
          case 11: builder.can_use_emoney_with_pos_api(ProtoAdapter.BOOL.decode(reader)); break;
          case 12: builder.can_use_jp_formal_printed_receipts(ProtoAdapter.BOOL.decode(reader)); break;
          case 13: builder.can_use_orders_checkout_for_digital_receipt(ProtoAdapter.BOOL.decode(reader)); break;
          case 14: builder.can_use_orders_checkout_for_paper_receipt(ProtoAdapter.BOOL.decode(reader)); break;
          case 15: builder.can_use_orders_checkout_for_post_auth_tipping(ProtoAdapter.BOOL.decode(reader)); break;
          case 16: builder.can_use_orders_checkout_for_pre_auth_tipping(ProtoAdapter.BOOL.decode(reader)); break;
          case 17: builder.can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry(ProtoAdapter.BOOL.decode(reader)); break;
          case 18: builder.can_use_orders_checkout_signature(ProtoAdapter.BOOL.decode(reader)); break;
          case 19: builder.can_use_tender_in_edit_refactor(ProtoAdapter.BOOL.decode(reader)); break;
          case 20: builder.country_prefers_meal_vouchers(ProtoAdapter.BOOL.decode(reader)); break;
          case 21: builder.crash_in_bill_task_if_cart_calculation_mismatch(ProtoAdapter.BOOL.decode(reader)); break;
          case 22: builder.do_not_user_task_queue_for_payments_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 23: builder.emoney(ProtoAdapter.BOOL.decode(reader)); break;
          case 24: builder.force_always_skip_signatures(ProtoAdapter.BOOL.decode(reader)); break;
          case 25: builder.orders_integration_fallback(ProtoAdapter.BOOL.decode(reader)); break;
          case 26: builder.orders_integration_process_cnp_via_orders(ProtoAdapter.BOOL.decode(reader)); break;
          case 27: builder.orders_itemized_cart_server_conversion(ProtoAdapter.BOOL.decode(reader)); break;
          case 28: builder.portrait_signature(ProtoAdapter.BOOL.decode(reader)); break;
          case 29: builder.prefer_sqlite_captures_queue(ProtoAdapter.BOOL.decode(reader)); break;
          case 30: builder.prefer_sqlite_store_and_forward_queue(ProtoAdapter.BOOL.decode(reader)); break;
          case 31: builder.print_tax_percentage(ProtoAdapter.BOOL.decode(reader)); break;
          case 32: builder.show_accidental_cash_other_modal(ProtoAdapter.BOOL.decode(reader)); break;
          case 33: builder.show_ccpa_before_input(ProtoAdapter.BOOL.decode(reader)); break;
          case 34: builder.show_orders_routing_debug_information(ProtoAdapter.BOOL.decode(reader)); break;
          case 35: builder.show_tare_applied(ProtoAdapter.BOOL.decode(reader)); break;
          case 36: builder.sqlite_stored_payments_queue_global_rollout(ProtoAdapter.BOOL.decode(reader)); break;
          case 37: builder.sqlite_stored_payments_queue_user_rollout(ProtoAdapter.BOOL.decode(reader)); break;
          case 38: builder.strong_customer_authentication(ProtoAdapter.BOOL.decode(reader)); break;
          case 39: builder.use_auth_workflow_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 40: builder.use_cancelbillcheckoutattempt(ProtoAdapter.BOOL.decode(reader)); break;
          // Tags outside 1 to 40 are kept, not rejected: readUnknownField stores their bytes so
          // fields from newer senders survive a decode and re-encode.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Runs after the loop because the set of unknown bytes is only complete once every tag has
      // been read.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Returns a copy with unknown bytes removed and all forty known fields kept as they were; none
     * of them is treated as sensitive.
     */
    @Override
    public PaymentFlow redact(PaymentFlow value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

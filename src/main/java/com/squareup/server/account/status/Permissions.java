/*
 * Immutable protobuf message of 77 optional boolean flags on tags 1 through 77, each a nullable
 * Boolean so that absent (null) stays distinct from false. Unlike the smaller messages, its
 * constructor reads straight from a Builder, and newBuilder copies every flag back, so the
 * constructor, newBuilder and Builder must list the same fields. The nested adapter writes present
 * flags in tag order followed by retained unknown bytes and decodes through a Builder, keeping
 * unrecognised tags. populateDefaults turns each null flag into its DEFAULT_ constant, every one
 * of which is false, while overlay copies another instance's non-null flags onto a copy of this
 * one.
 */
package com.squareup.server.account.status;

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
 * What the account may do.
 */
public final class Permissions extends AndroidMessage<Permissions, Permissions.Builder>
    implements PopulatesDefaults<Permissions>, OverlaysMessage<Permissions> {
  /**
   * Declared before CREATOR because static fields initialise in order and newCreator needs a
   * non-null adapter.
   */
  public static final ProtoAdapter<Permissions> ADAPTER = new ProtoAdapter_Permissions();

  /**
   * Parcelable creator that decodes through ADAPTER, so a parcel carries the same encoding as the
   * protobuf bytes.
   */
  public static final Parcelable.Creator<Permissions> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Each DEFAULT_ constant is false, and within this class they are read only by populateDefaults;
   * encode never uses them, so a null flag is simply not written rather than written as false.
   */
  public static final Boolean DEFAULT_CAN_ALLOW_SWIPE_FOR_CHIP_CARDS = false;
  public static final Boolean DEFAULT_CAN_ALWAYS_SKIP_SIGNATURE = false;
  public static final Boolean DEFAULT_CAN_DEEP_LINK_TO_ORDERS_FROM_ORDER_ALERTS = false;
  public static final Boolean DEFAULT_CAN_ENABLE_TIPPING = false;
  public static final Boolean DEFAULT_CAN_PAUSE_NIGHTLY_DEPOSIT = false;
  public static final Boolean DEFAULT_CAN_PLAY_MASTERCARD_EMV_TONES = false;
  public static final Boolean DEFAULT_CAN_PRINT_COMPACT_TICKETS = false;
  public static final Boolean DEFAULT_CAN_PRINT_ITEMIZATION_DISCOUNTS_ALONGSIDE_ITEMIZATION = false;
  public static final Boolean DEFAULT_CAN_PRINT_SINGLE_TICKET_PER_ITEM = false;
  public static final Boolean DEFAULT_CAN_PRINT_TICKET_INDEX = false;
  public static final Boolean DEFAULT_CAN_PURCHASE_R12 = false;
  public static final Boolean DEFAULT_CAN_PURCHASE_R4 = false;
  public static final Boolean DEFAULT_CAN_SEE_PAYROLL_UPSELL = false;
  public static final Boolean DEFAULT_CAN_SHOW_APP_REFRESH_BETA_TOGGLE = false;
  public static final Boolean DEFAULT_CAN_SHOW_COMMS_PLATFORM_MODAL = false;
  public static final Boolean DEFAULT_CAN_SHOW_MARKETING = false;
  public static final Boolean DEFAULT_CAN_SHOW_ORDER_READER_MENU = false;
  public static final Boolean DEFAULT_CAN_SHOW_ORDER_TICKETS_REDESIGN = false;
  public static final Boolean DEFAULT_CAN_SHOW_ORDERS_IN_NAV_BAR = false;
  public static final Boolean DEFAULT_CAN_SHOW_SIGNATURE_SETTINGS = false;
  public static final Boolean DEFAULT_CAN_SPLIT_EMONEY = false;
  public static final Boolean DEFAULT_CAN_SPLIT_TICKET = false;
  public static final Boolean DEFAULT_CAN_USE_ADD_ONS = false;
  public static final Boolean DEFAULT_CAN_USE_BLE_SCALES = false;
  public static final Boolean DEFAULT_CAN_USE_BULK_TIPPING = false;
  public static final Boolean DEFAULT_CAN_USE_BUYER_LANGUAGE_SELECTION = false;
  public static final Boolean DEFAULT_CAN_USE_CANCELBILLCHECKOUTATTEMPT = false;
  public static final Boolean DEFAULT_CAN_USE_CASH_MANAGEMENT = false;
  public static final Boolean DEFAULT_CAN_USE_CASH_QR_CODES = false;
  public static final Boolean DEFAULT_CAN_USE_EMONEY_WITH_POS_API = false;
  public static final Boolean DEFAULT_CAN_USE_ONBOARDING_ADDRESS_AUTOCOMPLETE = false;
  public static final Boolean DEFAULT_CAN_USE_ORDERS_CHECKOUT_FOR_DIGITAL_RECEIPT = false;
  public static final Boolean DEFAULT_CAN_USE_ORDERS_CHECKOUT_FOR_PAPER_RECEIPT = false;
  public static final Boolean DEFAULT_CAN_USE_ORDERS_CHECKOUT_FOR_POST_AUTH_TIPPING = false;
  public static final Boolean DEFAULT_CAN_USE_ORDERS_CHECKOUT_FOR_PRE_AUTH_TIPPING = false;
  public static final Boolean DEFAULT_CAN_USE_ORDERS_CHECKOUT_FOR_SWIPE_EXCLUDING_GIFT_CARDS_FROM_ORDER_ENTRY = false;
  public static final Boolean DEFAULT_CAN_USE_ORDERS_CHECKOUT_SIGNATURE = false;
  public static final Boolean DEFAULT_CAN_USE_SCALES = false;
  public static final Boolean DEFAULT_CAN_USE_TENDER_IN_EDIT_REFACTOR = false;
  public static final Boolean DEFAULT_CAPITAL_CAN_MANAGE_FLEX_OFFER = false;
  public static final Boolean DEFAULT_CREATE_ORDERS = false;
  public static final Boolean DEFAULT_CREATE_SHIPPING_ORDERS = false;
  public static final Boolean DEFAULT_CREATE_TICKETS = false;
  public static final Boolean DEFAULT_CRM_RETRIEVE_GROUPS_ON_CUSTOMER_SEARCH_IN_CHECKOUT_ENABLED = false;
  public static final Boolean DEFAULT_DOWNLOAD_INVOICE = false;
  public static final Boolean DEFAULT_FORCE_ALWAYS_SKIP_SIGNATURES = false;
  public static final Boolean DEFAULT_INVOICE_ESTIMATE_CONVERSION_USE_ESTIMATE_DELIVERY = false;
  public static final Boolean DEFAULT_INVOICES_ALLOW_PDF_ATTACHMENTS = false;
  public static final Boolean DEFAULT_INVOICES_ALLOW_SMS_DELIVERY_METHOD = false;
  public static final Boolean DEFAULT_INVOICES_ARCHIVE = false;
  public static final Boolean DEFAULT_INVOICES_AUTOMATIC_PAYMENTS = false;
  public static final Boolean DEFAULT_INVOICES_GET_STARTED_FLOW = false;
  public static final Boolean DEFAULT_INVOICES_RECORD_PAYMENT = false;
  public static final Boolean DEFAULT_INVOICES_SCHEDULE_EXPANSION = false;
  public static final Boolean DEFAULT_ORDERHUB_ALLOWS_PUSH_NOTIFICATIONS_FOR_NEW_ORDERS = false;
  public static final Boolean DEFAULT_ORDERS_CHECKOUT_ENABLED = false;
  public static final Boolean DEFAULT_ORDERS_CHECKOUT_TERMINAL_API_BUYER_FACING_THIRD_PARTY = false;
  public static final Boolean DEFAULT_ORDERS_HUB_ALLOWS_OPEN_TABS = false;
  public static final Boolean DEFAULT_ORDERS_HUB_CAN_ADJUST_FULFILLMENT_TIME = false;
  public static final Boolean DEFAULT_ORDERS_HUB_CAN_BUY_SHIPPING_LABELS = false;
  public static final Boolean DEFAULT_ORDERS_HUB_CAN_CHECK_ON_DEMAND_DELIVERY_STATUS = false;
  public static final Boolean DEFAULT_ORDERS_HUB_CAN_DEEP_LINK_TO_A_CUSTOMER = false;
  public static final Boolean DEFAULT_ORDERS_HUB_CAN_PROCESS_CNP_VIA_ORDERS = false;
  public static final Boolean DEFAULT_ORDERS_HUB_CAN_SHOW_AUTHED_ORDER = false;
  public static final Boolean DEFAULT_ORDERS_HUB_CAN_SHOW_FALLBACK_ORDERS = false;
  public static final Boolean DEFAULT_ORDERS_HUB_CAN_SHOW_MULTIPLE_FULFILLMENTS = false;
  public static final Boolean DEFAULT_ORDERS_HUB_CAN_SHOW_ORDER_DETAIL_REDESIGN = false;
  public static final Boolean DEFAULT_ORDERS_HUB_CAN_SHOW_UNPAID_ORDERS = false;
  public static final Boolean DEFAULT_ORDERS_HUB_USES_ORDERS_SDK = false;
  public static final Boolean DEFAULT_RESTRICT_EARLY_CLOCK_IN = false;
  public static final Boolean DEFAULT_SHOW_TARE_APPLIED_LABEL = false;
  public static final Boolean DEFAULT_TEAM_ADD_ON_PAYING = false;
  public static final Boolean DEFAULT_TEAM_APPLET = false;
  public static final Boolean DEFAULT_TEAM_APPLET_BETA = false;
  public static final Boolean DEFAULT_USE_BREAK_TRACKING = false;
  public static final Boolean DEFAULT_USE_DEVICE_LEVEL_TIME_TRACKING = false;
  public static final Boolean DEFAULT_USE_MESSAGING = false;

  /**
   * Tag 1, key byte 8: when non-null the flag costs 2 bytes on the wire, the key plus a one-byte 0
   * or 1. Null marks it absent, so encode skips it and populateDefaults later swaps in its
   * DEFAULT_ constant, false.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_allow_swipe_for_chip_cards;

  /**
   * Tag 2, key byte 16, 2 bytes when present. In equals a null here does not match false, even
   * though populateDefaults would turn the null into false.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_always_skip_signature;

  /**
   * Tag 3, key byte 24, 2 bytes when present. When it is null in an overlay argument, overlay
   * keeps the receiver's value for this flag.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_deep_link_to_orders_from_order_alerts;

  /**
   * Tag 4, key byte 32, 2 bytes when present. If the input repeats tag 4, decode keeps the last
   * value because the setter just assigns.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_enable_tipping;

  /**
   * Tag 5, key byte 40, so a present value takes 2 bytes. Null leaves it out of encode and out of
   * toString.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_pause_nightly_deposit;

  /**
   * Tag 6, key byte 48, 2 bytes when set. A false value is still written; only null is skipped.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_play_mastercard_emv_tones;

  /**
   * Tag 7, key byte 56, 2 bytes when set. populateDefaults replaces a null here with its DEFAULT_
   * constant, false.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_print_compact_tickets;

  /**
   * Tag 8, key byte 64, 2 bytes when present. Null and false hash differently: null adds 0 at this
   * step, false adds 1237.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_print_itemization_discounts_alongside_itemization;

  /**
   * Tag 9, key byte 72, 2 bytes when present. An overlay that carries false here does override a
   * true receiver, since only null is skipped.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_print_single_ticket_per_item;

  /**
   * Tag 10, key byte 80, 2 bytes when present. Null means absent on the wire and in toString
   * alike.
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_print_ticket_index;

  /**
   * Tag 11, key byte 88, 2 bytes when present. Like every flag it starts null in a fresh Builder.
   */
  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_purchase_r12;

  /**
   * Tag 12, key byte 96, 2 bytes when present. equals separates null from false here;
   * populateDefaults closes that gap by writing false.
   */
  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_purchase_r4;

  /**
   * Tag 13, key byte 104, 2 bytes when present. A repeated tag 13 in the input leaves the last
   * value decoded.
   */
  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_see_payroll_upsell;

  /**
   * Tag 14, key byte 112, 2 bytes when present. A null value contributes 0 to the size sum in
   * encodedSize.
   */
  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_show_app_refresh_beta_toggle;

  /**
   * Tag 15, key byte 120, the last tag whose key fits in one byte, so a present value costs 2
   * bytes.
   */
  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_show_comms_platform_modal;

  /**
   * Tag 16, key 128, the first tag whose key needs two varint bytes, so a present value costs 3
   * bytes. Null is skipped by encode and filled with false by populateDefaults.
   */
  @WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_show_marketing;

  /**
   * Tag 17, key 136 in two varint bytes, 3 bytes when present. When null in an overlay argument,
   * overlay leaves the receiver's value.
   */
  @WireField(
      tag = 17,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_show_order_reader_menu;

  /**
   * Tag 18, key 144, 3 bytes when present. equals treats null and false as different values here.
   */
  @WireField(
      tag = 18,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_show_order_tickets_redesign;

  /**
   * Tag 19, key 152, 3 bytes when present. If tag 19 appears twice, decode keeps the later value.
   */
  @WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_show_orders_in_nav_bar;

  /**
   * Tag 20, key 160, 3 bytes when present. Null keeps it out of toString.
   */
  @WireField(
      tag = 20,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_show_signature_settings;

  /**
   * Tag 21, key 168, 3 bytes when present. A false is encoded as a zero value byte rather than
   * omitted.
   */
  @WireField(
      tag = 21,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_split_emoney;

  /**
   * Tag 22, key 176, 3 bytes when present. populateDefaults fills a null with false through its
   * DEFAULT_ constant.
   */
  @WireField(
      tag = 22,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_split_ticket;

  /**
   * Tag 23, key 184, 3 bytes when present. In hashCode, true adds 1231, false 1237 and null 0 at
   * this step.
   */
  @WireField(
      tag = 23,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_add_ons;

  /**
   * Tag 24, key 192, 3 bytes when present. overlay copies false from an argument as readily as
   * true; only null is ignored.
   */
  @WireField(
      tag = 24,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_ble_scales;

  /**
   * Tag 25, key 200, 3 bytes when present. Null means absent, so encode writes nothing for it.
   */
  @WireField(
      tag = 25,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_bulk_tipping;

  /**
   * Tag 26, key 208, 3 bytes when present. A fresh Builder leaves it null until a setter or decode
   * assigns it.
   */
  @WireField(
      tag = 26,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_buyer_language_selection;

  /**
   * Tag 27, key 216, 3 bytes when present. equals compares it with Internal.equals, so null
   * matches only null.
   */
  @WireField(
      tag = 27,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_cancelbillcheckoutattempt;

  /**
   * Tag 28, key 224, 3 bytes when present. Duplicate tag 28 entries in the input resolve to the
   * last one.
   */
  @WireField(
      tag = 28,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_cash_management;

  /**
   * Tag 29, key 232, 3 bytes when present. A null value adds 0 to encodedSize.
   */
  @WireField(
      tag = 29,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_cash_qr_codes;

  /**
   * Tag 30, key 240, 3 bytes when present. false is written when set; only null is left out.
   */
  @WireField(
      tag = 30,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_emoney_with_pos_api;

  /**
   * Tag 31, key 248, 3 bytes when present. populateDefaults turns a null here into false.
   */
  @WireField(
      tag = 31,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_onboarding_address_autocomplete;

  /**
   * Tag 32, key 256, 3 bytes when present. A null adds 0 at this step of hashCode, which is why
   * null and false hash differently.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_orders_checkout_for_digital_receipt;

  /**
   * Tag 33, key 264, 3 bytes when present. An overlay argument with null here keeps the receiver's
   * value.
   */
  @WireField(
      tag = 33,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_orders_checkout_for_paper_receipt;

  /**
   * Tag 34, key 272, 3 bytes when present. toString shows it only when non-null.
   */
  @WireField(
      tag = 34,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_orders_checkout_for_post_auth_tipping;

  /**
   * Tag 35, key 280, 3 bytes when present. Null stays distinct from false until populateDefaults
   * runs.
   */
  @WireField(
      tag = 35,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_orders_checkout_for_pre_auth_tipping;

  /**
   * Tag 36, key 288, 3 bytes when present. If the input repeats tag 36, the later value wins.
   */
  @WireField(
      tag = 36,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry;

  /**
   * Tag 37, key 296, 3 bytes when present. encode skips it while null and writes a zero byte for
   * false.
   */
  @WireField(
      tag = 37,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_orders_checkout_signature;

  /**
   * Tag 38, key 304, 3 bytes when present. Its DEFAULT_ constant, false, replaces a null in
   * populateDefaults.
   */
  @WireField(
      tag = 38,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_scales;

  /**
   * Tag 39, key 312, 3 bytes when present. In equals, null versus false counts as a difference.
   */
  @WireField(
      tag = 39,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_tender_in_edit_refactor;

  /**
   * Tag 40, key 320, 3 bytes when present. overlay copies it from the argument whenever it is
   * non-null, including false.
   */
  @WireField(
      tag = 40,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean capital_can_manage_flex_offer;

  /**
   * Tag 41, key 328, 3 bytes when present. Null is left out of the wire form and of toString.
   */
  @WireField(
      tag = 41,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean create_orders;

  /**
   * Tag 42, key 336, 3 bytes when present. populateDefaults sets a null to false.
   */
  @WireField(
      tag = 42,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean create_shipping_orders;

  /**
   * Tag 43, key 344, 3 bytes when present. Duplicate occurrences in the input leave the last
   * decoded value.
   */
  @WireField(
      tag = 43,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean create_tickets;

  /**
   * Tag 44, key 352, 3 bytes when present. Contributes 1231 for true, 1237 for false or 0 for null
   * at its step in hashCode.
   */
  @WireField(
      tag = 44,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean crm_retrieve_groups_on_customer_search_in_checkout_enabled;

  /**
   * Tag 45, key 360, 3 bytes when present. Null means absent, so encode writes nothing.
   */
  @WireField(
      tag = 45,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean download_invoice;

  /**
   * Tag 46, key 368, 3 bytes when present. When null in an overlay argument, overlay keeps the
   * receiver's value.
   */
  @WireField(
      tag = 46,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean force_always_skip_signatures;

  /**
   * Tag 47, key 376, 3 bytes when present. equals separates null from false here.
   */
  @WireField(
      tag = 47,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean invoice_estimate_conversion_use_estimate_delivery;

  /**
   * Tag 48, key 384, 3 bytes when present. populateDefaults fills null with false.
   */
  @WireField(
      tag = 48,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean invoices_allow_pdf_attachments;

  /**
   * Tag 49, key 392, 3 bytes when present. A false value is encoded, not omitted.
   */
  @WireField(
      tag = 49,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean invoices_allow_sms_delivery_method;

  /**
   * Tag 50, key 400, 3 bytes when present. If tag 50 repeats in the input, the last value stays.
   */
  @WireField(
      tag = 50,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean invoices_archive;

  /**
   * Tag 51, key 408, 3 bytes when present. toString omits it while null.
   */
  @WireField(
      tag = 51,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean invoices_automatic_payments;

  /**
   * Tag 52, key 416, 3 bytes when present. overlay treats a false argument value as a real
   * override.
   */
  @WireField(
      tag = 52,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean invoices_get_started_flow;

  /**
   * Tag 53, key 424, 3 bytes when present. Null adds 0 to encodedSize and is skipped by encode.
   */
  @WireField(
      tag = 53,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean invoices_record_payment;

  /**
   * Tag 54, key 432, 3 bytes when present. populateDefaults replaces a null with false.
   */
  @WireField(
      tag = 54,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean invoices_schedule_expansion;

  /**
   * Tag 55, key 440, 3 bytes when present. In equals, null matches only null.
   */
  @WireField(
      tag = 55,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean orderhub_allows_push_notifications_for_new_orders;

  /**
   * Tag 56, key 448, 3 bytes when present. A repeated tag 56 in the input resolves to the later
   * value.
   */
  @WireField(
      tag = 56,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean orders_checkout_enabled;

  /**
   * Tag 57, key 456, 3 bytes when present. Null is absent from both the encoding and toString.
   */
  @WireField(
      tag = 57,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean orders_checkout_terminal_api_buyer_facing_third_party;

  /**
   * Tag 58, key 464, 3 bytes when present. When null in an overlay argument, overlay keeps the
   * receiver's value.
   */
  @WireField(
      tag = 58,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean orders_hub_allows_open_tabs;

  /**
   * Tag 59, key 472, 3 bytes when present. populateDefaults sets a null here to false.
   */
  @WireField(
      tag = 59,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean orders_hub_can_adjust_fulfillment_time;

  /**
   * Tag 60, key 480, 3 bytes when present. Adds 1231, 1237 or 0 at its step in hashCode for true,
   * false or null.
   */
  @WireField(
      tag = 60,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean orders_hub_can_buy_shipping_labels;

  /**
   * Tag 61, key 488, 3 bytes when present. false is written when set; only null is skipped.
   */
  @WireField(
      tag = 61,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean orders_hub_can_check_on_demand_delivery_status;

  /**
   * Tag 62, key 496, 3 bytes when present. null and false compare unequal in equals.
   */
  @WireField(
      tag = 62,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean orders_hub_can_deep_link_to_a_customer;

  /**
   * Tag 63, key 504, 3 bytes when present. overlay copies false from an argument just as it copies
   * true.
   */
  @WireField(
      tag = 63,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean orders_hub_can_process_cnp_via_orders;

  /**
   * Tag 64, key 512, 3 bytes when present. Repeated entries in the input leave the last one.
   */
  @WireField(
      tag = 64,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean orders_hub_can_show_authed_order;

  /**
   * Tag 65, key 520, 3 bytes when present. populateDefaults fills a null with false.
   */
  @WireField(
      tag = 65,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean orders_hub_can_show_fallback_orders;

  /**
   * Tag 66, key 528, 3 bytes when present. toString lists it only when non-null.
   */
  @WireField(
      tag = 66,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean orders_hub_can_show_multiple_fulfillments;

  /**
   * Tag 67, key 536, 3 bytes when present. Null adds nothing to encodedSize.
   */
  @WireField(
      tag = 67,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean orders_hub_can_show_order_detail_redesign;

  /**
   * Tag 68, key 544, 3 bytes when present. When null in an overlay argument, the receiver's value
   * stays.
   */
  @WireField(
      tag = 68,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean orders_hub_can_show_unpaid_orders;

  /**
   * Tag 69, key 552, 3 bytes when present. equals treats null and false as different.
   */
  @WireField(
      tag = 69,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean orders_hub_uses_orders_sdk;

  /**
   * Tag 70, key 560, 3 bytes when present. populateDefaults replaces null with false.
   */
  @WireField(
      tag = 70,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean restrict_early_clock_in;

  /**
   * Tag 71, key 568, 3 bytes when present. A duplicate tag 71 in the input keeps the later value.
   */
  @WireField(
      tag = 71,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_tare_applied_label;

  /**
   * Tag 72, key 576, 3 bytes when present. false is encoded; only null is left out.
   */
  @WireField(
      tag = 72,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean team_add_on_paying;

  /**
   * Tag 73, key 584, 3 bytes when present. overlay copies it whenever the argument's value is
   * non-null.
   */
  @WireField(
      tag = 73,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean team_applet;

  /**
   * Tag 74, key 592, 3 bytes when present. Null is skipped by encode and by toString.
   */
  @WireField(
      tag = 74,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean team_applet_beta;

  /**
   * Tag 75, key 600, 3 bytes when present. populateDefaults sets a null to false.
   */
  @WireField(
      tag = 75,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_break_tracking;

  /**
   * Tag 76, key 608, 3 bytes when present. At its hashCode step, null adds 0 while true and false
   * add 1231 and 1237.
   */
  @WireField(
      tag = 76,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_device_level_time_tracking;

  /**
   * Tag 77, key 616, still two varint bytes, so 3 bytes when present; the highest known tag, and
   * anything above it decodes as an unknown field.
   */
  @WireField(
      tag = 77,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_messaging;

  /**
   * Reads every flag from the builder instead of taking 77 arguments; the Boolean values are
   * copied into final fields, so later builder changes do not reach this instance. A flag added to
   * Builder but not copied here would be dropped by build.
   */
  public Permissions(Builder builder, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.can_allow_swipe_for_chip_cards = builder.can_allow_swipe_for_chip_cards;
    this.can_always_skip_signature = builder.can_always_skip_signature;
    this.can_deep_link_to_orders_from_order_alerts = builder.can_deep_link_to_orders_from_order_alerts;
    this.can_enable_tipping = builder.can_enable_tipping;
    this.can_pause_nightly_deposit = builder.can_pause_nightly_deposit;
    this.can_play_mastercard_emv_tones = builder.can_play_mastercard_emv_tones;
    this.can_print_compact_tickets = builder.can_print_compact_tickets;
    this.can_print_itemization_discounts_alongside_itemization = builder.can_print_itemization_discounts_alongside_itemization;
    this.can_print_single_ticket_per_item = builder.can_print_single_ticket_per_item;
    this.can_print_ticket_index = builder.can_print_ticket_index;
    this.can_purchase_r12 = builder.can_purchase_r12;
    this.can_purchase_r4 = builder.can_purchase_r4;
    this.can_see_payroll_upsell = builder.can_see_payroll_upsell;
    this.can_show_app_refresh_beta_toggle = builder.can_show_app_refresh_beta_toggle;
    this.can_show_comms_platform_modal = builder.can_show_comms_platform_modal;
    this.can_show_marketing = builder.can_show_marketing;
    this.can_show_order_reader_menu = builder.can_show_order_reader_menu;
    this.can_show_order_tickets_redesign = builder.can_show_order_tickets_redesign;
    this.can_show_orders_in_nav_bar = builder.can_show_orders_in_nav_bar;
    this.can_show_signature_settings = builder.can_show_signature_settings;
    this.can_split_emoney = builder.can_split_emoney;
    this.can_split_ticket = builder.can_split_ticket;
    this.can_use_add_ons = builder.can_use_add_ons;
    this.can_use_ble_scales = builder.can_use_ble_scales;
    this.can_use_bulk_tipping = builder.can_use_bulk_tipping;
    this.can_use_buyer_language_selection = builder.can_use_buyer_language_selection;
    this.can_use_cancelbillcheckoutattempt = builder.can_use_cancelbillcheckoutattempt;
    this.can_use_cash_management = builder.can_use_cash_management;
    this.can_use_cash_qr_codes = builder.can_use_cash_qr_codes;
    this.can_use_emoney_with_pos_api = builder.can_use_emoney_with_pos_api;
    this.can_use_onboarding_address_autocomplete = builder.can_use_onboarding_address_autocomplete;
    this.can_use_orders_checkout_for_digital_receipt = builder.can_use_orders_checkout_for_digital_receipt;
    this.can_use_orders_checkout_for_paper_receipt = builder.can_use_orders_checkout_for_paper_receipt;
    this.can_use_orders_checkout_for_post_auth_tipping = builder.can_use_orders_checkout_for_post_auth_tipping;
    this.can_use_orders_checkout_for_pre_auth_tipping = builder.can_use_orders_checkout_for_pre_auth_tipping;
    this.can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry = builder.can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry;
    this.can_use_orders_checkout_signature = builder.can_use_orders_checkout_signature;
    this.can_use_scales = builder.can_use_scales;
    this.can_use_tender_in_edit_refactor = builder.can_use_tender_in_edit_refactor;
    this.capital_can_manage_flex_offer = builder.capital_can_manage_flex_offer;
    this.create_orders = builder.create_orders;
    this.create_shipping_orders = builder.create_shipping_orders;
    this.create_tickets = builder.create_tickets;
    this.crm_retrieve_groups_on_customer_search_in_checkout_enabled = builder.crm_retrieve_groups_on_customer_search_in_checkout_enabled;
    this.download_invoice = builder.download_invoice;
    this.force_always_skip_signatures = builder.force_always_skip_signatures;
    this.invoice_estimate_conversion_use_estimate_delivery = builder.invoice_estimate_conversion_use_estimate_delivery;
    this.invoices_allow_pdf_attachments = builder.invoices_allow_pdf_attachments;
    this.invoices_allow_sms_delivery_method = builder.invoices_allow_sms_delivery_method;
    this.invoices_archive = builder.invoices_archive;
    this.invoices_automatic_payments = builder.invoices_automatic_payments;
    this.invoices_get_started_flow = builder.invoices_get_started_flow;
    this.invoices_record_payment = builder.invoices_record_payment;
    this.invoices_schedule_expansion = builder.invoices_schedule_expansion;
    this.orderhub_allows_push_notifications_for_new_orders = builder.orderhub_allows_push_notifications_for_new_orders;
    this.orders_checkout_enabled = builder.orders_checkout_enabled;
    this.orders_checkout_terminal_api_buyer_facing_third_party = builder.orders_checkout_terminal_api_buyer_facing_third_party;
    this.orders_hub_allows_open_tabs = builder.orders_hub_allows_open_tabs;
    this.orders_hub_can_adjust_fulfillment_time = builder.orders_hub_can_adjust_fulfillment_time;
    this.orders_hub_can_buy_shipping_labels = builder.orders_hub_can_buy_shipping_labels;
    this.orders_hub_can_check_on_demand_delivery_status = builder.orders_hub_can_check_on_demand_delivery_status;
    this.orders_hub_can_deep_link_to_a_customer = builder.orders_hub_can_deep_link_to_a_customer;
    this.orders_hub_can_process_cnp_via_orders = builder.orders_hub_can_process_cnp_via_orders;
    this.orders_hub_can_show_authed_order = builder.orders_hub_can_show_authed_order;
    this.orders_hub_can_show_fallback_orders = builder.orders_hub_can_show_fallback_orders;
    this.orders_hub_can_show_multiple_fulfillments = builder.orders_hub_can_show_multiple_fulfillments;
    this.orders_hub_can_show_order_detail_redesign = builder.orders_hub_can_show_order_detail_redesign;
    this.orders_hub_can_show_unpaid_orders = builder.orders_hub_can_show_unpaid_orders;
    this.orders_hub_uses_orders_sdk = builder.orders_hub_uses_orders_sdk;
    this.restrict_early_clock_in = builder.restrict_early_clock_in;
    this.show_tare_applied_label = builder.show_tare_applied_label;
    this.team_add_on_paying = builder.team_add_on_paying;
    this.team_applet = builder.team_applet;
    this.team_applet_beta = builder.team_applet_beta;
    this.use_break_tracking = builder.use_break_tracking;
    this.use_device_level_time_tracking = builder.use_device_level_time_tracking;
    this.use_messaging = builder.use_messaging;
  }

  /**
   * Copies all 77 flags and the unknown bytes, so building the result unchanged gives an equal
   * message; populateDefaults and overlay edit this copy.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.can_allow_swipe_for_chip_cards = can_allow_swipe_for_chip_cards;
    builder.can_always_skip_signature = can_always_skip_signature;
    builder.can_deep_link_to_orders_from_order_alerts = can_deep_link_to_orders_from_order_alerts;
    builder.can_enable_tipping = can_enable_tipping;
    builder.can_pause_nightly_deposit = can_pause_nightly_deposit;
    builder.can_play_mastercard_emv_tones = can_play_mastercard_emv_tones;
    builder.can_print_compact_tickets = can_print_compact_tickets;
    builder.can_print_itemization_discounts_alongside_itemization = can_print_itemization_discounts_alongside_itemization;
    builder.can_print_single_ticket_per_item = can_print_single_ticket_per_item;
    builder.can_print_ticket_index = can_print_ticket_index;
    builder.can_purchase_r12 = can_purchase_r12;
    builder.can_purchase_r4 = can_purchase_r4;
    builder.can_see_payroll_upsell = can_see_payroll_upsell;
    builder.can_show_app_refresh_beta_toggle = can_show_app_refresh_beta_toggle;
    builder.can_show_comms_platform_modal = can_show_comms_platform_modal;
    builder.can_show_marketing = can_show_marketing;
    builder.can_show_order_reader_menu = can_show_order_reader_menu;
    builder.can_show_order_tickets_redesign = can_show_order_tickets_redesign;
    builder.can_show_orders_in_nav_bar = can_show_orders_in_nav_bar;
    builder.can_show_signature_settings = can_show_signature_settings;
    builder.can_split_emoney = can_split_emoney;
    builder.can_split_ticket = can_split_ticket;
    builder.can_use_add_ons = can_use_add_ons;
    builder.can_use_ble_scales = can_use_ble_scales;
    builder.can_use_bulk_tipping = can_use_bulk_tipping;
    builder.can_use_buyer_language_selection = can_use_buyer_language_selection;
    builder.can_use_cancelbillcheckoutattempt = can_use_cancelbillcheckoutattempt;
    builder.can_use_cash_management = can_use_cash_management;
    builder.can_use_cash_qr_codes = can_use_cash_qr_codes;
    builder.can_use_emoney_with_pos_api = can_use_emoney_with_pos_api;
    builder.can_use_onboarding_address_autocomplete = can_use_onboarding_address_autocomplete;
    builder.can_use_orders_checkout_for_digital_receipt = can_use_orders_checkout_for_digital_receipt;
    builder.can_use_orders_checkout_for_paper_receipt = can_use_orders_checkout_for_paper_receipt;
    builder.can_use_orders_checkout_for_post_auth_tipping = can_use_orders_checkout_for_post_auth_tipping;
    builder.can_use_orders_checkout_for_pre_auth_tipping = can_use_orders_checkout_for_pre_auth_tipping;
    builder.can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry = can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry;
    builder.can_use_orders_checkout_signature = can_use_orders_checkout_signature;
    builder.can_use_scales = can_use_scales;
    builder.can_use_tender_in_edit_refactor = can_use_tender_in_edit_refactor;
    builder.capital_can_manage_flex_offer = capital_can_manage_flex_offer;
    builder.create_orders = create_orders;
    builder.create_shipping_orders = create_shipping_orders;
    builder.create_tickets = create_tickets;
    builder.crm_retrieve_groups_on_customer_search_in_checkout_enabled = crm_retrieve_groups_on_customer_search_in_checkout_enabled;
    builder.download_invoice = download_invoice;
    builder.force_always_skip_signatures = force_always_skip_signatures;
    builder.invoice_estimate_conversion_use_estimate_delivery = invoice_estimate_conversion_use_estimate_delivery;
    builder.invoices_allow_pdf_attachments = invoices_allow_pdf_attachments;
    builder.invoices_allow_sms_delivery_method = invoices_allow_sms_delivery_method;
    builder.invoices_archive = invoices_archive;
    builder.invoices_automatic_payments = invoices_automatic_payments;
    builder.invoices_get_started_flow = invoices_get_started_flow;
    builder.invoices_record_payment = invoices_record_payment;
    builder.invoices_schedule_expansion = invoices_schedule_expansion;
    builder.orderhub_allows_push_notifications_for_new_orders = orderhub_allows_push_notifications_for_new_orders;
    builder.orders_checkout_enabled = orders_checkout_enabled;
    builder.orders_checkout_terminal_api_buyer_facing_third_party = orders_checkout_terminal_api_buyer_facing_third_party;
    builder.orders_hub_allows_open_tabs = orders_hub_allows_open_tabs;
    builder.orders_hub_can_adjust_fulfillment_time = orders_hub_can_adjust_fulfillment_time;
    builder.orders_hub_can_buy_shipping_labels = orders_hub_can_buy_shipping_labels;
    builder.orders_hub_can_check_on_demand_delivery_status = orders_hub_can_check_on_demand_delivery_status;
    builder.orders_hub_can_deep_link_to_a_customer = orders_hub_can_deep_link_to_a_customer;
    builder.orders_hub_can_process_cnp_via_orders = orders_hub_can_process_cnp_via_orders;
    builder.orders_hub_can_show_authed_order = orders_hub_can_show_authed_order;
    builder.orders_hub_can_show_fallback_orders = orders_hub_can_show_fallback_orders;
    builder.orders_hub_can_show_multiple_fulfillments = orders_hub_can_show_multiple_fulfillments;
    builder.orders_hub_can_show_order_detail_redesign = orders_hub_can_show_order_detail_redesign;
    builder.orders_hub_can_show_unpaid_orders = orders_hub_can_show_unpaid_orders;
    builder.orders_hub_uses_orders_sdk = orders_hub_uses_orders_sdk;
    builder.restrict_early_clock_in = restrict_early_clock_in;
    builder.show_tare_applied_label = show_tare_applied_label;
    builder.team_add_on_paying = team_add_on_paying;
    builder.team_applet = team_applet;
    builder.team_applet_beta = team_applet_beta;
    builder.use_break_tracking = use_break_tracking;
    builder.use_device_level_time_tracking = use_device_level_time_tracking;
    builder.use_messaging = use_messaging;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Checks unknown bytes first, then each flag in tag order with Internal.equals, stopping at the
   * first difference. Because null and false are unequal, a decoded message with any absent flag
   * does not equal its populateDefaults result.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Permissions)) return false;
    Permissions o = (Permissions) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(can_allow_swipe_for_chip_cards, o.can_allow_swipe_for_chip_cards)
        && Internal.equals(can_always_skip_signature, o.can_always_skip_signature)
        && Internal.equals(can_deep_link_to_orders_from_order_alerts, o.can_deep_link_to_orders_from_order_alerts)
        && Internal.equals(can_enable_tipping, o.can_enable_tipping)
        && Internal.equals(can_pause_nightly_deposit, o.can_pause_nightly_deposit)
        && Internal.equals(can_play_mastercard_emv_tones, o.can_play_mastercard_emv_tones)
        && Internal.equals(can_print_compact_tickets, o.can_print_compact_tickets)
        && Internal.equals(can_print_itemization_discounts_alongside_itemization, o.can_print_itemization_discounts_alongside_itemization)
        && Internal.equals(can_print_single_ticket_per_item, o.can_print_single_ticket_per_item)
        && Internal.equals(can_print_ticket_index, o.can_print_ticket_index)
        && Internal.equals(can_purchase_r12, o.can_purchase_r12)
        && Internal.equals(can_purchase_r4, o.can_purchase_r4)
        && Internal.equals(can_see_payroll_upsell, o.can_see_payroll_upsell)
        && Internal.equals(can_show_app_refresh_beta_toggle, o.can_show_app_refresh_beta_toggle)
        && Internal.equals(can_show_comms_platform_modal, o.can_show_comms_platform_modal)
        && Internal.equals(can_show_marketing, o.can_show_marketing)
        && Internal.equals(can_show_order_reader_menu, o.can_show_order_reader_menu)
        && Internal.equals(can_show_order_tickets_redesign, o.can_show_order_tickets_redesign)
        && Internal.equals(can_show_orders_in_nav_bar, o.can_show_orders_in_nav_bar)
        && Internal.equals(can_show_signature_settings, o.can_show_signature_settings)
        && Internal.equals(can_split_emoney, o.can_split_emoney)
        && Internal.equals(can_split_ticket, o.can_split_ticket)
        && Internal.equals(can_use_add_ons, o.can_use_add_ons)
        && Internal.equals(can_use_ble_scales, o.can_use_ble_scales)
        && Internal.equals(can_use_bulk_tipping, o.can_use_bulk_tipping)
        && Internal.equals(can_use_buyer_language_selection, o.can_use_buyer_language_selection)
        && Internal.equals(can_use_cancelbillcheckoutattempt, o.can_use_cancelbillcheckoutattempt)
        && Internal.equals(can_use_cash_management, o.can_use_cash_management)
        && Internal.equals(can_use_cash_qr_codes, o.can_use_cash_qr_codes)
        && Internal.equals(can_use_emoney_with_pos_api, o.can_use_emoney_with_pos_api)
        && Internal.equals(can_use_onboarding_address_autocomplete, o.can_use_onboarding_address_autocomplete)
        && Internal.equals(can_use_orders_checkout_for_digital_receipt, o.can_use_orders_checkout_for_digital_receipt)
        && Internal.equals(can_use_orders_checkout_for_paper_receipt, o.can_use_orders_checkout_for_paper_receipt)
        && Internal.equals(can_use_orders_checkout_for_post_auth_tipping, o.can_use_orders_checkout_for_post_auth_tipping)
        && Internal.equals(can_use_orders_checkout_for_pre_auth_tipping, o.can_use_orders_checkout_for_pre_auth_tipping)
        && Internal.equals(can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry, o.can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry)
        && Internal.equals(can_use_orders_checkout_signature, o.can_use_orders_checkout_signature)
        && Internal.equals(can_use_scales, o.can_use_scales)
        && Internal.equals(can_use_tender_in_edit_refactor, o.can_use_tender_in_edit_refactor)
        && Internal.equals(capital_can_manage_flex_offer, o.capital_can_manage_flex_offer)
        && Internal.equals(create_orders, o.create_orders)
        && Internal.equals(create_shipping_orders, o.create_shipping_orders)
        && Internal.equals(create_tickets, o.create_tickets)
        && Internal.equals(crm_retrieve_groups_on_customer_search_in_checkout_enabled, o.crm_retrieve_groups_on_customer_search_in_checkout_enabled)
        && Internal.equals(download_invoice, o.download_invoice)
        && Internal.equals(force_always_skip_signatures, o.force_always_skip_signatures)
        && Internal.equals(invoice_estimate_conversion_use_estimate_delivery, o.invoice_estimate_conversion_use_estimate_delivery)
        && Internal.equals(invoices_allow_pdf_attachments, o.invoices_allow_pdf_attachments)
        && Internal.equals(invoices_allow_sms_delivery_method, o.invoices_allow_sms_delivery_method)
        && Internal.equals(invoices_archive, o.invoices_archive)
        && Internal.equals(invoices_automatic_payments, o.invoices_automatic_payments)
        && Internal.equals(invoices_get_started_flow, o.invoices_get_started_flow)
        && Internal.equals(invoices_record_payment, o.invoices_record_payment)
        && Internal.equals(invoices_schedule_expansion, o.invoices_schedule_expansion)
        && Internal.equals(orderhub_allows_push_notifications_for_new_orders, o.orderhub_allows_push_notifications_for_new_orders)
        && Internal.equals(orders_checkout_enabled, o.orders_checkout_enabled)
        && Internal.equals(orders_checkout_terminal_api_buyer_facing_third_party, o.orders_checkout_terminal_api_buyer_facing_third_party)
        && Internal.equals(orders_hub_allows_open_tabs, o.orders_hub_allows_open_tabs)
        && Internal.equals(orders_hub_can_adjust_fulfillment_time, o.orders_hub_can_adjust_fulfillment_time)
        && Internal.equals(orders_hub_can_buy_shipping_labels, o.orders_hub_can_buy_shipping_labels)
        && Internal.equals(orders_hub_can_check_on_demand_delivery_status, o.orders_hub_can_check_on_demand_delivery_status)
        && Internal.equals(orders_hub_can_deep_link_to_a_customer, o.orders_hub_can_deep_link_to_a_customer)
        && Internal.equals(orders_hub_can_process_cnp_via_orders, o.orders_hub_can_process_cnp_via_orders)
        && Internal.equals(orders_hub_can_show_authed_order, o.orders_hub_can_show_authed_order)
        && Internal.equals(orders_hub_can_show_fallback_orders, o.orders_hub_can_show_fallback_orders)
        && Internal.equals(orders_hub_can_show_multiple_fulfillments, o.orders_hub_can_show_multiple_fulfillments)
        && Internal.equals(orders_hub_can_show_order_detail_redesign, o.orders_hub_can_show_order_detail_redesign)
        && Internal.equals(orders_hub_can_show_unpaid_orders, o.orders_hub_can_show_unpaid_orders)
        && Internal.equals(orders_hub_uses_orders_sdk, o.orders_hub_uses_orders_sdk)
        && Internal.equals(restrict_early_clock_in, o.restrict_early_clock_in)
        && Internal.equals(show_tare_applied_label, o.show_tare_applied_label)
        && Internal.equals(team_add_on_paying, o.team_add_on_paying)
        && Internal.equals(team_applet, o.team_applet)
        && Internal.equals(team_applet_beta, o.team_applet_beta)
        && Internal.equals(use_break_tracking, o.use_break_tracking)
        && Internal.equals(use_device_level_time_tracking, o.use_device_level_time_tracking)
        && Internal.equals(use_messaging, o.use_messaging);
  }

  /**
   * Folds the unknown-byte hash and all 77 flags in tag order, multiplying by 37 each step and
   * letting int overflow wrap. Example: with only tag 1 true and every other flag null, the result
   * is u*37^77 + 1231*37^76 modulo 2^32.
   */
  @Override
  public int hashCode() {
    // Zero means "not yet computed", so a real hash of 0 is recomputed on every call; the cached
    // value is stored in the inherited hashCode field.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (can_allow_swipe_for_chip_cards != null ? can_allow_swipe_for_chip_cards.hashCode() : 0);
      result = result * 37 + (can_always_skip_signature != null ? can_always_skip_signature.hashCode() : 0);
      result = result * 37 + (can_deep_link_to_orders_from_order_alerts != null ? can_deep_link_to_orders_from_order_alerts.hashCode() : 0);
      result = result * 37 + (can_enable_tipping != null ? can_enable_tipping.hashCode() : 0);
      result = result * 37 + (can_pause_nightly_deposit != null ? can_pause_nightly_deposit.hashCode() : 0);
      result = result * 37 + (can_play_mastercard_emv_tones != null ? can_play_mastercard_emv_tones.hashCode() : 0);
      result = result * 37 + (can_print_compact_tickets != null ? can_print_compact_tickets.hashCode() : 0);
      result = result * 37 + (can_print_itemization_discounts_alongside_itemization != null ? can_print_itemization_discounts_alongside_itemization.hashCode() : 0);
      result = result * 37 + (can_print_single_ticket_per_item != null ? can_print_single_ticket_per_item.hashCode() : 0);
      result = result * 37 + (can_print_ticket_index != null ? can_print_ticket_index.hashCode() : 0);
      result = result * 37 + (can_purchase_r12 != null ? can_purchase_r12.hashCode() : 0);
      result = result * 37 + (can_purchase_r4 != null ? can_purchase_r4.hashCode() : 0);
      result = result * 37 + (can_see_payroll_upsell != null ? can_see_payroll_upsell.hashCode() : 0);
      result = result * 37 + (can_show_app_refresh_beta_toggle != null ? can_show_app_refresh_beta_toggle.hashCode() : 0);
      result = result * 37 + (can_show_comms_platform_modal != null ? can_show_comms_platform_modal.hashCode() : 0);
      result = result * 37 + (can_show_marketing != null ? can_show_marketing.hashCode() : 0);
      result = result * 37 + (can_show_order_reader_menu != null ? can_show_order_reader_menu.hashCode() : 0);
      result = result * 37 + (can_show_order_tickets_redesign != null ? can_show_order_tickets_redesign.hashCode() : 0);
      result = result * 37 + (can_show_orders_in_nav_bar != null ? can_show_orders_in_nav_bar.hashCode() : 0);
      result = result * 37 + (can_show_signature_settings != null ? can_show_signature_settings.hashCode() : 0);
      result = result * 37 + (can_split_emoney != null ? can_split_emoney.hashCode() : 0);
      result = result * 37 + (can_split_ticket != null ? can_split_ticket.hashCode() : 0);
      result = result * 37 + (can_use_add_ons != null ? can_use_add_ons.hashCode() : 0);
      result = result * 37 + (can_use_ble_scales != null ? can_use_ble_scales.hashCode() : 0);
      result = result * 37 + (can_use_bulk_tipping != null ? can_use_bulk_tipping.hashCode() : 0);
      result = result * 37 + (can_use_buyer_language_selection != null ? can_use_buyer_language_selection.hashCode() : 0);
      result = result * 37 + (can_use_cancelbillcheckoutattempt != null ? can_use_cancelbillcheckoutattempt.hashCode() : 0);
      result = result * 37 + (can_use_cash_management != null ? can_use_cash_management.hashCode() : 0);
      result = result * 37 + (can_use_cash_qr_codes != null ? can_use_cash_qr_codes.hashCode() : 0);
      result = result * 37 + (can_use_emoney_with_pos_api != null ? can_use_emoney_with_pos_api.hashCode() : 0);
      result = result * 37 + (can_use_onboarding_address_autocomplete != null ? can_use_onboarding_address_autocomplete.hashCode() : 0);
      result = result * 37 + (can_use_orders_checkout_for_digital_receipt != null ? can_use_orders_checkout_for_digital_receipt.hashCode() : 0);
      result = result * 37 + (can_use_orders_checkout_for_paper_receipt != null ? can_use_orders_checkout_for_paper_receipt.hashCode() : 0);
      result = result * 37 + (can_use_orders_checkout_for_post_auth_tipping != null ? can_use_orders_checkout_for_post_auth_tipping.hashCode() : 0);
      result = result * 37 + (can_use_orders_checkout_for_pre_auth_tipping != null ? can_use_orders_checkout_for_pre_auth_tipping.hashCode() : 0);
      result = result * 37 + (can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry != null ? can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry.hashCode() : 0);
      result = result * 37 + (can_use_orders_checkout_signature != null ? can_use_orders_checkout_signature.hashCode() : 0);
      result = result * 37 + (can_use_scales != null ? can_use_scales.hashCode() : 0);
      result = result * 37 + (can_use_tender_in_edit_refactor != null ? can_use_tender_in_edit_refactor.hashCode() : 0);
      result = result * 37 + (capital_can_manage_flex_offer != null ? capital_can_manage_flex_offer.hashCode() : 0);
      result = result * 37 + (create_orders != null ? create_orders.hashCode() : 0);
      result = result * 37 + (create_shipping_orders != null ? create_shipping_orders.hashCode() : 0);
      result = result * 37 + (create_tickets != null ? create_tickets.hashCode() : 0);
      result = result * 37 + (crm_retrieve_groups_on_customer_search_in_checkout_enabled != null ? crm_retrieve_groups_on_customer_search_in_checkout_enabled.hashCode() : 0);
      result = result * 37 + (download_invoice != null ? download_invoice.hashCode() : 0);
      result = result * 37 + (force_always_skip_signatures != null ? force_always_skip_signatures.hashCode() : 0);
      result = result * 37 + (invoice_estimate_conversion_use_estimate_delivery != null ? invoice_estimate_conversion_use_estimate_delivery.hashCode() : 0);
      result = result * 37 + (invoices_allow_pdf_attachments != null ? invoices_allow_pdf_attachments.hashCode() : 0);
      result = result * 37 + (invoices_allow_sms_delivery_method != null ? invoices_allow_sms_delivery_method.hashCode() : 0);
      result = result * 37 + (invoices_archive != null ? invoices_archive.hashCode() : 0);
      result = result * 37 + (invoices_automatic_payments != null ? invoices_automatic_payments.hashCode() : 0);
      result = result * 37 + (invoices_get_started_flow != null ? invoices_get_started_flow.hashCode() : 0);
      result = result * 37 + (invoices_record_payment != null ? invoices_record_payment.hashCode() : 0);
      result = result * 37 + (invoices_schedule_expansion != null ? invoices_schedule_expansion.hashCode() : 0);
      result = result * 37 + (orderhub_allows_push_notifications_for_new_orders != null ? orderhub_allows_push_notifications_for_new_orders.hashCode() : 0);
      result = result * 37 + (orders_checkout_enabled != null ? orders_checkout_enabled.hashCode() : 0);
      result = result * 37 + (orders_checkout_terminal_api_buyer_facing_third_party != null ? orders_checkout_terminal_api_buyer_facing_third_party.hashCode() : 0);
      result = result * 37 + (orders_hub_allows_open_tabs != null ? orders_hub_allows_open_tabs.hashCode() : 0);
      result = result * 37 + (orders_hub_can_adjust_fulfillment_time != null ? orders_hub_can_adjust_fulfillment_time.hashCode() : 0);
      result = result * 37 + (orders_hub_can_buy_shipping_labels != null ? orders_hub_can_buy_shipping_labels.hashCode() : 0);
      result = result * 37 + (orders_hub_can_check_on_demand_delivery_status != null ? orders_hub_can_check_on_demand_delivery_status.hashCode() : 0);
      result = result * 37 + (orders_hub_can_deep_link_to_a_customer != null ? orders_hub_can_deep_link_to_a_customer.hashCode() : 0);
      result = result * 37 + (orders_hub_can_process_cnp_via_orders != null ? orders_hub_can_process_cnp_via_orders.hashCode() : 0);
      result = result * 37 + (orders_hub_can_show_authed_order != null ? orders_hub_can_show_authed_order.hashCode() : 0);
      result = result * 37 + (orders_hub_can_show_fallback_orders != null ? orders_hub_can_show_fallback_orders.hashCode() : 0);
      result = result * 37 + (orders_hub_can_show_multiple_fulfillments != null ? orders_hub_can_show_multiple_fulfillments.hashCode() : 0);
      result = result * 37 + (orders_hub_can_show_order_detail_redesign != null ? orders_hub_can_show_order_detail_redesign.hashCode() : 0);
      result = result * 37 + (orders_hub_can_show_unpaid_orders != null ? orders_hub_can_show_unpaid_orders.hashCode() : 0);
      result = result * 37 + (orders_hub_uses_orders_sdk != null ? orders_hub_uses_orders_sdk.hashCode() : 0);
      result = result * 37 + (restrict_early_clock_in != null ? restrict_early_clock_in.hashCode() : 0);
      result = result * 37 + (show_tare_applied_label != null ? show_tare_applied_label.hashCode() : 0);
      result = result * 37 + (team_add_on_paying != null ? team_add_on_paying.hashCode() : 0);
      result = result * 37 + (team_applet != null ? team_applet.hashCode() : 0);
      result = result * 37 + (team_applet_beta != null ? team_applet_beta.hashCode() : 0);
      result = result * 37 + (use_break_tracking != null ? use_break_tracking.hashCode() : 0);
      result = result * 37 + (use_device_level_time_tracking != null ? use_device_level_time_tracking.hashCode() : 0);
      result = result * 37 + (use_messaging != null ? use_messaging.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Lists only non-null flags in tag order. Example: tag 4 true and tag 77 false give
   * Permissions{can_enable_tipping=true, use_messaging=false}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (can_allow_swipe_for_chip_cards != null) builder.append(", can_allow_swipe_for_chip_cards=").append(can_allow_swipe_for_chip_cards);
    if (can_always_skip_signature != null) builder.append(", can_always_skip_signature=").append(can_always_skip_signature);
    if (can_deep_link_to_orders_from_order_alerts != null) builder.append(", can_deep_link_to_orders_from_order_alerts=").append(can_deep_link_to_orders_from_order_alerts);
    if (can_enable_tipping != null) builder.append(", can_enable_tipping=").append(can_enable_tipping);
    if (can_pause_nightly_deposit != null) builder.append(", can_pause_nightly_deposit=").append(can_pause_nightly_deposit);
    if (can_play_mastercard_emv_tones != null) builder.append(", can_play_mastercard_emv_tones=").append(can_play_mastercard_emv_tones);
    if (can_print_compact_tickets != null) builder.append(", can_print_compact_tickets=").append(can_print_compact_tickets);
    if (can_print_itemization_discounts_alongside_itemization != null) builder.append(", can_print_itemization_discounts_alongside_itemization=").append(can_print_itemization_discounts_alongside_itemization);
    if (can_print_single_ticket_per_item != null) builder.append(", can_print_single_ticket_per_item=").append(can_print_single_ticket_per_item);
    if (can_print_ticket_index != null) builder.append(", can_print_ticket_index=").append(can_print_ticket_index);
    if (can_purchase_r12 != null) builder.append(", can_purchase_r12=").append(can_purchase_r12);
    if (can_purchase_r4 != null) builder.append(", can_purchase_r4=").append(can_purchase_r4);
    if (can_see_payroll_upsell != null) builder.append(", can_see_payroll_upsell=").append(can_see_payroll_upsell);
    if (can_show_app_refresh_beta_toggle != null) builder.append(", can_show_app_refresh_beta_toggle=").append(can_show_app_refresh_beta_toggle);
    if (can_show_comms_platform_modal != null) builder.append(", can_show_comms_platform_modal=").append(can_show_comms_platform_modal);
    if (can_show_marketing != null) builder.append(", can_show_marketing=").append(can_show_marketing);
    if (can_show_order_reader_menu != null) builder.append(", can_show_order_reader_menu=").append(can_show_order_reader_menu);
    if (can_show_order_tickets_redesign != null) builder.append(", can_show_order_tickets_redesign=").append(can_show_order_tickets_redesign);
    if (can_show_orders_in_nav_bar != null) builder.append(", can_show_orders_in_nav_bar=").append(can_show_orders_in_nav_bar);
    if (can_show_signature_settings != null) builder.append(", can_show_signature_settings=").append(can_show_signature_settings);
    if (can_split_emoney != null) builder.append(", can_split_emoney=").append(can_split_emoney);
    if (can_split_ticket != null) builder.append(", can_split_ticket=").append(can_split_ticket);
    if (can_use_add_ons != null) builder.append(", can_use_add_ons=").append(can_use_add_ons);
    if (can_use_ble_scales != null) builder.append(", can_use_ble_scales=").append(can_use_ble_scales);
    if (can_use_bulk_tipping != null) builder.append(", can_use_bulk_tipping=").append(can_use_bulk_tipping);
    if (can_use_buyer_language_selection != null) builder.append(", can_use_buyer_language_selection=").append(can_use_buyer_language_selection);
    if (can_use_cancelbillcheckoutattempt != null) builder.append(", can_use_cancelbillcheckoutattempt=").append(can_use_cancelbillcheckoutattempt);
    if (can_use_cash_management != null) builder.append(", can_use_cash_management=").append(can_use_cash_management);
    if (can_use_cash_qr_codes != null) builder.append(", can_use_cash_qr_codes=").append(can_use_cash_qr_codes);
    if (can_use_emoney_with_pos_api != null) builder.append(", can_use_emoney_with_pos_api=").append(can_use_emoney_with_pos_api);
    if (can_use_onboarding_address_autocomplete != null) builder.append(", can_use_onboarding_address_autocomplete=").append(can_use_onboarding_address_autocomplete);
    if (can_use_orders_checkout_for_digital_receipt != null) builder.append(", can_use_orders_checkout_for_digital_receipt=").append(can_use_orders_checkout_for_digital_receipt);
    if (can_use_orders_checkout_for_paper_receipt != null) builder.append(", can_use_orders_checkout_for_paper_receipt=").append(can_use_orders_checkout_for_paper_receipt);
    if (can_use_orders_checkout_for_post_auth_tipping != null) builder.append(", can_use_orders_checkout_for_post_auth_tipping=").append(can_use_orders_checkout_for_post_auth_tipping);
    if (can_use_orders_checkout_for_pre_auth_tipping != null) builder.append(", can_use_orders_checkout_for_pre_auth_tipping=").append(can_use_orders_checkout_for_pre_auth_tipping);
    if (can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry != null) builder.append(", can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry=").append(can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry);
    if (can_use_orders_checkout_signature != null) builder.append(", can_use_orders_checkout_signature=").append(can_use_orders_checkout_signature);
    if (can_use_scales != null) builder.append(", can_use_scales=").append(can_use_scales);
    if (can_use_tender_in_edit_refactor != null) builder.append(", can_use_tender_in_edit_refactor=").append(can_use_tender_in_edit_refactor);
    if (capital_can_manage_flex_offer != null) builder.append(", capital_can_manage_flex_offer=").append(capital_can_manage_flex_offer);
    if (create_orders != null) builder.append(", create_orders=").append(create_orders);
    if (create_shipping_orders != null) builder.append(", create_shipping_orders=").append(create_shipping_orders);
    if (create_tickets != null) builder.append(", create_tickets=").append(create_tickets);
    if (crm_retrieve_groups_on_customer_search_in_checkout_enabled != null) builder.append(", crm_retrieve_groups_on_customer_search_in_checkout_enabled=").append(crm_retrieve_groups_on_customer_search_in_checkout_enabled);
    if (download_invoice != null) builder.append(", download_invoice=").append(download_invoice);
    if (force_always_skip_signatures != null) builder.append(", force_always_skip_signatures=").append(force_always_skip_signatures);
    if (invoice_estimate_conversion_use_estimate_delivery != null) builder.append(", invoice_estimate_conversion_use_estimate_delivery=").append(invoice_estimate_conversion_use_estimate_delivery);
    if (invoices_allow_pdf_attachments != null) builder.append(", invoices_allow_pdf_attachments=").append(invoices_allow_pdf_attachments);
    if (invoices_allow_sms_delivery_method != null) builder.append(", invoices_allow_sms_delivery_method=").append(invoices_allow_sms_delivery_method);
    if (invoices_archive != null) builder.append(", invoices_archive=").append(invoices_archive);
    if (invoices_automatic_payments != null) builder.append(", invoices_automatic_payments=").append(invoices_automatic_payments);
    if (invoices_get_started_flow != null) builder.append(", invoices_get_started_flow=").append(invoices_get_started_flow);
    if (invoices_record_payment != null) builder.append(", invoices_record_payment=").append(invoices_record_payment);
    if (invoices_schedule_expansion != null) builder.append(", invoices_schedule_expansion=").append(invoices_schedule_expansion);
    if (orderhub_allows_push_notifications_for_new_orders != null) builder.append(", orderhub_allows_push_notifications_for_new_orders=").append(orderhub_allows_push_notifications_for_new_orders);
    if (orders_checkout_enabled != null) builder.append(", orders_checkout_enabled=").append(orders_checkout_enabled);
    if (orders_checkout_terminal_api_buyer_facing_third_party != null) builder.append(", orders_checkout_terminal_api_buyer_facing_third_party=").append(orders_checkout_terminal_api_buyer_facing_third_party);
    if (orders_hub_allows_open_tabs != null) builder.append(", orders_hub_allows_open_tabs=").append(orders_hub_allows_open_tabs);
    if (orders_hub_can_adjust_fulfillment_time != null) builder.append(", orders_hub_can_adjust_fulfillment_time=").append(orders_hub_can_adjust_fulfillment_time);
    if (orders_hub_can_buy_shipping_labels != null) builder.append(", orders_hub_can_buy_shipping_labels=").append(orders_hub_can_buy_shipping_labels);
    if (orders_hub_can_check_on_demand_delivery_status != null) builder.append(", orders_hub_can_check_on_demand_delivery_status=").append(orders_hub_can_check_on_demand_delivery_status);
    if (orders_hub_can_deep_link_to_a_customer != null) builder.append(", orders_hub_can_deep_link_to_a_customer=").append(orders_hub_can_deep_link_to_a_customer);
    if (orders_hub_can_process_cnp_via_orders != null) builder.append(", orders_hub_can_process_cnp_via_orders=").append(orders_hub_can_process_cnp_via_orders);
    if (orders_hub_can_show_authed_order != null) builder.append(", orders_hub_can_show_authed_order=").append(orders_hub_can_show_authed_order);
    if (orders_hub_can_show_fallback_orders != null) builder.append(", orders_hub_can_show_fallback_orders=").append(orders_hub_can_show_fallback_orders);
    if (orders_hub_can_show_multiple_fulfillments != null) builder.append(", orders_hub_can_show_multiple_fulfillments=").append(orders_hub_can_show_multiple_fulfillments);
    if (orders_hub_can_show_order_detail_redesign != null) builder.append(", orders_hub_can_show_order_detail_redesign=").append(orders_hub_can_show_order_detail_redesign);
    if (orders_hub_can_show_unpaid_orders != null) builder.append(", orders_hub_can_show_unpaid_orders=").append(orders_hub_can_show_unpaid_orders);
    if (orders_hub_uses_orders_sdk != null) builder.append(", orders_hub_uses_orders_sdk=").append(orders_hub_uses_orders_sdk);
    if (restrict_early_clock_in != null) builder.append(", restrict_early_clock_in=").append(restrict_early_clock_in);
    if (show_tare_applied_label != null) builder.append(", show_tare_applied_label=").append(show_tare_applied_label);
    if (team_add_on_paying != null) builder.append(", team_add_on_paying=").append(team_add_on_paying);
    if (team_applet != null) builder.append(", team_applet=").append(team_applet);
    if (team_applet_beta != null) builder.append(", team_applet_beta=").append(team_applet_beta);
    if (use_break_tracking != null) builder.append(", use_break_tracking=").append(use_break_tracking);
    if (use_device_level_time_tracking != null) builder.append(", use_device_level_time_tracking=").append(use_device_level_time_tracking);
    if (use_messaging != null) builder.append(", use_messaging=").append(use_messaging);
    // Swaps the leading ", " for the prefix; with every flag null the buffer is empty, replace
    // clamps its end, and the result is Permissions{}.
    return builder.replace(0, 2, "Permissions{").append('}').toString();
  }

  /**
   * Replaces every null flag with its DEFAULT_ constant (false) and keeps unknown bytes through
   * newBuilder. A message with all 77 flags present comes back as the same instance; one with only
   * tag 4 set becomes a new instance with tag 4 unchanged and the other 76 flags false.
   */
  @Override
  public Permissions populateDefaults() {
    Builder builder = null;
    // The first null flag creates the builder through requireBuilder; every later one reuses it,
    // so all defaults land in one copy.
    if (can_allow_swipe_for_chip_cards == null) builder = requireBuilder(builder).can_allow_swipe_for_chip_cards(DEFAULT_CAN_ALLOW_SWIPE_FOR_CHIP_CARDS);
    if (can_always_skip_signature == null) builder = requireBuilder(builder).can_always_skip_signature(DEFAULT_CAN_ALWAYS_SKIP_SIGNATURE);
    if (can_deep_link_to_orders_from_order_alerts == null) builder = requireBuilder(builder).can_deep_link_to_orders_from_order_alerts(DEFAULT_CAN_DEEP_LINK_TO_ORDERS_FROM_ORDER_ALERTS);
    if (can_enable_tipping == null) builder = requireBuilder(builder).can_enable_tipping(DEFAULT_CAN_ENABLE_TIPPING);
    if (can_pause_nightly_deposit == null) builder = requireBuilder(builder).can_pause_nightly_deposit(DEFAULT_CAN_PAUSE_NIGHTLY_DEPOSIT);
    if (can_play_mastercard_emv_tones == null) builder = requireBuilder(builder).can_play_mastercard_emv_tones(DEFAULT_CAN_PLAY_MASTERCARD_EMV_TONES);
    if (can_print_compact_tickets == null) builder = requireBuilder(builder).can_print_compact_tickets(DEFAULT_CAN_PRINT_COMPACT_TICKETS);
    if (can_print_itemization_discounts_alongside_itemization == null) builder = requireBuilder(builder).can_print_itemization_discounts_alongside_itemization(DEFAULT_CAN_PRINT_ITEMIZATION_DISCOUNTS_ALONGSIDE_ITEMIZATION);
    if (can_print_single_ticket_per_item == null) builder = requireBuilder(builder).can_print_single_ticket_per_item(DEFAULT_CAN_PRINT_SINGLE_TICKET_PER_ITEM);
    if (can_print_ticket_index == null) builder = requireBuilder(builder).can_print_ticket_index(DEFAULT_CAN_PRINT_TICKET_INDEX);
    if (can_purchase_r12 == null) builder = requireBuilder(builder).can_purchase_r12(DEFAULT_CAN_PURCHASE_R12);
    if (can_purchase_r4 == null) builder = requireBuilder(builder).can_purchase_r4(DEFAULT_CAN_PURCHASE_R4);
    if (can_see_payroll_upsell == null) builder = requireBuilder(builder).can_see_payroll_upsell(DEFAULT_CAN_SEE_PAYROLL_UPSELL);
    if (can_show_app_refresh_beta_toggle == null) builder = requireBuilder(builder).can_show_app_refresh_beta_toggle(DEFAULT_CAN_SHOW_APP_REFRESH_BETA_TOGGLE);
    if (can_show_comms_platform_modal == null) builder = requireBuilder(builder).can_show_comms_platform_modal(DEFAULT_CAN_SHOW_COMMS_PLATFORM_MODAL);
    if (can_show_marketing == null) builder = requireBuilder(builder).can_show_marketing(DEFAULT_CAN_SHOW_MARKETING);
    if (can_show_order_reader_menu == null) builder = requireBuilder(builder).can_show_order_reader_menu(DEFAULT_CAN_SHOW_ORDER_READER_MENU);
    if (can_show_order_tickets_redesign == null) builder = requireBuilder(builder).can_show_order_tickets_redesign(DEFAULT_CAN_SHOW_ORDER_TICKETS_REDESIGN);
    if (can_show_orders_in_nav_bar == null) builder = requireBuilder(builder).can_show_orders_in_nav_bar(DEFAULT_CAN_SHOW_ORDERS_IN_NAV_BAR);
    if (can_show_signature_settings == null) builder = requireBuilder(builder).can_show_signature_settings(DEFAULT_CAN_SHOW_SIGNATURE_SETTINGS);
    if (can_split_emoney == null) builder = requireBuilder(builder).can_split_emoney(DEFAULT_CAN_SPLIT_EMONEY);
    if (can_split_ticket == null) builder = requireBuilder(builder).can_split_ticket(DEFAULT_CAN_SPLIT_TICKET);
    if (can_use_add_ons == null) builder = requireBuilder(builder).can_use_add_ons(DEFAULT_CAN_USE_ADD_ONS);
    if (can_use_ble_scales == null) builder = requireBuilder(builder).can_use_ble_scales(DEFAULT_CAN_USE_BLE_SCALES);
    if (can_use_bulk_tipping == null) builder = requireBuilder(builder).can_use_bulk_tipping(DEFAULT_CAN_USE_BULK_TIPPING);
    if (can_use_buyer_language_selection == null) builder = requireBuilder(builder).can_use_buyer_language_selection(DEFAULT_CAN_USE_BUYER_LANGUAGE_SELECTION);
    if (can_use_cancelbillcheckoutattempt == null) builder = requireBuilder(builder).can_use_cancelbillcheckoutattempt(DEFAULT_CAN_USE_CANCELBILLCHECKOUTATTEMPT);
    if (can_use_cash_management == null) builder = requireBuilder(builder).can_use_cash_management(DEFAULT_CAN_USE_CASH_MANAGEMENT);
    if (can_use_cash_qr_codes == null) builder = requireBuilder(builder).can_use_cash_qr_codes(DEFAULT_CAN_USE_CASH_QR_CODES);
    if (can_use_emoney_with_pos_api == null) builder = requireBuilder(builder).can_use_emoney_with_pos_api(DEFAULT_CAN_USE_EMONEY_WITH_POS_API);
    if (can_use_onboarding_address_autocomplete == null) builder = requireBuilder(builder).can_use_onboarding_address_autocomplete(DEFAULT_CAN_USE_ONBOARDING_ADDRESS_AUTOCOMPLETE);
    if (can_use_orders_checkout_for_digital_receipt == null) builder = requireBuilder(builder).can_use_orders_checkout_for_digital_receipt(DEFAULT_CAN_USE_ORDERS_CHECKOUT_FOR_DIGITAL_RECEIPT);
    if (can_use_orders_checkout_for_paper_receipt == null) builder = requireBuilder(builder).can_use_orders_checkout_for_paper_receipt(DEFAULT_CAN_USE_ORDERS_CHECKOUT_FOR_PAPER_RECEIPT);
    if (can_use_orders_checkout_for_post_auth_tipping == null) builder = requireBuilder(builder).can_use_orders_checkout_for_post_auth_tipping(DEFAULT_CAN_USE_ORDERS_CHECKOUT_FOR_POST_AUTH_TIPPING);
    if (can_use_orders_checkout_for_pre_auth_tipping == null) builder = requireBuilder(builder).can_use_orders_checkout_for_pre_auth_tipping(DEFAULT_CAN_USE_ORDERS_CHECKOUT_FOR_PRE_AUTH_TIPPING);
    if (can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry == null) builder = requireBuilder(builder).can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry(DEFAULT_CAN_USE_ORDERS_CHECKOUT_FOR_SWIPE_EXCLUDING_GIFT_CARDS_FROM_ORDER_ENTRY);
    if (can_use_orders_checkout_signature == null) builder = requireBuilder(builder).can_use_orders_checkout_signature(DEFAULT_CAN_USE_ORDERS_CHECKOUT_SIGNATURE);
    if (can_use_scales == null) builder = requireBuilder(builder).can_use_scales(DEFAULT_CAN_USE_SCALES);
    if (can_use_tender_in_edit_refactor == null) builder = requireBuilder(builder).can_use_tender_in_edit_refactor(DEFAULT_CAN_USE_TENDER_IN_EDIT_REFACTOR);
    if (capital_can_manage_flex_offer == null) builder = requireBuilder(builder).capital_can_manage_flex_offer(DEFAULT_CAPITAL_CAN_MANAGE_FLEX_OFFER);
    if (create_orders == null) builder = requireBuilder(builder).create_orders(DEFAULT_CREATE_ORDERS);
    if (create_shipping_orders == null) builder = requireBuilder(builder).create_shipping_orders(DEFAULT_CREATE_SHIPPING_ORDERS);
    if (create_tickets == null) builder = requireBuilder(builder).create_tickets(DEFAULT_CREATE_TICKETS);
    if (crm_retrieve_groups_on_customer_search_in_checkout_enabled == null) builder = requireBuilder(builder).crm_retrieve_groups_on_customer_search_in_checkout_enabled(DEFAULT_CRM_RETRIEVE_GROUPS_ON_CUSTOMER_SEARCH_IN_CHECKOUT_ENABLED);
    if (download_invoice == null) builder = requireBuilder(builder).download_invoice(DEFAULT_DOWNLOAD_INVOICE);
    if (force_always_skip_signatures == null) builder = requireBuilder(builder).force_always_skip_signatures(DEFAULT_FORCE_ALWAYS_SKIP_SIGNATURES);
    if (invoice_estimate_conversion_use_estimate_delivery == null) builder = requireBuilder(builder).invoice_estimate_conversion_use_estimate_delivery(DEFAULT_INVOICE_ESTIMATE_CONVERSION_USE_ESTIMATE_DELIVERY);
    if (invoices_allow_pdf_attachments == null) builder = requireBuilder(builder).invoices_allow_pdf_attachments(DEFAULT_INVOICES_ALLOW_PDF_ATTACHMENTS);
    if (invoices_allow_sms_delivery_method == null) builder = requireBuilder(builder).invoices_allow_sms_delivery_method(DEFAULT_INVOICES_ALLOW_SMS_DELIVERY_METHOD);
    if (invoices_archive == null) builder = requireBuilder(builder).invoices_archive(DEFAULT_INVOICES_ARCHIVE);
    if (invoices_automatic_payments == null) builder = requireBuilder(builder).invoices_automatic_payments(DEFAULT_INVOICES_AUTOMATIC_PAYMENTS);
    if (invoices_get_started_flow == null) builder = requireBuilder(builder).invoices_get_started_flow(DEFAULT_INVOICES_GET_STARTED_FLOW);
    if (invoices_record_payment == null) builder = requireBuilder(builder).invoices_record_payment(DEFAULT_INVOICES_RECORD_PAYMENT);
    if (invoices_schedule_expansion == null) builder = requireBuilder(builder).invoices_schedule_expansion(DEFAULT_INVOICES_SCHEDULE_EXPANSION);
    if (orderhub_allows_push_notifications_for_new_orders == null) builder = requireBuilder(builder).orderhub_allows_push_notifications_for_new_orders(DEFAULT_ORDERHUB_ALLOWS_PUSH_NOTIFICATIONS_FOR_NEW_ORDERS);
    if (orders_checkout_enabled == null) builder = requireBuilder(builder).orders_checkout_enabled(DEFAULT_ORDERS_CHECKOUT_ENABLED);
    if (orders_checkout_terminal_api_buyer_facing_third_party == null) builder = requireBuilder(builder).orders_checkout_terminal_api_buyer_facing_third_party(DEFAULT_ORDERS_CHECKOUT_TERMINAL_API_BUYER_FACING_THIRD_PARTY);
    if (orders_hub_allows_open_tabs == null) builder = requireBuilder(builder).orders_hub_allows_open_tabs(DEFAULT_ORDERS_HUB_ALLOWS_OPEN_TABS);
    if (orders_hub_can_adjust_fulfillment_time == null) builder = requireBuilder(builder).orders_hub_can_adjust_fulfillment_time(DEFAULT_ORDERS_HUB_CAN_ADJUST_FULFILLMENT_TIME);
    if (orders_hub_can_buy_shipping_labels == null) builder = requireBuilder(builder).orders_hub_can_buy_shipping_labels(DEFAULT_ORDERS_HUB_CAN_BUY_SHIPPING_LABELS);
    if (orders_hub_can_check_on_demand_delivery_status == null) builder = requireBuilder(builder).orders_hub_can_check_on_demand_delivery_status(DEFAULT_ORDERS_HUB_CAN_CHECK_ON_DEMAND_DELIVERY_STATUS);
    if (orders_hub_can_deep_link_to_a_customer == null) builder = requireBuilder(builder).orders_hub_can_deep_link_to_a_customer(DEFAULT_ORDERS_HUB_CAN_DEEP_LINK_TO_A_CUSTOMER);
    if (orders_hub_can_process_cnp_via_orders == null) builder = requireBuilder(builder).orders_hub_can_process_cnp_via_orders(DEFAULT_ORDERS_HUB_CAN_PROCESS_CNP_VIA_ORDERS);
    if (orders_hub_can_show_authed_order == null) builder = requireBuilder(builder).orders_hub_can_show_authed_order(DEFAULT_ORDERS_HUB_CAN_SHOW_AUTHED_ORDER);
    if (orders_hub_can_show_fallback_orders == null) builder = requireBuilder(builder).orders_hub_can_show_fallback_orders(DEFAULT_ORDERS_HUB_CAN_SHOW_FALLBACK_ORDERS);
    if (orders_hub_can_show_multiple_fulfillments == null) builder = requireBuilder(builder).orders_hub_can_show_multiple_fulfillments(DEFAULT_ORDERS_HUB_CAN_SHOW_MULTIPLE_FULFILLMENTS);
    if (orders_hub_can_show_order_detail_redesign == null) builder = requireBuilder(builder).orders_hub_can_show_order_detail_redesign(DEFAULT_ORDERS_HUB_CAN_SHOW_ORDER_DETAIL_REDESIGN);
    if (orders_hub_can_show_unpaid_orders == null) builder = requireBuilder(builder).orders_hub_can_show_unpaid_orders(DEFAULT_ORDERS_HUB_CAN_SHOW_UNPAID_ORDERS);
    if (orders_hub_uses_orders_sdk == null) builder = requireBuilder(builder).orders_hub_uses_orders_sdk(DEFAULT_ORDERS_HUB_USES_ORDERS_SDK);
    if (restrict_early_clock_in == null) builder = requireBuilder(builder).restrict_early_clock_in(DEFAULT_RESTRICT_EARLY_CLOCK_IN);
    if (show_tare_applied_label == null) builder = requireBuilder(builder).show_tare_applied_label(DEFAULT_SHOW_TARE_APPLIED_LABEL);
    if (team_add_on_paying == null) builder = requireBuilder(builder).team_add_on_paying(DEFAULT_TEAM_ADD_ON_PAYING);
    if (team_applet == null) builder = requireBuilder(builder).team_applet(DEFAULT_TEAM_APPLET);
    if (team_applet_beta == null) builder = requireBuilder(builder).team_applet_beta(DEFAULT_TEAM_APPLET_BETA);
    if (use_break_tracking == null) builder = requireBuilder(builder).use_break_tracking(DEFAULT_USE_BREAK_TRACKING);
    if (use_device_level_time_tracking == null) builder = requireBuilder(builder).use_device_level_time_tracking(DEFAULT_USE_DEVICE_LEVEL_TIME_TRACKING);
    if (use_messaging == null) builder = requireBuilder(builder).use_messaging(DEFAULT_USE_MESSAGING);
    // A builder still null here means no flag was null, so no copy is made.
    return builder == null ? this : builder.build();
  }

  /**
   * Copies every non-null flag of the argument onto a copy of this message, false included; null
   * flags in the argument leave this message's values. Example: this has tag 22 true, the argument
   * has tag 22 false and nothing else, and the result has tag 22 false with every other flag from
   * this message. Unknown bytes come only from this message; a null argument throws
   * NullPointerException.
   */
  @Override
  public Permissions overlay(Permissions overlay) {
    Builder builder = null;
    // The first overriding flag creates the builder; later ones reuse it.
    if (overlay.can_allow_swipe_for_chip_cards != null) builder = requireBuilder(builder).can_allow_swipe_for_chip_cards(overlay.can_allow_swipe_for_chip_cards);
    if (overlay.can_always_skip_signature != null) builder = requireBuilder(builder).can_always_skip_signature(overlay.can_always_skip_signature);
    if (overlay.can_deep_link_to_orders_from_order_alerts != null) builder = requireBuilder(builder).can_deep_link_to_orders_from_order_alerts(overlay.can_deep_link_to_orders_from_order_alerts);
    if (overlay.can_enable_tipping != null) builder = requireBuilder(builder).can_enable_tipping(overlay.can_enable_tipping);
    if (overlay.can_pause_nightly_deposit != null) builder = requireBuilder(builder).can_pause_nightly_deposit(overlay.can_pause_nightly_deposit);
    if (overlay.can_play_mastercard_emv_tones != null) builder = requireBuilder(builder).can_play_mastercard_emv_tones(overlay.can_play_mastercard_emv_tones);
    if (overlay.can_print_compact_tickets != null) builder = requireBuilder(builder).can_print_compact_tickets(overlay.can_print_compact_tickets);
    if (overlay.can_print_itemization_discounts_alongside_itemization != null) builder = requireBuilder(builder).can_print_itemization_discounts_alongside_itemization(overlay.can_print_itemization_discounts_alongside_itemization);
    if (overlay.can_print_single_ticket_per_item != null) builder = requireBuilder(builder).can_print_single_ticket_per_item(overlay.can_print_single_ticket_per_item);
    if (overlay.can_print_ticket_index != null) builder = requireBuilder(builder).can_print_ticket_index(overlay.can_print_ticket_index);
    if (overlay.can_purchase_r12 != null) builder = requireBuilder(builder).can_purchase_r12(overlay.can_purchase_r12);
    if (overlay.can_purchase_r4 != null) builder = requireBuilder(builder).can_purchase_r4(overlay.can_purchase_r4);
    if (overlay.can_see_payroll_upsell != null) builder = requireBuilder(builder).can_see_payroll_upsell(overlay.can_see_payroll_upsell);
    if (overlay.can_show_app_refresh_beta_toggle != null) builder = requireBuilder(builder).can_show_app_refresh_beta_toggle(overlay.can_show_app_refresh_beta_toggle);
    if (overlay.can_show_comms_platform_modal != null) builder = requireBuilder(builder).can_show_comms_platform_modal(overlay.can_show_comms_platform_modal);
    if (overlay.can_show_marketing != null) builder = requireBuilder(builder).can_show_marketing(overlay.can_show_marketing);
    if (overlay.can_show_order_reader_menu != null) builder = requireBuilder(builder).can_show_order_reader_menu(overlay.can_show_order_reader_menu);
    if (overlay.can_show_order_tickets_redesign != null) builder = requireBuilder(builder).can_show_order_tickets_redesign(overlay.can_show_order_tickets_redesign);
    if (overlay.can_show_orders_in_nav_bar != null) builder = requireBuilder(builder).can_show_orders_in_nav_bar(overlay.can_show_orders_in_nav_bar);
    if (overlay.can_show_signature_settings != null) builder = requireBuilder(builder).can_show_signature_settings(overlay.can_show_signature_settings);
    if (overlay.can_split_emoney != null) builder = requireBuilder(builder).can_split_emoney(overlay.can_split_emoney);
    if (overlay.can_split_ticket != null) builder = requireBuilder(builder).can_split_ticket(overlay.can_split_ticket);
    if (overlay.can_use_add_ons != null) builder = requireBuilder(builder).can_use_add_ons(overlay.can_use_add_ons);
    if (overlay.can_use_ble_scales != null) builder = requireBuilder(builder).can_use_ble_scales(overlay.can_use_ble_scales);
    if (overlay.can_use_bulk_tipping != null) builder = requireBuilder(builder).can_use_bulk_tipping(overlay.can_use_bulk_tipping);
    if (overlay.can_use_buyer_language_selection != null) builder = requireBuilder(builder).can_use_buyer_language_selection(overlay.can_use_buyer_language_selection);
    if (overlay.can_use_cancelbillcheckoutattempt != null) builder = requireBuilder(builder).can_use_cancelbillcheckoutattempt(overlay.can_use_cancelbillcheckoutattempt);
    if (overlay.can_use_cash_management != null) builder = requireBuilder(builder).can_use_cash_management(overlay.can_use_cash_management);
    if (overlay.can_use_cash_qr_codes != null) builder = requireBuilder(builder).can_use_cash_qr_codes(overlay.can_use_cash_qr_codes);
    if (overlay.can_use_emoney_with_pos_api != null) builder = requireBuilder(builder).can_use_emoney_with_pos_api(overlay.can_use_emoney_with_pos_api);
    if (overlay.can_use_onboarding_address_autocomplete != null) builder = requireBuilder(builder).can_use_onboarding_address_autocomplete(overlay.can_use_onboarding_address_autocomplete);
    if (overlay.can_use_orders_checkout_for_digital_receipt != null) builder = requireBuilder(builder).can_use_orders_checkout_for_digital_receipt(overlay.can_use_orders_checkout_for_digital_receipt);
    if (overlay.can_use_orders_checkout_for_paper_receipt != null) builder = requireBuilder(builder).can_use_orders_checkout_for_paper_receipt(overlay.can_use_orders_checkout_for_paper_receipt);
    if (overlay.can_use_orders_checkout_for_post_auth_tipping != null) builder = requireBuilder(builder).can_use_orders_checkout_for_post_auth_tipping(overlay.can_use_orders_checkout_for_post_auth_tipping);
    if (overlay.can_use_orders_checkout_for_pre_auth_tipping != null) builder = requireBuilder(builder).can_use_orders_checkout_for_pre_auth_tipping(overlay.can_use_orders_checkout_for_pre_auth_tipping);
    if (overlay.can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry != null) builder = requireBuilder(builder).can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry(overlay.can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry);
    if (overlay.can_use_orders_checkout_signature != null) builder = requireBuilder(builder).can_use_orders_checkout_signature(overlay.can_use_orders_checkout_signature);
    if (overlay.can_use_scales != null) builder = requireBuilder(builder).can_use_scales(overlay.can_use_scales);
    if (overlay.can_use_tender_in_edit_refactor != null) builder = requireBuilder(builder).can_use_tender_in_edit_refactor(overlay.can_use_tender_in_edit_refactor);
    if (overlay.capital_can_manage_flex_offer != null) builder = requireBuilder(builder).capital_can_manage_flex_offer(overlay.capital_can_manage_flex_offer);
    if (overlay.create_orders != null) builder = requireBuilder(builder).create_orders(overlay.create_orders);
    if (overlay.create_shipping_orders != null) builder = requireBuilder(builder).create_shipping_orders(overlay.create_shipping_orders);
    if (overlay.create_tickets != null) builder = requireBuilder(builder).create_tickets(overlay.create_tickets);
    if (overlay.crm_retrieve_groups_on_customer_search_in_checkout_enabled != null) builder = requireBuilder(builder).crm_retrieve_groups_on_customer_search_in_checkout_enabled(overlay.crm_retrieve_groups_on_customer_search_in_checkout_enabled);
    if (overlay.download_invoice != null) builder = requireBuilder(builder).download_invoice(overlay.download_invoice);
    if (overlay.force_always_skip_signatures != null) builder = requireBuilder(builder).force_always_skip_signatures(overlay.force_always_skip_signatures);
    if (overlay.invoice_estimate_conversion_use_estimate_delivery != null) builder = requireBuilder(builder).invoice_estimate_conversion_use_estimate_delivery(overlay.invoice_estimate_conversion_use_estimate_delivery);
    if (overlay.invoices_allow_pdf_attachments != null) builder = requireBuilder(builder).invoices_allow_pdf_attachments(overlay.invoices_allow_pdf_attachments);
    if (overlay.invoices_allow_sms_delivery_method != null) builder = requireBuilder(builder).invoices_allow_sms_delivery_method(overlay.invoices_allow_sms_delivery_method);
    if (overlay.invoices_archive != null) builder = requireBuilder(builder).invoices_archive(overlay.invoices_archive);
    if (overlay.invoices_automatic_payments != null) builder = requireBuilder(builder).invoices_automatic_payments(overlay.invoices_automatic_payments);
    if (overlay.invoices_get_started_flow != null) builder = requireBuilder(builder).invoices_get_started_flow(overlay.invoices_get_started_flow);
    if (overlay.invoices_record_payment != null) builder = requireBuilder(builder).invoices_record_payment(overlay.invoices_record_payment);
    if (overlay.invoices_schedule_expansion != null) builder = requireBuilder(builder).invoices_schedule_expansion(overlay.invoices_schedule_expansion);
    if (overlay.orderhub_allows_push_notifications_for_new_orders != null) builder = requireBuilder(builder).orderhub_allows_push_notifications_for_new_orders(overlay.orderhub_allows_push_notifications_for_new_orders);
    if (overlay.orders_checkout_enabled != null) builder = requireBuilder(builder).orders_checkout_enabled(overlay.orders_checkout_enabled);
    if (overlay.orders_checkout_terminal_api_buyer_facing_third_party != null) builder = requireBuilder(builder).orders_checkout_terminal_api_buyer_facing_third_party(overlay.orders_checkout_terminal_api_buyer_facing_third_party);
    if (overlay.orders_hub_allows_open_tabs != null) builder = requireBuilder(builder).orders_hub_allows_open_tabs(overlay.orders_hub_allows_open_tabs);
    if (overlay.orders_hub_can_adjust_fulfillment_time != null) builder = requireBuilder(builder).orders_hub_can_adjust_fulfillment_time(overlay.orders_hub_can_adjust_fulfillment_time);
    if (overlay.orders_hub_can_buy_shipping_labels != null) builder = requireBuilder(builder).orders_hub_can_buy_shipping_labels(overlay.orders_hub_can_buy_shipping_labels);
    if (overlay.orders_hub_can_check_on_demand_delivery_status != null) builder = requireBuilder(builder).orders_hub_can_check_on_demand_delivery_status(overlay.orders_hub_can_check_on_demand_delivery_status);
    if (overlay.orders_hub_can_deep_link_to_a_customer != null) builder = requireBuilder(builder).orders_hub_can_deep_link_to_a_customer(overlay.orders_hub_can_deep_link_to_a_customer);
    if (overlay.orders_hub_can_process_cnp_via_orders != null) builder = requireBuilder(builder).orders_hub_can_process_cnp_via_orders(overlay.orders_hub_can_process_cnp_via_orders);
    if (overlay.orders_hub_can_show_authed_order != null) builder = requireBuilder(builder).orders_hub_can_show_authed_order(overlay.orders_hub_can_show_authed_order);
    if (overlay.orders_hub_can_show_fallback_orders != null) builder = requireBuilder(builder).orders_hub_can_show_fallback_orders(overlay.orders_hub_can_show_fallback_orders);
    if (overlay.orders_hub_can_show_multiple_fulfillments != null) builder = requireBuilder(builder).orders_hub_can_show_multiple_fulfillments(overlay.orders_hub_can_show_multiple_fulfillments);
    if (overlay.orders_hub_can_show_order_detail_redesign != null) builder = requireBuilder(builder).orders_hub_can_show_order_detail_redesign(overlay.orders_hub_can_show_order_detail_redesign);
    if (overlay.orders_hub_can_show_unpaid_orders != null) builder = requireBuilder(builder).orders_hub_can_show_unpaid_orders(overlay.orders_hub_can_show_unpaid_orders);
    if (overlay.orders_hub_uses_orders_sdk != null) builder = requireBuilder(builder).orders_hub_uses_orders_sdk(overlay.orders_hub_uses_orders_sdk);
    if (overlay.restrict_early_clock_in != null) builder = requireBuilder(builder).restrict_early_clock_in(overlay.restrict_early_clock_in);
    if (overlay.show_tare_applied_label != null) builder = requireBuilder(builder).show_tare_applied_label(overlay.show_tare_applied_label);
    if (overlay.team_add_on_paying != null) builder = requireBuilder(builder).team_add_on_paying(overlay.team_add_on_paying);
    if (overlay.team_applet != null) builder = requireBuilder(builder).team_applet(overlay.team_applet);
    if (overlay.team_applet_beta != null) builder = requireBuilder(builder).team_applet_beta(overlay.team_applet_beta);
    if (overlay.use_break_tracking != null) builder = requireBuilder(builder).use_break_tracking(overlay.use_break_tracking);
    if (overlay.use_device_level_time_tracking != null) builder = requireBuilder(builder).use_device_level_time_tracking(overlay.use_device_level_time_tracking);
    if (overlay.use_messaging != null) builder = requireBuilder(builder).use_messaging(overlay.use_messaging);
    // With no non-null flag in the argument, the builder was never created and this instance is
    // returned.
    return builder == null ? this : builder.build();
  }

  /**
   * Lazy creation shared by populateDefaults and overlay, so both avoid a copy when nothing
   * changes.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  /**
   * Mutable, unsynchronised staging area; every flag starts null, so a fresh Builder builds a
   * message with all flags absent. The constructor reads its public fields directly.
   */
  public static final class Builder extends Message.Builder<Permissions, Builder> {
    public Boolean can_allow_swipe_for_chip_cards;

    public Boolean can_always_skip_signature;

    public Boolean can_deep_link_to_orders_from_order_alerts;

    public Boolean can_enable_tipping;

    public Boolean can_pause_nightly_deposit;

    public Boolean can_play_mastercard_emv_tones;

    public Boolean can_print_compact_tickets;

    public Boolean can_print_itemization_discounts_alongside_itemization;

    public Boolean can_print_single_ticket_per_item;

    public Boolean can_print_ticket_index;

    public Boolean can_purchase_r12;

    public Boolean can_purchase_r4;

    public Boolean can_see_payroll_upsell;

    public Boolean can_show_app_refresh_beta_toggle;

    public Boolean can_show_comms_platform_modal;

    public Boolean can_show_marketing;

    public Boolean can_show_order_reader_menu;

    public Boolean can_show_order_tickets_redesign;

    public Boolean can_show_orders_in_nav_bar;

    public Boolean can_show_signature_settings;

    public Boolean can_split_emoney;

    public Boolean can_split_ticket;

    public Boolean can_use_add_ons;

    public Boolean can_use_ble_scales;

    public Boolean can_use_bulk_tipping;

    public Boolean can_use_buyer_language_selection;

    public Boolean can_use_cancelbillcheckoutattempt;

    public Boolean can_use_cash_management;

    public Boolean can_use_cash_qr_codes;

    public Boolean can_use_emoney_with_pos_api;

    public Boolean can_use_onboarding_address_autocomplete;

    public Boolean can_use_orders_checkout_for_digital_receipt;

    public Boolean can_use_orders_checkout_for_paper_receipt;

    public Boolean can_use_orders_checkout_for_post_auth_tipping;

    public Boolean can_use_orders_checkout_for_pre_auth_tipping;

    public Boolean can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry;

    public Boolean can_use_orders_checkout_signature;

    public Boolean can_use_scales;

    public Boolean can_use_tender_in_edit_refactor;

    public Boolean capital_can_manage_flex_offer;

    public Boolean create_orders;

    public Boolean create_shipping_orders;

    public Boolean create_tickets;

    public Boolean crm_retrieve_groups_on_customer_search_in_checkout_enabled;

    public Boolean download_invoice;

    public Boolean force_always_skip_signatures;

    public Boolean invoice_estimate_conversion_use_estimate_delivery;

    public Boolean invoices_allow_pdf_attachments;

    public Boolean invoices_allow_sms_delivery_method;

    public Boolean invoices_archive;

    public Boolean invoices_automatic_payments;

    public Boolean invoices_get_started_flow;

    public Boolean invoices_record_payment;

    public Boolean invoices_schedule_expansion;

    public Boolean orderhub_allows_push_notifications_for_new_orders;

    public Boolean orders_checkout_enabled;

    public Boolean orders_checkout_terminal_api_buyer_facing_third_party;

    public Boolean orders_hub_allows_open_tabs;

    public Boolean orders_hub_can_adjust_fulfillment_time;

    public Boolean orders_hub_can_buy_shipping_labels;

    public Boolean orders_hub_can_check_on_demand_delivery_status;

    public Boolean orders_hub_can_deep_link_to_a_customer;

    public Boolean orders_hub_can_process_cnp_via_orders;

    public Boolean orders_hub_can_show_authed_order;

    public Boolean orders_hub_can_show_fallback_orders;

    public Boolean orders_hub_can_show_multiple_fulfillments;

    public Boolean orders_hub_can_show_order_detail_redesign;

    public Boolean orders_hub_can_show_unpaid_orders;

    public Boolean orders_hub_uses_orders_sdk;

    public Boolean restrict_early_clock_in;

    public Boolean show_tare_applied_label;

    public Boolean team_add_on_paying;

    public Boolean team_applet;

    public Boolean team_applet_beta;

    public Boolean use_break_tracking;

    public Boolean use_device_level_time_tracking;

    public Boolean use_messaging;

    public Builder() {
    }

    /**
     * decode sends tag 1 here; populateDefaults and overlay also call it on a builder copied by
     * newBuilder. Returns this builder so calls chain.
     */
    public Builder can_allow_swipe_for_chip_cards(Boolean can_allow_swipe_for_chip_cards) {
      this.can_allow_swipe_for_chip_cards = can_allow_swipe_for_chip_cards;
      return this;
    }

    /**
     * Set by decode for tag 2; passing null makes the built flag absent again.
     */
    public Builder can_always_skip_signature(Boolean can_always_skip_signature) {
      this.can_always_skip_signature = can_always_skip_signature;
      return this;
    }

    /**
     * Assigns the tag 3 flag and returns this builder for chaining; a later call overwrites an
     * earlier one.
     */
    public Builder can_deep_link_to_orders_from_order_alerts(Boolean can_deep_link_to_orders_from_order_alerts) {
      this.can_deep_link_to_orders_from_order_alerts = can_deep_link_to_orders_from_order_alerts;
      return this;
    }

    /**
     * decode routes tag 4 here; overlay calls it when the argument's value is non-null.
     */
    public Builder can_enable_tipping(Boolean can_enable_tipping) {
      this.can_enable_tipping = can_enable_tipping;
      return this;
    }

    /**
     * Assigns the tag 5 flag; null here means encode will skip it.
     */
    public Builder can_pause_nightly_deposit(Boolean can_pause_nightly_deposit) {
      this.can_pause_nightly_deposit = can_pause_nightly_deposit;
      return this;
    }

    /**
     * Set by decode for tag 6 and by populateDefaults when the flag was null.
     */
    public Builder can_play_mastercard_emv_tones(Boolean can_play_mastercard_emv_tones) {
      this.can_play_mastercard_emv_tones = can_play_mastercard_emv_tones;
      return this;
    }

    /**
     * Assigns the tag 7 flag and returns the same builder.
     */
    public Builder can_print_compact_tickets(Boolean can_print_compact_tickets) {
      this.can_print_compact_tickets = can_print_compact_tickets;
      return this;
    }

    /**
     * decode calls this for tag 8; repeated input tags call it again, leaving the last value.
     */
    public Builder can_print_itemization_discounts_alongside_itemization(Boolean can_print_itemization_discounts_alongside_itemization) {
      this.can_print_itemization_discounts_alongside_itemization = can_print_itemization_discounts_alongside_itemization;
      return this;
    }

    /**
     * Assigns the tag 9 flag; overlay uses it to copy a non-null value from its argument.
     */
    public Builder can_print_single_ticket_per_item(Boolean can_print_single_ticket_per_item) {
      this.can_print_single_ticket_per_item = can_print_single_ticket_per_item;
      return this;
    }

    /**
     * Set for tag 10 by decode; null leaves the built flag absent.
     */
    public Builder can_print_ticket_index(Boolean can_print_ticket_index) {
      this.can_print_ticket_index = can_print_ticket_index;
      return this;
    }

    /**
     * Assigns the tag 11 flag and returns this builder for chaining.
     */
    public Builder can_purchase_r12(Boolean can_purchase_r12) {
      this.can_purchase_r12 = can_purchase_r12;
      return this;
    }

    /**
     * decode routes tag 12 here; populateDefaults passes false when the flag was null.
     */
    public Builder can_purchase_r4(Boolean can_purchase_r4) {
      this.can_purchase_r4 = can_purchase_r4;
      return this;
    }

    /**
     * Assigns the tag 13 flag; a later call replaces the value.
     */
    public Builder can_see_payroll_upsell(Boolean can_see_payroll_upsell) {
      this.can_see_payroll_upsell = can_see_payroll_upsell;
      return this;
    }

    /**
     * Set by decode for tag 14 and by overlay for a non-null argument value.
     */
    public Builder can_show_app_refresh_beta_toggle(Boolean can_show_app_refresh_beta_toggle) {
      this.can_show_app_refresh_beta_toggle = can_show_app_refresh_beta_toggle;
      return this;
    }

    /**
     * Assigns the tag 15 flag, the last one with a one-byte key.
     */
    public Builder can_show_comms_platform_modal(Boolean can_show_comms_platform_modal) {
      this.can_show_comms_platform_modal = can_show_comms_platform_modal;
      return this;
    }

    /**
     * decode routes tag 16 here, the first tag with a two-byte key; the setter itself is
     * unaffected by key size.
     */
    public Builder can_show_marketing(Boolean can_show_marketing) {
      this.can_show_marketing = can_show_marketing;
      return this;
    }

    /**
     * Assigns the tag 17 flag and returns this builder.
     */
    public Builder can_show_order_reader_menu(Boolean can_show_order_reader_menu) {
      this.can_show_order_reader_menu = can_show_order_reader_menu;
      return this;
    }

    /**
     * Set for tag 18 by decode; populateDefaults uses it with false.
     */
    public Builder can_show_order_tickets_redesign(Boolean can_show_order_tickets_redesign) {
      this.can_show_order_tickets_redesign = can_show_order_tickets_redesign;
      return this;
    }

    /**
     * Assigns the tag 19 flag; null clears it to absent.
     */
    public Builder can_show_orders_in_nav_bar(Boolean can_show_orders_in_nav_bar) {
      this.can_show_orders_in_nav_bar = can_show_orders_in_nav_bar;
      return this;
    }

    /**
     * decode calls this for tag 20; overlay for a non-null argument value.
     */
    public Builder can_show_signature_settings(Boolean can_show_signature_settings) {
      this.can_show_signature_settings = can_show_signature_settings;
      return this;
    }

    /**
     * Assigns the tag 21 flag; chained calls return the same builder.
     */
    public Builder can_split_emoney(Boolean can_split_emoney) {
      this.can_split_emoney = can_split_emoney;
      return this;
    }

    /**
     * Set by decode for tag 22; a repeated input tag overwrites it.
     */
    public Builder can_split_ticket(Boolean can_split_ticket) {
      this.can_split_ticket = can_split_ticket;
      return this;
    }

    /**
     * Assigns the tag 23 flag and returns this builder.
     */
    public Builder can_use_add_ons(Boolean can_use_add_ons) {
      this.can_use_add_ons = can_use_add_ons;
      return this;
    }

    /**
     * decode routes tag 24 here; populateDefaults passes false for a null flag.
     */
    public Builder can_use_ble_scales(Boolean can_use_ble_scales) {
      this.can_use_ble_scales = can_use_ble_scales;
      return this;
    }

    /**
     * Assigns the tag 25 flag; null makes encode skip it.
     */
    public Builder can_use_bulk_tipping(Boolean can_use_bulk_tipping) {
      this.can_use_bulk_tipping = can_use_bulk_tipping;
      return this;
    }

    /**
     * Set by decode for tag 26 and by overlay when the argument has a value.
     */
    public Builder can_use_buyer_language_selection(Boolean can_use_buyer_language_selection) {
      this.can_use_buyer_language_selection = can_use_buyer_language_selection;
      return this;
    }

    /**
     * Assigns the tag 27 flag; a later call wins.
     */
    public Builder can_use_cancelbillcheckoutattempt(Boolean can_use_cancelbillcheckoutattempt) {
      this.can_use_cancelbillcheckoutattempt = can_use_cancelbillcheckoutattempt;
      return this;
    }

    /**
     * decode routes tag 28 here; returns this for chaining.
     */
    public Builder can_use_cash_management(Boolean can_use_cash_management) {
      this.can_use_cash_management = can_use_cash_management;
      return this;
    }

    /**
     * Assigns the tag 29 flag; populateDefaults fills false through it.
     */
    public Builder can_use_cash_qr_codes(Boolean can_use_cash_qr_codes) {
      this.can_use_cash_qr_codes = can_use_cash_qr_codes;
      return this;
    }

    /**
     * Set by decode for tag 30; null leaves the flag absent.
     */
    public Builder can_use_emoney_with_pos_api(Boolean can_use_emoney_with_pos_api) {
      this.can_use_emoney_with_pos_api = can_use_emoney_with_pos_api;
      return this;
    }

    /**
     * Assigns the tag 31 flag and returns the same builder.
     */
    public Builder can_use_onboarding_address_autocomplete(Boolean can_use_onboarding_address_autocomplete) {
      this.can_use_onboarding_address_autocomplete = can_use_onboarding_address_autocomplete;
      return this;
    }

    /**
     * decode calls this for tag 32; overlay for a non-null argument value.
     */
    public Builder can_use_orders_checkout_for_digital_receipt(Boolean can_use_orders_checkout_for_digital_receipt) {
      this.can_use_orders_checkout_for_digital_receipt = can_use_orders_checkout_for_digital_receipt;
      return this;
    }

    /**
     * Assigns the tag 33 flag; a repeated input tag overwrites it.
     */
    public Builder can_use_orders_checkout_for_paper_receipt(Boolean can_use_orders_checkout_for_paper_receipt) {
      this.can_use_orders_checkout_for_paper_receipt = can_use_orders_checkout_for_paper_receipt;
      return this;
    }

    /**
     * Set by decode for tag 34; populateDefaults passes false when null.
     */
    public Builder can_use_orders_checkout_for_post_auth_tipping(Boolean can_use_orders_checkout_for_post_auth_tipping) {
      this.can_use_orders_checkout_for_post_auth_tipping = can_use_orders_checkout_for_post_auth_tipping;
      return this;
    }

    /**
     * Assigns the tag 35 flag and returns this builder.
     */
    public Builder can_use_orders_checkout_for_pre_auth_tipping(Boolean can_use_orders_checkout_for_pre_auth_tipping) {
      this.can_use_orders_checkout_for_pre_auth_tipping = can_use_orders_checkout_for_pre_auth_tipping;
      return this;
    }

    /**
     * decode routes tag 36 here; null keeps the flag absent.
     */
    public Builder can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry(Boolean can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry) {
      this.can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry = can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry;
      return this;
    }

    /**
     * Assigns the tag 37 flag; overlay copies a non-null value through it.
     */
    public Builder can_use_orders_checkout_signature(Boolean can_use_orders_checkout_signature) {
      this.can_use_orders_checkout_signature = can_use_orders_checkout_signature;
      return this;
    }

    /**
     * Set by decode for tag 38; chained calls return the same builder.
     */
    public Builder can_use_scales(Boolean can_use_scales) {
      this.can_use_scales = can_use_scales;
      return this;
    }

    /**
     * Assigns the tag 39 flag; populateDefaults uses it with false.
     */
    public Builder can_use_tender_in_edit_refactor(Boolean can_use_tender_in_edit_refactor) {
      this.can_use_tender_in_edit_refactor = can_use_tender_in_edit_refactor;
      return this;
    }

    /**
     * decode routes tag 40 here; a later call replaces the value.
     */
    public Builder capital_can_manage_flex_offer(Boolean capital_can_manage_flex_offer) {
      this.capital_can_manage_flex_offer = capital_can_manage_flex_offer;
      return this;
    }

    /**
     * Assigns the tag 41 flag and returns this builder.
     */
    public Builder create_orders(Boolean create_orders) {
      this.create_orders = create_orders;
      return this;
    }

    /**
     * Set by decode for tag 42 and by overlay for a non-null argument value.
     */
    public Builder create_shipping_orders(Boolean create_shipping_orders) {
      this.create_shipping_orders = create_shipping_orders;
      return this;
    }

    /**
     * Assigns the tag 43 flag; null means encode skips it.
     */
    public Builder create_tickets(Boolean create_tickets) {
      this.create_tickets = create_tickets;
      return this;
    }

    /**
     * decode calls this for tag 44; populateDefaults passes false when null.
     */
    public Builder crm_retrieve_groups_on_customer_search_in_checkout_enabled(Boolean crm_retrieve_groups_on_customer_search_in_checkout_enabled) {
      this.crm_retrieve_groups_on_customer_search_in_checkout_enabled = crm_retrieve_groups_on_customer_search_in_checkout_enabled;
      return this;
    }

    /**
     * Assigns the tag 45 flag; chained calls return the same builder.
     */
    public Builder download_invoice(Boolean download_invoice) {
      this.download_invoice = download_invoice;
      return this;
    }

    /**
     * Set by decode for tag 46; repeated input tags leave the last value.
     */
    public Builder force_always_skip_signatures(Boolean force_always_skip_signatures) {
      this.force_always_skip_signatures = force_always_skip_signatures;
      return this;
    }

    /**
     * Assigns the tag 47 flag; overlay copies non-null argument values through it.
     */
    public Builder invoice_estimate_conversion_use_estimate_delivery(Boolean invoice_estimate_conversion_use_estimate_delivery) {
      this.invoice_estimate_conversion_use_estimate_delivery = invoice_estimate_conversion_use_estimate_delivery;
      return this;
    }

    /**
     * decode routes tag 48 here and returns this for chaining.
     */
    public Builder invoices_allow_pdf_attachments(Boolean invoices_allow_pdf_attachments) {
      this.invoices_allow_pdf_attachments = invoices_allow_pdf_attachments;
      return this;
    }

    /**
     * Assigns the tag 49 flag; populateDefaults fills false through it.
     */
    public Builder invoices_allow_sms_delivery_method(Boolean invoices_allow_sms_delivery_method) {
      this.invoices_allow_sms_delivery_method = invoices_allow_sms_delivery_method;
      return this;
    }

    /**
     * Set by decode for tag 50; null keeps the flag absent.
     */
    public Builder invoices_archive(Boolean invoices_archive) {
      this.invoices_archive = invoices_archive;
      return this;
    }

    /**
     * Assigns the tag 51 flag; a later call wins.
     */
    public Builder invoices_automatic_payments(Boolean invoices_automatic_payments) {
      this.invoices_automatic_payments = invoices_automatic_payments;
      return this;
    }

    /**
     * decode calls this for tag 52; overlay for a non-null argument value.
     */
    public Builder invoices_get_started_flow(Boolean invoices_get_started_flow) {
      this.invoices_get_started_flow = invoices_get_started_flow;
      return this;
    }

    /**
     * Assigns the tag 53 flag and returns the same builder.
     */
    public Builder invoices_record_payment(Boolean invoices_record_payment) {
      this.invoices_record_payment = invoices_record_payment;
      return this;
    }

    /**
     * Set by decode for tag 54; populateDefaults passes false when null.
     */
    public Builder invoices_schedule_expansion(Boolean invoices_schedule_expansion) {
      this.invoices_schedule_expansion = invoices_schedule_expansion;
      return this;
    }

    /**
     * Assigns the tag 55 flag; null makes encode leave it out.
     */
    public Builder orderhub_allows_push_notifications_for_new_orders(Boolean orderhub_allows_push_notifications_for_new_orders) {
      this.orderhub_allows_push_notifications_for_new_orders = orderhub_allows_push_notifications_for_new_orders;
      return this;
    }

    /**
     * decode routes tag 56 here; repeated input tags overwrite it.
     */
    public Builder orders_checkout_enabled(Boolean orders_checkout_enabled) {
      this.orders_checkout_enabled = orders_checkout_enabled;
      return this;
    }

    /**
     * Assigns the tag 57 flag and returns this builder.
     */
    public Builder orders_checkout_terminal_api_buyer_facing_third_party(Boolean orders_checkout_terminal_api_buyer_facing_third_party) {
      this.orders_checkout_terminal_api_buyer_facing_third_party = orders_checkout_terminal_api_buyer_facing_third_party;
      return this;
    }

    /**
     * Set by decode for tag 58 and by overlay for a non-null argument value.
     */
    public Builder orders_hub_allows_open_tabs(Boolean orders_hub_allows_open_tabs) {
      this.orders_hub_allows_open_tabs = orders_hub_allows_open_tabs;
      return this;
    }

    /**
     * Assigns the tag 59 flag; populateDefaults uses it with false.
     */
    public Builder orders_hub_can_adjust_fulfillment_time(Boolean orders_hub_can_adjust_fulfillment_time) {
      this.orders_hub_can_adjust_fulfillment_time = orders_hub_can_adjust_fulfillment_time;
      return this;
    }

    /**
     * decode calls this for tag 60; chained calls return the same builder.
     */
    public Builder orders_hub_can_buy_shipping_labels(Boolean orders_hub_can_buy_shipping_labels) {
      this.orders_hub_can_buy_shipping_labels = orders_hub_can_buy_shipping_labels;
      return this;
    }

    /**
     * Assigns the tag 61 flag; null keeps it absent.
     */
    public Builder orders_hub_can_check_on_demand_delivery_status(Boolean orders_hub_can_check_on_demand_delivery_status) {
      this.orders_hub_can_check_on_demand_delivery_status = orders_hub_can_check_on_demand_delivery_status;
      return this;
    }

    /**
     * Set by decode for tag 62; a later call replaces the value.
     */
    public Builder orders_hub_can_deep_link_to_a_customer(Boolean orders_hub_can_deep_link_to_a_customer) {
      this.orders_hub_can_deep_link_to_a_customer = orders_hub_can_deep_link_to_a_customer;
      return this;
    }

    /**
     * Assigns the tag 63 flag; overlay copies a non-null value through it.
     */
    public Builder orders_hub_can_process_cnp_via_orders(Boolean orders_hub_can_process_cnp_via_orders) {
      this.orders_hub_can_process_cnp_via_orders = orders_hub_can_process_cnp_via_orders;
      return this;
    }

    /**
     * decode routes tag 64 here; populateDefaults passes false when null.
     */
    public Builder orders_hub_can_show_authed_order(Boolean orders_hub_can_show_authed_order) {
      this.orders_hub_can_show_authed_order = orders_hub_can_show_authed_order;
      return this;
    }

    /**
     * Assigns the tag 65 flag and returns this builder.
     */
    public Builder orders_hub_can_show_fallback_orders(Boolean orders_hub_can_show_fallback_orders) {
      this.orders_hub_can_show_fallback_orders = orders_hub_can_show_fallback_orders;
      return this;
    }

    /**
     * Set by decode for tag 66; repeated input tags leave the last value.
     */
    public Builder orders_hub_can_show_multiple_fulfillments(Boolean orders_hub_can_show_multiple_fulfillments) {
      this.orders_hub_can_show_multiple_fulfillments = orders_hub_can_show_multiple_fulfillments;
      return this;
    }

    /**
     * Assigns the tag 67 flag; null makes encode skip it.
     */
    public Builder orders_hub_can_show_order_detail_redesign(Boolean orders_hub_can_show_order_detail_redesign) {
      this.orders_hub_can_show_order_detail_redesign = orders_hub_can_show_order_detail_redesign;
      return this;
    }

    /**
     * decode calls this for tag 68; overlay for a non-null argument value.
     */
    public Builder orders_hub_can_show_unpaid_orders(Boolean orders_hub_can_show_unpaid_orders) {
      this.orders_hub_can_show_unpaid_orders = orders_hub_can_show_unpaid_orders;
      return this;
    }

    /**
     * Assigns the tag 69 flag; populateDefaults fills false through it.
     */
    public Builder orders_hub_uses_orders_sdk(Boolean orders_hub_uses_orders_sdk) {
      this.orders_hub_uses_orders_sdk = orders_hub_uses_orders_sdk;
      return this;
    }

    /**
     * Set by decode for tag 70 and returns this for chaining.
     */
    public Builder restrict_early_clock_in(Boolean restrict_early_clock_in) {
      this.restrict_early_clock_in = restrict_early_clock_in;
      return this;
    }

    /**
     * Assigns the tag 71 flag; a later call wins.
     */
    public Builder show_tare_applied_label(Boolean show_tare_applied_label) {
      this.show_tare_applied_label = show_tare_applied_label;
      return this;
    }

    /**
     * decode routes tag 72 here; null leaves the flag absent.
     */
    public Builder team_add_on_paying(Boolean team_add_on_paying) {
      this.team_add_on_paying = team_add_on_paying;
      return this;
    }

    /**
     * Assigns the tag 73 flag; overlay copies non-null argument values through it.
     */
    public Builder team_applet(Boolean team_applet) {
      this.team_applet = team_applet;
      return this;
    }

    /**
     * Set by decode for tag 74; populateDefaults passes false when null.
     */
    public Builder team_applet_beta(Boolean team_applet_beta) {
      this.team_applet_beta = team_applet_beta;
      return this;
    }

    /**
     * Assigns the tag 75 flag and returns the same builder.
     */
    public Builder use_break_tracking(Boolean use_break_tracking) {
      this.use_break_tracking = use_break_tracking;
      return this;
    }

    /**
     * decode calls this for tag 76; repeated input tags overwrite it.
     */
    public Builder use_device_level_time_tracking(Boolean use_device_level_time_tracking) {
      this.use_device_level_time_tracking = use_device_level_time_tracking;
      return this;
    }

    /**
     * Assigns the tag 77 flag, the highest known tag; populateDefaults and overlay use it like the
     * others.
     */
    public Builder use_messaging(Boolean use_messaging) {
      this.use_messaging = use_messaging;
      return this;
    }

    @Override
    public Permissions build() {
      // Passes the builder itself to the constructor together with the unknown bytes gathered by
      // addUnknownFields.
      return new Permissions(this, super.buildUnknownFields());
    }
  }

  /**
   * LENGTH_DELIMITED marks this message as written with a byte length when nested in another
   * message.
   */
  private static final class ProtoAdapter_Permissions extends ProtoAdapter<Permissions> {
    public ProtoAdapter_Permissions() {
      super(FieldEncoding.LENGTH_DELIMITED, Permissions.class);
    }

    /**
     * Must match encode exactly. A present flag on tags 1 to 15 costs 2 bytes and on tags 16 to 77
     * costs 3, so tags 1 and 16 set with no unknowns give 5 bytes, and all 77 set give 15*2 + 62*3
     * = 216 bytes plus unknowns.
     */
    @Override
    public int encodedSize(Permissions value) {
      return (value.can_allow_swipe_for_chip_cards != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.can_allow_swipe_for_chip_cards) : 0)
          + (value.can_always_skip_signature != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.can_always_skip_signature) : 0)
          + (value.can_deep_link_to_orders_from_order_alerts != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, value.can_deep_link_to_orders_from_order_alerts) : 0)
          + (value.can_enable_tipping != null ? ProtoAdapter.BOOL.encodedSizeWithTag(4, value.can_enable_tipping) : 0)
          + (value.can_pause_nightly_deposit != null ? ProtoAdapter.BOOL.encodedSizeWithTag(5, value.can_pause_nightly_deposit) : 0)
          + (value.can_play_mastercard_emv_tones != null ? ProtoAdapter.BOOL.encodedSizeWithTag(6, value.can_play_mastercard_emv_tones) : 0)
          + (value.can_print_compact_tickets != null ? ProtoAdapter.BOOL.encodedSizeWithTag(7, value.can_print_compact_tickets) : 0)
          + (value.can_print_itemization_discounts_alongside_itemization != null ? ProtoAdapter.BOOL.encodedSizeWithTag(8, value.can_print_itemization_discounts_alongside_itemization) : 0)
          + (value.can_print_single_ticket_per_item != null ? ProtoAdapter.BOOL.encodedSizeWithTag(9, value.can_print_single_ticket_per_item) : 0)
          + (value.can_print_ticket_index != null ? ProtoAdapter.BOOL.encodedSizeWithTag(10, value.can_print_ticket_index) : 0)
          + (value.can_purchase_r12 != null ? ProtoAdapter.BOOL.encodedSizeWithTag(11, value.can_purchase_r12) : 0)
          + (value.can_purchase_r4 != null ? ProtoAdapter.BOOL.encodedSizeWithTag(12, value.can_purchase_r4) : 0)
          + (value.can_see_payroll_upsell != null ? ProtoAdapter.BOOL.encodedSizeWithTag(13, value.can_see_payroll_upsell) : 0)
          + (value.can_show_app_refresh_beta_toggle != null ? ProtoAdapter.BOOL.encodedSizeWithTag(14, value.can_show_app_refresh_beta_toggle) : 0)
          + (value.can_show_comms_platform_modal != null ? ProtoAdapter.BOOL.encodedSizeWithTag(15, value.can_show_comms_platform_modal) : 0)
          + (value.can_show_marketing != null ? ProtoAdapter.BOOL.encodedSizeWithTag(16, value.can_show_marketing) : 0)
          + (value.can_show_order_reader_menu != null ? ProtoAdapter.BOOL.encodedSizeWithTag(17, value.can_show_order_reader_menu) : 0)
          + (value.can_show_order_tickets_redesign != null ? ProtoAdapter.BOOL.encodedSizeWithTag(18, value.can_show_order_tickets_redesign) : 0)
          + (value.can_show_orders_in_nav_bar != null ? ProtoAdapter.BOOL.encodedSizeWithTag(19, value.can_show_orders_in_nav_bar) : 0)
          + (value.can_show_signature_settings != null ? ProtoAdapter.BOOL.encodedSizeWithTag(20, value.can_show_signature_settings) : 0)
          + (value.can_split_emoney != null ? ProtoAdapter.BOOL.encodedSizeWithTag(21, value.can_split_emoney) : 0)
          + (value.can_split_ticket != null ? ProtoAdapter.BOOL.encodedSizeWithTag(22, value.can_split_ticket) : 0)
          + (value.can_use_add_ons != null ? ProtoAdapter.BOOL.encodedSizeWithTag(23, value.can_use_add_ons) : 0)
          + (value.can_use_ble_scales != null ? ProtoAdapter.BOOL.encodedSizeWithTag(24, value.can_use_ble_scales) : 0)
          + (value.can_use_bulk_tipping != null ? ProtoAdapter.BOOL.encodedSizeWithTag(25, value.can_use_bulk_tipping) : 0)
          + (value.can_use_buyer_language_selection != null ? ProtoAdapter.BOOL.encodedSizeWithTag(26, value.can_use_buyer_language_selection) : 0)
          + (value.can_use_cancelbillcheckoutattempt != null ? ProtoAdapter.BOOL.encodedSizeWithTag(27, value.can_use_cancelbillcheckoutattempt) : 0)
          + (value.can_use_cash_management != null ? ProtoAdapter.BOOL.encodedSizeWithTag(28, value.can_use_cash_management) : 0)
          + (value.can_use_cash_qr_codes != null ? ProtoAdapter.BOOL.encodedSizeWithTag(29, value.can_use_cash_qr_codes) : 0)
          + (value.can_use_emoney_with_pos_api != null ? ProtoAdapter.BOOL.encodedSizeWithTag(30, value.can_use_emoney_with_pos_api) : 0)
          + (value.can_use_onboarding_address_autocomplete != null ? ProtoAdapter.BOOL.encodedSizeWithTag(31, value.can_use_onboarding_address_autocomplete) : 0)
          + (value.can_use_orders_checkout_for_digital_receipt != null ? ProtoAdapter.BOOL.encodedSizeWithTag(32, value.can_use_orders_checkout_for_digital_receipt) : 0)
          + (value.can_use_orders_checkout_for_paper_receipt != null ? ProtoAdapter.BOOL.encodedSizeWithTag(33, value.can_use_orders_checkout_for_paper_receipt) : 0)
          + (value.can_use_orders_checkout_for_post_auth_tipping != null ? ProtoAdapter.BOOL.encodedSizeWithTag(34, value.can_use_orders_checkout_for_post_auth_tipping) : 0)
          + (value.can_use_orders_checkout_for_pre_auth_tipping != null ? ProtoAdapter.BOOL.encodedSizeWithTag(35, value.can_use_orders_checkout_for_pre_auth_tipping) : 0)
          + (value.can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry != null ? ProtoAdapter.BOOL.encodedSizeWithTag(36, value.can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry) : 0)
          + (value.can_use_orders_checkout_signature != null ? ProtoAdapter.BOOL.encodedSizeWithTag(37, value.can_use_orders_checkout_signature) : 0)
          + (value.can_use_scales != null ? ProtoAdapter.BOOL.encodedSizeWithTag(38, value.can_use_scales) : 0)
          + (value.can_use_tender_in_edit_refactor != null ? ProtoAdapter.BOOL.encodedSizeWithTag(39, value.can_use_tender_in_edit_refactor) : 0)
          + (value.capital_can_manage_flex_offer != null ? ProtoAdapter.BOOL.encodedSizeWithTag(40, value.capital_can_manage_flex_offer) : 0)
          + (value.create_orders != null ? ProtoAdapter.BOOL.encodedSizeWithTag(41, value.create_orders) : 0)
          + (value.create_shipping_orders != null ? ProtoAdapter.BOOL.encodedSizeWithTag(42, value.create_shipping_orders) : 0)
          + (value.create_tickets != null ? ProtoAdapter.BOOL.encodedSizeWithTag(43, value.create_tickets) : 0)
          + (value.crm_retrieve_groups_on_customer_search_in_checkout_enabled != null ? ProtoAdapter.BOOL.encodedSizeWithTag(44, value.crm_retrieve_groups_on_customer_search_in_checkout_enabled) : 0)
          + (value.download_invoice != null ? ProtoAdapter.BOOL.encodedSizeWithTag(45, value.download_invoice) : 0)
          + (value.force_always_skip_signatures != null ? ProtoAdapter.BOOL.encodedSizeWithTag(46, value.force_always_skip_signatures) : 0)
          + (value.invoice_estimate_conversion_use_estimate_delivery != null ? ProtoAdapter.BOOL.encodedSizeWithTag(47, value.invoice_estimate_conversion_use_estimate_delivery) : 0)
          + (value.invoices_allow_pdf_attachments != null ? ProtoAdapter.BOOL.encodedSizeWithTag(48, value.invoices_allow_pdf_attachments) : 0)
          + (value.invoices_allow_sms_delivery_method != null ? ProtoAdapter.BOOL.encodedSizeWithTag(49, value.invoices_allow_sms_delivery_method) : 0)
          + (value.invoices_archive != null ? ProtoAdapter.BOOL.encodedSizeWithTag(50, value.invoices_archive) : 0)
          + (value.invoices_automatic_payments != null ? ProtoAdapter.BOOL.encodedSizeWithTag(51, value.invoices_automatic_payments) : 0)
          + (value.invoices_get_started_flow != null ? ProtoAdapter.BOOL.encodedSizeWithTag(52, value.invoices_get_started_flow) : 0)
          + (value.invoices_record_payment != null ? ProtoAdapter.BOOL.encodedSizeWithTag(53, value.invoices_record_payment) : 0)
          + (value.invoices_schedule_expansion != null ? ProtoAdapter.BOOL.encodedSizeWithTag(54, value.invoices_schedule_expansion) : 0)
          + (value.orderhub_allows_push_notifications_for_new_orders != null ? ProtoAdapter.BOOL.encodedSizeWithTag(55, value.orderhub_allows_push_notifications_for_new_orders) : 0)
          + (value.orders_checkout_enabled != null ? ProtoAdapter.BOOL.encodedSizeWithTag(56, value.orders_checkout_enabled) : 0)
          + (value.orders_checkout_terminal_api_buyer_facing_third_party != null ? ProtoAdapter.BOOL.encodedSizeWithTag(57, value.orders_checkout_terminal_api_buyer_facing_third_party) : 0)
          + (value.orders_hub_allows_open_tabs != null ? ProtoAdapter.BOOL.encodedSizeWithTag(58, value.orders_hub_allows_open_tabs) : 0)
          + (value.orders_hub_can_adjust_fulfillment_time != null ? ProtoAdapter.BOOL.encodedSizeWithTag(59, value.orders_hub_can_adjust_fulfillment_time) : 0)
          + (value.orders_hub_can_buy_shipping_labels != null ? ProtoAdapter.BOOL.encodedSizeWithTag(60, value.orders_hub_can_buy_shipping_labels) : 0)
          + (value.orders_hub_can_check_on_demand_delivery_status != null ? ProtoAdapter.BOOL.encodedSizeWithTag(61, value.orders_hub_can_check_on_demand_delivery_status) : 0)
          + (value.orders_hub_can_deep_link_to_a_customer != null ? ProtoAdapter.BOOL.encodedSizeWithTag(62, value.orders_hub_can_deep_link_to_a_customer) : 0)
          + (value.orders_hub_can_process_cnp_via_orders != null ? ProtoAdapter.BOOL.encodedSizeWithTag(63, value.orders_hub_can_process_cnp_via_orders) : 0)
          + (value.orders_hub_can_show_authed_order != null ? ProtoAdapter.BOOL.encodedSizeWithTag(64, value.orders_hub_can_show_authed_order) : 0)
          + (value.orders_hub_can_show_fallback_orders != null ? ProtoAdapter.BOOL.encodedSizeWithTag(65, value.orders_hub_can_show_fallback_orders) : 0)
          + (value.orders_hub_can_show_multiple_fulfillments != null ? ProtoAdapter.BOOL.encodedSizeWithTag(66, value.orders_hub_can_show_multiple_fulfillments) : 0)
          + (value.orders_hub_can_show_order_detail_redesign != null ? ProtoAdapter.BOOL.encodedSizeWithTag(67, value.orders_hub_can_show_order_detail_redesign) : 0)
          + (value.orders_hub_can_show_unpaid_orders != null ? ProtoAdapter.BOOL.encodedSizeWithTag(68, value.orders_hub_can_show_unpaid_orders) : 0)
          + (value.orders_hub_uses_orders_sdk != null ? ProtoAdapter.BOOL.encodedSizeWithTag(69, value.orders_hub_uses_orders_sdk) : 0)
          + (value.restrict_early_clock_in != null ? ProtoAdapter.BOOL.encodedSizeWithTag(70, value.restrict_early_clock_in) : 0)
          + (value.show_tare_applied_label != null ? ProtoAdapter.BOOL.encodedSizeWithTag(71, value.show_tare_applied_label) : 0)
          + (value.team_add_on_paying != null ? ProtoAdapter.BOOL.encodedSizeWithTag(72, value.team_add_on_paying) : 0)
          + (value.team_applet != null ? ProtoAdapter.BOOL.encodedSizeWithTag(73, value.team_applet) : 0)
          + (value.team_applet_beta != null ? ProtoAdapter.BOOL.encodedSizeWithTag(74, value.team_applet_beta) : 0)
          + (value.use_break_tracking != null ? ProtoAdapter.BOOL.encodedSizeWithTag(75, value.use_break_tracking) : 0)
          + (value.use_device_level_time_tracking != null ? ProtoAdapter.BOOL.encodedSizeWithTag(76, value.use_device_level_time_tracking) : 0)
          + (value.use_messaging != null ? ProtoAdapter.BOOL.encodedSizeWithTag(77, value.use_messaging) : 0)
          + value.unknownFields().size();
    }

    /**
     * Writes present flags in ascending tag order, false included, then appends the unknown bytes
     * verbatim, so unknown tags follow the known ones after a re-encode.
     */
    @Override
    public void encode(ProtoWriter writer, Permissions value) throws IOException {
      if (value.can_allow_swipe_for_chip_cards != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.can_allow_swipe_for_chip_cards);
      if (value.can_always_skip_signature != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.can_always_skip_signature);
      if (value.can_deep_link_to_orders_from_order_alerts != null) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.can_deep_link_to_orders_from_order_alerts);
      if (value.can_enable_tipping != null) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.can_enable_tipping);
      if (value.can_pause_nightly_deposit != null) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.can_pause_nightly_deposit);
      if (value.can_play_mastercard_emv_tones != null) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.can_play_mastercard_emv_tones);
      if (value.can_print_compact_tickets != null) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.can_print_compact_tickets);
      if (value.can_print_itemization_discounts_alongside_itemization != null) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.can_print_itemization_discounts_alongside_itemization);
      if (value.can_print_single_ticket_per_item != null) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.can_print_single_ticket_per_item);
      if (value.can_print_ticket_index != null) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.can_print_ticket_index);
      if (value.can_purchase_r12 != null) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.can_purchase_r12);
      if (value.can_purchase_r4 != null) ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.can_purchase_r4);
      if (value.can_see_payroll_upsell != null) ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.can_see_payroll_upsell);
      if (value.can_show_app_refresh_beta_toggle != null) ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.can_show_app_refresh_beta_toggle);
      if (value.can_show_comms_platform_modal != null) ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.can_show_comms_platform_modal);
      if (value.can_show_marketing != null) ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.can_show_marketing);
      if (value.can_show_order_reader_menu != null) ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.can_show_order_reader_menu);
      if (value.can_show_order_tickets_redesign != null) ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.can_show_order_tickets_redesign);
      if (value.can_show_orders_in_nav_bar != null) ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.can_show_orders_in_nav_bar);
      if (value.can_show_signature_settings != null) ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.can_show_signature_settings);
      if (value.can_split_emoney != null) ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.can_split_emoney);
      if (value.can_split_ticket != null) ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.can_split_ticket);
      if (value.can_use_add_ons != null) ProtoAdapter.BOOL.encodeWithTag(writer, 23, value.can_use_add_ons);
      if (value.can_use_ble_scales != null) ProtoAdapter.BOOL.encodeWithTag(writer, 24, value.can_use_ble_scales);
      if (value.can_use_bulk_tipping != null) ProtoAdapter.BOOL.encodeWithTag(writer, 25, value.can_use_bulk_tipping);
      if (value.can_use_buyer_language_selection != null) ProtoAdapter.BOOL.encodeWithTag(writer, 26, value.can_use_buyer_language_selection);
      if (value.can_use_cancelbillcheckoutattempt != null) ProtoAdapter.BOOL.encodeWithTag(writer, 27, value.can_use_cancelbillcheckoutattempt);
      if (value.can_use_cash_management != null) ProtoAdapter.BOOL.encodeWithTag(writer, 28, value.can_use_cash_management);
      if (value.can_use_cash_qr_codes != null) ProtoAdapter.BOOL.encodeWithTag(writer, 29, value.can_use_cash_qr_codes);
      if (value.can_use_emoney_with_pos_api != null) ProtoAdapter.BOOL.encodeWithTag(writer, 30, value.can_use_emoney_with_pos_api);
      if (value.can_use_onboarding_address_autocomplete != null) ProtoAdapter.BOOL.encodeWithTag(writer, 31, value.can_use_onboarding_address_autocomplete);
      if (value.can_use_orders_checkout_for_digital_receipt != null) ProtoAdapter.BOOL.encodeWithTag(writer, 32, value.can_use_orders_checkout_for_digital_receipt);
      if (value.can_use_orders_checkout_for_paper_receipt != null) ProtoAdapter.BOOL.encodeWithTag(writer, 33, value.can_use_orders_checkout_for_paper_receipt);
      if (value.can_use_orders_checkout_for_post_auth_tipping != null) ProtoAdapter.BOOL.encodeWithTag(writer, 34, value.can_use_orders_checkout_for_post_auth_tipping);
      if (value.can_use_orders_checkout_for_pre_auth_tipping != null) ProtoAdapter.BOOL.encodeWithTag(writer, 35, value.can_use_orders_checkout_for_pre_auth_tipping);
      if (value.can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry != null) ProtoAdapter.BOOL.encodeWithTag(writer, 36, value.can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry);
      if (value.can_use_orders_checkout_signature != null) ProtoAdapter.BOOL.encodeWithTag(writer, 37, value.can_use_orders_checkout_signature);
      if (value.can_use_scales != null) ProtoAdapter.BOOL.encodeWithTag(writer, 38, value.can_use_scales);
      if (value.can_use_tender_in_edit_refactor != null) ProtoAdapter.BOOL.encodeWithTag(writer, 39, value.can_use_tender_in_edit_refactor);
      if (value.capital_can_manage_flex_offer != null) ProtoAdapter.BOOL.encodeWithTag(writer, 40, value.capital_can_manage_flex_offer);
      if (value.create_orders != null) ProtoAdapter.BOOL.encodeWithTag(writer, 41, value.create_orders);
      if (value.create_shipping_orders != null) ProtoAdapter.BOOL.encodeWithTag(writer, 42, value.create_shipping_orders);
      if (value.create_tickets != null) ProtoAdapter.BOOL.encodeWithTag(writer, 43, value.create_tickets);
      if (value.crm_retrieve_groups_on_customer_search_in_checkout_enabled != null) ProtoAdapter.BOOL.encodeWithTag(writer, 44, value.crm_retrieve_groups_on_customer_search_in_checkout_enabled);
      if (value.download_invoice != null) ProtoAdapter.BOOL.encodeWithTag(writer, 45, value.download_invoice);
      if (value.force_always_skip_signatures != null) ProtoAdapter.BOOL.encodeWithTag(writer, 46, value.force_always_skip_signatures);
      if (value.invoice_estimate_conversion_use_estimate_delivery != null) ProtoAdapter.BOOL.encodeWithTag(writer, 47, value.invoice_estimate_conversion_use_estimate_delivery);
      if (value.invoices_allow_pdf_attachments != null) ProtoAdapter.BOOL.encodeWithTag(writer, 48, value.invoices_allow_pdf_attachments);
      if (value.invoices_allow_sms_delivery_method != null) ProtoAdapter.BOOL.encodeWithTag(writer, 49, value.invoices_allow_sms_delivery_method);
      if (value.invoices_archive != null) ProtoAdapter.BOOL.encodeWithTag(writer, 50, value.invoices_archive);
      if (value.invoices_automatic_payments != null) ProtoAdapter.BOOL.encodeWithTag(writer, 51, value.invoices_automatic_payments);
      if (value.invoices_get_started_flow != null) ProtoAdapter.BOOL.encodeWithTag(writer, 52, value.invoices_get_started_flow);
      if (value.invoices_record_payment != null) ProtoAdapter.BOOL.encodeWithTag(writer, 53, value.invoices_record_payment);
      if (value.invoices_schedule_expansion != null) ProtoAdapter.BOOL.encodeWithTag(writer, 54, value.invoices_schedule_expansion);
      if (value.orderhub_allows_push_notifications_for_new_orders != null) ProtoAdapter.BOOL.encodeWithTag(writer, 55, value.orderhub_allows_push_notifications_for_new_orders);
      if (value.orders_checkout_enabled != null) ProtoAdapter.BOOL.encodeWithTag(writer, 56, value.orders_checkout_enabled);
      if (value.orders_checkout_terminal_api_buyer_facing_third_party != null) ProtoAdapter.BOOL.encodeWithTag(writer, 57, value.orders_checkout_terminal_api_buyer_facing_third_party);
      if (value.orders_hub_allows_open_tabs != null) ProtoAdapter.BOOL.encodeWithTag(writer, 58, value.orders_hub_allows_open_tabs);
      if (value.orders_hub_can_adjust_fulfillment_time != null) ProtoAdapter.BOOL.encodeWithTag(writer, 59, value.orders_hub_can_adjust_fulfillment_time);
      if (value.orders_hub_can_buy_shipping_labels != null) ProtoAdapter.BOOL.encodeWithTag(writer, 60, value.orders_hub_can_buy_shipping_labels);
      if (value.orders_hub_can_check_on_demand_delivery_status != null) ProtoAdapter.BOOL.encodeWithTag(writer, 61, value.orders_hub_can_check_on_demand_delivery_status);
      if (value.orders_hub_can_deep_link_to_a_customer != null) ProtoAdapter.BOOL.encodeWithTag(writer, 62, value.orders_hub_can_deep_link_to_a_customer);
      if (value.orders_hub_can_process_cnp_via_orders != null) ProtoAdapter.BOOL.encodeWithTag(writer, 63, value.orders_hub_can_process_cnp_via_orders);
      if (value.orders_hub_can_show_authed_order != null) ProtoAdapter.BOOL.encodeWithTag(writer, 64, value.orders_hub_can_show_authed_order);
      if (value.orders_hub_can_show_fallback_orders != null) ProtoAdapter.BOOL.encodeWithTag(writer, 65, value.orders_hub_can_show_fallback_orders);
      if (value.orders_hub_can_show_multiple_fulfillments != null) ProtoAdapter.BOOL.encodeWithTag(writer, 66, value.orders_hub_can_show_multiple_fulfillments);
      if (value.orders_hub_can_show_order_detail_redesign != null) ProtoAdapter.BOOL.encodeWithTag(writer, 67, value.orders_hub_can_show_order_detail_redesign);
      if (value.orders_hub_can_show_unpaid_orders != null) ProtoAdapter.BOOL.encodeWithTag(writer, 68, value.orders_hub_can_show_unpaid_orders);
      if (value.orders_hub_uses_orders_sdk != null) ProtoAdapter.BOOL.encodeWithTag(writer, 69, value.orders_hub_uses_orders_sdk);
      if (value.restrict_early_clock_in != null) ProtoAdapter.BOOL.encodeWithTag(writer, 70, value.restrict_early_clock_in);
      if (value.show_tare_applied_label != null) ProtoAdapter.BOOL.encodeWithTag(writer, 71, value.show_tare_applied_label);
      if (value.team_add_on_paying != null) ProtoAdapter.BOOL.encodeWithTag(writer, 72, value.team_add_on_paying);
      if (value.team_applet != null) ProtoAdapter.BOOL.encodeWithTag(writer, 73, value.team_applet);
      if (value.team_applet_beta != null) ProtoAdapter.BOOL.encodeWithTag(writer, 74, value.team_applet_beta);
      if (value.use_break_tracking != null) ProtoAdapter.BOOL.encodeWithTag(writer, 75, value.use_break_tracking);
      if (value.use_device_level_time_tracking != null) ProtoAdapter.BOOL.encodeWithTag(writer, 76, value.use_device_level_time_tracking);
      if (value.use_messaging != null) ProtoAdapter.BOOL.encodeWithTag(writer, 77, value.use_messaging);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Fills a fresh Builder from the input and builds once at the end; flags missing from the
     * input stay null, since no defaults are applied here.
     */
    @Override
    public Permissions decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // Handle for the bounds of this message, which must be passed back to
      // endMessageAndGetUnknownFields once the loop ends.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; each known tag calls its setter, so a
      // repeated tag keeps its last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // BOOL decodes a varint into a Boolean, so a present tag always yields a non-null value.
          case 1: builder.can_allow_swipe_for_chip_cards(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.can_always_skip_signature(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.can_deep_link_to_orders_from_order_alerts(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.can_enable_tipping(ProtoAdapter.BOOL.decode(reader)); break;
          case 5: builder.can_pause_nightly_deposit(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.can_play_mastercard_emv_tones(ProtoAdapter.BOOL.decode(reader)); break;
          case 7: builder.can_print_compact_tickets(ProtoAdapter.BOOL.decode(reader)); break;
          case 8: builder.can_print_itemization_discounts_alongside_itemization(ProtoAdapter.BOOL.decode(reader)); break;
          case 9: builder.can_print_single_ticket_per_item(ProtoAdapter.BOOL.decode(reader)); break;
          case 10: builder.can_print_ticket_index(ProtoAdapter.BOOL.decode(reader)); break;
          case 11: builder.can_purchase_r12(ProtoAdapter.BOOL.decode(reader)); break;
          case 12: builder.can_purchase_r4(ProtoAdapter.BOOL.decode(reader)); break;
          case 13: builder.can_see_payroll_upsell(ProtoAdapter.BOOL.decode(reader)); break;
          case 14: builder.can_show_app_refresh_beta_toggle(ProtoAdapter.BOOL.decode(reader)); break;
          case 15: builder.can_show_comms_platform_modal(ProtoAdapter.BOOL.decode(reader)); break;
          // Tag 16 is the first with a two-byte key; nextTag decodes the key, so the switch sees
          // only the plain tag number.
          case 16: builder.can_show_marketing(ProtoAdapter.BOOL.decode(reader)); break;
          case 17: builder.can_show_order_reader_menu(ProtoAdapter.BOOL.decode(reader)); break;
          case 18: builder.can_show_order_tickets_redesign(ProtoAdapter.BOOL.decode(reader)); break;
          case 19: builder.can_show_orders_in_nav_bar(ProtoAdapter.BOOL.decode(reader)); break;
          case 20: builder.can_show_signature_settings(ProtoAdapter.BOOL.decode(reader)); break;
          case 21: builder.can_split_emoney(ProtoAdapter.BOOL.decode(reader)); break;
          case 22: builder.can_split_ticket(ProtoAdapter.BOOL.decode(reader)); break;
          case 23: builder.can_use_add_ons(ProtoAdapter.BOOL.decode(reader)); break;
          case 24: builder.can_use_ble_scales(ProtoAdapter.BOOL.decode(reader)); break;
          case 25: builder.can_use_bulk_tipping(ProtoAdapter.BOOL.decode(reader)); break;
          case 26: builder.can_use_buyer_language_selection(ProtoAdapter.BOOL.decode(reader)); break;
          case 27: builder.can_use_cancelbillcheckoutattempt(ProtoAdapter.BOOL.decode(reader)); break;
          case 28: builder.can_use_cash_management(ProtoAdapter.BOOL.decode(reader)); break;
          case 29: builder.can_use_cash_qr_codes(ProtoAdapter.BOOL.decode(reader)); break;
          case 30: builder.can_use_emoney_with_pos_api(ProtoAdapter.BOOL.decode(reader)); break;
          case 31: builder.can_use_onboarding_address_autocomplete(ProtoAdapter.BOOL.decode(reader)); break;
          case 32: builder.can_use_orders_checkout_for_digital_receipt(ProtoAdapter.BOOL.decode(reader)); break;
          case 33: builder.can_use_orders_checkout_for_paper_receipt(ProtoAdapter.BOOL.decode(reader)); break;
          case 34: builder.can_use_orders_checkout_for_post_auth_tipping(ProtoAdapter.BOOL.decode(reader)); break;
          case 35: builder.can_use_orders_checkout_for_pre_auth_tipping(ProtoAdapter.BOOL.decode(reader)); break;
          case 36: builder.can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry(ProtoAdapter.BOOL.decode(reader)); break;
          case 37: builder.can_use_orders_checkout_signature(ProtoAdapter.BOOL.decode(reader)); break;
          case 38: builder.can_use_scales(ProtoAdapter.BOOL.decode(reader)); break;
          case 39: builder.can_use_tender_in_edit_refactor(ProtoAdapter.BOOL.decode(reader)); break;
          case 40: builder.capital_can_manage_flex_offer(ProtoAdapter.BOOL.decode(reader)); break;
          case 41: builder.create_orders(ProtoAdapter.BOOL.decode(reader)); break;
          case 42: builder.create_shipping_orders(ProtoAdapter.BOOL.decode(reader)); break;
          case 43: builder.create_tickets(ProtoAdapter.BOOL.decode(reader)); break;
          case 44: builder.crm_retrieve_groups_on_customer_search_in_checkout_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 45: builder.download_invoice(ProtoAdapter.BOOL.decode(reader)); break;
          case 46: builder.force_always_skip_signatures(ProtoAdapter.BOOL.decode(reader)); break;
          case 47: builder.invoice_estimate_conversion_use_estimate_delivery(ProtoAdapter.BOOL.decode(reader)); break;
          case 48: builder.invoices_allow_pdf_attachments(ProtoAdapter.BOOL.decode(reader)); break;
          case 49: builder.invoices_allow_sms_delivery_method(ProtoAdapter.BOOL.decode(reader)); break;
          case 50: builder.invoices_archive(ProtoAdapter.BOOL.decode(reader)); break;
          case 51: builder.invoices_automatic_payments(ProtoAdapter.BOOL.decode(reader)); break;
          case 52: builder.invoices_get_started_flow(ProtoAdapter.BOOL.decode(reader)); break;
          case 53: builder.invoices_record_payment(ProtoAdapter.BOOL.decode(reader)); break;
          case 54: builder.invoices_schedule_expansion(ProtoAdapter.BOOL.decode(reader)); break;
          case 55: builder.orderhub_allows_push_notifications_for_new_orders(ProtoAdapter.BOOL.decode(reader)); break;
          case 56: builder.orders_checkout_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 57: builder.orders_checkout_terminal_api_buyer_facing_third_party(ProtoAdapter.BOOL.decode(reader)); break;
          case 58: builder.orders_hub_allows_open_tabs(ProtoAdapter.BOOL.decode(reader)); break;
          case 59: builder.orders_hub_can_adjust_fulfillment_time(ProtoAdapter.BOOL.decode(reader)); break;
          case 60: builder.orders_hub_can_buy_shipping_labels(ProtoAdapter.BOOL.decode(reader)); break;
          case 61: builder.orders_hub_can_check_on_demand_delivery_status(ProtoAdapter.BOOL.decode(reader)); break;
          case 62: builder.orders_hub_can_deep_link_to_a_customer(ProtoAdapter.BOOL.decode(reader)); break;
          case 63: builder.orders_hub_can_process_cnp_via_orders(ProtoAdapter.BOOL.decode(reader)); break;
          case 64: builder.orders_hub_can_show_authed_order(ProtoAdapter.BOOL.decode(reader)); break;
          case 65: builder.orders_hub_can_show_fallback_orders(ProtoAdapter.BOOL.decode(reader)); break;
          case 66: builder.orders_hub_can_show_multiple_fulfillments(ProtoAdapter.BOOL.decode(reader)); break;
          case 67: builder.orders_hub_can_show_order_detail_redesign(ProtoAdapter.BOOL.decode(reader)); break;
          case 68: builder.orders_hub_can_show_unpaid_orders(ProtoAdapter.BOOL.decode(reader)); break;
          case 69: builder.orders_hub_uses_orders_sdk(ProtoAdapter.BOOL.decode(reader)); break;
          case 70: builder.restrict_early_clock_in(ProtoAdapter.BOOL.decode(reader)); break;
          case 71: builder.show_tare_applied_label(ProtoAdapter.BOOL.decode(reader)); break;
          case 72: builder.team_add_on_paying(ProtoAdapter.BOOL.decode(reader)); break;
          case 73: builder.team_applet(ProtoAdapter.BOOL.decode(reader)); break;
          case 74: builder.team_applet_beta(ProtoAdapter.BOOL.decode(reader)); break;
          case 75: builder.use_break_tracking(ProtoAdapter.BOOL.decode(reader)); break;
          case 76: builder.use_device_level_time_tracking(ProtoAdapter.BOOL.decode(reader)); break;
          case 77: builder.use_messaging(ProtoAdapter.BOOL.decode(reader)); break;
          // Tags above 77, or any other unknown number, are kept by readUnknownField instead of
          // being skipped.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Attaches the recorded unknown fields before build, so they take part in equals, hashCode
      // and re-encoding.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Clears only the unknown bytes; no flag is marked for redaction, so all 77 values remain.
     */
    @Override
    public Permissions redact(Permissions value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

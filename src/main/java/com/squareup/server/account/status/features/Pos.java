/*
 * Holds an immutable set of optional on/off flags as a protobuf message, and converts it to and
 * from the binary wire format and Android parcels. Each flag is a nullable Boolean, where null
 * means the flag was never set. Instances are built only through Builder, either by hand or by
 * ProtoAdapter_Pos.decode, which passes each tagged value to a Builder setter and then calls
 * build. The copy-on-change helpers populateDefaults and overlay start from newBuilder through
 * requireBuilder, change only the fields they need, and return the same instance when nothing
 * changes. The field annotations, encodedSize, encode and decode must all use the same tag
 * numbers. Bytes under tags the adapter does not know are kept as unknown fields and written back
 * out by encode.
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
 * Represents the features that a merchant has access to within our point-of-sale apps.
 */
public final class Pos extends AndroidMessage<Pos, Pos.Builder> implements PopulatesDefaults<Pos>, OverlaysMessage<Pos> {
  /**
   * Codec shared by the whole class: the constructor passes it to the superclass, and CREATOR is
   * built from it. It is declared above CREATOR because static initializers run top to bottom.
   * Moving it below would hand newCreator a null adapter while the class initializes.
   */
  public static final ProtoAdapter<Pos> ADAPTER = new ProtoAdapter_Pos();
  /**
   * Android parcel creator built from ADAPTER. A Pos that crosses a Parcel is therefore turned
   * into the same bytes that encode writes and read back through decode, unknown fields included.
   */
  public static final Parcelable.Creator<Pos> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Fixed explicitly so that the serialization version check does not depend on the default that
   * the JVM computes from the class's structure, which would change whenever a flag is added.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Value that populateDefaults writes into can_use_forced_offline_mode when that field is null.
   * The constructor, build and decode never read these constants, so a message that lacks a flag
   * keeps null there until populateDefaults is called on it.
   */
  public static final Boolean DEFAULT_CAN_USE_FORCED_OFFLINE_MODE = false;

  /**
   * The literal false is autoboxed through Boolean.valueOf, so this constant is the shared
   * Boolean.FALSE instance. populateDefaults stores that same object, and == and equals therefore
   * agree on defaulted flags.
   */
  public static final Boolean DEFAULT_CAN_SHOW_NOTIFICATION_CENTER = false;

  /**
   * This default and the next one belong to two independent flags (tags 3 and 4). Filling one of
   * them in populateDefaults leaves the other untouched, each through its own null check.
   */
  public static final Boolean DEFAULT_AUTOMATIC_HEAP_ANALYSIS = false;

  public static final Boolean DEFAULT_DIAGNOSTICS_HEAP_ANALYSIS = false;

  public static final Boolean DEFAULT_CAN_USE_SPOS_ORDER_HUB = false;

  public static final Boolean DEFAULT_USE_DEVICE_LEVEL_PAPER_SIGNATURE = false;

  public static final Boolean DEFAULT_CAN_SHOW_SALES_REPORT_V2_FEATURE_CAROUSEL = false;

  public static final Boolean DEFAULT_SETUP_GUIDE = false;

  public static final Boolean DEFAULT_CAN_USE_SCALES = false;

  public static final Boolean DEFAULT_CAN_USE_BLE_SCALES = false;

  public static final Boolean DEFAULT_ENABLE_FELICA_CERTIFICATION_ENVIRONMENT = false;

  public static final Boolean DEFAULT_CAN_USE_CASH_MANAGEMENT = false;

  public static final Boolean DEFAULT_SANITIZE_EVENTSTREAM_COORDINATES = false;

  public static final Boolean DEFAULT_CAN_SHOW_SETTINGS_V2 = false;

  public static final Boolean DEFAULT_CAN_USE_INCLUDE_ITEMIZATION_ON_AUTH_SLIP_SETTING = false;

  public static final Boolean DEFAULT_CAN_CREATE_ORDERS = false;

  public static final Boolean DEFAULT_FIRST_PARTY_TERMINAL_API = false;

  public static final Boolean DEFAULT_CAN_SHOW_APP_REVIEW_PROMPT = false;

  public static final Boolean DEFAULT_CPM_STATUS_BAR = false;

  public static final Boolean DEFAULT_USE_APP_REFRESH = false;

  public static final Boolean DEFAULT_CAN_SHOW_APP_REFRESH_BETA_TOGGLE = false;

  public static final Boolean DEFAULT_CAN_PRINT_TICKET_INDEX = false;

  public static final Boolean DEFAULT_ENABLE_BUYER_PROFILE_IN_CART = false;

  public static final Boolean DEFAULT_CAN_SHOW_COMMS_PLAT_MODAL = false;

  public static final Boolean DEFAULT_CAN_CREATE_SHIPPING_ORDERS = false;

  public static final Boolean DEFAULT_CHECK_EVENTSTREAM_QUEUE_INTEGRITY = false;

  public static final Boolean DEFAULT_SUPPORT_UPC_EAN13_BARCODES = false;

  /**
   * The only true default among the 47 constants. After populateDefaults, a message that never
   * carried tag 219 reports checkout_v2_can_skip_review_sale as true. A decoded message that
   * carried an explicit false keeps false, because only null fields are replaced.
   */
  public static final Boolean DEFAULT_CHECKOUT_V2_CAN_SKIP_REVIEW_SALE = true;

  public static final Boolean DEFAULT_CAN_SHOW_ORDERS_IN_NAV_BAR = false;

  public static final Boolean DEFAULT_CAN_CREATE_ORDERS_IN_REFRESH = false;

  public static final Boolean DEFAULT_CAN_USE_ADD_ONS = false;

  public static final Boolean DEFAULT_CAN_SHOW_FIRST_PAYMENT_TUTORIAL_CHECKOUT_V2 = false;

  public static final Boolean DEFAULT_CHECKOUT_V2_USE_PAGINATED_LIBRARY_LIST = false;

  public static final Boolean DEFAULT_SHOW_CUSTOMER_ROW_IN_TRANSACTIONS_APPLET = false;

  public static final Boolean DEFAULT_WORKFLOW_TRACING = false;

  public static final Boolean DEFAULT_CAN_USE_OPEN_TICKETS_AS_HOME_SCREEN = false;

  public static final Boolean DEFAULT_CAN_SIGNOUT_FROM_MORE_TAB = false;

  public static final Boolean DEFAULT_SHOW_TAX_BREAKDOWN_TABLE_ON_RECEIPT = false;

  public static final Boolean DEFAULT_USE_ANDROID_WORKMANAGER = false;

  public static final Boolean DEFAULT_CAN_SHOW_CREATE_ITEM_TUTORIAL_CHECKOUT_V2 = false;

  public static final Boolean DEFAULT_CAN_USE_BULK_TIPPING = false;

  public static final Boolean DEFAULT_SHOULD_HIDE_INVOICES_FOR_FR_BETA = false;

  public static final Boolean DEFAULT_HIDE_SKIP_RECEIPT_SCREEN_SETTING = false;

  public static final Boolean DEFAULT_SHOW_VERSIONS_ON_RECEIPT = false;

  public static final Boolean DEFAULT_SHOW_TAX_BREAKDOWN_TOTAL_ROW = false;

  public static final Boolean DEFAULT_USE_MEDIUM_DATE_FORMAT_ON_RECEIPTS = false;

  /**
   * populateDefaults names each constant in its own null check, so a new constant has no effect
   * until a matching branch is added there as well.
   */
  public static final Boolean DEFAULT_VAT_ID_FROM_ACCOUNT_STATUS = false;

  /**
   * Tag 1 with the BOOL adapter. A set value takes one key byte, because keys for tags 1 to 15 fit
   * in a single varint byte, plus one value byte: 2 bytes in all. Null is not written at all.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_forced_offline_mode;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_show_notification_center;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean automatic_heap_analysis;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean diagnostics_heap_analysis;

  /**
   * Tag numbers jump from 4 to 168 here. From this tag upward the key needs two varint bytes: (168
   * << 3) | 0 = 1344, which lies between 128 and 16383. A set flag therefore costs 3 bytes.
   */
  @WireField(
      tag = 168,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_spos_order_hub;

  /**
   * Tag 169 has no field, and neither does anything in 171 to 178 before the next flag. Values
   * that arrive under those tags go to decode's default branch and survive as unknown fields.
   */
  @WireField(
      tag = 170,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_device_level_paper_signature;

  @WireField(
      tag = 179,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_show_sales_report_v2_feature_carousel;

  @WireField(
      tag = 180,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean setup_guide;

  @WireField(
      tag = 181,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_scales;

  @WireField(
      tag = 182,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_ble_scales;

  /**
   * Tags 184 to 188 that follow are unused by this class. Incoming data under them is kept byte
   * for byte in unknownFields and counted again by encodedSize through unknownFields().size().
   */
  @WireField(
      tag = 183,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean enable_felica_certification_environment;

  @WireField(
      tag = 189,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_cash_management;

  @WireField(
      tag = 195,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean sanitize_eventstream_coordinates;

  @WireField(
      tag = 196,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_show_settings_v2;

  @WireField(
      tag = 197,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_include_itemization_on_auth_slip_setting;

  @WireField(
      tag = 199,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_create_orders;

  @WireField(
      tag = 200,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean first_party_terminal_api;

  @WireField(
      tag = 201,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_show_app_review_prompt;

  /**
   * Tags 202 and 204 to 206 have no field here. Values under them fall to decode's default branch
   * and are kept as unknown fields.
   */
  @WireField(
      tag = 203,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean cpm_status_bar;

  @WireField(
      tag = 207,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_app_refresh;

  @WireField(
      tag = 212,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_show_app_refresh_beta_toggle;

  @WireField(
      tag = 213,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_print_ticket_index;

  @WireField(
      tag = 214,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean enable_buyer_profile_in_cart;

  @WireField(
      tag = 215,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_show_comms_plat_modal;

  @WireField(
      tag = 216,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_create_shipping_orders;

  @WireField(
      tag = 217,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean check_eventstream_queue_integrity;

  @WireField(
      tag = 218,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean support_upc_ean13_barcodes;

  /**
   * Tag 219 is the one flag whose populateDefaults replacement is true. Until that call, null here
   * is distinct from false for equals, hashCode and toString alike.
   */
  @WireField(
      tag = 219,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean checkout_v2_can_skip_review_sale;

  @WireField(
      tag = 220,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_show_orders_in_nav_bar;

  @WireField(
      tag = 221,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_create_orders_in_refresh;

  @WireField(
      tag = 222,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_add_ons;

  @WireField(
      tag = 223,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_show_first_payment_tutorial_checkout_v2;

  @WireField(
      tag = 224,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean checkout_v2_use_paginated_library_list;

  /**
   * The numbering goes from 224 straight to 226, and decode's switch likewise has no case 225. A
   * tag-225 value is therefore kept as an unknown field rather than dropped.
   */
  @WireField(
      tag = 226,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_customer_row_in_transactions_applet;

  @WireField(
      tag = 227,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean workflow_tracing;

  @WireField(
      tag = 228,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_open_tickets_as_home_screen;

  @WireField(
      tag = 229,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_signout_from_more_tab;

  @WireField(
      tag = 230,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_tax_breakdown_table_on_receipt;

  @WireField(
      tag = 231,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_android_workmanager;

  @WireField(
      tag = 232,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_show_create_item_tutorial_checkout_v2;

  @WireField(
      tag = 233,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_bulk_tipping;

  @WireField(
      tag = 234,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean should_hide_invoices_for_fr_beta;

  @WireField(
      tag = 235,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean hide_skip_receipt_screen_setting;

  @WireField(
      tag = 236,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_versions_on_receipt;

  @WireField(
      tag = 237,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_tax_breakdown_total_row;

  @WireField(
      tag = 238,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_medium_date_format_on_receipts;

  /**
   * Highest tag, 239. Its key, (239 << 3) = 1912, still fits in two varint bytes, so every flag
   * from 168 to 239 costs the same 3 bytes when set.
   */
  @WireField(
      tag = 239,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean vat_id_from_account_status;

  /**
   * Only place a Pos is created: build, and through it decode, both end here. Each public field is
   * copied from the builder as is, nulls included, and no defaults are filled in. The fields are
   * final and Boolean values are immutable, so later changes to the builder do not reach the
   * message.
   */
  public Pos(Builder builder, ByteString unknownFields) {
    // Hands the adapter and the unknown-field bytes to the superclass, which owns unknownFields().
    // equals, hashCode, newBuilder and encode all read those bytes from there.
    super(ADAPTER, unknownFields);
    this.can_use_forced_offline_mode = builder.can_use_forced_offline_mode;
    this.can_show_notification_center = builder.can_show_notification_center;
    this.automatic_heap_analysis = builder.automatic_heap_analysis;
    this.diagnostics_heap_analysis = builder.diagnostics_heap_analysis;
    this.can_use_spos_order_hub = builder.can_use_spos_order_hub;
    this.use_device_level_paper_signature = builder.use_device_level_paper_signature;
    this.can_show_sales_report_v2_feature_carousel = builder.can_show_sales_report_v2_feature_carousel;
    this.setup_guide = builder.setup_guide;
    this.can_use_scales = builder.can_use_scales;
    this.can_use_ble_scales = builder.can_use_ble_scales;
    this.enable_felica_certification_environment = builder.enable_felica_certification_environment;
    this.can_use_cash_management = builder.can_use_cash_management;
    this.sanitize_eventstream_coordinates = builder.sanitize_eventstream_coordinates;
    this.can_show_settings_v2 = builder.can_show_settings_v2;
    this.can_use_include_itemization_on_auth_slip_setting = builder.can_use_include_itemization_on_auth_slip_setting;
    this.can_create_orders = builder.can_create_orders;
    this.first_party_terminal_api = builder.first_party_terminal_api;
    this.can_show_app_review_prompt = builder.can_show_app_review_prompt;
    this.cpm_status_bar = builder.cpm_status_bar;
    this.use_app_refresh = builder.use_app_refresh;
    this.can_show_app_refresh_beta_toggle = builder.can_show_app_refresh_beta_toggle;
    this.can_print_ticket_index = builder.can_print_ticket_index;
    this.enable_buyer_profile_in_cart = builder.enable_buyer_profile_in_cart;
    this.can_show_comms_plat_modal = builder.can_show_comms_plat_modal;
    this.can_create_shipping_orders = builder.can_create_shipping_orders;
    this.check_eventstream_queue_integrity = builder.check_eventstream_queue_integrity;
    this.support_upc_ean13_barcodes = builder.support_upc_ean13_barcodes;
    this.checkout_v2_can_skip_review_sale = builder.checkout_v2_can_skip_review_sale;
    this.can_show_orders_in_nav_bar = builder.can_show_orders_in_nav_bar;
    this.can_create_orders_in_refresh = builder.can_create_orders_in_refresh;
    this.can_use_add_ons = builder.can_use_add_ons;
    this.can_show_first_payment_tutorial_checkout_v2 = builder.can_show_first_payment_tutorial_checkout_v2;
    this.checkout_v2_use_paginated_library_list = builder.checkout_v2_use_paginated_library_list;
    this.show_customer_row_in_transactions_applet = builder.show_customer_row_in_transactions_applet;
    this.workflow_tracing = builder.workflow_tracing;
    this.can_use_open_tickets_as_home_screen = builder.can_use_open_tickets_as_home_screen;
    this.can_signout_from_more_tab = builder.can_signout_from_more_tab;
    this.show_tax_breakdown_table_on_receipt = builder.show_tax_breakdown_table_on_receipt;
    this.use_android_workmanager = builder.use_android_workmanager;
    this.can_show_create_item_tutorial_checkout_v2 = builder.can_show_create_item_tutorial_checkout_v2;
    this.can_use_bulk_tipping = builder.can_use_bulk_tipping;
    this.should_hide_invoices_for_fr_beta = builder.should_hide_invoices_for_fr_beta;
    this.hide_skip_receipt_screen_setting = builder.hide_skip_receipt_screen_setting;
    this.show_versions_on_receipt = builder.show_versions_on_receipt;
    this.show_tax_breakdown_total_row = builder.show_tax_breakdown_total_row;
    this.use_medium_date_format_on_receipts = builder.use_medium_date_format_on_receipts;
    this.vat_id_from_account_status = builder.vat_id_from_account_status;
  }

  /**
   * Returns a fresh Builder holding all 47 flags of this message plus its unknown fields. Editing
   * and building it yields a changed copy while this instance stays untouched. requireBuilder and
   * redact start from here, and so populateDefaults and overlay do too.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.can_use_forced_offline_mode = can_use_forced_offline_mode;
    builder.can_show_notification_center = can_show_notification_center;
    builder.automatic_heap_analysis = automatic_heap_analysis;
    builder.diagnostics_heap_analysis = diagnostics_heap_analysis;
    builder.can_use_spos_order_hub = can_use_spos_order_hub;
    builder.use_device_level_paper_signature = use_device_level_paper_signature;
    builder.can_show_sales_report_v2_feature_carousel = can_show_sales_report_v2_feature_carousel;
    builder.setup_guide = setup_guide;
    builder.can_use_scales = can_use_scales;
    builder.can_use_ble_scales = can_use_ble_scales;
    builder.enable_felica_certification_environment = enable_felica_certification_environment;
    builder.can_use_cash_management = can_use_cash_management;
    builder.sanitize_eventstream_coordinates = sanitize_eventstream_coordinates;
    builder.can_show_settings_v2 = can_show_settings_v2;
    builder.can_use_include_itemization_on_auth_slip_setting = can_use_include_itemization_on_auth_slip_setting;
    builder.can_create_orders = can_create_orders;
    builder.first_party_terminal_api = first_party_terminal_api;
    builder.can_show_app_review_prompt = can_show_app_review_prompt;
    builder.cpm_status_bar = cpm_status_bar;
    builder.use_app_refresh = use_app_refresh;
    builder.can_show_app_refresh_beta_toggle = can_show_app_refresh_beta_toggle;
    builder.can_print_ticket_index = can_print_ticket_index;
    builder.enable_buyer_profile_in_cart = enable_buyer_profile_in_cart;
    builder.can_show_comms_plat_modal = can_show_comms_plat_modal;
    builder.can_create_shipping_orders = can_create_shipping_orders;
    builder.check_eventstream_queue_integrity = check_eventstream_queue_integrity;
    builder.support_upc_ean13_barcodes = support_upc_ean13_barcodes;
    builder.checkout_v2_can_skip_review_sale = checkout_v2_can_skip_review_sale;
    builder.can_show_orders_in_nav_bar = can_show_orders_in_nav_bar;
    builder.can_create_orders_in_refresh = can_create_orders_in_refresh;
    builder.can_use_add_ons = can_use_add_ons;
    builder.can_show_first_payment_tutorial_checkout_v2 = can_show_first_payment_tutorial_checkout_v2;
    builder.checkout_v2_use_paginated_library_list = checkout_v2_use_paginated_library_list;
    builder.show_customer_row_in_transactions_applet = show_customer_row_in_transactions_applet;
    builder.workflow_tracing = workflow_tracing;
    builder.can_use_open_tickets_as_home_screen = can_use_open_tickets_as_home_screen;
    builder.can_signout_from_more_tab = can_signout_from_more_tab;
    builder.show_tax_breakdown_table_on_receipt = show_tax_breakdown_table_on_receipt;
    builder.use_android_workmanager = use_android_workmanager;
    builder.can_show_create_item_tutorial_checkout_v2 = can_show_create_item_tutorial_checkout_v2;
    builder.can_use_bulk_tipping = can_use_bulk_tipping;
    builder.should_hide_invoices_for_fr_beta = should_hide_invoices_for_fr_beta;
    builder.hide_skip_receipt_screen_setting = hide_skip_receipt_screen_setting;
    builder.show_versions_on_receipt = show_versions_on_receipt;
    builder.show_tax_breakdown_total_row = show_tax_breakdown_total_row;
    builder.use_medium_date_format_on_receipts = use_medium_date_format_on_receipts;
    builder.vat_id_from_account_status = vat_id_from_account_status;
    // Carries the unknown fields over. Without this, a copy made by populateDefaults, overlay or
    // redact-then-rebuild would lose tags this class does not know before redact gets to decide,
    // and encode would no longer write them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two messages are equal only when their unknown-field bytes match and each flag matches, with
   * null equal only to null. A message with null in a flag therefore differs from one with false
   * there, even though populateDefaults would make them equal.
   */
  @Override
  public boolean equals(Object other) {
    // Same reference: skips all 48 comparisons.
    if (other == this) return true;
    // instanceof also rejects null, so equals(null) returns false before the cast is reached.
    if (!(other instanceof Pos)) return false;
    Pos o = (Pos) other;
    // Unknown fields are compared first. Internal.equals compares each pair of Booleans
    // null-safely, and the && chain stops at the first mismatch, so a difference in an early flag
    // skips the rest.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(can_use_forced_offline_mode, o.can_use_forced_offline_mode)
        && Internal.equals(can_show_notification_center, o.can_show_notification_center)
        && Internal.equals(automatic_heap_analysis, o.automatic_heap_analysis)
        && Internal.equals(diagnostics_heap_analysis, o.diagnostics_heap_analysis)
        && Internal.equals(can_use_spos_order_hub, o.can_use_spos_order_hub)
        && Internal.equals(use_device_level_paper_signature, o.use_device_level_paper_signature)
        && Internal.equals(can_show_sales_report_v2_feature_carousel, o.can_show_sales_report_v2_feature_carousel)
        && Internal.equals(setup_guide, o.setup_guide)
        && Internal.equals(can_use_scales, o.can_use_scales)
        && Internal.equals(can_use_ble_scales, o.can_use_ble_scales)
        && Internal.equals(enable_felica_certification_environment, o.enable_felica_certification_environment)
        && Internal.equals(can_use_cash_management, o.can_use_cash_management)
        && Internal.equals(sanitize_eventstream_coordinates, o.sanitize_eventstream_coordinates)
        && Internal.equals(can_show_settings_v2, o.can_show_settings_v2)
        && Internal.equals(can_use_include_itemization_on_auth_slip_setting, o.can_use_include_itemization_on_auth_slip_setting)
        && Internal.equals(can_create_orders, o.can_create_orders)
        && Internal.equals(first_party_terminal_api, o.first_party_terminal_api)
        && Internal.equals(can_show_app_review_prompt, o.can_show_app_review_prompt)
        && Internal.equals(cpm_status_bar, o.cpm_status_bar)
        && Internal.equals(use_app_refresh, o.use_app_refresh)
        && Internal.equals(can_show_app_refresh_beta_toggle, o.can_show_app_refresh_beta_toggle)
        && Internal.equals(can_print_ticket_index, o.can_print_ticket_index)
        && Internal.equals(enable_buyer_profile_in_cart, o.enable_buyer_profile_in_cart)
        && Internal.equals(can_show_comms_plat_modal, o.can_show_comms_plat_modal)
        && Internal.equals(can_create_shipping_orders, o.can_create_shipping_orders)
        && Internal.equals(check_eventstream_queue_integrity, o.check_eventstream_queue_integrity)
        && Internal.equals(support_upc_ean13_barcodes, o.support_upc_ean13_barcodes)
        && Internal.equals(checkout_v2_can_skip_review_sale, o.checkout_v2_can_skip_review_sale)
        && Internal.equals(can_show_orders_in_nav_bar, o.can_show_orders_in_nav_bar)
        && Internal.equals(can_create_orders_in_refresh, o.can_create_orders_in_refresh)
        && Internal.equals(can_use_add_ons, o.can_use_add_ons)
        && Internal.equals(can_show_first_payment_tutorial_checkout_v2, o.can_show_first_payment_tutorial_checkout_v2)
        && Internal.equals(checkout_v2_use_paginated_library_list, o.checkout_v2_use_paginated_library_list)
        && Internal.equals(show_customer_row_in_transactions_applet, o.show_customer_row_in_transactions_applet)
        && Internal.equals(workflow_tracing, o.workflow_tracing)
        && Internal.equals(can_use_open_tickets_as_home_screen, o.can_use_open_tickets_as_home_screen)
        && Internal.equals(can_signout_from_more_tab, o.can_signout_from_more_tab)
        && Internal.equals(show_tax_breakdown_table_on_receipt, o.show_tax_breakdown_table_on_receipt)
        && Internal.equals(use_android_workmanager, o.use_android_workmanager)
        && Internal.equals(can_show_create_item_tutorial_checkout_v2, o.can_show_create_item_tutorial_checkout_v2)
        && Internal.equals(can_use_bulk_tipping, o.can_use_bulk_tipping)
        && Internal.equals(should_hide_invoices_for_fr_beta, o.should_hide_invoices_for_fr_beta)
        && Internal.equals(hide_skip_receipt_screen_setting, o.hide_skip_receipt_screen_setting)
        && Internal.equals(show_versions_on_receipt, o.show_versions_on_receipt)
        && Internal.equals(show_tax_breakdown_total_row, o.show_tax_breakdown_total_row)
        && Internal.equals(use_medium_date_format_on_receipts, o.use_medium_date_format_on_receipts)
        && Internal.equals(vat_id_from_account_status, o.vat_id_from_account_status);
  }

  /**
   * Folds the unknown fields and then the flags, in declaration order, into one int with
   * multiplier 37, and caches the result in the inherited hashCode field. Every field is final, so
   * the cached value stays valid for the life of the instance.
   */
  @Override
  public int hashCode() {
    // A stored 0 means the hash has not been computed yet. A message whose hash really comes out
    // as 0 is simply recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Null adds 0 but still takes part in the multiplication, so position matters. Take u =
      // unknownFields().hashCode() and a message with only this flag true. The running value
      // becomes u * 37 + 1231, since Boolean.TRUE.hashCode() is 1231. Each of the remaining 46
      // null flags then multiplies it by 37 again, with int overflow wrapping silently.
      result = result * 37 + (can_use_forced_offline_mode != null ? can_use_forced_offline_mode.hashCode() : 0);
      result = result * 37 + (can_show_notification_center != null ? can_show_notification_center.hashCode() : 0);
      result = result * 37 + (automatic_heap_analysis != null ? automatic_heap_analysis.hashCode() : 0);
      result = result * 37 + (diagnostics_heap_analysis != null ? diagnostics_heap_analysis.hashCode() : 0);
      result = result * 37 + (can_use_spos_order_hub != null ? can_use_spos_order_hub.hashCode() : 0);
      result = result * 37 + (use_device_level_paper_signature != null ? use_device_level_paper_signature.hashCode() : 0);
      result = result * 37 + (can_show_sales_report_v2_feature_carousel != null ? can_show_sales_report_v2_feature_carousel.hashCode() : 0);
      result = result * 37 + (setup_guide != null ? setup_guide.hashCode() : 0);
      result = result * 37 + (can_use_scales != null ? can_use_scales.hashCode() : 0);
      result = result * 37 + (can_use_ble_scales != null ? can_use_ble_scales.hashCode() : 0);
      result = result * 37 + (enable_felica_certification_environment != null ? enable_felica_certification_environment.hashCode() : 0);
      result = result * 37 + (can_use_cash_management != null ? can_use_cash_management.hashCode() : 0);
      result = result * 37 + (sanitize_eventstream_coordinates != null ? sanitize_eventstream_coordinates.hashCode() : 0);
      result = result * 37 + (can_show_settings_v2 != null ? can_show_settings_v2.hashCode() : 0);
      result = result * 37 + (can_use_include_itemization_on_auth_slip_setting != null ? can_use_include_itemization_on_auth_slip_setting.hashCode() : 0);
      result = result * 37 + (can_create_orders != null ? can_create_orders.hashCode() : 0);
      result = result * 37 + (first_party_terminal_api != null ? first_party_terminal_api.hashCode() : 0);
      result = result * 37 + (can_show_app_review_prompt != null ? can_show_app_review_prompt.hashCode() : 0);
      result = result * 37 + (cpm_status_bar != null ? cpm_status_bar.hashCode() : 0);
      result = result * 37 + (use_app_refresh != null ? use_app_refresh.hashCode() : 0);
      result = result * 37 + (can_show_app_refresh_beta_toggle != null ? can_show_app_refresh_beta_toggle.hashCode() : 0);
      result = result * 37 + (can_print_ticket_index != null ? can_print_ticket_index.hashCode() : 0);
      result = result * 37 + (enable_buyer_profile_in_cart != null ? enable_buyer_profile_in_cart.hashCode() : 0);
      result = result * 37 + (can_show_comms_plat_modal != null ? can_show_comms_plat_modal.hashCode() : 0);
      result = result * 37 + (can_create_shipping_orders != null ? can_create_shipping_orders.hashCode() : 0);
      result = result * 37 + (check_eventstream_queue_integrity != null ? check_eventstream_queue_integrity.hashCode() : 0);
      result = result * 37 + (support_upc_ean13_barcodes != null ? support_upc_ean13_barcodes.hashCode() : 0);
      // A false flag adds 1237, Boolean.FALSE.hashCode(), rather than 0. This keeps false and null
      // apart in the hash, just as equals keeps them apart.
      result = result * 37 + (checkout_v2_can_skip_review_sale != null ? checkout_v2_can_skip_review_sale.hashCode() : 0);
      result = result * 37 + (can_show_orders_in_nav_bar != null ? can_show_orders_in_nav_bar.hashCode() : 0);
      result = result * 37 + (can_create_orders_in_refresh != null ? can_create_orders_in_refresh.hashCode() : 0);
      result = result * 37 + (can_use_add_ons != null ? can_use_add_ons.hashCode() : 0);
      result = result * 37 + (can_show_first_payment_tutorial_checkout_v2 != null ? can_show_first_payment_tutorial_checkout_v2.hashCode() : 0);
      result = result * 37 + (checkout_v2_use_paginated_library_list != null ? checkout_v2_use_paginated_library_list.hashCode() : 0);
      result = result * 37 + (show_customer_row_in_transactions_applet != null ? show_customer_row_in_transactions_applet.hashCode() : 0);
      result = result * 37 + (workflow_tracing != null ? workflow_tracing.hashCode() : 0);
      result = result * 37 + (can_use_open_tickets_as_home_screen != null ? can_use_open_tickets_as_home_screen.hashCode() : 0);
      result = result * 37 + (can_signout_from_more_tab != null ? can_signout_from_more_tab.hashCode() : 0);
      result = result * 37 + (show_tax_breakdown_table_on_receipt != null ? show_tax_breakdown_table_on_receipt.hashCode() : 0);
      result = result * 37 + (use_android_workmanager != null ? use_android_workmanager.hashCode() : 0);
      result = result * 37 + (can_show_create_item_tutorial_checkout_v2 != null ? can_show_create_item_tutorial_checkout_v2.hashCode() : 0);
      result = result * 37 + (can_use_bulk_tipping != null ? can_use_bulk_tipping.hashCode() : 0);
      result = result * 37 + (should_hide_invoices_for_fr_beta != null ? should_hide_invoices_for_fr_beta.hashCode() : 0);
      result = result * 37 + (hide_skip_receipt_screen_setting != null ? hide_skip_receipt_screen_setting.hashCode() : 0);
      result = result * 37 + (show_versions_on_receipt != null ? show_versions_on_receipt.hashCode() : 0);
      result = result * 37 + (show_tax_breakdown_total_row != null ? show_tax_breakdown_total_row.hashCode() : 0);
      result = result * 37 + (use_medium_date_format_on_receipts != null ? use_medium_date_format_on_receipts.hashCode() : 0);
      result = result * 37 + (vat_id_from_account_status != null ? vat_id_from_account_status.hashCode() : 0);
      // Threads that race here compute the same number from the same final fields, so whichever
      // write lands last stores the same value.
      hashCode = result;
    }
    // Returns the local rather than rereading the field, so the value returned is the one computed
    // or read in this call.
    return result;
  }

  /**
   * Lists only the flags that are set, in declaration order, as name=value pairs. Unknown fields
   * are not shown.
   */
  @Override
  public String toString() {
    // Each set flag is appended with a leading ", ". The separator in front of the first entry is
    // overwritten at the end instead of being tracked with a first-item check.
    StringBuilder builder = new StringBuilder();
    // An explicit false is printed, as "can_use_forced_offline_mode=false", while null leaves the
    // name out entirely. The output therefore shows the same set/unset distinction that equals
    // uses.
    if (can_use_forced_offline_mode != null) builder.append(", can_use_forced_offline_mode=").append(can_use_forced_offline_mode);
    if (can_show_notification_center != null) builder.append(", can_show_notification_center=").append(can_show_notification_center);
    if (automatic_heap_analysis != null) builder.append(", automatic_heap_analysis=").append(automatic_heap_analysis);
    if (diagnostics_heap_analysis != null) builder.append(", diagnostics_heap_analysis=").append(diagnostics_heap_analysis);
    if (can_use_spos_order_hub != null) builder.append(", can_use_spos_order_hub=").append(can_use_spos_order_hub);
    if (use_device_level_paper_signature != null) builder.append(", use_device_level_paper_signature=").append(use_device_level_paper_signature);
    if (can_show_sales_report_v2_feature_carousel != null) builder.append(", can_show_sales_report_v2_feature_carousel=").append(can_show_sales_report_v2_feature_carousel);
    if (setup_guide != null) builder.append(", setup_guide=").append(setup_guide);
    if (can_use_scales != null) builder.append(", can_use_scales=").append(can_use_scales);
    if (can_use_ble_scales != null) builder.append(", can_use_ble_scales=").append(can_use_ble_scales);
    if (enable_felica_certification_environment != null) builder.append(", enable_felica_certification_environment=").append(enable_felica_certification_environment);
    if (can_use_cash_management != null) builder.append(", can_use_cash_management=").append(can_use_cash_management);
    if (sanitize_eventstream_coordinates != null) builder.append(", sanitize_eventstream_coordinates=").append(sanitize_eventstream_coordinates);
    if (can_show_settings_v2 != null) builder.append(", can_show_settings_v2=").append(can_show_settings_v2);
    if (can_use_include_itemization_on_auth_slip_setting != null) builder.append(", can_use_include_itemization_on_auth_slip_setting=").append(can_use_include_itemization_on_auth_slip_setting);
    if (can_create_orders != null) builder.append(", can_create_orders=").append(can_create_orders);
    if (first_party_terminal_api != null) builder.append(", first_party_terminal_api=").append(first_party_terminal_api);
    if (can_show_app_review_prompt != null) builder.append(", can_show_app_review_prompt=").append(can_show_app_review_prompt);
    if (cpm_status_bar != null) builder.append(", cpm_status_bar=").append(cpm_status_bar);
    if (use_app_refresh != null) builder.append(", use_app_refresh=").append(use_app_refresh);
    if (can_show_app_refresh_beta_toggle != null) builder.append(", can_show_app_refresh_beta_toggle=").append(can_show_app_refresh_beta_toggle);
    if (can_print_ticket_index != null) builder.append(", can_print_ticket_index=").append(can_print_ticket_index);
    if (enable_buyer_profile_in_cart != null) builder.append(", enable_buyer_profile_in_cart=").append(enable_buyer_profile_in_cart);
    if (can_show_comms_plat_modal != null) builder.append(", can_show_comms_plat_modal=").append(can_show_comms_plat_modal);
    if (can_create_shipping_orders != null) builder.append(", can_create_shipping_orders=").append(can_create_shipping_orders);
    if (check_eventstream_queue_integrity != null) builder.append(", check_eventstream_queue_integrity=").append(check_eventstream_queue_integrity);
    if (support_upc_ean13_barcodes != null) builder.append(", support_upc_ean13_barcodes=").append(support_upc_ean13_barcodes);
    if (checkout_v2_can_skip_review_sale != null) builder.append(", checkout_v2_can_skip_review_sale=").append(checkout_v2_can_skip_review_sale);
    if (can_show_orders_in_nav_bar != null) builder.append(", can_show_orders_in_nav_bar=").append(can_show_orders_in_nav_bar);
    if (can_create_orders_in_refresh != null) builder.append(", can_create_orders_in_refresh=").append(can_create_orders_in_refresh);
    if (can_use_add_ons != null) builder.append(", can_use_add_ons=").append(can_use_add_ons);
    if (can_show_first_payment_tutorial_checkout_v2 != null) builder.append(", can_show_first_payment_tutorial_checkout_v2=").append(can_show_first_payment_tutorial_checkout_v2);
    if (checkout_v2_use_paginated_library_list != null) builder.append(", checkout_v2_use_paginated_library_list=").append(checkout_v2_use_paginated_library_list);
    if (show_customer_row_in_transactions_applet != null) builder.append(", show_customer_row_in_transactions_applet=").append(show_customer_row_in_transactions_applet);
    if (workflow_tracing != null) builder.append(", workflow_tracing=").append(workflow_tracing);
    if (can_use_open_tickets_as_home_screen != null) builder.append(", can_use_open_tickets_as_home_screen=").append(can_use_open_tickets_as_home_screen);
    if (can_signout_from_more_tab != null) builder.append(", can_signout_from_more_tab=").append(can_signout_from_more_tab);
    if (show_tax_breakdown_table_on_receipt != null) builder.append(", show_tax_breakdown_table_on_receipt=").append(show_tax_breakdown_table_on_receipt);
    if (use_android_workmanager != null) builder.append(", use_android_workmanager=").append(use_android_workmanager);
    if (can_show_create_item_tutorial_checkout_v2 != null) builder.append(", can_show_create_item_tutorial_checkout_v2=").append(can_show_create_item_tutorial_checkout_v2);
    if (can_use_bulk_tipping != null) builder.append(", can_use_bulk_tipping=").append(can_use_bulk_tipping);
    if (should_hide_invoices_for_fr_beta != null) builder.append(", should_hide_invoices_for_fr_beta=").append(should_hide_invoices_for_fr_beta);
    if (hide_skip_receipt_screen_setting != null) builder.append(", hide_skip_receipt_screen_setting=").append(hide_skip_receipt_screen_setting);
    if (show_versions_on_receipt != null) builder.append(", show_versions_on_receipt=").append(show_versions_on_receipt);
    if (show_tax_breakdown_total_row != null) builder.append(", show_tax_breakdown_total_row=").append(show_tax_breakdown_total_row);
    if (use_medium_date_format_on_receipts != null) builder.append(", use_medium_date_format_on_receipts=").append(use_medium_date_format_on_receipts);
    if (vat_id_from_account_status != null) builder.append(", vat_id_from_account_status=").append(vat_id_from_account_status);
    // replace(0, 2, ...) turns the first ", " into "Pos{". With only setup_guide = true, the
    // buffer ", setup_guide=true" becomes "Pos{setup_guide=true}". When no flag is set the buffer
    // is empty, and StringBuilder.replace clips the end index to the length, giving "Pos{}".
    return builder.replace(0, 2, "Pos{").append('}').toString();
  }

  /**
   * Returns a message in which every null flag is replaced by its DEFAULT_ constant, leaving set
   * flags, including explicit false, as they are. The Builder is created at the first null found
   * and reused after that. A message with all 47 flags set comes back as this itself rather than a
   * copy.
   */
  @Override
  public Pos populateDefaults() {
    // Stays null while no field needs a default. The check at the end relies on this to choose
    // between returning this and building a copy.
    Builder builder = null;
    if (can_use_forced_offline_mode == null) {
      // requireBuilder creates the builder from newBuilder on first use, so the copy starts with
      // this message's current values and unknown fields. Storing the result back here lets every
      // later branch write into that same builder.
      builder = requireBuilder(builder);
      builder.can_use_forced_offline_mode(DEFAULT_CAN_USE_FORCED_OFFLINE_MODE);
    }
    // The branches touch separate fields, so their order only decides which one creates the
    // builder; the result is the same in any order.
    if (can_show_notification_center == null) {
      builder = requireBuilder(builder);
      builder.can_show_notification_center(DEFAULT_CAN_SHOW_NOTIFICATION_CENTER);
    }
    if (automatic_heap_analysis == null) {
      builder = requireBuilder(builder);
      builder.automatic_heap_analysis(DEFAULT_AUTOMATIC_HEAP_ANALYSIS);
    }
    if (diagnostics_heap_analysis == null) {
      builder = requireBuilder(builder);
      builder.diagnostics_heap_analysis(DEFAULT_DIAGNOSTICS_HEAP_ANALYSIS);
    }
    // Reads this message's own field but writes only the builder. The instance being defaulted is
    // never modified, even when most of its flags are null.
    if (can_use_spos_order_hub == null) {
      builder = requireBuilder(builder);
      builder.can_use_spos_order_hub(DEFAULT_CAN_USE_SPOS_ORDER_HUB);
    }
    if (use_device_level_paper_signature == null) {
      builder = requireBuilder(builder);
      builder.use_device_level_paper_signature(DEFAULT_USE_DEVICE_LEVEL_PAPER_SIGNATURE);
    }
    if (can_show_sales_report_v2_feature_carousel == null) {
      builder = requireBuilder(builder);
      builder.can_show_sales_report_v2_feature_carousel(DEFAULT_CAN_SHOW_SALES_REPORT_V2_FEATURE_CAROUSEL);
    }
    if (setup_guide == null) {
      builder = requireBuilder(builder);
      builder.setup_guide(DEFAULT_SETUP_GUIDE);
    }
    if (can_use_scales == null) {
      builder = requireBuilder(builder);
      builder.can_use_scales(DEFAULT_CAN_USE_SCALES);
    }
    if (can_use_ble_scales == null) {
      builder = requireBuilder(builder);
      builder.can_use_ble_scales(DEFAULT_CAN_USE_BLE_SCALES);
    }
    if (enable_felica_certification_environment == null) {
      builder = requireBuilder(builder);
      builder.enable_felica_certification_environment(DEFAULT_ENABLE_FELICA_CERTIFICATION_ENVIRONMENT);
    }
    if (can_use_cash_management == null) {
      builder = requireBuilder(builder);
      builder.can_use_cash_management(DEFAULT_CAN_USE_CASH_MANAGEMENT);
    }
    if (sanitize_eventstream_coordinates == null) {
      builder = requireBuilder(builder);
      builder.sanitize_eventstream_coordinates(DEFAULT_SANITIZE_EVENTSTREAM_COORDINATES);
    }
    if (can_show_settings_v2 == null) {
      builder = requireBuilder(builder);
      builder.can_show_settings_v2(DEFAULT_CAN_SHOW_SETTINGS_V2);
    }
    if (can_use_include_itemization_on_auth_slip_setting == null) {
      builder = requireBuilder(builder);
      builder.can_use_include_itemization_on_auth_slip_setting(DEFAULT_CAN_USE_INCLUDE_ITEMIZATION_ON_AUTH_SLIP_SETTING);
    }
    if (can_create_orders == null) {
      builder = requireBuilder(builder);
      builder.can_create_orders(DEFAULT_CAN_CREATE_ORDERS);
    }
    if (first_party_terminal_api == null) {
      builder = requireBuilder(builder);
      builder.first_party_terminal_api(DEFAULT_FIRST_PARTY_TERMINAL_API);
    }
    if (can_show_app_review_prompt == null) {
      builder = requireBuilder(builder);
      builder.can_show_app_review_prompt(DEFAULT_CAN_SHOW_APP_REVIEW_PROMPT);
    }
    if (cpm_status_bar == null) {
      builder = requireBuilder(builder);
      builder.cpm_status_bar(DEFAULT_CPM_STATUS_BAR);
    }
    if (use_app_refresh == null) {
      builder = requireBuilder(builder);
      builder.use_app_refresh(DEFAULT_USE_APP_REFRESH);
    }
    if (can_show_app_refresh_beta_toggle == null) {
      builder = requireBuilder(builder);
      builder.can_show_app_refresh_beta_toggle(DEFAULT_CAN_SHOW_APP_REFRESH_BETA_TOGGLE);
    }
    if (can_print_ticket_index == null) {
      builder = requireBuilder(builder);
      builder.can_print_ticket_index(DEFAULT_CAN_PRINT_TICKET_INDEX);
    }
    if (enable_buyer_profile_in_cart == null) {
      builder = requireBuilder(builder);
      builder.enable_buyer_profile_in_cart(DEFAULT_ENABLE_BUYER_PROFILE_IN_CART);
    }
    if (can_show_comms_plat_modal == null) {
      builder = requireBuilder(builder);
      builder.can_show_comms_plat_modal(DEFAULT_CAN_SHOW_COMMS_PLAT_MODAL);
    }
    if (can_create_shipping_orders == null) {
      builder = requireBuilder(builder);
      builder.can_create_shipping_orders(DEFAULT_CAN_CREATE_SHIPPING_ORDERS);
    }
    if (check_eventstream_queue_integrity == null) {
      builder = requireBuilder(builder);
      builder.check_eventstream_queue_integrity(DEFAULT_CHECK_EVENTSTREAM_QUEUE_INTEGRITY);
    }
    if (support_upc_ean13_barcodes == null) {
      builder = requireBuilder(builder);
      builder.support_upc_ean13_barcodes(DEFAULT_SUPPORT_UPC_EAN13_BARCODES);
    }
    // Suppose checkout_v2_can_skip_review_sale and can_use_scales are both null. The result has
    // true for the first and false for the second. Calling populateDefaults again on that result
    // finds no nulls and returns it unchanged.
    if (checkout_v2_can_skip_review_sale == null) {
      builder = requireBuilder(builder);
      builder.checkout_v2_can_skip_review_sale(DEFAULT_CHECKOUT_V2_CAN_SKIP_REVIEW_SALE);
    }
    if (can_show_orders_in_nav_bar == null) {
      builder = requireBuilder(builder);
      builder.can_show_orders_in_nav_bar(DEFAULT_CAN_SHOW_ORDERS_IN_NAV_BAR);
    }
    if (can_create_orders_in_refresh == null) {
      builder = requireBuilder(builder);
      builder.can_create_orders_in_refresh(DEFAULT_CAN_CREATE_ORDERS_IN_REFRESH);
    }
    if (can_use_add_ons == null) {
      builder = requireBuilder(builder);
      builder.can_use_add_ons(DEFAULT_CAN_USE_ADD_ONS);
    }
    if (can_show_first_payment_tutorial_checkout_v2 == null) {
      builder = requireBuilder(builder);
      builder.can_show_first_payment_tutorial_checkout_v2(DEFAULT_CAN_SHOW_FIRST_PAYMENT_TUTORIAL_CHECKOUT_V2);
    }
    if (checkout_v2_use_paginated_library_list == null) {
      builder = requireBuilder(builder);
      builder.checkout_v2_use_paginated_library_list(DEFAULT_CHECKOUT_V2_USE_PAGINATED_LIBRARY_LIST);
    }
    if (show_customer_row_in_transactions_applet == null) {
      builder = requireBuilder(builder);
      builder.show_customer_row_in_transactions_applet(DEFAULT_SHOW_CUSTOMER_ROW_IN_TRANSACTIONS_APPLET);
    }
    if (workflow_tracing == null) {
      builder = requireBuilder(builder);
      builder.workflow_tracing(DEFAULT_WORKFLOW_TRACING);
    }
    if (can_use_open_tickets_as_home_screen == null) {
      builder = requireBuilder(builder);
      builder.can_use_open_tickets_as_home_screen(DEFAULT_CAN_USE_OPEN_TICKETS_AS_HOME_SCREEN);
    }
    if (can_signout_from_more_tab == null) {
      builder = requireBuilder(builder);
      builder.can_signout_from_more_tab(DEFAULT_CAN_SIGNOUT_FROM_MORE_TAB);
    }
    if (show_tax_breakdown_table_on_receipt == null) {
      builder = requireBuilder(builder);
      builder.show_tax_breakdown_table_on_receipt(DEFAULT_SHOW_TAX_BREAKDOWN_TABLE_ON_RECEIPT);
    }
    if (use_android_workmanager == null) {
      builder = requireBuilder(builder);
      builder.use_android_workmanager(DEFAULT_USE_ANDROID_WORKMANAGER);
    }
    if (can_show_create_item_tutorial_checkout_v2 == null) {
      builder = requireBuilder(builder);
      builder.can_show_create_item_tutorial_checkout_v2(DEFAULT_CAN_SHOW_CREATE_ITEM_TUTORIAL_CHECKOUT_V2);
    }
    if (can_use_bulk_tipping == null) {
      builder = requireBuilder(builder);
      builder.can_use_bulk_tipping(DEFAULT_CAN_USE_BULK_TIPPING);
    }
    if (should_hide_invoices_for_fr_beta == null) {
      builder = requireBuilder(builder);
      builder.should_hide_invoices_for_fr_beta(DEFAULT_SHOULD_HIDE_INVOICES_FOR_FR_BETA);
    }
    if (hide_skip_receipt_screen_setting == null) {
      builder = requireBuilder(builder);
      builder.hide_skip_receipt_screen_setting(DEFAULT_HIDE_SKIP_RECEIPT_SCREEN_SETTING);
    }
    if (show_versions_on_receipt == null) {
      builder = requireBuilder(builder);
      builder.show_versions_on_receipt(DEFAULT_SHOW_VERSIONS_ON_RECEIPT);
    }
    if (show_tax_breakdown_total_row == null) {
      builder = requireBuilder(builder);
      builder.show_tax_breakdown_total_row(DEFAULT_SHOW_TAX_BREAKDOWN_TOTAL_ROW);
    }
    if (use_medium_date_format_on_receipts == null) {
      builder = requireBuilder(builder);
      builder.use_medium_date_format_on_receipts(DEFAULT_USE_MEDIUM_DATE_FORMAT_ON_RECEIPTS);
    }
    // Last of the 47 null checks. Once this is past, every flag of the pending copy, if there is
    // one, is non-null.
    if (vat_id_from_account_status == null) {
      builder = requireBuilder(builder);
      builder.vat_id_from_account_status(DEFAULT_VAT_ID_FROM_ACCOUNT_STATUS);
    }
    // The result is == to the receiver exactly when no flag was null. Otherwise it is a new
    // instance that also keeps the original unknown fields.
    return builder != null ? builder.build() : this;
  }

  /**
   * Returns a copy in which every field that is set in the given message replaces this message's value.
   */
  @Override
  public Pos overlay(Pos lessSpecific) {
    // Suppose this has setup_guide = false and can_use_scales = true, and the argument has
    // setup_guide = true and can_use_scales null. The result has setup_guide = true and
    // can_use_scales = true. Unknown fields come only from this message, because the builder
    // starts from newBuilder. A null argument throws NullPointerException at the first field read.
    Builder builder = null;
    // The test is whether the argument has a value, not whether that value differs. An argument
    // flag equal to this message's flag still forces a new Pos to be built. The method returns
    // this only when every flag in the argument is null.
    if (lessSpecific.can_use_forced_offline_mode != null) {
      builder = requireBuilder(builder);
      builder.can_use_forced_offline_mode(lessSpecific.can_use_forced_offline_mode);
    }
    // Flags the argument leaves null keep this message's value, including null. overlay never
    // fills in DEFAULT_ constants itself.
    if (lessSpecific.can_show_notification_center != null) {
      builder = requireBuilder(builder);
      builder.can_show_notification_center(lessSpecific.can_show_notification_center);
    }
    if (lessSpecific.automatic_heap_analysis != null) {
      builder = requireBuilder(builder);
      builder.automatic_heap_analysis(lessSpecific.automatic_heap_analysis);
    }
    if (lessSpecific.diagnostics_heap_analysis != null) {
      builder = requireBuilder(builder);
      builder.diagnostics_heap_analysis(lessSpecific.diagnostics_heap_analysis);
    }
    if (lessSpecific.can_use_spos_order_hub != null) {
      builder = requireBuilder(builder);
      builder.can_use_spos_order_hub(lessSpecific.can_use_spos_order_hub);
    }
    if (lessSpecific.use_device_level_paper_signature != null) {
      builder = requireBuilder(builder);
      builder.use_device_level_paper_signature(lessSpecific.use_device_level_paper_signature);
    }
    if (lessSpecific.can_show_sales_report_v2_feature_carousel != null) {
      builder = requireBuilder(builder);
      builder.can_show_sales_report_v2_feature_carousel(lessSpecific.can_show_sales_report_v2_feature_carousel);
    }
    if (lessSpecific.setup_guide != null) {
      builder = requireBuilder(builder);
      builder.setup_guide(lessSpecific.setup_guide);
    }
    if (lessSpecific.can_use_scales != null) {
      builder = requireBuilder(builder);
      builder.can_use_scales(lessSpecific.can_use_scales);
    }
    if (lessSpecific.can_use_ble_scales != null) {
      builder = requireBuilder(builder);
      builder.can_use_ble_scales(lessSpecific.can_use_ble_scales);
    }
    if (lessSpecific.enable_felica_certification_environment != null) {
      builder = requireBuilder(builder);
      builder.enable_felica_certification_environment(lessSpecific.enable_felica_certification_environment);
    }
    if (lessSpecific.can_use_cash_management != null) {
      builder = requireBuilder(builder);
      builder.can_use_cash_management(lessSpecific.can_use_cash_management);
    }
    if (lessSpecific.sanitize_eventstream_coordinates != null) {
      builder = requireBuilder(builder);
      builder.sanitize_eventstream_coordinates(lessSpecific.sanitize_eventstream_coordinates);
    }
    if (lessSpecific.can_show_settings_v2 != null) {
      builder = requireBuilder(builder);
      builder.can_show_settings_v2(lessSpecific.can_show_settings_v2);
    }
    if (lessSpecific.can_use_include_itemization_on_auth_slip_setting != null) {
      builder = requireBuilder(builder);
      builder.can_use_include_itemization_on_auth_slip_setting(lessSpecific.can_use_include_itemization_on_auth_slip_setting);
    }
    if (lessSpecific.can_create_orders != null) {
      builder = requireBuilder(builder);
      builder.can_create_orders(lessSpecific.can_create_orders);
    }
    if (lessSpecific.first_party_terminal_api != null) {
      builder = requireBuilder(builder);
      builder.first_party_terminal_api(lessSpecific.first_party_terminal_api);
    }
    if (lessSpecific.can_show_app_review_prompt != null) {
      builder = requireBuilder(builder);
      builder.can_show_app_review_prompt(lessSpecific.can_show_app_review_prompt);
    }
    if (lessSpecific.cpm_status_bar != null) {
      builder = requireBuilder(builder);
      builder.cpm_status_bar(lessSpecific.cpm_status_bar);
    }
    if (lessSpecific.use_app_refresh != null) {
      builder = requireBuilder(builder);
      builder.use_app_refresh(lessSpecific.use_app_refresh);
    }
    if (lessSpecific.can_show_app_refresh_beta_toggle != null) {
      builder = requireBuilder(builder);
      builder.can_show_app_refresh_beta_toggle(lessSpecific.can_show_app_refresh_beta_toggle);
    }
    if (lessSpecific.can_print_ticket_index != null) {
      builder = requireBuilder(builder);
      builder.can_print_ticket_index(lessSpecific.can_print_ticket_index);
    }
    if (lessSpecific.enable_buyer_profile_in_cart != null) {
      builder = requireBuilder(builder);
      builder.enable_buyer_profile_in_cart(lessSpecific.enable_buyer_profile_in_cart);
    }
    if (lessSpecific.can_show_comms_plat_modal != null) {
      builder = requireBuilder(builder);
      builder.can_show_comms_plat_modal(lessSpecific.can_show_comms_plat_modal);
    }
    if (lessSpecific.can_create_shipping_orders != null) {
      builder = requireBuilder(builder);
      builder.can_create_shipping_orders(lessSpecific.can_create_shipping_orders);
    }
    if (lessSpecific.check_eventstream_queue_integrity != null) {
      builder = requireBuilder(builder);
      builder.check_eventstream_queue_integrity(lessSpecific.check_eventstream_queue_integrity);
    }
    if (lessSpecific.support_upc_ean13_barcodes != null) {
      builder = requireBuilder(builder);
      builder.support_upc_ean13_barcodes(lessSpecific.support_upc_ean13_barcodes);
    }
    // This flag gets no special treatment here despite its true default. If both messages hold
    // null, the result holds null too, and only a later populateDefaults turns it into true.
    if (lessSpecific.checkout_v2_can_skip_review_sale != null) {
      builder = requireBuilder(builder);
      builder.checkout_v2_can_skip_review_sale(lessSpecific.checkout_v2_can_skip_review_sale);
    }
    if (lessSpecific.can_show_orders_in_nav_bar != null) {
      builder = requireBuilder(builder);
      builder.can_show_orders_in_nav_bar(lessSpecific.can_show_orders_in_nav_bar);
    }
    if (lessSpecific.can_create_orders_in_refresh != null) {
      builder = requireBuilder(builder);
      builder.can_create_orders_in_refresh(lessSpecific.can_create_orders_in_refresh);
    }
    if (lessSpecific.can_use_add_ons != null) {
      builder = requireBuilder(builder);
      builder.can_use_add_ons(lessSpecific.can_use_add_ons);
    }
    if (lessSpecific.can_show_first_payment_tutorial_checkout_v2 != null) {
      builder = requireBuilder(builder);
      builder.can_show_first_payment_tutorial_checkout_v2(lessSpecific.can_show_first_payment_tutorial_checkout_v2);
    }
    if (lessSpecific.checkout_v2_use_paginated_library_list != null) {
      builder = requireBuilder(builder);
      builder.checkout_v2_use_paginated_library_list(lessSpecific.checkout_v2_use_paginated_library_list);
    }
    if (lessSpecific.show_customer_row_in_transactions_applet != null) {
      builder = requireBuilder(builder);
      builder.show_customer_row_in_transactions_applet(lessSpecific.show_customer_row_in_transactions_applet);
    }
    if (lessSpecific.workflow_tracing != null) {
      builder = requireBuilder(builder);
      builder.workflow_tracing(lessSpecific.workflow_tracing);
    }
    if (lessSpecific.can_use_open_tickets_as_home_screen != null) {
      builder = requireBuilder(builder);
      builder.can_use_open_tickets_as_home_screen(lessSpecific.can_use_open_tickets_as_home_screen);
    }
    if (lessSpecific.can_signout_from_more_tab != null) {
      builder = requireBuilder(builder);
      builder.can_signout_from_more_tab(lessSpecific.can_signout_from_more_tab);
    }
    if (lessSpecific.show_tax_breakdown_table_on_receipt != null) {
      builder = requireBuilder(builder);
      builder.show_tax_breakdown_table_on_receipt(lessSpecific.show_tax_breakdown_table_on_receipt);
    }
    if (lessSpecific.use_android_workmanager != null) {
      builder = requireBuilder(builder);
      builder.use_android_workmanager(lessSpecific.use_android_workmanager);
    }
    if (lessSpecific.can_show_create_item_tutorial_checkout_v2 != null) {
      builder = requireBuilder(builder);
      builder.can_show_create_item_tutorial_checkout_v2(lessSpecific.can_show_create_item_tutorial_checkout_v2);
    }
    if (lessSpecific.can_use_bulk_tipping != null) {
      builder = requireBuilder(builder);
      builder.can_use_bulk_tipping(lessSpecific.can_use_bulk_tipping);
    }
    if (lessSpecific.should_hide_invoices_for_fr_beta != null) {
      builder = requireBuilder(builder);
      builder.should_hide_invoices_for_fr_beta(lessSpecific.should_hide_invoices_for_fr_beta);
    }
    if (lessSpecific.hide_skip_receipt_screen_setting != null) {
      builder = requireBuilder(builder);
      builder.hide_skip_receipt_screen_setting(lessSpecific.hide_skip_receipt_screen_setting);
    }
    if (lessSpecific.show_versions_on_receipt != null) {
      builder = requireBuilder(builder);
      builder.show_versions_on_receipt(lessSpecific.show_versions_on_receipt);
    }
    if (lessSpecific.show_tax_breakdown_total_row != null) {
      builder = requireBuilder(builder);
      builder.show_tax_breakdown_total_row(lessSpecific.show_tax_breakdown_total_row);
    }
    if (lessSpecific.use_medium_date_format_on_receipts != null) {
      builder = requireBuilder(builder);
      builder.use_medium_date_format_on_receipts(lessSpecific.use_medium_date_format_on_receipts);
    }
    if (lessSpecific.vat_id_from_account_status != null) {
      builder = requireBuilder(builder);
      builder.vat_id_from_account_status(lessSpecific.vat_id_from_account_status);
    }
    // When at least one argument flag was set, the copy combines this message's remaining flags,
    // the argument's set flags and this message's unknown fields.
    return builder != null ? builder.build() : this;
  }

  /**
   * Lazy builder helper shared by populateDefaults and overlay. It returns the builder passed in
   * when there is one, otherwise it starts a copy of this message. Callers must store the result
   * back into their local variable, as both do, or the next branch would start a second copy and
   * lose the earlier changes.
   */
  private Builder requireBuilder(Builder builder) {
    return builder != null ? builder : newBuilder();
  }

  /**
   * Mutable staging object for a Pos. Its public fields start null, may be set directly or through
   * the chaining setters, and are copied into a new message by build. Unknown fields are collected
   * through the Message.Builder methods that newBuilder and decode call.
   */
  public static final class Builder extends Message.Builder<Pos, Builder> {
    /**
     * Same names as the message fields. The Pos constructor and newBuilder copy between the two
     * sets one field at a time, so a new flag has to be added in both places as well as in the
     * adapter.
     */
    public Boolean can_use_forced_offline_mode;

    public Boolean can_show_notification_center;

    public Boolean automatic_heap_analysis;

    public Boolean diagnostics_heap_analysis;

    public Boolean can_use_spos_order_hub;

    public Boolean use_device_level_paper_signature;

    public Boolean can_show_sales_report_v2_feature_carousel;

    public Boolean setup_guide;

    public Boolean can_use_scales;

    public Boolean can_use_ble_scales;

    public Boolean enable_felica_certification_environment;

    public Boolean can_use_cash_management;

    public Boolean sanitize_eventstream_coordinates;

    public Boolean can_show_settings_v2;

    public Boolean can_use_include_itemization_on_auth_slip_setting;

    public Boolean can_create_orders;

    public Boolean first_party_terminal_api;

    public Boolean can_show_app_review_prompt;

    public Boolean cpm_status_bar;

    public Boolean use_app_refresh;

    public Boolean can_show_app_refresh_beta_toggle;

    public Boolean can_print_ticket_index;

    public Boolean enable_buyer_profile_in_cart;

    public Boolean can_show_comms_plat_modal;

    public Boolean can_create_shipping_orders;

    public Boolean check_eventstream_queue_integrity;

    public Boolean support_upc_ean13_barcodes;

    public Boolean checkout_v2_can_skip_review_sale;

    public Boolean can_show_orders_in_nav_bar;

    public Boolean can_create_orders_in_refresh;

    public Boolean can_use_add_ons;

    public Boolean can_show_first_payment_tutorial_checkout_v2;

    public Boolean checkout_v2_use_paginated_library_list;

    public Boolean show_customer_row_in_transactions_applet;

    public Boolean workflow_tracing;

    public Boolean can_use_open_tickets_as_home_screen;

    public Boolean can_signout_from_more_tab;

    public Boolean show_tax_breakdown_table_on_receipt;

    public Boolean use_android_workmanager;

    public Boolean can_show_create_item_tutorial_checkout_v2;

    public Boolean can_use_bulk_tipping;

    public Boolean should_hide_invoices_for_fr_beta;

    public Boolean hide_skip_receipt_screen_setting;

    public Boolean show_versions_on_receipt;

    public Boolean show_tax_breakdown_total_row;

    public Boolean use_medium_date_format_on_receipts;

    public Boolean vat_id_from_account_status;

    /**
     * Leaves every flag null. decode relies on this: flags absent from the input stay null instead
     * of taking a default.
     */
    public Builder() {
    }

    /**
     * Stores the value as given, null included, and returns this so calls can be chained. Calling
     * it twice keeps only the last value, which is also how decode treats a tag that appears twice
     * in the input.
     */
    public Builder can_use_forced_offline_mode(Boolean can_use_forced_offline_mode) {
      this.can_use_forced_offline_mode = can_use_forced_offline_mode;
      return this;
    }

    public Builder can_show_notification_center(Boolean can_show_notification_center) {
      this.can_show_notification_center = can_show_notification_center;
      return this;
    }

    public Builder automatic_heap_analysis(Boolean automatic_heap_analysis) {
      this.automatic_heap_analysis = automatic_heap_analysis;
      return this;
    }

    public Builder diagnostics_heap_analysis(Boolean diagnostics_heap_analysis) {
      this.diagnostics_heap_analysis = diagnostics_heap_analysis;
      return this;
    }

    public Builder can_use_spos_order_hub(Boolean can_use_spos_order_hub) {
      this.can_use_spos_order_hub = can_use_spos_order_hub;
      return this;
    }

    public Builder use_device_level_paper_signature(Boolean use_device_level_paper_signature) {
      this.use_device_level_paper_signature = use_device_level_paper_signature;
      return this;
    }

    public Builder can_show_sales_report_v2_feature_carousel(Boolean can_show_sales_report_v2_feature_carousel) {
      this.can_show_sales_report_v2_feature_carousel = can_show_sales_report_v2_feature_carousel;
      return this;
    }

    public Builder setup_guide(Boolean setup_guide) {
      this.setup_guide = setup_guide;
      return this;
    }

    /**
     * Setting a flag to null through its setter undoes an earlier value. The built message then
     * reports it as unset, and encode omits it.
     */
    public Builder can_use_scales(Boolean can_use_scales) {
      this.can_use_scales = can_use_scales;
      return this;
    }

    public Builder can_use_ble_scales(Boolean can_use_ble_scales) {
      this.can_use_ble_scales = can_use_ble_scales;
      return this;
    }

    public Builder enable_felica_certification_environment(Boolean enable_felica_certification_environment) {
      this.enable_felica_certification_environment = enable_felica_certification_environment;
      return this;
    }

    public Builder can_use_cash_management(Boolean can_use_cash_management) {
      this.can_use_cash_management = can_use_cash_management;
      return this;
    }

    public Builder sanitize_eventstream_coordinates(Boolean sanitize_eventstream_coordinates) {
      this.sanitize_eventstream_coordinates = sanitize_eventstream_coordinates;
      return this;
    }

    public Builder can_show_settings_v2(Boolean can_show_settings_v2) {
      this.can_show_settings_v2 = can_show_settings_v2;
      return this;
    }

    public Builder can_use_include_itemization_on_auth_slip_setting(Boolean can_use_include_itemization_on_auth_slip_setting) {
      this.can_use_include_itemization_on_auth_slip_setting = can_use_include_itemization_on_auth_slip_setting;
      return this;
    }

    public Builder can_create_orders(Boolean can_create_orders) {
      this.can_create_orders = can_create_orders;
      return this;
    }

    public Builder first_party_terminal_api(Boolean first_party_terminal_api) {
      this.first_party_terminal_api = first_party_terminal_api;
      return this;
    }

    public Builder can_show_app_review_prompt(Boolean can_show_app_review_prompt) {
      this.can_show_app_review_prompt = can_show_app_review_prompt;
      return this;
    }

    public Builder cpm_status_bar(Boolean cpm_status_bar) {
      this.cpm_status_bar = cpm_status_bar;
      return this;
    }

    public Builder use_app_refresh(Boolean use_app_refresh) {
      this.use_app_refresh = use_app_refresh;
      return this;
    }

    public Builder can_show_app_refresh_beta_toggle(Boolean can_show_app_refresh_beta_toggle) {
      this.can_show_app_refresh_beta_toggle = can_show_app_refresh_beta_toggle;
      return this;
    }

    public Builder can_print_ticket_index(Boolean can_print_ticket_index) {
      this.can_print_ticket_index = can_print_ticket_index;
      return this;
    }

    public Builder enable_buyer_profile_in_cart(Boolean enable_buyer_profile_in_cart) {
      this.enable_buyer_profile_in_cart = enable_buyer_profile_in_cart;
      return this;
    }

    public Builder can_show_comms_plat_modal(Boolean can_show_comms_plat_modal) {
      this.can_show_comms_plat_modal = can_show_comms_plat_modal;
      return this;
    }

    public Builder can_create_shipping_orders(Boolean can_create_shipping_orders) {
      this.can_create_shipping_orders = can_create_shipping_orders;
      return this;
    }

    public Builder check_eventstream_queue_integrity(Boolean check_eventstream_queue_integrity) {
      this.check_eventstream_queue_integrity = check_eventstream_queue_integrity;
      return this;
    }

    public Builder support_upc_ean13_barcodes(Boolean support_upc_ean13_barcodes) {
      this.support_upc_ean13_barcodes = support_upc_ean13_barcodes;
      return this;
    }

    /**
     * Passing null here makes the built message's flag unset again. populateDefaults would then
     * fill in true, not false, for this flag.
     */
    public Builder checkout_v2_can_skip_review_sale(Boolean checkout_v2_can_skip_review_sale) {
      this.checkout_v2_can_skip_review_sale = checkout_v2_can_skip_review_sale;
      return this;
    }

    public Builder can_show_orders_in_nav_bar(Boolean can_show_orders_in_nav_bar) {
      this.can_show_orders_in_nav_bar = can_show_orders_in_nav_bar;
      return this;
    }

    public Builder can_create_orders_in_refresh(Boolean can_create_orders_in_refresh) {
      this.can_create_orders_in_refresh = can_create_orders_in_refresh;
      return this;
    }

    public Builder can_use_add_ons(Boolean can_use_add_ons) {
      this.can_use_add_ons = can_use_add_ons;
      return this;
    }

    public Builder can_show_first_payment_tutorial_checkout_v2(Boolean can_show_first_payment_tutorial_checkout_v2) {
      this.can_show_first_payment_tutorial_checkout_v2 = can_show_first_payment_tutorial_checkout_v2;
      return this;
    }

    public Builder checkout_v2_use_paginated_library_list(Boolean checkout_v2_use_paginated_library_list) {
      this.checkout_v2_use_paginated_library_list = checkout_v2_use_paginated_library_list;
      return this;
    }

    public Builder show_customer_row_in_transactions_applet(Boolean show_customer_row_in_transactions_applet) {
      this.show_customer_row_in_transactions_applet = show_customer_row_in_transactions_applet;
      return this;
    }

    public Builder workflow_tracing(Boolean workflow_tracing) {
      this.workflow_tracing = workflow_tracing;
      return this;
    }

    public Builder can_use_open_tickets_as_home_screen(Boolean can_use_open_tickets_as_home_screen) {
      this.can_use_open_tickets_as_home_screen = can_use_open_tickets_as_home_screen;
      return this;
    }

    public Builder can_signout_from_more_tab(Boolean can_signout_from_more_tab) {
      this.can_signout_from_more_tab = can_signout_from_more_tab;
      return this;
    }

    public Builder show_tax_breakdown_table_on_receipt(Boolean show_tax_breakdown_table_on_receipt) {
      this.show_tax_breakdown_table_on_receipt = show_tax_breakdown_table_on_receipt;
      return this;
    }

    public Builder use_android_workmanager(Boolean use_android_workmanager) {
      this.use_android_workmanager = use_android_workmanager;
      return this;
    }

    public Builder can_show_create_item_tutorial_checkout_v2(Boolean can_show_create_item_tutorial_checkout_v2) {
      this.can_show_create_item_tutorial_checkout_v2 = can_show_create_item_tutorial_checkout_v2;
      return this;
    }

    public Builder can_use_bulk_tipping(Boolean can_use_bulk_tipping) {
      this.can_use_bulk_tipping = can_use_bulk_tipping;
      return this;
    }

    public Builder should_hide_invoices_for_fr_beta(Boolean should_hide_invoices_for_fr_beta) {
      this.should_hide_invoices_for_fr_beta = should_hide_invoices_for_fr_beta;
      return this;
    }

    public Builder hide_skip_receipt_screen_setting(Boolean hide_skip_receipt_screen_setting) {
      this.hide_skip_receipt_screen_setting = hide_skip_receipt_screen_setting;
      return this;
    }

    public Builder show_versions_on_receipt(Boolean show_versions_on_receipt) {
      this.show_versions_on_receipt = show_versions_on_receipt;
      return this;
    }

    public Builder show_tax_breakdown_total_row(Boolean show_tax_breakdown_total_row) {
      this.show_tax_breakdown_total_row = show_tax_breakdown_total_row;
      return this;
    }

    public Builder use_medium_date_format_on_receipts(Boolean use_medium_date_format_on_receipts) {
      this.use_medium_date_format_on_receipts = use_medium_date_format_on_receipts;
      return this;
    }

    /**
     * Last setter, for tag 239. Like the others it performs no validation, since every flag is
     * optional.
     */
    public Builder vat_id_from_account_status(Boolean vat_id_from_account_status) {
      this.vat_id_from_account_status = vat_id_from_account_status;
      return this;
    }

    /**
     * Passes this builder and its collected unknown-field bytes to the constructor. Nothing is
     * checked, because no flag is required.
     */
    @Override
    public Pos build() {
      return new Pos(this, super.buildUnknownFields());
    }
  }

  /**
   * Binary codec for Pos. encodedSize and encode walk the flags in ascending tag order and then
   * append the unknown fields, decode accepts tags in any order, and redact strips unknown fields.
   * All three field lists must pair each flag with the same tag, or a value would be written under
   * one tag and read back into another flag.
   */
  private static final class ProtoAdapter_Pos extends ProtoAdapter<Pos> {
    public ProtoAdapter_Pos() {
      // LENGTH_DELIMITED describes how a Pos is framed when it appears as a field of another
      // message: its encoded bytes are preceded by their length.
      super(FieldEncoding.LENGTH_DELIMITED, Pos.class);
    }

    /**
     * Computes the byte count that encode will produce, so the two must list exactly the same
     * fields. BOOL.encodedSizeWithTag returns 0 for a null value, so unset flags cost nothing.
     */
    @Override
    public int encodedSize(Pos value) {
      // Suppose only can_use_forced_offline_mode (tag 1) and use_app_refresh (tag 207) are set and
      // there are no unknown fields. The size is 2 + 3 = 5 bytes: one key byte plus one value byte
      // for tag 1, and two key bytes plus one value byte for tag 207.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.can_use_forced_offline_mode)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.can_show_notification_center)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.automatic_heap_analysis)
          + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.diagnostics_heap_analysis)
          + ProtoAdapter.BOOL.encodedSizeWithTag(168, value.can_use_spos_order_hub)
          + ProtoAdapter.BOOL.encodedSizeWithTag(170, value.use_device_level_paper_signature)
          + ProtoAdapter.BOOL.encodedSizeWithTag(179, value.can_show_sales_report_v2_feature_carousel)
          + ProtoAdapter.BOOL.encodedSizeWithTag(180, value.setup_guide)
          + ProtoAdapter.BOOL.encodedSizeWithTag(181, value.can_use_scales)
          + ProtoAdapter.BOOL.encodedSizeWithTag(182, value.can_use_ble_scales)
          + ProtoAdapter.BOOL.encodedSizeWithTag(183, value.enable_felica_certification_environment)
          + ProtoAdapter.BOOL.encodedSizeWithTag(189, value.can_use_cash_management)
          + ProtoAdapter.BOOL.encodedSizeWithTag(195, value.sanitize_eventstream_coordinates)
          + ProtoAdapter.BOOL.encodedSizeWithTag(196, value.can_show_settings_v2)
          + ProtoAdapter.BOOL.encodedSizeWithTag(197, value.can_use_include_itemization_on_auth_slip_setting)
          + ProtoAdapter.BOOL.encodedSizeWithTag(199, value.can_create_orders)
          + ProtoAdapter.BOOL.encodedSizeWithTag(200, value.first_party_terminal_api)
          + ProtoAdapter.BOOL.encodedSizeWithTag(201, value.can_show_app_review_prompt)
          + ProtoAdapter.BOOL.encodedSizeWithTag(203, value.cpm_status_bar)
          + ProtoAdapter.BOOL.encodedSizeWithTag(207, value.use_app_refresh)
          + ProtoAdapter.BOOL.encodedSizeWithTag(212, value.can_show_app_refresh_beta_toggle)
          + ProtoAdapter.BOOL.encodedSizeWithTag(213, value.can_print_ticket_index)
          + ProtoAdapter.BOOL.encodedSizeWithTag(214, value.enable_buyer_profile_in_cart)
          + ProtoAdapter.BOOL.encodedSizeWithTag(215, value.can_show_comms_plat_modal)
          + ProtoAdapter.BOOL.encodedSizeWithTag(216, value.can_create_shipping_orders)
          + ProtoAdapter.BOOL.encodedSizeWithTag(217, value.check_eventstream_queue_integrity)
          + ProtoAdapter.BOOL.encodedSizeWithTag(218, value.support_upc_ean13_barcodes)
          + ProtoAdapter.BOOL.encodedSizeWithTag(219, value.checkout_v2_can_skip_review_sale)
          + ProtoAdapter.BOOL.encodedSizeWithTag(220, value.can_show_orders_in_nav_bar)
          + ProtoAdapter.BOOL.encodedSizeWithTag(221, value.can_create_orders_in_refresh)
          + ProtoAdapter.BOOL.encodedSizeWithTag(222, value.can_use_add_ons)
          + ProtoAdapter.BOOL.encodedSizeWithTag(223, value.can_show_first_payment_tutorial_checkout_v2)
          + ProtoAdapter.BOOL.encodedSizeWithTag(224, value.checkout_v2_use_paginated_library_list)
          + ProtoAdapter.BOOL.encodedSizeWithTag(226, value.show_customer_row_in_transactions_applet)
          + ProtoAdapter.BOOL.encodedSizeWithTag(227, value.workflow_tracing)
          + ProtoAdapter.BOOL.encodedSizeWithTag(228, value.can_use_open_tickets_as_home_screen)
          + ProtoAdapter.BOOL.encodedSizeWithTag(229, value.can_signout_from_more_tab)
          + ProtoAdapter.BOOL.encodedSizeWithTag(230, value.show_tax_breakdown_table_on_receipt)
          + ProtoAdapter.BOOL.encodedSizeWithTag(231, value.use_android_workmanager)
          + ProtoAdapter.BOOL.encodedSizeWithTag(232, value.can_show_create_item_tutorial_checkout_v2)
          + ProtoAdapter.BOOL.encodedSizeWithTag(233, value.can_use_bulk_tipping)
          + ProtoAdapter.BOOL.encodedSizeWithTag(234, value.should_hide_invoices_for_fr_beta)
          + ProtoAdapter.BOOL.encodedSizeWithTag(235, value.hide_skip_receipt_screen_setting)
          + ProtoAdapter.BOOL.encodedSizeWithTag(236, value.show_versions_on_receipt)
          + ProtoAdapter.BOOL.encodedSizeWithTag(237, value.show_tax_breakdown_total_row)
          + ProtoAdapter.BOOL.encodedSizeWithTag(238, value.use_medium_date_format_on_receipts)
          + ProtoAdapter.BOOL.encodedSizeWithTag(239, value.vat_id_from_account_status)
          + value.unknownFields().size();
    }

    /**
     * Writes each flag in the same order as encodedSize, then appends the unknown-field bytes
     * unchanged. BOOL.encodeWithTag writes nothing for null, so an unset flag is missing from the
     * output rather than encoded as false.
     */
    @Override
    public void encode(ProtoWriter writer, Pos value) throws IOException {
      // A set false is still written, as key byte 08 followed by 00. A reader can therefore tell
      // an explicit false from an unset flag, which populateDefaults relies on.
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.can_use_forced_offline_mode);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.can_show_notification_center);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.automatic_heap_analysis);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.diagnostics_heap_analysis);
      // A true flag at tag 168 comes out as C0 0A 01. The key 1344 is split into 7-bit groups: the
      // low group 64 carries the continuation bit, giving C0, and the high group is 10, giving 0A.
      // The value 1 follows.
      ProtoAdapter.BOOL.encodeWithTag(writer, 168, value.can_use_spos_order_hub);
      ProtoAdapter.BOOL.encodeWithTag(writer, 170, value.use_device_level_paper_signature);
      ProtoAdapter.BOOL.encodeWithTag(writer, 179, value.can_show_sales_report_v2_feature_carousel);
      ProtoAdapter.BOOL.encodeWithTag(writer, 180, value.setup_guide);
      ProtoAdapter.BOOL.encodeWithTag(writer, 181, value.can_use_scales);
      ProtoAdapter.BOOL.encodeWithTag(writer, 182, value.can_use_ble_scales);
      ProtoAdapter.BOOL.encodeWithTag(writer, 183, value.enable_felica_certification_environment);
      ProtoAdapter.BOOL.encodeWithTag(writer, 189, value.can_use_cash_management);
      ProtoAdapter.BOOL.encodeWithTag(writer, 195, value.sanitize_eventstream_coordinates);
      ProtoAdapter.BOOL.encodeWithTag(writer, 196, value.can_show_settings_v2);
      ProtoAdapter.BOOL.encodeWithTag(writer, 197, value.can_use_include_itemization_on_auth_slip_setting);
      ProtoAdapter.BOOL.encodeWithTag(writer, 199, value.can_create_orders);
      ProtoAdapter.BOOL.encodeWithTag(writer, 200, value.first_party_terminal_api);
      ProtoAdapter.BOOL.encodeWithTag(writer, 201, value.can_show_app_review_prompt);
      ProtoAdapter.BOOL.encodeWithTag(writer, 203, value.cpm_status_bar);
      ProtoAdapter.BOOL.encodeWithTag(writer, 207, value.use_app_refresh);
      ProtoAdapter.BOOL.encodeWithTag(writer, 212, value.can_show_app_refresh_beta_toggle);
      ProtoAdapter.BOOL.encodeWithTag(writer, 213, value.can_print_ticket_index);
      ProtoAdapter.BOOL.encodeWithTag(writer, 214, value.enable_buyer_profile_in_cart);
      ProtoAdapter.BOOL.encodeWithTag(writer, 215, value.can_show_comms_plat_modal);
      ProtoAdapter.BOOL.encodeWithTag(writer, 216, value.can_create_shipping_orders);
      ProtoAdapter.BOOL.encodeWithTag(writer, 217, value.check_eventstream_queue_integrity);
      ProtoAdapter.BOOL.encodeWithTag(writer, 218, value.support_upc_ean13_barcodes);
      // This is the one flag whose absence and an explicit false lead to different results after
      // populateDefaults, true and false respectively. Whether it is written therefore changes
      // what the receiver ends up with.
      ProtoAdapter.BOOL.encodeWithTag(writer, 219, value.checkout_v2_can_skip_review_sale);
      ProtoAdapter.BOOL.encodeWithTag(writer, 220, value.can_show_orders_in_nav_bar);
      ProtoAdapter.BOOL.encodeWithTag(writer, 221, value.can_create_orders_in_refresh);
      ProtoAdapter.BOOL.encodeWithTag(writer, 222, value.can_use_add_ons);
      ProtoAdapter.BOOL.encodeWithTag(writer, 223, value.can_show_first_payment_tutorial_checkout_v2);
      ProtoAdapter.BOOL.encodeWithTag(writer, 224, value.checkout_v2_use_paginated_library_list);
      ProtoAdapter.BOOL.encodeWithTag(writer, 226, value.show_customer_row_in_transactions_applet);
      ProtoAdapter.BOOL.encodeWithTag(writer, 227, value.workflow_tracing);
      ProtoAdapter.BOOL.encodeWithTag(writer, 228, value.can_use_open_tickets_as_home_screen);
      ProtoAdapter.BOOL.encodeWithTag(writer, 229, value.can_signout_from_more_tab);
      ProtoAdapter.BOOL.encodeWithTag(writer, 230, value.show_tax_breakdown_table_on_receipt);
      ProtoAdapter.BOOL.encodeWithTag(writer, 231, value.use_android_workmanager);
      ProtoAdapter.BOOL.encodeWithTag(writer, 232, value.can_show_create_item_tutorial_checkout_v2);
      ProtoAdapter.BOOL.encodeWithTag(writer, 233, value.can_use_bulk_tipping);
      ProtoAdapter.BOOL.encodeWithTag(writer, 234, value.should_hide_invoices_for_fr_beta);
      ProtoAdapter.BOOL.encodeWithTag(writer, 235, value.hide_skip_receipt_screen_setting);
      ProtoAdapter.BOOL.encodeWithTag(writer, 236, value.show_versions_on_receipt);
      ProtoAdapter.BOOL.encodeWithTag(writer, 237, value.show_tax_breakdown_total_row);
      ProtoAdapter.BOOL.encodeWithTag(writer, 238, value.use_medium_date_format_on_receipts);
      ProtoAdapter.BOOL.encodeWithTag(writer, 239, value.vat_id_from_account_status);
      // Unknown fields always go after all known tags. Re-encoding a decoded message can therefore
      // move them relative to where they sat in the input, although the bytes of each are kept.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads fields until the reader reports -1, routing each known tag to its Builder setter and
     * everything else into unknown fields, and then builds the message. Tags that are missing
     * leave null, and no defaults are applied here.
     */
    @Override
    public Pos decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token that has to be passed back to endMessageAndGetUnknownFields.
      // The reader uses it to close this message's bounds and return the unknown fields it
      // collected within them.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. When a Pos is nested inside another
      // message, decoding stops at its boundary instead of running to the end of the input.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each case decodes one varint boolean and hands it to the matching setter. If the same
          // tag appears again later, the second setter call replaces the first value, so the last
          // occurrence wins.
          case 1: builder.can_use_forced_offline_mode(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.can_show_notification_center(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.automatic_heap_analysis(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.diagnostics_heap_analysis(ProtoAdapter.BOOL.decode(reader)); break;
          // Tag 168 arrives as the two-byte key C0 0A. nextTag has already consumed and split it,
          // so the switch sees the plain number 168 and not the raw key.
          case 168: builder.can_use_spos_order_hub(ProtoAdapter.BOOL.decode(reader)); break;
          case 170: builder.use_device_level_paper_signature(ProtoAdapter.BOOL.decode(reader)); break;
          case 179: builder.can_show_sales_report_v2_feature_carousel(ProtoAdapter.BOOL.decode(reader)); break;
          case 180: builder.setup_guide(ProtoAdapter.BOOL.decode(reader)); break;
          case 181: builder.can_use_scales(ProtoAdapter.BOOL.decode(reader)); break;
          case 182: builder.can_use_ble_scales(ProtoAdapter.BOOL.decode(reader)); break;
          case 183: builder.enable_felica_certification_environment(ProtoAdapter.BOOL.decode(reader)); break;
          case 189: builder.can_use_cash_management(ProtoAdapter.BOOL.decode(reader)); break;
          case 195: builder.sanitize_eventstream_coordinates(ProtoAdapter.BOOL.decode(reader)); break;
          case 196: builder.can_show_settings_v2(ProtoAdapter.BOOL.decode(reader)); break;
          case 197: builder.can_use_include_itemization_on_auth_slip_setting(ProtoAdapter.BOOL.decode(reader)); break;
          case 199: builder.can_create_orders(ProtoAdapter.BOOL.decode(reader)); break;
          case 200: builder.first_party_terminal_api(ProtoAdapter.BOOL.decode(reader)); break;
          case 201: builder.can_show_app_review_prompt(ProtoAdapter.BOOL.decode(reader)); break;
          case 203: builder.cpm_status_bar(ProtoAdapter.BOOL.decode(reader)); break;
          case 207: builder.use_app_refresh(ProtoAdapter.BOOL.decode(reader)); break;
          case 212: builder.can_show_app_refresh_beta_toggle(ProtoAdapter.BOOL.decode(reader)); break;
          case 213: builder.can_print_ticket_index(ProtoAdapter.BOOL.decode(reader)); break;
          case 214: builder.enable_buyer_profile_in_cart(ProtoAdapter.BOOL.decode(reader)); break;
          case 215: builder.can_show_comms_plat_modal(ProtoAdapter.BOOL.decode(reader)); break;
          case 216: builder.can_create_shipping_orders(ProtoAdapter.BOOL.decode(reader)); break;
          case 217: builder.check_eventstream_queue_integrity(ProtoAdapter.BOOL.decode(reader)); break;
          case 218: builder.support_upc_ean13_barcodes(ProtoAdapter.BOOL.decode(reader)); break;
          case 219: builder.checkout_v2_can_skip_review_sale(ProtoAdapter.BOOL.decode(reader)); break;
          case 220: builder.can_show_orders_in_nav_bar(ProtoAdapter.BOOL.decode(reader)); break;
          case 221: builder.can_create_orders_in_refresh(ProtoAdapter.BOOL.decode(reader)); break;
          case 222: builder.can_use_add_ons(ProtoAdapter.BOOL.decode(reader)); break;
          case 223: builder.can_show_first_payment_tutorial_checkout_v2(ProtoAdapter.BOOL.decode(reader)); break;
          case 224: builder.checkout_v2_use_paginated_library_list(ProtoAdapter.BOOL.decode(reader)); break;
          // Case 226 directly follows case 224, matching the gap at 225 in the field annotations.
          case 226: builder.show_customer_row_in_transactions_applet(ProtoAdapter.BOOL.decode(reader)); break;
          case 227: builder.workflow_tracing(ProtoAdapter.BOOL.decode(reader)); break;
          case 228: builder.can_use_open_tickets_as_home_screen(ProtoAdapter.BOOL.decode(reader)); break;
          case 229: builder.can_signout_from_more_tab(ProtoAdapter.BOOL.decode(reader)); break;
          case 230: builder.show_tax_breakdown_table_on_receipt(ProtoAdapter.BOOL.decode(reader)); break;
          case 231: builder.use_android_workmanager(ProtoAdapter.BOOL.decode(reader)); break;
          case 232: builder.can_show_create_item_tutorial_checkout_v2(ProtoAdapter.BOOL.decode(reader)); break;
          case 233: builder.can_use_bulk_tipping(ProtoAdapter.BOOL.decode(reader)); break;
          case 234: builder.should_hide_invoices_for_fr_beta(ProtoAdapter.BOOL.decode(reader)); break;
          case 235: builder.hide_skip_receipt_screen_setting(ProtoAdapter.BOOL.decode(reader)); break;
          case 236: builder.show_versions_on_receipt(ProtoAdapter.BOOL.decode(reader)); break;
          case 237: builder.show_tax_breakdown_total_row(ProtoAdapter.BOOL.decode(reader)); break;
          case 238: builder.use_medium_date_format_on_receipts(ProtoAdapter.BOOL.decode(reader)); break;
          case 239: builder.vat_id_from_account_status(ProtoAdapter.BOOL.decode(reader)); break;
          // Tags with no case, such as 5 to 167 or 225, are read by the reader and held for
          // endMessageAndGetUnknownFields instead of being thrown away. This is what lets encode
          // write them back out.
          default: reader.readUnknownField(tag); break;
        }
      }
      // Has to run after the loop, once every tag has been read. Collecting the unknown fields
      // earlier would miss any that appear further on in the message.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      // The decoded message holds exactly what was present on the wire. Callers who want defaults
      // for the missing flags have to call populateDefaults on the result.
      return builder.build();
    }

    /**
     * Copies the message through newBuilder and clears only its unknown fields. No flag is treated
     * specially here, so every known value, set or null, is kept as is.
     */
    @Override
    public Pos redact(Pos value) {
      Builder builder = value.newBuilder();
      // Without this call, bytes under unrecognized tags would pass through redact unchanged,
      // because newBuilder copies them into the builder.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

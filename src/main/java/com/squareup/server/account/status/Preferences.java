/*
 * Holds a fixed set of account settings as an immutable protobuf message on the Wire library, with
 * fifty-one optional fields numbered 1 through 51 and no field validation. Instances come from a
 * Builder, filled either by callers or by ProtoAdapter_Preferences.decode, and go back to bytes
 * through encode, which must agree byte for byte with encodedSize. A null field means the tag was
 * absent. populateDefaults fills null Boolean and Integer fields from the DEFAULT_ constants, and
 * overlay copies another instance's present fields over this one; both work through a lazily
 * created Builder from newBuilder. Unknown tags, including unrecognised OrderTicketNamingType
 * numbers, are kept as raw bytes and written after the known fields, and CREATOR parcels the
 * message for Android through the same adapter.
 */
package com.squareup.server.account.status;

import android.os.Parcelable;

import com.squareup.protos.common.Money;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * The merchant's preferences kept on the server.
 */
public final class Preferences extends AndroidMessage<Preferences, Preferences.Builder>
    implements PopulatesDefaults<Preferences>, OverlaysMessage<Preferences> {
  /**
   * Single codec instance used for size computation, encoding, decoding and redaction, and also
   * handed to the superclass by the constructor. It must stay declared above CREATOR: Java runs
   * static initialisers in textual order, and CREATOR reads ADAPTER while the class is being
   * initialised, so moving this line below would leave CREATOR holding null.
   */
  public static final ProtoAdapter<Preferences> ADAPTER = new ProtoAdapter_Preferences();

  /**
   * Android Parcelable factory built from ADAPTER, so parcelling reuses the same protobuf encoding
   * instead of writing each field separately, and unknown fields travel along with the known ones.
   */
  public static final Parcelable.Creator<Preferences> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Fallback values that, in the code shown, only populateDefaults reads: every Boolean default is
   * false and the two Integer defaults below are 0. Decoding, encoding, equals and the public
   * fields never substitute them, so a tag missing from the input stays null until
   * populateDefaults is called. Each constant is one shared boxed value, which causes no sharing
   * problems because Boolean and Integer are immutable.
   */
  public static final Boolean DEFAULT_SUCCESS = false;
  public static final Boolean DEFAULT_TIPPING_ENABLED = false;
  public static final Boolean DEFAULT_TIPPING_USE_CUSTOM_PERCENTAGES = false;
  public static final Boolean DEFAULT_TIPPING_USE_MANUAL_TIP_ENTRY = false;
  public static final Boolean DEFAULT_USE_SEPARATE_TIPPING_SCREEN = false;
  public static final Boolean DEFAULT_SKIP_SIGNATURE = false;
  public static final Boolean DEFAULT_SKIP_SIGNATURE_ALWAYS = false;
  public static final Boolean DEFAULT_STORE_AND_FORWARD_ENABLED = false;
  public static final Boolean DEFAULT_USE_CURATED_IMAGE_FOR_RECEIPT = false;
  public static final Boolean DEFAULT_OPEN_TICKETS_ENABLED = false;
  public static final Boolean DEFAULT_USE_PAPER_SIGNATURE = false;
  public static final Boolean DEFAULT_FOR_PAPER_SIGNATURE_ALWAYS_PRINT_CUSTOMER_COPY = false;
  public static final Boolean DEFAULT_FOR_PAPER_SIGNATURE_USE_QUICK_TIP_RECEIPT = false;
  public static final Boolean DEFAULT_FOR_PAPER_SIGNATURE_PRINT_ITEMIZED_AUTH_SLIP = false;
  public static final Boolean DEFAULT_FOR_PAPER_SIGNATURE_PRINT_ADDITIONAL_AUTH_SLIP = false;
  public static final Boolean DEFAULT_EMPLOYEE_MANAGEMENT_ENABLED_FOR_ACCOUNT = false;
  public static final Boolean DEFAULT_EMPLOYEE_MANAGEMENT_ENABLED_FOR_DEVICE = false;
  public static final Boolean DEFAULT_EMPLOYEE_MANAGEMENT_REQUIRES_EMPLOYEE_LOGOUT_AFTER_COMPLETED_TRANSACTION = false;
  public static final Boolean DEFAULT_USE_ALLOW_SWIPE_FOR_CHIP_CARDS = false;
  public static final Boolean DEFAULT_USE_OPEN_TICKETS_MENU_AS_HOME_SCREEN = false;
  public static final Boolean DEFAULT_USE_PREDEFINED_TICKETS = false;
  public static final Boolean DEFAULT_CASH_MANAGEMENT_ENABLED = false;
  public static final Boolean DEFAULT_CASH_MANAGEMENT_EMAIL_REPORT = false;
  public static final Boolean DEFAULT_CASH_MANAGEMENT_PRINT_REPORT = false;
  public static final Boolean DEFAULT_CUSTOMER_MANAGEMENT_COLLECT_BEFORE_CHECKOUT = false;
  public static final Boolean DEFAULT_CUSTOMER_MANAGEMENT_COLLECT_AFTER_CHECKOUT = false;
  public static final Boolean DEFAULT_CUSTOMER_MANAGEMENT_USE_CARD_ON_FILE = false;
  public static final Boolean DEFAULT_CUSTOMER_MANAGEMENT_SHOW_SAVE_CARD_BUTTON_AFTER_CHECKOUT = false;
  public static final Boolean DEFAULT_CUSTOMER_MANAGEMENT_SHOW_EMAIL_COLLECTION_SCREEN = false;
  public static final Boolean DEFAULT_ALLOW_INSTANT_DEPOSIT = false;
  public static final Boolean DEFAULT_TERMINAL_CONNECTED_MODE_ENABLED = false;
  public static final Boolean DEFAULT_AMENDED_REOPENS_ENABLED = false;
  public static final Boolean DEFAULT_USE_ORDER_HUB = false;
  public static final Boolean DEFAULT_USE_AUTO_GRATUITY = false;
  public static final Boolean DEFAULT_CAN_SEE_CATEGORY_ROLLUPS = false;
  public static final Boolean DEFAULT_CAN_SEE_LIVE_SALES = false;
  public static final Boolean DEFAULT_CAN_USE_INVENTORY_AVAILABILITY = false;
  public static final Boolean DEFAULT_SHOW_FLOOR_PLAN_TIMERS = false;
  public static final Boolean DEFAULT_USE_TABLE_INACTIVITY_INDICATORS = false;
  /**
   * The two INT32 defaults. populateDefaults writes 0 only into a null field, so afterwards an
   * explicit 0 received from the peer cannot be told apart from a filled-in default.
   */
  public static final Integer DEFAULT_TABLE_INDICATOR_WARNING_TIME = 0;
  public static final Integer DEFAULT_TABLE_INDICATOR_ALERT_TIME = 0;

  /**
   * The tag is this field's number on the wire and the adapter string names its codec; the
   * hand-written encodedSize, encode and decode below repeat the same tag and codec, so
   * renumbering a field means changing all four places together. As with every scalar field here,
   * null means the tag was absent, which is distinct from false.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean success;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean tipping_enabled;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean tipping_use_custom_percentages;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean tipping_use_manual_tip_entry;

  /**
   * The only repeated field. Its label is REPEATED rather than PACKED, so encode writes one tag-5
   * record per element, each costing 1 key byte plus 8 bytes of double: three percentages take 27
   * bytes. The constructor runs the list through immutableCopyOf and the rest of the class relies
   * on a non-null list here; emptiness, not null, is what toString and overlay treat as unset.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.REPEATED
  )
  public final List<Double> tipping_custom_percentages;

  /**
   * Free-form string with no validation in this class; any text decoded from tag 6 is stored as
   * is. There is no default constant for it, so populateDefaults leaves it null when absent.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String tipping_calculation_phase;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_separate_tipping_screen;

  /**
   * Nested Money message under tag 8, written length-delimited through Money.ADAPTER, and one of
   * only two fields that redact changes. If tag 8 appears twice in the input, the second value
   * replaces the first instead of merging with it, because decode passes each freshly decoded
   * Money to the setter.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money store_and_forward_single_transaction_limit;

  /**
   * Second Money field, under tag 9. decode, overlay and redact treat it exactly like tag 8, and
   * populateDefaults leaves it null when absent.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money cash_management_default_starting_amount;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean skip_signature;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean skip_signature_always;

  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean store_and_forward_enabled;

  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_curated_image_for_receipt;

  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean open_tickets_enabled;

  /**
   * Tag 15 is the highest number whose key still fits in one varint byte (15 << 3 = 120, below
   * 128), so a Boolean here encodes to 2 bytes in all.
   */
  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_paper_signature;

  /**
   * From tag 16 on, the key is 16 << 3 = 128 or more and needs two varint bytes, so each Boolean
   * field from this tag upward encodes to 3 bytes rather than 2.
   */
  @WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean for_paper_signature_always_print_customer_copy;

  @WireField(
      tag = 17,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean for_paper_signature_use_quick_tip_receipt;

  @WireField(
      tag = 18,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean for_paper_signature_print_itemized_auth_slip;

  @WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean for_paper_signature_print_additional_auth_slip;

  @WireField(
      tag = 20,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean employee_management_enabled_for_account;

  @WireField(
      tag = 21,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean employee_management_enabled_for_device;

  /**
   * Held as a string, not a number, so this class does no parsing or range check; whatever text
   * arrives under tag 22 is stored and written back as text.
   */
  @WireField(
      tag = 22,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String employee_management_inactivity_timeout;

  @WireField(
      tag = 23,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String employee_management_tracking_level;

  @WireField(
      tag = 24,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean employee_management_requires_employee_logout_after_completed_transaction;

  @WireField(
      tag = 25,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_allow_swipe_for_chip_cards;

  /**
   * The codec is STRING, so this class stores and re-encodes the text without interpreting it; any
   * structure inside the text is left to whoever reads the field.
   */
  @WireField(
      tag = 26,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String custom_tender_options_proto;

  @WireField(
      tag = 27,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_open_tickets_menu_as_home_screen;

  @WireField(
      tag = 28,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_predefined_tickets;

  @WireField(
      tag = 29,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean cash_management_enabled;

  @WireField(
      tag = 30,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean cash_management_email_report;

  @WireField(
      tag = 31,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean cash_management_print_report;

  /**
   * Held as plain text. toString prints it in full, and redact leaves it in place because redact
   * only changes the two Money fields.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String cash_management_report_recipient_email;

  @WireField(
      tag = 33,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean customer_management_collect_before_checkout;

  @WireField(
      tag = 34,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean customer_management_collect_after_checkout;

  @WireField(
      tag = 35,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean customer_management_use_card_on_file;

  @WireField(
      tag = 36,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean customer_management_show_save_card_button_after_checkout;

  @WireField(
      tag = 37,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean customer_management_show_email_collection_screen;

  @WireField(
      tag = 38,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean allow_instant_deposit;

  @WireField(
      tag = 39,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean terminal_connected_mode_enabled;

  @WireField(
      tag = 40,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean amended_reopens_enabled;

  /**
   * Enum field under tag 41, written as the varint of getValue(). A wire number that fromValue
   * does not recognise never lands here; decode stores it as an unknown field instead, so this
   * field keeps whatever value an earlier tag-41 record gave it, or null.
   */
  @WireField(
      tag = 41,
      adapter = "com.squareup.server.account.status.Preferences$OrderTicketNamingType#ADAPTER"
  )
  public final Preferences.OrderTicketNamingType order_ticket_naming_type;

  @WireField(
      tag = 42,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_order_hub;

  @WireField(
      tag = 43,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String behavior_after_adding_item;

  @WireField(
      tag = 44,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_auto_gratuity;

  @WireField(
      tag = 45,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_see_category_rollups;

  @WireField(
      tag = 46,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_see_live_sales;

  @WireField(
      tag = 47,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_inventory_availability;

  @WireField(
      tag = 48,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_floor_plan_timers;

  @WireField(
      tag = 49,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_table_inactivity_indicators;

  /**
   * INT32 under tag 50. A non-negative value costs 2 key bytes plus its varint, so 300 takes 2 + 2
   * = 4 bytes. Under the protobuf standard a negative int32 is sign-extended to a 10-byte varint,
   * 12 bytes in all. Nothing here checks the range or the value's relation to
   * table_indicator_alert_time.
   */
  @WireField(
      tag = 50,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer table_indicator_warning_time;

  /**
   * Tag 51 is the highest tag, so encode writes this field last among the known fields,
   * immediately before the unknown-field bytes.
   */
  @WireField(
      tag = 51,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer table_indicator_alert_time;

  /**
   * Convenience constructor for a message with no unknown fields: it forwards every argument in
   * order and passes ByteString.EMPTY. All 51 values are positional and many share the Boolean
   * type, so two swapped arguments still compile. The Builder, which sets fields by name, avoids
   * that risk.
   */
  public Preferences(Boolean success, Boolean tipping_enabled, Boolean tipping_use_custom_percentages, Boolean tipping_use_manual_tip_entry, List<Double> tipping_custom_percentages, String tipping_calculation_phase, Boolean use_separate_tipping_screen, Money store_and_forward_single_transaction_limit, Money cash_management_default_starting_amount, Boolean skip_signature, Boolean skip_signature_always, Boolean store_and_forward_enabled, Boolean use_curated_image_for_receipt, Boolean open_tickets_enabled, Boolean use_paper_signature, Boolean for_paper_signature_always_print_customer_copy, Boolean for_paper_signature_use_quick_tip_receipt, Boolean for_paper_signature_print_itemized_auth_slip, Boolean for_paper_signature_print_additional_auth_slip, Boolean employee_management_enabled_for_account, Boolean employee_management_enabled_for_device, String employee_management_inactivity_timeout, String employee_management_tracking_level, Boolean employee_management_requires_employee_logout_after_completed_transaction, Boolean use_allow_swipe_for_chip_cards, String custom_tender_options_proto, Boolean use_open_tickets_menu_as_home_screen, Boolean use_predefined_tickets, Boolean cash_management_enabled, Boolean cash_management_email_report, Boolean cash_management_print_report, String cash_management_report_recipient_email, Boolean customer_management_collect_before_checkout, Boolean customer_management_collect_after_checkout, Boolean customer_management_use_card_on_file, Boolean customer_management_show_save_card_button_after_checkout, Boolean customer_management_show_email_collection_screen, Boolean allow_instant_deposit, Boolean terminal_connected_mode_enabled, Boolean amended_reopens_enabled, Preferences.OrderTicketNamingType order_ticket_naming_type, Boolean use_order_hub, String behavior_after_adding_item, Boolean use_auto_gratuity, Boolean can_see_category_rollups, Boolean can_see_live_sales, Boolean can_use_inventory_availability, Boolean show_floor_plan_timers, Boolean use_table_inactivity_indicators, Integer table_indicator_warning_time, Integer table_indicator_alert_time) {
    this(success, tipping_enabled, tipping_use_custom_percentages, tipping_use_manual_tip_entry, tipping_custom_percentages, tipping_calculation_phase, use_separate_tipping_screen, store_and_forward_single_transaction_limit, cash_management_default_starting_amount, skip_signature, skip_signature_always, store_and_forward_enabled, use_curated_image_for_receipt, open_tickets_enabled, use_paper_signature, for_paper_signature_always_print_customer_copy, for_paper_signature_use_quick_tip_receipt, for_paper_signature_print_itemized_auth_slip, for_paper_signature_print_additional_auth_slip, employee_management_enabled_for_account, employee_management_enabled_for_device, employee_management_inactivity_timeout, employee_management_tracking_level, employee_management_requires_employee_logout_after_completed_transaction, use_allow_swipe_for_chip_cards, custom_tender_options_proto, use_open_tickets_menu_as_home_screen, use_predefined_tickets, cash_management_enabled, cash_management_email_report, cash_management_print_report, cash_management_report_recipient_email, customer_management_collect_before_checkout, customer_management_collect_after_checkout, customer_management_use_card_on_file, customer_management_show_save_card_button_after_checkout, customer_management_show_email_collection_screen, allow_instant_deposit, terminal_connected_mode_enabled, amended_reopens_enabled, order_ticket_naming_type, use_order_hub, behavior_after_adding_item, use_auto_gratuity, can_see_category_rollups, can_see_live_sales, can_use_inventory_availability, show_floor_plan_timers, use_table_inactivity_indicators, table_indicator_warning_time, table_indicator_alert_time, ByteString.EMPTY);
  }

  /**
   * Primary constructor that every path ends in: Builder.build, decode (through build) and the
   * convenience constructor above. It stores each argument as given, except the list, which goes
   * through immutableCopyOf.
   */
  public Preferences(Boolean success, Boolean tipping_enabled, Boolean tipping_use_custom_percentages, Boolean tipping_use_manual_tip_entry, List<Double> tipping_custom_percentages, String tipping_calculation_phase, Boolean use_separate_tipping_screen, Money store_and_forward_single_transaction_limit, Money cash_management_default_starting_amount, Boolean skip_signature, Boolean skip_signature_always, Boolean store_and_forward_enabled, Boolean use_curated_image_for_receipt, Boolean open_tickets_enabled, Boolean use_paper_signature, Boolean for_paper_signature_always_print_customer_copy, Boolean for_paper_signature_use_quick_tip_receipt, Boolean for_paper_signature_print_itemized_auth_slip, Boolean for_paper_signature_print_additional_auth_slip, Boolean employee_management_enabled_for_account, Boolean employee_management_enabled_for_device, String employee_management_inactivity_timeout, String employee_management_tracking_level, Boolean employee_management_requires_employee_logout_after_completed_transaction, Boolean use_allow_swipe_for_chip_cards, String custom_tender_options_proto, Boolean use_open_tickets_menu_as_home_screen, Boolean use_predefined_tickets, Boolean cash_management_enabled, Boolean cash_management_email_report, Boolean cash_management_print_report, String cash_management_report_recipient_email, Boolean customer_management_collect_before_checkout, Boolean customer_management_collect_after_checkout, Boolean customer_management_use_card_on_file, Boolean customer_management_show_save_card_button_after_checkout, Boolean customer_management_show_email_collection_screen, Boolean allow_instant_deposit, Boolean terminal_connected_mode_enabled, Boolean amended_reopens_enabled, Preferences.OrderTicketNamingType order_ticket_naming_type, Boolean use_order_hub, String behavior_after_adding_item, Boolean use_auto_gratuity, Boolean can_see_category_rollups, Boolean can_see_live_sales, Boolean can_use_inventory_availability, Boolean show_floor_plan_timers, Boolean use_table_inactivity_indicators, Integer table_indicator_warning_time, Integer table_indicator_alert_time, ByteString unknownFields) {
    // Hands the adapter and the raw unknown-field bytes to AndroidMessage, which keeps them for
    // unknownFields() and for parcelling; Java requires this call before any field assignment.
    super(ADAPTER, unknownFields);
    this.success = success;
    this.tipping_enabled = tipping_enabled;
    this.tipping_use_custom_percentages = tipping_use_custom_percentages;
    this.tipping_use_manual_tip_entry = tipping_use_manual_tip_entry;
    // immutableCopyOf gives the message an unmodifiable list, so a Builder that keeps appending
    // after build() does not change this message. equals, hashCode, toString, encodedSize and
    // encode all call the list without a null check and rely on this step.
    this.tipping_custom_percentages = Internal.immutableCopyOf("tipping_custom_percentages", tipping_custom_percentages);
    this.tipping_calculation_phase = tipping_calculation_phase;
    this.use_separate_tipping_screen = use_separate_tipping_screen;
    this.store_and_forward_single_transaction_limit = store_and_forward_single_transaction_limit;
    this.cash_management_default_starting_amount = cash_management_default_starting_amount;
    this.skip_signature = skip_signature;
    this.skip_signature_always = skip_signature_always;
    this.store_and_forward_enabled = store_and_forward_enabled;
    this.use_curated_image_for_receipt = use_curated_image_for_receipt;
    this.open_tickets_enabled = open_tickets_enabled;
    this.use_paper_signature = use_paper_signature;
    this.for_paper_signature_always_print_customer_copy = for_paper_signature_always_print_customer_copy;
    this.for_paper_signature_use_quick_tip_receipt = for_paper_signature_use_quick_tip_receipt;
    this.for_paper_signature_print_itemized_auth_slip = for_paper_signature_print_itemized_auth_slip;
    this.for_paper_signature_print_additional_auth_slip = for_paper_signature_print_additional_auth_slip;
    this.employee_management_enabled_for_account = employee_management_enabled_for_account;
    this.employee_management_enabled_for_device = employee_management_enabled_for_device;
    this.employee_management_inactivity_timeout = employee_management_inactivity_timeout;
    this.employee_management_tracking_level = employee_management_tracking_level;
    this.employee_management_requires_employee_logout_after_completed_transaction = employee_management_requires_employee_logout_after_completed_transaction;
    this.use_allow_swipe_for_chip_cards = use_allow_swipe_for_chip_cards;
    this.custom_tender_options_proto = custom_tender_options_proto;
    this.use_open_tickets_menu_as_home_screen = use_open_tickets_menu_as_home_screen;
    this.use_predefined_tickets = use_predefined_tickets;
    this.cash_management_enabled = cash_management_enabled;
    this.cash_management_email_report = cash_management_email_report;
    this.cash_management_print_report = cash_management_print_report;
    this.cash_management_report_recipient_email = cash_management_report_recipient_email;
    this.customer_management_collect_before_checkout = customer_management_collect_before_checkout;
    this.customer_management_collect_after_checkout = customer_management_collect_after_checkout;
    this.customer_management_use_card_on_file = customer_management_use_card_on_file;
    this.customer_management_show_save_card_button_after_checkout = customer_management_show_save_card_button_after_checkout;
    this.customer_management_show_email_collection_screen = customer_management_show_email_collection_screen;
    this.allow_instant_deposit = allow_instant_deposit;
    this.terminal_connected_mode_enabled = terminal_connected_mode_enabled;
    this.amended_reopens_enabled = amended_reopens_enabled;
    this.order_ticket_naming_type = order_ticket_naming_type;
    this.use_order_hub = use_order_hub;
    this.behavior_after_adding_item = behavior_after_adding_item;
    this.use_auto_gratuity = use_auto_gratuity;
    this.can_see_category_rollups = can_see_category_rollups;
    this.can_see_live_sales = can_see_live_sales;
    this.can_use_inventory_availability = can_use_inventory_availability;
    this.show_floor_plan_timers = show_floor_plan_timers;
    this.use_table_inactivity_indicators = use_table_inactivity_indicators;
    this.table_indicator_warning_time = table_indicator_warning_time;
    this.table_indicator_alert_time = table_indicator_alert_time;
  }

  /**
   * Returns a Builder seeded with every field and with the unknown bytes, so a changed copy is
   * made with newBuilder(), setters and build(), and this instance is never touched.
   * populateDefaults, overlay and redact all start from here.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.success = success;
    builder.tipping_enabled = tipping_enabled;
    builder.tipping_use_custom_percentages = tipping_use_custom_percentages;
    builder.tipping_use_manual_tip_entry = tipping_use_manual_tip_entry;
    // The builder gets a mutable copy because a Builder's list is meant to be appended to in
    // place, as decode does on a fresh Builder, while this message's own list is unmodifiable.
    builder.tipping_custom_percentages = Internal.copyOf(tipping_custom_percentages);
    builder.tipping_calculation_phase = tipping_calculation_phase;
    builder.use_separate_tipping_screen = use_separate_tipping_screen;
    builder.store_and_forward_single_transaction_limit = store_and_forward_single_transaction_limit;
    builder.cash_management_default_starting_amount = cash_management_default_starting_amount;
    builder.skip_signature = skip_signature;
    builder.skip_signature_always = skip_signature_always;
    builder.store_and_forward_enabled = store_and_forward_enabled;
    builder.use_curated_image_for_receipt = use_curated_image_for_receipt;
    builder.open_tickets_enabled = open_tickets_enabled;
    builder.use_paper_signature = use_paper_signature;
    builder.for_paper_signature_always_print_customer_copy = for_paper_signature_always_print_customer_copy;
    builder.for_paper_signature_use_quick_tip_receipt = for_paper_signature_use_quick_tip_receipt;
    builder.for_paper_signature_print_itemized_auth_slip = for_paper_signature_print_itemized_auth_slip;
    builder.for_paper_signature_print_additional_auth_slip = for_paper_signature_print_additional_auth_slip;
    builder.employee_management_enabled_for_account = employee_management_enabled_for_account;
    builder.employee_management_enabled_for_device = employee_management_enabled_for_device;
    builder.employee_management_inactivity_timeout = employee_management_inactivity_timeout;
    builder.employee_management_tracking_level = employee_management_tracking_level;
    builder.employee_management_requires_employee_logout_after_completed_transaction = employee_management_requires_employee_logout_after_completed_transaction;
    builder.use_allow_swipe_for_chip_cards = use_allow_swipe_for_chip_cards;
    builder.custom_tender_options_proto = custom_tender_options_proto;
    builder.use_open_tickets_menu_as_home_screen = use_open_tickets_menu_as_home_screen;
    builder.use_predefined_tickets = use_predefined_tickets;
    builder.cash_management_enabled = cash_management_enabled;
    builder.cash_management_email_report = cash_management_email_report;
    builder.cash_management_print_report = cash_management_print_report;
    builder.cash_management_report_recipient_email = cash_management_report_recipient_email;
    builder.customer_management_collect_before_checkout = customer_management_collect_before_checkout;
    builder.customer_management_collect_after_checkout = customer_management_collect_after_checkout;
    builder.customer_management_use_card_on_file = customer_management_use_card_on_file;
    builder.customer_management_show_save_card_button_after_checkout = customer_management_show_save_card_button_after_checkout;
    builder.customer_management_show_email_collection_screen = customer_management_show_email_collection_screen;
    builder.allow_instant_deposit = allow_instant_deposit;
    builder.terminal_connected_mode_enabled = terminal_connected_mode_enabled;
    builder.amended_reopens_enabled = amended_reopens_enabled;
    builder.order_ticket_naming_type = order_ticket_naming_type;
    builder.use_order_hub = use_order_hub;
    builder.behavior_after_adding_item = behavior_after_adding_item;
    builder.use_auto_gratuity = use_auto_gratuity;
    builder.can_see_category_rollups = can_see_category_rollups;
    builder.can_see_live_sales = can_see_live_sales;
    builder.can_use_inventory_availability = can_use_inventory_availability;
    builder.show_floor_plan_timers = show_floor_plan_timers;
    builder.use_table_inactivity_indicators = use_table_inactivity_indicators;
    builder.table_indicator_warning_time = table_indicator_warning_time;
    builder.table_indicator_alert_time = table_indicator_alert_time;
    // Carries the unknown bytes across, so fields this class does not know survive a
    // newBuilder().build() round trip; redact is the one caller shown that clears them afterwards.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Identity shortcut. The instanceof test also rejects null, and because the class is final it
    // admits only Preferences objects, which keeps the comparison symmetric.
    if (other == this) return true;
    if (!(other instanceof Preferences)) return false;
    Preferences o = (Preferences) other;
    // Unknown bytes are compared first, so two messages with the same known fields but different
    // unrecognised data are unequal. Internal.equals treats two nulls as equal and null as
    // different from false, so a message compares unequal to its populateDefaults result whenever
    // any Boolean was null. The list is compared with List.equals, element by element in order.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(success, o.success)
        && Internal.equals(tipping_enabled, o.tipping_enabled)
        && Internal.equals(tipping_use_custom_percentages, o.tipping_use_custom_percentages)
        && Internal.equals(tipping_use_manual_tip_entry, o.tipping_use_manual_tip_entry)
        && tipping_custom_percentages.equals(o.tipping_custom_percentages)
        && Internal.equals(tipping_calculation_phase, o.tipping_calculation_phase)
        && Internal.equals(use_separate_tipping_screen, o.use_separate_tipping_screen)
        && Internal.equals(store_and_forward_single_transaction_limit, o.store_and_forward_single_transaction_limit)
        && Internal.equals(cash_management_default_starting_amount, o.cash_management_default_starting_amount)
        && Internal.equals(skip_signature, o.skip_signature)
        && Internal.equals(skip_signature_always, o.skip_signature_always)
        && Internal.equals(store_and_forward_enabled, o.store_and_forward_enabled)
        && Internal.equals(use_curated_image_for_receipt, o.use_curated_image_for_receipt)
        && Internal.equals(open_tickets_enabled, o.open_tickets_enabled)
        && Internal.equals(use_paper_signature, o.use_paper_signature)
        && Internal.equals(for_paper_signature_always_print_customer_copy, o.for_paper_signature_always_print_customer_copy)
        && Internal.equals(for_paper_signature_use_quick_tip_receipt, o.for_paper_signature_use_quick_tip_receipt)
        && Internal.equals(for_paper_signature_print_itemized_auth_slip, o.for_paper_signature_print_itemized_auth_slip)
        && Internal.equals(for_paper_signature_print_additional_auth_slip, o.for_paper_signature_print_additional_auth_slip)
        && Internal.equals(employee_management_enabled_for_account, o.employee_management_enabled_for_account)
        && Internal.equals(employee_management_enabled_for_device, o.employee_management_enabled_for_device)
        && Internal.equals(employee_management_inactivity_timeout, o.employee_management_inactivity_timeout)
        && Internal.equals(employee_management_tracking_level, o.employee_management_tracking_level)
        && Internal.equals(employee_management_requires_employee_logout_after_completed_transaction, o.employee_management_requires_employee_logout_after_completed_transaction)
        && Internal.equals(use_allow_swipe_for_chip_cards, o.use_allow_swipe_for_chip_cards)
        && Internal.equals(custom_tender_options_proto, o.custom_tender_options_proto)
        && Internal.equals(use_open_tickets_menu_as_home_screen, o.use_open_tickets_menu_as_home_screen)
        && Internal.equals(use_predefined_tickets, o.use_predefined_tickets)
        && Internal.equals(cash_management_enabled, o.cash_management_enabled)
        && Internal.equals(cash_management_email_report, o.cash_management_email_report)
        && Internal.equals(cash_management_print_report, o.cash_management_print_report)
        && Internal.equals(cash_management_report_recipient_email, o.cash_management_report_recipient_email)
        && Internal.equals(customer_management_collect_before_checkout, o.customer_management_collect_before_checkout)
        && Internal.equals(customer_management_collect_after_checkout, o.customer_management_collect_after_checkout)
        && Internal.equals(customer_management_use_card_on_file, o.customer_management_use_card_on_file)
        && Internal.equals(customer_management_show_save_card_button_after_checkout, o.customer_management_show_save_card_button_after_checkout)
        && Internal.equals(customer_management_show_email_collection_screen, o.customer_management_show_email_collection_screen)
        && Internal.equals(allow_instant_deposit, o.allow_instant_deposit)
        && Internal.equals(terminal_connected_mode_enabled, o.terminal_connected_mode_enabled)
        && Internal.equals(amended_reopens_enabled, o.amended_reopens_enabled)
        && Internal.equals(order_ticket_naming_type, o.order_ticket_naming_type)
        && Internal.equals(use_order_hub, o.use_order_hub)
        && Internal.equals(behavior_after_adding_item, o.behavior_after_adding_item)
        && Internal.equals(use_auto_gratuity, o.use_auto_gratuity)
        && Internal.equals(can_see_category_rollups, o.can_see_category_rollups)
        && Internal.equals(can_see_live_sales, o.can_see_live_sales)
        && Internal.equals(can_use_inventory_availability, o.can_use_inventory_availability)
        && Internal.equals(show_floor_plan_timers, o.show_floor_plan_timers)
        && Internal.equals(use_table_inactivity_indicators, o.use_table_inactivity_indicators)
        && Internal.equals(table_indicator_warning_time, o.table_indicator_warning_time)
        && Internal.equals(table_indicator_alert_time, o.table_indicator_alert_time);
  }

  @Override
  public int hashCode() {
    // hashCode is the cache field inherited from the Wire Message base class, and 0 there means
    // not yet computed. Caching works because every field is final. A message whose computed hash
    // is exactly 0 just recomputes it on each call.
    int result = hashCode;
    if (result == 0) {
      // The unknown-field bytes seed the fold, which keeps hashCode consistent with equals, since
      // equals compares those bytes too.
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds the field's hash, with 0 for null.
      // With a running value r and success = true the next value is r * 37 + 1231, Boolean.TRUE's
      // hash; false adds 1237, so null, false and true each contribute differently. Overflow wraps
      // as normal int arithmetic, and field order matters to the result.
      result = result * 37 + (success != null ? success.hashCode() : 0);
      result = result * 37 + (tipping_enabled != null ? tipping_enabled.hashCode() : 0);
      result = result * 37 + (tipping_use_custom_percentages != null ? tipping_use_custom_percentages.hashCode() : 0);
      result = result * 37 + (tipping_use_manual_tip_entry != null ? tipping_use_manual_tip_entry.hashCode() : 0);
      // No null guard, relying on the constructor's non-null list; an empty list still contributes
      // 1, the List contract's hash for an empty list.
      result = result * 37 + tipping_custom_percentages.hashCode();
      result = result * 37 + (tipping_calculation_phase != null ? tipping_calculation_phase.hashCode() : 0);
      result = result * 37 + (use_separate_tipping_screen != null ? use_separate_tipping_screen.hashCode() : 0);
      result = result * 37 + (store_and_forward_single_transaction_limit != null ? store_and_forward_single_transaction_limit.hashCode() : 0);
      result = result * 37 + (cash_management_default_starting_amount != null ? cash_management_default_starting_amount.hashCode() : 0);
      result = result * 37 + (skip_signature != null ? skip_signature.hashCode() : 0);
      result = result * 37 + (skip_signature_always != null ? skip_signature_always.hashCode() : 0);
      result = result * 37 + (store_and_forward_enabled != null ? store_and_forward_enabled.hashCode() : 0);
      result = result * 37 + (use_curated_image_for_receipt != null ? use_curated_image_for_receipt.hashCode() : 0);
      result = result * 37 + (open_tickets_enabled != null ? open_tickets_enabled.hashCode() : 0);
      result = result * 37 + (use_paper_signature != null ? use_paper_signature.hashCode() : 0);
      result = result * 37 + (for_paper_signature_always_print_customer_copy != null ? for_paper_signature_always_print_customer_copy.hashCode() : 0);
      result = result * 37 + (for_paper_signature_use_quick_tip_receipt != null ? for_paper_signature_use_quick_tip_receipt.hashCode() : 0);
      result = result * 37 + (for_paper_signature_print_itemized_auth_slip != null ? for_paper_signature_print_itemized_auth_slip.hashCode() : 0);
      result = result * 37 + (for_paper_signature_print_additional_auth_slip != null ? for_paper_signature_print_additional_auth_slip.hashCode() : 0);
      result = result * 37 + (employee_management_enabled_for_account != null ? employee_management_enabled_for_account.hashCode() : 0);
      result = result * 37 + (employee_management_enabled_for_device != null ? employee_management_enabled_for_device.hashCode() : 0);
      result = result * 37 + (employee_management_inactivity_timeout != null ? employee_management_inactivity_timeout.hashCode() : 0);
      result = result * 37 + (employee_management_tracking_level != null ? employee_management_tracking_level.hashCode() : 0);
      result = result * 37 + (employee_management_requires_employee_logout_after_completed_transaction != null ? employee_management_requires_employee_logout_after_completed_transaction.hashCode() : 0);
      result = result * 37 + (use_allow_swipe_for_chip_cards != null ? use_allow_swipe_for_chip_cards.hashCode() : 0);
      result = result * 37 + (custom_tender_options_proto != null ? custom_tender_options_proto.hashCode() : 0);
      result = result * 37 + (use_open_tickets_menu_as_home_screen != null ? use_open_tickets_menu_as_home_screen.hashCode() : 0);
      result = result * 37 + (use_predefined_tickets != null ? use_predefined_tickets.hashCode() : 0);
      result = result * 37 + (cash_management_enabled != null ? cash_management_enabled.hashCode() : 0);
      result = result * 37 + (cash_management_email_report != null ? cash_management_email_report.hashCode() : 0);
      result = result * 37 + (cash_management_print_report != null ? cash_management_print_report.hashCode() : 0);
      result = result * 37 + (cash_management_report_recipient_email != null ? cash_management_report_recipient_email.hashCode() : 0);
      result = result * 37 + (customer_management_collect_before_checkout != null ? customer_management_collect_before_checkout.hashCode() : 0);
      result = result * 37 + (customer_management_collect_after_checkout != null ? customer_management_collect_after_checkout.hashCode() : 0);
      result = result * 37 + (customer_management_use_card_on_file != null ? customer_management_use_card_on_file.hashCode() : 0);
      result = result * 37 + (customer_management_show_save_card_button_after_checkout != null ? customer_management_show_save_card_button_after_checkout.hashCode() : 0);
      result = result * 37 + (customer_management_show_email_collection_screen != null ? customer_management_show_email_collection_screen.hashCode() : 0);
      result = result * 37 + (allow_instant_deposit != null ? allow_instant_deposit.hashCode() : 0);
      result = result * 37 + (terminal_connected_mode_enabled != null ? terminal_connected_mode_enabled.hashCode() : 0);
      result = result * 37 + (amended_reopens_enabled != null ? amended_reopens_enabled.hashCode() : 0);
      result = result * 37 + (order_ticket_naming_type != null ? order_ticket_naming_type.hashCode() : 0);
      result = result * 37 + (use_order_hub != null ? use_order_hub.hashCode() : 0);
      result = result * 37 + (behavior_after_adding_item != null ? behavior_after_adding_item.hashCode() : 0);
      result = result * 37 + (use_auto_gratuity != null ? use_auto_gratuity.hashCode() : 0);
      result = result * 37 + (can_see_category_rollups != null ? can_see_category_rollups.hashCode() : 0);
      result = result * 37 + (can_see_live_sales != null ? can_see_live_sales.hashCode() : 0);
      result = result * 37 + (can_use_inventory_availability != null ? can_use_inventory_availability.hashCode() : 0);
      result = result * 37 + (show_floor_plan_timers != null ? show_floor_plan_timers.hashCode() : 0);
      result = result * 37 + (use_table_inactivity_indicators != null ? use_table_inactivity_indicators.hashCode() : 0);
      result = result * 37 + (table_indicator_warning_time != null ? table_indicator_warning_time.hashCode() : 0);
      result = result * 37 + (table_indicator_alert_time != null ? table_indicator_alert_time.hashCode() : 0);
      // The cache is written once, after the whole fold, so another thread reading it sees either
      // 0 and recomputes, or the final value, never a partial hash.
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is appended with a leading ", " separator, and absent fields are left out
    // entirely rather than printed as null.
    if (success != null) builder.append(", success=").append(success);
    if (tipping_enabled != null) builder.append(", tipping_enabled=").append(tipping_enabled);
    if (tipping_use_custom_percentages != null) builder.append(", tipping_use_custom_percentages=").append(tipping_use_custom_percentages);
    if (tipping_use_manual_tip_entry != null) builder.append(", tipping_use_manual_tip_entry=").append(tipping_use_manual_tip_entry);
    // The list is skipped when it is empty rather than when it is null, which matches how overlay
    // decides it is unset. Every value prints in full, with nothing masked, including the email
    // string under tag 32.
    if (!tipping_custom_percentages.isEmpty()) builder.append(", tipping_custom_percentages=").append(tipping_custom_percentages);
    if (tipping_calculation_phase != null) builder.append(", tipping_calculation_phase=").append(tipping_calculation_phase);
    if (use_separate_tipping_screen != null) builder.append(", use_separate_tipping_screen=").append(use_separate_tipping_screen);
    if (store_and_forward_single_transaction_limit != null) builder.append(", store_and_forward_single_transaction_limit=").append(store_and_forward_single_transaction_limit);
    if (cash_management_default_starting_amount != null) builder.append(", cash_management_default_starting_amount=").append(cash_management_default_starting_amount);
    if (skip_signature != null) builder.append(", skip_signature=").append(skip_signature);
    if (skip_signature_always != null) builder.append(", skip_signature_always=").append(skip_signature_always);
    if (store_and_forward_enabled != null) builder.append(", store_and_forward_enabled=").append(store_and_forward_enabled);
    if (use_curated_image_for_receipt != null) builder.append(", use_curated_image_for_receipt=").append(use_curated_image_for_receipt);
    if (open_tickets_enabled != null) builder.append(", open_tickets_enabled=").append(open_tickets_enabled);
    if (use_paper_signature != null) builder.append(", use_paper_signature=").append(use_paper_signature);
    if (for_paper_signature_always_print_customer_copy != null) builder.append(", for_paper_signature_always_print_customer_copy=").append(for_paper_signature_always_print_customer_copy);
    if (for_paper_signature_use_quick_tip_receipt != null) builder.append(", for_paper_signature_use_quick_tip_receipt=").append(for_paper_signature_use_quick_tip_receipt);
    if (for_paper_signature_print_itemized_auth_slip != null) builder.append(", for_paper_signature_print_itemized_auth_slip=").append(for_paper_signature_print_itemized_auth_slip);
    if (for_paper_signature_print_additional_auth_slip != null) builder.append(", for_paper_signature_print_additional_auth_slip=").append(for_paper_signature_print_additional_auth_slip);
    if (employee_management_enabled_for_account != null) builder.append(", employee_management_enabled_for_account=").append(employee_management_enabled_for_account);
    if (employee_management_enabled_for_device != null) builder.append(", employee_management_enabled_for_device=").append(employee_management_enabled_for_device);
    if (employee_management_inactivity_timeout != null) builder.append(", employee_management_inactivity_timeout=").append(employee_management_inactivity_timeout);
    if (employee_management_tracking_level != null) builder.append(", employee_management_tracking_level=").append(employee_management_tracking_level);
    if (employee_management_requires_employee_logout_after_completed_transaction != null) builder.append(", employee_management_requires_employee_logout_after_completed_transaction=").append(employee_management_requires_employee_logout_after_completed_transaction);
    if (use_allow_swipe_for_chip_cards != null) builder.append(", use_allow_swipe_for_chip_cards=").append(use_allow_swipe_for_chip_cards);
    if (custom_tender_options_proto != null) builder.append(", custom_tender_options_proto=").append(custom_tender_options_proto);
    if (use_open_tickets_menu_as_home_screen != null) builder.append(", use_open_tickets_menu_as_home_screen=").append(use_open_tickets_menu_as_home_screen);
    if (use_predefined_tickets != null) builder.append(", use_predefined_tickets=").append(use_predefined_tickets);
    if (cash_management_enabled != null) builder.append(", cash_management_enabled=").append(cash_management_enabled);
    if (cash_management_email_report != null) builder.append(", cash_management_email_report=").append(cash_management_email_report);
    if (cash_management_print_report != null) builder.append(", cash_management_print_report=").append(cash_management_print_report);
    if (cash_management_report_recipient_email != null) builder.append(", cash_management_report_recipient_email=").append(cash_management_report_recipient_email);
    if (customer_management_collect_before_checkout != null) builder.append(", customer_management_collect_before_checkout=").append(customer_management_collect_before_checkout);
    if (customer_management_collect_after_checkout != null) builder.append(", customer_management_collect_after_checkout=").append(customer_management_collect_after_checkout);
    if (customer_management_use_card_on_file != null) builder.append(", customer_management_use_card_on_file=").append(customer_management_use_card_on_file);
    if (customer_management_show_save_card_button_after_checkout != null) builder.append(", customer_management_show_save_card_button_after_checkout=").append(customer_management_show_save_card_button_after_checkout);
    if (customer_management_show_email_collection_screen != null) builder.append(", customer_management_show_email_collection_screen=").append(customer_management_show_email_collection_screen);
    if (allow_instant_deposit != null) builder.append(", allow_instant_deposit=").append(allow_instant_deposit);
    if (terminal_connected_mode_enabled != null) builder.append(", terminal_connected_mode_enabled=").append(terminal_connected_mode_enabled);
    if (amended_reopens_enabled != null) builder.append(", amended_reopens_enabled=").append(amended_reopens_enabled);
    if (order_ticket_naming_type != null) builder.append(", order_ticket_naming_type=").append(order_ticket_naming_type);
    if (use_order_hub != null) builder.append(", use_order_hub=").append(use_order_hub);
    if (behavior_after_adding_item != null) builder.append(", behavior_after_adding_item=").append(behavior_after_adding_item);
    if (use_auto_gratuity != null) builder.append(", use_auto_gratuity=").append(use_auto_gratuity);
    if (can_see_category_rollups != null) builder.append(", can_see_category_rollups=").append(can_see_category_rollups);
    if (can_see_live_sales != null) builder.append(", can_see_live_sales=").append(can_see_live_sales);
    if (can_use_inventory_availability != null) builder.append(", can_use_inventory_availability=").append(can_use_inventory_availability);
    if (show_floor_plan_timers != null) builder.append(", show_floor_plan_timers=").append(show_floor_plan_timers);
    if (use_table_inactivity_indicators != null) builder.append(", use_table_inactivity_indicators=").append(use_table_inactivity_indicators);
    if (table_indicator_warning_time != null) builder.append(", table_indicator_warning_time=").append(table_indicator_warning_time);
    if (table_indicator_alert_time != null) builder.append(", table_indicator_alert_time=").append(table_indicator_alert_time);
    // replace(0, 2, ...) swaps the leading ", " of the first appended field for "Preferences{":
    // with only success = true set, ", success=true" becomes "Preferences{success=true}". With
    // nothing set the buffer is empty, replace clamps its end to the length 0, and the result is
    // "Preferences{}".
    return builder.replace(0, 2, "Preferences{").append('}').toString();
  }

  /**
   * Returns a message where each null Boolean and Integer field takes its DEFAULT_ value. Fields
   * without a constant (the strings, both Money fields, the list and order_ticket_naming_type)
   * stay as they are, null included. If no field needed filling, the receiver itself is returned,
   * so the result is the same reference. Unknown fields are kept because the Builder comes from
   * newBuilder.
   */
  @Override
  public Preferences populateDefaults() {
    // The Builder is created by requireBuilder on the first null field and reused for the rest, so
    // a message with nothing to fill costs no allocation. Example: with only skip_signature and
    // table_indicator_alert_time null there is one newBuilder call, two setter calls and one
    // build, giving false and 0 for those two fields.
    Builder builder = null;
    if (success == null) builder = requireBuilder(builder).success(DEFAULT_SUCCESS);
    if (tipping_enabled == null) builder = requireBuilder(builder).tipping_enabled(DEFAULT_TIPPING_ENABLED);
    if (tipping_use_custom_percentages == null) builder = requireBuilder(builder).tipping_use_custom_percentages(DEFAULT_TIPPING_USE_CUSTOM_PERCENTAGES);
    if (tipping_use_manual_tip_entry == null) builder = requireBuilder(builder).tipping_use_manual_tip_entry(DEFAULT_TIPPING_USE_MANUAL_TIP_ENTRY);
    if (use_separate_tipping_screen == null) builder = requireBuilder(builder).use_separate_tipping_screen(DEFAULT_USE_SEPARATE_TIPPING_SCREEN);
    if (skip_signature == null) builder = requireBuilder(builder).skip_signature(DEFAULT_SKIP_SIGNATURE);
    if (skip_signature_always == null) builder = requireBuilder(builder).skip_signature_always(DEFAULT_SKIP_SIGNATURE_ALWAYS);
    if (store_and_forward_enabled == null) builder = requireBuilder(builder).store_and_forward_enabled(DEFAULT_STORE_AND_FORWARD_ENABLED);
    if (use_curated_image_for_receipt == null) builder = requireBuilder(builder).use_curated_image_for_receipt(DEFAULT_USE_CURATED_IMAGE_FOR_RECEIPT);
    if (open_tickets_enabled == null) builder = requireBuilder(builder).open_tickets_enabled(DEFAULT_OPEN_TICKETS_ENABLED);
    if (use_paper_signature == null) builder = requireBuilder(builder).use_paper_signature(DEFAULT_USE_PAPER_SIGNATURE);
    if (for_paper_signature_always_print_customer_copy == null) builder = requireBuilder(builder).for_paper_signature_always_print_customer_copy(DEFAULT_FOR_PAPER_SIGNATURE_ALWAYS_PRINT_CUSTOMER_COPY);
    if (for_paper_signature_use_quick_tip_receipt == null) builder = requireBuilder(builder).for_paper_signature_use_quick_tip_receipt(DEFAULT_FOR_PAPER_SIGNATURE_USE_QUICK_TIP_RECEIPT);
    if (for_paper_signature_print_itemized_auth_slip == null) builder = requireBuilder(builder).for_paper_signature_print_itemized_auth_slip(DEFAULT_FOR_PAPER_SIGNATURE_PRINT_ITEMIZED_AUTH_SLIP);
    if (for_paper_signature_print_additional_auth_slip == null) builder = requireBuilder(builder).for_paper_signature_print_additional_auth_slip(DEFAULT_FOR_PAPER_SIGNATURE_PRINT_ADDITIONAL_AUTH_SLIP);
    if (employee_management_enabled_for_account == null) builder = requireBuilder(builder).employee_management_enabled_for_account(DEFAULT_EMPLOYEE_MANAGEMENT_ENABLED_FOR_ACCOUNT);
    if (employee_management_enabled_for_device == null) builder = requireBuilder(builder).employee_management_enabled_for_device(DEFAULT_EMPLOYEE_MANAGEMENT_ENABLED_FOR_DEVICE);
    if (employee_management_requires_employee_logout_after_completed_transaction == null) builder = requireBuilder(builder).employee_management_requires_employee_logout_after_completed_transaction(DEFAULT_EMPLOYEE_MANAGEMENT_REQUIRES_EMPLOYEE_LOGOUT_AFTER_COMPLETED_TRANSACTION);
    if (use_allow_swipe_for_chip_cards == null) builder = requireBuilder(builder).use_allow_swipe_for_chip_cards(DEFAULT_USE_ALLOW_SWIPE_FOR_CHIP_CARDS);
    if (use_open_tickets_menu_as_home_screen == null) builder = requireBuilder(builder).use_open_tickets_menu_as_home_screen(DEFAULT_USE_OPEN_TICKETS_MENU_AS_HOME_SCREEN);
    if (use_predefined_tickets == null) builder = requireBuilder(builder).use_predefined_tickets(DEFAULT_USE_PREDEFINED_TICKETS);
    if (cash_management_enabled == null) builder = requireBuilder(builder).cash_management_enabled(DEFAULT_CASH_MANAGEMENT_ENABLED);
    if (cash_management_email_report == null) builder = requireBuilder(builder).cash_management_email_report(DEFAULT_CASH_MANAGEMENT_EMAIL_REPORT);
    if (cash_management_print_report == null) builder = requireBuilder(builder).cash_management_print_report(DEFAULT_CASH_MANAGEMENT_PRINT_REPORT);
    if (customer_management_collect_before_checkout == null) builder = requireBuilder(builder).customer_management_collect_before_checkout(DEFAULT_CUSTOMER_MANAGEMENT_COLLECT_BEFORE_CHECKOUT);
    if (customer_management_collect_after_checkout == null) builder = requireBuilder(builder).customer_management_collect_after_checkout(DEFAULT_CUSTOMER_MANAGEMENT_COLLECT_AFTER_CHECKOUT);
    if (customer_management_use_card_on_file == null) builder = requireBuilder(builder).customer_management_use_card_on_file(DEFAULT_CUSTOMER_MANAGEMENT_USE_CARD_ON_FILE);
    if (customer_management_show_save_card_button_after_checkout == null) builder = requireBuilder(builder).customer_management_show_save_card_button_after_checkout(DEFAULT_CUSTOMER_MANAGEMENT_SHOW_SAVE_CARD_BUTTON_AFTER_CHECKOUT);
    if (customer_management_show_email_collection_screen == null) builder = requireBuilder(builder).customer_management_show_email_collection_screen(DEFAULT_CUSTOMER_MANAGEMENT_SHOW_EMAIL_COLLECTION_SCREEN);
    if (allow_instant_deposit == null) builder = requireBuilder(builder).allow_instant_deposit(DEFAULT_ALLOW_INSTANT_DEPOSIT);
    if (terminal_connected_mode_enabled == null) builder = requireBuilder(builder).terminal_connected_mode_enabled(DEFAULT_TERMINAL_CONNECTED_MODE_ENABLED);
    if (amended_reopens_enabled == null) builder = requireBuilder(builder).amended_reopens_enabled(DEFAULT_AMENDED_REOPENS_ENABLED);
    if (use_order_hub == null) builder = requireBuilder(builder).use_order_hub(DEFAULT_USE_ORDER_HUB);
    if (use_auto_gratuity == null) builder = requireBuilder(builder).use_auto_gratuity(DEFAULT_USE_AUTO_GRATUITY);
    if (can_see_category_rollups == null) builder = requireBuilder(builder).can_see_category_rollups(DEFAULT_CAN_SEE_CATEGORY_ROLLUPS);
    if (can_see_live_sales == null) builder = requireBuilder(builder).can_see_live_sales(DEFAULT_CAN_SEE_LIVE_SALES);
    if (can_use_inventory_availability == null) builder = requireBuilder(builder).can_use_inventory_availability(DEFAULT_CAN_USE_INVENTORY_AVAILABILITY);
    if (show_floor_plan_timers == null) builder = requireBuilder(builder).show_floor_plan_timers(DEFAULT_SHOW_FLOOR_PLAN_TIMERS);
    if (use_table_inactivity_indicators == null) builder = requireBuilder(builder).use_table_inactivity_indicators(DEFAULT_USE_TABLE_INACTIVITY_INDICATORS);
    if (table_indicator_warning_time == null) builder = requireBuilder(builder).table_indicator_warning_time(DEFAULT_TABLE_INDICATOR_WARNING_TIME);
    if (table_indicator_alert_time == null) builder = requireBuilder(builder).table_indicator_alert_time(DEFAULT_TABLE_INDICATOR_ALERT_TIME);
    return builder == null ? this : builder.build();
  }

  /**
   * Merges another message over this one. Each field present in overlay (non-null, or a non-empty
   * list) replaces the same field here, and fields absent from overlay keep this message's value.
   * Example: this has tipping_enabled = true and skip_signature = false, and overlay has only
   * skip_signature = true; the result has both set to true.
   */
  @Override
  public Preferences overlay(Preferences overlay) {
    // Passing null throws NullPointerException at the first field read. Only known fields are
    // merged: the result keeps this message's unknown bytes and drops the overlay's.
    Builder builder = null;
    if (overlay.success != null) builder = requireBuilder(builder).success(overlay.success);
    if (overlay.tipping_enabled != null) builder = requireBuilder(builder).tipping_enabled(overlay.tipping_enabled);
    if (overlay.tipping_use_custom_percentages != null) builder = requireBuilder(builder).tipping_use_custom_percentages(overlay.tipping_use_custom_percentages);
    if (overlay.tipping_use_manual_tip_entry != null) builder = requireBuilder(builder).tipping_use_manual_tip_entry(overlay.tipping_use_manual_tip_entry);
    // The list is taken over only when non-empty, so an overlay cannot clear the percentages to an
    // empty list, and a non-empty overlay list replaces this list wholesale instead of appending
    // to it.
    if (!overlay.tipping_custom_percentages.isEmpty()) builder = requireBuilder(builder).tipping_custom_percentages(overlay.tipping_custom_percentages);
    if (overlay.tipping_calculation_phase != null) builder = requireBuilder(builder).tipping_calculation_phase(overlay.tipping_calculation_phase);
    if (overlay.use_separate_tipping_screen != null) builder = requireBuilder(builder).use_separate_tipping_screen(overlay.use_separate_tipping_screen);
    // Money values are replaced whole, not merged field by field, so an overlay Money with only
    // some fields set still replaces the entire existing amount.
    if (overlay.store_and_forward_single_transaction_limit != null) builder = requireBuilder(builder).store_and_forward_single_transaction_limit(overlay.store_and_forward_single_transaction_limit);
    if (overlay.cash_management_default_starting_amount != null) builder = requireBuilder(builder).cash_management_default_starting_amount(overlay.cash_management_default_starting_amount);
    if (overlay.skip_signature != null) builder = requireBuilder(builder).skip_signature(overlay.skip_signature);
    if (overlay.skip_signature_always != null) builder = requireBuilder(builder).skip_signature_always(overlay.skip_signature_always);
    if (overlay.store_and_forward_enabled != null) builder = requireBuilder(builder).store_and_forward_enabled(overlay.store_and_forward_enabled);
    if (overlay.use_curated_image_for_receipt != null) builder = requireBuilder(builder).use_curated_image_for_receipt(overlay.use_curated_image_for_receipt);
    if (overlay.open_tickets_enabled != null) builder = requireBuilder(builder).open_tickets_enabled(overlay.open_tickets_enabled);
    if (overlay.use_paper_signature != null) builder = requireBuilder(builder).use_paper_signature(overlay.use_paper_signature);
    if (overlay.for_paper_signature_always_print_customer_copy != null) builder = requireBuilder(builder).for_paper_signature_always_print_customer_copy(overlay.for_paper_signature_always_print_customer_copy);
    if (overlay.for_paper_signature_use_quick_tip_receipt != null) builder = requireBuilder(builder).for_paper_signature_use_quick_tip_receipt(overlay.for_paper_signature_use_quick_tip_receipt);
    if (overlay.for_paper_signature_print_itemized_auth_slip != null) builder = requireBuilder(builder).for_paper_signature_print_itemized_auth_slip(overlay.for_paper_signature_print_itemized_auth_slip);
    if (overlay.for_paper_signature_print_additional_auth_slip != null) builder = requireBuilder(builder).for_paper_signature_print_additional_auth_slip(overlay.for_paper_signature_print_additional_auth_slip);
    if (overlay.employee_management_enabled_for_account != null) builder = requireBuilder(builder).employee_management_enabled_for_account(overlay.employee_management_enabled_for_account);
    if (overlay.employee_management_enabled_for_device != null) builder = requireBuilder(builder).employee_management_enabled_for_device(overlay.employee_management_enabled_for_device);
    if (overlay.employee_management_inactivity_timeout != null) builder = requireBuilder(builder).employee_management_inactivity_timeout(overlay.employee_management_inactivity_timeout);
    if (overlay.employee_management_tracking_level != null) builder = requireBuilder(builder).employee_management_tracking_level(overlay.employee_management_tracking_level);
    if (overlay.employee_management_requires_employee_logout_after_completed_transaction != null) builder = requireBuilder(builder).employee_management_requires_employee_logout_after_completed_transaction(overlay.employee_management_requires_employee_logout_after_completed_transaction);
    if (overlay.use_allow_swipe_for_chip_cards != null) builder = requireBuilder(builder).use_allow_swipe_for_chip_cards(overlay.use_allow_swipe_for_chip_cards);
    if (overlay.custom_tender_options_proto != null) builder = requireBuilder(builder).custom_tender_options_proto(overlay.custom_tender_options_proto);
    if (overlay.use_open_tickets_menu_as_home_screen != null) builder = requireBuilder(builder).use_open_tickets_menu_as_home_screen(overlay.use_open_tickets_menu_as_home_screen);
    if (overlay.use_predefined_tickets != null) builder = requireBuilder(builder).use_predefined_tickets(overlay.use_predefined_tickets);
    if (overlay.cash_management_enabled != null) builder = requireBuilder(builder).cash_management_enabled(overlay.cash_management_enabled);
    if (overlay.cash_management_email_report != null) builder = requireBuilder(builder).cash_management_email_report(overlay.cash_management_email_report);
    if (overlay.cash_management_print_report != null) builder = requireBuilder(builder).cash_management_print_report(overlay.cash_management_print_report);
    if (overlay.cash_management_report_recipient_email != null) builder = requireBuilder(builder).cash_management_report_recipient_email(overlay.cash_management_report_recipient_email);
    if (overlay.customer_management_collect_before_checkout != null) builder = requireBuilder(builder).customer_management_collect_before_checkout(overlay.customer_management_collect_before_checkout);
    if (overlay.customer_management_collect_after_checkout != null) builder = requireBuilder(builder).customer_management_collect_after_checkout(overlay.customer_management_collect_after_checkout);
    if (overlay.customer_management_use_card_on_file != null) builder = requireBuilder(builder).customer_management_use_card_on_file(overlay.customer_management_use_card_on_file);
    if (overlay.customer_management_show_save_card_button_after_checkout != null) builder = requireBuilder(builder).customer_management_show_save_card_button_after_checkout(overlay.customer_management_show_save_card_button_after_checkout);
    if (overlay.customer_management_show_email_collection_screen != null) builder = requireBuilder(builder).customer_management_show_email_collection_screen(overlay.customer_management_show_email_collection_screen);
    if (overlay.allow_instant_deposit != null) builder = requireBuilder(builder).allow_instant_deposit(overlay.allow_instant_deposit);
    if (overlay.terminal_connected_mode_enabled != null) builder = requireBuilder(builder).terminal_connected_mode_enabled(overlay.terminal_connected_mode_enabled);
    if (overlay.amended_reopens_enabled != null) builder = requireBuilder(builder).amended_reopens_enabled(overlay.amended_reopens_enabled);
    // The enum follows the same rule. Because unrecognised numbers never reach this field, an
    // unknown enum number in the overlay is lost along with the overlay's other unknown fields.
    if (overlay.order_ticket_naming_type != null) builder = requireBuilder(builder).order_ticket_naming_type(overlay.order_ticket_naming_type);
    if (overlay.use_order_hub != null) builder = requireBuilder(builder).use_order_hub(overlay.use_order_hub);
    if (overlay.behavior_after_adding_item != null) builder = requireBuilder(builder).behavior_after_adding_item(overlay.behavior_after_adding_item);
    if (overlay.use_auto_gratuity != null) builder = requireBuilder(builder).use_auto_gratuity(overlay.use_auto_gratuity);
    if (overlay.can_see_category_rollups != null) builder = requireBuilder(builder).can_see_category_rollups(overlay.can_see_category_rollups);
    if (overlay.can_see_live_sales != null) builder = requireBuilder(builder).can_see_live_sales(overlay.can_see_live_sales);
    if (overlay.can_use_inventory_availability != null) builder = requireBuilder(builder).can_use_inventory_availability(overlay.can_use_inventory_availability);
    if (overlay.show_floor_plan_timers != null) builder = requireBuilder(builder).show_floor_plan_timers(overlay.show_floor_plan_timers);
    if (overlay.use_table_inactivity_indicators != null) builder = requireBuilder(builder).use_table_inactivity_indicators(overlay.use_table_inactivity_indicators);
    if (overlay.table_indicator_warning_time != null) builder = requireBuilder(builder).table_indicator_warning_time(overlay.table_indicator_warning_time);
    if (overlay.table_indicator_alert_time != null) builder = requireBuilder(builder).table_indicator_alert_time(overlay.table_indicator_alert_time);
    // Returns this when overlay had no present field, so overlaying an empty message yields the
    // same instance, not a copy.
    return builder == null ? this : builder.build();
  }

  /**
   * Creates the shared Builder lazily: when given null it returns newBuilder(), and otherwise it
   * returns the builder passed in. populateDefaults and overlay assign the result back to their
   * local variable on every call, which is what makes the reuse work.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  /**
   * Mutable staging area for one message. Its public fields can be assigned directly or through
   * the chained setters, and build() reads their current values into a new immutable Preferences
   * each time it is called.
   */
  public static final class Builder extends Message.Builder<Preferences, Builder> {
    /**
     * Builder fields mirror the message fields one for one, and a field left null is omitted by
     * encode once built.
     */
    public Boolean success;

    public Boolean tipping_enabled;

    public Boolean tipping_use_custom_percentages;

    public Boolean tipping_use_manual_tip_entry;

    /**
     * Starts as an empty mutable list created in the constructor. decode appends to it directly
     * with add, so when used that way it must hold a mutable list, not null.
     */
    public List<Double> tipping_custom_percentages;

    public String tipping_calculation_phase;

    public Boolean use_separate_tipping_screen;

    public Money store_and_forward_single_transaction_limit;

    public Money cash_management_default_starting_amount;

    public Boolean skip_signature;

    public Boolean skip_signature_always;

    public Boolean store_and_forward_enabled;

    public Boolean use_curated_image_for_receipt;

    public Boolean open_tickets_enabled;

    public Boolean use_paper_signature;

    public Boolean for_paper_signature_always_print_customer_copy;

    public Boolean for_paper_signature_use_quick_tip_receipt;

    public Boolean for_paper_signature_print_itemized_auth_slip;

    public Boolean for_paper_signature_print_additional_auth_slip;

    public Boolean employee_management_enabled_for_account;

    public Boolean employee_management_enabled_for_device;

    public String employee_management_inactivity_timeout;

    public String employee_management_tracking_level;

    public Boolean employee_management_requires_employee_logout_after_completed_transaction;

    public Boolean use_allow_swipe_for_chip_cards;

    public String custom_tender_options_proto;

    public Boolean use_open_tickets_menu_as_home_screen;

    public Boolean use_predefined_tickets;

    public Boolean cash_management_enabled;

    public Boolean cash_management_email_report;

    public Boolean cash_management_print_report;

    public String cash_management_report_recipient_email;

    public Boolean customer_management_collect_before_checkout;

    public Boolean customer_management_collect_after_checkout;

    public Boolean customer_management_use_card_on_file;

    public Boolean customer_management_show_save_card_button_after_checkout;

    public Boolean customer_management_show_email_collection_screen;

    public Boolean allow_instant_deposit;

    public Boolean terminal_connected_mode_enabled;

    public Boolean amended_reopens_enabled;

    public Preferences.OrderTicketNamingType order_ticket_naming_type;

    public Boolean use_order_hub;

    public String behavior_after_adding_item;

    public Boolean use_auto_gratuity;

    public Boolean can_see_category_rollups;

    public Boolean can_see_live_sales;

    public Boolean can_use_inventory_availability;

    public Boolean show_floor_plan_timers;

    public Boolean use_table_inactivity_indicators;

    public Integer table_indicator_warning_time;

    public Integer table_indicator_alert_time;

    public Builder() {
      // The list is the only field that needs initialising: scalar fields start null, meaning
      // absent, while the list must already exist for decode's add calls and for build.
      tipping_custom_percentages = Internal.newMutableList();
    }

    /**
     * Each setter assigns its argument and returns this so calls can chain, and passing null puts
     * the field back to absent. Apart from the list setter's element check, no setter validates
     * its value.
     */
    public Builder success(Boolean success) {
      this.success = success;
      return this;
    }

    public Builder tipping_enabled(Boolean tipping_enabled) {
      this.tipping_enabled = tipping_enabled;
      return this;
    }

    public Builder tipping_use_custom_percentages(Boolean tipping_use_custom_percentages) {
      this.tipping_use_custom_percentages = tipping_use_custom_percentages;
      return this;
    }

    public Builder tipping_use_manual_tip_entry(Boolean tipping_use_manual_tip_entry) {
      this.tipping_use_manual_tip_entry = tipping_use_manual_tip_entry;
      return this;
    }

    public Builder tipping_custom_percentages(List<Double> tipping_custom_percentages) {
      // Rejects a list containing a null element, since protobuf has no encoding for a null entry
      // in a repeated field.
      Internal.checkElementsNotNull(tipping_custom_percentages);
      // The caller's list object is kept, not copied, so changes the caller makes to it before
      // build() show up in the built message.
      this.tipping_custom_percentages = tipping_custom_percentages;
      return this;
    }

    public Builder tipping_calculation_phase(String tipping_calculation_phase) {
      this.tipping_calculation_phase = tipping_calculation_phase;
      return this;
    }

    public Builder use_separate_tipping_screen(Boolean use_separate_tipping_screen) {
      this.use_separate_tipping_screen = use_separate_tipping_screen;
      return this;
    }

    /**
     * Replaces the whole Money value with no per-field merge, the same way decode and overlay use
     * this setter.
     */
    public Builder store_and_forward_single_transaction_limit(Money store_and_forward_single_transaction_limit) {
      this.store_and_forward_single_transaction_limit = store_and_forward_single_transaction_limit;
      return this;
    }

    public Builder cash_management_default_starting_amount(Money cash_management_default_starting_amount) {
      this.cash_management_default_starting_amount = cash_management_default_starting_amount;
      return this;
    }

    public Builder skip_signature(Boolean skip_signature) {
      this.skip_signature = skip_signature;
      return this;
    }

    public Builder skip_signature_always(Boolean skip_signature_always) {
      this.skip_signature_always = skip_signature_always;
      return this;
    }

    public Builder store_and_forward_enabled(Boolean store_and_forward_enabled) {
      this.store_and_forward_enabled = store_and_forward_enabled;
      return this;
    }

    public Builder use_curated_image_for_receipt(Boolean use_curated_image_for_receipt) {
      this.use_curated_image_for_receipt = use_curated_image_for_receipt;
      return this;
    }

    public Builder open_tickets_enabled(Boolean open_tickets_enabled) {
      this.open_tickets_enabled = open_tickets_enabled;
      return this;
    }

    public Builder use_paper_signature(Boolean use_paper_signature) {
      this.use_paper_signature = use_paper_signature;
      return this;
    }

    public Builder for_paper_signature_always_print_customer_copy(Boolean for_paper_signature_always_print_customer_copy) {
      this.for_paper_signature_always_print_customer_copy = for_paper_signature_always_print_customer_copy;
      return this;
    }

    public Builder for_paper_signature_use_quick_tip_receipt(Boolean for_paper_signature_use_quick_tip_receipt) {
      this.for_paper_signature_use_quick_tip_receipt = for_paper_signature_use_quick_tip_receipt;
      return this;
    }

    public Builder for_paper_signature_print_itemized_auth_slip(Boolean for_paper_signature_print_itemized_auth_slip) {
      this.for_paper_signature_print_itemized_auth_slip = for_paper_signature_print_itemized_auth_slip;
      return this;
    }

    public Builder for_paper_signature_print_additional_auth_slip(Boolean for_paper_signature_print_additional_auth_slip) {
      this.for_paper_signature_print_additional_auth_slip = for_paper_signature_print_additional_auth_slip;
      return this;
    }

    public Builder employee_management_enabled_for_account(Boolean employee_management_enabled_for_account) {
      this.employee_management_enabled_for_account = employee_management_enabled_for_account;
      return this;
    }

    public Builder employee_management_enabled_for_device(Boolean employee_management_enabled_for_device) {
      this.employee_management_enabled_for_device = employee_management_enabled_for_device;
      return this;
    }

    public Builder employee_management_inactivity_timeout(String employee_management_inactivity_timeout) {
      this.employee_management_inactivity_timeout = employee_management_inactivity_timeout;
      return this;
    }

    public Builder employee_management_tracking_level(String employee_management_tracking_level) {
      this.employee_management_tracking_level = employee_management_tracking_level;
      return this;
    }

    public Builder employee_management_requires_employee_logout_after_completed_transaction(Boolean employee_management_requires_employee_logout_after_completed_transaction) {
      this.employee_management_requires_employee_logout_after_completed_transaction = employee_management_requires_employee_logout_after_completed_transaction;
      return this;
    }

    public Builder use_allow_swipe_for_chip_cards(Boolean use_allow_swipe_for_chip_cards) {
      this.use_allow_swipe_for_chip_cards = use_allow_swipe_for_chip_cards;
      return this;
    }

    public Builder custom_tender_options_proto(String custom_tender_options_proto) {
      this.custom_tender_options_proto = custom_tender_options_proto;
      return this;
    }

    public Builder use_open_tickets_menu_as_home_screen(Boolean use_open_tickets_menu_as_home_screen) {
      this.use_open_tickets_menu_as_home_screen = use_open_tickets_menu_as_home_screen;
      return this;
    }

    public Builder use_predefined_tickets(Boolean use_predefined_tickets) {
      this.use_predefined_tickets = use_predefined_tickets;
      return this;
    }

    public Builder cash_management_enabled(Boolean cash_management_enabled) {
      this.cash_management_enabled = cash_management_enabled;
      return this;
    }

    public Builder cash_management_email_report(Boolean cash_management_email_report) {
      this.cash_management_email_report = cash_management_email_report;
      return this;
    }

    public Builder cash_management_print_report(Boolean cash_management_print_report) {
      this.cash_management_print_report = cash_management_print_report;
      return this;
    }

    public Builder cash_management_report_recipient_email(String cash_management_report_recipient_email) {
      this.cash_management_report_recipient_email = cash_management_report_recipient_email;
      return this;
    }

    public Builder customer_management_collect_before_checkout(Boolean customer_management_collect_before_checkout) {
      this.customer_management_collect_before_checkout = customer_management_collect_before_checkout;
      return this;
    }

    public Builder customer_management_collect_after_checkout(Boolean customer_management_collect_after_checkout) {
      this.customer_management_collect_after_checkout = customer_management_collect_after_checkout;
      return this;
    }

    public Builder customer_management_use_card_on_file(Boolean customer_management_use_card_on_file) {
      this.customer_management_use_card_on_file = customer_management_use_card_on_file;
      return this;
    }

    public Builder customer_management_show_save_card_button_after_checkout(Boolean customer_management_show_save_card_button_after_checkout) {
      this.customer_management_show_save_card_button_after_checkout = customer_management_show_save_card_button_after_checkout;
      return this;
    }

    public Builder customer_management_show_email_collection_screen(Boolean customer_management_show_email_collection_screen) {
      this.customer_management_show_email_collection_screen = customer_management_show_email_collection_screen;
      return this;
    }

    public Builder allow_instant_deposit(Boolean allow_instant_deposit) {
      this.allow_instant_deposit = allow_instant_deposit;
      return this;
    }

    public Builder terminal_connected_mode_enabled(Boolean terminal_connected_mode_enabled) {
      this.terminal_connected_mode_enabled = terminal_connected_mode_enabled;
      return this;
    }

    public Builder amended_reopens_enabled(Boolean amended_reopens_enabled) {
      this.amended_reopens_enabled = amended_reopens_enabled;
      return this;
    }

    /**
     * Accepts any constant, including NAMING_TYPE_UNSET. That constant is distinct from null:
     * encode skips only null, so UNSET is written as the number 0.
     */
    public Builder order_ticket_naming_type(Preferences.OrderTicketNamingType order_ticket_naming_type) {
      this.order_ticket_naming_type = order_ticket_naming_type;
      return this;
    }

    public Builder use_order_hub(Boolean use_order_hub) {
      this.use_order_hub = use_order_hub;
      return this;
    }

    public Builder behavior_after_adding_item(String behavior_after_adding_item) {
      this.behavior_after_adding_item = behavior_after_adding_item;
      return this;
    }

    public Builder use_auto_gratuity(Boolean use_auto_gratuity) {
      this.use_auto_gratuity = use_auto_gratuity;
      return this;
    }

    public Builder can_see_category_rollups(Boolean can_see_category_rollups) {
      this.can_see_category_rollups = can_see_category_rollups;
      return this;
    }

    public Builder can_see_live_sales(Boolean can_see_live_sales) {
      this.can_see_live_sales = can_see_live_sales;
      return this;
    }

    public Builder can_use_inventory_availability(Boolean can_use_inventory_availability) {
      this.can_use_inventory_availability = can_use_inventory_availability;
      return this;
    }

    public Builder show_floor_plan_timers(Boolean show_floor_plan_timers) {
      this.show_floor_plan_timers = show_floor_plan_timers;
      return this;
    }

    public Builder use_table_inactivity_indicators(Boolean use_table_inactivity_indicators) {
      this.use_table_inactivity_indicators = use_table_inactivity_indicators;
      return this;
    }

    /**
     * The value is stored as given: nothing checks that it is non-negative or compares it with
     * table_indicator_alert_time.
     */
    public Builder table_indicator_warning_time(Integer table_indicator_warning_time) {
      this.table_indicator_warning_time = table_indicator_warning_time;
      return this;
    }

    public Builder table_indicator_alert_time(Integer table_indicator_alert_time) {
      this.table_indicator_alert_time = table_indicator_alert_time;
      return this;
    }

    @Override
    public Preferences build() {
      // Passes the fields in order to the primary constructor, followed by the unknown bytes
      // gathered through addUnknownField(s). The argument order must match the constructor's
      // parameter order exactly, because swapped neighbouring Booleans would compile and silently
      // exchange values.
      return new Preferences(success, tipping_enabled, tipping_use_custom_percentages, tipping_use_manual_tip_entry, tipping_custom_percentages, tipping_calculation_phase, use_separate_tipping_screen, store_and_forward_single_transaction_limit, cash_management_default_starting_amount, skip_signature, skip_signature_always, store_and_forward_enabled, use_curated_image_for_receipt, open_tickets_enabled, use_paper_signature, for_paper_signature_always_print_customer_copy, for_paper_signature_use_quick_tip_receipt, for_paper_signature_print_itemized_auth_slip, for_paper_signature_print_additional_auth_slip, employee_management_enabled_for_account, employee_management_enabled_for_device, employee_management_inactivity_timeout, employee_management_tracking_level, employee_management_requires_employee_logout_after_completed_transaction, use_allow_swipe_for_chip_cards, custom_tender_options_proto, use_open_tickets_menu_as_home_screen, use_predefined_tickets, cash_management_enabled, cash_management_email_report, cash_management_print_report, cash_management_report_recipient_email, customer_management_collect_before_checkout, customer_management_collect_after_checkout, customer_management_use_card_on_file, customer_management_show_save_card_button_after_checkout, customer_management_show_email_collection_screen, allow_instant_deposit, terminal_connected_mode_enabled, amended_reopens_enabled, order_ticket_naming_type, use_order_hub, behavior_after_adding_item, use_auto_gratuity, can_see_category_rollups, can_see_live_sales, can_use_inventory_availability, show_floor_plan_timers, use_table_inactivity_indicators, table_indicator_warning_time, table_indicator_alert_time, super.buildUnknownFields());
    }
  }

  /**
   * Wire enum for tag 41. Each constant carries the number written to the wire, getValue exposes
   * that number for encoding, and fromValue maps numbers back to constants when decoding.
   */
  public enum OrderTicketNamingType implements WireEnum {
    /**
     * Number 0 is also the adapter's identity value, passed in by
     * ProtoAdapter_OrderTicketNamingType through fromValue(0).
     */
    NAMING_TYPE_UNSET(0),

    AUTO_NUMBER(1),

    CUSTOM_NAME(2);

    /**
     * Codec that Preferences uses for tag 41 in encodedSize, encode and decode; it writes a
     * constant as the varint of getValue().
     */
    public static final ProtoAdapter<OrderTicketNamingType> ADAPTER = new ProtoAdapter_OrderTicketNamingType();

    /**
     * The wire number, fixed for each constant and independent of ordinal(), so reordering the
     * constants does not change the encoding as long as the numbers stay the same.
     */
    private final int value;

    OrderTicketNamingType(int value) {
      this.value = value;
    }

    /**
     * Returns null for a number that names no constant.
     */
    public static OrderTicketNamingType fromValue(int value) {
      // Every wire number needs a case here: a constant added to the enum without one would decode
      // as an unknown field, because the adapter's fromValue delegates to this switch.
      switch (value) {
        case 0: return NAMING_TYPE_UNSET;
        case 1: return AUTO_NUMBER;
        case 2: return CUSTOM_NAME;
        // Returning null instead of throwing is how an unrecognised number is signalled:
        // EnumAdapter turns the null into EnumConstantNotFoundException, which Preferences' decode
        // catches and stores as an unknown field.
        default: return null;
      }
    }

    @Override
    public int getValue() {
      // Read by the adapter when encoding: AUTO_NUMBER writes 1 and CUSTOM_NAME writes 2.
      return value;
    }

    /**
     * Connects the enum to Wire's EnumAdapter, which reads and writes the number as a varint and
     * calls fromValue on decode.
     */
    private static final class ProtoAdapter_OrderTicketNamingType extends EnumAdapter<OrderTicketNamingType> {
      ProtoAdapter_OrderTicketNamingType() {
        // Declared with proto2 syntax, with NAMING_TYPE_UNSET (the result of fromValue(0)) passed
        // to EnumAdapter as its identity value.
        super(OrderTicketNamingType.class, Syntax.PROTO_2, OrderTicketNamingType.fromValue(0));
      }

      @Override
      protected OrderTicketNamingType fromValue(int value) {
        return OrderTicketNamingType.fromValue(value);
      }
    }
  }

  /**
   * Hand-written codec for the whole message. encodedSize, encode and decode must list the same
   * tags with the same codecs, or the computed sizes and the bytes written will disagree.
   */
  private static final class ProtoAdapter_Preferences extends ProtoAdapter<Preferences> {
    public ProtoAdapter_Preferences() {
      // A message is embedded as a length-delimited record, so a Preferences nested in another
      // message is written as its key, then a byte length from encodedSize, then the output of
      // encode.
      super(FieldEncoding.LENGTH_DELIMITED, Preferences.class);
    }

    /**
     * Sums each present field's encoded size, key included, plus the raw unknown bytes. It must
     * equal what encode writes exactly, because an enclosing message writes this number as the
     * length prefix. Example: only success = true and use_order_hub = true set, with no unknown
     * data: tag 1 costs 1 key byte plus 1 value byte = 2, tag 42 costs 2 key bytes (42 << 3 = 336)
     * plus 1 = 3, total 5.
     */
    @Override
    public int encodedSize(Preferences value) {
      // The list term has no null guard and adds 0 for an empty list. A String costs key plus
      // length varint plus its UTF-8 bytes, so "abc" under tag 6 takes 1 + 1 + 3 = 5 bytes.
      return (value.success != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success) : 0)
          + (value.tipping_enabled != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.tipping_enabled) : 0)
          + (value.tipping_use_custom_percentages != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, value.tipping_use_custom_percentages) : 0)
          + (value.tipping_use_manual_tip_entry != null ? ProtoAdapter.BOOL.encodedSizeWithTag(4, value.tipping_use_manual_tip_entry) : 0)
          + ProtoAdapter.DOUBLE.asRepeated().encodedSizeWithTag(5, value.tipping_custom_percentages)
          + (value.tipping_calculation_phase != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.tipping_calculation_phase) : 0)
          + (value.use_separate_tipping_screen != null ? ProtoAdapter.BOOL.encodedSizeWithTag(7, value.use_separate_tipping_screen) : 0)
          + (value.store_and_forward_single_transaction_limit != null ? Money.ADAPTER.encodedSizeWithTag(8, value.store_and_forward_single_transaction_limit) : 0)
          + (value.cash_management_default_starting_amount != null ? Money.ADAPTER.encodedSizeWithTag(9, value.cash_management_default_starting_amount) : 0)
          + (value.skip_signature != null ? ProtoAdapter.BOOL.encodedSizeWithTag(10, value.skip_signature) : 0)
          + (value.skip_signature_always != null ? ProtoAdapter.BOOL.encodedSizeWithTag(11, value.skip_signature_always) : 0)
          + (value.store_and_forward_enabled != null ? ProtoAdapter.BOOL.encodedSizeWithTag(12, value.store_and_forward_enabled) : 0)
          + (value.use_curated_image_for_receipt != null ? ProtoAdapter.BOOL.encodedSizeWithTag(13, value.use_curated_image_for_receipt) : 0)
          + (value.open_tickets_enabled != null ? ProtoAdapter.BOOL.encodedSizeWithTag(14, value.open_tickets_enabled) : 0)
          + (value.use_paper_signature != null ? ProtoAdapter.BOOL.encodedSizeWithTag(15, value.use_paper_signature) : 0)
          + (value.for_paper_signature_always_print_customer_copy != null ? ProtoAdapter.BOOL.encodedSizeWithTag(16, value.for_paper_signature_always_print_customer_copy) : 0)
          + (value.for_paper_signature_use_quick_tip_receipt != null ? ProtoAdapter.BOOL.encodedSizeWithTag(17, value.for_paper_signature_use_quick_tip_receipt) : 0)
          + (value.for_paper_signature_print_itemized_auth_slip != null ? ProtoAdapter.BOOL.encodedSizeWithTag(18, value.for_paper_signature_print_itemized_auth_slip) : 0)
          + (value.for_paper_signature_print_additional_auth_slip != null ? ProtoAdapter.BOOL.encodedSizeWithTag(19, value.for_paper_signature_print_additional_auth_slip) : 0)
          + (value.employee_management_enabled_for_account != null ? ProtoAdapter.BOOL.encodedSizeWithTag(20, value.employee_management_enabled_for_account) : 0)
          + (value.employee_management_enabled_for_device != null ? ProtoAdapter.BOOL.encodedSizeWithTag(21, value.employee_management_enabled_for_device) : 0)
          + (value.employee_management_inactivity_timeout != null ? ProtoAdapter.STRING.encodedSizeWithTag(22, value.employee_management_inactivity_timeout) : 0)
          + (value.employee_management_tracking_level != null ? ProtoAdapter.STRING.encodedSizeWithTag(23, value.employee_management_tracking_level) : 0)
          + (value.employee_management_requires_employee_logout_after_completed_transaction != null ? ProtoAdapter.BOOL.encodedSizeWithTag(24, value.employee_management_requires_employee_logout_after_completed_transaction) : 0)
          + (value.use_allow_swipe_for_chip_cards != null ? ProtoAdapter.BOOL.encodedSizeWithTag(25, value.use_allow_swipe_for_chip_cards) : 0)
          + (value.custom_tender_options_proto != null ? ProtoAdapter.STRING.encodedSizeWithTag(26, value.custom_tender_options_proto) : 0)
          + (value.use_open_tickets_menu_as_home_screen != null ? ProtoAdapter.BOOL.encodedSizeWithTag(27, value.use_open_tickets_menu_as_home_screen) : 0)
          + (value.use_predefined_tickets != null ? ProtoAdapter.BOOL.encodedSizeWithTag(28, value.use_predefined_tickets) : 0)
          + (value.cash_management_enabled != null ? ProtoAdapter.BOOL.encodedSizeWithTag(29, value.cash_management_enabled) : 0)
          + (value.cash_management_email_report != null ? ProtoAdapter.BOOL.encodedSizeWithTag(30, value.cash_management_email_report) : 0)
          + (value.cash_management_print_report != null ? ProtoAdapter.BOOL.encodedSizeWithTag(31, value.cash_management_print_report) : 0)
          + (value.cash_management_report_recipient_email != null ? ProtoAdapter.STRING.encodedSizeWithTag(32, value.cash_management_report_recipient_email) : 0)
          + (value.customer_management_collect_before_checkout != null ? ProtoAdapter.BOOL.encodedSizeWithTag(33, value.customer_management_collect_before_checkout) : 0)
          + (value.customer_management_collect_after_checkout != null ? ProtoAdapter.BOOL.encodedSizeWithTag(34, value.customer_management_collect_after_checkout) : 0)
          + (value.customer_management_use_card_on_file != null ? ProtoAdapter.BOOL.encodedSizeWithTag(35, value.customer_management_use_card_on_file) : 0)
          + (value.customer_management_show_save_card_button_after_checkout != null ? ProtoAdapter.BOOL.encodedSizeWithTag(36, value.customer_management_show_save_card_button_after_checkout) : 0)
          + (value.customer_management_show_email_collection_screen != null ? ProtoAdapter.BOOL.encodedSizeWithTag(37, value.customer_management_show_email_collection_screen) : 0)
          + (value.allow_instant_deposit != null ? ProtoAdapter.BOOL.encodedSizeWithTag(38, value.allow_instant_deposit) : 0)
          + (value.terminal_connected_mode_enabled != null ? ProtoAdapter.BOOL.encodedSizeWithTag(39, value.terminal_connected_mode_enabled) : 0)
          + (value.amended_reopens_enabled != null ? ProtoAdapter.BOOL.encodedSizeWithTag(40, value.amended_reopens_enabled) : 0)
          + (value.order_ticket_naming_type != null ? Preferences.OrderTicketNamingType.ADAPTER.encodedSizeWithTag(41, value.order_ticket_naming_type) : 0)
          + (value.use_order_hub != null ? ProtoAdapter.BOOL.encodedSizeWithTag(42, value.use_order_hub) : 0)
          + (value.behavior_after_adding_item != null ? ProtoAdapter.STRING.encodedSizeWithTag(43, value.behavior_after_adding_item) : 0)
          + (value.use_auto_gratuity != null ? ProtoAdapter.BOOL.encodedSizeWithTag(44, value.use_auto_gratuity) : 0)
          + (value.can_see_category_rollups != null ? ProtoAdapter.BOOL.encodedSizeWithTag(45, value.can_see_category_rollups) : 0)
          + (value.can_see_live_sales != null ? ProtoAdapter.BOOL.encodedSizeWithTag(46, value.can_see_live_sales) : 0)
          + (value.can_use_inventory_availability != null ? ProtoAdapter.BOOL.encodedSizeWithTag(47, value.can_use_inventory_availability) : 0)
          + (value.show_floor_plan_timers != null ? ProtoAdapter.BOOL.encodedSizeWithTag(48, value.show_floor_plan_timers) : 0)
          + (value.use_table_inactivity_indicators != null ? ProtoAdapter.BOOL.encodedSizeWithTag(49, value.use_table_inactivity_indicators) : 0)
          + (value.table_indicator_warning_time != null ? ProtoAdapter.INT32.encodedSizeWithTag(50, value.table_indicator_warning_time) : 0)
          + (value.table_indicator_alert_time != null ? ProtoAdapter.INT32.encodedSizeWithTag(51, value.table_indicator_alert_time) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Preferences value) throws IOException {
      // Writes fields in ascending tag order, skipping nulls, then appends the unknown bytes as
      // stored. Unknown fields therefore always follow the known ones in the output, even if they
      // were interleaved in the input that was decoded.
      if (value.success != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success);
      if (value.tipping_enabled != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.tipping_enabled);
      if (value.tipping_use_custom_percentages != null) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.tipping_use_custom_percentages);
      if (value.tipping_use_manual_tip_entry != null) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.tipping_use_manual_tip_entry);
      // Writes one tag-5 record per element, in list order; an empty list writes nothing, matching
      // the 0 that encodedSize adds for it.
      ProtoAdapter.DOUBLE.asRepeated().encodeWithTag(writer, 5, value.tipping_custom_percentages);
      if (value.tipping_calculation_phase != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.tipping_calculation_phase);
      if (value.use_separate_tipping_screen != null) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.use_separate_tipping_screen);
      if (value.store_and_forward_single_transaction_limit != null) Money.ADAPTER.encodeWithTag(writer, 8, value.store_and_forward_single_transaction_limit);
      if (value.cash_management_default_starting_amount != null) Money.ADAPTER.encodeWithTag(writer, 9, value.cash_management_default_starting_amount);
      if (value.skip_signature != null) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.skip_signature);
      if (value.skip_signature_always != null) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.skip_signature_always);
      if (value.store_and_forward_enabled != null) ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.store_and_forward_enabled);
      if (value.use_curated_image_for_receipt != null) ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.use_curated_image_for_receipt);
      if (value.open_tickets_enabled != null) ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.open_tickets_enabled);
      if (value.use_paper_signature != null) ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.use_paper_signature);
      if (value.for_paper_signature_always_print_customer_copy != null) ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.for_paper_signature_always_print_customer_copy);
      if (value.for_paper_signature_use_quick_tip_receipt != null) ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.for_paper_signature_use_quick_tip_receipt);
      if (value.for_paper_signature_print_itemized_auth_slip != null) ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.for_paper_signature_print_itemized_auth_slip);
      if (value.for_paper_signature_print_additional_auth_slip != null) ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.for_paper_signature_print_additional_auth_slip);
      if (value.employee_management_enabled_for_account != null) ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.employee_management_enabled_for_account);
      if (value.employee_management_enabled_for_device != null) ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.employee_management_enabled_for_device);
      if (value.employee_management_inactivity_timeout != null) ProtoAdapter.STRING.encodeWithTag(writer, 22, value.employee_management_inactivity_timeout);
      if (value.employee_management_tracking_level != null) ProtoAdapter.STRING.encodeWithTag(writer, 23, value.employee_management_tracking_level);
      if (value.employee_management_requires_employee_logout_after_completed_transaction != null) ProtoAdapter.BOOL.encodeWithTag(writer, 24, value.employee_management_requires_employee_logout_after_completed_transaction);
      if (value.use_allow_swipe_for_chip_cards != null) ProtoAdapter.BOOL.encodeWithTag(writer, 25, value.use_allow_swipe_for_chip_cards);
      if (value.custom_tender_options_proto != null) ProtoAdapter.STRING.encodeWithTag(writer, 26, value.custom_tender_options_proto);
      if (value.use_open_tickets_menu_as_home_screen != null) ProtoAdapter.BOOL.encodeWithTag(writer, 27, value.use_open_tickets_menu_as_home_screen);
      if (value.use_predefined_tickets != null) ProtoAdapter.BOOL.encodeWithTag(writer, 28, value.use_predefined_tickets);
      if (value.cash_management_enabled != null) ProtoAdapter.BOOL.encodeWithTag(writer, 29, value.cash_management_enabled);
      if (value.cash_management_email_report != null) ProtoAdapter.BOOL.encodeWithTag(writer, 30, value.cash_management_email_report);
      if (value.cash_management_print_report != null) ProtoAdapter.BOOL.encodeWithTag(writer, 31, value.cash_management_print_report);
      if (value.cash_management_report_recipient_email != null) ProtoAdapter.STRING.encodeWithTag(writer, 32, value.cash_management_report_recipient_email);
      if (value.customer_management_collect_before_checkout != null) ProtoAdapter.BOOL.encodeWithTag(writer, 33, value.customer_management_collect_before_checkout);
      if (value.customer_management_collect_after_checkout != null) ProtoAdapter.BOOL.encodeWithTag(writer, 34, value.customer_management_collect_after_checkout);
      if (value.customer_management_use_card_on_file != null) ProtoAdapter.BOOL.encodeWithTag(writer, 35, value.customer_management_use_card_on_file);
      if (value.customer_management_show_save_card_button_after_checkout != null) ProtoAdapter.BOOL.encodeWithTag(writer, 36, value.customer_management_show_save_card_button_after_checkout);
      if (value.customer_management_show_email_collection_screen != null) ProtoAdapter.BOOL.encodeWithTag(writer, 37, value.customer_management_show_email_collection_screen);
      if (value.allow_instant_deposit != null) ProtoAdapter.BOOL.encodeWithTag(writer, 38, value.allow_instant_deposit);
      if (value.terminal_connected_mode_enabled != null) ProtoAdapter.BOOL.encodeWithTag(writer, 39, value.terminal_connected_mode_enabled);
      if (value.amended_reopens_enabled != null) ProtoAdapter.BOOL.encodeWithTag(writer, 40, value.amended_reopens_enabled);
      if (value.order_ticket_naming_type != null) Preferences.OrderTicketNamingType.ADAPTER.encodeWithTag(writer, 41, value.order_ticket_naming_type);
      if (value.use_order_hub != null) ProtoAdapter.BOOL.encodeWithTag(writer, 42, value.use_order_hub);
      if (value.behavior_after_adding_item != null) ProtoAdapter.STRING.encodeWithTag(writer, 43, value.behavior_after_adding_item);
      if (value.use_auto_gratuity != null) ProtoAdapter.BOOL.encodeWithTag(writer, 44, value.use_auto_gratuity);
      if (value.can_see_category_rollups != null) ProtoAdapter.BOOL.encodeWithTag(writer, 45, value.can_see_category_rollups);
      if (value.can_see_live_sales != null) ProtoAdapter.BOOL.encodeWithTag(writer, 46, value.can_see_live_sales);
      if (value.can_use_inventory_availability != null) ProtoAdapter.BOOL.encodeWithTag(writer, 47, value.can_use_inventory_availability);
      if (value.show_floor_plan_timers != null) ProtoAdapter.BOOL.encodeWithTag(writer, 48, value.show_floor_plan_timers);
      if (value.use_table_inactivity_indicators != null) ProtoAdapter.BOOL.encodeWithTag(writer, 49, value.use_table_inactivity_indicators);
      if (value.table_indicator_warning_time != null) ProtoAdapter.INT32.encodeWithTag(writer, 50, value.table_indicator_warning_time);
      if (value.table_indicator_alert_time != null) ProtoAdapter.INT32.encodeWithTag(writer, 51, value.table_indicator_alert_time);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads records until the end of this message, routing each known tag to the Builder and
     * leaving every other tag to the reader; tags that do not appear leave their fields null. When
     * a scalar tag repeats, the later value wins because each setter overwrites, while tag 5
     * accumulates.
     */
    @Override
    public Preferences decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The returned token identifies this message's extent, and the same token must be passed to
      // endMessageAndGetUnknownFields after the loop.
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.success(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.tipping_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.tipping_use_custom_percentages(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.tipping_use_manual_tip_entry(ProtoAdapter.BOOL.decode(reader)); break;
          // Appends directly to the Builder's list, relying on the Builder constructor having
          // created a mutable one; three tag-5 records decode to a three-element list in arrival
          // order.
          case 5: builder.tipping_custom_percentages.add(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 6: builder.tipping_calculation_phase(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.use_separate_tipping_screen(ProtoAdapter.BOOL.decode(reader)); break;
          case 8: builder.store_and_forward_single_transaction_limit(Money.ADAPTER.decode(reader)); break;
          case 9: builder.cash_management_default_starting_amount(Money.ADAPTER.decode(reader)); break;
          case 10: builder.skip_signature(ProtoAdapter.BOOL.decode(reader)); break;
          case 11: builder.skip_signature_always(ProtoAdapter.BOOL.decode(reader)); break;
          case 12: builder.store_and_forward_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 13: builder.use_curated_image_for_receipt(ProtoAdapter.BOOL.decode(reader)); break;
          case 14: builder.open_tickets_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 15: builder.use_paper_signature(ProtoAdapter.BOOL.decode(reader)); break;
          case 16: builder.for_paper_signature_always_print_customer_copy(ProtoAdapter.BOOL.decode(reader)); break;
          case 17: builder.for_paper_signature_use_quick_tip_receipt(ProtoAdapter.BOOL.decode(reader)); break;
          case 18: builder.for_paper_signature_print_itemized_auth_slip(ProtoAdapter.BOOL.decode(reader)); break;
          case 19: builder.for_paper_signature_print_additional_auth_slip(ProtoAdapter.BOOL.decode(reader)); break;
          case 20: builder.employee_management_enabled_for_account(ProtoAdapter.BOOL.decode(reader)); break;
          case 21: builder.employee_management_enabled_for_device(ProtoAdapter.BOOL.decode(reader)); break;
          case 22: builder.employee_management_inactivity_timeout(ProtoAdapter.STRING.decode(reader)); break;
          case 23: builder.employee_management_tracking_level(ProtoAdapter.STRING.decode(reader)); break;
          case 24: builder.employee_management_requires_employee_logout_after_completed_transaction(ProtoAdapter.BOOL.decode(reader)); break;
          case 25: builder.use_allow_swipe_for_chip_cards(ProtoAdapter.BOOL.decode(reader)); break;
          case 26: builder.custom_tender_options_proto(ProtoAdapter.STRING.decode(reader)); break;
          case 27: builder.use_open_tickets_menu_as_home_screen(ProtoAdapter.BOOL.decode(reader)); break;
          case 28: builder.use_predefined_tickets(ProtoAdapter.BOOL.decode(reader)); break;
          case 29: builder.cash_management_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 30: builder.cash_management_email_report(ProtoAdapter.BOOL.decode(reader)); break;
          case 31: builder.cash_management_print_report(ProtoAdapter.BOOL.decode(reader)); break;
          case 32: builder.cash_management_report_recipient_email(ProtoAdapter.STRING.decode(reader)); break;
          case 33: builder.customer_management_collect_before_checkout(ProtoAdapter.BOOL.decode(reader)); break;
          case 34: builder.customer_management_collect_after_checkout(ProtoAdapter.BOOL.decode(reader)); break;
          case 35: builder.customer_management_use_card_on_file(ProtoAdapter.BOOL.decode(reader)); break;
          case 36: builder.customer_management_show_save_card_button_after_checkout(ProtoAdapter.BOOL.decode(reader)); break;
          case 37: builder.customer_management_show_email_collection_screen(ProtoAdapter.BOOL.decode(reader)); break;
          case 38: builder.allow_instant_deposit(ProtoAdapter.BOOL.decode(reader)); break;
          case 39: builder.terminal_connected_mode_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 40: builder.amended_reopens_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          // The enum gets its own block because the adapter throws on an unrecognised number
          // instead of returning a value.
          case 41: {
            try {
              builder.order_ticket_naming_type(Preferences.OrderTicketNamingType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Keeps the raw number as a varint unknown field under tag 41, so encode writes it
              // back unchanged. Example: a peer sends 3, fromValue(3) is null, the adapter throws,
              // and order_ticket_naming_type keeps its previous value (null if none) while the
              // unknown bytes hold tag 41 with value 3.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 42: builder.use_order_hub(ProtoAdapter.BOOL.decode(reader)); break;
          case 43: builder.behavior_after_adding_item(ProtoAdapter.STRING.decode(reader)); break;
          case 44: builder.use_auto_gratuity(ProtoAdapter.BOOL.decode(reader)); break;
          case 45: builder.can_see_category_rollups(ProtoAdapter.BOOL.decode(reader)); break;
          case 46: builder.can_see_live_sales(ProtoAdapter.BOOL.decode(reader)); break;
          case 47: builder.can_use_inventory_availability(ProtoAdapter.BOOL.decode(reader)); break;
          case 48: builder.show_floor_plan_timers(ProtoAdapter.BOOL.decode(reader)); break;
          case 49: builder.use_table_inactivity_indicators(ProtoAdapter.BOOL.decode(reader)); break;
          case 50: builder.table_indicator_warning_time(ProtoAdapter.INT32.decode(reader)); break;
          case 51: builder.table_indicator_alert_time(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // readUnknownField consumes the record and keeps it in the reader, so tags this class
            // does not know are skipped without error and still reach the built message.
            reader.readUnknownField(tag);
          }
        }
      }
      // Collects everything readUnknownField kept for this token. Without this step unknown data
      // would be dropped and a later encode would lose it.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Returns a new message in which the two Money fields have gone through Money.ADAPTER.redact
     * and all unknown bytes are dropped. Every other field, including the strings and the email
     * address, is copied unchanged.
     */
    @Override
    public Preferences redact(Preferences value) {
      // Starts from newBuilder so the input is not modified; the result is a new instance even
      // when there was nothing to redact.
      Builder builder = value.newBuilder();
      // The null checks keep absent Money fields absent instead of passing null to
      // Money.ADAPTER.redact.
      if (builder.store_and_forward_single_transaction_limit != null) builder.store_and_forward_single_transaction_limit = Money.ADAPTER.redact(builder.store_and_forward_single_transaction_limit);
      if (builder.cash_management_default_starting_amount != null) builder.cash_management_default_starting_amount = Money.ADAPTER.redact(builder.cash_management_default_starting_amount);
      // Unknown fields are opaque bytes that this class cannot inspect, so they are removed
      // entirely instead of being copied.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

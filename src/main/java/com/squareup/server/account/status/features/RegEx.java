/*
 * Holds one set of optional on/off flags as an immutable protobuf message, with a Builder to
 * assemble instances and a private ProtoAdapter that reads and writes the protobuf wire bytes.
 * Every flag is a nullable Boolean, where null means the flag is absent rather than false, and the
 * tag number on each field fixes its place in the encoded form. Decoding fills a Builder tag by
 * tag and then builds. Encoding writes each non-null flag in tag order, then any unrecognised
 * bytes kept from decoding. populateDefaults fills absent flags from the DEFAULT_ constants, and
 * overlay merges the set flags of another message over this one; both work through requireBuilder
 * and return this unchanged when nothing needs to change.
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
 * Instances hold their values in final fields and do not change after construction. To change a
 * value, call newBuilder, use a setter and call build, which returns a new instance.
 * populateDefaults and overlay below meet the PopulatesDefaults and OverlaysMessage contracts.
 * AndroidMessage supplies Parcelable support by way of ADAPTER. Each flag appears in about ten
 * places: the field, the constructor, newBuilder, equals, hashCode, toString, populateDefaults,
 * overlay, the Builder and the three adapter methods. Adding or removing a flag means editing
 * every one of them, or the flag is silently dropped on one of these paths.
 */
public final class RegEx extends AndroidMessage<RegEx, RegEx.Builder>
        implements PopulatesDefaults<RegEx>, OverlaysMessage<RegEx> {
    /**
     * One adapter serves encoding, sizing, decoding and redacting, and each instance passes it to
     * the superclass constructor. It is declared before CREATOR, which reads it on the next line,
     * so it is already set when the creator is made during class initialisation.
     */
    public static final ProtoAdapter<RegEx> ADAPTER = new ProtoAdapter_RegEx();
    /**
     * Parcel round trips go through ADAPTER, so a parcelled message keeps exactly what encode
     * writes and decode reads back. A flag left out of those adapter methods would also be lost
     * across a parcel.
     */
    public static final Parcelable.Creator<RegEx> CREATOR = AndroidMessage.newCreator(ADAPTER);
    /**
     * Fixed version number for Java serialization of this message class.
     */
    private static final long serialVersionUID = 0L;

    /**
     * The defaults form a chain in which each constant takes the value of the one declared just
     * above it. As a result, every default except DEFAULT_SKYHOOK_INTEGRATION_V2 resolves to this
     * false. Changing this first value therefore changes every default that reaches it through the
     * chain, not only the one for use_api_url_list_android.
     */
    public static final Boolean DEFAULT_USE_API_URL_LIST_ANDROID = false;
    /**
     * Second link of the chain. Its value comes from the line above, not from a literal, so it
     * follows any change made there.
     */
    public static final Boolean DEFAULT_UPLOAD_X2_WIFI_EVENTS = DEFAULT_USE_API_URL_LIST_ANDROID;
    public static final Boolean DEFAULT_USE_CLOCK_SKEW_LOCKOUT_ANDROID = DEFAULT_UPLOAD_X2_WIFI_EVENTS;
    public static final Boolean DEFAULT_USE_JEDI_HELP_APPLET = DEFAULT_USE_CLOCK_SKEW_LOCKOUT_ANDROID;
    public static final Boolean DEFAULT_USE_PERSISTENT_BUNDLE_ANDROID = DEFAULT_USE_JEDI_HELP_APPLET;
    public static final Boolean DEFAULT_DIP_TAP_TO_CREATE_OPEN_TICKET_WITH_NAME = DEFAULT_USE_PERSISTENT_BUNDLE_ANDROID;
    public static final Boolean DEFAULT_USE_JEDI_HELP_APPLET_X2 = DEFAULT_DIP_TAP_TO_CREATE_OPEN_TICKET_WITH_NAME;
    public static final Boolean DEFAULT_UPLOAD_LEDGER_AND_DIAGNOSTICS_X2 = DEFAULT_USE_JEDI_HELP_APPLET_X2;
    public static final Boolean DEFAULT_USE_FEATURE_TOUR_X2 = DEFAULT_UPLOAD_LEDGER_AND_DIAGNOSTICS_X2;
    public static final Boolean DEFAULT_PRINTER_DEBUGGING = DEFAULT_USE_FEATURE_TOUR_X2;
    public static final Boolean DEFAULT_RESTART_APP_AFTER_CRASH = DEFAULT_PRINTER_DEBUGGING;
    public static final Boolean DEFAULT_INTERCEPT_MAGSWIPE_EVENTS_DURING_PRINTING_T2 = DEFAULT_RESTART_APP_AFTER_CRASH;
    public static final Boolean DEFAULT_USE_JEDI_HELP_APPLET_T2 = DEFAULT_INTERCEPT_MAGSWIPE_EVENTS_DURING_PRINTING_T2;
    public static final Boolean DEFAULT_SEPARATED_PRINTOUTS = DEFAULT_USE_JEDI_HELP_APPLET_T2;
    public static final Boolean DEFAULT_USE_PREDEFINED_TICKETS_T2 = DEFAULT_SEPARATED_PRINTOUTS;
    public static final Boolean DEFAULT_RESILIENT_BUS = DEFAULT_USE_PREDEFINED_TICKETS_T2;
    public static final Boolean DEFAULT_FIRMWARE_UPDATE_JAIL_T2 = DEFAULT_RESILIENT_BUS;
    public static final Boolean DEFAULT_HARDWARE_SECURE_TOUCH = DEFAULT_FIRMWARE_UPDATE_JAIL_T2;
    public static final Boolean DEFAULT_CAN_CLOSE_REMOTE_CASH_DRAWERS_ANDROID = DEFAULT_HARDWARE_SECURE_TOUCH;
    public static final Boolean DEFAULT_WAIT_FOR_BRAN_X2 = DEFAULT_CAN_CLOSE_REMOTE_CASH_DRAWERS_ANDROID;
    /**
     * The only default set to true, and the only constant outside the chain. populateDefaults
     * therefore fills an absent skyhook_integration_v2 with true and every other absent flag with
     * false.
     */
    public static final Boolean DEFAULT_SKYHOOK_INTEGRATION_V2 = true;
    /**
     * Points back past the true constant above to DEFAULT_WAIT_FOR_BRAN_X2, so this default and
     * all that follow it stay false. If it pointed at DEFAULT_SKYHOOK_INTEGRATION_V2 instead,
     * every later default in the chain would become true.
     */
    public static final Boolean DEFAULT_SKYHOOK_X2_USE_24_HOUR_CACHE_LIFESPAN = DEFAULT_WAIT_FOR_BRAN_X2;
    public static final Boolean DEFAULT_SKYHOOK_T2_USE_3_HOUR_CHECK_INTERVAL = DEFAULT_SKYHOOK_X2_USE_24_HOUR_CACHE_LIFESPAN;
    public static final Boolean DEFAULT_SKYHOOK_T2_USE_6_HOUR_CACHE_LIFESPAN = DEFAULT_SKYHOOK_T2_USE_3_HOUR_CHECK_INTERVAL;
    public static final Boolean DEFAULT_SKYHOOK_V2_ONLY_USE_IP_LOCATION_WITH_NO_WPS = DEFAULT_SKYHOOK_T2_USE_6_HOUR_CACHE_LIFESPAN;
    public static final Boolean DEFAULT_BUYER_CHECKOUT_DISPLAY_TRANSACTION_TYPE = DEFAULT_SKYHOOK_V2_ONLY_USE_IP_LOCATION_WITH_NO_WPS;
    public static final Boolean DEFAULT_RECEIPTS_PRINT_DISPOSITION = DEFAULT_BUYER_CHECKOUT_DISPLAY_TRANSACTION_TYPE;
    public static final Boolean DEFAULT_ORDER_ENTRY_LIBRARY_CREATE_NEW_ITEM = DEFAULT_RECEIPTS_PRINT_DISPOSITION;
    public static final Boolean DEFAULT_SHOW_FEE_BREAKDOWN_TABLE = DEFAULT_ORDER_ENTRY_LIBRARY_CREATE_NEW_ITEM;
    public static final Boolean DEFAULT_ORDER_ENTRY_LIBRARY_HIDE_GIFTCARDS_REWARDS_IF_NO_ITEMS = DEFAULT_SHOW_FEE_BREAKDOWN_TABLE;
    public static final Boolean DEFAULT_USE_ORDER_ENTRY_SCREEN_V2_ANDROID = DEFAULT_ORDER_ENTRY_LIBRARY_HIDE_GIFTCARDS_REWARDS_IF_NO_ITEMS;
    public static final Boolean DEFAULT_ORDER_ENTRY_LIBRARY_ITEM_SUGGESTIONS = DEFAULT_USE_ORDER_ENTRY_SCREEN_V2_ANDROID;
    public static final Boolean DEFAULT_CAN_PRINT_SINGLE_TICKET_PER_ITEM = DEFAULT_ORDER_ENTRY_LIBRARY_ITEM_SUGGESTIONS;
    public static final Boolean DEFAULT_HARDWARE_SECURE_TOUCH_ACCESSIBILITY_MODE = DEFAULT_CAN_PRINT_SINGLE_TICKET_PER_ITEM;
    public static final Boolean DEFAULT_ENHANCED_TRANSACTION_SEARCH_ANDROID = DEFAULT_HARDWARE_SECURE_TOUCH_ACCESSIBILITY_MODE;
    public static final Boolean DEFAULT_DELETE_SESSION_TOKEN_PLAINTEXT = DEFAULT_ENHANCED_TRANSACTION_SEARCH_ANDROID;
    public static final Boolean DEFAULT_ENABLE_VERBOSE_LOGIN_RESPONSE_CACHE_LOGGING = DEFAULT_DELETE_SESSION_TOKEN_PLAINTEXT;
    public static final Boolean DEFAULT_USE_SESSION_TOKEN_ENCRYPTION_ANDROID_V2 = DEFAULT_ENABLE_VERBOSE_LOGIN_RESPONSE_CACHE_LOGGING;
    public static final Boolean DEFAULT_HARDWARE_SECURE_TOUCH_HIGH_CONTRAST_MODE = DEFAULT_USE_SESSION_TOKEN_ENCRYPTION_ANDROID_V2;
    public static final Boolean DEFAULT_PRINT_NON_DEFAULT_SINGLE_VARIATION_NAME = DEFAULT_HARDWARE_SECURE_TOUCH_HIGH_CONTRAST_MODE;
    public static final Boolean DEFAULT_ALLOW_DRM_ID_COLLECTION = DEFAULT_PRINT_NON_DEFAULT_SINGLE_VARIATION_NAME;
    public static final Boolean DEFAULT_HARDWARE_SECURE_TOUCH_PIN_BYPASS = DEFAULT_ALLOW_DRM_ID_COLLECTION;
    /**
     * Last link of the chain. A default added after it that copies this constant would also start
     * at false.
     */
    public static final Boolean DEFAULT_X2_CARD_PRESENT_REFUND_WORKFLOW = DEFAULT_HARDWARE_SECURE_TOUCH_PIN_BYPASS;

    /**
     * Nullable flag on tag 2. Null means the tag was missing from the decoded bytes or never set
     * on the Builder. equals, hashCode, toString and encoding all treat null differently from
     * false. The tag number is what appears on the wire, so it must match this field's entries in
     * encodedSize, encode and decode.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean use_api_url_list_android;

    /**
     * Tags rise through the class but skip values (2, 4, 6, then 12). A number that no field uses
     * goes to readUnknownField on decode and is kept as raw bytes. Giving such a number to a new
     * field would change how any stored bytes carrying it are read back.
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean upload_x2_wifi_events;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean use_clock_skew_lockout_android;

    /**
     * Tags 12 to 14 are the last ones below 16, the limit at which a field key still fits in one
     * varint byte. When set, each of these flags and the three lower ones costs two bytes on the
     * wire.
     */
    @WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean use_jedi_help_applet;

    @WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean use_persistent_bundle_android;

    @WireField(
            tag = 14,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean dip_tap_to_create_open_ticket_with_name;

    /**
     * From tag 17 upward the key needs two varint bytes, because 17 shifted left by three is 136,
     * above 127. This flag and every flag declared after it therefore cost three bytes when set.
     */
    @WireField(
            tag = 17,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean use_jedi_help_applet_x2;

    @WireField(
            tag = 18,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean upload_ledger_and_diagnostics_x2;

    @WireField(
            tag = 21,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean use_feature_tour_x2;

    @WireField(
            tag = 22,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean printer_debugging;

    @WireField(
            tag = 23,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean restart_app_after_crash;

    @WireField(
            tag = 26,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean intercept_magswipe_events_during_printing_t2;

    @WireField(
            tag = 28,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean use_jedi_help_applet_t2;

    /**
     * Tags jump from 28 to 157 here. encodedSize, encode and decode list the fields in the same
     * ascending order as the declarations, which keeps the written bytes in tag order.
     */
    @WireField(
            tag = 157,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean separated_printouts;

    @WireField(
            tag = 158,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean use_predefined_tickets_t2;

    @WireField(
            tag = 159,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean resilient_bus;

    @WireField(
            tag = 160,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean firmware_update_jail_t2;

    /**
     * This flag and the flags on tags 185, 191 and 201 are separate fields. Nothing in this class
     * sets or clears any one of them when another changes.
     */
    @WireField(
            tag = 165,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean hardware_secure_touch;

    @WireField(
            tag = 166,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean can_close_remote_cash_drawers_android;

    @WireField(
            tag = 168,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean wait_for_bran_x2;

    /**
     * When this flag is absent, populateDefaults fills it with true, unlike every other flag. A
     * decoded false stays false, because only null is replaced.
     */
    @WireField(
            tag = 169,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean skyhook_integration_v2;

    /**
     * Its default comes through the chain from DEFAULT_WAIT_FOR_BRAN_X2, not from the true default
     * of the field just above, so an absent value is filled with false.
     */
    @WireField(
            tag = 170,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean skyhook_x2_use_24_hour_cache_lifespan;

    @WireField(
            tag = 171,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean skyhook_t2_use_3_hour_check_interval;

    @WireField(
            tag = 172,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean skyhook_t2_use_6_hour_cache_lifespan;

    @WireField(
            tag = 173,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean skyhook_v2_only_use_ip_location_with_no_wps;

    @WireField(
            tag = 174,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean buyer_checkout_display_transaction_type;

    @WireField(
            tag = 175,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean receipts_print_disposition;

    @WireField(
            tag = 176,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean order_entry_library_create_new_item;

    @WireField(
            tag = 177,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean show_fee_breakdown_table;

    @WireField(
            tag = 178,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean order_entry_library_hide_giftcards_rewards_if_no_items;

    @WireField(
            tag = 181,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean use_order_entry_screen_v2_android;

    @WireField(
            tag = 183,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean order_entry_library_item_suggestions;

    @WireField(
            tag = 184,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean can_print_single_ticket_per_item;

    @WireField(
            tag = 185,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean hardware_secure_touch_accessibility_mode;

    @WireField(
            tag = 186,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean enhanced_transaction_search_android;

    @WireField(
            tag = 188,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean delete_session_token_plaintext;

    @WireField(
            tag = 189,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean enable_verbose_login_response_cache_logging;

    @WireField(
            tag = 190,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean use_session_token_encryption_android_v2;

    @WireField(
            tag = 191,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean hardware_secure_touch_high_contrast_mode;

    @WireField(
            tag = 196,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean print_non_default_single_variation_name;

    @WireField(
            tag = 200,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean allow_drm_id_collection;

    @WireField(
            tag = 201,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean hardware_secure_touch_pin_bypass;

    /**
     * Highest tag in the message. The key for 202 is 1616, which still fits in a two-byte varint,
     * so every set flag from tag 17 up to here costs three bytes.
     */
    @WireField(
            tag = 202,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean x2_card_present_refund_workflow;

    /**
     * Copies each Builder field into the matching final field. Because Boolean values are
     * immutable, later edits to the same Builder do not reach this message. The Builder's values
     * are not checked, and nulls pass through as absent flags.
     */
    public RegEx(Builder builder, ByteString unknownFields) {
        // Hands ADAPTER and the unknown bytes to the superclass. The superclass keeps the bytes
        // for unknownFields(), which encode appends after the known flags and equals and hashCode
        // include.
        super(ADAPTER, unknownFields);
        // Assignments follow tag order. A flag must be copied here, in newBuilder and in the
        // Builder; otherwise a value set on the Builder would vanish at build or at the next copy.
        use_api_url_list_android = builder.use_api_url_list_android;
        upload_x2_wifi_events = builder.upload_x2_wifi_events;
        use_clock_skew_lockout_android = builder.use_clock_skew_lockout_android;
        use_jedi_help_applet = builder.use_jedi_help_applet;
        use_persistent_bundle_android = builder.use_persistent_bundle_android;
        dip_tap_to_create_open_ticket_with_name = builder.dip_tap_to_create_open_ticket_with_name;
        use_jedi_help_applet_x2 = builder.use_jedi_help_applet_x2;
        upload_ledger_and_diagnostics_x2 = builder.upload_ledger_and_diagnostics_x2;
        use_feature_tour_x2 = builder.use_feature_tour_x2;
        printer_debugging = builder.printer_debugging;
        restart_app_after_crash = builder.restart_app_after_crash;
        intercept_magswipe_events_during_printing_t2 = builder.intercept_magswipe_events_during_printing_t2;
        use_jedi_help_applet_t2 = builder.use_jedi_help_applet_t2;
        separated_printouts = builder.separated_printouts;
        use_predefined_tickets_t2 = builder.use_predefined_tickets_t2;
        resilient_bus = builder.resilient_bus;
        firmware_update_jail_t2 = builder.firmware_update_jail_t2;
        hardware_secure_touch = builder.hardware_secure_touch;
        can_close_remote_cash_drawers_android = builder.can_close_remote_cash_drawers_android;
        wait_for_bran_x2 = builder.wait_for_bran_x2;
        skyhook_integration_v2 = builder.skyhook_integration_v2;
        skyhook_x2_use_24_hour_cache_lifespan = builder.skyhook_x2_use_24_hour_cache_lifespan;
        skyhook_t2_use_3_hour_check_interval = builder.skyhook_t2_use_3_hour_check_interval;
        skyhook_t2_use_6_hour_cache_lifespan = builder.skyhook_t2_use_6_hour_cache_lifespan;
        skyhook_v2_only_use_ip_location_with_no_wps = builder.skyhook_v2_only_use_ip_location_with_no_wps;
        buyer_checkout_display_transaction_type = builder.buyer_checkout_display_transaction_type;
        receipts_print_disposition = builder.receipts_print_disposition;
        order_entry_library_create_new_item = builder.order_entry_library_create_new_item;
        show_fee_breakdown_table = builder.show_fee_breakdown_table;
        order_entry_library_hide_giftcards_rewards_if_no_items = builder.order_entry_library_hide_giftcards_rewards_if_no_items;
        use_order_entry_screen_v2_android = builder.use_order_entry_screen_v2_android;
        order_entry_library_item_suggestions = builder.order_entry_library_item_suggestions;
        can_print_single_ticket_per_item = builder.can_print_single_ticket_per_item;
        hardware_secure_touch_accessibility_mode = builder.hardware_secure_touch_accessibility_mode;
        enhanced_transaction_search_android = builder.enhanced_transaction_search_android;
        delete_session_token_plaintext = builder.delete_session_token_plaintext;
        enable_verbose_login_response_cache_logging = builder.enable_verbose_login_response_cache_logging;
        use_session_token_encryption_android_v2 = builder.use_session_token_encryption_android_v2;
        hardware_secure_touch_high_contrast_mode = builder.hardware_secure_touch_high_contrast_mode;
        print_non_default_single_variation_name = builder.print_non_default_single_variation_name;
        allow_drm_id_collection = builder.allow_drm_id_collection;
        hardware_secure_touch_pin_bypass = builder.hardware_secure_touch_pin_bypass;
        x2_card_present_refund_workflow = builder.x2_card_present_refund_workflow;
    }

    /**
     * Returns a new Builder preloaded with this message's flag values and unknown bytes. Calling
     * build on it without changes gives a message equal to this one. populateDefaults and overlay,
     * through requireBuilder, start their edits from this copy.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.use_api_url_list_android = use_api_url_list_android;
        builder.upload_x2_wifi_events = upload_x2_wifi_events;
        builder.use_clock_skew_lockout_android = use_clock_skew_lockout_android;
        builder.use_jedi_help_applet = use_jedi_help_applet;
        builder.use_persistent_bundle_android = use_persistent_bundle_android;
        builder.dip_tap_to_create_open_ticket_with_name = dip_tap_to_create_open_ticket_with_name;
        builder.use_jedi_help_applet_x2 = use_jedi_help_applet_x2;
        builder.upload_ledger_and_diagnostics_x2 = upload_ledger_and_diagnostics_x2;
        builder.use_feature_tour_x2 = use_feature_tour_x2;
        builder.printer_debugging = printer_debugging;
        builder.restart_app_after_crash = restart_app_after_crash;
        builder.intercept_magswipe_events_during_printing_t2 = intercept_magswipe_events_during_printing_t2;
        builder.use_jedi_help_applet_t2 = use_jedi_help_applet_t2;
        builder.separated_printouts = separated_printouts;
        builder.use_predefined_tickets_t2 = use_predefined_tickets_t2;
        builder.resilient_bus = resilient_bus;
        builder.firmware_update_jail_t2 = firmware_update_jail_t2;
        builder.hardware_secure_touch = hardware_secure_touch;
        builder.can_close_remote_cash_drawers_android = can_close_remote_cash_drawers_android;
        builder.wait_for_bran_x2 = wait_for_bran_x2;
        builder.skyhook_integration_v2 = skyhook_integration_v2;
        builder.skyhook_x2_use_24_hour_cache_lifespan = skyhook_x2_use_24_hour_cache_lifespan;
        builder.skyhook_t2_use_3_hour_check_interval = skyhook_t2_use_3_hour_check_interval;
        builder.skyhook_t2_use_6_hour_cache_lifespan = skyhook_t2_use_6_hour_cache_lifespan;
        builder.skyhook_v2_only_use_ip_location_with_no_wps = skyhook_v2_only_use_ip_location_with_no_wps;
        builder.buyer_checkout_display_transaction_type = buyer_checkout_display_transaction_type;
        builder.receipts_print_disposition = receipts_print_disposition;
        builder.order_entry_library_create_new_item = order_entry_library_create_new_item;
        builder.show_fee_breakdown_table = show_fee_breakdown_table;
        builder.order_entry_library_hide_giftcards_rewards_if_no_items = order_entry_library_hide_giftcards_rewards_if_no_items;
        builder.use_order_entry_screen_v2_android = use_order_entry_screen_v2_android;
        builder.order_entry_library_item_suggestions = order_entry_library_item_suggestions;
        builder.can_print_single_ticket_per_item = can_print_single_ticket_per_item;
        builder.hardware_secure_touch_accessibility_mode = hardware_secure_touch_accessibility_mode;
        builder.enhanced_transaction_search_android = enhanced_transaction_search_android;
        builder.delete_session_token_plaintext = delete_session_token_plaintext;
        builder.enable_verbose_login_response_cache_logging = enable_verbose_login_response_cache_logging;
        builder.use_session_token_encryption_android_v2 = use_session_token_encryption_android_v2;
        builder.hardware_secure_touch_high_contrast_mode = hardware_secure_touch_high_contrast_mode;
        builder.print_non_default_single_variation_name = print_non_default_single_variation_name;
        builder.allow_drm_id_collection = allow_drm_id_collection;
        builder.hardware_secure_touch_pin_bypass = hardware_secure_touch_pin_bypass;
        builder.x2_card_present_refund_workflow = x2_card_present_refund_workflow;
        // Copying the unknown bytes keeps fields this class does not define intact through an edit
        // and re-encode. redact removes them again, but only from its own copy.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Two messages are equal only when their unknown bytes match and each flag matches by value,
     * with null equal only to null. A message holding false therefore differs from one where that
     * flag is absent. Running populateDefaults on both can make such a pair equal, provided their
     * unknown bytes match.
     */
    @Override
    public boolean equals(Object other) {
        // Same reference: the field-by-field comparison is skipped.
        if (other == this) return true;
        // instanceof is false for null, so equals(null) returns false without a separate check.
        // The class is final, so only a RegEx can pass this test and reach the cast.
        if (!(other instanceof RegEx)) return false;
        RegEx o = (RegEx) other;
        // Unknown bytes are compared first. Two messages decoded from streams that differ only in
        // unrecognised tags are therefore unequal even when every flag matches. Internal.equals
        // treats two nulls as equal and a null against a value as unequal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(use_api_url_list_android, o.use_api_url_list_android)
                && Internal.equals(upload_x2_wifi_events, o.upload_x2_wifi_events)
                && Internal.equals(use_clock_skew_lockout_android, o.use_clock_skew_lockout_android)
                && Internal.equals(use_jedi_help_applet, o.use_jedi_help_applet)
                && Internal.equals(use_persistent_bundle_android, o.use_persistent_bundle_android)
                && Internal.equals(dip_tap_to_create_open_ticket_with_name, o.dip_tap_to_create_open_ticket_with_name)
                && Internal.equals(use_jedi_help_applet_x2, o.use_jedi_help_applet_x2)
                && Internal.equals(upload_ledger_and_diagnostics_x2, o.upload_ledger_and_diagnostics_x2)
                && Internal.equals(use_feature_tour_x2, o.use_feature_tour_x2)
                && Internal.equals(printer_debugging, o.printer_debugging)
                && Internal.equals(restart_app_after_crash, o.restart_app_after_crash)
                && Internal.equals(intercept_magswipe_events_during_printing_t2, o.intercept_magswipe_events_during_printing_t2)
                && Internal.equals(use_jedi_help_applet_t2, o.use_jedi_help_applet_t2)
                && Internal.equals(separated_printouts, o.separated_printouts)
                && Internal.equals(use_predefined_tickets_t2, o.use_predefined_tickets_t2)
                && Internal.equals(resilient_bus, o.resilient_bus)
                && Internal.equals(firmware_update_jail_t2, o.firmware_update_jail_t2)
                && Internal.equals(hardware_secure_touch, o.hardware_secure_touch)
                && Internal.equals(can_close_remote_cash_drawers_android, o.can_close_remote_cash_drawers_android)
                && Internal.equals(wait_for_bran_x2, o.wait_for_bran_x2)
                && Internal.equals(skyhook_integration_v2, o.skyhook_integration_v2)
                && Internal.equals(skyhook_x2_use_24_hour_cache_lifespan, o.skyhook_x2_use_24_hour_cache_lifespan)
                && Internal.equals(skyhook_t2_use_3_hour_check_interval, o.skyhook_t2_use_3_hour_check_interval)
                && Internal.equals(skyhook_t2_use_6_hour_cache_lifespan, o.skyhook_t2_use_6_hour_cache_lifespan)
                && Internal.equals(skyhook_v2_only_use_ip_location_with_no_wps, o.skyhook_v2_only_use_ip_location_with_no_wps)
                && Internal.equals(buyer_checkout_display_transaction_type, o.buyer_checkout_display_transaction_type)
                && Internal.equals(receipts_print_disposition, o.receipts_print_disposition)
                && Internal.equals(order_entry_library_create_new_item, o.order_entry_library_create_new_item)
                && Internal.equals(show_fee_breakdown_table, o.show_fee_breakdown_table)
                && Internal.equals(order_entry_library_hide_giftcards_rewards_if_no_items, o.order_entry_library_hide_giftcards_rewards_if_no_items)
                && Internal.equals(use_order_entry_screen_v2_android, o.use_order_entry_screen_v2_android)
                && Internal.equals(order_entry_library_item_suggestions, o.order_entry_library_item_suggestions)
                && Internal.equals(can_print_single_ticket_per_item, o.can_print_single_ticket_per_item)
                && Internal.equals(hardware_secure_touch_accessibility_mode, o.hardware_secure_touch_accessibility_mode)
                && Internal.equals(enhanced_transaction_search_android, o.enhanced_transaction_search_android)
                && Internal.equals(delete_session_token_plaintext, o.delete_session_token_plaintext)
                && Internal.equals(enable_verbose_login_response_cache_logging, o.enable_verbose_login_response_cache_logging)
                && Internal.equals(use_session_token_encryption_android_v2, o.use_session_token_encryption_android_v2)
                && Internal.equals(hardware_secure_touch_high_contrast_mode, o.hardware_secure_touch_high_contrast_mode)
                && Internal.equals(print_non_default_single_variation_name, o.print_non_default_single_variation_name)
                && Internal.equals(allow_drm_id_collection, o.allow_drm_id_collection)
                && Internal.equals(hardware_secure_touch_pin_bypass, o.hardware_secure_touch_pin_bypass)
                && Internal.equals(x2_card_present_refund_workflow, o.x2_card_present_refund_workflow);
    }

    /**
     * Starts from the hash of the unknown bytes, then mixes in each flag in tag order by
     * multiplying by 37 and adding the flag's hash, with 0 for an absent flag. The result is
     * stored in the inherited hashCode field so that later calls skip the work.
     */
    @Override
    public int hashCode() {
        // A stored value of 0 reads as "not yet computed". A message whose hash happens to come
        // out as 0 recomputes it on every call; the returned value is the same, only the caching
        // is lost.
        int result = hashCode;
        // Runs on first use, and again whenever an earlier computation produced 0. Seeding with
        // the unknown-bytes hash keeps the hash consistent with equals, which also compares those
        // bytes.
        if (result == 0) {
            result = unknownFields().hashCode();
            // Worked example: with unknown-bytes hash u and only this flag set to true, this step
            // gives u*37 + 1231, since Boolean.TRUE hashes to 1231 and FALSE to 1237. Each
            // following absent flag then multiplies the running value by 37 and adds 0. Int
            // arithmetic wraps on overflow, and equal messages still reach equal results.
            result = result * 37 + (use_api_url_list_android != null ? use_api_url_list_android.hashCode() : 0);
            result = result * 37 + (upload_x2_wifi_events != null ? upload_x2_wifi_events.hashCode() : 0);
            result = result * 37 + (use_clock_skew_lockout_android != null ? use_clock_skew_lockout_android.hashCode() : 0);
            result = result * 37 + (use_jedi_help_applet != null ? use_jedi_help_applet.hashCode() : 0);
            result = result * 37 + (use_persistent_bundle_android != null ? use_persistent_bundle_android.hashCode() : 0);
            result = result * 37 + (dip_tap_to_create_open_ticket_with_name != null ? dip_tap_to_create_open_ticket_with_name.hashCode() : 0);
            result = result * 37 + (use_jedi_help_applet_x2 != null ? use_jedi_help_applet_x2.hashCode() : 0);
            result = result * 37 + (upload_ledger_and_diagnostics_x2 != null ? upload_ledger_and_diagnostics_x2.hashCode() : 0);
            result = result * 37 + (use_feature_tour_x2 != null ? use_feature_tour_x2.hashCode() : 0);
            result = result * 37 + (printer_debugging != null ? printer_debugging.hashCode() : 0);
            result = result * 37 + (restart_app_after_crash != null ? restart_app_after_crash.hashCode() : 0);
            result = result * 37 + (intercept_magswipe_events_during_printing_t2 != null ? intercept_magswipe_events_during_printing_t2.hashCode() : 0);
            result = result * 37 + (use_jedi_help_applet_t2 != null ? use_jedi_help_applet_t2.hashCode() : 0);
            result = result * 37 + (separated_printouts != null ? separated_printouts.hashCode() : 0);
            result = result * 37 + (use_predefined_tickets_t2 != null ? use_predefined_tickets_t2.hashCode() : 0);
            result = result * 37 + (resilient_bus != null ? resilient_bus.hashCode() : 0);
            result = result * 37 + (firmware_update_jail_t2 != null ? firmware_update_jail_t2.hashCode() : 0);
            result = result * 37 + (hardware_secure_touch != null ? hardware_secure_touch.hashCode() : 0);
            result = result * 37 + (can_close_remote_cash_drawers_android != null ? can_close_remote_cash_drawers_android.hashCode() : 0);
            result = result * 37 + (wait_for_bran_x2 != null ? wait_for_bran_x2.hashCode() : 0);
            result = result * 37 + (skyhook_integration_v2 != null ? skyhook_integration_v2.hashCode() : 0);
            result = result * 37 + (skyhook_x2_use_24_hour_cache_lifespan != null ? skyhook_x2_use_24_hour_cache_lifespan.hashCode() : 0);
            result = result * 37 + (skyhook_t2_use_3_hour_check_interval != null ? skyhook_t2_use_3_hour_check_interval.hashCode() : 0);
            result = result * 37 + (skyhook_t2_use_6_hour_cache_lifespan != null ? skyhook_t2_use_6_hour_cache_lifespan.hashCode() : 0);
            result = result * 37 + (skyhook_v2_only_use_ip_location_with_no_wps != null ? skyhook_v2_only_use_ip_location_with_no_wps.hashCode() : 0);
            result = result * 37 + (buyer_checkout_display_transaction_type != null ? buyer_checkout_display_transaction_type.hashCode() : 0);
            result = result * 37 + (receipts_print_disposition != null ? receipts_print_disposition.hashCode() : 0);
            result = result * 37 + (order_entry_library_create_new_item != null ? order_entry_library_create_new_item.hashCode() : 0);
            result = result * 37 + (show_fee_breakdown_table != null ? show_fee_breakdown_table.hashCode() : 0);
            result = result * 37 + (order_entry_library_hide_giftcards_rewards_if_no_items != null ? order_entry_library_hide_giftcards_rewards_if_no_items.hashCode() : 0);
            result = result * 37 + (use_order_entry_screen_v2_android != null ? use_order_entry_screen_v2_android.hashCode() : 0);
            result = result * 37 + (order_entry_library_item_suggestions != null ? order_entry_library_item_suggestions.hashCode() : 0);
            result = result * 37 + (can_print_single_ticket_per_item != null ? can_print_single_ticket_per_item.hashCode() : 0);
            result = result * 37 + (hardware_secure_touch_accessibility_mode != null ? hardware_secure_touch_accessibility_mode.hashCode() : 0);
            result = result * 37 + (enhanced_transaction_search_android != null ? enhanced_transaction_search_android.hashCode() : 0);
            result = result * 37 + (delete_session_token_plaintext != null ? delete_session_token_plaintext.hashCode() : 0);
            result = result * 37 + (enable_verbose_login_response_cache_logging != null ? enable_verbose_login_response_cache_logging.hashCode() : 0);
            result = result * 37 + (use_session_token_encryption_android_v2 != null ? use_session_token_encryption_android_v2.hashCode() : 0);
            result = result * 37 + (hardware_secure_touch_high_contrast_mode != null ? hardware_secure_touch_high_contrast_mode.hashCode() : 0);
            result = result * 37 + (print_non_default_single_variation_name != null ? print_non_default_single_variation_name.hashCode() : 0);
            result = result * 37 + (allow_drm_id_collection != null ? allow_drm_id_collection.hashCode() : 0);
            result = result * 37 + (hardware_secure_touch_pin_bypass != null ? hardware_secure_touch_pin_bypass.hashCode() : 0);
            result = result * 37 + (x2_card_present_refund_workflow != null ? x2_card_present_refund_workflow.hashCode() : 0);
            // Stored only after every flag has been mixed in, so a partial value is never cached.
            hashCode = result;
        }
        return result;
    }

    /**
     * Lists only the flags that are set, each as name=value, so an absent flag is left out while a
     * false one is shown. Unknown bytes are not printed.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present flag is appended with a leading ", " separator, the first one included. The
        // return statement strips that leading separator.
        if (use_api_url_list_android != null) builder.append(", use_api_url_list_android=").append(use_api_url_list_android);
        if (upload_x2_wifi_events != null) builder.append(", upload_x2_wifi_events=").append(upload_x2_wifi_events);
        if (use_clock_skew_lockout_android != null) builder.append(", use_clock_skew_lockout_android=").append(use_clock_skew_lockout_android);
        if (use_jedi_help_applet != null) builder.append(", use_jedi_help_applet=").append(use_jedi_help_applet);
        if (use_persistent_bundle_android != null) builder.append(", use_persistent_bundle_android=").append(use_persistent_bundle_android);
        if (dip_tap_to_create_open_ticket_with_name != null) builder.append(", dip_tap_to_create_open_ticket_with_name=").append(dip_tap_to_create_open_ticket_with_name);
        if (use_jedi_help_applet_x2 != null) builder.append(", use_jedi_help_applet_x2=").append(use_jedi_help_applet_x2);
        if (upload_ledger_and_diagnostics_x2 != null) builder.append(", upload_ledger_and_diagnostics_x2=").append(upload_ledger_and_diagnostics_x2);
        if (use_feature_tour_x2 != null) builder.append(", use_feature_tour_x2=").append(use_feature_tour_x2);
        if (printer_debugging != null) builder.append(", printer_debugging=").append(printer_debugging);
        if (restart_app_after_crash != null) builder.append(", restart_app_after_crash=").append(restart_app_after_crash);
        if (intercept_magswipe_events_during_printing_t2 != null) builder.append(", intercept_magswipe_events_during_printing_t2=").append(intercept_magswipe_events_during_printing_t2);
        if (use_jedi_help_applet_t2 != null) builder.append(", use_jedi_help_applet_t2=").append(use_jedi_help_applet_t2);
        if (separated_printouts != null) builder.append(", separated_printouts=").append(separated_printouts);
        if (use_predefined_tickets_t2 != null) builder.append(", use_predefined_tickets_t2=").append(use_predefined_tickets_t2);
        if (resilient_bus != null) builder.append(", resilient_bus=").append(resilient_bus);
        if (firmware_update_jail_t2 != null) builder.append(", firmware_update_jail_t2=").append(firmware_update_jail_t2);
        if (hardware_secure_touch != null) builder.append(", hardware_secure_touch=").append(hardware_secure_touch);
        if (can_close_remote_cash_drawers_android != null) builder.append(", can_close_remote_cash_drawers_android=").append(can_close_remote_cash_drawers_android);
        if (wait_for_bran_x2 != null) builder.append(", wait_for_bran_x2=").append(wait_for_bran_x2);
        if (skyhook_integration_v2 != null) builder.append(", skyhook_integration_v2=").append(skyhook_integration_v2);
        if (skyhook_x2_use_24_hour_cache_lifespan != null) builder.append(", skyhook_x2_use_24_hour_cache_lifespan=").append(skyhook_x2_use_24_hour_cache_lifespan);
        if (skyhook_t2_use_3_hour_check_interval != null) builder.append(", skyhook_t2_use_3_hour_check_interval=").append(skyhook_t2_use_3_hour_check_interval);
        if (skyhook_t2_use_6_hour_cache_lifespan != null) builder.append(", skyhook_t2_use_6_hour_cache_lifespan=").append(skyhook_t2_use_6_hour_cache_lifespan);
        if (skyhook_v2_only_use_ip_location_with_no_wps != null) builder.append(", skyhook_v2_only_use_ip_location_with_no_wps=").append(skyhook_v2_only_use_ip_location_with_no_wps);
        if (buyer_checkout_display_transaction_type != null) builder.append(", buyer_checkout_display_transaction_type=").append(buyer_checkout_display_transaction_type);
        if (receipts_print_disposition != null) builder.append(", receipts_print_disposition=").append(receipts_print_disposition);
        if (order_entry_library_create_new_item != null) builder.append(", order_entry_library_create_new_item=").append(order_entry_library_create_new_item);
        if (show_fee_breakdown_table != null) builder.append(", show_fee_breakdown_table=").append(show_fee_breakdown_table);
        if (order_entry_library_hide_giftcards_rewards_if_no_items != null) builder.append(", order_entry_library_hide_giftcards_rewards_if_no_items=").append(order_entry_library_hide_giftcards_rewards_if_no_items);
        if (use_order_entry_screen_v2_android != null) builder.append(", use_order_entry_screen_v2_android=").append(use_order_entry_screen_v2_android);
        if (order_entry_library_item_suggestions != null) builder.append(", order_entry_library_item_suggestions=").append(order_entry_library_item_suggestions);
        if (can_print_single_ticket_per_item != null) builder.append(", can_print_single_ticket_per_item=").append(can_print_single_ticket_per_item);
        if (hardware_secure_touch_accessibility_mode != null) builder.append(", hardware_secure_touch_accessibility_mode=").append(hardware_secure_touch_accessibility_mode);
        if (enhanced_transaction_search_android != null) builder.append(", enhanced_transaction_search_android=").append(enhanced_transaction_search_android);
        if (delete_session_token_plaintext != null) builder.append(", delete_session_token_plaintext=").append(delete_session_token_plaintext);
        if (enable_verbose_login_response_cache_logging != null) builder.append(", enable_verbose_login_response_cache_logging=").append(enable_verbose_login_response_cache_logging);
        if (use_session_token_encryption_android_v2 != null) builder.append(", use_session_token_encryption_android_v2=").append(use_session_token_encryption_android_v2);
        if (hardware_secure_touch_high_contrast_mode != null) builder.append(", hardware_secure_touch_high_contrast_mode=").append(hardware_secure_touch_high_contrast_mode);
        if (print_non_default_single_variation_name != null) builder.append(", print_non_default_single_variation_name=").append(print_non_default_single_variation_name);
        if (allow_drm_id_collection != null) builder.append(", allow_drm_id_collection=").append(allow_drm_id_collection);
        if (hardware_secure_touch_pin_bypass != null) builder.append(", hardware_secure_touch_pin_bypass=").append(hardware_secure_touch_pin_bypass);
        // Last possible entry. Each value prints as true or false through Boolean's toString.
        if (x2_card_present_refund_workflow != null) builder.append(", x2_card_present_refund_workflow=").append(x2_card_present_refund_workflow);
        // Replaces the first two characters, the leading ", ", with "RegEx{" and closes with '}'.
        // Example: with only printer_debugging set to true, the buffer holds ",
        // printer_debugging=true" and the method returns "RegEx{printer_debugging=true}". With no
        // flag set the buffer is empty; StringBuilder.replace clamps the end index to the length,
        // so the result is "RegEx{}".
        return builder.replace(0, 2, "RegEx{").append('}').toString();
    }

    /**
     * Returns a message in which every flag is non-null. Each absent flag takes its DEFAULT_
     * constant, and flags already set, including those set to false, keep their values. A Builder
     * is made only when the first absent flag is found, so a message with every flag set comes
     * back as the same instance with nothing allocated. Unknown bytes carry over through
     * newBuilder.
     */
    @Override
    public RegEx populateDefaults() {
        // Stays null until some flag needs a default. requireBuilder then creates a copy of this
        // message, and each later block reuses that copy through the reassignment.
        Builder builder = null;
        // The checks are independent of each other. Their order only decides which absent flag
        // triggers creation of the Builder, not what the result holds.
        if (use_api_url_list_android == null) {
            builder = requireBuilder(builder).use_api_url_list_android(DEFAULT_USE_API_URL_LIST_ANDROID);
        }
        if (upload_x2_wifi_events == null) {
            builder = requireBuilder(builder).upload_x2_wifi_events(DEFAULT_UPLOAD_X2_WIFI_EVENTS);
        }
        if (use_clock_skew_lockout_android == null) {
            builder = requireBuilder(builder).use_clock_skew_lockout_android(DEFAULT_USE_CLOCK_SKEW_LOCKOUT_ANDROID);
        }
        if (use_jedi_help_applet == null) {
            builder = requireBuilder(builder).use_jedi_help_applet(DEFAULT_USE_JEDI_HELP_APPLET);
        }
        if (use_persistent_bundle_android == null) {
            builder = requireBuilder(builder).use_persistent_bundle_android(DEFAULT_USE_PERSISTENT_BUNDLE_ANDROID);
        }
        if (dip_tap_to_create_open_ticket_with_name == null) {
            builder = requireBuilder(builder).dip_tap_to_create_open_ticket_with_name(DEFAULT_DIP_TAP_TO_CREATE_OPEN_TICKET_WITH_NAME);
        }
        if (use_jedi_help_applet_x2 == null) {
            builder = requireBuilder(builder).use_jedi_help_applet_x2(DEFAULT_USE_JEDI_HELP_APPLET_X2);
        }
        if (upload_ledger_and_diagnostics_x2 == null) {
            builder = requireBuilder(builder).upload_ledger_and_diagnostics_x2(DEFAULT_UPLOAD_LEDGER_AND_DIAGNOSTICS_X2);
        }
        if (use_feature_tour_x2 == null) {
            builder = requireBuilder(builder).use_feature_tour_x2(DEFAULT_USE_FEATURE_TOUR_X2);
        }
        if (printer_debugging == null) {
            builder = requireBuilder(builder).printer_debugging(DEFAULT_PRINTER_DEBUGGING);
        }
        if (restart_app_after_crash == null) {
            builder = requireBuilder(builder).restart_app_after_crash(DEFAULT_RESTART_APP_AFTER_CRASH);
        }
        if (intercept_magswipe_events_during_printing_t2 == null) {
            builder = requireBuilder(builder).intercept_magswipe_events_during_printing_t2(DEFAULT_INTERCEPT_MAGSWIPE_EVENTS_DURING_PRINTING_T2);
        }
        if (use_jedi_help_applet_t2 == null) {
            builder = requireBuilder(builder).use_jedi_help_applet_t2(DEFAULT_USE_JEDI_HELP_APPLET_T2);
        }
        if (separated_printouts == null) {
            builder = requireBuilder(builder).separated_printouts(DEFAULT_SEPARATED_PRINTOUTS);
        }
        if (use_predefined_tickets_t2 == null) {
            builder = requireBuilder(builder).use_predefined_tickets_t2(DEFAULT_USE_PREDEFINED_TICKETS_T2);
        }
        if (resilient_bus == null) {
            builder = requireBuilder(builder).resilient_bus(DEFAULT_RESILIENT_BUS);
        }
        if (firmware_update_jail_t2 == null) {
            builder = requireBuilder(builder).firmware_update_jail_t2(DEFAULT_FIRMWARE_UPDATE_JAIL_T2);
        }
        if (hardware_secure_touch == null) {
            builder = requireBuilder(builder).hardware_secure_touch(DEFAULT_HARDWARE_SECURE_TOUCH);
        }
        if (can_close_remote_cash_drawers_android == null) {
            builder = requireBuilder(builder).can_close_remote_cash_drawers_android(DEFAULT_CAN_CLOSE_REMOTE_CASH_DRAWERS_ANDROID);
        }
        if (wait_for_bran_x2 == null) {
            builder = requireBuilder(builder).wait_for_bran_x2(DEFAULT_WAIT_FOR_BRAN_X2);
        }
        // Example: a message decoded from bytes with no tags at all gets true here and false for
        // every other flag. A message decoded with skyhook_integration_v2 false keeps false,
        // because the test is for null, not for value.
        if (skyhook_integration_v2 == null) {
            builder = requireBuilder(builder).skyhook_integration_v2(DEFAULT_SKYHOOK_INTEGRATION_V2);
        }
        if (skyhook_x2_use_24_hour_cache_lifespan == null) {
            builder = requireBuilder(builder).skyhook_x2_use_24_hour_cache_lifespan(DEFAULT_SKYHOOK_X2_USE_24_HOUR_CACHE_LIFESPAN);
        }
        if (skyhook_t2_use_3_hour_check_interval == null) {
            builder = requireBuilder(builder).skyhook_t2_use_3_hour_check_interval(DEFAULT_SKYHOOK_T2_USE_3_HOUR_CHECK_INTERVAL);
        }
        if (skyhook_t2_use_6_hour_cache_lifespan == null) {
            builder = requireBuilder(builder).skyhook_t2_use_6_hour_cache_lifespan(DEFAULT_SKYHOOK_T2_USE_6_HOUR_CACHE_LIFESPAN);
        }
        if (skyhook_v2_only_use_ip_location_with_no_wps == null) {
            builder = requireBuilder(builder).skyhook_v2_only_use_ip_location_with_no_wps(DEFAULT_SKYHOOK_V2_ONLY_USE_IP_LOCATION_WITH_NO_WPS);
        }
        if (buyer_checkout_display_transaction_type == null) {
            builder = requireBuilder(builder).buyer_checkout_display_transaction_type(DEFAULT_BUYER_CHECKOUT_DISPLAY_TRANSACTION_TYPE);
        }
        if (receipts_print_disposition == null) {
            builder = requireBuilder(builder).receipts_print_disposition(DEFAULT_RECEIPTS_PRINT_DISPOSITION);
        }
        if (order_entry_library_create_new_item == null) {
            builder = requireBuilder(builder).order_entry_library_create_new_item(DEFAULT_ORDER_ENTRY_LIBRARY_CREATE_NEW_ITEM);
        }
        if (show_fee_breakdown_table == null) {
            builder = requireBuilder(builder).show_fee_breakdown_table(DEFAULT_SHOW_FEE_BREAKDOWN_TABLE);
        }
        if (order_entry_library_hide_giftcards_rewards_if_no_items == null) {
            builder = requireBuilder(builder).order_entry_library_hide_giftcards_rewards_if_no_items(DEFAULT_ORDER_ENTRY_LIBRARY_HIDE_GIFTCARDS_REWARDS_IF_NO_ITEMS);
        }
        if (use_order_entry_screen_v2_android == null) {
            builder = requireBuilder(builder).use_order_entry_screen_v2_android(DEFAULT_USE_ORDER_ENTRY_SCREEN_V2_ANDROID);
        }
        if (order_entry_library_item_suggestions == null) {
            builder = requireBuilder(builder).order_entry_library_item_suggestions(DEFAULT_ORDER_ENTRY_LIBRARY_ITEM_SUGGESTIONS);
        }
        if (can_print_single_ticket_per_item == null) {
            builder = requireBuilder(builder).can_print_single_ticket_per_item(DEFAULT_CAN_PRINT_SINGLE_TICKET_PER_ITEM);
        }
        if (hardware_secure_touch_accessibility_mode == null) {
            builder = requireBuilder(builder).hardware_secure_touch_accessibility_mode(DEFAULT_HARDWARE_SECURE_TOUCH_ACCESSIBILITY_MODE);
        }
        if (enhanced_transaction_search_android == null) {
            builder = requireBuilder(builder).enhanced_transaction_search_android(DEFAULT_ENHANCED_TRANSACTION_SEARCH_ANDROID);
        }
        if (delete_session_token_plaintext == null) {
            builder = requireBuilder(builder).delete_session_token_plaintext(DEFAULT_DELETE_SESSION_TOKEN_PLAINTEXT);
        }
        if (enable_verbose_login_response_cache_logging == null) {
            builder = requireBuilder(builder).enable_verbose_login_response_cache_logging(DEFAULT_ENABLE_VERBOSE_LOGIN_RESPONSE_CACHE_LOGGING);
        }
        if (use_session_token_encryption_android_v2 == null) {
            builder = requireBuilder(builder).use_session_token_encryption_android_v2(DEFAULT_USE_SESSION_TOKEN_ENCRYPTION_ANDROID_V2);
        }
        if (hardware_secure_touch_high_contrast_mode == null) {
            builder = requireBuilder(builder).hardware_secure_touch_high_contrast_mode(DEFAULT_HARDWARE_SECURE_TOUCH_HIGH_CONTRAST_MODE);
        }
        if (print_non_default_single_variation_name == null) {
            builder = requireBuilder(builder).print_non_default_single_variation_name(DEFAULT_PRINT_NON_DEFAULT_SINGLE_VARIATION_NAME);
        }
        if (allow_drm_id_collection == null) {
            builder = requireBuilder(builder).allow_drm_id_collection(DEFAULT_ALLOW_DRM_ID_COLLECTION);
        }
        if (hardware_secure_touch_pin_bypass == null) {
            builder = requireBuilder(builder).hardware_secure_touch_pin_bypass(DEFAULT_HARDWARE_SECURE_TOUCH_PIN_BYPASS);
        }
        if (x2_card_present_refund_workflow == null) {
            builder = requireBuilder(builder).x2_card_present_refund_workflow(DEFAULT_X2_CARD_PRESENT_REFUND_WORKFLOW);
        }
        // When no flag was absent, the original instance is returned. A caller can compare the
        // result with this by reference to tell whether anything was filled.
        return builder == null ? this : builder.build();
    }

    /**
     * Builds a message that takes newMessage's value for every flag newMessage sets and keeps this
     * message's value for the rest. An absent flag in newMessage therefore never clears a flag set
     * here. The unknown bytes come only from this message, because the Builder is a copy of this;
     * newMessage's unknown bytes are not merged. A null newMessage fails with a
     * NullPointerException at the first field read.
     */
    @Override
    public RegEx overlay(RegEx newMessage) {
        // Created lazily, as in populateDefaults. If newMessage sets no flag at all, this stays
        // null and the method returns this.
        Builder builder = null;
        // Example: this message has printer_debugging true and resilient_bus false; newMessage has
        // resilient_bus true and printer_debugging absent. Only the resilient_bus block runs, so
        // the result has printer_debugging true and resilient_bus true.
        if (newMessage.use_api_url_list_android != null) {
            builder = requireBuilder(builder).use_api_url_list_android(newMessage.use_api_url_list_android);
        }
        if (newMessage.upload_x2_wifi_events != null) {
            builder = requireBuilder(builder).upload_x2_wifi_events(newMessage.upload_x2_wifi_events);
        }
        if (newMessage.use_clock_skew_lockout_android != null) {
            builder = requireBuilder(builder).use_clock_skew_lockout_android(newMessage.use_clock_skew_lockout_android);
        }
        if (newMessage.use_jedi_help_applet != null) {
            builder = requireBuilder(builder).use_jedi_help_applet(newMessage.use_jedi_help_applet);
        }
        if (newMessage.use_persistent_bundle_android != null) {
            builder = requireBuilder(builder).use_persistent_bundle_android(newMessage.use_persistent_bundle_android);
        }
        if (newMessage.dip_tap_to_create_open_ticket_with_name != null) {
            builder = requireBuilder(builder).dip_tap_to_create_open_ticket_with_name(newMessage.dip_tap_to_create_open_ticket_with_name);
        }
        if (newMessage.use_jedi_help_applet_x2 != null) {
            builder = requireBuilder(builder).use_jedi_help_applet_x2(newMessage.use_jedi_help_applet_x2);
        }
        if (newMessage.upload_ledger_and_diagnostics_x2 != null) {
            builder = requireBuilder(builder).upload_ledger_and_diagnostics_x2(newMessage.upload_ledger_and_diagnostics_x2);
        }
        if (newMessage.use_feature_tour_x2 != null) {
            builder = requireBuilder(builder).use_feature_tour_x2(newMessage.use_feature_tour_x2);
        }
        if (newMessage.printer_debugging != null) {
            builder = requireBuilder(builder).printer_debugging(newMessage.printer_debugging);
        }
        if (newMessage.restart_app_after_crash != null) {
            builder = requireBuilder(builder).restart_app_after_crash(newMessage.restart_app_after_crash);
        }
        if (newMessage.intercept_magswipe_events_during_printing_t2 != null) {
            builder = requireBuilder(builder).intercept_magswipe_events_during_printing_t2(newMessage.intercept_magswipe_events_during_printing_t2);
        }
        if (newMessage.use_jedi_help_applet_t2 != null) {
            builder = requireBuilder(builder).use_jedi_help_applet_t2(newMessage.use_jedi_help_applet_t2);
        }
        if (newMessage.separated_printouts != null) {
            builder = requireBuilder(builder).separated_printouts(newMessage.separated_printouts);
        }
        if (newMessage.use_predefined_tickets_t2 != null) {
            builder = requireBuilder(builder).use_predefined_tickets_t2(newMessage.use_predefined_tickets_t2);
        }
        if (newMessage.resilient_bus != null) {
            builder = requireBuilder(builder).resilient_bus(newMessage.resilient_bus);
        }
        if (newMessage.firmware_update_jail_t2 != null) {
            builder = requireBuilder(builder).firmware_update_jail_t2(newMessage.firmware_update_jail_t2);
        }
        if (newMessage.hardware_secure_touch != null) {
            builder = requireBuilder(builder).hardware_secure_touch(newMessage.hardware_secure_touch);
        }
        if (newMessage.can_close_remote_cash_drawers_android != null) {
            builder = requireBuilder(builder).can_close_remote_cash_drawers_android(newMessage.can_close_remote_cash_drawers_android);
        }
        if (newMessage.wait_for_bran_x2 != null) {
            builder = requireBuilder(builder).wait_for_bran_x2(newMessage.wait_for_bran_x2);
        }
        // false from newMessage is copied like any other value, so a newer message can switch this
        // flag off even though its default is true.
        if (newMessage.skyhook_integration_v2 != null) {
            builder = requireBuilder(builder).skyhook_integration_v2(newMessage.skyhook_integration_v2);
        }
        if (newMessage.skyhook_x2_use_24_hour_cache_lifespan != null) {
            builder = requireBuilder(builder).skyhook_x2_use_24_hour_cache_lifespan(newMessage.skyhook_x2_use_24_hour_cache_lifespan);
        }
        if (newMessage.skyhook_t2_use_3_hour_check_interval != null) {
            builder = requireBuilder(builder).skyhook_t2_use_3_hour_check_interval(newMessage.skyhook_t2_use_3_hour_check_interval);
        }
        if (newMessage.skyhook_t2_use_6_hour_cache_lifespan != null) {
            builder = requireBuilder(builder).skyhook_t2_use_6_hour_cache_lifespan(newMessage.skyhook_t2_use_6_hour_cache_lifespan);
        }
        if (newMessage.skyhook_v2_only_use_ip_location_with_no_wps != null) {
            builder = requireBuilder(builder).skyhook_v2_only_use_ip_location_with_no_wps(newMessage.skyhook_v2_only_use_ip_location_with_no_wps);
        }
        if (newMessage.buyer_checkout_display_transaction_type != null) {
            builder = requireBuilder(builder).buyer_checkout_display_transaction_type(newMessage.buyer_checkout_display_transaction_type);
        }
        if (newMessage.receipts_print_disposition != null) {
            builder = requireBuilder(builder).receipts_print_disposition(newMessage.receipts_print_disposition);
        }
        if (newMessage.order_entry_library_create_new_item != null) {
            builder = requireBuilder(builder).order_entry_library_create_new_item(newMessage.order_entry_library_create_new_item);
        }
        if (newMessage.show_fee_breakdown_table != null) {
            builder = requireBuilder(builder).show_fee_breakdown_table(newMessage.show_fee_breakdown_table);
        }
        if (newMessage.order_entry_library_hide_giftcards_rewards_if_no_items != null) {
            builder = requireBuilder(builder).order_entry_library_hide_giftcards_rewards_if_no_items(newMessage.order_entry_library_hide_giftcards_rewards_if_no_items);
        }
        if (newMessage.use_order_entry_screen_v2_android != null) {
            builder = requireBuilder(builder).use_order_entry_screen_v2_android(newMessage.use_order_entry_screen_v2_android);
        }
        if (newMessage.order_entry_library_item_suggestions != null) {
            builder = requireBuilder(builder).order_entry_library_item_suggestions(newMessage.order_entry_library_item_suggestions);
        }
        if (newMessage.can_print_single_ticket_per_item != null) {
            builder = requireBuilder(builder).can_print_single_ticket_per_item(newMessage.can_print_single_ticket_per_item);
        }
        if (newMessage.hardware_secure_touch_accessibility_mode != null) {
            builder = requireBuilder(builder).hardware_secure_touch_accessibility_mode(newMessage.hardware_secure_touch_accessibility_mode);
        }
        if (newMessage.enhanced_transaction_search_android != null) {
            builder = requireBuilder(builder).enhanced_transaction_search_android(newMessage.enhanced_transaction_search_android);
        }
        if (newMessage.delete_session_token_plaintext != null) {
            builder = requireBuilder(builder).delete_session_token_plaintext(newMessage.delete_session_token_plaintext);
        }
        if (newMessage.enable_verbose_login_response_cache_logging != null) {
            builder = requireBuilder(builder).enable_verbose_login_response_cache_logging(newMessage.enable_verbose_login_response_cache_logging);
        }
        if (newMessage.use_session_token_encryption_android_v2 != null) {
            builder = requireBuilder(builder).use_session_token_encryption_android_v2(newMessage.use_session_token_encryption_android_v2);
        }
        if (newMessage.hardware_secure_touch_high_contrast_mode != null) {
            builder = requireBuilder(builder).hardware_secure_touch_high_contrast_mode(newMessage.hardware_secure_touch_high_contrast_mode);
        }
        if (newMessage.print_non_default_single_variation_name != null) {
            builder = requireBuilder(builder).print_non_default_single_variation_name(newMessage.print_non_default_single_variation_name);
        }
        if (newMessage.allow_drm_id_collection != null) {
            builder = requireBuilder(builder).allow_drm_id_collection(newMessage.allow_drm_id_collection);
        }
        if (newMessage.hardware_secure_touch_pin_bypass != null) {
            builder = requireBuilder(builder).hardware_secure_touch_pin_bypass(newMessage.hardware_secure_touch_pin_bypass);
        }
        if (newMessage.x2_card_present_refund_workflow != null) {
            builder = requireBuilder(builder).x2_card_present_refund_workflow(newMessage.x2_card_present_refund_workflow);
        }
        // Any non-null flag in newMessage creates the Builder, so a new but equal instance is
        // returned even when newMessage only repeats values already held here.
        return builder == null ? this : builder.build();
    }

    /**
     * Returns the given Builder if there is one, otherwise a new copy of this message from
     * newBuilder. populateDefaults and overlay assign the result back to their local variable, so
     * the copy is made once per call and every later step in the same call edits it.
     */
    private Builder requireBuilder(Builder builder) {
        if (builder == null) builder = newBuilder();
        return builder;
    }

    /**
     * Mutable counterpart of the message. Its public fields hold pending values, each setter
     * stores its argument, null included, and returns this for chaining, and build copies the
     * values into a new RegEx. Fields start as null, so a Builder that is never touched builds a
     * message with every flag absent.
     */
    public static final class Builder extends Message.Builder<RegEx, Builder> {
        /**
         * Public fields, written directly by newBuilder and through the setters by decode,
         * populateDefaults and overlay. Both routes store into the same field, so they have the
         * same effect.
         */
        public Boolean use_api_url_list_android;
        public Boolean upload_x2_wifi_events;
        public Boolean use_clock_skew_lockout_android;
        public Boolean use_jedi_help_applet;
        public Boolean use_persistent_bundle_android;
        public Boolean dip_tap_to_create_open_ticket_with_name;
        public Boolean use_jedi_help_applet_x2;
        public Boolean upload_ledger_and_diagnostics_x2;
        public Boolean use_feature_tour_x2;
        public Boolean printer_debugging;
        public Boolean restart_app_after_crash;
        public Boolean intercept_magswipe_events_during_printing_t2;
        public Boolean use_jedi_help_applet_t2;
        public Boolean separated_printouts;
        public Boolean use_predefined_tickets_t2;
        public Boolean resilient_bus;
        public Boolean firmware_update_jail_t2;
        public Boolean hardware_secure_touch;
        public Boolean can_close_remote_cash_drawers_android;
        public Boolean wait_for_bran_x2;
        public Boolean skyhook_integration_v2;
        public Boolean skyhook_x2_use_24_hour_cache_lifespan;
        public Boolean skyhook_t2_use_3_hour_check_interval;
        public Boolean skyhook_t2_use_6_hour_cache_lifespan;
        public Boolean skyhook_v2_only_use_ip_location_with_no_wps;
        public Boolean buyer_checkout_display_transaction_type;
        public Boolean receipts_print_disposition;
        public Boolean order_entry_library_create_new_item;
        public Boolean show_fee_breakdown_table;
        public Boolean order_entry_library_hide_giftcards_rewards_if_no_items;
        public Boolean use_order_entry_screen_v2_android;
        public Boolean order_entry_library_item_suggestions;
        public Boolean can_print_single_ticket_per_item;
        public Boolean hardware_secure_touch_accessibility_mode;
        public Boolean enhanced_transaction_search_android;
        public Boolean delete_session_token_plaintext;
        public Boolean enable_verbose_login_response_cache_logging;
        public Boolean use_session_token_encryption_android_v2;
        public Boolean hardware_secure_touch_high_contrast_mode;
        public Boolean print_non_default_single_variation_name;
        public Boolean allow_drm_id_collection;
        public Boolean hardware_secure_touch_pin_bypass;
        public Boolean x2_card_present_refund_workflow;

        /**
         * Stores the value without checking it. Passing null sets the flag back to absent, so a
         * caller can unset a flag on a copy taken from newBuilder.
         */
        public Builder use_api_url_list_android(Boolean use_api_url_list_android) {
            this.use_api_url_list_android = use_api_url_list_android;
            return this;
        }

        public Builder upload_x2_wifi_events(Boolean upload_x2_wifi_events) {
            this.upload_x2_wifi_events = upload_x2_wifi_events;
            return this;
        }

        public Builder use_clock_skew_lockout_android(Boolean use_clock_skew_lockout_android) {
            this.use_clock_skew_lockout_android = use_clock_skew_lockout_android;
            return this;
        }

        public Builder use_jedi_help_applet(Boolean use_jedi_help_applet) {
            this.use_jedi_help_applet = use_jedi_help_applet;
            return this;
        }

        public Builder use_persistent_bundle_android(Boolean use_persistent_bundle_android) {
            this.use_persistent_bundle_android = use_persistent_bundle_android;
            return this;
        }

        public Builder dip_tap_to_create_open_ticket_with_name(Boolean dip_tap_to_create_open_ticket_with_name) {
            this.dip_tap_to_create_open_ticket_with_name = dip_tap_to_create_open_ticket_with_name;
            return this;
        }

        public Builder use_jedi_help_applet_x2(Boolean use_jedi_help_applet_x2) {
            this.use_jedi_help_applet_x2 = use_jedi_help_applet_x2;
            return this;
        }

        public Builder upload_ledger_and_diagnostics_x2(Boolean upload_ledger_and_diagnostics_x2) {
            this.upload_ledger_and_diagnostics_x2 = upload_ledger_and_diagnostics_x2;
            return this;
        }

        public Builder use_feature_tour_x2(Boolean use_feature_tour_x2) {
            this.use_feature_tour_x2 = use_feature_tour_x2;
            return this;
        }

        public Builder printer_debugging(Boolean printer_debugging) {
            this.printer_debugging = printer_debugging;
            return this;
        }

        public Builder restart_app_after_crash(Boolean restart_app_after_crash) {
            this.restart_app_after_crash = restart_app_after_crash;
            return this;
        }

        public Builder intercept_magswipe_events_during_printing_t2(Boolean intercept_magswipe_events_during_printing_t2) {
            this.intercept_magswipe_events_during_printing_t2 = intercept_magswipe_events_during_printing_t2;
            return this;
        }

        public Builder use_jedi_help_applet_t2(Boolean use_jedi_help_applet_t2) {
            this.use_jedi_help_applet_t2 = use_jedi_help_applet_t2;
            return this;
        }

        public Builder separated_printouts(Boolean separated_printouts) {
            this.separated_printouts = separated_printouts;
            return this;
        }

        public Builder use_predefined_tickets_t2(Boolean use_predefined_tickets_t2) {
            this.use_predefined_tickets_t2 = use_predefined_tickets_t2;
            return this;
        }

        /**
         * Like every setter here, it replaces the pending value outright, so calling it twice
         * keeps only the second value. decode relies on this when a tag repeats.
         */
        public Builder resilient_bus(Boolean resilient_bus) {
            this.resilient_bus = resilient_bus;
            return this;
        }

        public Builder firmware_update_jail_t2(Boolean firmware_update_jail_t2) {
            this.firmware_update_jail_t2 = firmware_update_jail_t2;
            return this;
        }

        public Builder hardware_secure_touch(Boolean hardware_secure_touch) {
            this.hardware_secure_touch = hardware_secure_touch;
            return this;
        }

        public Builder can_close_remote_cash_drawers_android(Boolean can_close_remote_cash_drawers_android) {
            this.can_close_remote_cash_drawers_android = can_close_remote_cash_drawers_android;
            return this;
        }

        public Builder wait_for_bran_x2(Boolean wait_for_bran_x2) {
            this.wait_for_bran_x2 = wait_for_bran_x2;
            return this;
        }

        /**
         * A false stored here survives populateDefaults. Only a null value is replaced by that
         * method's true default.
         */
        public Builder skyhook_integration_v2(Boolean skyhook_integration_v2) {
            this.skyhook_integration_v2 = skyhook_integration_v2;
            return this;
        }

        public Builder skyhook_x2_use_24_hour_cache_lifespan(Boolean skyhook_x2_use_24_hour_cache_lifespan) {
            this.skyhook_x2_use_24_hour_cache_lifespan = skyhook_x2_use_24_hour_cache_lifespan;
            return this;
        }

        public Builder skyhook_t2_use_3_hour_check_interval(Boolean skyhook_t2_use_3_hour_check_interval) {
            this.skyhook_t2_use_3_hour_check_interval = skyhook_t2_use_3_hour_check_interval;
            return this;
        }

        public Builder skyhook_t2_use_6_hour_cache_lifespan(Boolean skyhook_t2_use_6_hour_cache_lifespan) {
            this.skyhook_t2_use_6_hour_cache_lifespan = skyhook_t2_use_6_hour_cache_lifespan;
            return this;
        }

        public Builder skyhook_v2_only_use_ip_location_with_no_wps(Boolean skyhook_v2_only_use_ip_location_with_no_wps) {
            this.skyhook_v2_only_use_ip_location_with_no_wps = skyhook_v2_only_use_ip_location_with_no_wps;
            return this;
        }

        public Builder buyer_checkout_display_transaction_type(Boolean buyer_checkout_display_transaction_type) {
            this.buyer_checkout_display_transaction_type = buyer_checkout_display_transaction_type;
            return this;
        }

        public Builder receipts_print_disposition(Boolean receipts_print_disposition) {
            this.receipts_print_disposition = receipts_print_disposition;
            return this;
        }

        public Builder order_entry_library_create_new_item(Boolean order_entry_library_create_new_item) {
            this.order_entry_library_create_new_item = order_entry_library_create_new_item;
            return this;
        }

        public Builder show_fee_breakdown_table(Boolean show_fee_breakdown_table) {
            this.show_fee_breakdown_table = show_fee_breakdown_table;
            return this;
        }

        public Builder order_entry_library_hide_giftcards_rewards_if_no_items(Boolean order_entry_library_hide_giftcards_rewards_if_no_items) {
            this.order_entry_library_hide_giftcards_rewards_if_no_items = order_entry_library_hide_giftcards_rewards_if_no_items;
            return this;
        }

        public Builder use_order_entry_screen_v2_android(Boolean use_order_entry_screen_v2_android) {
            this.use_order_entry_screen_v2_android = use_order_entry_screen_v2_android;
            return this;
        }

        public Builder order_entry_library_item_suggestions(Boolean order_entry_library_item_suggestions) {
            this.order_entry_library_item_suggestions = order_entry_library_item_suggestions;
            return this;
        }

        public Builder can_print_single_ticket_per_item(Boolean can_print_single_ticket_per_item) {
            this.can_print_single_ticket_per_item = can_print_single_ticket_per_item;
            return this;
        }

        public Builder hardware_secure_touch_accessibility_mode(Boolean hardware_secure_touch_accessibility_mode) {
            this.hardware_secure_touch_accessibility_mode = hardware_secure_touch_accessibility_mode;
            return this;
        }

        public Builder enhanced_transaction_search_android(Boolean enhanced_transaction_search_android) {
            this.enhanced_transaction_search_android = enhanced_transaction_search_android;
            return this;
        }

        public Builder delete_session_token_plaintext(Boolean delete_session_token_plaintext) {
            this.delete_session_token_plaintext = delete_session_token_plaintext;
            return this;
        }

        public Builder enable_verbose_login_response_cache_logging(Boolean enable_verbose_login_response_cache_logging) {
            this.enable_verbose_login_response_cache_logging = enable_verbose_login_response_cache_logging;
            return this;
        }

        public Builder use_session_token_encryption_android_v2(Boolean use_session_token_encryption_android_v2) {
            this.use_session_token_encryption_android_v2 = use_session_token_encryption_android_v2;
            return this;
        }

        public Builder hardware_secure_touch_high_contrast_mode(Boolean hardware_secure_touch_high_contrast_mode) {
            this.hardware_secure_touch_high_contrast_mode = hardware_secure_touch_high_contrast_mode;
            return this;
        }

        public Builder print_non_default_single_variation_name(Boolean print_non_default_single_variation_name) {
            this.print_non_default_single_variation_name = print_non_default_single_variation_name;
            return this;
        }

        public Builder allow_drm_id_collection(Boolean allow_drm_id_collection) {
            this.allow_drm_id_collection = allow_drm_id_collection;
            return this;
        }

        public Builder hardware_secure_touch_pin_bypass(Boolean hardware_secure_touch_pin_bypass) {
            this.hardware_secure_touch_pin_bypass = hardware_secure_touch_pin_bypass;
            return this;
        }

        public Builder x2_card_present_refund_workflow(Boolean x2_card_present_refund_workflow) {
            this.x2_card_present_refund_workflow = x2_card_present_refund_workflow;
            return this;
        }

        /**
         * Each call creates a new message from the current field values and the unknown bytes
         * gathered through addUnknownFields. The Builder can be edited further without changing
         * messages it has already built.
         */
        @Override
        public RegEx build() {
            // Passes this Builder to the constructor, which reads each public field.
            // super.buildUnknownFields, from Message.Builder, supplies the unknown bytes that
            // addUnknownFields collected.
            return new RegEx(this, super.buildUnknownFields());
        }
    }

    /**
     * Converts between RegEx and protobuf bytes. encodedSize, encode and decode must use the same
     * tag for each field; otherwise a flag written under one number would be read back under
     * another or kept as unknown bytes.
     */
    private static final class ProtoAdapter_RegEx extends ProtoAdapter<RegEx> {
        public ProtoAdapter_RegEx() {
            // LENGTH_DELIMITED is the wire type used when this message is embedded as a field of
            // another message, where its bytes are preceded by their length.
            super(FieldEncoding.LENGTH_DELIMITED, RegEx.class);
        }

        /**
         * Returns the exact number of bytes that encode will write. An enclosing message needs
         * this count to write the length prefix, so this method must stay in step with encode
         * field for field.
         */
        @Override
        public int encodedSize(RegEx value) {
            // encodedSizeWithTag returns 0 for a null value, so absent flags cost nothing.
            // Example: with only use_api_url_list_android (tag 2) and separated_printouts (tag
            // 157) set and no unknown bytes, the size is 2 + 3 = 5. Key 16 fits in one varint
            // byte, key 1256 needs two, and each bool value takes one byte.
            return ProtoAdapter.BOOL.encodedSizeWithTag(2, value.use_api_url_list_android)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.upload_x2_wifi_events)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.use_clock_skew_lockout_android)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(12, value.use_jedi_help_applet)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(13, value.use_persistent_bundle_android)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(14, value.dip_tap_to_create_open_ticket_with_name)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(17, value.use_jedi_help_applet_x2)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(18, value.upload_ledger_and_diagnostics_x2)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(21, value.use_feature_tour_x2)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(22, value.printer_debugging)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(23, value.restart_app_after_crash)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(26, value.intercept_magswipe_events_during_printing_t2)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(28, value.use_jedi_help_applet_t2)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(157, value.separated_printouts)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(158, value.use_predefined_tickets_t2)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(159, value.resilient_bus)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(160, value.firmware_update_jail_t2)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(165, value.hardware_secure_touch)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(166, value.can_close_remote_cash_drawers_android)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(168, value.wait_for_bran_x2)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(169, value.skyhook_integration_v2)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(170, value.skyhook_x2_use_24_hour_cache_lifespan)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(171, value.skyhook_t2_use_3_hour_check_interval)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(172, value.skyhook_t2_use_6_hour_cache_lifespan)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(173, value.skyhook_v2_only_use_ip_location_with_no_wps)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(174, value.buyer_checkout_display_transaction_type)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(175, value.receipts_print_disposition)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(176, value.order_entry_library_create_new_item)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(177, value.show_fee_breakdown_table)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(178, value.order_entry_library_hide_giftcards_rewards_if_no_items)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(181, value.use_order_entry_screen_v2_android)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(183, value.order_entry_library_item_suggestions)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(184, value.can_print_single_ticket_per_item)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(185, value.hardware_secure_touch_accessibility_mode)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(186, value.enhanced_transaction_search_android)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(188, value.delete_session_token_plaintext)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(189, value.enable_verbose_login_response_cache_logging)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(190, value.use_session_token_encryption_android_v2)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(191, value.hardware_secure_touch_high_contrast_mode)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(196, value.print_non_default_single_variation_name)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(200, value.allow_drm_id_collection)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(201, value.hardware_secure_touch_pin_bypass)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(202, value.x2_card_present_refund_workflow)
                    + value.unknownFields().size();
        }

        /**
         * Writes each set flag as a key followed by a one-byte varint, in ascending tag order, and
         * skips nulls. The unknown bytes are then appended unchanged, so a message that is decoded
         * and re-encoded keeps fields this class does not define. Unknown fields always end up
         * after the known ones, whatever their position in the original input.
         */
        @Override
        public void encode(ProtoWriter writer, RegEx value) throws IOException {
            // With a true value, tag 2 writes the two bytes 0x10 0x01: the key (2 shifted left by
            // three, wire type 0) followed by the varint 1. A null value writes nothing.
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.use_api_url_list_android);
            ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.upload_x2_wifi_events);
            ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.use_clock_skew_lockout_android);
            ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.use_jedi_help_applet);
            ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.use_persistent_bundle_android);
            ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.dip_tap_to_create_open_ticket_with_name);
            ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.use_jedi_help_applet_x2);
            ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.upload_ledger_and_diagnostics_x2);
            ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.use_feature_tour_x2);
            ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.printer_debugging);
            ProtoAdapter.BOOL.encodeWithTag(writer, 23, value.restart_app_after_crash);
            ProtoAdapter.BOOL.encodeWithTag(writer, 26, value.intercept_magswipe_events_during_printing_t2);
            ProtoAdapter.BOOL.encodeWithTag(writer, 28, value.use_jedi_help_applet_t2);
            // Tag 157 gives key 1256, written as the varint bytes 0xE8 0x09 followed by the value
            // byte, three bytes in all.
            ProtoAdapter.BOOL.encodeWithTag(writer, 157, value.separated_printouts);
            ProtoAdapter.BOOL.encodeWithTag(writer, 158, value.use_predefined_tickets_t2);
            ProtoAdapter.BOOL.encodeWithTag(writer, 159, value.resilient_bus);
            ProtoAdapter.BOOL.encodeWithTag(writer, 160, value.firmware_update_jail_t2);
            ProtoAdapter.BOOL.encodeWithTag(writer, 165, value.hardware_secure_touch);
            ProtoAdapter.BOOL.encodeWithTag(writer, 166, value.can_close_remote_cash_drawers_android);
            ProtoAdapter.BOOL.encodeWithTag(writer, 168, value.wait_for_bran_x2);
            ProtoAdapter.BOOL.encodeWithTag(writer, 169, value.skyhook_integration_v2);
            ProtoAdapter.BOOL.encodeWithTag(writer, 170, value.skyhook_x2_use_24_hour_cache_lifespan);
            ProtoAdapter.BOOL.encodeWithTag(writer, 171, value.skyhook_t2_use_3_hour_check_interval);
            ProtoAdapter.BOOL.encodeWithTag(writer, 172, value.skyhook_t2_use_6_hour_cache_lifespan);
            ProtoAdapter.BOOL.encodeWithTag(writer, 173, value.skyhook_v2_only_use_ip_location_with_no_wps);
            ProtoAdapter.BOOL.encodeWithTag(writer, 174, value.buyer_checkout_display_transaction_type);
            ProtoAdapter.BOOL.encodeWithTag(writer, 175, value.receipts_print_disposition);
            ProtoAdapter.BOOL.encodeWithTag(writer, 176, value.order_entry_library_create_new_item);
            ProtoAdapter.BOOL.encodeWithTag(writer, 177, value.show_fee_breakdown_table);
            ProtoAdapter.BOOL.encodeWithTag(writer, 178, value.order_entry_library_hide_giftcards_rewards_if_no_items);
            ProtoAdapter.BOOL.encodeWithTag(writer, 181, value.use_order_entry_screen_v2_android);
            ProtoAdapter.BOOL.encodeWithTag(writer, 183, value.order_entry_library_item_suggestions);
            ProtoAdapter.BOOL.encodeWithTag(writer, 184, value.can_print_single_ticket_per_item);
            ProtoAdapter.BOOL.encodeWithTag(writer, 185, value.hardware_secure_touch_accessibility_mode);
            ProtoAdapter.BOOL.encodeWithTag(writer, 186, value.enhanced_transaction_search_android);
            ProtoAdapter.BOOL.encodeWithTag(writer, 188, value.delete_session_token_plaintext);
            ProtoAdapter.BOOL.encodeWithTag(writer, 189, value.enable_verbose_login_response_cache_logging);
            ProtoAdapter.BOOL.encodeWithTag(writer, 190, value.use_session_token_encryption_android_v2);
            ProtoAdapter.BOOL.encodeWithTag(writer, 191, value.hardware_secure_touch_high_contrast_mode);
            ProtoAdapter.BOOL.encodeWithTag(writer, 196, value.print_non_default_single_variation_name);
            ProtoAdapter.BOOL.encodeWithTag(writer, 200, value.allow_drm_id_collection);
            ProtoAdapter.BOOL.encodeWithTag(writer, 201, value.hardware_secure_touch_pin_bypass);
            ProtoAdapter.BOOL.encodeWithTag(writer, 202, value.x2_card_present_refund_workflow);
            // Appended as raw bytes with no key added, because the stored bytes already contain
            // their own keys as read during decode.
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads tags until the end of this message. Each known tag goes through its setter, so a
         * tag that appears twice keeps its last value. A tag not listed in the switch is kept as
         * unknown bytes rather than rejected.
         */
        @Override
        public RegEx decode(ProtoReader reader) throws IOException {
            // A fresh Builder with every flag null. Flags missing from the input therefore stay
            // absent in the result instead of taking defaults; populateDefaults fills them
            // separately.
            Builder builder = new Builder();
            // The token marks this message's bounds within the reader. It must be passed back to
            // endMessageAndGetUnknownFields to end the nested read.
            long token = reader.beginMessage();
            // nextTag returns -1 once the bytes belonging to this message are used up.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                // ProtoAdapter.BOOL.decode reads a varint and maps 0 to false and 1 to true; any
                // other value raises an IOException, which ends the decode of the whole message.
                case 2: builder.use_api_url_list_android(ProtoAdapter.BOOL.decode(reader)); break;
                case 4: builder.upload_x2_wifi_events(ProtoAdapter.BOOL.decode(reader)); break;
                case 6: builder.use_clock_skew_lockout_android(ProtoAdapter.BOOL.decode(reader)); break;
                case 12: builder.use_jedi_help_applet(ProtoAdapter.BOOL.decode(reader)); break;
                case 13: builder.use_persistent_bundle_android(ProtoAdapter.BOOL.decode(reader)); break;
                case 14: builder.dip_tap_to_create_open_ticket_with_name(ProtoAdapter.BOOL.decode(reader)); break;
                case 17: builder.use_jedi_help_applet_x2(ProtoAdapter.BOOL.decode(reader)); break;
                case 18: builder.upload_ledger_and_diagnostics_x2(ProtoAdapter.BOOL.decode(reader)); break;
                case 21: builder.use_feature_tour_x2(ProtoAdapter.BOOL.decode(reader)); break;
                case 22: builder.printer_debugging(ProtoAdapter.BOOL.decode(reader)); break;
                case 23: builder.restart_app_after_crash(ProtoAdapter.BOOL.decode(reader)); break;
                case 26: builder.intercept_magswipe_events_during_printing_t2(ProtoAdapter.BOOL.decode(reader)); break;
                case 28: builder.use_jedi_help_applet_t2(ProtoAdapter.BOOL.decode(reader)); break;
                // Tag numbers with no case here, such as 29 to 156, fall to the default branch, so
                // bytes using them survive only as unknown fields.
                case 157: builder.separated_printouts(ProtoAdapter.BOOL.decode(reader)); break;
                case 158: builder.use_predefined_tickets_t2(ProtoAdapter.BOOL.decode(reader)); break;
                case 159: builder.resilient_bus(ProtoAdapter.BOOL.decode(reader)); break;
                case 160: builder.firmware_update_jail_t2(ProtoAdapter.BOOL.decode(reader)); break;
                case 165: builder.hardware_secure_touch(ProtoAdapter.BOOL.decode(reader)); break;
                case 166: builder.can_close_remote_cash_drawers_android(ProtoAdapter.BOOL.decode(reader)); break;
                case 168: builder.wait_for_bran_x2(ProtoAdapter.BOOL.decode(reader)); break;
                case 169: builder.skyhook_integration_v2(ProtoAdapter.BOOL.decode(reader)); break;
                case 170: builder.skyhook_x2_use_24_hour_cache_lifespan(ProtoAdapter.BOOL.decode(reader)); break;
                case 171: builder.skyhook_t2_use_3_hour_check_interval(ProtoAdapter.BOOL.decode(reader)); break;
                case 172: builder.skyhook_t2_use_6_hour_cache_lifespan(ProtoAdapter.BOOL.decode(reader)); break;
                case 173: builder.skyhook_v2_only_use_ip_location_with_no_wps(ProtoAdapter.BOOL.decode(reader)); break;
                case 174: builder.buyer_checkout_display_transaction_type(ProtoAdapter.BOOL.decode(reader)); break;
                case 175: builder.receipts_print_disposition(ProtoAdapter.BOOL.decode(reader)); break;
                case 176: builder.order_entry_library_create_new_item(ProtoAdapter.BOOL.decode(reader)); break;
                case 177: builder.show_fee_breakdown_table(ProtoAdapter.BOOL.decode(reader)); break;
                case 178: builder.order_entry_library_hide_giftcards_rewards_if_no_items(ProtoAdapter.BOOL.decode(reader)); break;
                case 181: builder.use_order_entry_screen_v2_android(ProtoAdapter.BOOL.decode(reader)); break;
                case 183: builder.order_entry_library_item_suggestions(ProtoAdapter.BOOL.decode(reader)); break;
                case 184: builder.can_print_single_ticket_per_item(ProtoAdapter.BOOL.decode(reader)); break;
                case 185: builder.hardware_secure_touch_accessibility_mode(ProtoAdapter.BOOL.decode(reader)); break;
                case 186: builder.enhanced_transaction_search_android(ProtoAdapter.BOOL.decode(reader)); break;
                case 188: builder.delete_session_token_plaintext(ProtoAdapter.BOOL.decode(reader)); break;
                case 189: builder.enable_verbose_login_response_cache_logging(ProtoAdapter.BOOL.decode(reader)); break;
                case 190: builder.use_session_token_encryption_android_v2(ProtoAdapter.BOOL.decode(reader)); break;
                case 191: builder.hardware_secure_touch_high_contrast_mode(ProtoAdapter.BOOL.decode(reader)); break;
                case 196: builder.print_non_default_single_variation_name(ProtoAdapter.BOOL.decode(reader)); break;
                case 200: builder.allow_drm_id_collection(ProtoAdapter.BOOL.decode(reader)); break;
                case 201: builder.hardware_secure_touch_pin_bypass(ProtoAdapter.BOOL.decode(reader)); break;
                case 202: builder.x2_card_present_refund_workflow(ProtoAdapter.BOOL.decode(reader)); break;
                // readUnknownField keeps the field's bytes in the reader, so they come back from
                // endMessageAndGetUnknownFields instead of being discarded.
                default: reader.readUnknownField(tag);
                }
            }
            // Must run after the loop. Ending the message closes the nested read opened by
            // beginMessage and returns every unknown field collected within it.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        /**
         * No field in this message is marked for redaction, so every flag keeps its value and only
         * the unknown bytes are removed. The result encodes, parcels and compares like any other
         * message.
         */
        @Override
        public RegEx redact(RegEx value) {
            // Starts from a full copy that includes the unknown bytes; the next line removes them.
            Builder builder = value.newBuilder();
            // Clearing the unknown bytes on the copy leaves the known flags as they were. The
            // original message, including its own unknown bytes, is not modified.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

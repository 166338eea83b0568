/*
 * Holds an immutable set of 23 optional Boolean flags and converts it to and from the protobuf
 * wire format through the nested adapter, which the Parcelable creator also uses. Each flag is
 * null until set; decoding leaves flags that are absent from the input as null, and
 * populateDefaults later replaces each null with false. Instances are made only through Builder,
 * either directly or through newBuilder, which copies every flag and any unknown fields. overlay
 * and populateDefaults both copy only when something changes and otherwise return the same
 * instance. The hash is computed on first use and then cached.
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
 * Implements the two interfaces through populateDefaults and overlay further down. Both return a
 * new instance only when at least one flag changes.
 */
public final class Bizbank extends AndroidMessage<Bizbank, Bizbank.Builder> implements PopulatesDefaults<Bizbank>, OverlaysMessage<Bizbank> {
  /**
   * Static initializers run in text order, so this line must stay above CREATOR. If it moved
   * below, newCreator would receive a null adapter.
   */
  public static final ProtoAdapter<Bizbank> ADAPTER = new ProtoAdapter_Bizbank();

  /**
   * Builds Parcelable support on top of ADAPTER, so a parcel carries the same bytes as the
   * protobuf encoding, including unknown fields.
   */
  public static final Parcelable.Creator<Bizbank> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * A fixed serialVersionUID keeps the serialized class identity stable when members are added or
   * reordered.
   */
  private static final long serialVersionUID = 0L;

  /**
   * This is the first link in a chain of defaults. Each constant below is assigned from the one
   * before it, so every DEFAULT_ value equals false. Changing this one changes all of them unless
   * a later link is given its own literal.
   */
  public static final Boolean DEFAULT_USE_BALANCE_APPLET = false;

  /**
   * Copies the previous constant rather than a literal, so its value follows whatever
   * DEFAULT_USE_BALANCE_APPLET holds.
   */
  public static final Boolean DEFAULT_BALANCE_APPLET_MASTER_SWITCH = DEFAULT_USE_BALANCE_APPLET;

  public static final Boolean DEFAULT_CAN_MANAGE_SQUARE_CARD_MASTER_SWITCH = DEFAULT_BALANCE_APPLET_MASTER_SWITCH;

  public static final Boolean DEFAULT_SHOW_ACTIVE_CARD_FREEZE_TOGGLE = DEFAULT_CAN_MANAGE_SQUARE_CARD_MASTER_SWITCH;

  public static final Boolean DEFAULT_SHOW_CARD_ACTIVATION_BILLING_ADDRESS = DEFAULT_SHOW_ACTIVE_CARD_FREEZE_TOGGLE;

  public static final Boolean DEFAULT_SHOW_ADD_TO_WALLET = DEFAULT_SHOW_CARD_ACTIVATION_BILLING_ADDRESS;

  public static final Boolean DEFAULT_SHOW_SERVER_STAMPS_FOR_CARD_CUSTOMIZATION = DEFAULT_SHOW_ADD_TO_WALLET;

  public static final Boolean DEFAULT_SHOW_SQUARE_CARD_UPSELL_IN_DEPOSITS = DEFAULT_SHOW_SERVER_STAMPS_FOR_CARD_CUSTOMIZATION;

  public static final Boolean DEFAULT_VIEW_DASHBOARD_RESET_PIN = DEFAULT_SHOW_SQUARE_CARD_UPSELL_IN_DEPOSITS;

  public static final Boolean DEFAULT_COLLECT_MOBILE_NUMBER_AFTER_CARD_ORDERING_FLOW = DEFAULT_VIEW_DASHBOARD_RESET_PIN;

  public static final Boolean DEFAULT_SHOW_SQUARE_CARD_UPSELL_IN_INSTANT_DEPOSITS = DEFAULT_COLLECT_MOBILE_NUMBER_AFTER_CARD_ORDERING_FLOW;

  public static final Boolean DEFAULT_SHOW_UNIFIED_ACTIVITY = DEFAULT_SHOW_SQUARE_CARD_UPSELL_IN_INSTANT_DEPOSITS;

  public static final Boolean DEFAULT_SHOW_NOTIFICATION_PREFERENCES = DEFAULT_SHOW_UNIFIED_ACTIVITY;

  public static final Boolean DEFAULT_SHOW_SQUARE_CARD_PAN = DEFAULT_SHOW_NOTIFICATION_PREFERENCES;

  public static final Boolean DEFAULT_SHOW_SQUARE_CARD_UPSELL_IN_BALANCE_APPLET = DEFAULT_SHOW_SQUARE_CARD_PAN;

  public static final Boolean DEFAULT_SHOW_BILLING_ADDRESS = DEFAULT_SHOW_SQUARE_CARD_UPSELL_IN_BALANCE_APPLET;

  public static final Boolean DEFAULT_SHOW_SET_PIN_IN_ORDER_FLOW = DEFAULT_SHOW_BILLING_ADDRESS;

  public static final Boolean DEFAULT_SHOW_CARD_CUSTOMIZATION_FONTS_EXPERIENCE = DEFAULT_SHOW_SET_PIN_IN_ORDER_FLOW;

  public static final Boolean DEFAULT_BALANCE_APPLET_V2 = DEFAULT_SHOW_CARD_CUSTOMIZATION_FONTS_EXPERIENCE;

  public static final Boolean DEFAULT_STORED_BALANCE_AS_DEFAULT = DEFAULT_BALANCE_APPLET_V2;

  public static final Boolean DEFAULT_STORED_BALANCE_AS_DEFAULT_MAIN_SWITCH = DEFAULT_STORED_BALANCE_AS_DEFAULT;

  public static final Boolean DEFAULT_SHOULD_SHOW_CHECKING_REBRAND = DEFAULT_STORED_BALANCE_AS_DEFAULT_MAIN_SWITCH;

  /**
   * This is the last link of the chain and is used only by populateDefaults for tag 25, so it is
   * also false.
   */
  public static final Boolean DEFAULT_SQUARE_CHECKING_REMOTE_CAROUSEL = DEFAULT_SHOULD_SHOW_CHECKING_REBRAND;

  /**
   * Each field is a nullable Boolean, where null means the flag was not present. The tag number in
   * the annotation must match the number used in encodedSize, encode and decode, or a flag written
   * under one tag is read back into a different field.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_balance_applet;

  /**
   * Tag 2 uses the same BOOL adapter as every other flag, so on the wire it is a varint-encoded 0
   * or 1.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean balance_applet_master_switch;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_manage_square_card_master_switch;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_active_card_freeze_toggle;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_card_activation_billing_address;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_add_to_wallet;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_server_stamps_for_card_customization;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_square_card_upsell_in_deposits;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean view_dashboard_reset_pin;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean collect_mobile_number_after_card_ordering_flow;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_square_card_upsell_in_instant_deposits;

  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_unified_activity;

  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_notification_preferences;

  /**
   * Tag 14 is the last tag before the gap. No field in this class uses tags 15 or 16, so if those
   * tags arrive on the wire, decode keeps them as unknown bytes.
   */
  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_square_card_pan;

  /**
   * Tag 17 and above need a two-byte key on the wire, because 17 shifted left three bits is 136,
   * which exceeds 127. A true value here therefore encodes as 3 bytes instead of 2.
   */
  @WireField(
      tag = 17,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_square_card_upsell_in_balance_applet;

  @WireField(
      tag = 18,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_billing_address;

  @WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_set_pin_in_order_flow;

  @WireField(
      tag = 20,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_card_customization_fonts_experience;

  @WireField(
      tag = 21,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean balance_applet_v2;

  @WireField(
      tag = 22,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean stored_balance_as_default;

  @WireField(
      tag = 23,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean stored_balance_as_default_main_switch;

  @WireField(
      tag = 24,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean should_show_checking_rebrand;

  @WireField(
      tag = 25,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean square_checking_remote_carousel;

  /**
   * Copies each flag reference from the builder without any checks, so a null in the builder stays
   * null in the message. Later changes to the builder do not affect an instance that has already
   * been built, because these fields are final.
   */
  public Bizbank(Builder builder, ByteString unknownFields) {
    // The adapter and the unknown bytes go to the base class, where unknownFields() and the
    // Parcelable and encoding paths read them.
    super(ADAPTER, unknownFields);
    this.use_balance_applet = builder.use_balance_applet;
    this.balance_applet_master_switch = builder.balance_applet_master_switch;
    this.can_manage_square_card_master_switch = builder.can_manage_square_card_master_switch;
    this.show_active_card_freeze_toggle = builder.show_active_card_freeze_toggle;
    this.show_card_activation_billing_address = builder.show_card_activation_billing_address;
    this.show_add_to_wallet = builder.show_add_to_wallet;
    this.show_server_stamps_for_card_customization = builder.show_server_stamps_for_card_customization;
    this.show_square_card_upsell_in_deposits = builder.show_square_card_upsell_in_deposits;
    this.view_dashboard_reset_pin = builder.view_dashboard_reset_pin;
    this.collect_mobile_number_after_card_ordering_flow = builder.collect_mobile_number_after_card_ordering_flow;
    this.show_square_card_upsell_in_instant_deposits = builder.show_square_card_upsell_in_instant_deposits;
    this.show_unified_activity = builder.show_unified_activity;
    this.show_notification_preferences = builder.show_notification_preferences;
    this.show_square_card_pan = builder.show_square_card_pan;
    this.show_square_card_upsell_in_balance_applet = builder.show_square_card_upsell_in_balance_applet;
    this.show_billing_address = builder.show_billing_address;
    this.show_set_pin_in_order_flow = builder.show_set_pin_in_order_flow;
    this.show_card_customization_fonts_experience = builder.show_card_customization_fonts_experience;
    this.balance_applet_v2 = builder.balance_applet_v2;
    this.stored_balance_as_default = builder.stored_balance_as_default;
    this.stored_balance_as_default_main_switch = builder.stored_balance_as_default_main_switch;
    this.should_show_checking_rebrand = builder.should_show_checking_rebrand;
    this.square_checking_remote_carousel = builder.square_checking_remote_carousel;
  }

  /**
   * Produces a mutable copy that populateDefaults and overlay start from. They edit it and call
   * build, which leaves the original message untouched.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.use_balance_applet = use_balance_applet;
    builder.balance_applet_master_switch = balance_applet_master_switch;
    builder.can_manage_square_card_master_switch = can_manage_square_card_master_switch;
    builder.show_active_card_freeze_toggle = show_active_card_freeze_toggle;
    builder.show_card_activation_billing_address = show_card_activation_billing_address;
    builder.show_add_to_wallet = show_add_to_wallet;
    builder.show_server_stamps_for_card_customization = show_server_stamps_for_card_customization;
    builder.show_square_card_upsell_in_deposits = show_square_card_upsell_in_deposits;
    builder.view_dashboard_reset_pin = view_dashboard_reset_pin;
    builder.collect_mobile_number_after_card_ordering_flow = collect_mobile_number_after_card_ordering_flow;
    builder.show_square_card_upsell_in_instant_deposits = show_square_card_upsell_in_instant_deposits;
    builder.show_unified_activity = show_unified_activity;
    builder.show_notification_preferences = show_notification_preferences;
    builder.show_square_card_pan = show_square_card_pan;
    builder.show_square_card_upsell_in_balance_applet = show_square_card_upsell_in_balance_applet;
    builder.show_billing_address = show_billing_address;
    builder.show_set_pin_in_order_flow = show_set_pin_in_order_flow;
    builder.show_card_customization_fonts_experience = show_card_customization_fonts_experience;
    builder.balance_applet_v2 = balance_applet_v2;
    builder.stored_balance_as_default = stored_balance_as_default;
    builder.stored_balance_as_default_main_switch = stored_balance_as_default_main_switch;
    builder.should_show_checking_rebrand = should_show_checking_rebrand;
    builder.square_checking_remote_carousel = square_checking_remote_carousel;
    // Copies the unknown bytes too, so a rebuilt message still re-encodes fields this class does
    // not declare. Without this line, overlay and populateDefaults would silently drop them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two messages are equal only if all 23 flags match and their unknown bytes match as well.
   * Internal.equals is used so that two nulls count as equal and a null never equals false.
   */
  @Override
  public boolean equals(Object other) {
    // Reference equality short-circuits before the 23 comparisons run.
    if (other == this) return true;
    // Also rejects null, because instanceof is false for null. The final class rules out
    // subclasses with extra state.
    if (!(other instanceof Bizbank)) return false;
    Bizbank o = (Bizbank) other;
    // Compares the unknown bytes first. Two messages with identical flags but different unknown
    // fields are therefore not equal, which agrees with hashCode folding in the same bytes.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(use_balance_applet, o.use_balance_applet)
        && Internal.equals(balance_applet_master_switch, o.balance_applet_master_switch)
        && Internal.equals(can_manage_square_card_master_switch, o.can_manage_square_card_master_switch)
        && Internal.equals(show_active_card_freeze_toggle, o.show_active_card_freeze_toggle)
        && Internal.equals(show_card_activation_billing_address, o.show_card_activation_billing_address)
        && Internal.equals(show_add_to_wallet, o.show_add_to_wallet)
        && Internal.equals(show_server_stamps_for_card_customization, o.show_server_stamps_for_card_customization)
        && Internal.equals(show_square_card_upsell_in_deposits, o.show_square_card_upsell_in_deposits)
        && Internal.equals(view_dashboard_reset_pin, o.view_dashboard_reset_pin)
        && Internal.equals(collect_mobile_number_after_card_ordering_flow, o.collect_mobile_number_after_card_ordering_flow)
        && Internal.equals(show_square_card_upsell_in_instant_deposits, o.show_square_card_upsell_in_instant_deposits)
        && Internal.equals(show_unified_activity, o.show_unified_activity)
        && Internal.equals(show_notification_preferences, o.show_notification_preferences)
        && Internal.equals(show_square_card_pan, o.show_square_card_pan)
        && Internal.equals(show_square_card_upsell_in_balance_applet, o.show_square_card_upsell_in_balance_applet)
        && Internal.equals(show_billing_address, o.show_billing_address)
        && Internal.equals(show_set_pin_in_order_flow, o.show_set_pin_in_order_flow)
        && Internal.equals(show_card_customization_fonts_experience, o.show_card_customization_fonts_experience)
        && Internal.equals(balance_applet_v2, o.balance_applet_v2)
        && Internal.equals(stored_balance_as_default, o.stored_balance_as_default)
        && Internal.equals(stored_balance_as_default_main_switch, o.stored_balance_as_default_main_switch)
        && Internal.equals(should_show_checking_rebrand, o.should_show_checking_rebrand)
        && Internal.equals(square_checking_remote_carousel, o.square_checking_remote_carousel);
  }

  /**
   * Reads the cached value from the hashCode field of the base class. Zero means not yet computed,
   * so a message whose hash is actually 0 is recomputed on every call, with the same result each
   * time.
   */
  @Override
  public int hashCode() {
    // Concurrent callers may each compute the hash, but since the message is immutable they all
    // store the same number.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds the field's hash, with null counting
      // as 0. For example, with an unknown-field hash h, use_balance_applet true gives h*37+1231,
      // because Boolean.hashCode returns 1231 for true and 1237 for false. Overflow wraps around
      // silently in int arithmetic.
      result = result * 37 + (use_balance_applet != null ? use_balance_applet.hashCode() : 0);
      result = result * 37 + (balance_applet_master_switch != null ? balance_applet_master_switch.hashCode() : 0);
      result = result * 37 + (can_manage_square_card_master_switch != null ? can_manage_square_card_master_switch.hashCode() : 0);
      result = result * 37 + (show_active_card_freeze_toggle != null ? show_active_card_freeze_toggle.hashCode() : 0);
      result = result * 37 + (show_card_activation_billing_address != null ? show_card_activation_billing_address.hashCode() : 0);
      result = result * 37 + (show_add_to_wallet != null ? show_add_to_wallet.hashCode() : 0);
      result = result * 37 + (show_server_stamps_for_card_customization != null ? show_server_stamps_for_card_customization.hashCode() : 0);
      result = result * 37 + (show_square_card_upsell_in_deposits != null ? show_square_card_upsell_in_deposits.hashCode() : 0);
      result = result * 37 + (view_dashboard_reset_pin != null ? view_dashboard_reset_pin.hashCode() : 0);
      result = result * 37 + (collect_mobile_number_after_card_ordering_flow != null ? collect_mobile_number_after_card_ordering_flow.hashCode() : 0);
      result = result * 37 + (show_square_card_upsell_in_instant_deposits != null ? show_square_card_upsell_in_instant_deposits.hashCode() : 0);
      result = result * 37 + (show_unified_activity != null ? show_unified_activity.hashCode() : 0);
      result = result * 37 + (show_notification_preferences != null ? show_notification_preferences.hashCode() : 0);
      result = result * 37 + (show_square_card_pan != null ? show_square_card_pan.hashCode() : 0);
      result = result * 37 + (show_square_card_upsell_in_balance_applet != null ? show_square_card_upsell_in_balance_applet.hashCode() : 0);
      result = result * 37 + (show_billing_address != null ? show_billing_address.hashCode() : 0);
      result = result * 37 + (show_set_pin_in_order_flow != null ? show_set_pin_in_order_flow.hashCode() : 0);
      result = result * 37 + (show_card_customization_fonts_experience != null ? show_card_customization_fonts_experience.hashCode() : 0);
      result = result * 37 + (balance_applet_v2 != null ? balance_applet_v2.hashCode() : 0);
      result = result * 37 + (stored_balance_as_default != null ? stored_balance_as_default.hashCode() : 0);
      result = result * 37 + (stored_balance_as_default_main_switch != null ? stored_balance_as_default_main_switch.hashCode() : 0);
      result = result * 37 + (should_show_checking_rebrand != null ? should_show_checking_rebrand.hashCode() : 0);
      result = result * 37 + (square_checking_remote_carousel != null ? square_checking_remote_carousel.hashCode() : 0);
      // The cache is written only after all 23 fields have been folded in, so a partial value is
      // never cached.
      hashCode = result;
    }
    return result;
  }

  /**
   * Lists only the flags that are non-null, so an unset flag does not appear at all rather than
   * showing as null. Unknown fields are not printed.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every entry starts with ", ", including the first one. The replace call at the end removes
    // that leading separator.
    if (use_balance_applet != null) builder.append(", use_balance_applet=").append(use_balance_applet);
    if (balance_applet_master_switch != null) builder.append(", balance_applet_master_switch=").append(balance_applet_master_switch);
    if (can_manage_square_card_master_switch != null) builder.append(", can_manage_square_card_master_switch=").append(can_manage_square_card_master_switch);
    if (show_active_card_freeze_toggle != null) builder.append(", show_active_card_freeze_toggle=").append(show_active_card_freeze_toggle);
    if (show_card_activation_billing_address != null) builder.append(", show_card_activation_billing_address=").append(show_card_activation_billing_address);
    if (show_add_to_wallet != null) builder.append(", show_add_to_wallet=").append(show_add_to_wallet);
    if (show_server_stamps_for_card_customization != null) builder.append(", show_server_stamps_for_card_customization=").append(show_server_stamps_for_card_customization);
    if (show_square_card_upsell_in_deposits != null) builder.append(", show_square_card_upsell_in_deposits=").append(show_square_card_upsell_in_deposits);
    if (view_dashboard_reset_pin != null) builder.append(", view_dashboard_reset_pin=").append(view_dashboard_reset_pin);
    if (collect_mobile_number_after_card_ordering_flow != null) builder.append(", collect_mobile_number_after_card_ordering_flow=").append(collect_mobile_number_after_card_ordering_flow);
    if (show_square_card_upsell_in_instant_deposits != null) builder.append(", show_square_card_upsell_in_instant_deposits=").append(show_square_card_upsell_in_instant_deposits);
    if (show_unified_activity != null) builder.append(", show_unified_activity=").append(show_unified_activity);
    if (show_notification_preferences != null) builder.append(", show_notification_preferences=").append(show_notification_preferences);
    if (show_square_card_pan != null) builder.append(", show_square_card_pan=").append(show_square_card_pan);
    if (show_square_card_upsell_in_balance_applet != null) builder.append(", show_square_card_upsell_in_balance_applet=").append(show_square_card_upsell_in_balance_applet);
    if (show_billing_address != null) builder.append(", show_billing_address=").append(show_billing_address);
    if (show_set_pin_in_order_flow != null) builder.append(", show_set_pin_in_order_flow=").append(show_set_pin_in_order_flow);
    if (show_card_customization_fonts_experience != null) builder.append(", show_card_customization_fonts_experience=").append(show_card_customization_fonts_experience);
    if (balance_applet_v2 != null) builder.append(", balance_applet_v2=").append(balance_applet_v2);
    if (stored_balance_as_default != null) builder.append(", stored_balance_as_default=").append(stored_balance_as_default);
    if (stored_balance_as_default_main_switch != null) builder.append(", stored_balance_as_default_main_switch=").append(stored_balance_as_default_main_switch);
    if (should_show_checking_rebrand != null) builder.append(", should_show_checking_rebrand=").append(should_show_checking_rebrand);
    if (square_checking_remote_carousel != null) builder.append(", square_checking_remote_carousel=").append(square_checking_remote_carousel);
    // Overwrites the first two characters with the class name and a brace. For example, ",
    // show_add_to_wallet=true" becomes "Bizbank{show_add_to_wallet=true}". When no flag is set,
    // the builder is empty; replace clips the end index to the length 0, so the result is
    // "Bizbank{}".
    return builder.replace(0, 2, "Bizbank{").append('}').toString();
  }

  /**
   * Returns a message in which every null flag is replaced by its false default, while flags that
   * are already set keep their value, even when that value is false. If no flag is null, no
   * builder is created and the same instance is returned.
   */
  @Override
  public Bizbank populateDefaults() {
    // The builder stays null until the first null flag is found, so a fully populated message
    // causes no allocation at all.
    Builder builder = null;
    if (use_balance_applet == null) {
      // requireBuilder creates the copy only on the first call and returns the same builder
      // afterwards. Because the setter returns that same builder, reassigning the variable never
      // swaps in a different object.
      builder = requireBuilder(builder).use_balance_applet(DEFAULT_USE_BALANCE_APPLET);
    }
    if (balance_applet_master_switch == null) {
      builder = requireBuilder(builder).balance_applet_master_switch(DEFAULT_BALANCE_APPLET_MASTER_SWITCH);
    }
    if (can_manage_square_card_master_switch == null) {
      builder = requireBuilder(builder).can_manage_square_card_master_switch(DEFAULT_CAN_MANAGE_SQUARE_CARD_MASTER_SWITCH);
    }
    if (show_active_card_freeze_toggle == null) {
      builder = requireBuilder(builder).show_active_card_freeze_toggle(DEFAULT_SHOW_ACTIVE_CARD_FREEZE_TOGGLE);
    }
    if (show_card_activation_billing_address == null) {
      builder = requireBuilder(builder).show_card_activation_billing_address(DEFAULT_SHOW_CARD_ACTIVATION_BILLING_ADDRESS);
    }
    if (show_add_to_wallet == null) {
      builder = requireBuilder(builder).show_add_to_wallet(DEFAULT_SHOW_ADD_TO_WALLET);
    }
    if (show_server_stamps_for_card_customization == null) {
      builder = requireBuilder(builder).show_server_stamps_for_card_customization(DEFAULT_SHOW_SERVER_STAMPS_FOR_CARD_CUSTOMIZATION);
    }
    if (show_square_card_upsell_in_deposits == null) {
      builder = requireBuilder(builder).show_square_card_upsell_in_deposits(DEFAULT_SHOW_SQUARE_CARD_UPSELL_IN_DEPOSITS);
    }
    if (view_dashboard_reset_pin == null) {
      builder = requireBuilder(builder).view_dashboard_reset_pin(DEFAULT_VIEW_DASHBOARD_RESET_PIN);
    }
    if (collect_mobile_number_after_card_ordering_flow == null) {
      builder = requireBuilder(builder).collect_mobile_number_after_card_ordering_flow(DEFAULT_COLLECT_MOBILE_NUMBER_AFTER_CARD_ORDERING_FLOW);
    }
    if (show_square_card_upsell_in_instant_deposits == null) {
      builder = requireBuilder(builder).show_square_card_upsell_in_instant_deposits(DEFAULT_SHOW_SQUARE_CARD_UPSELL_IN_INSTANT_DEPOSITS);
    }
    if (show_unified_activity == null) {
      builder = requireBuilder(builder).show_unified_activity(DEFAULT_SHOW_UNIFIED_ACTIVITY);
    }
    if (show_notification_preferences == null) {
      builder = requireBuilder(builder).show_notification_preferences(DEFAULT_SHOW_NOTIFICATION_PREFERENCES);
    }
    if (show_square_card_pan == null) {
      builder = requireBuilder(builder).show_square_card_pan(DEFAULT_SHOW_SQUARE_CARD_PAN);
    }
    if (show_square_card_upsell_in_balance_applet == null) {
      builder = requireBuilder(builder).show_square_card_upsell_in_balance_applet(DEFAULT_SHOW_SQUARE_CARD_UPSELL_IN_BALANCE_APPLET);
    }
    if (show_billing_address == null) {
      builder = requireBuilder(builder).show_billing_address(DEFAULT_SHOW_BILLING_ADDRESS);
    }
    if (show_set_pin_in_order_flow == null) {
      builder = requireBuilder(builder).show_set_pin_in_order_flow(DEFAULT_SHOW_SET_PIN_IN_ORDER_FLOW);
    }
    if (show_card_customization_fonts_experience == null) {
      builder = requireBuilder(builder).show_card_customization_fonts_experience(DEFAULT_SHOW_CARD_CUSTOMIZATION_FONTS_EXPERIENCE);
    }
    if (balance_applet_v2 == null) {
      builder = requireBuilder(builder).balance_applet_v2(DEFAULT_BALANCE_APPLET_V2);
    }
    if (stored_balance_as_default == null) {
      builder = requireBuilder(builder).stored_balance_as_default(DEFAULT_STORED_BALANCE_AS_DEFAULT);
    }
    if (stored_balance_as_default_main_switch == null) {
      builder = requireBuilder(builder).stored_balance_as_default_main_switch(DEFAULT_STORED_BALANCE_AS_DEFAULT_MAIN_SWITCH);
    }
    if (should_show_checking_rebrand == null) {
      builder = requireBuilder(builder).should_show_checking_rebrand(DEFAULT_SHOULD_SHOW_CHECKING_REBRAND);
    }
    if (square_checking_remote_carousel == null) {
      builder = requireBuilder(builder).square_checking_remote_carousel(DEFAULT_SQUARE_CHECKING_REMOTE_CAROUSEL);
    }
    // If no default was applied, this message is returned unchanged. Otherwise a new message is
    // built that still carries this message's unknown fields.
    return builder == null ? this : builder.build();
  }

  /**
   * Merges two messages: each flag that is non-null in overlaid replaces the value here, and flags
   * that are null in overlaid leave this message's value in place. For example, if this has
   * use_balance_applet true and overlaid has it false, the result is false; if overlaid has it
   * null, the result stays true. A null overlaid throws NullPointerException on the first field
   * access.
   */
  @Override
  public Bizbank overlay(Bizbank overlaid) {
    Builder builder = null;
    // Only a non-null value counts as an override, so overlaid has no way to clear a flag back to
    // null.
    if (overlaid.use_balance_applet != null) {
      builder = requireBuilder(builder).use_balance_applet(overlaid.use_balance_applet);
    }
    if (overlaid.balance_applet_master_switch != null) {
      builder = requireBuilder(builder).balance_applet_master_switch(overlaid.balance_applet_master_switch);
    }
    if (overlaid.can_manage_square_card_master_switch != null) {
      builder = requireBuilder(builder).can_manage_square_card_master_switch(overlaid.can_manage_square_card_master_switch);
    }
    if (overlaid.show_active_card_freeze_toggle != null) {
      builder = requireBuilder(builder).show_active_card_freeze_toggle(overlaid.show_active_card_freeze_toggle);
    }
    if (overlaid.show_card_activation_billing_address != null) {
      builder = requireBuilder(builder).show_card_activation_billing_address(overlaid.show_card_activation_billing_address);
    }
    if (overlaid.show_add_to_wallet != null) {
      builder = requireBuilder(builder).show_add_to_wallet(overlaid.show_add_to_wallet);
    }
    if (overlaid.show_server_stamps_for_card_customization != null) {
      builder = requireBuilder(builder).show_server_stamps_for_card_customization(overlaid.show_server_stamps_for_card_customization);
    }
    if (overlaid.show_square_card_upsell_in_deposits != null) {
      builder = requireBuilder(builder).show_square_card_upsell_in_deposits(overlaid.show_square_card_upsell_in_deposits);
    }
    if (overlaid.view_dashboard_reset_pin != null) {
      builder = requireBuilder(builder).view_dashboard_reset_pin(overlaid.view_dashboard_reset_pin);
    }
    if (overlaid.collect_mobile_number_after_card_ordering_flow != null) {
      builder = requireBuilder(builder).collect_mobile_number_after_card_ordering_flow(overlaid.collect_mobile_number_after_card_ordering_flow);
    }
    if (overlaid.show_square_card_upsell_in_instant_deposits != null) {
      builder = requireBuilder(builder).show_square_card_upsell_in_instant_deposits(overlaid.show_square_card_upsell_in_instant_deposits);
    }
    if (overlaid.show_unified_activity != null) {
      builder = requireBuilder(builder).show_unified_activity(overlaid.show_unified_activity);
    }
    if (overlaid.show_notification_preferences != null) {
      builder = requireBuilder(builder).show_notification_preferences(overlaid.show_notification_preferences);
    }
    if (overlaid.show_square_card_pan != null) {
      builder = requireBuilder(builder).show_square_card_pan(overlaid.show_square_card_pan);
    }
    if (overlaid.show_square_card_upsell_in_balance_applet != null) {
      builder = requireBuilder(builder).show_square_card_upsell_in_balance_applet(overlaid.show_square_card_upsell_in_balance_applet);
    }
    if (overlaid.show_billing_address != null) {
      builder = requireBuilder(builder).show_billing_address(overlaid.show_billing_address);
    }
    if (overlaid.show_set_pin_in_order_flow != null) {
      builder = requireBuilder(builder).show_set_pin_in_order_flow(overlaid.show_set_pin_in_order_flow);
    }
    if (overlaid.show_card_customization_fonts_experience != null) {
      builder = requireBuilder(builder).show_card_customization_fonts_experience(overlaid.show_card_customization_fonts_experience);
    }
    if (overlaid.balance_applet_v2 != null) {
      builder = requireBuilder(builder).balance_applet_v2(overlaid.balance_applet_v2);
    }
    if (overlaid.stored_balance_as_default != null) {
      builder = requireBuilder(builder).stored_balance_as_default(overlaid.stored_balance_as_default);
    }
    if (overlaid.stored_balance_as_default_main_switch != null) {
      builder = requireBuilder(builder).stored_balance_as_default_main_switch(overlaid.stored_balance_as_default_main_switch);
    }
    if (overlaid.should_show_checking_rebrand != null) {
      builder = requireBuilder(builder).should_show_checking_rebrand(overlaid.should_show_checking_rebrand);
    }
    if (overlaid.square_checking_remote_carousel != null) {
      builder = requireBuilder(builder).square_checking_remote_carousel(overlaid.square_checking_remote_carousel);
    }
    // Unknown fields come only from this message, through newBuilder. Unknown bytes in overlaid
    // are discarded. If overlaid sets no flag at all, this instance is returned as is.
    return builder == null ? this : builder.build();
  }

  /**
   * Lets populateDefaults and overlay defer copying until a change is actually needed. After the
   * first call, it always passes through the builder it was given.
   */
  private Builder requireBuilder(Builder builder) {
    if (builder == null) return newBuilder();
    return builder;
  }

  /**
   * A mutable accumulator whose public fields mirror the message's fields. It does no validation,
   * so any flag may stay null, and build can be called at any point.
   */
  public static final class Builder extends Message.Builder<Bizbank, Builder> {
    /**
     * Public so the message constructor and newBuilder can read and write it directly. The chained
     * setters below write the same field.
     */
    public Boolean use_balance_applet;

    public Boolean balance_applet_master_switch;

    public Boolean can_manage_square_card_master_switch;

    public Boolean show_active_card_freeze_toggle;

    public Boolean show_card_activation_billing_address;

    public Boolean show_add_to_wallet;

    public Boolean show_server_stamps_for_card_customization;

    public Boolean show_square_card_upsell_in_deposits;

    public Boolean view_dashboard_reset_pin;

    public Boolean collect_mobile_number_after_card_ordering_flow;

    public Boolean show_square_card_upsell_in_instant_deposits;

    public Boolean show_unified_activity;

    public Boolean show_notification_preferences;

    public Boolean show_square_card_pan;

    public Boolean show_square_card_upsell_in_balance_applet;

    public Boolean show_billing_address;

    public Boolean show_set_pin_in_order_flow;

    public Boolean show_card_customization_fonts_experience;

    public Boolean balance_applet_v2;

    public Boolean stored_balance_as_default;

    public Boolean stored_balance_as_default_main_switch;

    public Boolean should_show_checking_rebrand;

    public Boolean square_checking_remote_carousel;

    /**
     * Each setter stores its argument as is, including null, and returns this builder so that
     * calls can be chained. decode, populateDefaults and overlay all rely on that chaining.
     */
    public Builder use_balance_applet(Boolean use_balance_applet) {
      this.use_balance_applet = use_balance_applet;
      return this;
    }

    public Builder balance_applet_master_switch(Boolean balance_applet_master_switch) {
      this.balance_applet_master_switch = balance_applet_master_switch;
      return this;
    }

    public Builder can_manage_square_card_master_switch(Boolean can_manage_square_card_master_switch) {
      this.can_manage_square_card_master_switch = can_manage_square_card_master_switch;
      return this;
    }

    public Builder show_active_card_freeze_toggle(Boolean show_active_card_freeze_toggle) {
      this.show_active_card_freeze_toggle = show_active_card_freeze_toggle;
      return this;
    }

    public Builder show_card_activation_billing_address(Boolean show_card_activation_billing_address) {
      this.show_card_activation_billing_address = show_card_activation_billing_address;
      return this;
    }

    public Builder show_add_to_wallet(Boolean show_add_to_wallet) {
      this.show_add_to_wallet = show_add_to_wallet;
      return this;
    }

    public Builder show_server_stamps_for_card_customization(Boolean show_server_stamps_for_card_customization) {
      this.show_server_stamps_for_card_customization = show_server_stamps_for_card_customization;
      return this;
    }

    public Builder show_square_card_upsell_in_deposits(Boolean show_square_card_upsell_in_deposits) {
      this.show_square_card_upsell_in_deposits = show_square_card_upsell_in_deposits;
      return this;
    }

    public Builder view_dashboard_reset_pin(Boolean view_dashboard_reset_pin) {
      this.view_dashboard_reset_pin = view_dashboard_reset_pin;
      return this;
    }

    public Builder collect_mobile_number_after_card_ordering_flow(Boolean collect_mobile_number_after_card_ordering_flow) {
      this.collect_mobile_number_after_card_ordering_flow = collect_mobile_number_after_card_ordering_flow;
      return this;
    }

    public Builder show_square_card_upsell_in_instant_deposits(Boolean show_square_card_upsell_in_instant_deposits) {
      this.show_square_card_upsell_in_instant_deposits = show_square_card_upsell_in_instant_deposits;
      return this;
    }

    public Builder show_unified_activity(Boolean show_unified_activity) {
      this.show_unified_activity = show_unified_activity;
      return this;
    }

    public Builder show_notification_preferences(Boolean show_notification_preferences) {
      this.show_notification_preferences = show_notification_preferences;
      return this;
    }

    public Builder show_square_card_pan(Boolean show_square_card_pan) {
      this.show_square_card_pan = show_square_card_pan;
      return this;
    }

    public Builder show_square_card_upsell_in_balance_applet(Boolean show_square_card_upsell_in_balance_applet) {
      this.show_square_card_upsell_in_balance_applet = show_square_card_upsell_in_balance_applet;
      return this;
    }

    public Builder show_billing_address(Boolean show_billing_address) {
      this.show_billing_address = show_billing_address;
      return this;
    }

    public Builder show_set_pin_in_order_flow(Boolean show_set_pin_in_order_flow) {
      this.show_set_pin_in_order_flow = show_set_pin_in_order_flow;
      return this;
    }

    public Builder show_card_customization_fonts_experience(Boolean show_card_customization_fonts_experience) {
      this.show_card_customization_fonts_experience = show_card_customization_fonts_experience;
      return this;
    }

    public Builder balance_applet_v2(Boolean balance_applet_v2) {
      this.balance_applet_v2 = balance_applet_v2;
      return this;
    }

    public Builder stored_balance_as_default(Boolean stored_balance_as_default) {
      this.stored_balance_as_default = stored_balance_as_default;
      return this;
    }

    public Builder stored_balance_as_default_main_switch(Boolean stored_balance_as_default_main_switch) {
      this.stored_balance_as_default_main_switch = stored_balance_as_default_main_switch;
      return this;
    }

    public Builder should_show_checking_rebrand(Boolean should_show_checking_rebrand) {
      this.should_show_checking_rebrand = should_show_checking_rebrand;
      return this;
    }

    public Builder square_checking_remote_carousel(Boolean square_checking_remote_carousel) {
      this.square_checking_remote_carousel = square_checking_remote_carousel;
      return this;
    }

    /**
     * Each call creates a new immutable message from the current builder state. The builder can
     * keep being changed and built again without affecting messages already built.
     */
    @Override
    public Bizbank build() {
      // buildUnknownFields packs the bytes gathered by addUnknownFields, from newBuilder or from
      // decode, into the message's unknown-field block.
      return new Bizbank(this, super.buildUnknownFields());
    }
  }

  /**
   * The adapter behind ADAPTER and CREATOR. encodedSize and encode must produce the same byte
   * count for each message, and decode reads back what encode writes.
   */
  private static final class ProtoAdapter_Bizbank extends ProtoAdapter<Bizbank> {
    public ProtoAdapter_Bizbank() {
      // LENGTH_DELIMITED is the wire type used whenever this message is embedded as a field of
      // another message. The outer writer prefixes the value with the size that encodedSize
      // reports.
      super(FieldEncoding.LENGTH_DELIMITED, Bizbank.class);
    }

    /**
     * Adds up the size of each present flag plus the unknown bytes. A null flag contributes 0. For
     * example, use_balance_applet true alone takes 2 bytes (one tag byte and one value byte),
     * while square_checking_remote_carousel true alone takes 3 bytes because its tag key is two
     * bytes long.
     */
    @Override
    public int encodedSize(Bizbank value) {
      // The tag numbers and the set of fields here must stay identical to those in encode.
      // Otherwise the length prefix written by an enclosing message would not match the bytes that
      // follow it.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.use_balance_applet)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.balance_applet_master_switch)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.can_manage_square_card_master_switch)
          + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.show_active_card_freeze_toggle)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.show_card_activation_billing_address)
          + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.show_add_to_wallet)
          + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.show_server_stamps_for_card_customization)
          + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.show_square_card_upsell_in_deposits)
          + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.view_dashboard_reset_pin)
          + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.collect_mobile_number_after_card_ordering_flow)
          + ProtoAdapter.BOOL.encodedSizeWithTag(11, value.show_square_card_upsell_in_instant_deposits)
          + ProtoAdapter.BOOL.encodedSizeWithTag(12, value.show_unified_activity)
          + ProtoAdapter.BOOL.encodedSizeWithTag(13, value.show_notification_preferences)
          + ProtoAdapter.BOOL.encodedSizeWithTag(14, value.show_square_card_pan)
          + ProtoAdapter.BOOL.encodedSizeWithTag(17, value.show_square_card_upsell_in_balance_applet)
          + ProtoAdapter.BOOL.encodedSizeWithTag(18, value.show_billing_address)
          + ProtoAdapter.BOOL.encodedSizeWithTag(19, value.show_set_pin_in_order_flow)
          + ProtoAdapter.BOOL.encodedSizeWithTag(20, value.show_card_customization_fonts_experience)
          + ProtoAdapter.BOOL.encodedSizeWithTag(21, value.balance_applet_v2)
          + ProtoAdapter.BOOL.encodedSizeWithTag(22, value.stored_balance_as_default)
          + ProtoAdapter.BOOL.encodedSizeWithTag(23, value.stored_balance_as_default_main_switch)
          + ProtoAdapter.BOOL.encodedSizeWithTag(24, value.should_show_checking_rebrand)
          + ProtoAdapter.BOOL.encodedSizeWithTag(25, value.square_checking_remote_carousel)
          + value.unknownFields().size();
    }

    /**
     * Writes the present flags in ascending tag order and skips nulls, so a flag explicitly set to
     * false is written while an unset flag is not. The unknown bytes are appended last.
     */
    @Override
    public void encode(ProtoWriter writer, Bizbank value) throws IOException {
      // A false value is written as 0, so after decoding, false and absent remain different: false
      // comes back as false, and absent comes back as null.
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.use_balance_applet);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.balance_applet_master_switch);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.can_manage_square_card_master_switch);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.show_active_card_freeze_toggle);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.show_card_activation_billing_address);
      ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.show_add_to_wallet);
      ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.show_server_stamps_for_card_customization);
      ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.show_square_card_upsell_in_deposits);
      ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.view_dashboard_reset_pin);
      ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.collect_mobile_number_after_card_ordering_flow);
      ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.show_square_card_upsell_in_instant_deposits);
      ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.show_unified_activity);
      ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.show_notification_preferences);
      ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.show_square_card_pan);
      // Tags 15 and 16 are skipped here as they are everywhere else. Any unknown data under those
      // tags goes out with the unknown bytes at the end.
      ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.show_square_card_upsell_in_balance_applet);
      ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.show_billing_address);
      ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.show_set_pin_in_order_flow);
      ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.show_card_customization_fonts_experience);
      ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.balance_applet_v2);
      ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.stored_balance_as_default);
      ProtoAdapter.BOOL.encodeWithTag(writer, 23, value.stored_balance_as_default_main_switch);
      ProtoAdapter.BOOL.encodeWithTag(writer, 24, value.should_show_checking_rebrand);
      ProtoAdapter.BOOL.encodeWithTag(writer, 25, value.square_checking_remote_carousel);
      // Writes the unknown bytes exactly as they were collected, after all declared fields.
      // Re-encoding therefore preserves fields this class does not declare.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads tag and value pairs until the end of the message, setting the builder field for each
     * known tag. Tags not listed are kept as unknown bytes, and flags that never appear stay null.
     */
    @Override
    public Bizbank decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message's bytes begin. It must be passed back to
      // endMessageAndGetUnknownFields so the reader can close this message correctly when it is
      // nested in another.
      long token = reader.beginMessage();
      // nextTag returns -1 when the bytes of this message are used up, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If the same tag appears more than once, each setter call overwrites the previous
          // value, so the last occurrence wins.
          case 1: builder.use_balance_applet(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.balance_applet_master_switch(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.can_manage_square_card_master_switch(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.show_active_card_freeze_toggle(ProtoAdapter.BOOL.decode(reader)); break;
          case 5: builder.show_card_activation_billing_address(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.show_add_to_wallet(ProtoAdapter.BOOL.decode(reader)); break;
          case 7: builder.show_server_stamps_for_card_customization(ProtoAdapter.BOOL.decode(reader)); break;
          case 8: builder.show_square_card_upsell_in_deposits(ProtoAdapter.BOOL.decode(reader)); break;
          case 9: builder.view_dashboard_reset_pin(ProtoAdapter.BOOL.decode(reader)); break;
          case 10: builder.collect_mobile_number_after_card_ordering_flow(ProtoAdapter.BOOL.decode(reader)); break;
          case 11: builder.show_square_card_upsell_in_instant_deposits(ProtoAdapter.BOOL.decode(reader)); break;
          case 12: builder.show_unified_activity(ProtoAdapter.BOOL.decode(reader)); break;
          case 13: builder.show_notification_preferences(ProtoAdapter.BOOL.decode(reader)); break;
          case 14: builder.show_square_card_pan(ProtoAdapter.BOOL.decode(reader)); break;
          case 17: builder.show_square_card_upsell_in_balance_applet(ProtoAdapter.BOOL.decode(reader)); break;
          case 18: builder.show_billing_address(ProtoAdapter.BOOL.decode(reader)); break;
          case 19: builder.show_set_pin_in_order_flow(ProtoAdapter.BOOL.decode(reader)); break;
          case 20: builder.show_card_customization_fonts_experience(ProtoAdapter.BOOL.decode(reader)); break;
          case 21: builder.balance_applet_v2(ProtoAdapter.BOOL.decode(reader)); break;
          case 22: builder.stored_balance_as_default(ProtoAdapter.BOOL.decode(reader)); break;
          case 23: builder.stored_balance_as_default_main_switch(ProtoAdapter.BOOL.decode(reader)); break;
          case 24: builder.should_show_checking_rebrand(ProtoAdapter.BOOL.decode(reader)); break;
          case 25: builder.square_checking_remote_carousel(ProtoAdapter.BOOL.decode(reader)); break;
          // Tags not declared here, including 15 and 16, are read and buffered instead of causing
          // a failure. This lets data produced by a newer schema pass through unchanged.
          default: reader.readUnknownField(tag);
        }
      }
      // Attaches the buffered unknown bytes before building, so that encoding the result again
      // reproduces them.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * None of the flags is treated as sensitive here. The result keeps all 23 values and drops
     * only the unknown fields.
     */
    @Override
    public Bizbank redact(Bizbank value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields is the only change redact makes. A message that had no unknown
      // fields comes back equal to the input.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Holds twenty-two optional boolean account feature flags as an immutable protocol buffer message,
 * with a mutable Builder and a private wire adapter. Data comes in through the Builder or through
 * ProtoAdapter_BizbankFeatures.decode, which feeds each tag from 1 to 22 into the matching builder
 * setter and keeps unrecognised fields as raw bytes; build() then produces the immutable instance.
 * encode and encodedSize walk the same fields in tag order, handle only the non-null ones, and
 * then append the kept unknown bytes. populateDefaults and overlay make changed copies through a
 * lazily created builder and return the same instance when nothing would change. Every flag is a
 * nullable Boolean, and null means the field was absent, which is not the same as false.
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
 * The account's banking features.
 */
public final class BizbankFeatures extends AndroidMessage<BizbankFeatures, BizbankFeatures.Builder>
    implements PopulatesDefaults<BizbankFeatures>, OverlaysMessage<BizbankFeatures> {
  /**
   * The single adapter shared by all instances. It is passed to the superclass in the full
   * constructor and is also used by CREATOR, so encoding, decoding and parcelling all go through
   * the same tag-to-field mapping defined in ProtoAdapter_BizbankFeatures below.
   */
  public static final ProtoAdapter<BizbankFeatures> ADAPTER = new ProtoAdapter_BizbankFeatures();

  /**
   * Android Parcelable factory built by the Wire AndroidMessage helper from ADAPTER, so a
   * parcelled instance is rebuilt by decoding its protobuf bytes rather than by reading fields one
   * at a time.
   */
  public static final Parcelable.Creator<BizbankFeatures> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Fixed serial version for Java serialization of the message; changing it makes previously
   * serialized instances of this class fail to deserialize.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Default values for every flag are false. Within this class they are read only by
   * populateDefaults, which substitutes them for null fields; decode and the constructors never
   * apply them, so an absent field stays null.
   */
  public static final Boolean DEFAULT_BALANCE_APPLET = false;
  public static final Boolean DEFAULT_BALANCE_APPLET_V2 = false;
  public static final Boolean DEFAULT_CARD_CUSTOMIZATION_V2 = false;
  public static final Boolean DEFAULT_CARD_FREEZE_ENABLED = false;
  public static final Boolean DEFAULT_CHECKING_REBRAND_ENABLED = false;
  public static final Boolean DEFAULT_COLLECT_MOBILE_PHONE = false;
  public static final Boolean DEFAULT_DISPLAY_SQUARE_CARD_PAN = false;
  public static final Boolean DEFAULT_GOOGLE_PAY_ENABLED = false;
  public static final Boolean DEFAULT_REMOTE_CHECKING_CAROUSEL = false;
  public static final Boolean DEFAULT_SET_PIN_IN_ORDER_FLOW = false;
  public static final Boolean DEFAULT_SHOW_ACTIVATION_BILLING = false;
  public static final Boolean DEFAULT_SHOW_BILLING_ADDRESS = false;
  public static final Boolean DEFAULT_SHOW_NOTIFICATION_PREFERENCES = false;
  public static final Boolean DEFAULT_SHOW_UNIFIED_ACTIVITY = false;
  public static final Boolean DEFAULT_SQUARE_CARD_RESET_PIN = false;
  public static final Boolean DEFAULT_SQUARE_CARD_UPSELL_IN_BALANCE_APPLET = false;
  public static final Boolean DEFAULT_SQUARE_CARD_UPSELL_IN_DEPOSITS = false;
  public static final Boolean DEFAULT_SQUARE_CARD_UPSELL_IN_INSTANT_DEPOSITS = false;
  public static final Boolean DEFAULT_STAMPS_CUSTOMIZATION_ENABLED = false;
  public static final Boolean DEFAULT_STORED_BALANCE = false;
  public static final Boolean DEFAULT_STORED_BALANCE_AS_DEFAULT_ENABLED = false;
  public static final Boolean DEFAULT_STORED_BALANCE_AS_DEFAULT_MAIN_SWITCH = false;

  /**
   * Each flag is a nullable proto bool whose tag number fixes its position on the wire. A non-null
   * value is written even when it is false, so a stored false survives a round trip and stays
   * distinguishable from an absent (null) field.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean balance_applet;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean balance_applet_v2;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean card_customization_v2;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean card_freeze_enabled;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean checking_rebrand_enabled;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean collect_mobile_phone;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean display_square_card_pan;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean google_pay_enabled;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean remote_checking_carousel;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean set_pin_in_order_flow;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_activation_billing;

  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_billing_address;

  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_notification_preferences;

  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_unified_activity;

  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean square_card_reset_pin;

  /**
   * Tag 16 is the first tag whose wire key takes two bytes: with the varint wire type the key is
   * 16 × 8 = 128, which needs a second varint byte. Each of tags 16 to 22 therefore costs three
   * bytes when set, while tags 1 to 15 cost two.
   */
  @WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean square_card_upsell_in_balance_applet;

  @WireField(
      tag = 17,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean square_card_upsell_in_deposits;

  @WireField(
      tag = 18,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean square_card_upsell_in_instant_deposits;

  @WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean stamps_customization_enabled;

  @WireField(
      tag = 20,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean stored_balance;

  @WireField(
      tag = 21,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean stored_balance_as_default_enabled;

  /**
   * Highest tag in the message. A new flag would need the next free tag here, plus matching
   * branches in encodedSize, encode, decode, equals, hashCode, toString, populateDefaults, overlay
   * and newBuilder, because each of those lists the fields explicitly.
   */
  @WireField(
      tag = 22,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean stored_balance_as_default_main_switch;

  /**
   * Convenience constructor for messages built without any unknown fields.
   */
  public BizbankFeatures(Boolean balance_applet, Boolean balance_applet_v2, Boolean card_customization_v2, Boolean card_freeze_enabled, Boolean checking_rebrand_enabled, Boolean collect_mobile_phone, Boolean display_square_card_pan, Boolean google_pay_enabled, Boolean remote_checking_carousel, Boolean set_pin_in_order_flow, Boolean show_activation_billing, Boolean show_billing_address, Boolean show_notification_preferences, Boolean show_unified_activity, Boolean square_card_reset_pin, Boolean square_card_upsell_in_balance_applet, Boolean square_card_upsell_in_deposits, Boolean square_card_upsell_in_instant_deposits, Boolean stamps_customization_enabled, Boolean stored_balance, Boolean stored_balance_as_default_enabled, Boolean stored_balance_as_default_main_switch) {
    // Passing ByteString.EMPTY gives unknownFields() a zero-length value, so encodedSize adds
    // nothing for unknown fields and equals compares this instance only by its flags against
    // another one with no unknown fields.
    this(balance_applet, balance_applet_v2, card_customization_v2, card_freeze_enabled, checking_rebrand_enabled, collect_mobile_phone, display_square_card_pan, google_pay_enabled, remote_checking_carousel, set_pin_in_order_flow, show_activation_billing, show_billing_address, show_notification_preferences, show_unified_activity, square_card_reset_pin, square_card_upsell_in_balance_applet, square_card_upsell_in_deposits, square_card_upsell_in_instant_deposits, stamps_customization_enabled, stored_balance, stored_balance_as_default_enabled, stored_balance_as_default_main_switch, ByteString.EMPTY);
  }

  /**
   * Full constructor used by Builder.build and by the convenience constructor; it carries any raw
   * bytes decode could not map to a tag.
   */
  public BizbankFeatures(Boolean balance_applet, Boolean balance_applet_v2, Boolean card_customization_v2, Boolean card_freeze_enabled, Boolean checking_rebrand_enabled, Boolean collect_mobile_phone, Boolean display_square_card_pan, Boolean google_pay_enabled, Boolean remote_checking_carousel, Boolean set_pin_in_order_flow, Boolean show_activation_billing, Boolean show_billing_address, Boolean show_notification_preferences, Boolean show_unified_activity, Boolean square_card_reset_pin, Boolean square_card_upsell_in_balance_applet, Boolean square_card_upsell_in_deposits, Boolean square_card_upsell_in_instant_deposits, Boolean stamps_customization_enabled, Boolean stored_balance, Boolean stored_balance_as_default_enabled, Boolean stored_balance_as_default_main_switch, ByteString unknownFields) {
    // The superclass keeps the adapter and the unknown bytes. unknownFields() later returns those
    // bytes for encode, equals, hashCode and newBuilder.
    super(ADAPTER, unknownFields);
    // Arguments are stored as given, with no null check and no default substitution, so a null
    // argument leaves that flag absent until populateDefaults is called.
    this.balance_applet = balance_applet;
    this.balance_applet_v2 = balance_applet_v2;
    this.card_customization_v2 = card_customization_v2;
    this.card_freeze_enabled = card_freeze_enabled;
    this.checking_rebrand_enabled = checking_rebrand_enabled;
    this.collect_mobile_phone = collect_mobile_phone;
    this.display_square_card_pan = display_square_card_pan;
    this.google_pay_enabled = google_pay_enabled;
    this.remote_checking_carousel = remote_checking_carousel;
    this.set_pin_in_order_flow = set_pin_in_order_flow;
    this.show_activation_billing = show_activation_billing;
    this.show_billing_address = show_billing_address;
    this.show_notification_preferences = show_notification_preferences;
    this.show_unified_activity = show_unified_activity;
    this.square_card_reset_pin = square_card_reset_pin;
    this.square_card_upsell_in_balance_applet = square_card_upsell_in_balance_applet;
    this.square_card_upsell_in_deposits = square_card_upsell_in_deposits;
    this.square_card_upsell_in_instant_deposits = square_card_upsell_in_instant_deposits;
    this.stamps_customization_enabled = stamps_customization_enabled;
    this.stored_balance = stored_balance;
    this.stored_balance_as_default_enabled = stored_balance_as_default_enabled;
    this.stored_balance_as_default_main_switch = stored_balance_as_default_main_switch;
  }

  /**
   * Returns a mutable copy that starts with this instance's values.
   */
  @Override
  public Builder newBuilder() {
    // A fresh builder is used each time, so changes made to the returned builder never reach this
    // immutable instance.
    Builder builder = new Builder();
    builder.balance_applet = balance_applet;
    builder.balance_applet_v2 = balance_applet_v2;
    builder.card_customization_v2 = card_customization_v2;
    builder.card_freeze_enabled = card_freeze_enabled;
    builder.checking_rebrand_enabled = checking_rebrand_enabled;
    builder.collect_mobile_phone = collect_mobile_phone;
    builder.display_square_card_pan = display_square_card_pan;
    builder.google_pay_enabled = google_pay_enabled;
    builder.remote_checking_carousel = remote_checking_carousel;
    builder.set_pin_in_order_flow = set_pin_in_order_flow;
    builder.show_activation_billing = show_activation_billing;
    builder.show_billing_address = show_billing_address;
    builder.show_notification_preferences = show_notification_preferences;
    builder.show_unified_activity = show_unified_activity;
    builder.square_card_reset_pin = square_card_reset_pin;
    builder.square_card_upsell_in_balance_applet = square_card_upsell_in_balance_applet;
    builder.square_card_upsell_in_deposits = square_card_upsell_in_deposits;
    builder.square_card_upsell_in_instant_deposits = square_card_upsell_in_instant_deposits;
    builder.stamps_customization_enabled = stamps_customization_enabled;
    builder.stored_balance = stored_balance;
    builder.stored_balance_as_default_enabled = stored_balance_as_default_enabled;
    builder.stored_balance_as_default_main_switch = stored_balance_as_default_main_switch;
    // Copying the unknown bytes means that newBuilder().build() reproduces an equal message,
    // including fields this version cannot read. redact relies on this and then clears them
    // explicitly.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Value equality over all flags and the unknown bytes. null and false count as different values,
   * so a message and its populateDefaults result are unequal whenever any flag was null.
   */
  @Override
  public boolean equals(Object other) {
    // Identity shortcut; it also makes an instance equal to itself without walking the twenty-two
    // fields.
    if (other == this) return true;
    // Rejects null and other types. Because the class is final, instanceof here matches exactly
    // BizbankFeatures.
    if (!(other instanceof BizbankFeatures)) return false;
    BizbankFeatures o = (BizbankFeatures) other;
    // Unknown bytes are compared first, so two messages with the same flags but different
    // unrecognised fields are not equal. Internal.equals compares each pair in a null-safe way, so
    // two nulls match and null against false does not.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(balance_applet, o.balance_applet)
        && Internal.equals(balance_applet_v2, o.balance_applet_v2)
        && Internal.equals(card_customization_v2, o.card_customization_v2)
        && Internal.equals(card_freeze_enabled, o.card_freeze_enabled)
        && Internal.equals(checking_rebrand_enabled, o.checking_rebrand_enabled)
        && Internal.equals(collect_mobile_phone, o.collect_mobile_phone)
        && Internal.equals(display_square_card_pan, o.display_square_card_pan)
        && Internal.equals(google_pay_enabled, o.google_pay_enabled)
        && Internal.equals(remote_checking_carousel, o.remote_checking_carousel)
        && Internal.equals(set_pin_in_order_flow, o.set_pin_in_order_flow)
        && Internal.equals(show_activation_billing, o.show_activation_billing)
        && Internal.equals(show_billing_address, o.show_billing_address)
        && Internal.equals(show_notification_preferences, o.show_notification_preferences)
        && Internal.equals(show_unified_activity, o.show_unified_activity)
        && Internal.equals(square_card_reset_pin, o.square_card_reset_pin)
        && Internal.equals(square_card_upsell_in_balance_applet, o.square_card_upsell_in_balance_applet)
        && Internal.equals(square_card_upsell_in_deposits, o.square_card_upsell_in_deposits)
        && Internal.equals(square_card_upsell_in_instant_deposits, o.square_card_upsell_in_instant_deposits)
        && Internal.equals(stamps_customization_enabled, o.stamps_customization_enabled)
        && Internal.equals(stored_balance, o.stored_balance)
        && Internal.equals(stored_balance_as_default_enabled, o.stored_balance_as_default_enabled)
        && Internal.equals(stored_balance_as_default_main_switch, o.stored_balance_as_default_main_switch);
  }

  /**
   * Computes the hash once and caches it in the hashCode field inherited from the Wire Message
   * base class. Caching is valid because every field is final.
   */
  @Override
  public int hashCode() {
    // Zero acts as the "not yet computed" marker. If the real hash happens to be zero, it is
    // recomputed on each call, which gives the same result but is not cached.
    int result = hashCode;
    if (result == 0) {
      // The hash starts from the unknown bytes so that it agrees with equals, which also compares
      // them.
      result = unknownFields().hashCode();
      // Each step multiplies the running hash by 37 and adds the field's hash. A null field adds
      // 0, while Boolean.TRUE adds 1231 and Boolean.FALSE adds 1237, so null and false hash
      // differently, in line with equals. Example: with a running value r, a true balance_applet
      // gives r × 37 + 1231. The int arithmetic wraps on overflow, which is harmless for hashing.
      result = result * 37 + (balance_applet != null ? balance_applet.hashCode() : 0);
      result = result * 37 + (balance_applet_v2 != null ? balance_applet_v2.hashCode() : 0);
      result = result * 37 + (card_customization_v2 != null ? card_customization_v2.hashCode() : 0);
      result = result * 37 + (card_freeze_enabled != null ? card_freeze_enabled.hashCode() : 0);
      result = result * 37 + (checking_rebrand_enabled != null ? checking_rebrand_enabled.hashCode() : 0);
      result = result * 37 + (collect_mobile_phone != null ? collect_mobile_phone.hashCode() : 0);
      result = result * 37 + (display_square_card_pan != null ? display_square_card_pan.hashCode() : 0);
      result = result * 37 + (google_pay_enabled != null ? google_pay_enabled.hashCode() : 0);
      result = result * 37 + (remote_checking_carousel != null ? remote_checking_carousel.hashCode() : 0);
      result = result * 37 + (set_pin_in_order_flow != null ? set_pin_in_order_flow.hashCode() : 0);
      result = result * 37 + (show_activation_billing != null ? show_activation_billing.hashCode() : 0);
      result = result * 37 + (show_billing_address != null ? show_billing_address.hashCode() : 0);
      result = result * 37 + (show_notification_preferences != null ? show_notification_preferences.hashCode() : 0);
      result = result * 37 + (show_unified_activity != null ? show_unified_activity.hashCode() : 0);
      result = result * 37 + (square_card_reset_pin != null ? square_card_reset_pin.hashCode() : 0);
      result = result * 37 + (square_card_upsell_in_balance_applet != null ? square_card_upsell_in_balance_applet.hashCode() : 0);
      result = result * 37 + (square_card_upsell_in_deposits != null ? square_card_upsell_in_deposits.hashCode() : 0);
      result = result * 37 + (square_card_upsell_in_instant_deposits != null ? square_card_upsell_in_instant_deposits.hashCode() : 0);
      result = result * 37 + (stamps_customization_enabled != null ? stamps_customization_enabled.hashCode() : 0);
      result = result * 37 + (stored_balance != null ? stored_balance.hashCode() : 0);
      result = result * 37 + (stored_balance_as_default_enabled != null ? stored_balance_as_default_enabled.hashCode() : 0);
      result = result * 37 + (stored_balance_as_default_main_switch != null ? stored_balance_as_default_main_switch.hashCode() : 0);
      // Stored only after all fields are folded in. Concurrent callers may each compute it, but
      // they all arrive at the same value.
      hashCode = result;
    }
    return result;
  }

  /**
   * Builds a readable form listing only the non-null flags, for example
   * "BizbankFeatures{card_freeze_enabled=true, stored_balance=false}". Unknown fields are not
   * shown.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every entry is written with a leading ", " so that the separator logic stays uniform; the
    // extra leading separator is removed at the end.
    if (balance_applet != null) builder.append(", balance_applet=").append(balance_applet);
    if (balance_applet_v2 != null) builder.append(", balance_applet_v2=").append(balance_applet_v2);
    if (card_customization_v2 != null) builder.append(", card_customization_v2=").append(card_customization_v2);
    if (card_freeze_enabled != null) builder.append(", card_freeze_enabled=").append(card_freeze_enabled);
    if (checking_rebrand_enabled != null) builder.append(", checking_rebrand_enabled=").append(checking_rebrand_enabled);
    if (collect_mobile_phone != null) builder.append(", collect_mobile_phone=").append(collect_mobile_phone);
    if (display_square_card_pan != null) builder.append(", display_square_card_pan=").append(display_square_card_pan);
    if (google_pay_enabled != null) builder.append(", google_pay_enabled=").append(google_pay_enabled);
    if (remote_checking_carousel != null) builder.append(", remote_checking_carousel=").append(remote_checking_carousel);
    if (set_pin_in_order_flow != null) builder.append(", set_pin_in_order_flow=").append(set_pin_in_order_flow);
    if (show_activation_billing != null) builder.append(", show_activation_billing=").append(show_activation_billing);
    if (show_billing_address != null) builder.append(", show_billing_address=").append(show_billing_address);
    if (show_notification_preferences != null) builder.append(", show_notification_preferences=").append(show_notification_preferences);
    if (show_unified_activity != null) builder.append(", show_unified_activity=").append(show_unified_activity);
    if (square_card_reset_pin != null) builder.append(", square_card_reset_pin=").append(square_card_reset_pin);
    if (square_card_upsell_in_balance_applet != null) builder.append(", square_card_upsell_in_balance_applet=").append(square_card_upsell_in_balance_applet);
    if (square_card_upsell_in_deposits != null) builder.append(", square_card_upsell_in_deposits=").append(square_card_upsell_in_deposits);
    if (square_card_upsell_in_instant_deposits != null) builder.append(", square_card_upsell_in_instant_deposits=").append(square_card_upsell_in_instant_deposits);
    if (stamps_customization_enabled != null) builder.append(", stamps_customization_enabled=").append(stamps_customization_enabled);
    if (stored_balance != null) builder.append(", stored_balance=").append(stored_balance);
    if (stored_balance_as_default_enabled != null) builder.append(", stored_balance_as_default_enabled=").append(stored_balance_as_default_enabled);
    if (stored_balance_as_default_main_switch != null) builder.append(", stored_balance_as_default_main_switch=").append(stored_balance_as_default_main_switch);
    // replace(0, 2, ...) swaps the first ", " for the class name and brace. When every flag is
    // null the buffer is empty, and StringBuilder.replace clamps the end index to the length,
    // which simply inserts the prefix and yields "BizbankFeatures{}".
    return builder.replace(0, 2, "BizbankFeatures{").append('}').toString();
  }

  /**
   * Returns a message in which every null flag is replaced by its DEFAULT_ constant, which is
   * false for all of them. Flags that are already set, including explicit false, keep their
   * values, and the unknown bytes are carried over through newBuilder.
   */
  @Override
  public BizbankFeatures populateDefaults() {
    // The builder stays null until the first absent field is found, so an already complete message
    // costs no allocation.
    Builder builder = null;
    // requireBuilder returns the existing builder or creates one from this instance, so later
    // fields are written into the same copy. Example: if only balance_applet and stored_balance
    // are null, one builder is made here, stored_balance is set on it later, and every other flag
    // keeps its copied value.
    if (balance_applet == null) builder = requireBuilder(builder).balance_applet(DEFAULT_BALANCE_APPLET);
    if (balance_applet_v2 == null) builder = requireBuilder(builder).balance_applet_v2(DEFAULT_BALANCE_APPLET_V2);
    if (card_customization_v2 == null) builder = requireBuilder(builder).card_customization_v2(DEFAULT_CARD_CUSTOMIZATION_V2);
    if (card_freeze_enabled == null) builder = requireBuilder(builder).card_freeze_enabled(DEFAULT_CARD_FREEZE_ENABLED);
    if (checking_rebrand_enabled == null) builder = requireBuilder(builder).checking_rebrand_enabled(DEFAULT_CHECKING_REBRAND_ENABLED);
    if (collect_mobile_phone == null) builder = requireBuilder(builder).collect_mobile_phone(DEFAULT_COLLECT_MOBILE_PHONE);
    if (display_square_card_pan == null) builder = requireBuilder(builder).display_square_card_pan(DEFAULT_DISPLAY_SQUARE_CARD_PAN);
    if (google_pay_enabled == null) builder = requireBuilder(builder).google_pay_enabled(DEFAULT_GOOGLE_PAY_ENABLED);
    if (remote_checking_carousel == null) builder = requireBuilder(builder).remote_checking_carousel(DEFAULT_REMOTE_CHECKING_CAROUSEL);
    if (set_pin_in_order_flow == null) builder = requireBuilder(builder).set_pin_in_order_flow(DEFAULT_SET_PIN_IN_ORDER_FLOW);
    if (show_activation_billing == null) builder = requireBuilder(builder).show_activation_billing(DEFAULT_SHOW_ACTIVATION_BILLING);
    if (show_billing_address == null) builder = requireBuilder(builder).show_billing_address(DEFAULT_SHOW_BILLING_ADDRESS);
    if (show_notification_preferences == null) builder = requireBuilder(builder).show_notification_preferences(DEFAULT_SHOW_NOTIFICATION_PREFERENCES);
    if (show_unified_activity == null) builder = requireBuilder(builder).show_unified_activity(DEFAULT_SHOW_UNIFIED_ACTIVITY);
    if (square_card_reset_pin == null) builder = requireBuilder(builder).square_card_reset_pin(DEFAULT_SQUARE_CARD_RESET_PIN);
    if (square_card_upsell_in_balance_applet == null) builder = requireBuilder(builder).square_card_upsell_in_balance_applet(DEFAULT_SQUARE_CARD_UPSELL_IN_BALANCE_APPLET);
    if (square_card_upsell_in_deposits == null) builder = requireBuilder(builder).square_card_upsell_in_deposits(DEFAULT_SQUARE_CARD_UPSELL_IN_DEPOSITS);
    if (square_card_upsell_in_instant_deposits == null) builder = requireBuilder(builder).square_card_upsell_in_instant_deposits(DEFAULT_SQUARE_CARD_UPSELL_IN_INSTANT_DEPOSITS);
    if (stamps_customization_enabled == null) builder = requireBuilder(builder).stamps_customization_enabled(DEFAULT_STAMPS_CUSTOMIZATION_ENABLED);
    if (stored_balance == null) builder = requireBuilder(builder).stored_balance(DEFAULT_STORED_BALANCE);
    if (stored_balance_as_default_enabled == null) builder = requireBuilder(builder).stored_balance_as_default_enabled(DEFAULT_STORED_BALANCE_AS_DEFAULT_ENABLED);
    if (stored_balance_as_default_main_switch == null) builder = requireBuilder(builder).stored_balance_as_default_main_switch(DEFAULT_STORED_BALANCE_AS_DEFAULT_MAIN_SWITCH);
    // With no null fields the method returns this exact instance, so callers may compare by
    // identity to detect that nothing was filled in. Otherwise the builder holds copies of all
    // current values plus the defaults.
    return builder == null ? this : builder.build();
  }

  /**
   * Returns a copy of this message in which every non-null flag of the argument replaces the value
   * here. Null flags in the argument leave this message's values unchanged, so the argument cannot
   * clear a flag. Passing a null argument throws NullPointerException on the first field access.
   */
  @Override
  public BizbankFeatures overlay(BizbankFeatures overlay) {
    // Lazily created as in populateDefaults; it stays null when the argument has no set flags.
    Builder builder = null;
    // An explicit false in the argument does override a true here, because only null is treated as
    // "not provided". Example: this has card_freeze_enabled=true and the argument has
    // card_freeze_enabled=false, so the result has false, while a null google_pay_enabled in the
    // argument keeps this message's value.
    if (overlay.balance_applet != null) builder = requireBuilder(builder).balance_applet(overlay.balance_applet);
    if (overlay.balance_applet_v2 != null) builder = requireBuilder(builder).balance_applet_v2(overlay.balance_applet_v2);
    if (overlay.card_customization_v2 != null) builder = requireBuilder(builder).card_customization_v2(overlay.card_customization_v2);
    if (overlay.card_freeze_enabled != null) builder = requireBuilder(builder).card_freeze_enabled(overlay.card_freeze_enabled);
    if (overlay.checking_rebrand_enabled != null) builder = requireBuilder(builder).checking_rebrand_enabled(overlay.checking_rebrand_enabled);
    if (overlay.collect_mobile_phone != null) builder = requireBuilder(builder).collect_mobile_phone(overlay.collect_mobile_phone);
    if (overlay.display_square_card_pan != null) builder = requireBuilder(builder).display_square_card_pan(overlay.display_square_card_pan);
    if (overlay.google_pay_enabled != null) builder = requireBuilder(builder).google_pay_enabled(overlay.google_pay_enabled);
    if (overlay.remote_checking_carousel != null) builder = requireBuilder(builder).remote_checking_carousel(overlay.remote_checking_carousel);
    if (overlay.set_pin_in_order_flow != null) builder = requireBuilder(builder).set_pin_in_order_flow(overlay.set_pin_in_order_flow);
    if (overlay.show_activation_billing != null) builder = requireBuilder(builder).show_activation_billing(overlay.show_activation_billing);
    if (overlay.show_billing_address != null) builder = requireBuilder(builder).show_billing_address(overlay.show_billing_address);
    if (overlay.show_notification_preferences != null) builder = requireBuilder(builder).show_notification_preferences(overlay.show_notification_preferences);
    if (overlay.show_unified_activity != null) builder = requireBuilder(builder).show_unified_activity(overlay.show_unified_activity);
    if (overlay.square_card_reset_pin != null) builder = requireBuilder(builder).square_card_reset_pin(overlay.square_card_reset_pin);
    if (overlay.square_card_upsell_in_balance_applet != null) builder = requireBuilder(builder).square_card_upsell_in_balance_applet(overlay.square_card_upsell_in_balance_applet);
    if (overlay.square_card_upsell_in_deposits != null) builder = requireBuilder(builder).square_card_upsell_in_deposits(overlay.square_card_upsell_in_deposits);
    if (overlay.square_card_upsell_in_instant_deposits != null) builder = requireBuilder(builder).square_card_upsell_in_instant_deposits(overlay.square_card_upsell_in_instant_deposits);
    if (overlay.stamps_customization_enabled != null) builder = requireBuilder(builder).stamps_customization_enabled(overlay.stamps_customization_enabled);
    if (overlay.stored_balance != null) builder = requireBuilder(builder).stored_balance(overlay.stored_balance);
    if (overlay.stored_balance_as_default_enabled != null) builder = requireBuilder(builder).stored_balance_as_default_enabled(overlay.stored_balance_as_default_enabled);
    if (overlay.stored_balance_as_default_main_switch != null) builder = requireBuilder(builder).stored_balance_as_default_main_switch(overlay.stored_balance_as_default_main_switch);
    // If the argument sets nothing, this instance is returned unchanged. The argument's unknown
    // bytes are never merged; only this message's unknown bytes, copied by newBuilder, reach the
    // result.
    return builder == null ? this : builder.build();
  }

  /**
   * Creates the copying builder at most once per call chain. It returns the given builder when one
   * exists, otherwise a newBuilder() copy of this instance with all current values and unknown
   * bytes.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  /**
   * Mutable staging area for a BizbankFeatures. Its public fields start as null, so any flag that
   * is never set is built as absent; the unknown bytes are collected by the inherited
   * Message.Builder.
   */
  public static final class Builder extends Message.Builder<BizbankFeatures, Builder> {
    /**
     * Public and writable both directly and through the chained setter. newBuilder assigns these
     * fields directly, while decode goes through the setters.
     */
    public Boolean balance_applet;

    public Boolean balance_applet_v2;

    public Boolean card_customization_v2;

    public Boolean card_freeze_enabled;

    public Boolean checking_rebrand_enabled;

    public Boolean collect_mobile_phone;

    public Boolean display_square_card_pan;

    public Boolean google_pay_enabled;

    public Boolean remote_checking_carousel;

    public Boolean set_pin_in_order_flow;

    public Boolean show_activation_billing;

    public Boolean show_billing_address;

    public Boolean show_notification_preferences;

    public Boolean show_unified_activity;

    public Boolean square_card_reset_pin;

    public Boolean square_card_upsell_in_balance_applet;

    public Boolean square_card_upsell_in_deposits;

    public Boolean square_card_upsell_in_instant_deposits;

    public Boolean stamps_customization_enabled;

    public Boolean stored_balance;

    public Boolean stored_balance_as_default_enabled;

    public Boolean stored_balance_as_default_main_switch;

    /**
     * Every field starts as null, so an unconfigured builder yields a message with all flags
     * absent and no unknown fields.
     */
    public Builder() {
    }

    /**
     * Each setter stores its argument without validation and returns this for chaining. Passing
     * null clears a flag previously set, which is how a field can be removed from a copy made by
     * newBuilder.
     */
    public Builder balance_applet(Boolean balance_applet) {
      this.balance_applet = balance_applet;
      return this;
    }

    public Builder balance_applet_v2(Boolean balance_applet_v2) {
      this.balance_applet_v2 = balance_applet_v2;
      return this;
    }

    public Builder card_customization_v2(Boolean card_customization_v2) {
      this.card_customization_v2 = card_customization_v2;
      return this;
    }

    public Builder card_freeze_enabled(Boolean card_freeze_enabled) {
      this.card_freeze_enabled = card_freeze_enabled;
      return this;
    }

    public Builder checking_rebrand_enabled(Boolean checking_rebrand_enabled) {
      this.checking_rebrand_enabled = checking_rebrand_enabled;
      return this;
    }

    public Builder collect_mobile_phone(Boolean collect_mobile_phone) {
      this.collect_mobile_phone = collect_mobile_phone;
      return this;
    }

    public Builder display_square_card_pan(Boolean display_square_card_pan) {
      this.display_square_card_pan = display_square_card_pan;
      return this;
    }

    public Builder google_pay_enabled(Boolean google_pay_enabled) {
      this.google_pay_enabled = google_pay_enabled;
      return this;
    }

    public Builder remote_checking_carousel(Boolean remote_checking_carousel) {
      this.remote_checking_carousel = remote_checking_carousel;
      return this;
    }

    public Builder set_pin_in_order_flow(Boolean set_pin_in_order_flow) {
      this.set_pin_in_order_flow = set_pin_in_order_flow;
      return this;
    }

    public Builder show_activation_billing(Boolean show_activation_billing) {
      this.show_activation_billing = show_activation_billing;
      return this;
    }

    public Builder show_billing_address(Boolean show_billing_address) {
      this.show_billing_address = show_billing_address;
      return this;
    }

    public Builder show_notification_preferences(Boolean show_notification_preferences) {
      this.show_notification_preferences = show_notification_preferences;
      return this;
    }

    public Builder show_unified_activity(Boolean show_unified_activity) {
      this.show_unified_activity = show_unified_activity;
      return this;
    }

    public Builder square_card_reset_pin(Boolean square_card_reset_pin) {
      this.square_card_reset_pin = square_card_reset_pin;
      return this;
    }

    public Builder square_card_upsell_in_balance_applet(Boolean square_card_upsell_in_balance_applet) {
      this.square_card_upsell_in_balance_applet = square_card_upsell_in_balance_applet;
      return this;
    }

    public Builder square_card_upsell_in_deposits(Boolean square_card_upsell_in_deposits) {
      this.square_card_upsell_in_deposits = square_card_upsell_in_deposits;
      return this;
    }

    public Builder square_card_upsell_in_instant_deposits(Boolean square_card_upsell_in_instant_deposits) {
      this.square_card_upsell_in_instant_deposits = square_card_upsell_in_instant_deposits;
      return this;
    }

    public Builder stamps_customization_enabled(Boolean stamps_customization_enabled) {
      this.stamps_customization_enabled = stamps_customization_enabled;
      return this;
    }

    public Builder stored_balance(Boolean stored_balance) {
      this.stored_balance = stored_balance;
      return this;
    }

    public Builder stored_balance_as_default_enabled(Boolean stored_balance_as_default_enabled) {
      this.stored_balance_as_default_enabled = stored_balance_as_default_enabled;
      return this;
    }

    public Builder stored_balance_as_default_main_switch(Boolean stored_balance_as_default_main_switch) {
      this.stored_balance_as_default_main_switch = stored_balance_as_default_main_switch;
      return this;
    }

    /**
     * Creates the immutable instance from the current field values and can be called repeatedly;
     * later changes to the builder do not affect messages already built.
     */
    @Override
    public BizbankFeatures build() {
      // buildUnknownFields comes from the Wire base builder and turns any bytes added through
      // addUnknownFields into a ByteString, which is empty if none were added.
      return new BizbankFeatures(balance_applet, balance_applet_v2, card_customization_v2, card_freeze_enabled, checking_rebrand_enabled, collect_mobile_phone, display_square_card_pan, google_pay_enabled, remote_checking_carousel, set_pin_in_order_flow, show_activation_billing, show_billing_address, show_notification_preferences, show_unified_activity, square_card_reset_pin, square_card_upsell_in_balance_applet, square_card_upsell_in_deposits, square_card_upsell_in_instant_deposits, stamps_customization_enabled, stored_balance, stored_balance_as_default_enabled, stored_balance_as_default_main_switch, super.buildUnknownFields());
    }
  }

  /**
   * Converts between the message and the protobuf wire format. Each of tags 1 to 22 maps to one
   * flag, always through ProtoAdapter.BOOL.
   */
  private static final class ProtoAdapter_BizbankFeatures extends ProtoAdapter<BizbankFeatures> {
    public ProtoAdapter_BizbankFeatures() {
      // LENGTH_DELIMITED is the wire encoding a message uses when it is embedded in another one,
      // so a parent writes this message as a length prefix followed by the bytes from encode.
      super(FieldEncoding.LENGTH_DELIMITED, BizbankFeatures.class);
    }

    /**
     * Must equal the exact byte count that encode writes, because a parent message writes its
     * length prefix from this value before calling encode.
     */
    @Override
    public int encodedSize(BizbankFeatures value) {
      // Only non-null flags contribute, and each contributes its key plus a one-byte varint for
      // the bool. Example: balance_applet=true (tag 1) and stored_balance=false (tag 20) give 2 +
      // 3 = 5 bytes, plus the raw length of any unknown fields.
      return (value.balance_applet != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.balance_applet) : 0)
          + (value.balance_applet_v2 != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.balance_applet_v2) : 0)
          + (value.card_customization_v2 != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, value.card_customization_v2) : 0)
          + (value.card_freeze_enabled != null ? ProtoAdapter.BOOL.encodedSizeWithTag(4, value.card_freeze_enabled) : 0)
          + (value.checking_rebrand_enabled != null ? ProtoAdapter.BOOL.encodedSizeWithTag(5, value.checking_rebrand_enabled) : 0)
          + (value.collect_mobile_phone != null ? ProtoAdapter.BOOL.encodedSizeWithTag(6, value.collect_mobile_phone) : 0)
          + (value.display_square_card_pan != null ? ProtoAdapter.BOOL.encodedSizeWithTag(7, value.display_square_card_pan) : 0)
          + (value.google_pay_enabled != null ? ProtoAdapter.BOOL.encodedSizeWithTag(8, value.google_pay_enabled) : 0)
          + (value.remote_checking_carousel != null ? ProtoAdapter.BOOL.encodedSizeWithTag(9, value.remote_checking_carousel) : 0)
          + (value.set_pin_in_order_flow != null ? ProtoAdapter.BOOL.encodedSizeWithTag(10, value.set_pin_in_order_flow) : 0)
          + (value.show_activation_billing != null ? ProtoAdapter.BOOL.encodedSizeWithTag(11, value.show_activation_billing) : 0)
          + (value.show_billing_address != null ? ProtoAdapter.BOOL.encodedSizeWithTag(12, value.show_billing_address) : 0)
          + (value.show_notification_preferences != null ? ProtoAdapter.BOOL.encodedSizeWithTag(13, value.show_notification_preferences) : 0)
          + (value.show_unified_activity != null ? ProtoAdapter.BOOL.encodedSizeWithTag(14, value.show_unified_activity) : 0)
          + (value.square_card_reset_pin != null ? ProtoAdapter.BOOL.encodedSizeWithTag(15, value.square_card_reset_pin) : 0)
          + (value.square_card_upsell_in_balance_applet != null ? ProtoAdapter.BOOL.encodedSizeWithTag(16, value.square_card_upsell_in_balance_applet) : 0)
          + (value.square_card_upsell_in_deposits != null ? ProtoAdapter.BOOL.encodedSizeWithTag(17, value.square_card_upsell_in_deposits) : 0)
          + (value.square_card_upsell_in_instant_deposits != null ? ProtoAdapter.BOOL.encodedSizeWithTag(18, value.square_card_upsell_in_instant_deposits) : 0)
          + (value.stamps_customization_enabled != null ? ProtoAdapter.BOOL.encodedSizeWithTag(19, value.stamps_customization_enabled) : 0)
          + (value.stored_balance != null ? ProtoAdapter.BOOL.encodedSizeWithTag(20, value.stored_balance) : 0)
          + (value.stored_balance_as_default_enabled != null ? ProtoAdapter.BOOL.encodedSizeWithTag(21, value.stored_balance_as_default_enabled) : 0)
          + (value.stored_balance_as_default_main_switch != null ? ProtoAdapter.BOOL.encodedSizeWithTag(22, value.stored_balance_as_default_main_switch) : 0)
          + value.unknownFields().size();
    }

    /**
     * Writes the set flags in ascending tag order and then the unknown bytes, so a decode followed
     * by an encode preserves unrecognised fields, although they are moved after the known ones.
     */
    @Override
    public void encode(ProtoWriter writer, BizbankFeatures value) throws IOException {
      // A null check rather than a comparison with the default is applied, so explicit false
      // values are written and read back as false instead of null.
      if (value.balance_applet != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.balance_applet);
      if (value.balance_applet_v2 != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.balance_applet_v2);
      if (value.card_customization_v2 != null) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.card_customization_v2);
      if (value.card_freeze_enabled != null) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.card_freeze_enabled);
      if (value.checking_rebrand_enabled != null) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.checking_rebrand_enabled);
      if (value.collect_mobile_phone != null) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.collect_mobile_phone);
      if (value.display_square_card_pan != null) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.display_square_card_pan);
      if (value.google_pay_enabled != null) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.google_pay_enabled);
      if (value.remote_checking_carousel != null) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.remote_checking_carousel);
      if (value.set_pin_in_order_flow != null) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.set_pin_in_order_flow);
      if (value.show_activation_billing != null) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.show_activation_billing);
      if (value.show_billing_address != null) ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.show_billing_address);
      if (value.show_notification_preferences != null) ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.show_notification_preferences);
      if (value.show_unified_activity != null) ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.show_unified_activity);
      if (value.square_card_reset_pin != null) ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.square_card_reset_pin);
      if (value.square_card_upsell_in_balance_applet != null) ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.square_card_upsell_in_balance_applet);
      if (value.square_card_upsell_in_deposits != null) ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.square_card_upsell_in_deposits);
      if (value.square_card_upsell_in_instant_deposits != null) ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.square_card_upsell_in_instant_deposits);
      if (value.stamps_customization_enabled != null) ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.stamps_customization_enabled);
      if (value.stored_balance != null) ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.stored_balance);
      if (value.stored_balance_as_default_enabled != null) ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.stored_balance_as_default_enabled);
      if (value.stored_balance_as_default_main_switch != null) ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.stored_balance_as_default_main_switch);
      // The unknown bytes are already encoded with their own tags, so they are appended verbatim
      // with no extra framing. This is why encodedSize adds their raw size.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads one message from the reader into a fresh Builder and builds the result. Tags that
     * never appear leave their flags null, and no defaults are applied.
     */
    @Override
    public BizbankFeatures decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message's bytes end and must be returned to
      // endMessageAndGetUnknownFields. Without that pairing, a nested read would continue into the
      // parent's data.
      long token = reader.beginMessage();
      // nextTag returns -1 once the bytes covered by this message are used up, which ends the
      // loop. An empty message exits straight away and builds with every flag null.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears more than once, the setter overwrites the earlier value, so the last
          // occurrence wins.
          case 1: builder.balance_applet(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.balance_applet_v2(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.card_customization_v2(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.card_freeze_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 5: builder.checking_rebrand_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.collect_mobile_phone(ProtoAdapter.BOOL.decode(reader)); break;
          case 7: builder.display_square_card_pan(ProtoAdapter.BOOL.decode(reader)); break;
          case 8: builder.google_pay_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 9: builder.remote_checking_carousel(ProtoAdapter.BOOL.decode(reader)); break;
          case 10: builder.set_pin_in_order_flow(ProtoAdapter.BOOL.decode(reader)); break;
          case 11: builder.show_activation_billing(ProtoAdapter.BOOL.decode(reader)); break;
          case 12: builder.show_billing_address(ProtoAdapter.BOOL.decode(reader)); break;
          case 13: builder.show_notification_preferences(ProtoAdapter.BOOL.decode(reader)); break;
          case 14: builder.show_unified_activity(ProtoAdapter.BOOL.decode(reader)); break;
          case 15: builder.square_card_reset_pin(ProtoAdapter.BOOL.decode(reader)); break;
          case 16: builder.square_card_upsell_in_balance_applet(ProtoAdapter.BOOL.decode(reader)); break;
          case 17: builder.square_card_upsell_in_deposits(ProtoAdapter.BOOL.decode(reader)); break;
          case 18: builder.square_card_upsell_in_instant_deposits(ProtoAdapter.BOOL.decode(reader)); break;
          case 19: builder.stamps_customization_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 20: builder.stored_balance(ProtoAdapter.BOOL.decode(reader)); break;
          case 21: builder.stored_balance_as_default_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 22: builder.stored_balance_as_default_main_switch(ProtoAdapter.BOOL.decode(reader)); break;
          // Any tag outside 1 to 22 falls here. A newer sender's fields are therefore skipped
          // without error instead of failing the decode.
          default: {
            // Consumes the field's bytes and records them on the reader so that they can be
            // collected when the message ends.
            reader.readUnknownField(tag);
          }
        }
      }
      // Collects every field recorded by readUnknownField for this message and stores it on the
      // builder, so build() passes it on to the instance and encode can write it back.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Produces a copy suitable for logging. Every flag is kept, and only the unknown bytes are
     * dropped.
     */
    @Override
    public BizbankFeatures redact(BizbankFeatures value) {
      // newBuilder copies all flags and the unknown bytes, and the next step removes the latter.
      Builder builder = value.newBuilder();
      // After this step, the redacted copy's encoded size and equality depend only on the
      // twenty-two flags.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

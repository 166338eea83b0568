/*
 * Holds the account status as an immutable Wire protobuf message with 38 tagged fields, seven of
 * them repeated lists and the rest single nested messages, strings, booleans or one int. Decoding
 * runs through ProtoAdapter_AccountStatusResponse, which fills a Builder tag by tag and calls
 * build, keeping unrecognized tags as unknown fields; encode and encodedSize walk the same fields
 * in tag order. populateDefaults and overlay both create a builder only on the first change,
 * through requireBuilder and newBuilder, and hand back this same instance when nothing differs.
 * CREATOR lets Android parcel the message through the same adapter, and redact rebuilds a copy
 * with nested messages redacted and unknown fields dropped.
 */
package com.squareup.server.account.status;

import android.os.Parcelable;

import com.squareup.server.account.status.features.FlagsAndPermissions;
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
import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

/**
 * The merchant's account status: the user, feature flags and permissions, preferences and settings the server returns for the session.
 */
public final class AccountStatusResponse extends AndroidMessage<AccountStatusResponse, AccountStatusResponse.Builder>
    implements PopulatesDefaults<AccountStatusResponse>, OverlaysMessage<AccountStatusResponse> {
  /**
   * Shared codec for this message: the full constructor hands it to the superclass so the message
   * can encode itself, and CREATOR uses it to turn parcels into messages and back through the
   * protobuf encoding.
   */
  public static final ProtoAdapter<AccountStatusResponse> ADAPTER = new ProtoAdapter_AccountStatusResponse();

  /**
   * Android looks up a Parcelable's creator through a public static field with exactly this name,
   * so it must keep the name CREATOR; built from ADAPTER, it carries the encoded protobuf bytes
   * rather than field-by-field Java state.
   */
  public static final Parcelable.Creator<AccountStatusResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Value populateDefaults puts into success when it is null; decode and build keep a missing
   * success as null, so this default appears only after populating.
   */
  public static final Boolean DEFAULT_SUCCESS = false;
  /**
   * Zero seconds is substituted by populateDefaults for a missing
   * store_and_forward_payment_expiration_seconds, so after populating, an absent expiry and an
   * explicit 0 on the wire can no longer be told apart.
   */
  public static final Integer DEFAULT_STORE_AND_FORWARD_PAYMENT_EXPIRATION_SECONDS = 0;
  /**
   * Default that populateDefaults uses when has_restaurants_pro_subscription is null; as with
   * success, an explicit false and a missing value look the same once populated.
   */
  public static final Boolean DEFAULT_HAS_RESTAURANTS_PRO_SUBSCRIPTION = false;

  /**
   * Boxed so that absence is null rather than false: encode and encodedSize skip it when null,
   * toString omits it, and overlay replaces it whenever the overlay's value is non-null, so an
   * overlay carrying false still overrides true.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean success;

  /**
   * Nested message; overlay merges it through user.overlay when both sides have one, and
   * populateDefaults swaps in the populated copy only if User.populateDefaults returns a different
   * instance.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.server.account.status.User#ADAPTER"
  )
  public final User user;

  /**
   * Decoded with FlagsAndPermissions.ADAPTER from tag 3; it stays null when the input has no such
   * tag, and redact replaces it with the copy that adapter's redact returns.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions#ADAPTER"
  )
  public final FlagsAndPermissions features;

  /**
   * Null means the input carried no such block; each method in this class checks for null before
   * touching it, and encode writes nothing for it.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.server.account.status.GiftCards#ADAPTER"
  )
  public final GiftCards gift_cards;

  @WireField(
      tag = 5,
      adapter = "com.squareup.server.account.status.Limits#ADAPTER"
  )
  public final Limits limits;

  @WireField(
      tag = 6,
      adapter = "com.squareup.server.account.status.Preferences#ADAPTER"
  )
  public final Preferences preferences;

  @WireField(
      tag = 7,
      adapter = "com.squareup.server.account.status.Tutorial#ADAPTER"
  )
  public final Tutorial tutorial;

  /**
   * Plain string with no default: populateDefaults leaves it null, redact keeps it unchanged, and
   * overlay overwrites it with the overlay's string whenever that is non-null.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String server_time;

  /**
   * Overlay tests only for null, so an overlay with an empty return_policy string replaces a
   * non-empty one here.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String return_policy;

  @WireField(
      tag = 10,
      adapter = "com.squareup.server.account.status.Tipping#ADAPTER"
  )
  public final Tipping tipping;

  @WireField(
      tag = 11,
      adapter = "com.squareup.server.account.status.ProductIntent#ADAPTER"
  )
  public final ProductIntent product_intent;

  /**
   * Repeated field: each tag-12 record in the input adds one element in arrival order. equals,
   * hashCode and toString call methods on this list without a null check, so they rely on the
   * constructor's Internal.immutableCopyOf result being a list.
   */
  @WireField(
      tag = 12,
      adapter = "com.squareup.server.account.status.Notification#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Notification> notifications;

  /**
   * Repeated string list; unlike the lists of messages it gets no populateDefaults pass and no
   * redaction, and overlay replaces it only when the overlay's list is non-empty, so an overlay
   * cannot clear it.
   */
  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> can_adjust_fulfillment_time_integrator_allowlist;

  /**
   * INT32 on the wire and null when absent until populateDefaults turns that into 0; a negative
   * value is still accepted and encoded as a ten-byte varint because protobuf INT32 sign-extends
   * to 64 bits.
   */
  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer store_and_forward_payment_expiration_seconds;

  /**
   * Same message type as store_and_forward_bill_key at tag 16; the two are decoded, merged,
   * populated and redacted independently, so only their tag numbers keep them apart.
   */
  @WireField(
      tag = 15,
      adapter = "com.squareup.server.account.status.StoreAndForwardKey#ADAPTER"
  )
  public final StoreAndForwardKey store_and_forward_key;

  @WireField(
      tag = 16,
      adapter = "com.squareup.server.account.status.StoreAndForwardKey#ADAPTER"
  )
  public final StoreAndForwardKey store_and_forward_bill_key;

  /**
   * Single nested message; redact passes it through StoreAndForwardUserCredential.ADAPTER, so
   * whatever that adapter redacts is redacted in this message's redacted copy as well.
   */
  @WireField(
      tag = 17,
      adapter = "com.squareup.server.account.status.StoreAndForwardUserCredential#ADAPTER"
  )
  public final StoreAndForwardUserCredential store_and_forward_user_credential;

  @WireField(
      tag = 18,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean has_restaurants_pro_subscription;

  /**
   * populateDefaults rebuilds this list element by element and keeps the new list only when it is
   * not equal to the old one.
   */
  @WireField(
      tag = 19,
      adapter = "com.squareup.server.account.status.Subscription#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Subscription> subscriptions;

  @WireField(
      tag = 20,
      adapter = "com.squareup.server.account.status.AppointmentSettings#ADAPTER"
  )
  public final AppointmentSettings appointment_settings;

  @WireField(
      tag = 21,
      adapter = "com.squareup.server.account.status.KdsPosSettings#ADAPTER"
  )
  public final KdsPosSettings kds_pos_settings;

  @WireField(
      tag = 22,
      adapter = "com.squareup.server.account.status.PricingSettings#ADAPTER"
  )
  public final PricingSettings pricing_settings;

  /**
   * Kept apart from features at tag 3; the two are populated, merged and redacted on their own,
   * and nothing here combines them.
   */
  @WireField(
      tag = 23,
      adapter = "com.squareup.server.account.status.Permissions#ADAPTER"
  )
  public final Permissions permissions;

  @WireField(
      tag = 24,
      adapter = "com.squareup.server.account.status.BizbankFeatures#ADAPTER"
  )
  public final BizbankFeatures bizbank_features;

  @WireField(
      tag = 25,
      adapter = "com.squareup.server.account.status.RiskProfile#ADAPTER"
  )
  public final RiskProfile risk_profile;

  /**
   * Repeated; three tag-26 records decode into a three-element list, and redact runs
   * MerchantUnit.ADAPTER over each element through Internal.redactElements.
   */
  @WireField(
      tag = 26,
      adapter = "com.squareup.server.account.status.MerchantUnit#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<MerchantUnit> merchant_units;

  /**
   * The field named employee holds an EmployeesEntity; overlay merges it recursively when both
   * messages have one, like the other nested messages.
   */
  @WireField(
      tag = 27,
      adapter = "com.squareup.server.account.status.EmployeesEntity#ADAPTER"
  )
  public final EmployeesEntity employee;

  @WireField(
      tag = 28,
      adapter = "com.squareup.server.account.status.InstantDeposits#ADAPTER"
  )
  public final InstantDeposits instant_deposits;

  @WireField(
      tag = 29,
      adapter = "com.squareup.server.account.status.MerchantRegisterSettings#ADAPTER"
  )
  public final MerchantRegisterSettings merchant_register_settings;

  @WireField(
      tag = 30,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String help_center_url;

  /**
   * String with no default; overlay, toString and encode treat it like the other optional strings,
   * skipping it only when null.
   */
  @WireField(
      tag = 31,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String r12_getting_started_video_youtube_id;

  @WireField(
      tag = 32,
      adapter = "com.squareup.server.account.status.DeviceCredential#ADAPTER"
  )
  public final DeviceCredential device_credential;

  /**
   * Repeated messages, so unlike fee_types its elements are visited one by one by populateDefaults
   * and redact.
   */
  @WireField(
      tag = 33,
      adapter = "com.squareup.server.account.status.TaxId#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<TaxId> tax_ids;

  @WireField(
      tag = 34,
      adapter = "com.squareup.server.account.status.UnitDetails#ADAPTER"
  )
  public final UnitDetails unit_details;

  /**
   * Repeated strings; encodedSize counts one tag plus a length-prefixed string per element, so an
   * empty list adds no bytes and encode writes nothing for it.
   */
  @WireField(
      tag = 35,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> fee_types;

  @WireField(
      tag = 36,
      adapter = "com.squareup.server.account.status.OtherTenderType#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<OtherTenderType> other_tender_options;

  /**
   * The merchant's loyalty program, when it has one.
   */
  @WireField(
      tag = 37,
      adapter = "com.squareup.server.account.status.LoyaltyProgram#ADAPTER"
  )
  public final LoyaltyProgram loyalty_program;

  /**
   * The rate of payments keyed in by hand (card not present).
   */
  @WireField(
      tag = 38,
      adapter = "com.squareup.server.account.status.ProcessingRate#ADAPTER"
  )
  public final ProcessingRate keyed_in_rate;

  /**
   * Convenience constructor for callers with no unknown fields; it delegates with
   * ByteString.EMPTY, so the message encodes only its known fields.
   */
  public AccountStatusResponse(Boolean success, User user, FlagsAndPermissions features, GiftCards gift_cards, Limits limits, Preferences preferences, Tutorial tutorial, String server_time, String return_policy, Tipping tipping, ProductIntent product_intent, List<Notification> notifications, List<String> can_adjust_fulfillment_time_integrator_allowlist, Integer store_and_forward_payment_expiration_seconds, StoreAndForwardKey store_and_forward_key, StoreAndForwardKey store_and_forward_bill_key, StoreAndForwardUserCredential store_and_forward_user_credential, Boolean has_restaurants_pro_subscription, List<Subscription> subscriptions, AppointmentSettings appointment_settings, KdsPosSettings kds_pos_settings, PricingSettings pricing_settings, Permissions permissions, BizbankFeatures bizbank_features, RiskProfile risk_profile, List<MerchantUnit> merchant_units, EmployeesEntity employee, InstantDeposits instant_deposits, MerchantRegisterSettings merchant_register_settings, String help_center_url, String r12_getting_started_video_youtube_id, DeviceCredential device_credential, List<TaxId> tax_ids, UnitDetails unit_details, List<String> fee_types, List<OtherTenderType> other_tender_options, LoyaltyProgram loyalty_program, ProcessingRate keyed_in_rate) {
    this(success, user, features, gift_cards, limits, preferences, tutorial, server_time, return_policy, tipping, product_intent, notifications, can_adjust_fulfillment_time_integrator_allowlist, store_and_forward_payment_expiration_seconds, store_and_forward_key, store_and_forward_bill_key, store_and_forward_user_credential, has_restaurants_pro_subscription, subscriptions, appointment_settings, kds_pos_settings, pricing_settings, permissions, bizbank_features, risk_profile, merchant_units, employee, instant_deposits, merchant_register_settings, help_center_url, r12_getting_started_video_youtube_id, device_credential, tax_ids, unit_details, fee_types, other_tender_options, loyalty_program, keyed_in_rate, ByteString.EMPTY);
  }

  /**
   * Full constructor, reached from Builder.build, from decode through build and from the
   * convenience constructor. Single-valued fields are stored as given, nulls included; each list
   * goes through Internal.immutableCopyOf with its field name.
   */
  public AccountStatusResponse(Boolean success, User user, FlagsAndPermissions features, GiftCards gift_cards, Limits limits, Preferences preferences, Tutorial tutorial, String server_time, String return_policy, Tipping tipping, ProductIntent product_intent, List<Notification> notifications, List<String> can_adjust_fulfillment_time_integrator_allowlist, Integer store_and_forward_payment_expiration_seconds, StoreAndForwardKey store_and_forward_key, StoreAndForwardKey store_and_forward_bill_key, StoreAndForwardUserCredential store_and_forward_user_credential, Boolean has_restaurants_pro_subscription, List<Subscription> subscriptions, AppointmentSettings appointment_settings, KdsPosSettings kds_pos_settings, PricingSettings pricing_settings, Permissions permissions, BizbankFeatures bizbank_features, RiskProfile risk_profile, List<MerchantUnit> merchant_units, EmployeesEntity employee, InstantDeposits instant_deposits, MerchantRegisterSettings merchant_register_settings, String help_center_url, String r12_getting_started_video_youtube_id, DeviceCredential device_credential, List<TaxId> tax_ids, UnitDetails unit_details, List<String> fee_types, List<OtherTenderType> other_tender_options, LoyaltyProgram loyalty_program, ProcessingRate keyed_in_rate, ByteString unknownFields) {
    // Registers ADAPTER and the raw bytes of unrecognized tags with the superclass;
    // unknownFields() then returns those bytes to equals, hashCode, encode and newBuilder.
    super(ADAPTER, unknownFields);
    this.success = success;
    this.user = user;
    this.features = features;
    this.gift_cards = gift_cards;
    this.limits = limits;
    this.preferences = preferences;
    this.tutorial = tutorial;
    this.server_time = server_time;
    this.return_policy = return_policy;
    this.tipping = tipping;
    this.product_intent = product_intent;
    this.notifications = Internal.immutableCopyOf("notifications", notifications);
    this.can_adjust_fulfillment_time_integrator_allowlist = Internal.immutableCopyOf("can_adjust_fulfillment_time_integrator_allowlist", can_adjust_fulfillment_time_integrator_allowlist);
    this.store_and_forward_payment_expiration_seconds = store_and_forward_payment_expiration_seconds;
    this.store_and_forward_key = store_and_forward_key;
    this.store_and_forward_bill_key = store_and_forward_bill_key;
    this.store_and_forward_user_credential = store_and_forward_user_credential;
    this.has_restaurants_pro_subscription = has_restaurants_pro_subscription;
    this.subscriptions = Internal.immutableCopyOf("subscriptions", subscriptions);
    this.appointment_settings = appointment_settings;
    this.kds_pos_settings = kds_pos_settings;
    this.pricing_settings = pricing_settings;
    this.permissions = permissions;
    this.bizbank_features = bizbank_features;
    this.risk_profile = risk_profile;
    this.merchant_units = Internal.immutableCopyOf("merchant_units", merchant_units);
    this.employee = employee;
    this.instant_deposits = instant_deposits;
    this.merchant_register_settings = merchant_register_settings;
    this.help_center_url = help_center_url;
    this.r12_getting_started_video_youtube_id = r12_getting_started_video_youtube_id;
    this.device_credential = device_credential;
    this.tax_ids = Internal.immutableCopyOf("tax_ids", tax_ids);
    this.unit_details = unit_details;
    this.fee_types = Internal.immutableCopyOf("fee_types", fee_types);
    this.other_tender_options = Internal.immutableCopyOf("other_tender_options", other_tender_options);
    this.loyalty_program = loyalty_program;
    this.keyed_in_rate = keyed_in_rate;
  }

  @Override
  public Builder newBuilder() {
    // Every derived message in this class starts here: populateDefaults, overlay and redact all
    // build their results from this builder, so a field left out of this copy would be lost from
    // all three.
    Builder builder = new Builder();
    builder.success = success;
    builder.user = user;
    builder.features = features;
    builder.gift_cards = gift_cards;
    builder.limits = limits;
    builder.preferences = preferences;
    builder.tutorial = tutorial;
    builder.server_time = server_time;
    builder.return_policy = return_policy;
    builder.tipping = tipping;
    builder.product_intent = product_intent;
    // Internal.copyOf gives the builder its own list for each repeated field, which redact later
    // edits element by element on the builder side.
    builder.notifications = Internal.copyOf(notifications);
    builder.can_adjust_fulfillment_time_integrator_allowlist = Internal.copyOf(can_adjust_fulfillment_time_integrator_allowlist);
    builder.store_and_forward_payment_expiration_seconds = store_and_forward_payment_expiration_seconds;
    builder.store_and_forward_key = store_and_forward_key;
    builder.store_and_forward_bill_key = store_and_forward_bill_key;
    builder.store_and_forward_user_credential = store_and_forward_user_credential;
    builder.has_restaurants_pro_subscription = has_restaurants_pro_subscription;
    builder.subscriptions = Internal.copyOf(subscriptions);
    builder.appointment_settings = appointment_settings;
    builder.kds_pos_settings = kds_pos_settings;
    builder.pricing_settings = pricing_settings;
    builder.permissions = permissions;
    builder.bizbank_features = bizbank_features;
    builder.risk_profile = risk_profile;
    builder.merchant_units = Internal.copyOf(merchant_units);
    builder.employee = employee;
    builder.instant_deposits = instant_deposits;
    builder.merchant_register_settings = merchant_register_settings;
    builder.help_center_url = help_center_url;
    builder.r12_getting_started_video_youtube_id = r12_getting_started_video_youtube_id;
    builder.device_credential = device_credential;
    builder.tax_ids = Internal.copyOf(tax_ids);
    builder.unit_details = unit_details;
    builder.fee_types = Internal.copyOf(fee_types);
    builder.other_tender_options = Internal.copyOf(other_tender_options);
    builder.loyalty_program = loyalty_program;
    builder.keyed_in_rate = keyed_in_rate;
    // Carries the unknown fields across, so a message rebuilt from this builder still re-encodes
    // tags this class cannot read; redact clears them again afterwards.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Identity short-circuit before comparing 38 fields one by one.
    if (other == this) return true;
    // The instanceof test also returns false for null.
    if (!(other instanceof AccountStatusResponse)) return false;
    AccountStatusResponse o = (AccountStatusResponse) other;
    // Unknown fields are compared first, so two messages with the same known fields but different
    // unrecognized bytes are not equal. Single fields go through the null-aware Internal.equals;
    // lists use List.equals, so order and duplicates count: [a, b] is not equal to [b, a].
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(success, o.success)
        && Internal.equals(user, o.user)
        && Internal.equals(features, o.features)
        && Internal.equals(gift_cards, o.gift_cards)
        && Internal.equals(limits, o.limits)
        && Internal.equals(preferences, o.preferences)
        && Internal.equals(tutorial, o.tutorial)
        && Internal.equals(server_time, o.server_time)
        && Internal.equals(return_policy, o.return_policy)
        && Internal.equals(tipping, o.tipping)
        && Internal.equals(product_intent, o.product_intent)
        && notifications.equals(o.notifications)
        && can_adjust_fulfillment_time_integrator_allowlist.equals(o.can_adjust_fulfillment_time_integrator_allowlist)
        && Internal.equals(store_and_forward_payment_expiration_seconds, o.store_and_forward_payment_expiration_seconds)
        && Internal.equals(store_and_forward_key, o.store_and_forward_key)
        && Internal.equals(store_and_forward_bill_key, o.store_and_forward_bill_key)
        && Internal.equals(store_and_forward_user_credential, o.store_and_forward_user_credential)
        && Internal.equals(has_restaurants_pro_subscription, o.has_restaurants_pro_subscription)
        && subscriptions.equals(o.subscriptions)
        && Internal.equals(appointment_settings, o.appointment_settings)
        && Internal.equals(kds_pos_settings, o.kds_pos_settings)
        && Internal.equals(pricing_settings, o.pricing_settings)
        && Internal.equals(permissions, o.permissions)
        && Internal.equals(bizbank_features, o.bizbank_features)
        && Internal.equals(risk_profile, o.risk_profile)
        && merchant_units.equals(o.merchant_units)
        && Internal.equals(employee, o.employee)
        && Internal.equals(instant_deposits, o.instant_deposits)
        && Internal.equals(merchant_register_settings, o.merchant_register_settings)
        && Internal.equals(help_center_url, o.help_center_url)
        && Internal.equals(r12_getting_started_video_youtube_id, o.r12_getting_started_video_youtube_id)
        && Internal.equals(device_credential, o.device_credential)
        && tax_ids.equals(o.tax_ids)
        && Internal.equals(unit_details, o.unit_details)
        && fee_types.equals(o.fee_types)
        && other_tender_options.equals(o.other_tender_options)
        && Internal.equals(loyalty_program, o.loyalty_program)
        && Internal.equals(keyed_in_rate, o.keyed_in_rate);
  }

  @Override
  public int hashCode() {
    // hashCode here is a field inherited from the message base class that caches the result; 0
    // means not computed yet, so a message whose hash really comes out as 0 is recomputed on every
    // call. Caching works because every field is final.
    int result = hashCode;
    if (result == 0) {
      // Starts from the unknown fields' hash and folds in each field as result * 37 + fieldHash,
      // with null adding 0 and int overflow wrapping. If the unknown-field hash were 0, success =
      // true would add Boolean.TRUE's 1231 to give 1231, and a null user would then give 1231 * 37
      // = 45547.
      result = unknownFields().hashCode();
      result = result * 37 + (success != null ? success.hashCode() : 0);
      result = result * 37 + (user != null ? user.hashCode() : 0);
      result = result * 37 + (features != null ? features.hashCode() : 0);
      result = result * 37 + (gift_cards != null ? gift_cards.hashCode() : 0);
      result = result * 37 + (limits != null ? limits.hashCode() : 0);
      result = result * 37 + (preferences != null ? preferences.hashCode() : 0);
      result = result * 37 + (tutorial != null ? tutorial.hashCode() : 0);
      result = result * 37 + (server_time != null ? server_time.hashCode() : 0);
      result = result * 37 + (return_policy != null ? return_policy.hashCode() : 0);
      result = result * 37 + (tipping != null ? tipping.hashCode() : 0);
      result = result * 37 + (product_intent != null ? product_intent.hashCode() : 0);
      // Lists are hashed without a null check, matching equals, which compares them directly.
      result = result * 37 + notifications.hashCode();
      result = result * 37 + can_adjust_fulfillment_time_integrator_allowlist.hashCode();
      result = result * 37 + (store_and_forward_payment_expiration_seconds != null ? store_and_forward_payment_expiration_seconds.hashCode() : 0);
      result = result * 37 + (store_and_forward_key != null ? store_and_forward_key.hashCode() : 0);
      result = result * 37 + (store_and_forward_bill_key != null ? store_and_forward_bill_key.hashCode() : 0);
      result = result * 37 + (store_and_forward_user_credential != null ? store_and_forward_user_credential.hashCode() : 0);
      result = result * 37 + (has_restaurants_pro_subscription != null ? has_restaurants_pro_subscription.hashCode() : 0);
      result = result * 37 + subscriptions.hashCode();
      result = result * 37 + (appointment_settings != null ? appointment_settings.hashCode() : 0);
      result = result * 37 + (kds_pos_settings != null ? kds_pos_settings.hashCode() : 0);
      result = result * 37 + (pricing_settings != null ? pricing_settings.hashCode() : 0);
      result = result * 37 + (permissions != null ? permissions.hashCode() : 0);
      result = result * 37 + (bizbank_features != null ? bizbank_features.hashCode() : 0);
      result = result * 37 + (risk_profile != null ? risk_profile.hashCode() : 0);
      result = result * 37 + merchant_units.hashCode();
      result = result * 37 + (employee != null ? employee.hashCode() : 0);
      result = result * 37 + (instant_deposits != null ? instant_deposits.hashCode() : 0);
      result = result * 37 + (merchant_register_settings != null ? merchant_register_settings.hashCode() : 0);
      result = result * 37 + (help_center_url != null ? help_center_url.hashCode() : 0);
      result = result * 37 + (r12_getting_started_video_youtube_id != null ? r12_getting_started_video_youtube_id.hashCode() : 0);
      result = result * 37 + (device_credential != null ? device_credential.hashCode() : 0);
      result = result * 37 + tax_ids.hashCode();
      result = result * 37 + (unit_details != null ? unit_details.hashCode() : 0);
      result = result * 37 + fee_types.hashCode();
      result = result * 37 + other_tender_options.hashCode();
      result = result * 37 + (loyalty_program != null ? loyalty_program.hashCode() : 0);
      result = result * 37 + (keyed_in_rate != null ? keyed_in_rate.hashCode() : 0);
      // Stored so that the next call returns it from the zero check above without walking the
      // fields again.
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field appends with a leading comma and space; null single fields and empty
    // lists are left out entirely.
    if (success != null) builder.append(", success=").append(success);
    if (user != null) builder.append(", user=").append(user);
    if (features != null) builder.append(", features=").append(features);
    if (gift_cards != null) builder.append(", gift_cards=").append(gift_cards);
    if (limits != null) builder.append(", limits=").append(limits);
    if (preferences != null) builder.append(", preferences=").append(preferences);
    if (tutorial != null) builder.append(", tutorial=").append(tutorial);
    if (server_time != null) builder.append(", server_time=").append(server_time);
    if (return_policy != null) builder.append(", return_policy=").append(return_policy);
    if (tipping != null) builder.append(", tipping=").append(tipping);
    if (product_intent != null) builder.append(", product_intent=").append(product_intent);
    if (!notifications.isEmpty()) builder.append(", notifications=").append(notifications);
    if (!can_adjust_fulfillment_time_integrator_allowlist.isEmpty()) builder.append(", can_adjust_fulfillment_time_integrator_allowlist=").append(can_adjust_fulfillment_time_integrator_allowlist);
    if (store_and_forward_payment_expiration_seconds != null) builder.append(", store_and_forward_payment_expiration_seconds=").append(store_and_forward_payment_expiration_seconds);
    if (store_and_forward_key != null) builder.append(", store_and_forward_key=").append(store_and_forward_key);
    if (store_and_forward_bill_key != null) builder.append(", store_and_forward_bill_key=").append(store_and_forward_bill_key);
    if (store_and_forward_user_credential != null) builder.append(", store_and_forward_user_credential=").append(store_and_forward_user_credential);
    if (has_restaurants_pro_subscription != null) builder.append(", has_restaurants_pro_subscription=").append(has_restaurants_pro_subscription);
    if (!subscriptions.isEmpty()) builder.append(", subscriptions=").append(subscriptions);
    if (appointment_settings != null) builder.append(", appointment_settings=").append(appointment_settings);
    if (kds_pos_settings != null) builder.append(", kds_pos_settings=").append(kds_pos_settings);
    if (pricing_settings != null) builder.append(", pricing_settings=").append(pricing_settings);
    if (permissions != null) builder.append(", permissions=").append(permissions);
    if (bizbank_features != null) builder.append(", bizbank_features=").append(bizbank_features);
    if (risk_profile != null) builder.append(", risk_profile=").append(risk_profile);
    if (!merchant_units.isEmpty()) builder.append(", merchant_units=").append(merchant_units);
    if (employee != null) builder.append(", employee=").append(employee);
    if (instant_deposits != null) builder.append(", instant_deposits=").append(instant_deposits);
    if (merchant_register_settings != null) builder.append(", merchant_register_settings=").append(merchant_register_settings);
    if (help_center_url != null) builder.append(", help_center_url=").append(help_center_url);
    if (r12_getting_started_video_youtube_id != null) builder.append(", r12_getting_started_video_youtube_id=").append(r12_getting_started_video_youtube_id);
    if (device_credential != null) builder.append(", device_credential=").append(device_credential);
    if (!tax_ids.isEmpty()) builder.append(", tax_ids=").append(tax_ids);
    if (unit_details != null) builder.append(", unit_details=").append(unit_details);
    if (!fee_types.isEmpty()) builder.append(", fee_types=").append(fee_types);
    if (!other_tender_options.isEmpty()) builder.append(", other_tender_options=").append(other_tender_options);
    if (loyalty_program != null) builder.append(", loyalty_program=").append(loyalty_program);
    if (keyed_in_rate != null) builder.append(", keyed_in_rate=").append(keyed_in_rate);
    // Replaces the first two characters, the leading comma and space of the first field, with the
    // type name and an opening brace: only success = true gives ", success=true" and then
    // "AccountStatusResponse{success=true}". With no fields set the builder is empty, replace
    // clamps its end to the length, and the result is "AccountStatusResponse{}".
    return builder.replace(0, 2, "AccountStatusResponse{").append('}').toString();
  }

  @Override
  public AccountStatusResponse populateDefaults() {
    // Returns a copy with the defaulted scalars filled and every nested message populated, or this
    // same instance when nothing changes; the builder stays null until the first change, so a
    // message that is already complete needs no builder.
    Builder builder = null;
    // Only the three fields with DEFAULT_ constants are filled here; null strings, string lists
    // and null nested messages stay as they are.
    if (success == null) builder = requireBuilder(builder).success(DEFAULT_SUCCESS);
    if (user != null) {
      User populated = user.populateDefaults();
      // Identity comparison: a change is seen only when User.populateDefaults returns a new
      // instance, as this class's own populateDefaults does by returning this when nothing
      // changed.
      if (populated != user) builder = requireBuilder(builder).user(populated);
    }
    if (features != null) {
      FlagsAndPermissions populated = features.populateDefaults();
      if (populated != features) builder = requireBuilder(builder).features(populated);
    }
    if (gift_cards != null) {
      GiftCards populated = gift_cards.populateDefaults();
      if (populated != gift_cards) builder = requireBuilder(builder).gift_cards(populated);
    }
    if (limits != null) {
      Limits populated = limits.populateDefaults();
      if (populated != limits) builder = requireBuilder(builder).limits(populated);
    }
    if (preferences != null) {
      Preferences populated = preferences.populateDefaults();
      if (populated != preferences) builder = requireBuilder(builder).preferences(populated);
    }
    if (tutorial != null) {
      Tutorial populated = tutorial.populateDefaults();
      if (populated != tutorial) builder = requireBuilder(builder).tutorial(populated);
    }
    if (tipping != null) {
      Tipping populated = tipping.populateDefaults();
      if (populated != tipping) builder = requireBuilder(builder).tipping(populated);
    }
    if (product_intent != null) {
      ProductIntent populated = product_intent.populateDefaults();
      if (populated != product_intent) builder = requireBuilder(builder).product_intent(populated);
    }
    // Empty lists are skipped, so a message without notifications never allocates the temporary
    // list.
    if (!notifications.isEmpty()) {
      List<Notification> populated = new ArrayList<>();
      for (Notification element : notifications) populated.add(element.populateDefaults());
      // The rebuilt list is compared with equals rather than identity, so the builder is touched
      // only when at least one element actually gained a default; if only the second of two
      // notifications changes, the new two-element list replaces the old one.
      if (!populated.equals(notifications)) builder = requireBuilder(builder).notifications(populated);
    }
    // A missing expiry becomes 0 here, the only place in this class where it gets a value it did
    // not have.
    if (store_and_forward_payment_expiration_seconds == null) builder = requireBuilder(builder).store_and_forward_payment_expiration_seconds(DEFAULT_STORE_AND_FORWARD_PAYMENT_EXPIRATION_SECONDS);
    if (store_and_forward_key != null) {
      StoreAndForwardKey populated = store_and_forward_key.populateDefaults();
      if (populated != store_and_forward_key) builder = requireBuilder(builder).store_and_forward_key(populated);
    }
    if (store_and_forward_bill_key != null) {
      StoreAndForwardKey populated = store_and_forward_bill_key.populateDefaults();
      if (populated != store_and_forward_bill_key) builder = requireBuilder(builder).store_and_forward_bill_key(populated);
    }
    if (store_and_forward_user_credential != null) {
      StoreAndForwardUserCredential populated = store_and_forward_user_credential.populateDefaults();
      if (populated != store_and_forward_user_credential) builder = requireBuilder(builder).store_and_forward_user_credential(populated);
    }
    if (has_restaurants_pro_subscription == null) builder = requireBuilder(builder).has_restaurants_pro_subscription(DEFAULT_HAS_RESTAURANTS_PRO_SUBSCRIPTION);
    if (!subscriptions.isEmpty()) {
      List<Subscription> populated = new ArrayList<>();
      for (Subscription element : subscriptions) populated.add(element.populateDefaults());
      if (!populated.equals(subscriptions)) builder = requireBuilder(builder).subscriptions(populated);
    }
    if (appointment_settings != null) {
      AppointmentSettings populated = appointment_settings.populateDefaults();
      if (populated != appointment_settings) builder = requireBuilder(builder).appointment_settings(populated);
    }
    if (kds_pos_settings != null) {
      KdsPosSettings populated = kds_pos_settings.populateDefaults();
      if (populated != kds_pos_settings) builder = requireBuilder(builder).kds_pos_settings(populated);
    }
    if (pricing_settings != null) {
      PricingSettings populated = pricing_settings.populateDefaults();
      if (populated != pricing_settings) builder = requireBuilder(builder).pricing_settings(populated);
    }
    if (permissions != null) {
      Permissions populated = permissions.populateDefaults();
      if (populated != permissions) builder = requireBuilder(builder).permissions(populated);
    }
    if (bizbank_features != null) {
      BizbankFeatures populated = bizbank_features.populateDefaults();
      if (populated != bizbank_features) builder = requireBuilder(builder).bizbank_features(populated);
    }
    if (risk_profile != null) {
      RiskProfile populated = risk_profile.populateDefaults();
      if (populated != risk_profile) builder = requireBuilder(builder).risk_profile(populated);
    }
    if (!merchant_units.isEmpty()) {
      List<MerchantUnit> populated = new ArrayList<>();
      for (MerchantUnit element : merchant_units) populated.add(element.populateDefaults());
      if (!populated.equals(merchant_units)) builder = requireBuilder(builder).merchant_units(populated);
    }
    if (employee != null) {
      EmployeesEntity populated = employee.populateDefaults();
      if (populated != employee) builder = requireBuilder(builder).employee(populated);
    }
    if (instant_deposits != null) {
      InstantDeposits populated = instant_deposits.populateDefaults();
      if (populated != instant_deposits) builder = requireBuilder(builder).instant_deposits(populated);
    }
    if (merchant_register_settings != null) {
      MerchantRegisterSettings populated = merchant_register_settings.populateDefaults();
      if (populated != merchant_register_settings) builder = requireBuilder(builder).merchant_register_settings(populated);
    }
    if (device_credential != null) {
      DeviceCredential populated = device_credential.populateDefaults();
      if (populated != device_credential) builder = requireBuilder(builder).device_credential(populated);
    }
    if (!tax_ids.isEmpty()) {
      List<TaxId> populated = new ArrayList<>();
      for (TaxId element : tax_ids) populated.add(element.populateDefaults());
      if (!populated.equals(tax_ids)) builder = requireBuilder(builder).tax_ids(populated);
    }
    if (unit_details != null) {
      UnitDetails populated = unit_details.populateDefaults();
      if (populated != unit_details) builder = requireBuilder(builder).unit_details(populated);
    }
    if (!other_tender_options.isEmpty()) {
      List<OtherTenderType> populated = new ArrayList<>();
      for (OtherTenderType element : other_tender_options) populated.add(element.populateDefaults());
      if (!populated.equals(other_tender_options)) builder = requireBuilder(builder).other_tender_options(populated);
    }
    if (loyalty_program != null) {
      LoyaltyProgram populated = loyalty_program.populateDefaults();
      if (populated != loyalty_program) builder = requireBuilder(builder).loyalty_program(populated);
    }
    if (keyed_in_rate != null) {
      ProcessingRate populated = keyed_in_rate.populateDefaults();
      if (populated != keyed_in_rate) builder = requireBuilder(builder).keyed_in_rate(populated);
    }
    // No builder means nothing changed, and this instance itself is returned, which is what lets
    // an enclosing message's identity check skip rebuilding.
    return builder == null ? this : builder.build();
  }

  @Override
  public AccountStatusResponse overlay(AccountStatusResponse overlay) {
    // Fields set in overlay win; nested messages present on both sides are merged recursively with
    // this message's value as the base; fields unset in overlay keep this message's value. The
    // argument must be non-null, since its fields are read directly, and this instance is returned
    // when overlay sets nothing.
    Builder builder = null;
    // Scalars and strings come from overlay whenever they are non-null: this.success = true with
    // overlay.success = false gives false, while a null overlay.success keeps true.
    if (overlay.success != null) builder = requireBuilder(builder).success(overlay.success);
    if (overlay.user != null) {
      // With a user on both sides the two are merged by user.overlay; with only the overlay's
      // user, it is taken as is.
      builder = requireBuilder(builder).user(user != null ? user.overlay(overlay.user) : overlay.user);
    }
    if (overlay.features != null) {
      builder = requireBuilder(builder).features(features != null ? features.overlay(overlay.features) : overlay.features);
    }
    if (overlay.gift_cards != null) {
      builder = requireBuilder(builder).gift_cards(gift_cards != null ? gift_cards.overlay(overlay.gift_cards) : overlay.gift_cards);
    }
    if (overlay.limits != null) {
      builder = requireBuilder(builder).limits(limits != null ? limits.overlay(overlay.limits) : overlay.limits);
    }
    if (overlay.preferences != null) {
      builder = requireBuilder(builder).preferences(preferences != null ? preferences.overlay(overlay.preferences) : overlay.preferences);
    }
    if (overlay.tutorial != null) {
      builder = requireBuilder(builder).tutorial(tutorial != null ? tutorial.overlay(overlay.tutorial) : overlay.tutorial);
    }
    if (overlay.server_time != null) builder = requireBuilder(builder).server_time(overlay.server_time);
    if (overlay.return_policy != null) builder = requireBuilder(builder).return_policy(overlay.return_policy);
    if (overlay.tipping != null) {
      builder = requireBuilder(builder).tipping(tipping != null ? tipping.overlay(overlay.tipping) : overlay.tipping);
    }
    if (overlay.product_intent != null) {
      builder = requireBuilder(builder).product_intent(product_intent != null ? product_intent.overlay(overlay.product_intent) : overlay.product_intent);
    }
    // Repeated fields are replaced wholesale, not merged or appended: [a, b] overlaid with [c]
    // gives [c], and an empty overlay list keeps [a, b], so an overlay can never empty a list.
    if (!overlay.notifications.isEmpty()) builder = requireBuilder(builder).notifications(overlay.notifications);
    if (!overlay.can_adjust_fulfillment_time_integrator_allowlist.isEmpty()) builder = requireBuilder(builder).can_adjust_fulfillment_time_integrator_allowlist(overlay.can_adjust_fulfillment_time_integrator_allowlist);
    if (overlay.store_and_forward_payment_expiration_seconds != null) builder = requireBuilder(builder).store_and_forward_payment_expiration_seconds(overlay.store_and_forward_payment_expiration_seconds);
    if (overlay.store_and_forward_key != null) {
      builder = requireBuilder(builder).store_and_forward_key(store_and_forward_key != null ? store_and_forward_key.overlay(overlay.store_and_forward_key) : overlay.store_and_forward_key);
    }
    if (overlay.store_and_forward_bill_key != null) {
      builder = requireBuilder(builder).store_and_forward_bill_key(store_and_forward_bill_key != null ? store_and_forward_bill_key.overlay(overlay.store_and_forward_bill_key) : overlay.store_and_forward_bill_key);
    }
    if (overlay.store_and_forward_user_credential != null) {
      builder = requireBuilder(builder).store_and_forward_user_credential(store_and_forward_user_credential != null ? store_and_forward_user_credential.overlay(overlay.store_and_forward_user_credential) : overlay.store_and_forward_user_credential);
    }
    if (overlay.has_restaurants_pro_subscription != null) builder = requireBuilder(builder).has_restaurants_pro_subscription(overlay.has_restaurants_pro_subscription);
    if (!overlay.subscriptions.isEmpty()) builder = requireBuilder(builder).subscriptions(overlay.subscriptions);
    if (overlay.appointment_settings != null) {
      builder = requireBuilder(builder).appointment_settings(appointment_settings != null ? appointment_settings.overlay(overlay.appointment_settings) : overlay.appointment_settings);
    }
    if (overlay.kds_pos_settings != null) {
      builder = requireBuilder(builder).kds_pos_settings(kds_pos_settings != null ? kds_pos_settings.overlay(overlay.kds_pos_settings) : overlay.kds_pos_settings);
    }
    if (overlay.pricing_settings != null) {
      builder = requireBuilder(builder).pricing_settings(pricing_settings != null ? pricing_settings.overlay(overlay.pricing_settings) : overlay.pricing_settings);
    }
    if (overlay.permissions != null) {
      builder = requireBuilder(builder).permissions(permissions != null ? permissions.overlay(overlay.permissions) : overlay.permissions);
    }
    if (overlay.bizbank_features != null) {
      builder = requireBuilder(builder).bizbank_features(bizbank_features != null ? bizbank_features.overlay(overlay.bizbank_features) : overlay.bizbank_features);
    }
    if (overlay.risk_profile != null) {
      builder = requireBuilder(builder).risk_profile(risk_profile != null ? risk_profile.overlay(overlay.risk_profile) : overlay.risk_profile);
    }
    if (!overlay.merchant_units.isEmpty()) builder = requireBuilder(builder).merchant_units(overlay.merchant_units);
    if (overlay.employee != null) {
      builder = requireBuilder(builder).employee(employee != null ? employee.overlay(overlay.employee) : overlay.employee);
    }
    if (overlay.instant_deposits != null) {
      builder = requireBuilder(builder).instant_deposits(instant_deposits != null ? instant_deposits.overlay(overlay.instant_deposits) : overlay.instant_deposits);
    }
    if (overlay.merchant_register_settings != null) {
      builder = requireBuilder(builder).merchant_register_settings(merchant_register_settings != null ? merchant_register_settings.overlay(overlay.merchant_register_settings) : overlay.merchant_register_settings);
    }
    if (overlay.help_center_url != null) builder = requireBuilder(builder).help_center_url(overlay.help_center_url);
    if (overlay.r12_getting_started_video_youtube_id != null) builder = requireBuilder(builder).r12_getting_started_video_youtube_id(overlay.r12_getting_started_video_youtube_id);
    if (overlay.device_credential != null) {
      builder = requireBuilder(builder).device_credential(device_credential != null ? device_credential.overlay(overlay.device_credential) : overlay.device_credential);
    }
    if (!overlay.tax_ids.isEmpty()) builder = requireBuilder(builder).tax_ids(overlay.tax_ids);
    if (overlay.unit_details != null) {
      builder = requireBuilder(builder).unit_details(unit_details != null ? unit_details.overlay(overlay.unit_details) : overlay.unit_details);
    }
    if (!overlay.fee_types.isEmpty()) builder = requireBuilder(builder).fee_types(overlay.fee_types);
    if (!overlay.other_tender_options.isEmpty()) builder = requireBuilder(builder).other_tender_options(overlay.other_tender_options);
    if (overlay.loyalty_program != null) {
      builder = requireBuilder(builder).loyalty_program(loyalty_program != null ? loyalty_program.overlay(overlay.loyalty_program) : overlay.loyalty_program);
    }
    if (overlay.keyed_in_rate != null) {
      builder = requireBuilder(builder).keyed_in_rate(keyed_in_rate != null ? keyed_in_rate.overlay(overlay.keyed_in_rate) : overlay.keyed_in_rate);
    }
    // The result's unknown fields come only from this message through newBuilder; those of overlay
    // are not carried over.
    return builder == null ? this : builder.build();
  }

  private Builder requireBuilder(Builder builder) {
    // Creates the builder from newBuilder on first need, so it starts from a full copy of this
    // message and later setter calls overwrite only the fields that changed.
    return builder == null ? newBuilder() : builder;
  }

  /**
   * Mutable holder for each field, filled by decode, by newBuilder and by callers of the setters;
   * build hands everything to the full constructor. Setters return this for chaining and store the
   * value given, nulls included for single fields.
   */
  public static final class Builder extends Message.Builder<AccountStatusResponse, Builder> {
    public Boolean success;

    public User user;

    public FlagsAndPermissions features;

    public GiftCards gift_cards;

    public Limits limits;

    public Preferences preferences;

    public Tutorial tutorial;

    public String server_time;

    public String return_policy;

    public Tipping tipping;

    public ProductIntent product_intent;

    public List<Notification> notifications;

    public List<String> can_adjust_fulfillment_time_integrator_allowlist;

    public Integer store_and_forward_payment_expiration_seconds;

    public StoreAndForwardKey store_and_forward_key;

    public StoreAndForwardKey store_and_forward_bill_key;

    public StoreAndForwardUserCredential store_and_forward_user_credential;

    public Boolean has_restaurants_pro_subscription;

    public List<Subscription> subscriptions;

    public AppointmentSettings appointment_settings;

    public KdsPosSettings kds_pos_settings;

    public PricingSettings pricing_settings;

    public Permissions permissions;

    public BizbankFeatures bizbank_features;

    public RiskProfile risk_profile;

    public List<MerchantUnit> merchant_units;

    public EmployeesEntity employee;

    public InstantDeposits instant_deposits;

    public MerchantRegisterSettings merchant_register_settings;

    public String help_center_url;

    public String r12_getting_started_video_youtube_id;

    public DeviceCredential device_credential;

    public List<TaxId> tax_ids;

    public UnitDetails unit_details;

    public List<String> fee_types;

    public List<OtherTenderType> other_tender_options;

    public LoyaltyProgram loyalty_program;

    public ProcessingRate keyed_in_rate;

    public Builder() {
      // Lists start as empty mutable lists because decode appends repeated elements straight onto
      // them with add instead of going through a setter.
      notifications = Internal.newMutableList();
      can_adjust_fulfillment_time_integrator_allowlist = Internal.newMutableList();
      subscriptions = Internal.newMutableList();
      merchant_units = Internal.newMutableList();
      tax_ids = Internal.newMutableList();
      fee_types = Internal.newMutableList();
      other_tender_options = Internal.newMutableList();
    }

    public Builder success(Boolean success) {
      this.success = success;
      return this;
    }

    public Builder user(User user) {
      this.user = user;
      return this;
    }

    public Builder features(FlagsAndPermissions features) {
      this.features = features;
      return this;
    }

    public Builder gift_cards(GiftCards gift_cards) {
      this.gift_cards = gift_cards;
      return this;
    }

    public Builder limits(Limits limits) {
      this.limits = limits;
      return this;
    }

    public Builder preferences(Preferences preferences) {
      this.preferences = preferences;
      return this;
    }

    public Builder tutorial(Tutorial tutorial) {
      this.tutorial = tutorial;
      return this;
    }

    public Builder server_time(String server_time) {
      this.server_time = server_time;
      return this;
    }

    public Builder return_policy(String return_policy) {
      this.return_policy = return_policy;
      return this;
    }

    public Builder tipping(Tipping tipping) {
      this.tipping = tipping;
      return this;
    }

    public Builder product_intent(ProductIntent product_intent) {
      this.product_intent = product_intent;
      return this;
    }

    public Builder notifications(List<Notification> notifications) {
      // The list setters run Internal.checkElementsNotNull on the list and then keep the caller's
      // list object itself, so changing that list before build changes what build receives.
      Internal.checkElementsNotNull(notifications);
      this.notifications = notifications;
      return this;
    }

    public Builder can_adjust_fulfillment_time_integrator_allowlist(List<String> can_adjust_fulfillment_time_integrator_allowlist) {
      Internal.checkElementsNotNull(can_adjust_fulfillment_time_integrator_allowlist);
      this.can_adjust_fulfillment_time_integrator_allowlist = can_adjust_fulfillment_time_integrator_allowlist;
      return this;
    }

    public Builder store_and_forward_payment_expiration_seconds(Integer store_and_forward_payment_expiration_seconds) {
      this.store_and_forward_payment_expiration_seconds = store_and_forward_payment_expiration_seconds;
      return this;
    }

    public Builder store_and_forward_key(StoreAndForwardKey store_and_forward_key) {
      this.store_and_forward_key = store_and_forward_key;
      return this;
    }

    public Builder store_and_forward_bill_key(StoreAndForwardKey store_and_forward_bill_key) {
      this.store_and_forward_bill_key = store_and_forward_bill_key;
      return this;
    }

    public Builder store_and_forward_user_credential(StoreAndForwardUserCredential store_and_forward_user_credential) {
      this.store_and_forward_user_credential = store_and_forward_user_credential;
      return this;
    }

    public Builder has_restaurants_pro_subscription(Boolean has_restaurants_pro_subscription) {
      this.has_restaurants_pro_subscription = has_restaurants_pro_subscription;
      return this;
    }

    public Builder subscriptions(List<Subscription> subscriptions) {
      Internal.checkElementsNotNull(subscriptions);
      this.subscriptions = subscriptions;
      return this;
    }

    public Builder appointment_settings(AppointmentSettings appointment_settings) {
      this.appointment_settings = appointment_settings;
      return this;
    }

    public Builder kds_pos_settings(KdsPosSettings kds_pos_settings) {
      this.kds_pos_settings = kds_pos_settings;
      return this;
    }

    public Builder pricing_settings(PricingSettings pricing_settings) {
      this.pricing_settings = pricing_settings;
      return this;
    }

    public Builder permissions(Permissions permissions) {
      this.permissions = permissions;
      return this;
    }

    public Builder bizbank_features(BizbankFeatures bizbank_features) {
      this.bizbank_features = bizbank_features;
      return this;
    }

    public Builder risk_profile(RiskProfile risk_profile) {
      this.risk_profile = risk_profile;
      return this;
    }

    public Builder merchant_units(List<MerchantUnit> merchant_units) {
      Internal.checkElementsNotNull(merchant_units);
      this.merchant_units = merchant_units;
      return this;
    }

    public Builder employee(EmployeesEntity employee) {
      this.employee = employee;
      return this;
    }

    public Builder instant_deposits(InstantDeposits instant_deposits) {
      this.instant_deposits = instant_deposits;
      return this;
    }

    public Builder merchant_register_settings(MerchantRegisterSettings merchant_register_settings) {
      this.merchant_register_settings = merchant_register_settings;
      return this;
    }

    public Builder help_center_url(String help_center_url) {
      this.help_center_url = help_center_url;
      return this;
    }

    public Builder r12_getting_started_video_youtube_id(String r12_getting_started_video_youtube_id) {
      this.r12_getting_started_video_youtube_id = r12_getting_started_video_youtube_id;
      return this;
    }

    public Builder device_credential(DeviceCredential device_credential) {
      this.device_credential = device_credential;
      return this;
    }

    public Builder tax_ids(List<TaxId> tax_ids) {
      Internal.checkElementsNotNull(tax_ids);
      this.tax_ids = tax_ids;
      return this;
    }

    public Builder unit_details(UnitDetails unit_details) {
      this.unit_details = unit_details;
      return this;
    }

    public Builder fee_types(List<String> fee_types) {
      Internal.checkElementsNotNull(fee_types);
      this.fee_types = fee_types;
      return this;
    }

    public Builder other_tender_options(List<OtherTenderType> other_tender_options) {
      Internal.checkElementsNotNull(other_tender_options);
      this.other_tender_options = other_tender_options;
      return this;
    }

    public Builder loyalty_program(LoyaltyProgram loyalty_program) {
      this.loyalty_program = loyalty_program;
      return this;
    }

    public Builder keyed_in_rate(ProcessingRate keyed_in_rate) {
      this.keyed_in_rate = keyed_in_rate;
      return this;
    }

    @Override
    public AccountStatusResponse build() {
      // Passes every field to the full constructor, which runs each list through
      // Internal.immutableCopyOf, and attaches the unknown fields buffered by addUnknownFields.
      return new AccountStatusResponse(success, user, features, gift_cards, limits, preferences, tutorial, server_time, return_policy, tipping, product_intent, notifications, can_adjust_fulfillment_time_integrator_allowlist, store_and_forward_payment_expiration_seconds, store_and_forward_key, store_and_forward_bill_key, store_and_forward_user_credential, has_restaurants_pro_subscription, subscriptions, appointment_settings, kds_pos_settings, pricing_settings, permissions, bizbank_features, risk_profile, merchant_units, employee, instant_deposits, merchant_register_settings, help_center_url, r12_getting_started_video_youtube_id, device_credential, tax_ids, unit_details, fee_types, other_tender_options, loyalty_program, keyed_in_rate, super.buildUnknownFields());
    }
  }

  /**
   * Protobuf codec for this message: encodedSize, encode, decode and redact each walk the 38
   * fields, and all four must agree on tag numbers and on the adapter each field uses, or encoded
   * bytes will not decode back into the same message.
   */
  private static final class ProtoAdapter_AccountStatusResponse extends ProtoAdapter<AccountStatusResponse> {
    public ProtoAdapter_AccountStatusResponse() {
      // LENGTH_DELIMITED because a message nested in another is written as a length-prefixed run
      // of bytes.
      super(FieldEncoding.LENGTH_DELIMITED, AccountStatusResponse.class);
    }

    @Override
    public int encodedSize(AccountStatusResponse value) {
      // Byte length of the encoding, which an enclosing message needs for its length prefix, so it
      // must count exactly what encode writes. Null single fields add 0, repeated adapters add one
      // tagged entry per element, and unknownFields().size() adds the preserved raw bytes. For
      // example, success = true alone costs 2 bytes: one tag byte for field 1 and one byte for the
      // value.
      return (value.success != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success) : 0)
          + (value.user != null ? User.ADAPTER.encodedSizeWithTag(2, value.user) : 0)
          + (value.features != null ? FlagsAndPermissions.ADAPTER.encodedSizeWithTag(3, value.features) : 0)
          + (value.gift_cards != null ? GiftCards.ADAPTER.encodedSizeWithTag(4, value.gift_cards) : 0)
          + (value.limits != null ? Limits.ADAPTER.encodedSizeWithTag(5, value.limits) : 0)
          + (value.preferences != null ? Preferences.ADAPTER.encodedSizeWithTag(6, value.preferences) : 0)
          + (value.tutorial != null ? Tutorial.ADAPTER.encodedSizeWithTag(7, value.tutorial) : 0)
          + (value.server_time != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.server_time) : 0)
          + (value.return_policy != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, value.return_policy) : 0)
          + (value.tipping != null ? Tipping.ADAPTER.encodedSizeWithTag(10, value.tipping) : 0)
          + (value.product_intent != null ? ProductIntent.ADAPTER.encodedSizeWithTag(11, value.product_intent) : 0)
          + Notification.ADAPTER.asRepeated().encodedSizeWithTag(12, value.notifications)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(13, value.can_adjust_fulfillment_time_integrator_allowlist)
          + (value.store_and_forward_payment_expiration_seconds != null ? ProtoAdapter.INT32.encodedSizeWithTag(14, value.store_and_forward_payment_expiration_seconds) : 0)
          + (value.store_and_forward_key != null ? StoreAndForwardKey.ADAPTER.encodedSizeWithTag(15, value.store_and_forward_key) : 0)
          + (value.store_and_forward_bill_key != null ? StoreAndForwardKey.ADAPTER.encodedSizeWithTag(16, value.store_and_forward_bill_key) : 0)
          + (value.store_and_forward_user_credential != null ? StoreAndForwardUserCredential.ADAPTER.encodedSizeWithTag(17, value.store_and_forward_user_credential) : 0)
          + (value.has_restaurants_pro_subscription != null ? ProtoAdapter.BOOL.encodedSizeWithTag(18, value.has_restaurants_pro_subscription) : 0)
          + Subscription.ADAPTER.asRepeated().encodedSizeWithTag(19, value.subscriptions)
          + (value.appointment_settings != null ? AppointmentSettings.ADAPTER.encodedSizeWithTag(20, value.appointment_settings) : 0)
          + (value.kds_pos_settings != null ? KdsPosSettings.ADAPTER.encodedSizeWithTag(21, value.kds_pos_settings) : 0)
          + (value.pricing_settings != null ? PricingSettings.ADAPTER.encodedSizeWithTag(22, value.pricing_settings) : 0)
          + (value.permissions != null ? Permissions.ADAPTER.encodedSizeWithTag(23, value.permissions) : 0)
          + (value.bizbank_features != null ? BizbankFeatures.ADAPTER.encodedSizeWithTag(24, value.bizbank_features) : 0)
          + (value.risk_profile != null ? RiskProfile.ADAPTER.encodedSizeWithTag(25, value.risk_profile) : 0)
          + MerchantUnit.ADAPTER.asRepeated().encodedSizeWithTag(26, value.merchant_units)
          + (value.employee != null ? EmployeesEntity.ADAPTER.encodedSizeWithTag(27, value.employee) : 0)
          + (value.instant_deposits != null ? InstantDeposits.ADAPTER.encodedSizeWithTag(28, value.instant_deposits) : 0)
          + (value.merchant_register_settings != null ? MerchantRegisterSettings.ADAPTER.encodedSizeWithTag(29, value.merchant_register_settings) : 0)
          + (value.help_center_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(30, value.help_center_url) : 0)
          + (value.r12_getting_started_video_youtube_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(31, value.r12_getting_started_video_youtube_id) : 0)
          + (value.device_credential != null ? DeviceCredential.ADAPTER.encodedSizeWithTag(32, value.device_credential) : 0)
          + TaxId.ADAPTER.asRepeated().encodedSizeWithTag(33, value.tax_ids)
          + (value.unit_details != null ? UnitDetails.ADAPTER.encodedSizeWithTag(34, value.unit_details) : 0)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(35, value.fee_types)
          + OtherTenderType.ADAPTER.asRepeated().encodedSizeWithTag(36, value.other_tender_options)
          + (value.loyalty_program != null ? LoyaltyProgram.ADAPTER.encodedSizeWithTag(37, value.loyalty_program) : 0)
          + (value.keyed_in_rate != null ? ProcessingRate.ADAPTER.encodedSizeWithTag(38, value.keyed_in_rate) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AccountStatusResponse value) throws IOException {
      // Fields go out in ascending tag order, with null single fields skipped.
      if (value.success != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success);
      // Nested messages are written with their own adapter's encodeWithTag, which adds the tag and
      // a length prefix taken from that adapter's encodedSize.
      if (value.user != null) User.ADAPTER.encodeWithTag(writer, 2, value.user);
      if (value.features != null) FlagsAndPermissions.ADAPTER.encodeWithTag(writer, 3, value.features);
      if (value.gift_cards != null) GiftCards.ADAPTER.encodeWithTag(writer, 4, value.gift_cards);
      if (value.limits != null) Limits.ADAPTER.encodeWithTag(writer, 5, value.limits);
      if (value.preferences != null) Preferences.ADAPTER.encodeWithTag(writer, 6, value.preferences);
      if (value.tutorial != null) Tutorial.ADAPTER.encodeWithTag(writer, 7, value.tutorial);
      if (value.server_time != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.server_time);
      if (value.return_policy != null) ProtoAdapter.STRING.encodeWithTag(writer, 9, value.return_policy);
      if (value.tipping != null) Tipping.ADAPTER.encodeWithTag(writer, 10, value.tipping);
      if (value.product_intent != null) ProductIntent.ADAPTER.encodeWithTag(writer, 11, value.product_intent);
      // Called without a null check, so the list must be non-null; an empty list writes nothing.
      Notification.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.notifications);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 13, value.can_adjust_fulfillment_time_integrator_allowlist);
      if (value.store_and_forward_payment_expiration_seconds != null) ProtoAdapter.INT32.encodeWithTag(writer, 14, value.store_and_forward_payment_expiration_seconds);
      if (value.store_and_forward_key != null) StoreAndForwardKey.ADAPTER.encodeWithTag(writer, 15, value.store_and_forward_key);
      if (value.store_and_forward_bill_key != null) StoreAndForwardKey.ADAPTER.encodeWithTag(writer, 16, value.store_and_forward_bill_key);
      if (value.store_and_forward_user_credential != null) StoreAndForwardUserCredential.ADAPTER.encodeWithTag(writer, 17, value.store_and_forward_user_credential);
      if (value.has_restaurants_pro_subscription != null) ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.has_restaurants_pro_subscription);
      Subscription.ADAPTER.asRepeated().encodeWithTag(writer, 19, value.subscriptions);
      if (value.appointment_settings != null) AppointmentSettings.ADAPTER.encodeWithTag(writer, 20, value.appointment_settings);
      if (value.kds_pos_settings != null) KdsPosSettings.ADAPTER.encodeWithTag(writer, 21, value.kds_pos_settings);
      if (value.pricing_settings != null) PricingSettings.ADAPTER.encodeWithTag(writer, 22, value.pricing_settings);
      if (value.permissions != null) Permissions.ADAPTER.encodeWithTag(writer, 23, value.permissions);
      if (value.bizbank_features != null) BizbankFeatures.ADAPTER.encodeWithTag(writer, 24, value.bizbank_features);
      if (value.risk_profile != null) RiskProfile.ADAPTER.encodeWithTag(writer, 25, value.risk_profile);
      MerchantUnit.ADAPTER.asRepeated().encodeWithTag(writer, 26, value.merchant_units);
      if (value.employee != null) EmployeesEntity.ADAPTER.encodeWithTag(writer, 27, value.employee);
      if (value.instant_deposits != null) InstantDeposits.ADAPTER.encodeWithTag(writer, 28, value.instant_deposits);
      if (value.merchant_register_settings != null) MerchantRegisterSettings.ADAPTER.encodeWithTag(writer, 29, value.merchant_register_settings);
      if (value.help_center_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 30, value.help_center_url);
      if (value.r12_getting_started_video_youtube_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 31, value.r12_getting_started_video_youtube_id);
      if (value.device_credential != null) DeviceCredential.ADAPTER.encodeWithTag(writer, 32, value.device_credential);
      TaxId.ADAPTER.asRepeated().encodeWithTag(writer, 33, value.tax_ids);
      if (value.unit_details != null) UnitDetails.ADAPTER.encodeWithTag(writer, 34, value.unit_details);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 35, value.fee_types);
      OtherTenderType.ADAPTER.asRepeated().encodeWithTag(writer, 36, value.other_tender_options);
      if (value.loyalty_program != null) LoyaltyProgram.ADAPTER.encodeWithTag(writer, 37, value.loyalty_program);
      if (value.keyed_in_rate != null) ProcessingRate.ADAPTER.encodeWithTag(writer, 38, value.keyed_in_rate);
      // Unknown fields go last as their raw bytes, so tags this class cannot read survive a decode
      // followed by a re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AccountStatusResponse decode(ProtoReader reader) throws IOException {
      // A fresh builder, so every list starts empty and every single field null before any tag is
      // read.
      Builder builder = new Builder();
      // beginMessage returns a token marking where this message's bytes end; it must be handed
      // back to endMessageAndGetUnknownFields after the loop so the reader can close this message.
      long token = reader.beginMessage();
      // nextTag returns -1 once the message's bytes are used up; tags may arrive in any order and
      // more than once.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // For single fields a repeated tag overwrites: if tag 1 arrives as true and then as
          // false, success ends up false.
          case 1: builder.success(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.user(User.ADAPTER.decode(reader)); break;
          case 3: builder.features(FlagsAndPermissions.ADAPTER.decode(reader)); break;
          case 4: builder.gift_cards(GiftCards.ADAPTER.decode(reader)); break;
          case 5: builder.limits(Limits.ADAPTER.decode(reader)); break;
          case 6: builder.preferences(Preferences.ADAPTER.decode(reader)); break;
          case 7: builder.tutorial(Tutorial.ADAPTER.decode(reader)); break;
          case 8: builder.server_time(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.return_policy(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.tipping(Tipping.ADAPTER.decode(reader)); break;
          case 11: builder.product_intent(ProductIntent.ADAPTER.decode(reader)); break;
          // Repeated tags append: three tag-12 records yield three notifications in arrival order.
          case 12: builder.notifications.add(Notification.ADAPTER.decode(reader)); break;
          case 13: builder.can_adjust_fulfillment_time_integrator_allowlist.add(ProtoAdapter.STRING.decode(reader)); break;
          case 14: builder.store_and_forward_payment_expiration_seconds(ProtoAdapter.INT32.decode(reader)); break;
          case 15: builder.store_and_forward_key(StoreAndForwardKey.ADAPTER.decode(reader)); break;
          case 16: builder.store_and_forward_bill_key(StoreAndForwardKey.ADAPTER.decode(reader)); break;
          case 17: builder.store_and_forward_user_credential(StoreAndForwardUserCredential.ADAPTER.decode(reader)); break;
          case 18: builder.has_restaurants_pro_subscription(ProtoAdapter.BOOL.decode(reader)); break;
          case 19: builder.subscriptions.add(Subscription.ADAPTER.decode(reader)); break;
          case 20: builder.appointment_settings(AppointmentSettings.ADAPTER.decode(reader)); break;
          case 21: builder.kds_pos_settings(KdsPosSettings.ADAPTER.decode(reader)); break;
          case 22: builder.pricing_settings(PricingSettings.ADAPTER.decode(reader)); break;
          case 23: builder.permissions(Permissions.ADAPTER.decode(reader)); break;
          case 24: builder.bizbank_features(BizbankFeatures.ADAPTER.decode(reader)); break;
          case 25: builder.risk_profile(RiskProfile.ADAPTER.decode(reader)); break;
          case 26: builder.merchant_units.add(MerchantUnit.ADAPTER.decode(reader)); break;
          case 27: builder.employee(EmployeesEntity.ADAPTER.decode(reader)); break;
          case 28: builder.instant_deposits(InstantDeposits.ADAPTER.decode(reader)); break;
          case 29: builder.merchant_register_settings(MerchantRegisterSettings.ADAPTER.decode(reader)); break;
          case 30: builder.help_center_url(ProtoAdapter.STRING.decode(reader)); break;
          case 31: builder.r12_getting_started_video_youtube_id(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.device_credential(DeviceCredential.ADAPTER.decode(reader)); break;
          case 33: builder.tax_ids.add(TaxId.ADAPTER.decode(reader)); break;
          case 34: builder.unit_details(UnitDetails.ADAPTER.decode(reader)); break;
          case 35: builder.fee_types.add(ProtoAdapter.STRING.decode(reader)); break;
          case 36: builder.other_tender_options.add(OtherTenderType.ADAPTER.decode(reader)); break;
          case 37: builder.loyalty_program(LoyaltyProgram.ADAPTER.decode(reader)); break;
          case 38: builder.keyed_in_rate(ProcessingRate.ADAPTER.decode(reader)); break;
          default: {
            // Any other tag, such as one this class does not define, is read and kept by the
            // reader rather than rejected.
            reader.readUnknownField(tag);
          }
        }
      }
      // Attaches those kept bytes, so build stores them and a later encode writes them back out.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AccountStatusResponse redact(AccountStatusResponse value) {
      // Produces a copy in which each nested message and each list of messages is replaced by its
      // adapter's redacted form; booleans, the int, the strings and both string lists are kept
      // unchanged.
      Builder builder = value.newBuilder();
      if (builder.user != null) builder.user = User.ADAPTER.redact(builder.user);
      if (builder.features != null) builder.features = FlagsAndPermissions.ADAPTER.redact(builder.features);
      if (builder.gift_cards != null) builder.gift_cards = GiftCards.ADAPTER.redact(builder.gift_cards);
      if (builder.limits != null) builder.limits = Limits.ADAPTER.redact(builder.limits);
      if (builder.preferences != null) builder.preferences = Preferences.ADAPTER.redact(builder.preferences);
      if (builder.tutorial != null) builder.tutorial = Tutorial.ADAPTER.redact(builder.tutorial);
      if (builder.tipping != null) builder.tipping = Tipping.ADAPTER.redact(builder.tipping);
      if (builder.product_intent != null) builder.product_intent = ProductIntent.ADAPTER.redact(builder.product_intent);
      // Internal.redactElements runs Notification.ADAPTER over the builder's list, which
      // newBuilder obtained through Internal.copyOf.
      Internal.redactElements(builder.notifications, Notification.ADAPTER);
      if (builder.store_and_forward_key != null) builder.store_and_forward_key = StoreAndForwardKey.ADAPTER.redact(builder.store_and_forward_key);
      if (builder.store_and_forward_bill_key != null) builder.store_and_forward_bill_key = StoreAndForwardKey.ADAPTER.redact(builder.store_and_forward_bill_key);
      if (builder.store_and_forward_user_credential != null) builder.store_and_forward_user_credential = StoreAndForwardUserCredential.ADAPTER.redact(builder.store_and_forward_user_credential);
      Internal.redactElements(builder.subscriptions, Subscription.ADAPTER);
      if (builder.appointment_settings != null) builder.appointment_settings = AppointmentSettings.ADAPTER.redact(builder.appointment_settings);
      if (builder.kds_pos_settings != null) builder.kds_pos_settings = KdsPosSettings.ADAPTER.redact(builder.kds_pos_settings);
      if (builder.pricing_settings != null) builder.pricing_settings = PricingSettings.ADAPTER.redact(builder.pricing_settings);
      if (builder.permissions != null) builder.permissions = Permissions.ADAPTER.redact(builder.permissions);
      if (builder.bizbank_features != null) builder.bizbank_features = BizbankFeatures.ADAPTER.redact(builder.bizbank_features);
      if (builder.risk_profile != null) builder.risk_profile = RiskProfile.ADAPTER.redact(builder.risk_profile);
      Internal.redactElements(builder.merchant_units, MerchantUnit.ADAPTER);
      if (builder.employee != null) builder.employee = EmployeesEntity.ADAPTER.redact(builder.employee);
      if (builder.instant_deposits != null) builder.instant_deposits = InstantDeposits.ADAPTER.redact(builder.instant_deposits);
      if (builder.merchant_register_settings != null) builder.merchant_register_settings = MerchantRegisterSettings.ADAPTER.redact(builder.merchant_register_settings);
      if (builder.device_credential != null) builder.device_credential = DeviceCredential.ADAPTER.redact(builder.device_credential);
      Internal.redactElements(builder.tax_ids, TaxId.ADAPTER);
      if (builder.unit_details != null) builder.unit_details = UnitDetails.ADAPTER.redact(builder.unit_details);
      Internal.redactElements(builder.other_tender_options, OtherTenderType.ADAPTER);
      if (builder.loyalty_program != null) builder.loyalty_program = LoyaltyProgram.ADAPTER.redact(builder.loyalty_program);
      if (builder.keyed_in_rate != null) builder.keyed_in_rate = ProcessingRate.ADAPTER.redact(builder.keyed_in_rate);
      // Unknown fields are dropped, so the redacted copy keeps none of the input's unread bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Holds a set of optional boolean flags as an immutable protocol buffer message, with a Builder
 * for construction and a private adapter that converts it to and from the wire format. Decoding
 * goes through the adapter, which fills a Builder tag by tag and then calls build. Encoding writes
 * each non-null flag under its tag, followed by any unknown fields kept from the input. Each flag
 * is a nullable Boolean, so "absent" and "false" stay distinct until populateDefaults replaces
 * every null with false. overlay merges a second instance on top of this one, and both overlay and
 * populateDefaults return this unchanged when there is nothing to apply.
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

public final class Loyalty extends AndroidMessage<Loyalty, Loyalty.Builder> implements PopulatesDefaults<Loyalty>, OverlaysMessage<Loyalty> {
  /**
   * Single shared adapter used by the superclass constructor, by CREATOR and by callers to encode
   * and decode. It must stay declared before CREATOR, which reads it on the next line: static
   * initializers run in textual order, so moving it below would hand CREATOR a null adapter.
   */
  public static final ProtoAdapter<Loyalty> ADAPTER = new ProtoAdapter_Loyalty();

  /**
   * The Parcelable creator is built from ADAPTER, so parcel contents are produced and read by the
   * same adapter that handles the wire format.
   */
  public static final Parcelable.Creator<Loyalty> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Fixed at 0; changing it makes previously serialized instances fail to deserialize under Java
   * serialization.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Every default below is chained to the one before it, so all fifteen resolve to this same false
   * value. Changing this line alone changes all of them, and giving one flag a different default
   * needs its own literal.
   */
  public static final Boolean DEFAULT_ALPHANUMERIC_COUPONS = false;

  public static final Boolean DEFAULT_CAN_USE_CASH_INTEGRATION = DEFAULT_ALPHANUMERIC_COUPONS;

  public static final Boolean DEFAULT_SEE_ENROLLMENT_TUTORIAL = DEFAULT_CAN_USE_CASH_INTEGRATION;

  public static final Boolean DEFAULT_EXPIRE_POINTS = DEFAULT_SEE_ENROLLMENT_TUTORIAL;

  public static final Boolean DEFAULT_SHOW_LOYALTY = DEFAULT_EXPIRE_POINTS;

  public static final Boolean DEFAULT_X2_FRONT_OF_TRANSACTION_CHECKIN = DEFAULT_SHOW_LOYALTY;

  public static final Boolean DEFAULT_USE_COUPON_ITEM_SELECTION = DEFAULT_X2_FRONT_OF_TRANSACTION_CHECKIN;

  public static final Boolean DEFAULT_DELETE_WILL_SEND_SMS = DEFAULT_USE_COUPON_ITEM_SELECTION;

  public static final Boolean DEFAULT_SHOULD_LOYALTY_HANDLE_RETURNS = DEFAULT_DELETE_WILL_SEND_SMS;

  public static final Boolean DEFAULT_CAN_SUPPORT_NEGATIVE_BALANCES = DEFAULT_SHOULD_LOYALTY_HANDLE_RETURNS;

  public static final Boolean DEFAULT_SHOW_LOYALTY_VALUE_METRICS = DEFAULT_CAN_SUPPORT_NEGATIVE_BALANCES;

  public static final Boolean DEFAULT_CARD_LINKED_REDEMPTION = DEFAULT_SHOW_LOYALTY_VALUE_METRICS;

  public static final Boolean DEFAULT_APPLE_VAS_PASSES_IN_POS = DEFAULT_CARD_LINKED_REDEMPTION;

  public static final Boolean DEFAULT_PUNCH_ADJUSTMENT_WILL_NOTIFY = DEFAULT_APPLE_VAS_PASSES_IN_POS;

  public static final Boolean DEFAULT_LOYALTY_ADD_ON = DEFAULT_PUNCH_ADJUSTMENT_WILL_NOTIFY;

  /**
   * Each flag field is null when its tag was never set or never received. Tags are not consecutive
   * (5, 6, 8, 11 and so on), and the adapter's encodedSize, encode and decode methods hard-code
   * the same numbers again, so all four places must agree.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean alphanumeric_coupons;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_cash_integration;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean see_enrollment_tutorial;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean expire_points;

  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_loyalty;

  @WireField(
      tag = 17,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean x2_front_of_transaction_checkin;

  @WireField(
      tag = 18,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_coupon_item_selection;

  @WireField(
      tag = 20,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean delete_will_send_sms;

  @WireField(
      tag = 21,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean should_loyalty_handle_returns;

  @WireField(
      tag = 22,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_support_negative_balances;

  @WireField(
      tag = 23,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_loyalty_value_metrics;

  @WireField(
      tag = 26,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean card_linked_redemption;

  @WireField(
      tag = 27,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean apple_vas_passes_in_pos;

  @WireField(
      tag = 29,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean punch_adjustment_will_notify;

  @WireField(
      tag = 31,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean loyalty_add_on;

  /**
   * Convenience constructor for instances with no unknown fields; it delegates with
   * ByteString.EMPTY.
   */
  public Loyalty(Boolean alphanumeric_coupons, Boolean can_use_cash_integration,
      Boolean see_enrollment_tutorial, Boolean expire_points, Boolean show_loyalty,
      Boolean x2_front_of_transaction_checkin, Boolean use_coupon_item_selection,
      Boolean delete_will_send_sms, Boolean should_loyalty_handle_returns,
      Boolean can_support_negative_balances, Boolean show_loyalty_value_metrics,
      Boolean card_linked_redemption, Boolean apple_vas_passes_in_pos,
      Boolean punch_adjustment_will_notify, Boolean loyalty_add_on) {
    this(alphanumeric_coupons, can_use_cash_integration, see_enrollment_tutorial, expire_points, show_loyalty, x2_front_of_transaction_checkin, use_coupon_item_selection, delete_will_send_sms, should_loyalty_handle_returns, can_support_negative_balances, show_loyalty_value_metrics, card_linked_redemption, apple_vas_passes_in_pos, punch_adjustment_will_notify, loyalty_add_on, ByteString.EMPTY);
  }

  /**
   * unknownFields holds the bytes of tags the decoder did not recognize, and passing them to super
   * keeps them for re-encoding, equals and hashCode. Flags are stored as given, nulls included,
   * with no validation.
   */
  public Loyalty(Boolean alphanumeric_coupons, Boolean can_use_cash_integration,
      Boolean see_enrollment_tutorial, Boolean expire_points, Boolean show_loyalty,
      Boolean x2_front_of_transaction_checkin, Boolean use_coupon_item_selection,
      Boolean delete_will_send_sms, Boolean should_loyalty_handle_returns,
      Boolean can_support_negative_balances, Boolean show_loyalty_value_metrics,
      Boolean card_linked_redemption, Boolean apple_vas_passes_in_pos,
      Boolean punch_adjustment_will_notify, Boolean loyalty_add_on, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.alphanumeric_coupons = alphanumeric_coupons;
    this.can_use_cash_integration = can_use_cash_integration;
    this.see_enrollment_tutorial = see_enrollment_tutorial;
    this.expire_points = expire_points;
    this.show_loyalty = show_loyalty;
    this.x2_front_of_transaction_checkin = x2_front_of_transaction_checkin;
    this.use_coupon_item_selection = use_coupon_item_selection;
    this.delete_will_send_sms = delete_will_send_sms;
    this.should_loyalty_handle_returns = should_loyalty_handle_returns;
    this.can_support_negative_balances = can_support_negative_balances;
    this.show_loyalty_value_metrics = show_loyalty_value_metrics;
    this.card_linked_redemption = card_linked_redemption;
    this.apple_vas_passes_in_pos = apple_vas_passes_in_pos;
    this.punch_adjustment_will_notify = punch_adjustment_will_notify;
    this.loyalty_add_on = loyalty_add_on;
  }

  /**
   * Copies every flag into a fresh Builder, so that build() on an unmodified result gives an equal
   * instance. populateDefaults and overlay start from this copy through requireBuilder.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.alphanumeric_coupons = alphanumeric_coupons;
    builder.can_use_cash_integration = can_use_cash_integration;
    builder.see_enrollment_tutorial = see_enrollment_tutorial;
    builder.expire_points = expire_points;
    builder.show_loyalty = show_loyalty;
    builder.x2_front_of_transaction_checkin = x2_front_of_transaction_checkin;
    builder.use_coupon_item_selection = use_coupon_item_selection;
    builder.delete_will_send_sms = delete_will_send_sms;
    builder.should_loyalty_handle_returns = should_loyalty_handle_returns;
    builder.can_support_negative_balances = can_support_negative_balances;
    builder.show_loyalty_value_metrics = show_loyalty_value_metrics;
    builder.card_linked_redemption = card_linked_redemption;
    builder.apple_vas_passes_in_pos = apple_vas_passes_in_pos;
    builder.punch_adjustment_will_notify = punch_adjustment_will_notify;
    builder.loyalty_add_on = loyalty_add_on;
    // Carrying the unknown fields over keeps bytes from unrecognized tags through any builder
    // round trip, including the ones populateDefaults and overlay perform.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    // instanceof also rejects null, so equals(null) returns false here.
    if (!(other instanceof Loyalty)) return false;
    Loyalty o = (Loyalty) other;
    // Unknown fields are compared first, so two instances with identical flags still differ if
    // only one carries unrecognized bytes. Internal.equals treats two nulls as equal but null and
    // false as different.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(alphanumeric_coupons, o.alphanumeric_coupons)
        && Internal.equals(can_use_cash_integration, o.can_use_cash_integration)
        && Internal.equals(see_enrollment_tutorial, o.see_enrollment_tutorial)
        && Internal.equals(expire_points, o.expire_points)
        && Internal.equals(show_loyalty, o.show_loyalty)
        && Internal.equals(x2_front_of_transaction_checkin, o.x2_front_of_transaction_checkin)
        && Internal.equals(use_coupon_item_selection, o.use_coupon_item_selection)
        && Internal.equals(delete_will_send_sms, o.delete_will_send_sms)
        && Internal.equals(should_loyalty_handle_returns, o.should_loyalty_handle_returns)
        && Internal.equals(can_support_negative_balances, o.can_support_negative_balances)
        && Internal.equals(show_loyalty_value_metrics, o.show_loyalty_value_metrics)
        && Internal.equals(card_linked_redemption, o.card_linked_redemption)
        && Internal.equals(apple_vas_passes_in_pos, o.apple_vas_passes_in_pos)
        && Internal.equals(punch_adjustment_will_notify, o.punch_adjustment_will_notify)
        && Internal.equals(loyalty_add_on, o.loyalty_add_on);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field inherited from the message base class, and 0 means "not yet
    // computed". A message whose hash really is 0 therefore recomputes it on every call, which
    // gives the same answer each time because the fields are final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the flag's hash, counting null as 0. For example, with
      // unknown-field hash u and only alphanumeric_coupons set to true, this step gives u*37+1231,
      // since Boolean.TRUE hashes to 1231 and FALSE to 1237. Because null adds 0 and false adds
      // 1237, null and false hash differently, consistent with equals.
      result = result * 37 + (alphanumeric_coupons != null ? alphanumeric_coupons.hashCode() : 0);
      result = result * 37 + (can_use_cash_integration != null ? can_use_cash_integration.hashCode() : 0);
      result = result * 37 + (see_enrollment_tutorial != null ? see_enrollment_tutorial.hashCode() : 0);
      result = result * 37 + (expire_points != null ? expire_points.hashCode() : 0);
      result = result * 37 + (show_loyalty != null ? show_loyalty.hashCode() : 0);
      result = result * 37 + (x2_front_of_transaction_checkin != null ? x2_front_of_transaction_checkin.hashCode() : 0);
      result = result * 37 + (use_coupon_item_selection != null ? use_coupon_item_selection.hashCode() : 0);
      result = result * 37 + (delete_will_send_sms != null ? delete_will_send_sms.hashCode() : 0);
      result = result * 37 + (should_loyalty_handle_returns != null ? should_loyalty_handle_returns.hashCode() : 0);
      result = result * 37 + (can_support_negative_balances != null ? can_support_negative_balances.hashCode() : 0);
      result = result * 37 + (show_loyalty_value_metrics != null ? show_loyalty_value_metrics.hashCode() : 0);
      result = result * 37 + (card_linked_redemption != null ? card_linked_redemption.hashCode() : 0);
      result = result * 37 + (apple_vas_passes_in_pos != null ? apple_vas_passes_in_pos.hashCode() : 0);
      result = result * 37 + (punch_adjustment_will_notify != null ? punch_adjustment_will_notify.hashCode() : 0);
      result = result * 37 + (loyalty_add_on != null ? loyalty_add_on.hashCode() : 0);
      // Stored only after the full computation, so a concurrent reader sees either 0 and
      // recomputes, or the finished value.
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every present flag is appended with a leading comma and space; null flags are left out
    // entirely.
    if (alphanumeric_coupons != null) builder.append(", alphanumeric_coupons=").append(alphanumeric_coupons);
    if (can_use_cash_integration != null) builder.append(", can_use_cash_integration=").append(can_use_cash_integration);
    if (see_enrollment_tutorial != null) builder.append(", see_enrollment_tutorial=").append(see_enrollment_tutorial);
    if (expire_points != null) builder.append(", expire_points=").append(expire_points);
    if (show_loyalty != null) builder.append(", show_loyalty=").append(show_loyalty);
    if (x2_front_of_transaction_checkin != null) builder.append(", x2_front_of_transaction_checkin=").append(x2_front_of_transaction_checkin);
    if (use_coupon_item_selection != null) builder.append(", use_coupon_item_selection=").append(use_coupon_item_selection);
    if (delete_will_send_sms != null) builder.append(", delete_will_send_sms=").append(delete_will_send_sms);
    if (should_loyalty_handle_returns != null) builder.append(", should_loyalty_handle_returns=").append(should_loyalty_handle_returns);
    if (can_support_negative_balances != null) builder.append(", can_support_negative_balances=").append(can_support_negative_balances);
    if (show_loyalty_value_metrics != null) builder.append(", show_loyalty_value_metrics=").append(show_loyalty_value_metrics);
    if (card_linked_redemption != null) builder.append(", card_linked_redemption=").append(card_linked_redemption);
    if (apple_vas_passes_in_pos != null) builder.append(", apple_vas_passes_in_pos=").append(apple_vas_passes_in_pos);
    if (punch_adjustment_will_notify != null) builder.append(", punch_adjustment_will_notify=").append(punch_adjustment_will_notify);
    if (loyalty_add_on != null) builder.append(", loyalty_add_on=").append(loyalty_add_on);
    // replace(0, 2, ...) swaps the first ", " for "Loyalty{". With only show_loyalty=true, ",
    // show_loyalty=true" becomes "Loyalty{show_loyalty=true}". With no flags set the buffer is
    // empty, replace clamps its end index to the length, and the result is "Loyalty{}".
    return builder.replace(0, 2, "Loyalty{").append('}').toString();
  }

  @Override
  public Loyalty populateDefaults() {
    // The builder is created only at the first null flag, so a fully populated instance returns
    // itself without allocating. Otherwise each null flag gets its default, while set flags and
    // unknown fields are carried over by newBuilder.
    Builder builder = null;
    if (alphanumeric_coupons == null) builder = requireBuilder(builder).alphanumeric_coupons(DEFAULT_ALPHANUMERIC_COUPONS);
    if (can_use_cash_integration == null) builder = requireBuilder(builder).can_use_cash_integration(DEFAULT_CAN_USE_CASH_INTEGRATION);
    if (see_enrollment_tutorial == null) builder = requireBuilder(builder).see_enrollment_tutorial(DEFAULT_SEE_ENROLLMENT_TUTORIAL);
    if (expire_points == null) builder = requireBuilder(builder).expire_points(DEFAULT_EXPIRE_POINTS);
    if (show_loyalty == null) builder = requireBuilder(builder).show_loyalty(DEFAULT_SHOW_LOYALTY);
    if (x2_front_of_transaction_checkin == null) builder = requireBuilder(builder).x2_front_of_transaction_checkin(DEFAULT_X2_FRONT_OF_TRANSACTION_CHECKIN);
    if (use_coupon_item_selection == null) builder = requireBuilder(builder).use_coupon_item_selection(DEFAULT_USE_COUPON_ITEM_SELECTION);
    if (delete_will_send_sms == null) builder = requireBuilder(builder).delete_will_send_sms(DEFAULT_DELETE_WILL_SEND_SMS);
    if (should_loyalty_handle_returns == null) builder = requireBuilder(builder).should_loyalty_handle_returns(DEFAULT_SHOULD_LOYALTY_HANDLE_RETURNS);
    if (can_support_negative_balances == null) builder = requireBuilder(builder).can_support_negative_balances(DEFAULT_CAN_SUPPORT_NEGATIVE_BALANCES);
    if (show_loyalty_value_metrics == null) builder = requireBuilder(builder).show_loyalty_value_metrics(DEFAULT_SHOW_LOYALTY_VALUE_METRICS);
    if (card_linked_redemption == null) builder = requireBuilder(builder).card_linked_redemption(DEFAULT_CARD_LINKED_REDEMPTION);
    if (apple_vas_passes_in_pos == null) builder = requireBuilder(builder).apple_vas_passes_in_pos(DEFAULT_APPLE_VAS_PASSES_IN_POS);
    if (punch_adjustment_will_notify == null) builder = requireBuilder(builder).punch_adjustment_will_notify(DEFAULT_PUNCH_ADJUSTMENT_WILL_NOTIFY);
    if (loyalty_add_on == null) builder = requireBuilder(builder).loyalty_add_on(DEFAULT_LOYALTY_ADD_ON);
    // The result never contains a null flag, because every null was replaced above.
    return builder == null ? this : builder.build();
  }

  @Override
  public Loyalty overlay(Loyalty delta) {
    Builder builder = null;
    if (delta.alphanumeric_coupons != null) builder = requireBuilder(builder).alphanumeric_coupons(delta.alphanumeric_coupons);
    if (delta.can_use_cash_integration != null) builder = requireBuilder(builder).can_use_cash_integration(delta.can_use_cash_integration);
    if (delta.see_enrollment_tutorial != null) builder = requireBuilder(builder).see_enrollment_tutorial(delta.see_enrollment_tutorial);
    if (delta.expire_points != null) builder = requireBuilder(builder).expire_points(delta.expire_points);
    if (delta.show_loyalty != null) builder = requireBuilder(builder).show_loyalty(delta.show_loyalty);
    if (delta.x2_front_of_transaction_checkin != null) builder = requireBuilder(builder).x2_front_of_transaction_checkin(delta.x2_front_of_transaction_checkin);
    if (delta.use_coupon_item_selection != null) builder = requireBuilder(builder).use_coupon_item_selection(delta.use_coupon_item_selection);
    if (delta.delete_will_send_sms != null) builder = requireBuilder(builder).delete_will_send_sms(delta.delete_will_send_sms);
    if (delta.should_loyalty_handle_returns != null) builder = requireBuilder(builder).should_loyalty_handle_returns(delta.should_loyalty_handle_returns);
    if (delta.can_support_negative_balances != null) builder = requireBuilder(builder).can_support_negative_balances(delta.can_support_negative_balances);
    if (delta.show_loyalty_value_metrics != null) builder = requireBuilder(builder).show_loyalty_value_metrics(delta.show_loyalty_value_metrics);
    if (delta.card_linked_redemption != null) builder = requireBuilder(builder).card_linked_redemption(delta.card_linked_redemption);
    if (delta.apple_vas_passes_in_pos != null) builder = requireBuilder(builder).apple_vas_passes_in_pos(delta.apple_vas_passes_in_pos);
    if (delta.punch_adjustment_will_notify != null) builder = requireBuilder(builder).punch_adjustment_will_notify(delta.punch_adjustment_will_notify);
    if (delta.loyalty_add_on != null) builder = requireBuilder(builder).loyalty_add_on(delta.loyalty_add_on);
    // When delta has no non-null flag, the same reference comes back rather than a copy.
    return builder == null ? this : builder.build();
  }

  /**
   * Creates the builder lazily on first use, so populateDefaults and overlay allocate at most one
   * copy. Each call site reassigns the result to its local variable, and that reassignment is what
   * makes later calls reuse the same builder.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  /**
   * Mutable counterpart with public fields and chaining setters. Nothing is checked, so any mix of
   * nulls builds. Unknown fields live in the base builder (addUnknownFields, clearUnknownFields)
   * and are attached in build.
   */
  public static final class Builder extends Message.Builder<Loyalty, Builder> {
    /**
     * Fields may be assigned directly, as newBuilder does, with the same effect as calling the
     * matching setter.
     */
    public Boolean alphanumeric_coupons;

    public Boolean can_use_cash_integration;

    public Boolean see_enrollment_tutorial;

    public Boolean expire_points;

    public Boolean show_loyalty;

    public Boolean x2_front_of_transaction_checkin;

    public Boolean use_coupon_item_selection;

    public Boolean delete_will_send_sms;

    public Boolean should_loyalty_handle_returns;

    public Boolean can_support_negative_balances;

    public Boolean show_loyalty_value_metrics;

    public Boolean card_linked_redemption;

    public Boolean apple_vas_passes_in_pos;

    public Boolean punch_adjustment_will_notify;

    public Boolean loyalty_add_on;

    public Builder() {
    }

    /**
     * Each setter stores its argument, null included, and returns this for chaining. Passing null
     * unsets the flag, so it is omitted when encoded.
     */
    public Builder alphanumeric_coupons(Boolean alphanumeric_coupons) {
      this.alphanumeric_coupons = alphanumeric_coupons;
      return this;
    }

    public Builder can_use_cash_integration(Boolean can_use_cash_integration) {
      this.can_use_cash_integration = can_use_cash_integration;
      return this;
    }

    public Builder see_enrollment_tutorial(Boolean see_enrollment_tutorial) {
      this.see_enrollment_tutorial = see_enrollment_tutorial;
      return this;
    }

    public Builder expire_points(Boolean expire_points) {
      this.expire_points = expire_points;
      return this;
    }

    public Builder show_loyalty(Boolean show_loyalty) {
      this.show_loyalty = show_loyalty;
      return this;
    }

    public Builder x2_front_of_transaction_checkin(Boolean x2_front_of_transaction_checkin) {
      this.x2_front_of_transaction_checkin = x2_front_of_transaction_checkin;
      return this;
    }

    public Builder use_coupon_item_selection(Boolean use_coupon_item_selection) {
      this.use_coupon_item_selection = use_coupon_item_selection;
      return this;
    }

    public Builder delete_will_send_sms(Boolean delete_will_send_sms) {
      this.delete_will_send_sms = delete_will_send_sms;
      return this;
    }

    public Builder should_loyalty_handle_returns(Boolean should_loyalty_handle_returns) {
      this.should_loyalty_handle_returns = should_loyalty_handle_returns;
      return this;
    }

    public Builder can_support_negative_balances(Boolean can_support_negative_balances) {
      this.can_support_negative_balances = can_support_negative_balances;
      return this;
    }

    public Builder show_loyalty_value_metrics(Boolean show_loyalty_value_metrics) {
      this.show_loyalty_value_metrics = show_loyalty_value_metrics;
      return this;
    }

    public Builder card_linked_redemption(Boolean card_linked_redemption) {
      this.card_linked_redemption = card_linked_redemption;
      return this;
    }

    public Builder apple_vas_passes_in_pos(Boolean apple_vas_passes_in_pos) {
      this.apple_vas_passes_in_pos = apple_vas_passes_in_pos;
      return this;
    }

    public Builder punch_adjustment_will_notify(Boolean punch_adjustment_will_notify) {
      this.punch_adjustment_will_notify = punch_adjustment_will_notify;
      return this;
    }

    public Builder loyalty_add_on(Boolean loyalty_add_on) {
      this.loyalty_add_on = loyalty_add_on;
      return this;
    }

    @Override
    public Loyalty build() {
      // Creates a new instance on every call; later changes to this builder do not affect messages
      // already built, since the flags are immutable Boolean values.
      return new Loyalty(alphanumeric_coupons, can_use_cash_integration, see_enrollment_tutorial, expire_points, show_loyalty, x2_front_of_transaction_checkin, use_coupon_item_selection, delete_will_send_sms, should_loyalty_handle_returns, can_support_negative_balances, show_loyalty_value_metrics, card_linked_redemption, apple_vas_passes_in_pos, punch_adjustment_will_notify, loyalty_add_on, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Loyalty extends ProtoAdapter<Loyalty> {
    public ProtoAdapter_Loyalty() {
      // LENGTH_DELIMITED means that when this message is nested inside another, it is written as a
      // length prefix followed by the bytes from encode.
      super(FieldEncoding.LENGTH_DELIMITED, Loyalty.class);
    }

    @Override
    public int encodedSize(Loyalty value) {
      // The total must match exactly what encode writes, because a length prefix is computed from
      // it. Null flags contribute 0. A set flag costs its key plus one value byte. Tags 5 to 14
      // need a one-byte key, so alphanumeric_coupons costs 2 bytes. Tags 17 to 31 need two key
      // bytes, since 17 shifted left by 3 is 136, past the 127 a single varint byte holds, so
      // x2_front_of_transaction_checkin costs 3 bytes.
      return ProtoAdapter.BOOL.encodedSizeWithTag(5, value.alphanumeric_coupons)
          + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.can_use_cash_integration)
          + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.see_enrollment_tutorial)
          + ProtoAdapter.BOOL.encodedSizeWithTag(11, value.expire_points)
          + ProtoAdapter.BOOL.encodedSizeWithTag(14, value.show_loyalty)
          + ProtoAdapter.BOOL.encodedSizeWithTag(17, value.x2_front_of_transaction_checkin)
          + ProtoAdapter.BOOL.encodedSizeWithTag(18, value.use_coupon_item_selection)
          + ProtoAdapter.BOOL.encodedSizeWithTag(20, value.delete_will_send_sms)
          + ProtoAdapter.BOOL.encodedSizeWithTag(21, value.should_loyalty_handle_returns)
          + ProtoAdapter.BOOL.encodedSizeWithTag(22, value.can_support_negative_balances)
          + ProtoAdapter.BOOL.encodedSizeWithTag(23, value.show_loyalty_value_metrics)
          + ProtoAdapter.BOOL.encodedSizeWithTag(26, value.card_linked_redemption)
          + ProtoAdapter.BOOL.encodedSizeWithTag(27, value.apple_vas_passes_in_pos)
          + ProtoAdapter.BOOL.encodedSizeWithTag(29, value.punch_adjustment_will_notify)
          + ProtoAdapter.BOOL.encodedSizeWithTag(31, value.loyalty_add_on)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Loyalty value) throws IOException {
      // Flags are written in ascending tag order, and the BOOL adapter skips null ones. A new
      // field must be added here, in encodedSize and in decode, all with the same tag.
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.alphanumeric_coupons);
      ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.can_use_cash_integration);
      ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.see_enrollment_tutorial);
      ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.expire_points);
      ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.show_loyalty);
      ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.x2_front_of_transaction_checkin);
      ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.use_coupon_item_selection);
      ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.delete_will_send_sms);
      ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.should_loyalty_handle_returns);
      ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.can_support_negative_balances);
      ProtoAdapter.BOOL.encodeWithTag(writer, 23, value.show_loyalty_value_metrics);
      ProtoAdapter.BOOL.encodeWithTag(writer, 26, value.card_linked_redemption);
      ProtoAdapter.BOOL.encodeWithTag(writer, 27, value.apple_vas_passes_in_pos);
      ProtoAdapter.BOOL.encodeWithTag(writer, 29, value.punch_adjustment_will_notify);
      ProtoAdapter.BOOL.encodeWithTag(writer, 31, value.loyalty_add_on);
      // Unknown fields are appended raw after all known tags. A message decoded with unrecognized
      // tags therefore re-encodes them, though not necessarily in their original position among
      // the known ones.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Loyalty decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token marking this message's extent; the loop reads tags until
      // nextTag returns -1 at the end of that extent.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag seen twice simply calls the setter again, so the last value read wins.
          case 5: builder.alphanumeric_coupons(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.can_use_cash_integration(ProtoAdapter.BOOL.decode(reader)); break;
          case 8: builder.see_enrollment_tutorial(ProtoAdapter.BOOL.decode(reader)); break;
          case 11: builder.expire_points(ProtoAdapter.BOOL.decode(reader)); break;
          case 14: builder.show_loyalty(ProtoAdapter.BOOL.decode(reader)); break;
          case 17: builder.x2_front_of_transaction_checkin(ProtoAdapter.BOOL.decode(reader)); break;
          case 18: builder.use_coupon_item_selection(ProtoAdapter.BOOL.decode(reader)); break;
          case 20: builder.delete_will_send_sms(ProtoAdapter.BOOL.decode(reader)); break;
          case 21: builder.should_loyalty_handle_returns(ProtoAdapter.BOOL.decode(reader)); break;
          case 22: builder.can_support_negative_balances(ProtoAdapter.BOOL.decode(reader)); break;
          case 23: builder.show_loyalty_value_metrics(ProtoAdapter.BOOL.decode(reader)); break;
          case 26: builder.card_linked_redemption(ProtoAdapter.BOOL.decode(reader)); break;
          case 27: builder.apple_vas_passes_in_pos(ProtoAdapter.BOOL.decode(reader)); break;
          case 29: builder.punch_adjustment_will_notify(ProtoAdapter.BOOL.decode(reader)); break;
          case 31: builder.loyalty_add_on(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Any tag not listed above is consumed and buffered by the reader, which keeps the
            // stream positioned at the next tag and lets the bytes be re-emitted later.
            reader.readUnknownField(tag);
          }
        }
      }
      // Must follow the loop: this call closes the message for the token and returns the buffered
      // unknown-field bytes, which build() then attaches to the result.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Loyalty redact(Loyalty value) {
      // No flag is marked as redacted, so every flag value is kept. Only the unknown fields are
      // removed, because their contents cannot be inspected.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

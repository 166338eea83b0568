/*
 * Holds thirteen optional boolean flags as an immutable protobuf message that Android can also
 * parcel. Instances come from the constructors, from the nested Builder, or from the adapter's
 * decode, which maps wire tags 1 to 13 onto the Builder and keeps all other tags as unknown bytes.
 * Flags that are absent remain null; populateDefaults turns them into false, and overlay lays
 * another instance's non-null flags on top. Both go through newBuilder by way of requireBuilder
 * and return this when nothing would change.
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
 * Immutable message. PopulatesDefaults supplies null-to-false filling, and OverlaysMessage
 * supplies field-wise patching with another Deposits.
 */
public final class Deposits extends AndroidMessage<Deposits, Deposits.Builder>
    implements PopulatesDefaults<Deposits>, OverlaysMessage<Deposits> {
  /**
   * Codec shared by the superclass, CREATOR and all wire operations. It is declared before CREATOR
   * because CREATOR is built from it during static initialization.
   */
  public static final ProtoAdapter<Deposits> ADAPTER = new ProtoAdapter_Deposits();

  /**
   * Parcelling goes through ADAPTER, so a Parcel carries the protobuf bytes, including any unknown
   * fields.
   */
  public static final Parcelable.Creator<Deposits> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Serial version pinned at zero.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Every default here is false. They take effect only in populateDefaults; nothing applies them
   * during decode or construction.
   */
  public static final Boolean DEFAULT_ALLOW_ADD_MONEY = false;
  public static final Boolean DEFAULT_CAN_PAUSE_NIGHTLY_DEPOSIT = false;
  public static final Boolean DEFAULT_SHOW_WEEKEND_BALANCE_TOGGLE = false;
  public static final Boolean DEFAULT_USE_COMBINED_ADD_MONEY = false;
  public static final Boolean DEFAULT_USE_DEPOSIT_SETTINGS = false;
  public static final Boolean DEFAULT_USE_DEPOSIT_SETTINGS_CARD_LINKING = false;
  public static final Boolean DEFAULT_USE_DEPOSIT_SETTINGS_DEPOSIT_SCHEDULE = false;
  public static final Boolean DEFAULT_USE_DEPOSITS_REPORT = false;
  public static final Boolean DEFAULT_USE_DEPOSITS_REPORT_CARD_PAYMENTS = false;
  public static final Boolean DEFAULT_USE_DEPOSITS_REPORT_DETAIL = false;
  public static final Boolean DEFAULT_USE_INSTANT_DEPOSIT = false;
  public static final Boolean DEFAULT_USE_SAME_DAY_DEPOSIT = false;
  public static final Boolean DEFAULT_VIEW_DIRECT_DEPOSIT_ACCOUNT = false;

  /**
   * Boxed Boolean so that null can mean "not sent", separate from an explicit false. Tag 1 must
   * match the tag used in encode, encodedSize and decode.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean allow_add_money;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_pause_nightly_deposit;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_weekend_balance_toggle;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_combined_add_money;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_deposit_settings;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_deposit_settings_card_linking;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_deposit_settings_deposit_schedule;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_deposits_report;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_deposits_report_card_payments;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_deposits_report_detail;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_instant_deposit;

  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_same_day_deposit;

  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean view_direct_deposit_account;

  /**
   * Builds an instance without unknown fields by delegating to the full constructor with
   * ByteString.EMPTY.
   */
  public Deposits(Boolean allow_add_money, Boolean can_pause_nightly_deposit, Boolean show_weekend_balance_toggle, Boolean use_combined_add_money, Boolean use_deposit_settings, Boolean use_deposit_settings_card_linking, Boolean use_deposit_settings_deposit_schedule, Boolean use_deposits_report, Boolean use_deposits_report_card_payments, Boolean use_deposits_report_detail, Boolean use_instant_deposit, Boolean use_same_day_deposit, Boolean view_direct_deposit_account) {
    this(allow_add_money, can_pause_nightly_deposit, show_weekend_balance_toggle, use_combined_add_money, use_deposit_settings, use_deposit_settings_card_linking, use_deposit_settings_deposit_schedule, use_deposits_report, use_deposits_report_card_payments, use_deposits_report_detail, use_instant_deposit, use_same_day_deposit, view_direct_deposit_account, ByteString.EMPTY);
  }

  /**
   * Full constructor, called by Builder.build. Null arguments are stored as null and mean the flag
   * is absent. unknownFields keeps the bytes of tags outside 1 to 13 for re-encoding.
   */
  public Deposits(Boolean allow_add_money, Boolean can_pause_nightly_deposit, Boolean show_weekend_balance_toggle, Boolean use_combined_add_money, Boolean use_deposit_settings, Boolean use_deposit_settings_card_linking, Boolean use_deposit_settings_deposit_schedule, Boolean use_deposits_report, Boolean use_deposits_report_card_payments, Boolean use_deposits_report_detail, Boolean use_instant_deposit, Boolean use_same_day_deposit, Boolean view_direct_deposit_account, ByteString unknownFields) {
    // Passes the adapter and the unknown bytes to the superclass, which holds them for
    // unknownFields() and Parcel writing.
    super(ADAPTER, unknownFields);
    this.allow_add_money = allow_add_money;
    this.can_pause_nightly_deposit = can_pause_nightly_deposit;
    this.show_weekend_balance_toggle = show_weekend_balance_toggle;
    this.use_combined_add_money = use_combined_add_money;
    this.use_deposit_settings = use_deposit_settings;
    this.use_deposit_settings_card_linking = use_deposit_settings_card_linking;
    this.use_deposit_settings_deposit_schedule = use_deposit_settings_deposit_schedule;
    this.use_deposits_report = use_deposits_report;
    this.use_deposits_report_card_payments = use_deposits_report_card_payments;
    this.use_deposits_report_detail = use_deposits_report_detail;
    this.use_instant_deposit = use_instant_deposit;
    this.use_same_day_deposit = use_same_day_deposit;
    this.view_direct_deposit_account = view_direct_deposit_account;
  }

  /**
   * Returns a new mutable Builder preloaded with all thirteen flags and the unknown bytes. This is
   * the starting point for populateDefaults, overlay and redact.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.allow_add_money = allow_add_money;
    builder.can_pause_nightly_deposit = can_pause_nightly_deposit;
    builder.show_weekend_balance_toggle = show_weekend_balance_toggle;
    builder.use_combined_add_money = use_combined_add_money;
    builder.use_deposit_settings = use_deposit_settings;
    builder.use_deposit_settings_card_linking = use_deposit_settings_card_linking;
    builder.use_deposit_settings_deposit_schedule = use_deposit_settings_deposit_schedule;
    builder.use_deposits_report = use_deposits_report;
    builder.use_deposits_report_card_payments = use_deposits_report_card_payments;
    builder.use_deposits_report_detail = use_deposits_report_detail;
    builder.use_instant_deposit = use_instant_deposit;
    builder.use_same_day_deposit = use_same_day_deposit;
    builder.view_direct_deposit_account = view_direct_deposit_account;
    // Because the unknown bytes are copied into the builder, instances derived through it keep
    // tags this class does not recognize.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Equal only if the unknown bytes match and each of the thirteen flags matches. An explicit
   * false is not equal to null.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Deposits)) return false;
    Deposits o = (Deposits) other;
    // The unknown-byte comparison runs first and short-circuits the field checks when it fails.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(allow_add_money, o.allow_add_money)
        && Internal.equals(can_pause_nightly_deposit, o.can_pause_nightly_deposit)
        && Internal.equals(show_weekend_balance_toggle, o.show_weekend_balance_toggle)
        && Internal.equals(use_combined_add_money, o.use_combined_add_money)
        && Internal.equals(use_deposit_settings, o.use_deposit_settings)
        && Internal.equals(use_deposit_settings_card_linking, o.use_deposit_settings_card_linking)
        && Internal.equals(use_deposit_settings_deposit_schedule, o.use_deposit_settings_deposit_schedule)
        && Internal.equals(use_deposits_report, o.use_deposits_report)
        && Internal.equals(use_deposits_report_card_payments, o.use_deposits_report_card_payments)
        && Internal.equals(use_deposits_report_detail, o.use_deposits_report_detail)
        && Internal.equals(use_instant_deposit, o.use_instant_deposit)
        && Internal.equals(use_same_day_deposit, o.use_same_day_deposit)
        && Internal.equals(view_direct_deposit_account, o.view_direct_deposit_account);
  }

  /**
   * Uses the same inputs as equals and caches the result in the superclass's hashCode field.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    // A zero cache means the hash has not been computed yet. A true hash of 0 is simply recomputed
    // on each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      // Multiply-by-37 accumulation, with null counted as 0. Swapping two fields' values normally
      // changes the hash.
      result = result * 37 + (allow_add_money != null ? allow_add_money.hashCode() : 0);
      result = result * 37 + (can_pause_nightly_deposit != null ? can_pause_nightly_deposit.hashCode() : 0);
      result = result * 37 + (show_weekend_balance_toggle != null ? show_weekend_balance_toggle.hashCode() : 0);
      result = result * 37 + (use_combined_add_money != null ? use_combined_add_money.hashCode() : 0);
      result = result * 37 + (use_deposit_settings != null ? use_deposit_settings.hashCode() : 0);
      result = result * 37 + (use_deposit_settings_card_linking != null ? use_deposit_settings_card_linking.hashCode() : 0);
      result = result * 37 + (use_deposit_settings_deposit_schedule != null ? use_deposit_settings_deposit_schedule.hashCode() : 0);
      result = result * 37 + (use_deposits_report != null ? use_deposits_report.hashCode() : 0);
      result = result * 37 + (use_deposits_report_card_payments != null ? use_deposits_report_card_payments.hashCode() : 0);
      result = result * 37 + (use_deposits_report_detail != null ? use_deposits_report_detail.hashCode() : 0);
      result = result * 37 + (use_instant_deposit != null ? use_instant_deposit.hashCode() : 0);
      result = result * 37 + (use_same_day_deposit != null ? use_same_day_deposit.hashCode() : 0);
      result = result * 37 + (view_direct_deposit_account != null ? view_direct_deposit_account.hashCode() : 0);
      // Caching is valid because the flags are final and the unknown bytes do not change after
      // construction.
      hashCode = result;
    }
    return result;
  }

  /**
   * Prints only the non-null flags, in tag order. For instance, use_instant_deposit false alone
   * gives Deposits{use_instant_deposit=false}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every present flag adds a ", " prefix, and the first prefix is stripped at the end.
    if (allow_add_money != null) builder.append(", allow_add_money=").append(allow_add_money);
    if (can_pause_nightly_deposit != null) builder.append(", can_pause_nightly_deposit=").append(can_pause_nightly_deposit);
    if (show_weekend_balance_toggle != null) builder.append(", show_weekend_balance_toggle=").append(show_weekend_balance_toggle);
    if (use_combined_add_money != null) builder.append(", use_combined_add_money=").append(use_combined_add_money);
    if (use_deposit_settings != null) builder.append(", use_deposit_settings=").append(use_deposit_settings);
    if (use_deposit_settings_card_linking != null) builder.append(", use_deposit_settings_card_linking=").append(use_deposit_settings_card_linking);
    if (use_deposit_settings_deposit_schedule != null) builder.append(", use_deposit_settings_deposit_schedule=").append(use_deposit_settings_deposit_schedule);
    if (use_deposits_report != null) builder.append(", use_deposits_report=").append(use_deposits_report);
    if (use_deposits_report_card_payments != null) builder.append(", use_deposits_report_card_payments=").append(use_deposits_report_card_payments);
    if (use_deposits_report_detail != null) builder.append(", use_deposits_report_detail=").append(use_deposits_report_detail);
    if (use_instant_deposit != null) builder.append(", use_instant_deposit=").append(use_instant_deposit);
    if (use_same_day_deposit != null) builder.append(", use_same_day_deposit=").append(use_same_day_deposit);
    if (view_direct_deposit_account != null) builder.append(", view_direct_deposit_account=").append(view_direct_deposit_account);
    // Swaps the first two characters, the leading ", ", for the type name. With no flags set the
    // buffer is empty, the end index clamps to 0, and the output is Deposits{}.
    return builder.replace(0, 2, "Deposits{").append('}').toString();
  }

  /**
   * Fills each null flag with false. Returns this itself when none is null, so no allocation
   * happens for fully set instances.
   */
  @Override
  public Deposits populateDefaults() {
    // Remains null until the first absent flag is found; requireBuilder then creates it once from
    // this instance.
    Builder builder = null;
    if (allow_add_money == null) builder = requireBuilder(builder).allow_add_money(DEFAULT_ALLOW_ADD_MONEY);
    if (can_pause_nightly_deposit == null) builder = requireBuilder(builder).can_pause_nightly_deposit(DEFAULT_CAN_PAUSE_NIGHTLY_DEPOSIT);
    if (show_weekend_balance_toggle == null) builder = requireBuilder(builder).show_weekend_balance_toggle(DEFAULT_SHOW_WEEKEND_BALANCE_TOGGLE);
    if (use_combined_add_money == null) builder = requireBuilder(builder).use_combined_add_money(DEFAULT_USE_COMBINED_ADD_MONEY);
    if (use_deposit_settings == null) builder = requireBuilder(builder).use_deposit_settings(DEFAULT_USE_DEPOSIT_SETTINGS);
    if (use_deposit_settings_card_linking == null) builder = requireBuilder(builder).use_deposit_settings_card_linking(DEFAULT_USE_DEPOSIT_SETTINGS_CARD_LINKING);
    if (use_deposit_settings_deposit_schedule == null) builder = requireBuilder(builder).use_deposit_settings_deposit_schedule(DEFAULT_USE_DEPOSIT_SETTINGS_DEPOSIT_SCHEDULE);
    if (use_deposits_report == null) builder = requireBuilder(builder).use_deposits_report(DEFAULT_USE_DEPOSITS_REPORT);
    if (use_deposits_report_card_payments == null) builder = requireBuilder(builder).use_deposits_report_card_payments(DEFAULT_USE_DEPOSITS_REPORT_CARD_PAYMENTS);
    if (use_deposits_report_detail == null) builder = requireBuilder(builder).use_deposits_report_detail(DEFAULT_USE_DEPOSITS_REPORT_DETAIL);
    if (use_instant_deposit == null) builder = requireBuilder(builder).use_instant_deposit(DEFAULT_USE_INSTANT_DEPOSIT);
    if (use_same_day_deposit == null) builder = requireBuilder(builder).use_same_day_deposit(DEFAULT_USE_SAME_DAY_DEPOSIT);
    if (view_direct_deposit_account == null) builder = requireBuilder(builder).view_direct_deposit_account(DEFAULT_VIEW_DIRECT_DEPOSIT_ACCOUNT);
    // Example: an instance with only allow_add_money set to true yields a copy with that flag
    // still true and the other twelve false, with unknown fields kept.
    return builder == null ? this : builder.build();
  }

  /**
   * Applies every non-null flag from overlay on top of this instance's values. Flags that are null
   * in overlay keep their current value here. Passing null throws NullPointerException at the
   * first field read.
   */
  @Override
  public Deposits overlay(Deposits overlay) {
    Builder builder = null;
    // An explicit false in overlay replaces a local true. Only null is treated as "no change".
    if (overlay.allow_add_money != null) builder = requireBuilder(builder).allow_add_money(overlay.allow_add_money);
    if (overlay.can_pause_nightly_deposit != null) builder = requireBuilder(builder).can_pause_nightly_deposit(overlay.can_pause_nightly_deposit);
    if (overlay.show_weekend_balance_toggle != null) builder = requireBuilder(builder).show_weekend_balance_toggle(overlay.show_weekend_balance_toggle);
    if (overlay.use_combined_add_money != null) builder = requireBuilder(builder).use_combined_add_money(overlay.use_combined_add_money);
    if (overlay.use_deposit_settings != null) builder = requireBuilder(builder).use_deposit_settings(overlay.use_deposit_settings);
    if (overlay.use_deposit_settings_card_linking != null) builder = requireBuilder(builder).use_deposit_settings_card_linking(overlay.use_deposit_settings_card_linking);
    if (overlay.use_deposit_settings_deposit_schedule != null) builder = requireBuilder(builder).use_deposit_settings_deposit_schedule(overlay.use_deposit_settings_deposit_schedule);
    if (overlay.use_deposits_report != null) builder = requireBuilder(builder).use_deposits_report(overlay.use_deposits_report);
    if (overlay.use_deposits_report_card_payments != null) builder = requireBuilder(builder).use_deposits_report_card_payments(overlay.use_deposits_report_card_payments);
    if (overlay.use_deposits_report_detail != null) builder = requireBuilder(builder).use_deposits_report_detail(overlay.use_deposits_report_detail);
    if (overlay.use_instant_deposit != null) builder = requireBuilder(builder).use_instant_deposit(overlay.use_instant_deposit);
    if (overlay.use_same_day_deposit != null) builder = requireBuilder(builder).use_same_day_deposit(overlay.use_same_day_deposit);
    if (overlay.view_direct_deposit_account != null) builder = requireBuilder(builder).view_direct_deposit_account(overlay.view_direct_deposit_account);
    // The result keeps this instance's unknown fields; overlay's unknown fields are ignored. When
    // overlay sets no flags, this is returned as is.
    return builder == null ? this : builder.build();
  }

  /**
   * Creates the working builder on first use. Callers assign the return value back, so later steps
   * reuse the same builder.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  /**
   * Mutable counterpart of Deposits. Its public fields start as null, chained setters assign them,
   * and build copies them into a new immutable instance.
   */
  public static final class Builder extends Message.Builder<Deposits, Builder> {
    /**
     * Leaving this null makes allow_add_money absent in the built message and skipped when
     * encoding.
     */
    public Boolean allow_add_money;

    public Boolean can_pause_nightly_deposit;

    public Boolean show_weekend_balance_toggle;

    public Boolean use_combined_add_money;

    public Boolean use_deposit_settings;

    public Boolean use_deposit_settings_card_linking;

    public Boolean use_deposit_settings_deposit_schedule;

    public Boolean use_deposits_report;

    public Boolean use_deposits_report_card_payments;

    public Boolean use_deposits_report_detail;

    public Boolean use_instant_deposit;

    public Boolean use_same_day_deposit;

    public Boolean view_direct_deposit_account;

    public Builder() {
    }

    /**
     * Stores the argument, including null, and returns this builder for chaining.
     */
    public Builder allow_add_money(Boolean allow_add_money) {
      this.allow_add_money = allow_add_money;
      return this;
    }

    public Builder can_pause_nightly_deposit(Boolean can_pause_nightly_deposit) {
      this.can_pause_nightly_deposit = can_pause_nightly_deposit;
      return this;
    }

    public Builder show_weekend_balance_toggle(Boolean show_weekend_balance_toggle) {
      this.show_weekend_balance_toggle = show_weekend_balance_toggle;
      return this;
    }

    public Builder use_combined_add_money(Boolean use_combined_add_money) {
      this.use_combined_add_money = use_combined_add_money;
      return this;
    }

    public Builder use_deposit_settings(Boolean use_deposit_settings) {
      this.use_deposit_settings = use_deposit_settings;
      return this;
    }

    public Builder use_deposit_settings_card_linking(Boolean use_deposit_settings_card_linking) {
      this.use_deposit_settings_card_linking = use_deposit_settings_card_linking;
      return this;
    }

    public Builder use_deposit_settings_deposit_schedule(Boolean use_deposit_settings_deposit_schedule) {
      this.use_deposit_settings_deposit_schedule = use_deposit_settings_deposit_schedule;
      return this;
    }

    public Builder use_deposits_report(Boolean use_deposits_report) {
      this.use_deposits_report = use_deposits_report;
      return this;
    }

    public Builder use_deposits_report_card_payments(Boolean use_deposits_report_card_payments) {
      this.use_deposits_report_card_payments = use_deposits_report_card_payments;
      return this;
    }

    public Builder use_deposits_report_detail(Boolean use_deposits_report_detail) {
      this.use_deposits_report_detail = use_deposits_report_detail;
      return this;
    }

    public Builder use_instant_deposit(Boolean use_instant_deposit) {
      this.use_instant_deposit = use_instant_deposit;
      return this;
    }

    public Builder use_same_day_deposit(Boolean use_same_day_deposit) {
      this.use_same_day_deposit = use_same_day_deposit;
      return this;
    }

    public Builder view_direct_deposit_account(Boolean view_direct_deposit_account) {
      this.view_direct_deposit_account = view_direct_deposit_account;
      return this;
    }

    /**
     * Creates a fresh instance on every call. Further edits to the builder do not reach instances
     * already built.
     */
    @Override
    public Deposits build() {
      return new Deposits(allow_add_money, can_pause_nightly_deposit, show_weekend_balance_toggle, use_combined_add_money, use_deposit_settings, use_deposit_settings_card_linking, use_deposit_settings_deposit_schedule, use_deposits_report, use_deposits_report_card_payments, use_deposits_report_detail, use_instant_deposit, use_same_day_deposit, view_direct_deposit_account, super.buildUnknownFields());
    }
  }

  /**
   * Wire codec for Deposits. Field numbers 1 to 13 are BOOL flags, and every other field number is
   * kept as raw unknown bytes.
   */
  private static final class ProtoAdapter_Deposits extends ProtoAdapter<Deposits> {
    public ProtoAdapter_Deposits() {
      // Length-delimited, so a Deposits nested in another message is written with a byte-length
      // prefix.
      super(FieldEncoding.LENGTH_DELIMITED, Deposits.class);
    }

    /**
     * Adds up the bytes for each present flag and the unknown bytes. Tags 1 to 13 fit in a
     * one-byte key, and a BOOL value takes one byte, so all thirteen set with no unknown fields
     * gives 26.
     */
    @Override
    public int encodedSize(Deposits value) {
      // A null flag counts as 0 bytes, matching encode, which writes nothing for it. The two must
      // stay in agreement for enclosing messages to get correct length prefixes.
      return (value.allow_add_money != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.allow_add_money) : 0)
          + (value.can_pause_nightly_deposit != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.can_pause_nightly_deposit) : 0)
          + (value.show_weekend_balance_toggle != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, value.show_weekend_balance_toggle) : 0)
          + (value.use_combined_add_money != null ? ProtoAdapter.BOOL.encodedSizeWithTag(4, value.use_combined_add_money) : 0)
          + (value.use_deposit_settings != null ? ProtoAdapter.BOOL.encodedSizeWithTag(5, value.use_deposit_settings) : 0)
          + (value.use_deposit_settings_card_linking != null ? ProtoAdapter.BOOL.encodedSizeWithTag(6, value.use_deposit_settings_card_linking) : 0)
          + (value.use_deposit_settings_deposit_schedule != null ? ProtoAdapter.BOOL.encodedSizeWithTag(7, value.use_deposit_settings_deposit_schedule) : 0)
          + (value.use_deposits_report != null ? ProtoAdapter.BOOL.encodedSizeWithTag(8, value.use_deposits_report) : 0)
          + (value.use_deposits_report_card_payments != null ? ProtoAdapter.BOOL.encodedSizeWithTag(9, value.use_deposits_report_card_payments) : 0)
          + (value.use_deposits_report_detail != null ? ProtoAdapter.BOOL.encodedSizeWithTag(10, value.use_deposits_report_detail) : 0)
          + (value.use_instant_deposit != null ? ProtoAdapter.BOOL.encodedSizeWithTag(11, value.use_instant_deposit) : 0)
          + (value.use_same_day_deposit != null ? ProtoAdapter.BOOL.encodedSizeWithTag(12, value.use_same_day_deposit) : 0)
          + (value.view_direct_deposit_account != null ? ProtoAdapter.BOOL.encodedSizeWithTag(13, value.view_direct_deposit_account) : 0)
          + value.unknownFields().size();
    }

    /**
     * Emits the present flags in ascending tag order, then the unknown bytes verbatim.
     */
    @Override
    public void encode(ProtoWriter writer, Deposits value) throws IOException {
      // Null means absent and is not written, so decoding the output gives null again, not false.
      if (value.allow_add_money != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.allow_add_money);
      if (value.can_pause_nightly_deposit != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.can_pause_nightly_deposit);
      if (value.show_weekend_balance_toggle != null) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.show_weekend_balance_toggle);
      if (value.use_combined_add_money != null) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.use_combined_add_money);
      if (value.use_deposit_settings != null) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.use_deposit_settings);
      if (value.use_deposit_settings_card_linking != null) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.use_deposit_settings_card_linking);
      if (value.use_deposit_settings_deposit_schedule != null) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.use_deposit_settings_deposit_schedule);
      if (value.use_deposits_report != null) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.use_deposits_report);
      if (value.use_deposits_report_card_payments != null) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.use_deposits_report_card_payments);
      if (value.use_deposits_report_detail != null) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.use_deposits_report_detail);
      if (value.use_instant_deposit != null) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.use_instant_deposit);
      if (value.use_same_day_deposit != null) ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.use_same_day_deposit);
      if (value.view_direct_deposit_account != null) ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.view_direct_deposit_account);
      // Unknown fields are placed after all the known ones, whatever their original position in
      // the input.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads a Deposits from the reader. A repeated tag overwrites the earlier value because the
     * setter is called again.
     */
    @Override
    public Deposits decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // Opens the message scope. The token must be passed to endMessageAndGetUnknownFields to
      // close it.
      long token = reader.beginMessage();
      // Loops until nextTag reports -1 at the end of this message. Tags may come in any order.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.allow_add_money(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.can_pause_nightly_deposit(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.show_weekend_balance_toggle(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.use_combined_add_money(ProtoAdapter.BOOL.decode(reader)); break;
          case 5: builder.use_deposit_settings(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.use_deposit_settings_card_linking(ProtoAdapter.BOOL.decode(reader)); break;
          case 7: builder.use_deposit_settings_deposit_schedule(ProtoAdapter.BOOL.decode(reader)); break;
          case 8: builder.use_deposits_report(ProtoAdapter.BOOL.decode(reader)); break;
          case 9: builder.use_deposits_report_card_payments(ProtoAdapter.BOOL.decode(reader)); break;
          case 10: builder.use_deposits_report_detail(ProtoAdapter.BOOL.decode(reader)); break;
          case 11: builder.use_instant_deposit(ProtoAdapter.BOOL.decode(reader)); break;
          case 12: builder.use_same_day_deposit(ProtoAdapter.BOOL.decode(reader)); break;
          case 13: builder.view_direct_deposit_account(ProtoAdapter.BOOL.decode(reader)); break;
          // Unrecognized tags are consumed and recorded by the reader, so extra fields do not
          // cause decoding to fail.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Moves the recorded unknown bytes onto the builder so that encode can write them back
      // later.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Keeps all thirteen flags as they are and removes only the unknown fields.
     */
    @Override
    public Deposits redact(Deposits value) {
      Builder builder = value.newBuilder();
      // Necessary because newBuilder carried the unknown fields over from value.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Holds fifteen optional boolean flags as an immutable protobuf message that can also be passed
 * through an Android Parcel. Values enter through the public constructors, through the nested
 * Builder, or through the private adapter's decode. Decode reads wire tags 1 to 15 into a Builder
 * and keeps any other tags as unknown-field bytes. Absent flags stay null until populateDefaults
 * fills them with false. overlay merges in another instance's non-null flags. Every change yields
 * a new instance built through newBuilder and requireBuilder, so a Cardreaders value is never
 * modified after it is constructed.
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
 * Immutable message type. It implements PopulatesDefaults so that nulls can be replaced with the
 * DEFAULT_ values, and OverlaysMessage so that one instance can be patched with another's set
 * fields.
 */
public final class Cardreaders extends AndroidMessage<Cardreaders, Cardreaders.Builder>
    implements PopulatesDefaults<Cardreaders>, OverlaysMessage<Cardreaders> {
  /**
   * The single codec for this type. It is used by the superclass constructor, by CREATOR, and for
   * size, encode and decode, so it must be initialized before CREATOR, which is why it is declared
   * first.
   */
  public static final ProtoAdapter<Cardreaders> ADAPTER = new ProtoAdapter_Cardreaders();

  /**
   * Parcel support comes from the same ADAPTER: an instance is written to and read from a Parcel
   * as its protobuf bytes. This means unknown fields survive parcelling in the same way they
   * survive encoding.
   */
  public static final Parcelable.Creator<Cardreaders> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * A fixed serial version, so serialized forms do not depend on a computed class fingerprint.
   */
  private static final long serialVersionUID = 0L;

  /**
   * All fifteen defaults are false. They are applied only by populateDefaults; decode and the
   * constructors leave absent flags as null.
   */
  public static final Boolean DEFAULT_CAN_USE_ECR = false;
  public static final Boolean DEFAULT_DISABLE_MAGSTRIPE_PROCESSING = false;
  public static final Boolean DEFAULT_ENABLE_EMONEY_SPEEDTEST = false;
  public static final Boolean DEFAULT_ENABLE_SQUID_EMONEY_SPEEDTEST = false;
  public static final Boolean DEFAULT_LOG_SQUID_SPE_MANIFEST = false;
  public static final Boolean DEFAULT_MULTIPLE_VERTICALS_R12_LOCKING = false;
  public static final Boolean DEFAULT_R12_EARLY_K400_POWERUP = false;
  public static final Boolean DEFAULT_RECORD_TMN_TIMINGS = false;
  public static final Boolean DEFAULT_REORDER_IN_APP_EMAIL_CONFIRM = false;
  public static final Boolean DEFAULT_RUN_KEY_IMPORT_TESTS = false;
  public static final Boolean DEFAULT_SHOW_ORDER_READER_STATUS_IN_APP = false;
  public static final Boolean DEFAULT_USE_V2_BLE_STATE_MACHINE = false;
  public static final Boolean DEFAULT_USE_V2_CARDREADERS = false;
  public static final Boolean DEFAULT_USE_V2_PAIRING_SCREEN = false;
  public static final Boolean DEFAULT_VERBOSE_TMN_TIMINGS = false;

  /**
   * Each flag is a nullable Boolean so that "not sent" (null) can be told apart from an explicit
   * false. The tag in the annotation must match the tag used in encode, encodedSize and decode.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_use_ecr;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean disable_magstripe_processing;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean enable_emoney_speedtest;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean enable_squid_emoney_speedtest;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean log_squid_spe_manifest;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean multiple_verticals_r12_locking;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean r12_early_k400_powerup;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean record_tmn_timings;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean reorder_in_app_email_confirm;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean run_key_import_tests;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_order_reader_status_in_app;

  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_v2_ble_state_machine;

  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_v2_cardreaders;

  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_v2_pairing_screen;

  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean verbose_tmn_timings;

  /**
   * Convenience constructor for instances with no unknown fields. It delegates with
   * ByteString.EMPTY, so equals and hashCode see an empty unknown-field set.
   */
  public Cardreaders(Boolean can_use_ecr, Boolean disable_magstripe_processing, Boolean enable_emoney_speedtest, Boolean enable_squid_emoney_speedtest, Boolean log_squid_spe_manifest, Boolean multiple_verticals_r12_locking, Boolean r12_early_k400_powerup, Boolean record_tmn_timings, Boolean reorder_in_app_email_confirm, Boolean run_key_import_tests, Boolean show_order_reader_status_in_app, Boolean use_v2_ble_state_machine, Boolean use_v2_cardreaders, Boolean use_v2_pairing_screen, Boolean verbose_tmn_timings) {
    this(can_use_ecr, disable_magstripe_processing, enable_emoney_speedtest, enable_squid_emoney_speedtest, log_squid_spe_manifest, multiple_verticals_r12_locking, r12_early_k400_powerup, record_tmn_timings, reorder_in_app_email_confirm, run_key_import_tests, show_order_reader_status_in_app, use_v2_ble_state_machine, use_v2_cardreaders, use_v2_pairing_screen, verbose_tmn_timings, ByteString.EMPTY);
  }

  /**
   * Full constructor used by Builder.build. Any argument may be null, meaning the flag is absent.
   * unknownFields holds bytes for tags this class does not know, so they can be written back
   * unchanged.
   */
  public Cardreaders(Boolean can_use_ecr, Boolean disable_magstripe_processing, Boolean enable_emoney_speedtest, Boolean enable_squid_emoney_speedtest, Boolean log_squid_spe_manifest, Boolean multiple_verticals_r12_locking, Boolean r12_early_k400_powerup, Boolean record_tmn_timings, Boolean reorder_in_app_email_confirm, Boolean run_key_import_tests, Boolean show_order_reader_status_in_app, Boolean use_v2_ble_state_machine, Boolean use_v2_cardreaders, Boolean use_v2_pairing_screen, Boolean verbose_tmn_timings, ByteString unknownFields) {
    // Hands the adapter and the unknown bytes to the superclass, which stores them for
    // unknownFields() and for parcelling.
    super(ADAPTER, unknownFields);
    this.can_use_ecr = can_use_ecr;
    this.disable_magstripe_processing = disable_magstripe_processing;
    this.enable_emoney_speedtest = enable_emoney_speedtest;
    this.enable_squid_emoney_speedtest = enable_squid_emoney_speedtest;
    this.log_squid_spe_manifest = log_squid_spe_manifest;
    this.multiple_verticals_r12_locking = multiple_verticals_r12_locking;
    this.r12_early_k400_powerup = r12_early_k400_powerup;
    this.record_tmn_timings = record_tmn_timings;
    this.reorder_in_app_email_confirm = reorder_in_app_email_confirm;
    this.run_key_import_tests = run_key_import_tests;
    this.show_order_reader_status_in_app = show_order_reader_status_in_app;
    this.use_v2_ble_state_machine = use_v2_ble_state_machine;
    this.use_v2_cardreaders = use_v2_cardreaders;
    this.use_v2_pairing_screen = use_v2_pairing_screen;
    this.verbose_tmn_timings = verbose_tmn_timings;
  }

  /**
   * Copies every flag and the unknown fields into a fresh mutable Builder. Changes to the builder
   * do not affect this instance, because the fields here are final.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.can_use_ecr = can_use_ecr;
    builder.disable_magstripe_processing = disable_magstripe_processing;
    builder.enable_emoney_speedtest = enable_emoney_speedtest;
    builder.enable_squid_emoney_speedtest = enable_squid_emoney_speedtest;
    builder.log_squid_spe_manifest = log_squid_spe_manifest;
    builder.multiple_verticals_r12_locking = multiple_verticals_r12_locking;
    builder.r12_early_k400_powerup = r12_early_k400_powerup;
    builder.record_tmn_timings = record_tmn_timings;
    builder.reorder_in_app_email_confirm = reorder_in_app_email_confirm;
    builder.run_key_import_tests = run_key_import_tests;
    builder.show_order_reader_status_in_app = show_order_reader_status_in_app;
    builder.use_v2_ble_state_machine = use_v2_ble_state_machine;
    builder.use_v2_cardreaders = use_v2_cardreaders;
    builder.use_v2_pairing_screen = use_v2_pairing_screen;
    builder.verbose_tmn_timings = verbose_tmn_timings;
    // Carrying the unknown fields over keeps unrecognized tags across populateDefaults, overlay
    // and redact, which all start from newBuilder. redact then clears them again on purpose.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two instances are equal only when their unknown-field bytes match and all fifteen flags match.
   * A null flag therefore differs from an explicit false.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Cardreaders)) return false;
    Cardreaders o = (Cardreaders) other;
    // Comparing the unknown bytes first lets the cheap ByteString check reject a mismatch before
    // the fifteen field comparisons run.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(can_use_ecr, o.can_use_ecr)
        && Internal.equals(disable_magstripe_processing, o.disable_magstripe_processing)
        && Internal.equals(enable_emoney_speedtest, o.enable_emoney_speedtest)
        && Internal.equals(enable_squid_emoney_speedtest, o.enable_squid_emoney_speedtest)
        && Internal.equals(log_squid_spe_manifest, o.log_squid_spe_manifest)
        && Internal.equals(multiple_verticals_r12_locking, o.multiple_verticals_r12_locking)
        && Internal.equals(r12_early_k400_powerup, o.r12_early_k400_powerup)
        && Internal.equals(record_tmn_timings, o.record_tmn_timings)
        && Internal.equals(reorder_in_app_email_confirm, o.reorder_in_app_email_confirm)
        && Internal.equals(run_key_import_tests, o.run_key_import_tests)
        && Internal.equals(show_order_reader_status_in_app, o.show_order_reader_status_in_app)
        && Internal.equals(use_v2_ble_state_machine, o.use_v2_ble_state_machine)
        && Internal.equals(use_v2_cardreaders, o.use_v2_cardreaders)
        && Internal.equals(use_v2_pairing_screen, o.use_v2_pairing_screen)
        && Internal.equals(verbose_tmn_timings, o.verbose_tmn_timings);
  }

  /**
   * Hash over the unknown fields and all fifteen flags. It uses the same inputs as equals, so
   * equal instances hash alike.
   */
  @Override
  public int hashCode() {
    // hashCode here is the cached field held by the superclass. A value of 0 means it has not been
    // computed yet.
    int result = hashCode;
    // If the real hash happens to be 0, it is recomputed on every call. This costs time but gives
    // the same result each time.
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the flag's hash, with 0 for null. The order of fields
      // therefore changes the result, and null and false contribute different amounts.
      result = result * 37 + (can_use_ecr != null ? can_use_ecr.hashCode() : 0);
      result = result * 37 + (disable_magstripe_processing != null ? disable_magstripe_processing.hashCode() : 0);
      result = result * 37 + (enable_emoney_speedtest != null ? enable_emoney_speedtest.hashCode() : 0);
      result = result * 37 + (enable_squid_emoney_speedtest != null ? enable_squid_emoney_speedtest.hashCode() : 0);
      result = result * 37 + (log_squid_spe_manifest != null ? log_squid_spe_manifest.hashCode() : 0);
      result = result * 37 + (multiple_verticals_r12_locking != null ? multiple_verticals_r12_locking.hashCode() : 0);
      result = result * 37 + (r12_early_k400_powerup != null ? r12_early_k400_powerup.hashCode() : 0);
      result = result * 37 + (record_tmn_timings != null ? record_tmn_timings.hashCode() : 0);
      result = result * 37 + (reorder_in_app_email_confirm != null ? reorder_in_app_email_confirm.hashCode() : 0);
      result = result * 37 + (run_key_import_tests != null ? run_key_import_tests.hashCode() : 0);
      result = result * 37 + (show_order_reader_status_in_app != null ? show_order_reader_status_in_app.hashCode() : 0);
      result = result * 37 + (use_v2_ble_state_machine != null ? use_v2_ble_state_machine.hashCode() : 0);
      result = result * 37 + (use_v2_cardreaders != null ? use_v2_cardreaders.hashCode() : 0);
      result = result * 37 + (use_v2_pairing_screen != null ? use_v2_pairing_screen.hashCode() : 0);
      result = result * 37 + (verbose_tmn_timings != null ? verbose_tmn_timings.hashCode() : 0);
      // Safe to cache because every input is final and the unknown-field bytes are fixed once the
      // instance is constructed.
      hashCode = result;
    }
    return result;
  }

  /**
   * Lists only the non-null flags, in tag order. For example, with can_use_ecr true and all others
   * null, the result is Cardreaders{can_use_ecr=true}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is prefixed with ", ". The prefix on the first one is removed at the end.
    if (can_use_ecr != null) builder.append(", can_use_ecr=").append(can_use_ecr);
    if (disable_magstripe_processing != null) builder.append(", disable_magstripe_processing=").append(disable_magstripe_processing);
    if (enable_emoney_speedtest != null) builder.append(", enable_emoney_speedtest=").append(enable_emoney_speedtest);
    if (enable_squid_emoney_speedtest != null) builder.append(", enable_squid_emoney_speedtest=").append(enable_squid_emoney_speedtest);
    if (log_squid_spe_manifest != null) builder.append(", log_squid_spe_manifest=").append(log_squid_spe_manifest);
    if (multiple_verticals_r12_locking != null) builder.append(", multiple_verticals_r12_locking=").append(multiple_verticals_r12_locking);
    if (r12_early_k400_powerup != null) builder.append(", r12_early_k400_powerup=").append(r12_early_k400_powerup);
    if (record_tmn_timings != null) builder.append(", record_tmn_timings=").append(record_tmn_timings);
    if (reorder_in_app_email_confirm != null) builder.append(", reorder_in_app_email_confirm=").append(reorder_in_app_email_confirm);
    if (run_key_import_tests != null) builder.append(", run_key_import_tests=").append(run_key_import_tests);
    if (show_order_reader_status_in_app != null) builder.append(", show_order_reader_status_in_app=").append(show_order_reader_status_in_app);
    if (use_v2_ble_state_machine != null) builder.append(", use_v2_ble_state_machine=").append(use_v2_ble_state_machine);
    if (use_v2_cardreaders != null) builder.append(", use_v2_cardreaders=").append(use_v2_cardreaders);
    if (use_v2_pairing_screen != null) builder.append(", use_v2_pairing_screen=").append(use_v2_pairing_screen);
    if (verbose_tmn_timings != null) builder.append(", verbose_tmn_timings=").append(verbose_tmn_timings);
    // Replaces the leading ", " with the type name. When no flag is set the builder is empty,
    // replace clamps its end to length 0, and the result is Cardreaders{}.
    return builder.replace(0, 2, "Cardreaders{").append('}').toString();
  }

  /**
   * Returns a copy in which every null flag becomes false. If no flag is null it returns this
   * itself, so callers can test identity to see whether anything changed.
   */
  @Override
  public Cardreaders populateDefaults() {
    // The builder is created lazily by requireBuilder, only when the first null field is found.
    // This avoids allocating anything when all fields are set.
    Builder builder = null;
    if (can_use_ecr == null) builder = requireBuilder(builder).can_use_ecr(DEFAULT_CAN_USE_ECR);
    if (disable_magstripe_processing == null) builder = requireBuilder(builder).disable_magstripe_processing(DEFAULT_DISABLE_MAGSTRIPE_PROCESSING);
    if (enable_emoney_speedtest == null) builder = requireBuilder(builder).enable_emoney_speedtest(DEFAULT_ENABLE_EMONEY_SPEEDTEST);
    if (enable_squid_emoney_speedtest == null) builder = requireBuilder(builder).enable_squid_emoney_speedtest(DEFAULT_ENABLE_SQUID_EMONEY_SPEEDTEST);
    if (log_squid_spe_manifest == null) builder = requireBuilder(builder).log_squid_spe_manifest(DEFAULT_LOG_SQUID_SPE_MANIFEST);
    if (multiple_verticals_r12_locking == null) builder = requireBuilder(builder).multiple_verticals_r12_locking(DEFAULT_MULTIPLE_VERTICALS_R12_LOCKING);
    if (r12_early_k400_powerup == null) builder = requireBuilder(builder).r12_early_k400_powerup(DEFAULT_R12_EARLY_K400_POWERUP);
    if (record_tmn_timings == null) builder = requireBuilder(builder).record_tmn_timings(DEFAULT_RECORD_TMN_TIMINGS);
    if (reorder_in_app_email_confirm == null) builder = requireBuilder(builder).reorder_in_app_email_confirm(DEFAULT_REORDER_IN_APP_EMAIL_CONFIRM);
    if (run_key_import_tests == null) builder = requireBuilder(builder).run_key_import_tests(DEFAULT_RUN_KEY_IMPORT_TESTS);
    if (show_order_reader_status_in_app == null) builder = requireBuilder(builder).show_order_reader_status_in_app(DEFAULT_SHOW_ORDER_READER_STATUS_IN_APP);
    if (use_v2_ble_state_machine == null) builder = requireBuilder(builder).use_v2_ble_state_machine(DEFAULT_USE_V2_BLE_STATE_MACHINE);
    if (use_v2_cardreaders == null) builder = requireBuilder(builder).use_v2_cardreaders(DEFAULT_USE_V2_CARDREADERS);
    if (use_v2_pairing_screen == null) builder = requireBuilder(builder).use_v2_pairing_screen(DEFAULT_USE_V2_PAIRING_SCREEN);
    if (verbose_tmn_timings == null) builder = requireBuilder(builder).verbose_tmn_timings(DEFAULT_VERBOSE_TMN_TIMINGS);
    // Example: if only record_tmn_timings is null, one builder is made, that flag is set to false,
    // and a new instance is built with the other fourteen flags and the unknown fields unchanged.
    return builder == null ? this : builder.build();
  }

  /**
   * Starts from this instance and lets every non-null flag of overlay replace the local value.
   * Nulls in overlay leave the local value alone. A null overlay argument throws
   * NullPointerException on the first field access.
   */
  @Override
  public Cardreaders overlay(Cardreaders overlay) {
    Builder builder = null;
    // The check is on overlay's value, not this one's. An explicit false in overlay therefore
    // overrides a local true, and a null never clears a local value.
    if (overlay.can_use_ecr != null) builder = requireBuilder(builder).can_use_ecr(overlay.can_use_ecr);
    if (overlay.disable_magstripe_processing != null) builder = requireBuilder(builder).disable_magstripe_processing(overlay.disable_magstripe_processing);
    if (overlay.enable_emoney_speedtest != null) builder = requireBuilder(builder).enable_emoney_speedtest(overlay.enable_emoney_speedtest);
    if (overlay.enable_squid_emoney_speedtest != null) builder = requireBuilder(builder).enable_squid_emoney_speedtest(overlay.enable_squid_emoney_speedtest);
    if (overlay.log_squid_spe_manifest != null) builder = requireBuilder(builder).log_squid_spe_manifest(overlay.log_squid_spe_manifest);
    if (overlay.multiple_verticals_r12_locking != null) builder = requireBuilder(builder).multiple_verticals_r12_locking(overlay.multiple_verticals_r12_locking);
    if (overlay.r12_early_k400_powerup != null) builder = requireBuilder(builder).r12_early_k400_powerup(overlay.r12_early_k400_powerup);
    if (overlay.record_tmn_timings != null) builder = requireBuilder(builder).record_tmn_timings(overlay.record_tmn_timings);
    if (overlay.reorder_in_app_email_confirm != null) builder = requireBuilder(builder).reorder_in_app_email_confirm(overlay.reorder_in_app_email_confirm);
    if (overlay.run_key_import_tests != null) builder = requireBuilder(builder).run_key_import_tests(overlay.run_key_import_tests);
    if (overlay.show_order_reader_status_in_app != null) builder = requireBuilder(builder).show_order_reader_status_in_app(overlay.show_order_reader_status_in_app);
    if (overlay.use_v2_ble_state_machine != null) builder = requireBuilder(builder).use_v2_ble_state_machine(overlay.use_v2_ble_state_machine);
    if (overlay.use_v2_cardreaders != null) builder = requireBuilder(builder).use_v2_cardreaders(overlay.use_v2_cardreaders);
    if (overlay.use_v2_pairing_screen != null) builder = requireBuilder(builder).use_v2_pairing_screen(overlay.use_v2_pairing_screen);
    if (overlay.verbose_tmn_timings != null) builder = requireBuilder(builder).verbose_tmn_timings(overlay.verbose_tmn_timings);
    // The unknown fields come from this instance through newBuilder; overlay's own unknown fields
    // are not merged. If overlay has no set flags, this is returned unchanged.
    return builder == null ? this : builder.build();
  }

  /**
   * Lazily creates the builder shared by the steps of populateDefaults and overlay. Every caller
   * reassigns its local variable to the result, so only one builder is made per call.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  /**
   * Mutable staging area for a Cardreaders. The fields are public and start as null. Setters
   * return the builder for chaining, and build snapshots the current values into a new immutable
   * instance.
   */
  public static final class Builder extends Message.Builder<Cardreaders, Builder> {
    /**
     * Null means the flag will be absent in the built message. The field can be set directly or
     * through the matching setter, with the same effect.
     */
    public Boolean can_use_ecr;

    public Boolean disable_magstripe_processing;

    public Boolean enable_emoney_speedtest;

    public Boolean enable_squid_emoney_speedtest;

    public Boolean log_squid_spe_manifest;

    public Boolean multiple_verticals_r12_locking;

    public Boolean r12_early_k400_powerup;

    public Boolean record_tmn_timings;

    public Boolean reorder_in_app_email_confirm;

    public Boolean run_key_import_tests;

    public Boolean show_order_reader_status_in_app;

    public Boolean use_v2_ble_state_machine;

    public Boolean use_v2_cardreaders;

    public Boolean use_v2_pairing_screen;

    public Boolean verbose_tmn_timings;

    public Builder() {
    }

    /**
     * Assigns the value as given, including null, and returns this builder so calls can be
     * chained.
     */
    public Builder can_use_ecr(Boolean can_use_ecr) {
      this.can_use_ecr = can_use_ecr;
      return this;
    }

    public Builder disable_magstripe_processing(Boolean disable_magstripe_processing) {
      this.disable_magstripe_processing = disable_magstripe_processing;
      return this;
    }

    public Builder enable_emoney_speedtest(Boolean enable_emoney_speedtest) {
      this.enable_emoney_speedtest = enable_emoney_speedtest;
      return this;
    }

    public Builder enable_squid_emoney_speedtest(Boolean enable_squid_emoney_speedtest) {
      this.enable_squid_emoney_speedtest = enable_squid_emoney_speedtest;
      return this;
    }

    public Builder log_squid_spe_manifest(Boolean log_squid_spe_manifest) {
      this.log_squid_spe_manifest = log_squid_spe_manifest;
      return this;
    }

    public Builder multiple_verticals_r12_locking(Boolean multiple_verticals_r12_locking) {
      this.multiple_verticals_r12_locking = multiple_verticals_r12_locking;
      return this;
    }

    public Builder r12_early_k400_powerup(Boolean r12_early_k400_powerup) {
      this.r12_early_k400_powerup = r12_early_k400_powerup;
      return this;
    }

    public Builder record_tmn_timings(Boolean record_tmn_timings) {
      this.record_tmn_timings = record_tmn_timings;
      return this;
    }

    public Builder reorder_in_app_email_confirm(Boolean reorder_in_app_email_confirm) {
      this.reorder_in_app_email_confirm = reorder_in_app_email_confirm;
      return this;
    }

    public Builder run_key_import_tests(Boolean run_key_import_tests) {
      this.run_key_import_tests = run_key_import_tests;
      return this;
    }

    public Builder show_order_reader_status_in_app(Boolean show_order_reader_status_in_app) {
      this.show_order_reader_status_in_app = show_order_reader_status_in_app;
      return this;
    }

    public Builder use_v2_ble_state_machine(Boolean use_v2_ble_state_machine) {
      this.use_v2_ble_state_machine = use_v2_ble_state_machine;
      return this;
    }

    public Builder use_v2_cardreaders(Boolean use_v2_cardreaders) {
      this.use_v2_cardreaders = use_v2_cardreaders;
      return this;
    }

    public Builder use_v2_pairing_screen(Boolean use_v2_pairing_screen) {
      this.use_v2_pairing_screen = use_v2_pairing_screen;
      return this;
    }

    public Builder verbose_tmn_timings(Boolean verbose_tmn_timings) {
      this.verbose_tmn_timings = verbose_tmn_timings;
      return this;
    }

    /**
     * Each call creates a new instance from the current field values. The builder can be reused
     * afterwards, and later changes do not affect instances already built.
     */
    @Override
    public Cardreaders build() {
      return new Cardreaders(can_use_ecr, disable_magstripe_processing, enable_emoney_speedtest, enable_squid_emoney_speedtest, log_squid_spe_manifest, multiple_verticals_r12_locking, r12_early_k400_powerup, record_tmn_timings, reorder_in_app_email_confirm, run_key_import_tests, show_order_reader_status_in_app, use_v2_ble_state_machine, use_v2_cardreaders, use_v2_pairing_screen, verbose_tmn_timings, super.buildUnknownFields());
    }
  }

  /**
   * Wire codec for Cardreaders. The fifteen flags use field numbers 1 to 15 with BOOL encoding,
   * and any other field numbers pass through as raw unknown bytes.
   */
  private static final class ProtoAdapter_Cardreaders extends ProtoAdapter<Cardreaders> {
    public ProtoAdapter_Cardreaders() {
      // Marks the type as length-delimited. When a Cardreaders is nested inside another message,
      // its bytes are written with a length prefix.
      super(FieldEncoding.LENGTH_DELIMITED, Cardreaders.class);
    }

    /**
     * Sums the bytes of each present flag plus the raw unknown bytes. For tags 1 to 15, a BOOL
     * field takes one key byte and one value byte, so three set flags and no unknown fields give
     * 6.
     */
    @Override
    public int encodedSize(Cardreaders value) {
      // Null flags add 0, which matches encode skipping them. The two methods must agree on which
      // fields are written, or length prefixes in enclosing messages will be wrong.
      return (value.can_use_ecr != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.can_use_ecr) : 0)
          + (value.disable_magstripe_processing != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.disable_magstripe_processing) : 0)
          + (value.enable_emoney_speedtest != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, value.enable_emoney_speedtest) : 0)
          + (value.enable_squid_emoney_speedtest != null ? ProtoAdapter.BOOL.encodedSizeWithTag(4, value.enable_squid_emoney_speedtest) : 0)
          + (value.log_squid_spe_manifest != null ? ProtoAdapter.BOOL.encodedSizeWithTag(5, value.log_squid_spe_manifest) : 0)
          + (value.multiple_verticals_r12_locking != null ? ProtoAdapter.BOOL.encodedSizeWithTag(6, value.multiple_verticals_r12_locking) : 0)
          + (value.r12_early_k400_powerup != null ? ProtoAdapter.BOOL.encodedSizeWithTag(7, value.r12_early_k400_powerup) : 0)
          + (value.record_tmn_timings != null ? ProtoAdapter.BOOL.encodedSizeWithTag(8, value.record_tmn_timings) : 0)
          + (value.reorder_in_app_email_confirm != null ? ProtoAdapter.BOOL.encodedSizeWithTag(9, value.reorder_in_app_email_confirm) : 0)
          + (value.run_key_import_tests != null ? ProtoAdapter.BOOL.encodedSizeWithTag(10, value.run_key_import_tests) : 0)
          + (value.show_order_reader_status_in_app != null ? ProtoAdapter.BOOL.encodedSizeWithTag(11, value.show_order_reader_status_in_app) : 0)
          + (value.use_v2_ble_state_machine != null ? ProtoAdapter.BOOL.encodedSizeWithTag(12, value.use_v2_ble_state_machine) : 0)
          + (value.use_v2_cardreaders != null ? ProtoAdapter.BOOL.encodedSizeWithTag(13, value.use_v2_cardreaders) : 0)
          + (value.use_v2_pairing_screen != null ? ProtoAdapter.BOOL.encodedSizeWithTag(14, value.use_v2_pairing_screen) : 0)
          + (value.verbose_tmn_timings != null ? ProtoAdapter.BOOL.encodedSizeWithTag(15, value.verbose_tmn_timings) : 0)
          + value.unknownFields().size();
    }

    /**
     * Writes the present flags in ascending tag order, then appends the unknown-field bytes
     * unchanged.
     */
    @Override
    public void encode(ProtoWriter writer, Cardreaders value) throws IOException {
      // Absent (null) flags are skipped entirely, not written as false. A decoded copy therefore
      // keeps the null.
      if (value.can_use_ecr != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.can_use_ecr);
      if (value.disable_magstripe_processing != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.disable_magstripe_processing);
      if (value.enable_emoney_speedtest != null) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.enable_emoney_speedtest);
      if (value.enable_squid_emoney_speedtest != null) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.enable_squid_emoney_speedtest);
      if (value.log_squid_spe_manifest != null) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.log_squid_spe_manifest);
      if (value.multiple_verticals_r12_locking != null) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.multiple_verticals_r12_locking);
      if (value.r12_early_k400_powerup != null) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.r12_early_k400_powerup);
      if (value.record_tmn_timings != null) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.record_tmn_timings);
      if (value.reorder_in_app_email_confirm != null) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.reorder_in_app_email_confirm);
      if (value.run_key_import_tests != null) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.run_key_import_tests);
      if (value.show_order_reader_status_in_app != null) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.show_order_reader_status_in_app);
      if (value.use_v2_ble_state_machine != null) ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.use_v2_ble_state_machine);
      if (value.use_v2_cardreaders != null) ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.use_v2_cardreaders);
      if (value.use_v2_pairing_screen != null) ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.use_v2_pairing_screen);
      if (value.verbose_tmn_timings != null) ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.verbose_tmn_timings);
      // Unknown fields always come after the known ones. Re-encoding a decoded message can
      // therefore move unknown fields relative to where they originally appeared.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Builds an instance from the reader. A tag that appears more than once takes its last value,
     * because each case simply calls the setter again.
     */
    @Override
    public Cardreaders decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // Starts a nested-message scope. The returned token is needed by
      // endMessageAndGetUnknownFields to close the same scope and collect its unknown bytes.
      long token = reader.beginMessage();
      // nextTag returns -1 when this message's bytes are used up, which ends the loop. Tags may
      // arrive in any order.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.can_use_ecr(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.disable_magstripe_processing(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.enable_emoney_speedtest(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.enable_squid_emoney_speedtest(ProtoAdapter.BOOL.decode(reader)); break;
          case 5: builder.log_squid_spe_manifest(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.multiple_verticals_r12_locking(ProtoAdapter.BOOL.decode(reader)); break;
          case 7: builder.r12_early_k400_powerup(ProtoAdapter.BOOL.decode(reader)); break;
          case 8: builder.record_tmn_timings(ProtoAdapter.BOOL.decode(reader)); break;
          case 9: builder.reorder_in_app_email_confirm(ProtoAdapter.BOOL.decode(reader)); break;
          case 10: builder.run_key_import_tests(ProtoAdapter.BOOL.decode(reader)); break;
          case 11: builder.show_order_reader_status_in_app(ProtoAdapter.BOOL.decode(reader)); break;
          case 12: builder.use_v2_ble_state_machine(ProtoAdapter.BOOL.decode(reader)); break;
          case 13: builder.use_v2_cardreaders(ProtoAdapter.BOOL.decode(reader)); break;
          case 14: builder.use_v2_pairing_screen(ProtoAdapter.BOOL.decode(reader)); break;
          case 15: builder.verbose_tmn_timings(ProtoAdapter.BOOL.decode(reader)); break;
          // A tag outside 1 to 15 is read and kept by the reader instead of causing an error, so
          // newer senders can add fields without breaking this reader.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Attaches the unknown bytes gathered while reading, so a later encode writes them back.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Produces a copy with all fifteen flags kept and the unknown fields removed. None of the
     * flags is treated as sensitive.
     */
    @Override
    public Cardreaders redact(Cardreaders value) {
      Builder builder = value.newBuilder();
      // Clearing is needed because newBuilder copies the unknown fields, and they would otherwise
      // survive redaction.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

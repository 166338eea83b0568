/*
 * Holds nine optional account-status values, eight booleans and one string, as an immutable
 * protobuf message that can also be written to an Android Parcel. Instances come from the Builder
 * or from ProtoAdapter_Onboard.decode, which reads tagged fields into a Builder and then calls
 * build; encode and encodedSize walk the same tags in the same order to write them back. A null
 * field means "not set". populateDefaults and overlay both derive new instances through one lazily
 * created Builder and return this unchanged when there is nothing to change. Fields with tag
 * numbers this class does not know are kept as raw bytes and written back on encode.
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
 * Every field is final, so an instance never changes after construction; populateDefaults and
 * overlay meet the PopulatesDefaults and OverlaysMessage contracts by returning new instances, or
 * this itself when nothing differs.
 */
public final class Onboard extends AndroidMessage<Onboard, Onboard.Builder>
    implements PopulatesDefaults<Onboard>, OverlaysMessage<Onboard> {
  /**
   * The single codec for this type: the Parcelable creator, the Wire runtime and any enclosing
   * message encode and decode Onboard only through this instance.
   */
  public static final ProtoAdapter<Onboard> ADAPTER = new ProtoAdapter_Onboard();

  /**
   * Parcels store the ADAPTER's protobuf bytes, so a Parcel round trip keeps exactly what encode
   * writes, including unknown fields.
   */
  public static final Parcelable.Creator<Onboard> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * These eight constants are read only by populateDefaults; they are never applied at
   * construction or decode time, so a freshly decoded message still has null for every absent
   * field.
   */
  public static final Boolean DEFAULT_ASK_INTENT_QUESTIONS = false;
  public static final Boolean DEFAULT_CHOOSE_DEFAULT_DEPOSIT_METHOD = false;
  public static final Boolean DEFAULT_OFFER_FREE_READER = false;
  public static final Boolean DEFAULT_ONBOARDING_CDP_ENABLED = false;
  public static final Boolean DEFAULT_REFERRAL = false;
  public static final Boolean DEFAULT_SUPPRESS_FIRST_TUTORIAL = false;
  public static final Boolean DEFAULT_VALIDATE_SHIPPING_ADDRESS = false;
  public static final Boolean DEFAULT_X2_VERTICAL_SELECTION = false;

  /**
   * Tags 1 to 9 must match the switch in decode and the tag arguments in encode and encodedSize;
   * changing one number here without the others makes round trips lose or misplace values.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean ask_intent_questions;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean choose_default_deposit_method;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean offer_free_reader;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean onboarding_cdp_enabled;

  /**
   * The only non-boolean field and the only one with no DEFAULT_ constant, so populateDefaults
   * leaves it null when unset.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String onboarding_flow_android;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean referral;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean suppress_first_tutorial;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean validate_shipping_address;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean x2_vertical_selection;

  /**
   * Convenience form for callers with no unknown fields to carry; it passes ByteString.EMPTY so
   * unknownFields() is never null.
   */
  public Onboard(Boolean ask_intent_questions, Boolean choose_default_deposit_method, Boolean offer_free_reader, Boolean onboarding_cdp_enabled, String onboarding_flow_android, Boolean referral, Boolean suppress_first_tutorial, Boolean validate_shipping_address, Boolean x2_vertical_selection) {
    this(ask_intent_questions, choose_default_deposit_method, offer_free_reader, onboarding_cdp_enabled, onboarding_flow_android, referral, suppress_first_tutorial, validate_shipping_address, x2_vertical_selection, ByteString.EMPTY);
  }

  /**
   * Main constructor, used by Builder.build and by the shorter constructor; unknownFields goes to
   * the superclass, which exposes it through unknownFields() for equals, hashCode, encode and
   * newBuilder.
   */
  public Onboard(Boolean ask_intent_questions, Boolean choose_default_deposit_method, Boolean offer_free_reader, Boolean onboarding_cdp_enabled, String onboarding_flow_android, Boolean referral, Boolean suppress_first_tutorial, Boolean validate_shipping_address, Boolean x2_vertical_selection, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ask_intent_questions = ask_intent_questions;
    this.choose_default_deposit_method = choose_default_deposit_method;
    this.offer_free_reader = offer_free_reader;
    this.onboarding_cdp_enabled = onboarding_cdp_enabled;
    this.onboarding_flow_android = onboarding_flow_android;
    this.referral = referral;
    this.suppress_first_tutorial = suppress_first_tutorial;
    this.validate_shipping_address = validate_shipping_address;
    this.x2_vertical_selection = x2_vertical_selection;
  }

  /**
   * Copies all nine fields and the unknown-field bytes into a fresh Builder, so build() on an
   * unchanged copy yields an instance equal to this one; requireBuilder and redact both start from
   * this copy.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.ask_intent_questions = ask_intent_questions;
    builder.choose_default_deposit_method = choose_default_deposit_method;
    builder.offer_free_reader = offer_free_reader;
    builder.onboarding_cdp_enabled = onboarding_cdp_enabled;
    builder.onboarding_flow_android = onboarding_flow_android;
    builder.referral = referral;
    builder.suppress_first_tutorial = suppress_first_tutorial;
    builder.validate_shipping_address = validate_shipping_address;
    builder.x2_vertical_selection = x2_vertical_selection;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown fields take part in equality, so two messages with identical known fields but
   * different unrecognized bytes are not equal. Internal.equals is null-safe, and null is distinct
   * from false: a message with referral unset does not equal one with referral=false, even though
   * populateDefaults would turn the first into the second.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Onboard)) return false;
    Onboard o = (Onboard) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(ask_intent_questions, o.ask_intent_questions)
        && Internal.equals(choose_default_deposit_method, o.choose_default_deposit_method)
        && Internal.equals(offer_free_reader, o.offer_free_reader)
        && Internal.equals(onboarding_cdp_enabled, o.onboarding_cdp_enabled)
        && Internal.equals(onboarding_flow_android, o.onboarding_flow_android)
        && Internal.equals(referral, o.referral)
        && Internal.equals(suppress_first_tutorial, o.suppress_first_tutorial)
        && Internal.equals(validate_shipping_address, o.validate_shipping_address)
        && Internal.equals(x2_vertical_selection, o.x2_vertical_selection);
  }

  /**
   * Computes the hash once and stores it in the inherited hashCode field; this is valid because
   * every field is final.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero doubles as "not computed yet", so a message whose hash really is 0 is recomputed on
    // every call, with the same result.
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the field's hash, or 0 for null. With unknownFields
      // hash h and only ask_intent_questions set to true (Boolean.TRUE hashes to 1231), this step
      // gives h*37+1231, and each of the eight null fields after it multiplies the total by 37
      // again.
      result = result * 37 + (ask_intent_questions != null ? ask_intent_questions.hashCode() : 0);
      result = result * 37 + (choose_default_deposit_method != null ? choose_default_deposit_method.hashCode() : 0);
      result = result * 37 + (offer_free_reader != null ? offer_free_reader.hashCode() : 0);
      result = result * 37 + (onboarding_cdp_enabled != null ? onboarding_cdp_enabled.hashCode() : 0);
      result = result * 37 + (onboarding_flow_android != null ? onboarding_flow_android.hashCode() : 0);
      result = result * 37 + (referral != null ? referral.hashCode() : 0);
      result = result * 37 + (suppress_first_tutorial != null ? suppress_first_tutorial.hashCode() : 0);
      result = result * 37 + (validate_shipping_address != null ? validate_shipping_address.hashCode() : 0);
      result = result * 37 + (x2_vertical_selection != null ? x2_vertical_selection.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Only fields that are set appear, each prefixed with ", "; unknown fields are never printed.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (ask_intent_questions != null) builder.append(", ask_intent_questions=").append(ask_intent_questions);
    if (choose_default_deposit_method != null) builder.append(", choose_default_deposit_method=").append(choose_default_deposit_method);
    if (offer_free_reader != null) builder.append(", offer_free_reader=").append(offer_free_reader);
    if (onboarding_cdp_enabled != null) builder.append(", onboarding_cdp_enabled=").append(onboarding_cdp_enabled);
    if (onboarding_flow_android != null) builder.append(", onboarding_flow_android=").append(onboarding_flow_android);
    if (referral != null) builder.append(", referral=").append(referral);
    if (suppress_first_tutorial != null) builder.append(", suppress_first_tutorial=").append(suppress_first_tutorial);
    if (validate_shipping_address != null) builder.append(", validate_shipping_address=").append(validate_shipping_address);
    if (x2_vertical_selection != null) builder.append(", x2_vertical_selection=").append(x2_vertical_selection);
    // Replaces the leading ", " with the type name. With only referral=true, ", referral=true"
    // becomes "Onboard{referral=true}"; with every field null the buffer is empty, the replace end
    // is clamped to length 0, and the result is "Onboard{}".
    return builder.replace(0, 2, "Onboard{").append('}').toString();
  }

  /**
   * Each null boolean gets its DEFAULT_ value (false). The Builder is created only on the first
   * null field found, so an already complete message costs no copy. Unknown fields carry over
   * through newBuilder.
   */
  @Override
  public Onboard populateDefaults() {
    Builder builder = null;
    if (ask_intent_questions == null) builder = requireBuilder(builder).ask_intent_questions(DEFAULT_ASK_INTENT_QUESTIONS);
    if (choose_default_deposit_method == null) builder = requireBuilder(builder).choose_default_deposit_method(DEFAULT_CHOOSE_DEFAULT_DEPOSIT_METHOD);
    if (offer_free_reader == null) builder = requireBuilder(builder).offer_free_reader(DEFAULT_OFFER_FREE_READER);
    if (onboarding_cdp_enabled == null) builder = requireBuilder(builder).onboarding_cdp_enabled(DEFAULT_ONBOARDING_CDP_ENABLED);
    if (referral == null) builder = requireBuilder(builder).referral(DEFAULT_REFERRAL);
    if (suppress_first_tutorial == null) builder = requireBuilder(builder).suppress_first_tutorial(DEFAULT_SUPPRESS_FIRST_TUTORIAL);
    if (validate_shipping_address == null) builder = requireBuilder(builder).validate_shipping_address(DEFAULT_VALIDATE_SHIPPING_ADDRESS);
    if (x2_vertical_selection == null) builder = requireBuilder(builder).x2_vertical_selection(DEFAULT_X2_VERTICAL_SELECTION);
    // Returning this when no field was null keeps object identity, so callers can compare the
    // result with == to see whether anything changed.
    return builder == null ? this : builder.build();
  }

  /**
   * Merges field by field: every non-null field of the argument replaces this message's value, and
   * every null field keeps this message's value. A null argument throws NullPointerException on
   * the first field read.
   */
  @Override
  public Onboard overlay(Onboard overlay) {
    Builder builder = null;
    // Example: this has referral=true, offer_free_reader=false; overlay has only
    // offer_free_reader=true. The result has referral=true and offer_free_reader=true.
    if (overlay.ask_intent_questions != null) builder = requireBuilder(builder).ask_intent_questions(overlay.ask_intent_questions);
    if (overlay.choose_default_deposit_method != null) builder = requireBuilder(builder).choose_default_deposit_method(overlay.choose_default_deposit_method);
    if (overlay.offer_free_reader != null) builder = requireBuilder(builder).offer_free_reader(overlay.offer_free_reader);
    if (overlay.onboarding_cdp_enabled != null) builder = requireBuilder(builder).onboarding_cdp_enabled(overlay.onboarding_cdp_enabled);
    if (overlay.onboarding_flow_android != null) builder = requireBuilder(builder).onboarding_flow_android(overlay.onboarding_flow_android);
    if (overlay.referral != null) builder = requireBuilder(builder).referral(overlay.referral);
    if (overlay.suppress_first_tutorial != null) builder = requireBuilder(builder).suppress_first_tutorial(overlay.suppress_first_tutorial);
    if (overlay.validate_shipping_address != null) builder = requireBuilder(builder).validate_shipping_address(overlay.validate_shipping_address);
    if (overlay.x2_vertical_selection != null) builder = requireBuilder(builder).x2_vertical_selection(overlay.x2_vertical_selection);
    // The Builder starts from this message's newBuilder, so only this message's unknown fields
    // survive; the argument's unknown fields are dropped. If the argument sets nothing, this is
    // returned unchanged.
    return builder == null ? this : builder.build();
  }

  /**
   * Threads one Builder through the chain of conditional setters: the first caller gets a full
   * copy of this message from newBuilder, and later callers reuse it, so at most one copy is made
   * per populateDefaults or overlay call.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  /**
   * Mutable staging area for an Onboard. Its public fields are read directly by build and written
   * directly by newBuilder; it performs no validation, so any mix of null and set values is
   * allowed.
   */
  public static final class Builder extends Message.Builder<Onboard, Builder> {
    public Boolean ask_intent_questions;

    public Boolean choose_default_deposit_method;

    public Boolean offer_free_reader;

    public Boolean onboarding_cdp_enabled;

    public String onboarding_flow_android;

    public Boolean referral;

    public Boolean suppress_first_tutorial;

    public Boolean validate_shipping_address;

    public Boolean x2_vertical_selection;

    public Builder() {
    }

    /**
     * Each setter stores the value as given, including null, which clears the field, and returns
     * this for chaining.
     */
    public Builder ask_intent_questions(Boolean ask_intent_questions) {
      this.ask_intent_questions = ask_intent_questions;
      return this;
    }

    public Builder choose_default_deposit_method(Boolean choose_default_deposit_method) {
      this.choose_default_deposit_method = choose_default_deposit_method;
      return this;
    }

    public Builder offer_free_reader(Boolean offer_free_reader) {
      this.offer_free_reader = offer_free_reader;
      return this;
    }

    public Builder onboarding_cdp_enabled(Boolean onboarding_cdp_enabled) {
      this.onboarding_cdp_enabled = onboarding_cdp_enabled;
      return this;
    }

    public Builder onboarding_flow_android(String onboarding_flow_android) {
      this.onboarding_flow_android = onboarding_flow_android;
      return this;
    }

    public Builder referral(Boolean referral) {
      this.referral = referral;
      return this;
    }

    public Builder suppress_first_tutorial(Boolean suppress_first_tutorial) {
      this.suppress_first_tutorial = suppress_first_tutorial;
      return this;
    }

    public Builder validate_shipping_address(Boolean validate_shipping_address) {
      this.validate_shipping_address = validate_shipping_address;
      return this;
    }

    public Builder x2_vertical_selection(Boolean x2_vertical_selection) {
      this.x2_vertical_selection = x2_vertical_selection;
      return this;
    }

    /**
     * Takes a snapshot of the current field values, so the Builder can be changed and built again
     * without affecting earlier results; buildUnknownFields supplies whatever addUnknownFields
     * collected.
     */
    @Override
    public Onboard build() {
      return new Onboard(ask_intent_questions, choose_default_deposit_method, offer_free_reader, onboarding_cdp_enabled, onboarding_flow_android, referral, suppress_first_tutorial, validate_shipping_address, x2_vertical_selection, super.buildUnknownFields());
    }
  }

  /**
   * Translates between Onboard and protobuf wire bytes. encodedSize and encode must skip and write
   * exactly the same fields, because writers size the nested message from encodedSize before
   * calling encode.
   */
  private static final class ProtoAdapter_Onboard extends ProtoAdapter<Onboard> {
    public ProtoAdapter_Onboard() {
      // LENGTH_DELIMITED is the wire type used when an Onboard is embedded as a field of another
      // message: a length prefix followed by the bytes from encode.
      super(FieldEncoding.LENGTH_DELIMITED, Onboard.class);
    }

    /**
     * Sums the tagged size of each non-null field plus the raw unknown bytes. Tags 1 to 9 fit in a
     * one-byte key, so each set boolean costs 2 bytes; the string costs key, length varint and
     * UTF-8 bytes, 5 for "abc". All eight booleans set plus "abc" gives 16+5=21 bytes.
     */
    @Override
    public int encodedSize(Onboard value) {
      return (value.ask_intent_questions != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.ask_intent_questions) : 0)
          + (value.choose_default_deposit_method != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.choose_default_deposit_method) : 0)
          + (value.offer_free_reader != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, value.offer_free_reader) : 0)
          + (value.onboarding_cdp_enabled != null ? ProtoAdapter.BOOL.encodedSizeWithTag(4, value.onboarding_cdp_enabled) : 0)
          + (value.onboarding_flow_android != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.onboarding_flow_android) : 0)
          + (value.referral != null ? ProtoAdapter.BOOL.encodedSizeWithTag(6, value.referral) : 0)
          + (value.suppress_first_tutorial != null ? ProtoAdapter.BOOL.encodedSizeWithTag(7, value.suppress_first_tutorial) : 0)
          + (value.validate_shipping_address != null ? ProtoAdapter.BOOL.encodedSizeWithTag(8, value.validate_shipping_address) : 0)
          + (value.x2_vertical_selection != null ? ProtoAdapter.BOOL.encodedSizeWithTag(9, value.x2_vertical_selection) : 0)
          + value.unknownFields().size();
    }

    /**
     * Writes set fields in ascending tag order and skips nulls entirely, so an unset field and a
     * field set to null produce the same bytes.
     */
    @Override
    public void encode(ProtoWriter writer, Onboard value) throws IOException {
      if (value.ask_intent_questions != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.ask_intent_questions);
      if (value.choose_default_deposit_method != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.choose_default_deposit_method);
      if (value.offer_free_reader != null) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.offer_free_reader);
      if (value.onboarding_cdp_enabled != null) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.onboarding_cdp_enabled);
      if (value.onboarding_flow_android != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.onboarding_flow_android);
      if (value.referral != null) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.referral);
      if (value.suppress_first_tutorial != null) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.suppress_first_tutorial);
      if (value.validate_shipping_address != null) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.validate_shipping_address);
      if (value.x2_vertical_selection != null) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.x2_vertical_selection);
      // Unknown bytes go after the known fields, so a re-encoded message can order fields
      // differently from the bytes it was decoded from, though with the same content.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Absent tags leave their Builder field null. If a tag occurs twice, the later value
     * overwrites the earlier one because the setter just assigns.
     */
    @Override
    public Onboard decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message starts; it must be passed back to
      // endMessageAndGetUnknownFields after the loop so the reader can close the message and
      // return the unknown bytes it collected.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes, which ends the loop without reading
      // into whatever follows.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.ask_intent_questions(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.choose_default_deposit_method(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.offer_free_reader(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.onboarding_cdp_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 5: builder.onboarding_flow_android(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.referral(ProtoAdapter.BOOL.decode(reader)); break;
          case 7: builder.suppress_first_tutorial(ProtoAdapter.BOOL.decode(reader)); break;
          case 8: builder.validate_shipping_address(ProtoAdapter.BOOL.decode(reader)); break;
          case 9: builder.x2_vertical_selection(ProtoAdapter.BOOL.decode(reader)); break;
          // Unrecognized tags are not rejected; readUnknownField keeps their bytes so newer
          // senders' fields survive a decode and re-encode.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Must run after the loop, because the unknown bytes are only complete once every tag has
      // been read.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Returns a copy with unknown fields removed and every known field kept; none of the nine
     * fields is treated as sensitive here.
     */
    @Override
    public Onboard redact(Onboard value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

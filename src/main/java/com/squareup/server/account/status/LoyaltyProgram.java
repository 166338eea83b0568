/*
 * Holds a loyalty program as an immutable protocol buffer message whose nine fields are read and
 * written by ProtoAdapter_LoyaltyProgram, and parcels reuse that same adapter. Instances come from
 * Builder, which newBuilder pre-fills from an existing message. populateDefaults and overlay
 * create that builder only once a field really changes, and otherwise return the same instance.
 * The nested PointsTerminology and the two enums each have their own adapter. The decoder keeps
 * enum numbers it doesn't recognise as unknown fields, so they survive a decode followed by a
 * re-encode, and redaction walks the nested messages and drops unknown fields.
 */
package com.squareup.server.account.status;

import android.os.Parcelable;

import com.squareup.protos.client.loyalty.LoyaltyTermsOfService;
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
import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

/**
 * The merchant's loyalty program: its kind and status, what its points are called, how buyers
 * earn them, the rewards they buy, when they expire and the terms buyers accept.
 */
public final class LoyaltyProgram extends AndroidMessage<LoyaltyProgram, LoyaltyProgram.Builder>
    implements PopulatesDefaults<LoyaltyProgram>, OverlaysMessage<LoyaltyProgram> {
  public static final ProtoAdapter<LoyaltyProgram> ADAPTER = new ProtoAdapter_LoyaltyProgram();

  /**
   * Parceling writes and reads the message through ADAPTER, so the parcel form is the proto
   * encoding and any change to the adapter changes it too.
   */
  public static final Parcelable.Creator<LoyaltyProgram> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Value that populateDefaults writes when is_cash_integration_enabled is unset. encode skips
   * only null, so a flag set to false is still written under tag 9.
   */
  public static final Boolean DEFAULT_IS_CASH_INTEGRATION_ENABLED = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.server.account.status.LoyaltyProgram$LoyaltyProgramType#ADAPTER"
  )
  public final LoyaltyProgramType program_type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.server.account.status.LoyaltyProgram$ProgramStatus#ADAPTER"
  )
  public final ProgramStatus program_status;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String qualifying_purchase_description;

  @WireField(
      tag = 4,
      adapter = "com.squareup.server.account.status.LoyaltyProgram$PointsTerminology#ADAPTER"
  )
  public final PointsTerminology points_terminology;

  @WireField(
      tag = 5,
      adapter = "com.squareup.server.account.status.AccrualRules#ADAPTER"
  )
  public final AccrualRules accrual_rules;

  /**
   * Never null on a built message, because the builder starts with an empty list and the
   * constructor copies it. equals, hashCode, toString and the adapter use it without a null check.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.server.account.status.RewardTier#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<RewardTier> reward_tiers;

  @WireField(
      tag = 7,
      adapter = "com.squareup.server.account.status.ExpirationPolicy#ADAPTER"
  )
  public final ExpirationPolicy expiration_policy;

  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.client.loyalty.LoyaltyTermsOfService#ADAPTER"
  )
  public final LoyaltyTermsOfService terms_of_service;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_cash_integration_enabled;

  /**
   * Builds a message with no unknown fields, for code that creates one by hand rather than
   * decoding it.
   */
  public LoyaltyProgram(LoyaltyProgramType program_type, ProgramStatus program_status,
      String qualifying_purchase_description, PointsTerminology points_terminology,
      AccrualRules accrual_rules, List<RewardTier> reward_tiers, ExpirationPolicy expiration_policy,
      LoyaltyTermsOfService terms_of_service, Boolean is_cash_integration_enabled) {
    this(program_type, program_status, qualifying_purchase_description, points_terminology,
        accrual_rules, reward_tiers, expiration_policy, terms_of_service,
        is_cash_integration_enabled, ByteString.EMPTY);
  }

  public LoyaltyProgram(LoyaltyProgramType program_type, ProgramStatus program_status,
      String qualifying_purchase_description, PointsTerminology points_terminology,
      AccrualRules accrual_rules, List<RewardTier> reward_tiers, ExpirationPolicy expiration_policy,
      LoyaltyTermsOfService terms_of_service, Boolean is_cash_integration_enabled,
      ByteString unknownFields) {
    // The unknown fields handed up are kept with the message, so tags this class doesn't know are
    // written back out when it is encoded.
    super(ADAPTER, unknownFields);
    this.program_type = program_type;
    this.program_status = program_status;
    this.qualifying_purchase_description = qualifying_purchase_description;
    this.points_terminology = points_terminology;
    this.accrual_rules = accrual_rules;
    // Stored as an immutable copy, so later edits to the builder's or caller's list can't change
    // this message.
    this.reward_tiers = Internal.immutableCopyOf("reward_tiers", reward_tiers);
    this.expiration_policy = expiration_policy;
    this.terms_of_service = terms_of_service;
    this.is_cash_integration_enabled = is_cash_integration_enabled;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.program_type = program_type;
    builder.program_status = program_status;
    builder.qualifying_purchase_description = qualifying_purchase_description;
    builder.points_terminology = points_terminology;
    builder.accrual_rules = accrual_rules;
    // A mutable copy, so adding tiers to the builder leaves this message's immutable list alone.
    builder.reward_tiers = Internal.copyOf(reward_tiers);
    builder.expiration_policy = expiration_policy;
    builder.terms_of_service = terms_of_service;
    builder.is_cash_integration_enabled = is_cash_integration_enabled;
    // Carries the unknown tags over, so a message rebuilt from this builder still encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LoyaltyProgram)) return false;
    LoyaltyProgram o = (LoyaltyProgram) other;
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different unrecognised tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(program_type, o.program_type)
        && Internal.equals(program_status, o.program_status)
        && Internal.equals(qualifying_purchase_description, o.qualifying_purchase_description)
        && Internal.equals(points_terminology, o.points_terminology)
        && Internal.equals(accrual_rules, o.accrual_rules)
        && reward_tiers.equals(o.reward_tiers)
        && Internal.equals(expiration_policy, o.expiration_policy)
        && Internal.equals(terms_of_service, o.terms_of_service)
        && Internal.equals(is_cash_integration_enabled, o.is_cash_integration_enabled);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
    // message whose hash really works out to 0 is recomputed on each call, which gives the same
    // answer because the fields never change.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field folds in by multiplying the running value by 37 and adding its own hash, with
      // null counting as 0. For example, a running value of 1 with program_type null becomes 37.
      result = result * 37 + (program_type != null ? program_type.hashCode() : 0);
      result = result * 37 + (program_status != null ? program_status.hashCode() : 0);
      result = result * 37 + (qualifying_purchase_description != null ? qualifying_purchase_description.hashCode() : 0);
      result = result * 37 + (points_terminology != null ? points_terminology.hashCode() : 0);
      result = result * 37 + (accrual_rules != null ? accrual_rules.hashCode() : 0);
      result = result * 37 + reward_tiers.hashCode();
      result = result * 37 + (expiration_policy != null ? expiration_policy.hashCode() : 0);
      result = result * 37 + (terms_of_service != null ? terms_of_service.hashCode() : 0);
      result = result * 37 + (is_cash_integration_enabled != null ? is_cash_integration_enabled.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is appended with a leading ", ", which the final replace swaps for the
    // class name.
    StringBuilder builder = new StringBuilder();
    if (program_type != null) builder.append(", program_type=").append(program_type);
    if (program_status != null) builder.append(", program_status=").append(program_status);
    if (qualifying_purchase_description != null) builder.append(", qualifying_purchase_description=").append(qualifying_purchase_description);
    if (points_terminology != null) builder.append(", points_terminology=").append(points_terminology);
    if (accrual_rules != null) builder.append(", accrual_rules=").append(accrual_rules);
    if (!reward_tiers.isEmpty()) builder.append(", reward_tiers=").append(reward_tiers);
    if (expiration_policy != null) builder.append(", expiration_policy=").append(expiration_policy);
    if (terms_of_service != null) builder.append(", terms_of_service=").append(terms_of_service);
    if (is_cash_integration_enabled != null) builder.append(", is_cash_integration_enabled=").append(is_cash_integration_enabled);
    // Replacing the first two characters turns ", program_type=POINTS" into
    // "LoyaltyProgram{program_type=POINTS}". With every field unset the builder is empty; replace
    // clamps its end to the length, and the result is "LoyaltyProgram{}".
    return builder.replace(0, 2, "LoyaltyProgram{").append('}').toString();
  }

  /**
   * Fills unset defaults: is_cash_integration_enabled becomes false, and accrual_rules, every
   * reward tier and expiration_policy are asked for their own defaults. The other fields,
   * points_terminology and terms_of_service included, are left as they are.
   */
  @Override
  public LoyaltyProgram populateDefaults() {
    // Stays null until some field really changes, so a message that already has its defaults comes
    // back as the same instance.
    Builder builder = null;
    if (accrual_rules != null) {
      AccrualRules populated = accrual_rules.populateDefaults();
      // The identity check works because a nested populateDefaults that changes nothing returns
      // its own instance.
      if (populated != accrual_rules) builder = requireBuilder(builder).accrual_rules(populated);
    }
    if (!reward_tiers.isEmpty()) {
      // The populated tiers are compared with the old list as a whole, so the list is replaced
      // only if at least one tier gained a default.
      List<RewardTier> populated = new ArrayList<>();
      for (RewardTier element : reward_tiers) populated.add(element.populateDefaults());
      if (!populated.equals(reward_tiers)) builder = requireBuilder(builder).reward_tiers(populated);
    }
    if (expiration_policy != null) {
      ExpirationPolicy populated = expiration_policy.populateDefaults();
      if (populated != expiration_policy) builder = requireBuilder(builder).expiration_policy(populated);
    }
    if (is_cash_integration_enabled == null) builder = requireBuilder(builder).is_cash_integration_enabled(DEFAULT_IS_CASH_INTEGRATION_ENABLED);
    // Example: a message with only program_type=POINTS set returns a new message with
    // program_type=POINTS and is_cash_integration_enabled=false.
    return builder == null ? this : builder.build();
  }

  /**
   * Merges another message on top of this one, and each field the overlay sets wins.
   * points_terminology, accrual_rules and expiration_policy are merged field by field through
   * their own overlay, while reward_tiers and terms_of_service are replaced whole. An unset
   * overlay field never clears the value here.
   */
  @Override
  public LoyaltyProgram overlay(LoyaltyProgram overlay) {
    Builder builder = null;
    if (overlay.program_type != null) builder = requireBuilder(builder).program_type(overlay.program_type);
    if (overlay.program_status != null) builder = requireBuilder(builder).program_status(overlay.program_status);
    if (overlay.qualifying_purchase_description != null) builder = requireBuilder(builder).qualifying_purchase_description(overlay.qualifying_purchase_description);
    if (overlay.points_terminology != null) {
      // If this message has no terminology, the overlay's is used as it is. Otherwise existing
      // one="star", other="stars" overlaid with only other="stars!" gives one="star",
      // other="stars!".
      builder = requireBuilder(builder).points_terminology(points_terminology != null ? points_terminology.overlay(overlay.points_terminology) : overlay.points_terminology);
    }
    if (overlay.accrual_rules != null) {
      builder = requireBuilder(builder).accrual_rules(accrual_rules != null ? accrual_rules.overlay(overlay.accrual_rules) : overlay.accrual_rules);
    }
    // Replaces rather than appends: overlaying tiers [A] onto [B, C] gives [A]. An empty overlay
    // list leaves the current tiers in place.
    if (!overlay.reward_tiers.isEmpty()) builder = requireBuilder(builder).reward_tiers(overlay.reward_tiers);
    if (overlay.expiration_policy != null) {
      builder = requireBuilder(builder).expiration_policy(expiration_policy != null ? expiration_policy.overlay(overlay.expiration_policy) : overlay.expiration_policy);
    }
    if (overlay.terms_of_service != null) builder = requireBuilder(builder).terms_of_service(overlay.terms_of_service);
    if (overlay.is_cash_integration_enabled != null) builder = requireBuilder(builder).is_cash_integration_enabled(overlay.is_cash_integration_enabled);
    // Returns this when the overlay sets nothing, so callers can compare by identity to see
    // whether anything changed.
    return builder == null ? this : builder.build();
  }

  /**
   * Creates the builder on first need only, so populateDefaults and overlay copy the message at
   * most once, and not at all when nothing changes.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  /**
   * Mutable holder for one message's fields. build hands them to the constructor, which copies the
   * list, so the same builder can be changed and built again.
   */
  public static final class Builder extends Message.Builder<LoyaltyProgram, Builder> {
    public LoyaltyProgramType program_type;

    public ProgramStatus program_status;

    public String qualifying_purchase_description;

    public PointsTerminology points_terminology;

    public AccrualRules accrual_rules;

    public List<RewardTier> reward_tiers;

    public ExpirationPolicy expiration_policy;

    public LoyaltyTermsOfService terms_of_service;

    public Boolean is_cash_integration_enabled;

    public Builder() {
      // Starts as an empty mutable list because decode adds each tag 6 record to it directly
      // instead of going through the setter.
      reward_tiers = Internal.newMutableList();
    }

    public Builder program_type(LoyaltyProgramType program_type) {
      this.program_type = program_type;
      return this;
    }

    public Builder program_status(ProgramStatus program_status) {
      this.program_status = program_status;
      return this;
    }

    public Builder qualifying_purchase_description(String qualifying_purchase_description) {
      this.qualifying_purchase_description = qualifying_purchase_description;
      return this;
    }

    public Builder points_terminology(PointsTerminology points_terminology) {
      this.points_terminology = points_terminology;
      return this;
    }

    public Builder accrual_rules(AccrualRules accrual_rules) {
      this.accrual_rules = accrual_rules;
      return this;
    }

    /**
     * Throws if the list holds a null element. The list itself is stored as given until build
     * copies it.
     */
    public Builder reward_tiers(List<RewardTier> reward_tiers) {
      Internal.checkElementsNotNull(reward_tiers);
      this.reward_tiers = reward_tiers;
      return this;
    }

    public Builder expiration_policy(ExpirationPolicy expiration_policy) {
      this.expiration_policy = expiration_policy;
      return this;
    }

    public Builder terms_of_service(LoyaltyTermsOfService terms_of_service) {
      this.terms_of_service = terms_of_service;
      return this;
    }

    public Builder is_cash_integration_enabled(Boolean is_cash_integration_enabled) {
      this.is_cash_integration_enabled = is_cash_integration_enabled;
      return this;
    }

    @Override
    public LoyaltyProgram build() {
      // Unknown fields gathered through addUnknownFields and addUnknownField go into the new
      // message.
      return new LoyaltyProgram(program_type, program_status, qualifying_purchase_description,
          points_terminology, accrual_rules, reward_tiers, expiration_policy, terms_of_service,
          is_cash_integration_enabled, super.buildUnknownFields());
    }
  }

  /** What the program's points are called, in the singular ([one]) and the plural ([other]). */
  public static final class PointsTerminology extends AndroidMessage<PointsTerminology, PointsTerminology.Builder>
      implements OverlaysMessage<PointsTerminology> {
    /**
     * Adapter used for tag 4 of LoyaltyProgram and for parceling this message.
     */
    public static final ProtoAdapter<PointsTerminology> ADAPTER = new ProtoAdapter_PointsTerminology();

    public static final Parcelable.Creator<PointsTerminology> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String one;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String other;

    public PointsTerminology(String one, String other) {
      this(one, other, ByteString.EMPTY);
    }

    public PointsTerminology(String one, String other, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.one = one;
      this.other = other;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.one = one;
      builder.other = other;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof PointsTerminology)) return false;
      PointsTerminology o = (PointsTerminology) other;
      // The parameter named other hides the field, which is why the field is read through
      // this.other.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(one, o.one)
          && Internal.equals(this.other, o.other);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (one != null ? one.hashCode() : 0);
        result = result * 37 + (other != null ? other.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (one != null) builder.append(", one=").append(one);
      if (other != null) builder.append(", other=").append(other);
      return builder.replace(0, 2, "PointsTerminology{").append('}').toString();
    }

    /**
     * Takes one and other from the overlay where it sets them and keeps this message's values
     * elsewhere. Returns this when the overlay sets neither.
     */
    @Override
    public PointsTerminology overlay(PointsTerminology overlay) {
      Builder builder = null;
      if (overlay.one != null) builder = requireBuilder(builder).one(overlay.one);
      if (overlay.other != null) builder = requireBuilder(builder).other(overlay.other);
      return builder == null ? this : builder.build();
    }

    private Builder requireBuilder(Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    public static final class Builder extends Message.Builder<PointsTerminology, Builder> {
      public String one;

      public String other;

      public Builder() {
      }

      public Builder one(String one) {
        this.one = one;
        return this;
      }

      public Builder other(String other) {
        this.other = other;
        return this;
      }

      @Override
      public PointsTerminology build() {
        return new PointsTerminology(one, other, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_PointsTerminology extends ProtoAdapter<PointsTerminology> {
      public ProtoAdapter_PointsTerminology() {
        super(FieldEncoding.LENGTH_DELIMITED, PointsTerminology.class);
      }

      @Override
      public int encodedSize(PointsTerminology value) {
        // Must agree with encode, which writes the same two fields plus the unknown bytes. A null
        // string adds nothing.
        return (value.one != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.one) : 0)
            + (value.other != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.other) : 0)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, PointsTerminology value) throws IOException {
        if (value.one != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.one);
        if (value.other != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.other);
        // The unknown bytes are appended after the known fields.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public PointsTerminology decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message. A tag seen twice overwrites the earlier
        // value, so the last one wins.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.one(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.other(ProtoAdapter.STRING.decode(reader)); break;
            default: {
              // Tags other than 1 and 2 are skipped and buffered by the reader, then attached to
              // the builder when the message ends.
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public PointsTerminology redact(PointsTerminology value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Kind of program. getValue gives the number written on the wire, and fromValue maps it back.
   */
  public enum LoyaltyProgramType implements WireEnum {
    UNKNOWN_PROGRAM_TYPE(0),

    /** Buyers earn points to spend on reward tiers. */
    POINTS(1);

    public static final ProtoAdapter<LoyaltyProgramType> ADAPTER = new ProtoAdapter_LoyaltyProgramType();

    private final int value;

    LoyaltyProgramType(int value) {
      this.value = value;
    }

    /**
     * Returns null for a number that names no constant.
     */
    public static LoyaltyProgramType fromValue(int value) {
      switch (value) {
        case 0: return UNKNOWN_PROGRAM_TYPE;
        case 1: return POINTS;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * The constant for 0 is given to EnumAdapter together with proto2 syntax. A number that
     * fromValue doesn't know makes decoding throw EnumConstantNotFoundException, which
     * LoyaltyProgram's decoder catches.
     */
    private static final class ProtoAdapter_LoyaltyProgramType extends EnumAdapter<LoyaltyProgramType> {
      ProtoAdapter_LoyaltyProgramType() {
        super(LoyaltyProgramType.class, Syntax.PROTO_2, LoyaltyProgramType.fromValue(0));
      }

      @Override
      protected LoyaltyProgramType fromValue(int value) {
        return LoyaltyProgramType.fromValue(value);
      }
    }
  }

  /**
   * Status of the program. fromValue maps 0, 1 and 2 and returns null for any other number.
   */
  public enum ProgramStatus implements WireEnum {
    UNKNOWN_PROGRAM_STATUS(0),

    ACTIVE(1),

    INACTIVE(2);

    public static final ProtoAdapter<ProgramStatus> ADAPTER = new ProtoAdapter_ProgramStatus();

    private final int value;

    ProgramStatus(int value) {
      this.value = value;
    }

    /**
     * Returns null for a number that names no constant.
     */
    public static ProgramStatus fromValue(int value) {
      switch (value) {
        case 0: return UNKNOWN_PROGRAM_STATUS;
        case 1: return ACTIVE;
        case 2: return INACTIVE;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Same setup as the program type adapter: an unknown number surfaces as
     * EnumConstantNotFoundException during decode.
     */
    private static final class ProtoAdapter_ProgramStatus extends EnumAdapter<ProgramStatus> {
      ProtoAdapter_ProgramStatus() {
        super(ProgramStatus.class, Syntax.PROTO_2, ProgramStatus.fromValue(0));
      }

      @Override
      protected ProgramStatus fromValue(int value) {
        return ProgramStatus.fromValue(value);
      }
    }
  }

  /**
   * Reads and writes the message in proto wire form. encodedSize and encode must cover the same
   * fields in the same way, or the length prefix an enclosing message writes won't match the
   * bytes.
   */
  private static final class ProtoAdapter_LoyaltyProgram extends ProtoAdapter<LoyaltyProgram> {
    public ProtoAdapter_LoyaltyProgram() {
      super(FieldEncoding.LENGTH_DELIMITED, LoyaltyProgram.class);
    }

    @Override
    public int encodedSize(LoyaltyProgram value) {
      // Each unset field contributes 0 bytes. reward_tiers needs no null check because it is never
      // null, and an empty list adds nothing.
      return (value.program_type != null ? LoyaltyProgramType.ADAPTER.encodedSizeWithTag(1, value.program_type) : 0)
          + (value.program_status != null ? ProgramStatus.ADAPTER.encodedSizeWithTag(2, value.program_status) : 0)
          + (value.qualifying_purchase_description != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.qualifying_purchase_description) : 0)
          + (value.points_terminology != null ? PointsTerminology.ADAPTER.encodedSizeWithTag(4, value.points_terminology) : 0)
          + (value.accrual_rules != null ? AccrualRules.ADAPTER.encodedSizeWithTag(5, value.accrual_rules) : 0)
          + RewardTier.ADAPTER.asRepeated().encodedSizeWithTag(6, value.reward_tiers)
          + (value.expiration_policy != null ? ExpirationPolicy.ADAPTER.encodedSizeWithTag(7, value.expiration_policy) : 0)
          + (value.terms_of_service != null ? LoyaltyTermsOfService.ADAPTER.encodedSizeWithTag(8, value.terms_of_service) : 0)
          + (value.is_cash_integration_enabled != null ? ProtoAdapter.BOOL.encodedSizeWithTag(9, value.is_cash_integration_enabled) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LoyaltyProgram value) throws IOException {
      if (value.program_type != null) LoyaltyProgramType.ADAPTER.encodeWithTag(writer, 1, value.program_type);
      if (value.program_status != null) ProgramStatus.ADAPTER.encodeWithTag(writer, 2, value.program_status);
      if (value.qualifying_purchase_description != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.qualifying_purchase_description);
      if (value.points_terminology != null) PointsTerminology.ADAPTER.encodeWithTag(writer, 4, value.points_terminology);
      if (value.accrual_rules != null) AccrualRules.ADAPTER.encodeWithTag(writer, 5, value.accrual_rules);
      // Writes one length-delimited record under tag 6 for each tier, in list order.
      RewardTier.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.reward_tiers);
      if (value.expiration_policy != null) ExpirationPolicy.ADAPTER.encodeWithTag(writer, 7, value.expiration_policy);
      if (value.terms_of_service != null) LoyaltyTermsOfService.ADAPTER.encodeWithTag(writer, 8, value.terms_of_service);
      if (value.is_cash_integration_enabled != null) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.is_cash_integration_enabled);
      // Unknown fields are written last, after all the known tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LoyaltyProgram decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reading stops when nextTag returns -1. A scalar or message tag seen twice keeps the last
      // value, while each tag 6 appends.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // A number neither constant matches, e.g. program_type 7, throws
              // EnumConstantNotFoundException. The catch stores 7 as an unknown varint under tag
              // 1, program_type stays null, and re-encoding writes the 7 back.
              builder.program_type(LoyaltyProgramType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: {
            try {
              builder.program_status(ProgramStatus.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.qualifying_purchase_description(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.points_terminology(PointsTerminology.ADAPTER.decode(reader)); break;
          case 5: builder.accrual_rules(AccrualRules.ADAPTER.decode(reader)); break;
          // Adds straight to the builder's list, which is why Builder starts with a mutable list.
          case 6: builder.reward_tiers.add(RewardTier.ADAPTER.decode(reader)); break;
          case 7: builder.expiration_policy(ExpirationPolicy.ADAPTER.decode(reader)); break;
          case 8: builder.terms_of_service(LoyaltyTermsOfService.ADAPTER.decode(reader)); break;
          case 9: builder.is_cash_integration_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Any other tag is skipped and kept by the reader, and endMessageAndGetUnknownFields
            // then hands those bytes to the builder.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public LoyaltyProgram redact(LoyaltyProgram value) {
      Builder builder = value.newBuilder();
      // Nested messages are replaced by their redacted copies, while the top-level strings, enums
      // and flag are kept unchanged.
      if (builder.points_terminology != null) builder.points_terminology = PointsTerminology.ADAPTER.redact(builder.points_terminology);
      if (builder.accrual_rules != null) builder.accrual_rules = AccrualRules.ADAPTER.redact(builder.accrual_rules);
      // Redacts each tier in place in the builder's mutable copy of the list.
      Internal.redactElements(builder.reward_tiers, RewardTier.ADAPTER);
      if (builder.expiration_policy != null) builder.expiration_policy = ExpirationPolicy.ADAPTER.redact(builder.expiration_policy);
      if (builder.terms_of_service != null) builder.terms_of_service = LoyaltyTermsOfService.ADAPTER.redact(builder.terms_of_service);
      // Unknown fields are dropped because nothing is known about what they hold.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Carries one reward tier as a Wire protocol buffer message. A tier holds a coupon definition
 * token, a name, a required point count and an optional nested CouponDefinition. Instances are
 * immutable, so changes go through Builder; newBuilder seeds a Builder from an existing tier, and
 * build rejects a missing points value. ProtoAdapter_RewardTier turns tiers into bytes and back,
 * and CREATOR reuses it so that tiers can be parceled. populateDefaults and overlay return this
 * when nothing changes and otherwise build a new tier, so callers must keep the returned value.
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

public final class RewardTier extends AndroidMessage<RewardTier, RewardTier.Builder> implements PopulatesDefaults<RewardTier>, OverlaysMessage<RewardTier> {
  /**
   * Declared before CREATOR because CREATOR's initializer reads it; in the reverse order,
   * newCreator would receive a null adapter during class initialization.
   */
  public static final ProtoAdapter<RewardTier> ADAPTER = new ProtoAdapter_RewardTier();

  public static final Parcelable.Creator<RewardTier> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_COUPON_DEFINITION_TOKEN = "";

  public static final String DEFAULT_NAME = "";

  public static final Long DEFAULT_POINTS = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String coupon_definition_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  /**
   * Marked REQUIRED, so Builder.build throws when points is null. The public constructors still
   * accept whatever is passed to them.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long points;

  @WireField(
      tag = 4,
      adapter = "com.squareup.server.account.status.CouponDefinition#ADAPTER"
  )
  public final CouponDefinition coupon_definition;

  /** This tier as the loyalty service names it: its coupon, name and points. */
  public com.squareup.protos.client.loyalty.RewardTier toRewardTier() {
    // Only the three scalar fields carry over, so coupon_definition and any unknown fields are
    // absent from the result.
    return new com.squareup.protos.client.loyalty.RewardTier(coupon_definition_token, name, points);
  }

  public RewardTier(String coupon_definition_token, String name, Long points,
      CouponDefinition coupon_definition) {
    this(coupon_definition_token, name, points, coupon_definition, ByteString.EMPTY);
  }

  public RewardTier(String coupon_definition_token, String name, Long points,
      CouponDefinition coupon_definition, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.coupon_definition_token = coupon_definition_token;
    this.name = name;
    this.points = points;
    this.coupon_definition = coupon_definition;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.coupon_definition_token = coupon_definition_token;
    builder.name = name;
    builder.points = points;
    builder.coupon_definition = coupon_definition;
    // Unknown fields are copied as well, so a tier rebuilt from this builder still re-encodes tags
    // that this class does not recognise.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RewardTier)) return false;
    RewardTier o = (RewardTier) other;
    // Unknown fields take part in the comparison, so two tiers with the same four fields but
    // different unrecognised tags are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(coupon_definition_token, o.coupon_definition_token)
        && Internal.equals(name, o.name)
        && points.equals(o.points)
        && Internal.equals(coupon_definition, o.coupon_definition);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the Message base, and zero means not yet computed. Each step
    // multiplies by 37 and adds the next field's hash, with nulls adding 0. For example, with
    // unknown-field hash u, a null token and name, points 5 and no coupon, the result is
    // (u*37*37*37+5)*37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (coupon_definition_token != null ? coupon_definition_token.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + points.hashCode();
      result = result * 37 + (coupon_definition != null ? coupon_definition.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (coupon_definition_token != null) builder.append(", coupon_definition_token=").append(coupon_definition_token);
    if (name != null) builder.append(", name=").append(name);
    builder.append(", points=").append(points);
    if (coupon_definition != null) builder.append(", coupon_definition=").append(coupon_definition);
    // Every appended part starts with ", ", and points is always appended. Replacing the first two
    // characters therefore turns the leading separator into the prefix, for example
    // "RewardTier{points=5}".
    return builder.replace(0, 2, "RewardTier{").append('}').toString();
  }

  @Override
  public RewardTier populateDefaults() {
    // modified is set only by the nested coupon check. A filled-in points value is signalled only
    // by builder becoming non-null.
    boolean modified = false;
    Builder builder = null;
    // Only points gets a default here, so a null coupon_definition_token or name stays null.
    if (points == null) {
      if (builder == null) builder = requireBuilder(builder);
      builder.points(DEFAULT_POINTS);
    }

    if (coupon_definition != null) {
      // The nested message returns itself when it needs no defaults, so an identity comparison
      // shows whether anything changed.
      CouponDefinition newVal = coupon_definition.populateDefaults();
      modified |= newVal != coupon_definition;
      if (modified) {
        if (builder == null) builder = requireBuilder(builder);
        builder.coupon_definition(newVal);
      }
    }
    return builder == null ? this : builder.build();
  }

  /**
   * Each non-null field of update replaces the same field here, while null fields keep this tier's
   * values. coupon_definition is replaced as a whole rather than overlaid field by field, and
   * update's unknown fields are not taken over.
   */
  @Override
  public RewardTier overlay(RewardTier update) {
    Builder builder = null;
    if (update.coupon_definition_token != null) {
      if (builder == null) builder = requireBuilder(builder);
      builder.coupon_definition_token(update.coupon_definition_token);
    }
    if (update.name != null) {
      if (builder == null) builder = requireBuilder(builder);
      builder.name(update.name);
    }
    if (update.points != null) {
      if (builder == null) builder = requireBuilder(builder);
      builder.points(update.points);
    }
    if (update.coupon_definition != null) {
      if (builder == null) builder = requireBuilder(builder);
      builder.coupon_definition(update.coupon_definition);
    }
    return builder == null ? this : builder.build();
  }

  /**
   * Copies this tier into a Builder only the first time a field changes; later changes reuse that
   * same builder.
   */
  private Builder requireBuilder(Builder builder) {
    if (builder == null) {
      return newBuilder();
    }
    return builder;
  }

  public static final class Builder extends Message.Builder<RewardTier, Builder> {
    public String coupon_definition_token;

    public String name;

    public Long points;

    public CouponDefinition coupon_definition;

    public Builder() {
    }

    public Builder coupon_definition_token(String coupon_definition_token) {
      this.coupon_definition_token = coupon_definition_token;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder points(Long points) {
      this.points = points;
      return this;
    }

    public Builder coupon_definition(CouponDefinition coupon_definition) {
      this.coupon_definition = coupon_definition;
      return this;
    }

    @Override
    public RewardTier build() {
      // A tier without its point count is never built, so decoding also fails here when tag 3
      // never appeared.
      if (points == null) {
        throw Internal.missingRequiredFields(points, "points");
      }
      return new RewardTier(coupon_definition_token, name, points, coupon_definition, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RewardTier extends ProtoAdapter<RewardTier> {
    public ProtoAdapter_RewardTier() {
      super(FieldEncoding.LENGTH_DELIMITED, RewardTier.class);
    }

    @Override
    public int encodedSize(RewardTier value) {
      // A null field adds nothing to the size, which matches encode writing no bytes for it.
      // Unknown fields count at their raw length.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.coupon_definition_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.points)
          + CouponDefinition.ADAPTER.encodedSizeWithTag(4, value.coupon_definition)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RewardTier value) throws IOException {
      // Everything counted by encodedSize must be written here, because an enclosing message takes
      // its length prefix from that size.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.coupon_definition_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.points);
      CouponDefinition.ADAPTER.encodeWithTag(writer, 4, value.coupon_definition);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RewardTier decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A repeated tag overwrites the earlier
      // value, so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.coupon_definition_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.points(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.coupon_definition(CouponDefinition.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are kept and attached to the builder after the loop, so
            // re-encoding preserves them.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RewardTier redact(RewardTier value) {
      Builder builder = value.newBuilder();
      // Redaction recurses into the nested coupon definition. The other three fields stay as they
      // are, and only the unknown fields are dropped.
      if (builder.coupon_definition != null) builder.coupon_definition = CouponDefinition.ADAPTER.redact(builder.coupon_definition);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

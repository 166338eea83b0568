/*
 * Holds three optional values as an immutable protobuf message with a mutable Builder and a Wire
 * adapter: two strings at tags 1 and 2, and a 64-bit integer at tag 3. The adapter writes the
 * fields in tag order followed by any unknown bytes. decode accepts them in whatever order they
 * arrive and routes each through the matching Builder setter. newBuilder and build round-trip an
 * instance while keeping its unknown fields, and redact keeps all three values but drops the
 * unknown ones.
 */
package com.squareup.protos.client.loyalty;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * A reward the program offers, and the points it costs.
 */
public final class RewardTier extends Message<RewardTier, RewardTier.Builder> {
  public static final ProtoAdapter<RewardTier> ADAPTER = new ProtoAdapter_RewardTier();

  private static final long serialVersionUID = 0L;

  /**
   * These three constants are declared defaults. Unset fields remain null, because the
   * constructors, build and decode never substitute these values.
   */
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
   * A boxed Long lets a missing value, null, be told apart from an explicit 0. An explicit 0 is
   * still written when encoding.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long points;

  public RewardTier(String coupon_definition_token, String name, Long points) {
    // The three-value form attaches no unknown fields.
    this(coupon_definition_token, name, points, ByteString.EMPTY);
  }

  public RewardTier(String coupon_definition_token, String name, Long points,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.coupon_definition_token = coupon_definition_token;
    this.name = name;
    this.points = points;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.coupon_definition_token = coupon_definition_token;
    builder.name = name;
    builder.points = points;
    // Field values and unknown bytes are copied into the builder, so changing one setter and
    // calling build keeps everything else.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RewardTier)) return false;
    RewardTier o = (RewardTier) other;
    // Two tiers are equal only when all three fields and the unknown bytes match. A null field
    // matches only another null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(coupon_definition_token, o.coupon_definition_token)
        && Internal.equals(name, o.name)
        && Internal.equals(points, o.points);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Fields are mixed in tag order, each step multiplying the running hash by 37. Changing the
      // order of these lines would change every hash value.
      result = result * 37 + (coupon_definition_token != null ? coupon_definition_token.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (points != null ? points.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Both strings are sanitized before printing, while points is a number and is appended as is.
    // Absent fields are left out entirely.
    if (coupon_definition_token != null) builder.append(", coupon_definition_token=").append(Internal.sanitize(coupon_definition_token));
    if (name != null) builder.append(", name=").append(Internal.sanitize(name));
    if (points != null) builder.append(", points=").append(points);
    return builder.replace(0, 2, "RewardTier{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RewardTier, Builder> {
    public String coupon_definition_token;

    public String name;

    public Long points;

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

    @Override
    public RewardTier build() {
      // The builder's buffered unknown fields are turned into a ByteString and stored in the new
      // tier.
      return new RewardTier(coupon_definition_token, name, points, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RewardTier extends ProtoAdapter<RewardTier> {
    public ProtoAdapter_RewardTier() {
      super(FieldEncoding.LENGTH_DELIMITED, RewardTier.class, "type.googleapis.com/squareup.client.loyalty.RewardTier", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(RewardTier value) {
      // A worked example is name "Gold" and points 150. The name costs one key byte, one length
      // byte and four characters, 6 bytes in all. The points cost one key byte plus a two-byte
      // varint, since 150 exceeds 127, which gives 3. A negative points value takes 11 bytes,
      // because int64 negatives always use a ten-byte varint.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.coupon_definition_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.points)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RewardTier value) throws IOException {
      // Fields are written in tag order, and each null field is skipped.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.coupon_definition_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.points);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RewardTier decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.coupon_definition_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          // INT64 reads a varint into a Long, including negative values. A repeated tag 3 keeps
          // the last one.
          case 3: builder.points(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Any other tag is stored by the reader and attached to the tier after the loop.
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
      // No field here is redacted, so only the unknown fields are removed from the copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

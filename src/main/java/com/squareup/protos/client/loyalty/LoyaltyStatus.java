/*
 * Holds a buyer's point balance, lifetime points, points earned by one purchase and the reason
 * points were offered, as an immutable protobuf message built through its Builder. The private
 * adapter reads bytes into a Builder in decode and then builds the message. In encode it writes
 * tags 1 to 4 in order, and encodedSize must count exactly the bytes encode writes. Unrecognized
 * tags and unrecognized enum numbers are kept as unknown fields, so a decode followed by an encode
 * carries them through. Redact drops them.
 */
package com.squareup.protos.client.loyalty;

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

import java.io.IOException;

import okio.ByteString;

/**
 * A buyer's point balance.
 */
public final class LoyaltyStatus extends Message<LoyaltyStatus, LoyaltyStatus.Builder> {
  /**
   * Shared codec for this message. The constructor hands it to the superclass, and
   * LoyaltyStatusWithId uses it to read and write its nested status.
   */
  public static final ProtoAdapter<LoyaltyStatus> ADAPTER = new ProtoAdapter_LoyaltyStatus();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors and the builder never apply these defaults: a field absent on the wire stays
   * null, so readers must check for null or fall back to these values themselves.
   */
  public static final Long DEFAULT_BALANCE = 0L;

  public static final Long DEFAULT_LIFETIME_POINTS = 0L;

  public static final Long DEFAULT_POINTS_EARNED = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long balance;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long lifetime_points;

  /**
   * Why the points of this purchase were offered, as worked out when the tender was added.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.loyalty.LoyaltyStatus$ReasonForPointAccrual#ADAPTER"
  )
  public final ReasonForPointAccrual reason_for_point_accrual;

  /**
   * The points this purchase earns.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long points_earned;

  /**
   * Builds a message with no unknown fields.
   */
  public LoyaltyStatus(Long balance, Long lifetime_points,
      ReasonForPointAccrual reason_for_point_accrual, Long points_earned) {
    this(balance, lifetime_points, reason_for_point_accrual, points_earned, ByteString.EMPTY);
  }

  public LoyaltyStatus(Long balance, Long lifetime_points,
      ReasonForPointAccrual reason_for_point_accrual, Long points_earned,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.balance = balance;
    this.lifetime_points = lifetime_points;
    this.reason_for_point_accrual = reason_for_point_accrual;
    this.points_earned = points_earned;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown bytes into a fresh builder, so edits to the builder
    // cannot reach this message's final fields.
    Builder builder = new Builder();
    builder.balance = balance;
    builder.lifetime_points = lifetime_points;
    builder.reason_for_point_accrual = reason_for_point_accrual;
    builder.points_earned = points_earned;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LoyaltyStatus)) return false;
    LoyaltyStatus o = (LoyaltyStatus) other;
    // Unknown fields take part in equality, so two messages with the same known values but
    // different unrecognized bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(balance, o.balance)
        && Internal.equals(lifetime_points, o.lifetime_points)
        && Internal.equals(reason_for_point_accrual, o.reason_for_point_accrual)
        && Internal.equals(points_earned, o.points_earned);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // message whose hash really is 0 is recomputed on every call. Each step multiplies by 37 and
    // adds the next field, with 0 for null. For example, an unknown-fields hash of 0 and a balance
    // of 5L give 0*37+5 = 5 before the later fields.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (balance != null ? balance.hashCode() : 0);
      result = result * 37 + (lifetime_points != null ? lifetime_points.hashCode() : 0);
      result = result * 37 + (reason_for_point_accrual != null ? reason_for_point_accrual.hashCode() : 0);
      result = result * 37 + (points_earned != null ? points_earned.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field adds ", name=value", and the final replace swaps the leading two
    // characters for the class name and brace. With no field set the builder is empty, replace
    // clamps its end to that length, and the result is LoyaltyStatus{}.
    StringBuilder builder = new StringBuilder();
    if (balance != null) builder.append(", balance=").append(balance);
    if (lifetime_points != null) builder.append(", lifetime_points=").append(lifetime_points);
    if (reason_for_point_accrual != null) builder.append(", reason_for_point_accrual=").append(reason_for_point_accrual);
    if (points_earned != null) builder.append(", points_earned=").append(points_earned);
    return builder.replace(0, 2, "LoyaltyStatus{").append('}').toString();
  }

  /**
   * Where the buyer's phone number came from when points were offered.
   */
  public enum ReasonForPointAccrual implements WireEnum {
    /**
     * These numbers are the wire values, so renumbering a constant changes what already encoded
     * data decodes to.
     */
    ACCRUAL_REASON_RECEIPT_PREFERENCE(1),

    ACCRUAL_REASON_CUSTOMER_IN_CART(2);

    public static final ProtoAdapter<ReasonForPointAccrual> ADAPTER = new ProtoAdapter_ReasonForPointAccrual();

    private final int value;

    ReasonForPointAccrual(int value) {
      this.value = value;
    }

    /**
     * The constant with this wire number, or null for any other number.
     */
    public static ReasonForPointAccrual fromValue(int value) {
      switch (value) {
        case 1: return ACCRUAL_REASON_RECEIPT_PREFERENCE;
        case 2: return ACCRUAL_REASON_CUSTOMER_IN_CART;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_ReasonForPointAccrual extends EnumAdapter<ReasonForPointAccrual> {
      ProtoAdapter_ReasonForPointAccrual() {
        // When fromValue returns null for a number, this adapter throws
        // EnumConstantNotFoundException, which the message decoder below catches.
        super(ReasonForPointAccrual.class, Syntax.PROTO_2, null);
      }

      @Override
      protected ReasonForPointAccrual fromValue(int value) {
        return ReasonForPointAccrual.fromValue(value);
      }
    }
  }

  /**
   * Mutable holder used by callers and by decode. The setters overwrite, so when a tag appears
   * twice on the wire the later value wins.
   */
  public static final class Builder extends Message.Builder<LoyaltyStatus, Builder> {
    public Long balance;

    public Long lifetime_points;

    public ReasonForPointAccrual reason_for_point_accrual;

    public Long points_earned;

    public Builder() {
    }

    public Builder balance(Long balance) {
      this.balance = balance;
      return this;
    }

    public Builder lifetime_points(Long lifetime_points) {
      this.lifetime_points = lifetime_points;
      return this;
    }

    public Builder reason_for_point_accrual(ReasonForPointAccrual reason_for_point_accrual) {
      this.reason_for_point_accrual = reason_for_point_accrual;
      return this;
    }

    public Builder points_earned(Long points_earned) {
      this.points_earned = points_earned;
      return this;
    }

    @Override
    public LoyaltyStatus build() {
      return new LoyaltyStatus(balance, lifetime_points, reason_for_point_accrual, points_earned,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LoyaltyStatus extends ProtoAdapter<LoyaltyStatus> {
    public ProtoAdapter_LoyaltyStatus() {
      super(FieldEncoding.LENGTH_DELIMITED, LoyaltyStatus.class, "type.googleapis.com/squareup.client.loyalty.LoyaltyStatus", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(LoyaltyStatus value) {
      // Null fields add 0 bytes, which matches encode writing nothing for them. Unknown bytes are
      // counted at their raw size because encode appends them unchanged.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.balance)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.lifetime_points)
          + ReasonForPointAccrual.ADAPTER.encodedSizeWithTag(3, value.reason_for_point_accrual)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.points_earned)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LoyaltyStatus value) throws IOException {
      // Writes known fields in ascending tag order, then the unknown bytes kept from decoding.
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.balance);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.lifetime_points);
      ReasonForPointAccrual.ADAPTER.encodeWithTag(writer, 3, value.reason_for_point_accrual);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.points_earned);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LoyaltyStatus decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns the token that endMessageAndGetUnknownFields needs to hand back the
      // unknown fields skipped inside this message. nextTag returns -1 once the message ends.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.balance(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.lifetime_points(ProtoAdapter.INT64.decode(reader)); break;
          case 3: {
            try {
              // A number other than 1 or 2, say 7, makes the enum adapter throw. The catch then
              // stores 7 as an unknown varint under tag 3, so a later encode writes it back out
              // instead of losing it.
              builder.reason_for_point_accrual(ReasonForPointAccrual.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.points_earned(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Skips an unrecognized tag. The reader keeps its bytes, which are attached to the
            // builder after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public LoyaltyStatus redact(LoyaltyStatus value) {
      // No field here is marked for redaction, so redacting only strips the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Immutable Wire message asking for a manual change to a customer's balance. It carries who made
 * the change, which customer, the adjustment amount, two balance readings, and one reason enum for
 * increases and another for decreases. Builder collects the seven fields, all optional. The nested
 * adapter writes them under tags 1 to 7 and reads them back; unrecognised tags and enum numbers
 * with no constant are kept as unknown fields. Redaction passes the two nested messages through
 * their own adapters. The code sets no link between the reason fields and the adjustment, so
 * callers choose which reason to fill.
 */
package com.squareup.protos.client.loyalty;

import com.squareup.protos.client.CreatorDetails;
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
 * Changes a buyer's point balance by hand, with the reason for the change.
 */
public final class AdjustPunchesRequest extends Message<AdjustPunchesRequest, AdjustPunchesRequest.Builder> {
  /**
   * Shared adapter handed to Message by the constructor; every encode, decode and redact of this
   * type goes through it.
   */
  public static final ProtoAdapter<AdjustPunchesRequest> ADAPTER = new ProtoAdapter_AdjustPunchesRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Unset fields stay null in this message. These constants are not filled in by the constructor,
   * the builder or the decoder.
   */
  public static final Integer DEFAULT_ADJUSTMENT = 0;

  public static final Long DEFAULT_CURRENT_STARS = 0L;

  public static final Integer DEFAULT_BALANCE_BEFORE_ADJUSTMENT = 0;

  public static final AdjustPunchesRequest.ManualIncrementReason DEFAULT_INCREMENT_REASON = AdjustPunchesRequest.ManualIncrementReason.COMPLIMENTARY_POINTS;

  public static final AdjustPunchesRequest.ManualDecrementReason DEFAULT_DECREMENT_REASON = AdjustPunchesRequest.ManualDecrementReason.POINTS_ACCIDENTALLY_AWARDED;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.CreatorDetails#ADAPTER"
  )
  public final CreatorDetails creator_details;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.loyalty.LoyaltyCustomerIdentifier#ADAPTER"
  )
  public final LoyaltyCustomerIdentifier customer_identifier;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer adjustment;

  /**
   * Encoded as a 64-bit varint, unlike the 32-bit adjustment and balance_before_adjustment fields.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long current_stars;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer balance_before_adjustment;

  /**
   * Increase and decrease reasons are separate fields with separate tags, so a message may carry
   * either, both or neither.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.loyalty.AdjustPunchesRequest$ManualIncrementReason#ADAPTER"
  )
  public final AdjustPunchesRequest.ManualIncrementReason increment_reason;

  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.client.loyalty.AdjustPunchesRequest$ManualDecrementReason#ADAPTER"
  )
  public final AdjustPunchesRequest.ManualDecrementReason decrement_reason;

  public AdjustPunchesRequest(CreatorDetails creator_details,
      LoyaltyCustomerIdentifier customer_identifier, Integer adjustment, Long current_stars,
      Integer balance_before_adjustment,
      AdjustPunchesRequest.ManualIncrementReason increment_reason,
      AdjustPunchesRequest.ManualDecrementReason decrement_reason) {
    this(creator_details, customer_identifier, adjustment, current_stars, balance_before_adjustment,
        increment_reason, decrement_reason, ByteString.EMPTY);
  }

  /**
   * Canonical constructor that stores each field as given. The seven-argument form forwards here
   * with ByteString.EMPTY as the unknown fields.
   */
  public AdjustPunchesRequest(CreatorDetails creator_details,
      LoyaltyCustomerIdentifier customer_identifier, Integer adjustment, Long current_stars,
      Integer balance_before_adjustment,
      AdjustPunchesRequest.ManualIncrementReason increment_reason,
      AdjustPunchesRequest.ManualDecrementReason decrement_reason, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.creator_details = creator_details;
    this.customer_identifier = customer_identifier;
    this.adjustment = adjustment;
    this.current_stars = current_stars;
    this.balance_before_adjustment = balance_before_adjustment;
    this.increment_reason = increment_reason;
    this.decrement_reason = decrement_reason;
  }

  @Override
  public Builder newBuilder() {
    // Carries every field and the unknown bytes across, so calling build on an unchanged builder
    // gives a message equal to this one.
    Builder builder = new Builder();
    builder.creator_details = creator_details;
    builder.customer_identifier = customer_identifier;
    builder.adjustment = adjustment;
    builder.current_stars = current_stars;
    builder.balance_before_adjustment = balance_before_adjustment;
    builder.increment_reason = increment_reason;
    builder.decrement_reason = decrement_reason;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AdjustPunchesRequest)) return false;
    AdjustPunchesRequest o = (AdjustPunchesRequest) other;
    // Each field goes through Internal.equals so that two nulls match. Unknown bytes must match
    // too.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(creator_details, o.creator_details)
        && Internal.equals(customer_identifier, o.customer_identifier)
        && Internal.equals(adjustment, o.adjustment)
        && Internal.equals(current_stars, o.current_stars)
        && Internal.equals(balance_before_adjustment, o.balance_before_adjustment)
        && Internal.equals(increment_reason, o.increment_reason)
        && Internal.equals(decrement_reason, o.decrement_reason);
  }

  @Override
  public int hashCode() {
    // Cached in Message's hashCode field, where 0 means not computed yet. Each step is result * 37
    // plus the field's hash, or 0 for null. An Integer hashes to its own value, so if the running
    // result were r, an adjustment of 5 makes it r * 37 + 5. Overflow wraps as normal int
    // arithmetic.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (creator_details != null ? creator_details.hashCode() : 0);
      result = result * 37 + (customer_identifier != null ? customer_identifier.hashCode() : 0);
      result = result * 37 + (adjustment != null ? adjustment.hashCode() : 0);
      result = result * 37 + (current_stars != null ? current_stars.hashCode() : 0);
      result = result * 37 + (balance_before_adjustment != null ? balance_before_adjustment.hashCode() : 0);
      result = result * 37 + (increment_reason != null ? increment_reason.hashCode() : 0);
      result = result * 37 + (decrement_reason != null ? decrement_reason.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (creator_details != null) builder.append(", creator_details=").append(creator_details);
    if (customer_identifier != null) builder.append(", customer_identifier=").append(customer_identifier);
    if (adjustment != null) builder.append(", adjustment=").append(adjustment);
    if (current_stars != null) builder.append(", current_stars=").append(current_stars);
    if (balance_before_adjustment != null) builder.append(", balance_before_adjustment=").append(balance_before_adjustment);
    if (increment_reason != null) builder.append(", increment_reason=").append(increment_reason);
    if (decrement_reason != null) builder.append(", decrement_reason=").append(decrement_reason);
    // Drops the leading ", " of the first part present. For adjustment -3 with decrement_reason
    // TRANSACTION_REFUNDED the result is "AdjustPunchesRequest{adjustment=-3,
    // decrement_reason=TRANSACTION_REFUNDED}". With nothing set, replace clamps to the empty text
    // and gives "AdjustPunchesRequest{}".
    return builder.replace(0, 2, "AdjustPunchesRequest{").append('}').toString();
  }

  /**
   * Reasons for raising the balance, with wire numbers 1 and 2; getValue returns the number
   * written to tag 6.
   */
  public enum ManualIncrementReason implements WireEnum {
    COMPLIMENTARY_POINTS(1),

    MISSED_POINTS_IN_TRANSACTION(2);

    public static final ProtoAdapter<ManualIncrementReason> ADAPTER = new ProtoAdapter_ManualIncrementReason();

    private final int value;

    ManualIncrementReason(int value) {
      this.value = value;
    }

    /**
     * The constant with this wire number, or null for any other number.
     */
    public static ManualIncrementReason fromValue(int value) {
      switch (value) {
        case 1: return COMPLIMENTARY_POINTS;
        case 2: return MISSED_POINTS_IN_TRANSACTION;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Lets the generic enum adapter map tag 6 numbers to constants. A null from fromValue, say for
     * 3, makes decoding throw EnumConstantNotFoundException, which the message decoder catches.
     */
    private static final class ProtoAdapter_ManualIncrementReason extends EnumAdapter<ManualIncrementReason> {
      ProtoAdapter_ManualIncrementReason() {
        super(ManualIncrementReason.class, Syntax.PROTO_2, null);
      }

      @Override
      protected ManualIncrementReason fromValue(int value) {
        return ManualIncrementReason.fromValue(value);
      }
    }
  }

  /**
   * Reasons for lowering the balance, with wire numbers 1 to 3. The numbers overlap with
   * ManualIncrementReason, so which constant a number means depends on the tag: 1 on tag 6 is
   * COMPLIMENTARY_POINTS, while 1 on tag 7 is POINTS_ACCIDENTALLY_AWARDED.
   */
  public enum ManualDecrementReason implements WireEnum {
    POINTS_ACCIDENTALLY_AWARDED(1),

    TRANSACTION_REFUNDED(2),

    SUSPICIOUS_ACTIVITY(3);

    public static final ProtoAdapter<ManualDecrementReason> ADAPTER = new ProtoAdapter_ManualDecrementReason();

    private final int value;

    ManualDecrementReason(int value) {
      this.value = value;
    }

    /**
     * The constant with this wire number, or null for any other number.
     */
    public static ManualDecrementReason fromValue(int value) {
      switch (value) {
        case 1: return POINTS_ACCIDENTALLY_AWARDED;
        case 2: return TRANSACTION_REFUNDED;
        case 3: return SUSPICIOUS_ACTIVITY;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Adapter for tag 7 numbers. Any number outside 1 to 3 comes back null from fromValue and ends
     * up as an unknown field of the message.
     */
    private static final class ProtoAdapter_ManualDecrementReason extends EnumAdapter<ManualDecrementReason> {
      ProtoAdapter_ManualDecrementReason() {
        super(ManualDecrementReason.class, Syntax.PROTO_2, null);
      }

      @Override
      protected ManualDecrementReason fromValue(int value) {
        return ManualDecrementReason.fromValue(value);
      }
    }
  }

  public static final class Builder extends Message.Builder<AdjustPunchesRequest, Builder> {
    public CreatorDetails creator_details;

    public LoyaltyCustomerIdentifier customer_identifier;

    public Integer adjustment;

    public Long current_stars;

    public Integer balance_before_adjustment;

    public AdjustPunchesRequest.ManualIncrementReason increment_reason;

    public AdjustPunchesRequest.ManualDecrementReason decrement_reason;

    /**
     * There are no repeated fields, so nothing needs setting up and every field starts null.
     */
    public Builder() {
    }

    public Builder creator_details(CreatorDetails creator_details) {
      this.creator_details = creator_details;
      return this;
    }

    public Builder customer_identifier(LoyaltyCustomerIdentifier customer_identifier) {
      this.customer_identifier = customer_identifier;
      return this;
    }

    public Builder adjustment(Integer adjustment) {
      this.adjustment = adjustment;
      return this;
    }

    public Builder current_stars(Long current_stars) {
      this.current_stars = current_stars;
      return this;
    }

    public Builder balance_before_adjustment(Integer balance_before_adjustment) {
      this.balance_before_adjustment = balance_before_adjustment;
      return this;
    }

    public Builder increment_reason(AdjustPunchesRequest.ManualIncrementReason increment_reason) {
      this.increment_reason = increment_reason;
      return this;
    }

    public Builder decrement_reason(AdjustPunchesRequest.ManualDecrementReason decrement_reason) {
      this.decrement_reason = decrement_reason;
      return this;
    }

    @Override
    public AdjustPunchesRequest build() {
      // No field is checked here, so build succeeds with any mix of set and unset fields,
      // including none at all.
      return new AdjustPunchesRequest(creator_details, customer_identifier, adjustment,
          current_stars, balance_before_adjustment, increment_reason, decrement_reason,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AdjustPunchesRequest extends ProtoAdapter<AdjustPunchesRequest> {
    public ProtoAdapter_AdjustPunchesRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, AdjustPunchesRequest.class, "type.googleapis.com/squareup.client.loyalty.AdjustPunchesRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(AdjustPunchesRequest value) {
      // Sum of each field's tagged size, with nulls adding nothing, plus the stored unknown bytes.
      // It must stay in step with encode, or the length written before a nested message will be
      // wrong.
      return CreatorDetails.ADAPTER.encodedSizeWithTag(1, value.creator_details)
          + LoyaltyCustomerIdentifier.ADAPTER.encodedSizeWithTag(2, value.customer_identifier)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.adjustment)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.current_stars)
          + ProtoAdapter.INT32.encodedSizeWithTag(5, value.balance_before_adjustment)
          + AdjustPunchesRequest.ManualIncrementReason.ADAPTER.encodedSizeWithTag(6, value.increment_reason)
          + AdjustPunchesRequest.ManualDecrementReason.ADAPTER.encodedSizeWithTag(7, value.decrement_reason)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AdjustPunchesRequest value) throws IOException {
      // Writes the fields in tag order 1 to 7, then appends the unknown bytes unchanged.
      CreatorDetails.ADAPTER.encodeWithTag(writer, 1, value.creator_details);
      LoyaltyCustomerIdentifier.ADAPTER.encodeWithTag(writer, 2, value.customer_identifier);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.adjustment);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.current_stars);
      ProtoAdapter.INT32.encodeWithTag(writer, 5, value.balance_before_adjustment);
      AdjustPunchesRequest.ManualIncrementReason.ADAPTER.encodeWithTag(writer, 6, value.increment_reason);
      AdjustPunchesRequest.ManualDecrementReason.ADAPTER.encodeWithTag(writer, 7, value.decrement_reason);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AdjustPunchesRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag returns -1 at the end of the message. A repeated tag for any
      // field calls its setter again, so the last value read wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.creator_details(CreatorDetails.ADAPTER.decode(reader)); break;
          case 2: builder.customer_identifier(LoyaltyCustomerIdentifier.ADAPTER.decode(reader)); break;
          case 3: builder.adjustment(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.current_stars(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.balance_before_adjustment(ProtoAdapter.INT32.decode(reader)); break;
          case 6: {
            try {
              builder.increment_reason(AdjustPunchesRequest.ManualIncrementReason.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An increase reason with no constant, for example 9, is kept as an unknown varint
              // under tag 6 instead of being lost, so it is written back on re-encode.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 7: {
            try {
              builder.decrement_reason(AdjustPunchesRequest.ManualDecrementReason.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A decrease reason with no constant, for example 4, is kept the same way under tag
              // 7.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Skips an unrecognised tag; its bytes come back with the others from
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      // Attaches everything skipped above, so the unknown fields from decode flow into the built
      // message.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AdjustPunchesRequest redact(AdjustPunchesRequest value) {
      // Redacts only the two nested messages. The adjustment, the balance readings and both
      // reasons are kept, and all unknown fields are dropped.
      Builder builder = value.newBuilder();
      if (builder.creator_details != null) builder.creator_details = CreatorDetails.ADAPTER.redact(builder.creator_details);
      if (builder.customer_identifier != null) builder.customer_identifier = LoyaltyCustomerIdentifier.ADAPTER.redact(builder.customer_identifier);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

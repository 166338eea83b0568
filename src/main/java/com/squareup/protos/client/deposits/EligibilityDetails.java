/*
 * Pairs a balance activity type with an eligibility blocker and optional minimum and maximum Money
 * amounts, stored immutably and serialized as tags 1 to 4. Builder collects the fields, build()
 * hands them with the buffered unknown bytes to the full constructor, and newBuilder() copies them
 * back for editing. Both enum fields decode inside a try/catch that keeps unrecognised numbers as
 * varint unknown fields instead of dropping them. Redaction descends into the two Money values
 * through Money.ADAPTER and drops unknown fields. GetBalanceSummaryResponse holds a list of these.
 */
package com.squareup.protos.client.deposits;

import com.squareup.protos.client.instantdeposits.EligibilityBlocker;
import com.squareup.protos.common.Money;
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

public final class EligibilityDetails extends Message<EligibilityDetails, EligibilityDetails.Builder> {
  public static final ProtoAdapter<EligibilityDetails> ADAPTER = new ProtoAdapter_EligibilityDetails();

  private static final long serialVersionUID = 0L;

  /**
   * Neither default is applied by the constructor, builder or adapter; an absent enum stays null.
   */
  public static final BalanceActivityType DEFAULT_BALANCE_ACTIVITY_TYPE = BalanceActivityType.DEBIT_CARD_PAY_IN;

  public static final EligibilityBlocker DEFAULT_BLOCKER = EligibilityBlocker.UNKNOWN;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.deposits.BalanceActivityType#ADAPTER"
  )
  public final BalanceActivityType balance_activity_type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.instantdeposits.EligibilityBlocker#ADAPTER"
  )
  public final EligibilityBlocker blocker;

  /**
   * min_amount and max_amount are separate optional fields; nothing in this class compares them
   * with each other.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money min_amount;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money max_amount;

  public EligibilityDetails(BalanceActivityType balance_activity_type, EligibilityBlocker blocker, Money min_amount, Money max_amount) {
    this(balance_activity_type, blocker, min_amount, max_amount, ByteString.EMPTY);
  }

  public EligibilityDetails(BalanceActivityType balance_activity_type, EligibilityBlocker blocker, Money min_amount, Money max_amount, ByteString unknownFields) {
    // Values are kept as given; the Money references are stored directly, without copying.
    super(ADAPTER, unknownFields);
    this.balance_activity_type = balance_activity_type;
    this.blocker = blocker;
    this.min_amount = min_amount;
    this.max_amount = max_amount;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.balance_activity_type = balance_activity_type;
    builder.blocker = blocker;
    builder.min_amount = min_amount;
    builder.max_amount = max_amount;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EligibilityDetails)) return false;
    EligibilityDetails o = (EligibilityDetails) other;
    // Unknown fields are compared first, so a blocker number kept as unknown bytes makes otherwise
    // equal details unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(balance_activity_type, o.balance_activity_type)
        && Internal.equals(blocker, o.blocker)
        && Internal.equals(min_amount, o.min_amount)
        && Internal.equals(max_amount, o.max_amount);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (balance_activity_type != null ? balance_activity_type.hashCode() : 0);
      result = result * 37 + (blocker != null ? blocker.hashCode() : 0);
      result = result * 37 + (min_amount != null ? min_amount.hashCode() : 0);
      // With all four fields null the multiplications reduce to u * 37^4, where u is the
      // unknown-fields hash.
      result = result * 37 + (max_amount != null ? max_amount.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Fields appear in tag order and null ones are left out, so details holding only an UNKNOWN
    // blocker print as "EligibilityDetails{blocker=UNKNOWN}".
    if (balance_activity_type != null) builder.append(", balance_activity_type=").append(balance_activity_type);
    if (blocker != null) builder.append(", blocker=").append(blocker);
    if (min_amount != null) builder.append(", min_amount=").append(min_amount);
    if (max_amount != null) builder.append(", max_amount=").append(max_amount);
    return builder.replace(0, 2, "EligibilityDetails{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EligibilityDetails, Builder> {
    public BalanceActivityType balance_activity_type;

    public EligibilityBlocker blocker;

    public Money min_amount;

    public Money max_amount;

    public Builder() {
    }

    public Builder balance_activity_type(BalanceActivityType balance_activity_type) {
      this.balance_activity_type = balance_activity_type;
      return this;
    }

    public Builder blocker(EligibilityBlocker blocker) {
      this.blocker = blocker;
      return this;
    }

    public Builder min_amount(Money min_amount) {
      this.min_amount = min_amount;
      return this;
    }

    public Builder max_amount(Money max_amount) {
      this.max_amount = max_amount;
      return this;
    }

    @Override
    public EligibilityDetails build() {
      return new EligibilityDetails(balance_activity_type, blocker, min_amount, max_amount, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EligibilityDetails extends ProtoAdapter<EligibilityDetails> {
    public ProtoAdapter_EligibilityDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, EligibilityDetails.class, "type.googleapis.com/squareup.client.deposits.EligibilityDetails", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(EligibilityDetails value) {
      // Summed in the same tag order as encode; a null Money adds nothing, while a present one
      // adds its tag, length prefix and body.
      return BalanceActivityType.ADAPTER.encodedSizeWithTag(1, value.balance_activity_type)
          + EligibilityBlocker.ADAPTER.encodedSizeWithTag(2, value.blocker)
          + Money.ADAPTER.encodedSizeWithTag(3, value.min_amount)
          + Money.ADAPTER.encodedSizeWithTag(4, value.max_amount)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EligibilityDetails value) throws IOException {
      // Known fields go out in tag order 1 to 4 and the buffered unknown bytes last, so a
      // decode-encode round trip moves any unknown fields to the end.
      BalanceActivityType.ADAPTER.encodeWithTag(writer, 1, value.balance_activity_type);
      EligibilityBlocker.ADAPTER.encodeWithTag(writer, 2, value.blocker);
      Money.ADAPTER.encodeWithTag(writer, 3, value.min_amount);
      Money.ADAPTER.encodeWithTag(writer, 4, value.max_amount);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EligibilityDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A number with no BalanceActivityType constant, which is any number but 1, is kept as a
          // raw varint under tag 1 and balance_activity_type stays null; tag 2 handles an
          // unrecognised blocker in the same way.
          case 1: {
            try {
              builder.balance_activity_type(BalanceActivityType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: {
            try {
              builder.blocker(EligibilityBlocker.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Money is a nested message read from its length-delimited bytes; a repeated tag
          // replaces the earlier amount.
          case 3: builder.min_amount(Money.ADAPTER.decode(reader)); break;
          case 4: builder.max_amount(Money.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public EligibilityDetails redact(EligibilityDetails value) {
      Builder builder = value.newBuilder();
      // Each present Money is swapped for Money.ADAPTER's redacted copy; the null checks keep
      // redact from being called on an absent amount.
      if (builder.min_amount != null) builder.min_amount = Money.ADAPTER.redact(builder.min_amount);
      if (builder.max_amount != null) builder.max_amount = Money.ADAPTER.redact(builder.max_amount);
      // The enum fields are left alone; only unknown bytes are dropped, including enum numbers
      // that decode saved there.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Describes one tip choice as an optional Money amount and an optional percentage, and converts it
 * to and from protobuf wire format. Both fields, either one or neither may be set; nothing here
 * enforces a choice between them. Money is a nested message that Money.ADAPTER sizes, encodes,
 * decodes and redacts, while the percentage travels as a 64-bit double. Builder and newBuilder
 * move values between the mutable and immutable forms and carry the unknown fields with them.
 */
package com.squareup.protos.common.tipping;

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

/**
 * A tip a buyer can pick.
 */
public final class TipOption extends Message<TipOption, TipOption.Builder> {
  public static final ProtoAdapter<TipOption> ADAPTER = new ProtoAdapter_TipOption();

  private static final long serialVersionUID = 0L;

  /**
   * This default is not applied; an unset percentage stays null, so callers can tell an absent
   * value from 0.0.
   */
  public static final Double DEFAULT_PERCENTAGE = 0.0d;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money tip_money;

  /**
   * The tip as a percentage of the amount, when the option is a percentage.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double percentage;

  public TipOption(Money tip_money, Double percentage) {
    this(tip_money, percentage, ByteString.EMPTY);
  }

  public TipOption(Money tip_money, Double percentage, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.tip_money = tip_money;
    this.percentage = percentage;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.tip_money = tip_money;
    builder.percentage = percentage;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TipOption)) return false;
    TipOption o = (TipOption) other;
    // percentage is compared as a Double object, so NaN equals NaN while 0.0 and -0.0 are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(tip_money, o.tip_money)
        && Internal.equals(percentage, o.percentage);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (tip_money != null ? tip_money.hashCode() : 0);
      result = result * 37 + (percentage != null ? percentage.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (tip_money != null) builder.append(", tip_money=").append(tip_money);
    if (percentage != null) builder.append(", percentage=").append(percentage);
    // With only percentage set to 15.0, the output is "TipOption{percentage=15.0}".
    return builder.replace(0, 2, "TipOption{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TipOption, Builder> {
    public Money tip_money;

    public Double percentage;

    public Builder() {
    }

    public Builder tip_money(Money tip_money) {
      this.tip_money = tip_money;
      return this;
    }

    public Builder percentage(Double percentage) {
      this.percentage = percentage;
      return this;
    }

    @Override
    public TipOption build() {
      return new TipOption(tip_money, percentage, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TipOption extends ProtoAdapter<TipOption> {
    public ProtoAdapter_TipOption() {
      super(FieldEncoding.LENGTH_DELIMITED, TipOption.class, "type.googleapis.com/squareup.common.tipping.TipOption", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(TipOption value) {
      // A set percentage costs 9 bytes, one key byte for tag 2 with the 64-bit wire type plus 8
      // data bytes; tip_money adds its key, a length prefix and Money's own size.
      return Money.ADAPTER.encodedSizeWithTag(1, value.tip_money)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.percentage)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TipOption value) throws IOException {
      Money.ADAPTER.encodeWithTag(writer, 1, value.tip_money);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.percentage);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TipOption decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.tip_money(Money.ADAPTER.decode(reader)); break;
          // DOUBLE reads a fixed 8-byte value; a later tag 2 replaces an earlier one.
          case 2: builder.percentage(ProtoAdapter.DOUBLE.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TipOption redact(TipOption value) {
      Builder builder = value.newBuilder();
      // When tip_money is present it is replaced by Money.ADAPTER's redacted form; percentage is
      // kept unchanged.
      if (builder.tip_money != null) builder.tip_money = Money.ADAPTER.redact(builder.tip_money);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

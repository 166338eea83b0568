/*
 * Reports a balance as three optional Money amounts: the balance itself, a maximum instant deposit
 * amount and a pending balance, under tags 1 to 3. The adapter encodes each amount as a nested
 * message through Money's own adapter, and redaction recurses into each amount that is present.
 * Unknown tags are kept as raw bytes, and they count in equality and the cached hash.
 */
package com.squareup.protos.client.bizbank;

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

public final class GetBalanceResponse extends Message<GetBalanceResponse, GetBalanceResponse.Builder> {
  public static final ProtoAdapter<GetBalanceResponse> ADAPTER = new ProtoAdapter_GetBalanceResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Each amount is null when its tag is missing.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money balance;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money max_instant_deposit_amount;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money pending_balance;

  /**
   * Convenience form for new messages, with no unknown bytes attached.
   */
  public GetBalanceResponse(Money balance, Money max_instant_deposit_amount,
      Money pending_balance) {
    this(balance, max_instant_deposit_amount, pending_balance, ByteString.EMPTY);
  }

  public GetBalanceResponse(Money balance, Money max_instant_deposit_amount, Money pending_balance,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.balance = balance;
    this.max_instant_deposit_amount = max_instant_deposit_amount;
    this.pending_balance = pending_balance;
  }

  @Override
  public Builder newBuilder() {
    // The builder gets the same Money references, so a rebuilt message holds the same amount
    // objects.
    Builder builder = new Builder();
    builder.balance = balance;
    builder.max_instant_deposit_amount = max_instant_deposit_amount;
    builder.pending_balance = pending_balance;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetBalanceResponse)) return false;
    GetBalanceResponse o = (GetBalanceResponse) other;
    // A null amount equals only a null amount, and the unknown bytes must match too.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(balance, o.balance)
        && Internal.equals(max_instant_deposit_amount, o.max_instant_deposit_amount)
        && Internal.equals(pending_balance, o.pending_balance);
  }

  @Override
  public int hashCode() {
    // The hash is cached, with zero meaning not yet computed. For example, with no unknown bytes
    // and only the pending balance set, the result is ((h0*37 + 0)*37 + 0)*37 +
    // pending.hashCode(), where h0 is the hash of the empty bytes.
    int result = hashCode;
    if (result != 0) return result;
    result = unknownFields().hashCode();
    result = result * 37 + (balance != null ? balance.hashCode() : 0);
    result = result * 37 + (max_instant_deposit_amount != null ? max_instant_deposit_amount.hashCode() : 0);
    result = result * 37 + (pending_balance != null ? pending_balance.hashCode() : 0);
    hashCode = result;
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Absent amounts are skipped, and the first ", " is replaced by the class prefix below.
    if (balance != null) builder.append(", balance=").append(balance);
    if (max_instant_deposit_amount != null) builder.append(", max_instant_deposit_amount=").append(max_instant_deposit_amount);
    if (pending_balance != null) builder.append(", pending_balance=").append(pending_balance);
    return builder.replace(0, 2, "GetBalanceResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetBalanceResponse, Builder> {
    public Money balance;

    public Money max_instant_deposit_amount;

    public Money pending_balance;

    public Builder() {
    }

    public Builder balance(Money balance) {
      this.balance = balance;
      return this;
    }

    public Builder max_instant_deposit_amount(Money max_instant_deposit_amount) {
      this.max_instant_deposit_amount = max_instant_deposit_amount;
      return this;
    }

    public Builder pending_balance(Money pending_balance) {
      this.pending_balance = pending_balance;
      return this;
    }

    @Override
    public GetBalanceResponse build() {
      // The builder's unknown bytes go with the fields into the immutable message.
      return new GetBalanceResponse(balance, max_instant_deposit_amount, pending_balance, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetBalanceResponse extends ProtoAdapter<GetBalanceResponse> {
    public ProtoAdapter_GetBalanceResponse() {
      // Registers length-delimited encoding, the type URL and proto2 syntax for this message.
      super(FieldEncoding.LENGTH_DELIMITED, GetBalanceResponse.class, "type.googleapis.com/squareup.client.bizbank.GetBalanceResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetBalanceResponse value) {
      // Each present amount adds its tag, its length prefix and its Money encoding, while null
      // adds 0. This must agree with encode.
      return Money.ADAPTER.encodedSizeWithTag(1, value.balance)
          + Money.ADAPTER.encodedSizeWithTag(2, value.max_instant_deposit_amount)
          + Money.ADAPTER.encodedSizeWithTag(3, value.pending_balance)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetBalanceResponse value) throws IOException {
      // Fields are written in tag order 1, 2, 3, followed by the unknown bytes.
      Money.ADAPTER.encodeWithTag(writer, 1, value.balance);
      Money.ADAPTER.encodeWithTag(writer, 2, value.max_instant_deposit_amount);
      Money.ADAPTER.encodeWithTag(writer, 3, value.pending_balance);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetBalanceResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // If a tag repeats, the setter runs again, so the last Money read replaces the earlier one
      // and no merging happens.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.balance(Money.ADAPTER.decode(reader)); break;
          case 2: builder.max_instant_deposit_amount(Money.ADAPTER.decode(reader)); break;
          case 3: builder.pending_balance(Money.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetBalanceResponse redact(GetBalanceResponse value) {
      Builder builder = value.newBuilder();
      // The null checks skip absent amounts; each present amount is swapped for whatever
      // Money.ADAPTER.redact returns.
      if (builder.balance != null) builder.balance = Money.ADAPTER.redact(builder.balance);
      if (builder.max_instant_deposit_amount != null) builder.max_instant_deposit_amount = Money.ADAPTER.redact(builder.max_instant_deposit_amount);
      if (builder.pending_balance != null) builder.pending_balance = Money.ADAPTER.redact(builder.pending_balance);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

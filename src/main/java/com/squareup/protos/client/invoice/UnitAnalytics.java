/*
 * Immutable protocol-buffer message carrying three optional Money amounts: recent_paid_money on
 * tag 1, total_draft_money on tag 2 and total_unpaid_money on tag 3. All three share
 * Money.ADAPTER, so sizing, encoding, decoding and redaction each call it once per field in tag
 * order. Unknown tags are collected as raw bytes and written back after the known fields. Builder
 * and newBuilder move values between the mutable and immutable forms.
 */
package com.squareup.protos.client.invoice;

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

public final class UnitAnalytics extends Message<UnitAnalytics, UnitAnalytics.Builder> {
  public static final ProtoAdapter<UnitAnalytics> ADAPTER = new ProtoAdapter_UnitAnalytics();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money recent_paid_money;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money total_draft_money;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money total_unpaid_money;

  public UnitAnalytics(Money recent_paid_money, Money total_draft_money, Money total_unpaid_money) {
    // Builds a message with no unknown fields.
    this(recent_paid_money, total_draft_money, total_unpaid_money, ByteString.EMPTY);
  }

  public UnitAnalytics(Money recent_paid_money, Money total_draft_money, Money total_unpaid_money,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The amounts are stored as given; nothing checks them for null, sign or agreement with one
    // another.
    this.recent_paid_money = recent_paid_money;
    this.total_draft_money = total_draft_money;
    this.total_unpaid_money = total_unpaid_money;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.recent_paid_money = recent_paid_money;
    builder.total_draft_money = total_draft_money;
    builder.total_unpaid_money = total_unpaid_money;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UnitAnalytics)) return false;
    UnitAnalytics o = (UnitAnalytics) other;
    // Equality needs equal unknown bytes and equal amounts in all three slots, with null matching
    // only null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(recent_paid_money, o.recent_paid_money)
        && Internal.equals(total_draft_money, o.total_draft_money)
        && Internal.equals(total_unpaid_money, o.total_unpaid_money);
  }

  @Override
  public int hashCode() {
    // The cached hash is ((u*37 + p)*37 + d)*37 + n, where u is the unknown-fields hash and each
    // null amount adds 0. A computed 0 is not cached and is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (recent_paid_money != null ? recent_paid_money.hashCode() : 0);
      result = result * 37 + (total_draft_money != null ? total_draft_money.hashCode() : 0);
      result = result * 37 + (total_unpaid_money != null ? total_unpaid_money.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (recent_paid_money != null) builder.append(", recent_paid_money=").append(recent_paid_money);
    if (total_draft_money != null) builder.append(", total_draft_money=").append(total_draft_money);
    if (total_unpaid_money != null) builder.append(", total_unpaid_money=").append(total_unpaid_money);
    // Only present amounts are printed. With all three null the result is UnitAnalytics{}.
    return builder.replace(0, 2, "UnitAnalytics{").append('}').toString();
  }

  /**
   * Mutable holder. Fields may be set directly or through the chained setters, and build() accepts
   * any of them being null.
   */
  public static final class Builder extends Message.Builder<UnitAnalytics, Builder> {
    public Money recent_paid_money;

    public Money total_draft_money;

    public Money total_unpaid_money;

    public Builder() {
    }

    public Builder recent_paid_money(Money recent_paid_money) {
      this.recent_paid_money = recent_paid_money;
      return this;
    }

    public Builder total_draft_money(Money total_draft_money) {
      this.total_draft_money = total_draft_money;
      return this;
    }

    public Builder total_unpaid_money(Money total_unpaid_money) {
      this.total_unpaid_money = total_unpaid_money;
      return this;
    }

    @Override
    public UnitAnalytics build() {
      return new UnitAnalytics(recent_paid_money, total_draft_money, total_unpaid_money,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UnitAnalytics extends ProtoAdapter<UnitAnalytics> {
    public ProtoAdapter_UnitAnalytics() {
      super(FieldEncoding.LENGTH_DELIMITED, UnitAnalytics.class, "type.googleapis.com/squareup.client.invoice.UnitAnalytics", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(UnitAnalytics value) {
      // Each present amount costs a one-byte key, a length varint and the bytes Money.ADAPTER
      // reports. A null amount adds 0, so this must stay in step with encode.
      return Money.ADAPTER.encodedSizeWithTag(1, value.recent_paid_money)
          + Money.ADAPTER.encodedSizeWithTag(2, value.total_draft_money)
          + Money.ADAPTER.encodedSizeWithTag(3, value.total_unpaid_money)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UnitAnalytics value) throws IOException {
      // Writes in tag order 1, 2, 3, then the unknown bytes. Money.ADAPTER writes nothing for a
      // null value.
      Money.ADAPTER.encodeWithTag(writer, 1, value.recent_paid_money);
      Money.ADAPTER.encodeWithTag(writer, 2, value.total_draft_money);
      Money.ADAPTER.encodeWithTag(writer, 3, value.total_unpaid_money);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UnitAnalytics decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed to endMessageAndGetUnknownFields once nextTag
      // returns -1.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag replaces the earlier amount, so the last one read wins.
          case 1: builder.recent_paid_money(Money.ADAPTER.decode(reader)); break;
          case 2: builder.total_draft_money(Money.ADAPTER.decode(reader)); break;
          case 3: builder.total_unpaid_money(Money.ADAPTER.decode(reader)); break;
          // Any other tag is skipped while its bytes are recorded, and they are attached below as
          // unknown fields.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UnitAnalytics redact(UnitAnalytics value) {
      Builder builder = value.newBuilder();
      // Each present amount is redacted through Money.ADAPTER, and then all unknown fields are
      // dropped.
      if (builder.recent_paid_money != null) builder.recent_paid_money = Money.ADAPTER.redact(builder.recent_paid_money);
      if (builder.total_draft_money != null) builder.total_draft_money = Money.ADAPTER.redact(builder.total_draft_money);
      if (builder.total_unpaid_money != null) builder.total_unpaid_money = Money.ADAPTER.redact(builder.total_unpaid_money);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

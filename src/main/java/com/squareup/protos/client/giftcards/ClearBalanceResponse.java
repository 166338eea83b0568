/*
 * Carries the reply to a balance-clearing request: a Status message and a GiftCard message, both
 * optional, in a proto2 message encoded through Wire. Sizing, encoding, decoding and redaction of
 * both fields are handed to the ADAPTER of those classes. As with the other messages here,
 * instances are immutable and are changed through newBuilder and build. redact applies each nested
 * adapter's redaction and drops unknown fields.
 */
package com.squareup.protos.client.giftcards;

import com.squareup.protos.client.Status;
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

public final class ClearBalanceResponse extends Message<ClearBalanceResponse, ClearBalanceResponse.Builder> {
  public static final ProtoAdapter<ClearBalanceResponse> ADAPTER = new ProtoAdapter_ClearBalanceResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Null when tag 1 is absent from the decoded input, because no default is applied.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.giftcards.GiftCard#ADAPTER"
  )
  public final GiftCard gift_card;

  /**
   * Starts with empty unknown fields, so only tags 1 and 2 are encoded.
   */
  public ClearBalanceResponse(Status status, GiftCard gift_card) {
    this(status, gift_card, ByteString.EMPTY);
  }

  public ClearBalanceResponse(Status status, GiftCard gift_card, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.gift_card = gift_card;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.gift_card = gift_card;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClearBalanceResponse)) return false;
    ClearBalanceResponse o = (ClearBalanceResponse) other;
    // Unknown fields count, so a decoded response with extra tags does not equal a hand-built one
    // with the same status and card.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(gift_card, o.gift_card);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited field, with 0 meaning unset. Example: unknown hash h, status hash s
    // and a null card give (h*37 + s)*37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (gift_card != null ? gift_card.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (gift_card != null) builder.append(", gift_card=").append(gift_card);
    // The first ", " is replaced by the opening, and with both fields null the output is
    // ClearBalanceResponse{}. Nested values print through their own toString.
    return builder.replace(0, 2, "ClearBalanceResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ClearBalanceResponse, Builder> {
    public Status status;

    public GiftCard gift_card;

    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder gift_card(GiftCard gift_card) {
      this.gift_card = gift_card;
      return this;
    }

    @Override
    public ClearBalanceResponse build() {
      // Unknown fields added during decode or newBuilder carry into the new response.
      return new ClearBalanceResponse(status, gift_card, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ClearBalanceResponse extends ProtoAdapter<ClearBalanceResponse> {
    public ProtoAdapter_ClearBalanceResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ClearBalanceResponse.class, "type.googleapis.com/squareup.client.giftcards.ClearBalanceResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ClearBalanceResponse value) {
      // Each nested message adds its tag, length prefix and body, and a null one adds zero. This
      // sum must equal the byte count encode writes.
      return Status.ADAPTER.encodedSizeWithTag(1, value.status)
          + GiftCard.ADAPTER.encodedSizeWithTag(2, value.gift_card)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClearBalanceResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      GiftCard.ADAPTER.encodeWithTag(writer, 2, value.gift_card);
      // Unknown fields come after the known fields, so unrecognized tags survive a decode and
      // re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClearBalanceResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1. A repeated tag replaces the earlier nested message instead
      // of merging with it.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          case 2: builder.gift_card(GiftCard.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ClearBalanceResponse redact(ClearBalanceResponse value) {
      Builder builder = value.newBuilder();
      // Each present nested message is replaced by its own adapter's redacted copy. Nulls are left
      // alone, because redact is only called on present values.
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      if (builder.gift_card != null) builder.gift_card = GiftCard.ADAPTER.redact(builder.gift_card);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

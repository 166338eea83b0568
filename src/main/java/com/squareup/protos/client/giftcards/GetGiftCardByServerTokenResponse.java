/*
 * Holds the reply to a gift-card lookup as an immutable Wire protobuf message with two optional
 * fields: a Status at tag 1 and a GiftCard at tag 2. Instances come from the constructors, from
 * Builder.build, or from ADAPTER.decode, which reads tags into a Builder and keeps unrecognised
 * tags as unknown-field bytes so a later encode writes them back. newBuilder copies a message into
 * a Builder for editing, and equals, hashCode and toString all work from the two fields plus those
 * unknown bytes. The nested adapter's size, encode and decode steps must agree tag for tag, and
 * redact hands each field to its own type's adapter.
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

public final class GetGiftCardByServerTokenResponse extends Message<GetGiftCardByServerTokenResponse, GetGiftCardByServerTokenResponse.Builder> {
  /**
   * Shared codec for this type; it is also passed to the Message superclass, which uses it to
   * serialize instances.
   */
  public static final ProtoAdapter<GetGiftCardByServerTokenResponse> ADAPTER = new ProtoAdapter_GetGiftCardByServerTokenResponse();

  private static final long serialVersionUID = 0L;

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

  public GetGiftCardByServerTokenResponse(Status status, GiftCard gift_card) {
    // Without explicit unknown bytes the message carries ByteString.EMPTY, so it equals a decoded
    // copy only if that copy had no unrecognised tags.
    this(status, gift_card, ByteString.EMPTY);
  }

  public GetGiftCardByServerTokenResponse(Status status, GiftCard gift_card, ByteString unknownFields) {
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
    if (!(other instanceof GetGiftCardByServerTokenResponse)) return false;
    GetGiftCardByServerTokenResponse o = (GetGiftCardByServerTokenResponse) other;
    // Unknown bytes are compared first, so two messages with equal fields but different
    // unrecognised tags are unequal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(gift_card, o.gift_card);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The result is cached in the inherited hashCode field, where zero means not yet computed, so
    // a hash that really works out to 0 is recomputed on every call. Each step multiplies by 37
    // and adds the next field's hash, with 0 for null: result = (unknown * 37 + status) * 37 +
    // gift_card.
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
    // Each present field is prefixed with ", ", and replace(0, 2, ...) swaps the first separator
    // for the class name. With both fields null the builder is empty, replace clamps its end to
    // length 0, and the output is GetGiftCardByServerTokenResponse{}.
    return builder.replace(0, 2, "GetGiftCardByServerTokenResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetGiftCardByServerTokenResponse, Builder> {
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
    public GetGiftCardByServerTokenResponse build() {
      // buildUnknownFields returns the bytes added through addUnknownFields, including those
      // gathered during decode.
      return new GetGiftCardByServerTokenResponse(status, gift_card, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetGiftCardByServerTokenResponse extends ProtoAdapter<GetGiftCardByServerTokenResponse> {
    public ProtoAdapter_GetGiftCardByServerTokenResponse() {
      // Length-delimited because the message is carried as a nested byte block; the string is the
      // type URL used when it is packed into an Any.
      super(FieldEncoding.LENGTH_DELIMITED, GetGiftCardByServerTokenResponse.class, "type.googleapis.com/squareup.client.giftcards.GetGiftCardByServerTokenResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetGiftCardByServerTokenResponse value) {
      // Must add exactly the bytes encode writes, or output that relies on this size for length
      // prefixes is corrupted; Wire's tag helpers count 0 for a null field.
      return Status.ADAPTER.encodedSizeWithTag(1, value.status)
          + GiftCard.ADAPTER.encodedSizeWithTag(2, value.gift_card)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetGiftCardByServerTokenResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      GiftCard.ADAPTER.encodeWithTag(writer, 2, value.gift_card);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetGiftCardByServerTokenResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up; a tag seen twice overwrites the
      // earlier value, since each case sets a single builder field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          case 2: builder.gift_card(GiftCard.ADAPTER.decode(reader)); break;
          default: {
            // The reader buffers unrecognised tags and returns them from
            // endMessageAndGetUnknownFields, which needs the token from beginMessage.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetGiftCardByServerTokenResponse redact(GetGiftCardByServerTokenResponse value) {
      Builder builder = value.newBuilder();
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      if (builder.gift_card != null) builder.gift_card = GiftCard.ADAPTER.redact(builder.gift_card);
      // Unknown bytes are dropped, so the redacted copy holds only known fields that have each
      // been through their own redact.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

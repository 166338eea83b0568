/*
 * Immutable protobuf request that carries a merchant token string, card data and an IdPair, plus
 * the bytes of any unrecognised tags. A caller fills a Builder and calls build, or the nested
 * adapter decodes wire bytes into a Builder tag by tag. The adapter's size, encode and decode all
 * use the same tag numbers, 1 to 3, and each treats a null field as absent. Redaction sends the
 * two message fields through their own adapters, keeps the token string, and drops the unknown
 * bytes.
 */
package com.squareup.protos.client.giftcards;

import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.CardData;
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

public final class RegisterGiftCardRequest extends Message<RegisterGiftCardRequest, RegisterGiftCardRequest.Builder> {
  /**
   * The shared adapter that the constructors pass to the Message base and that all serialization
   * uses.
   */
  public static final ProtoAdapter<RegisterGiftCardRequest> ADAPTER = new ProtoAdapter_RegisterGiftCardRequest();

  private static final long serialVersionUID = 0L;

  /**
   * The proto default for merchant_token. Neither the constructors nor decode fill it in, so when
   * tag 1 is absent the field stays null.
   */
  public static final String DEFAULT_MERCHANT_TOKEN = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.CardData#ADAPTER"
  )
  public final CardData gift_card_data;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final IdPair itemization_id_pair;

  public RegisterGiftCardRequest(String merchant_token, CardData gift_card_data,
      IdPair itemization_id_pair) {
    this(merchant_token, gift_card_data, itemization_id_pair, ByteString.EMPTY);
  }

  /**
   * Any field may be null. unknownFields keeps the bytes of tags this class cannot read, so that
   * they can be written back out.
   */
  public RegisterGiftCardRequest(String merchant_token, CardData gift_card_data,
      IdPair itemization_id_pair, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.merchant_token = merchant_token;
    this.gift_card_data = gift_card_data;
    this.itemization_id_pair = itemization_id_pair;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.merchant_token = merchant_token;
    builder.gift_card_data = gift_card_data;
    builder.itemization_id_pair = itemization_id_pair;
    // The unknown bytes are copied into the builder too, so a message rebuilt from newBuilder
    // keeps them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RegisterGiftCardRequest)) return false;
    RegisterGiftCardRequest o = (RegisterGiftCardRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(merchant_token, o.merchant_token)
        && Internal.equals(gift_card_data, o.gift_card_data)
        && Internal.equals(itemization_id_pair, o.itemization_id_pair);
  }

  @Override
  public int hashCode() {
    // Caches the hash in the base-class field, where 0 means not computed. For hashes u, m, c and
    // i of the unknown bytes and the three fields, the result is ((u*37+m)*37+c)*37+i, with int
    // wrap-around; a null field adds 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (merchant_token != null ? merchant_token.hashCode() : 0);
      result = result * 37 + (gift_card_data != null ? gift_card_data.hashCode() : 0);
      result = result * 37 + (itemization_id_pair != null ? itemization_id_pair.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The token goes through Internal.sanitize, while the message fields use their own toString.
    // replace(0, 2, ...) later swaps the first ", " for the opening name and brace.
    if (merchant_token != null) builder.append(", merchant_token=").append(Internal.sanitize(merchant_token));
    if (gift_card_data != null) builder.append(", gift_card_data=").append(gift_card_data);
    if (itemization_id_pair != null) builder.append(", itemization_id_pair=").append(itemization_id_pair);
    return builder.replace(0, 2, "RegisterGiftCardRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RegisterGiftCardRequest, Builder> {
    public String merchant_token;

    public CardData gift_card_data;

    public IdPair itemization_id_pair;

    public Builder() {
    }

    public Builder merchant_token(String merchant_token) {
      this.merchant_token = merchant_token;
      return this;
    }

    public Builder gift_card_data(CardData gift_card_data) {
      this.gift_card_data = gift_card_data;
      return this;
    }

    public Builder itemization_id_pair(IdPair itemization_id_pair) {
      this.itemization_id_pair = itemization_id_pair;
      return this;
    }

    @Override
    public RegisterGiftCardRequest build() {
      // Builds with no null checks, so a request may be missing any of its three fields.
      return new RegisterGiftCardRequest(merchant_token, gift_card_data, itemization_id_pair,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RegisterGiftCardRequest extends ProtoAdapter<RegisterGiftCardRequest> {
    public ProtoAdapter_RegisterGiftCardRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, RegisterGiftCardRequest.class, "type.googleapis.com/squareup.client.giftcards.RegisterGiftCardRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(RegisterGiftCardRequest value) {
      // Each term is 0 when its value is null. As an example for tag 1, a four-byte token takes
      // one tag byte, one length byte and four data bytes, which is 6 in total.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.merchant_token)
          + CardData.ADAPTER.encodedSizeWithTag(2, value.gift_card_data)
          + IdPair.ADAPTER.encodedSizeWithTag(3, value.itemization_id_pair)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RegisterGiftCardRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.merchant_token);
      CardData.ADAPTER.encodeWithTag(writer, 2, value.gift_card_data);
      IdPair.ADAPTER.encodeWithTag(writer, 3, value.itemization_id_pair);
      // The unknown bytes come after the three known fields, and their length was already counted
      // in encodedSize.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RegisterGiftCardRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1. A repeated tag replaces the value read earlier,
      // because each case just calls the setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.merchant_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.gift_card_data(CardData.ADAPTER.decode(reader)); break;
          case 3: builder.itemization_id_pair(IdPair.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are buffered by the reader and attached after the loop, so a
            // request from a newer schema re-encodes with its extra fields intact.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RegisterGiftCardRequest redact(RegisterGiftCardRequest value) {
      Builder builder = value.newBuilder();
      // Only the message-typed fields go through a redact call; merchant_token is copied across as
      // it stands.
      if (builder.gift_card_data != null) builder.gift_card_data = CardData.ADAPTER.redact(builder.gift_card_data);
      if (builder.itemization_id_pair != null) builder.itemization_id_pair = IdPair.ADAPTER.redact(builder.itemization_id_pair);
      // Clears the unknown bytes, which cannot be redacted field by field because they were never
      // parsed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

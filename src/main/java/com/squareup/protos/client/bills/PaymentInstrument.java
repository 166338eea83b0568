/*
 * Models a payment instrument as an immutable protobuf message with two optional fields: card data
 * under tag 1 and an instrument token under tag 2. The nested Builder creates new values and
 * copies existing ones. The private adapter converts between the message and its wire bytes.
 * Decoding feeds each tag into a Builder and then calls build. Encoding writes the fields in tag
 * order, then appends any unknown field bytes kept from an earlier decode. Equality, hashing and
 * redaction all work on the same two fields together with those unknown bytes.
 */
package com.squareup.protos.client.bills;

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

public final class PaymentInstrument extends Message<PaymentInstrument, PaymentInstrument.Builder> {
  /**
   * The single shared adapter. Every constructor hands it to the superclass so that a message can
   * serialize itself.
   */
  public static final ProtoAdapter<PaymentInstrument> ADAPTER = new ProtoAdapter_PaymentInstrument();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bills.CardData#ADAPTER"
  )
  public final CardData card_data;

  /** A card on file, by its instrument token. */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String instrument_token;

  /**
   * Convenience constructor that leaves instrument_token null and attaches no unknown fields.
   */
  public PaymentInstrument(CardData card_data) {
    this(card_data, null, ByteString.EMPTY);
  }

  /**
   * Keeps the caller's unknown bytes but still leaves instrument_token null.
   */
  public PaymentInstrument(CardData card_data, ByteString unknownFields) {
    this(card_data, null, unknownFields);
  }

  /**
   * Every constructor and build() end here. Fields are stored exactly as given, and a null value
   * means the field is absent on the wire.
   */
  public PaymentInstrument(CardData card_data, String instrument_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.card_data = card_data;
    this.instrument_token = instrument_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.card_data = card_data;
    builder.instrument_token = instrument_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PaymentInstrument)) return false;
    PaymentInstrument o = (PaymentInstrument) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(card_data, o.card_data)
        && Internal.equals(instrument_token, o.instrument_token);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and zero means it has not been computed yet.
    // A message whose real hash is zero is therefore recomputed on every call, but the answer
    // stays the same.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (card_data != null ? card_data.hashCode() : 0);
      result = result * 37 + (instrument_token != null ? instrument_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (card_data != null) builder.append(", card_data=").append(card_data);
    // The token's value is never appended. Only a fixed marker is printed, which shows that a
    // token is present.
    if (instrument_token != null) builder.append(", instrument_token=██");
    // Each part starts with ", ", so the first two characters are replaced by the class prefix.
    // With no fields set, replace(0, 2) is clamped to the empty buffer and the result is
    // "PaymentInstrument{}".
    return builder.replace(0, 2, "PaymentInstrument{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PaymentInstrument, Builder> {
    public CardData card_data;

    public String instrument_token;

    public Builder() {
    }

    public Builder instrument_token(String instrument_token) {
      this.instrument_token = instrument_token;
      return this;
    }

    public Builder card_data(CardData card_data) {
      this.card_data = card_data;
      return this;
    }

    @Override
    public PaymentInstrument build() {
      return new PaymentInstrument(card_data, instrument_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PaymentInstrument extends ProtoAdapter<PaymentInstrument> {
    public ProtoAdapter_PaymentInstrument() {
      super(FieldEncoding.LENGTH_DELIMITED, PaymentInstrument.class, "type.googleapis.com/squareup.client.bills.PaymentInstrument", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(PaymentInstrument value) {
      // This must equal exactly the bytes that encode writes, because an enclosing message uses it
      // as the length prefix. A null field adds zero bytes.
      return CardData.ADAPTER.encodedSizeWithTag(1, value.card_data)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.instrument_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PaymentInstrument value) throws IOException {
      CardData.ADAPTER.encodeWithTag(writer, 1, value.card_data);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.instrument_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PaymentInstrument decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. If a tag appears twice, the later
      // value overwrites the earlier one in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.card_data(CardData.ADAPTER.decode(reader)); break;
          case 2: builder.instrument_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Tags skipped by readUnknownField are collected here, so re-encoding the result writes them
      // back unchanged.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PaymentInstrument redact(PaymentInstrument value) {
      // Starts from a copy so the original value is left as it is. The token is dropped, card data
      // is redacted by its own adapter, and unknown bytes are discarded.
      Builder builder = value.newBuilder();
      if (builder.card_data != null) builder.card_data = CardData.ADAPTER.redact(builder.card_data);
      builder.instrument_token = null;
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

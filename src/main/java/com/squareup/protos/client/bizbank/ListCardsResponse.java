/*
 * Defines a Wire proto2 response message that declares no fields of its own, plus a nested
 * CardData message. CardData maps tag 1 to a CardTender.Card.Brand value and tag 2 to the string
 * pan_last_four. The outer message stores all decoded content as unknown bytes, so its equality,
 * size and encoding depend only on those bytes. Each type builds through its Builder and reads and
 * writes through its private adapter, which preserves unrecognised tags and strips them on redact.
 */
package com.squareup.protos.client.bizbank;

import com.squareup.protos.client.bills.CardTender;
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

public final class ListCardsResponse extends Message<ListCardsResponse, ListCardsResponse.Builder> {
  public static final ProtoAdapter<ListCardsResponse> ADAPTER = new ProtoAdapter_ListCardsResponse();

  private static final long serialVersionUID = 0L;

  public ListCardsResponse() {
    this(ByteString.EMPTY);
  }

  public ListCardsResponse(ByteString unknownFields) {
    // With no declared fields, these bytes are the instance's entire content, and equals and
    // hashCode compare only them.
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ListCardsResponse)) return false;
    ListCardsResponse o = (ListCardsResponse) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // There are no fields to append, so the output is always "ListCardsResponse{}".
    return builder.replace(0, 2, "ListCardsResponse{").append('}').toString();
  }

  /**
   * Nested message with two optional fields. The outer adapter treats every tag as unknown, so any
   * CardData bytes inside a ListCardsResponse stay raw.
   */
  public static final class CardData extends Message<CardData, CardData.Builder> {
    public static final ProtoAdapter<CardData> ADAPTER = new ProtoAdapter_CardData();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_PAN_LAST_FOUR = "";

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.bills.CardTender$Card$Brand#ADAPTER"
    )
    public final CardTender.Card.Brand card_brand;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String pan_last_four;

    public CardData(CardTender.Card.Brand card_brand, String pan_last_four) {
      this(card_brand, pan_last_four, ByteString.EMPTY);
    }

    public CardData(CardTender.Card.Brand card_brand, String pan_last_four, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.card_brand = card_brand;
      this.pan_last_four = pan_last_four;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.card_brand = card_brand;
      builder.pan_last_four = pan_last_four;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof CardData)) return false;
      CardData o = (CardData) other;
      // Unknown fields count toward equality, so an unrecognised brand number that decode kept
      // there makes two otherwise equal CardData values differ.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(card_brand, o.card_brand)
          && Internal.equals(pan_last_four, o.pan_last_four);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Cached as in the outer class: the unknown-field hash, then times 37 plus each field's
        // hash, or 0 when the field is null.
        result = result * 37 + (card_brand != null ? card_brand.hashCode() : 0);
        result = result * 37 + (pan_last_four != null ? pan_last_four.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (card_brand != null) builder.append(", card_brand=").append(card_brand);
      // The string goes through Internal.sanitize before it is appended, while card_brand uses the
      // enum's own toString.
      if (pan_last_four != null) builder.append(", pan_last_four=").append(Internal.sanitize(pan_last_four));
      return builder.replace(0, 2, "CardData{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<CardData, Builder> {
      public CardTender.Card.Brand card_brand;

      public String pan_last_four;

      public Builder() {
      }

      public Builder card_brand(CardTender.Card.Brand card_brand) {
        this.card_brand = card_brand;
        return this;
      }

      public Builder pan_last_four(String pan_last_four) {
        this.pan_last_four = pan_last_four;
        return this;
      }

      @Override
      public CardData build() {
        return new CardData(card_brand, pan_last_four, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_CardData extends ProtoAdapter<CardData> {
      public ProtoAdapter_CardData() {
        super(FieldEncoding.LENGTH_DELIMITED, CardData.class, "type.googleapis.com/squareup.client.bizbank.ListCardsResponse.CardData", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(CardData value) {
        // The enum's tagged size plus the string's tagged size plus the unknown bytes; a null
        // field adds 0.
        return CardTender.Card.Brand.ADAPTER.encodedSizeWithTag(1, value.card_brand)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.pan_last_four)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, CardData value) throws IOException {
        // The brand is written through the enum adapter under tag 1, the string under tag 2, then
        // the preserved unknown bytes.
        CardTender.Card.Brand.ADAPTER.encodeWithTag(writer, 1, value.card_brand);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.pan_last_four);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public CardData decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              // A brand number outside the known constants throws EnumConstantNotFoundException.
              // Instead of failing, the number is stored as an unknown VARINT field under tag 1,
              // so encode writes it back. Example: an unrecognised value 99 leaves card_brand as
              // it was (null if no earlier tag 1) and adds tag 1 with 99 to the unknown fields.
              try {
                builder.card_brand(CardTender.Card.Brand.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            // A repeated tag 2 overwrites the earlier string; the last one read wins.
            case 2: builder.pan_last_four(ProtoAdapter.STRING.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public CardData redact(CardData value) {
        // card_brand and pan_last_four are copied as they are. Only the unknown fields are
        // dropped, including any unrecognised brand number that decode kept.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  public static final class Builder extends Message.Builder<ListCardsResponse, Builder> {
    public Builder() {
    }

    @Override
    public ListCardsResponse build() {
      // The result holds only the unknown fields gathered through addUnknownFields.
      return new ListCardsResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListCardsResponse extends ProtoAdapter<ListCardsResponse> {
    public ProtoAdapter_ListCardsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ListCardsResponse.class, "type.googleapis.com/squareup.client.bizbank.ListCardsResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ListCardsResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListCardsResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListCardsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag hits default, so all content, including any card data, is kept as raw bytes and
      // re-emitted by encode.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ListCardsResponse redact(ListCardsResponse value) {
      Builder builder = value.newBuilder();
      // With its unknown fields cleared, the redacted result equals new ListCardsResponse().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Holds three optional fields, a card brand enum, the pan_suffix string and a
 * supports_instant_deposit flag, as an immutable protobuf message. The adapter writes them as tags
 * 1 to 3 followed by the preserved unknown bytes, and decode rebuilds a message through Builder. A
 * brand number that the Brand enum does not define is not lost: decode stores it as a raw varint
 * unknown field, so re-encoding emits it again. GetBalanceSummaryResponse nests this type as its
 * linked_card field.
 */
package com.squareup.protos.client.deposits;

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

public final class CardInfo extends Message<CardInfo, CardInfo.Builder> {
  public static final ProtoAdapter<CardInfo> ADAPTER = new ProtoAdapter_CardInfo();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_PAN_SUFFIX = "";

  /**
   * Neither default is applied by the constructor, builder or adapter; a missing value stays null.
   */
  public static final Boolean DEFAULT_SUPPORTS_INSTANT_DEPOSIT = false;

  /**
   * Decoded with the Brand enum adapter; see decode for how unrecognised numbers are kept.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.bills.CardTender$Card$Brand#ADAPTER"
  )
  public final CardTender.Card.Brand brand;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String pan_suffix;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean supports_instant_deposit;

  public CardInfo(CardTender.Card.Brand brand, String pan_suffix, Boolean supports_instant_deposit) {
    this(brand, pan_suffix, supports_instant_deposit, ByteString.EMPTY);
  }

  public CardInfo(CardTender.Card.Brand brand, String pan_suffix, Boolean supports_instant_deposit, ByteString unknownFields) {
    // Fields are stored as given, nulls included, with no default substituted and no checks.
    super(ADAPTER, unknownFields);
    this.brand = brand;
    this.pan_suffix = pan_suffix;
    this.supports_instant_deposit = supports_instant_deposit;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.brand = brand;
    builder.pan_suffix = pan_suffix;
    builder.supports_instant_deposit = supports_instant_deposit;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CardInfo)) return false;
    CardInfo o = (CardInfo) other;
    // Unknown fields are compared first, so cards that differ only in an unrecognised brand number
    // kept as unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(brand, o.brand)
        && Internal.equals(pan_suffix, o.pan_suffix)
        && Internal.equals(supports_instant_deposit, o.supports_instant_deposit);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each null field adds 0 before the next multiply; with only pan_suffix set the result is
      // ((u * 37 + 0) * 37 + h) * 37 + 0, where u is the unknown-fields hash and h the string's
      // hash.
      result = result * 37 + (brand != null ? brand.hashCode() : 0);
      result = result * 37 + (pan_suffix != null ? pan_suffix.hashCode() : 0);
      result = result * 37 + (supports_instant_deposit != null ? supports_instant_deposit.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (brand != null) builder.append(", brand=").append(brand);
    // Only the string goes through Internal.sanitize; the enum and the Boolean are appended with
    // their own toString.
    if (pan_suffix != null) builder.append(", pan_suffix=").append(Internal.sanitize(pan_suffix));
    if (supports_instant_deposit != null) builder.append(", supports_instant_deposit=").append(supports_instant_deposit);
    return builder.replace(0, 2, "CardInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CardInfo, Builder> {
    public CardTender.Card.Brand brand;

    public String pan_suffix;

    public Boolean supports_instant_deposit;

    public Builder() {
    }

    public Builder brand(CardTender.Card.Brand brand) {
      this.brand = brand;
      return this;
    }

    public Builder pan_suffix(String pan_suffix) {
      this.pan_suffix = pan_suffix;
      return this;
    }

    public Builder supports_instant_deposit(Boolean supports_instant_deposit) {
      this.supports_instant_deposit = supports_instant_deposit;
      return this;
    }

    @Override
    public CardInfo build() {
      return new CardInfo(brand, pan_suffix, supports_instant_deposit, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CardInfo extends ProtoAdapter<CardInfo> {
    public ProtoAdapter_CardInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, CardInfo.class, "type.googleapis.com/squareup.client.deposits.CardInfo", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CardInfo value) {
      // Must add up exactly what encode writes; a null field contributes 0 bytes because the
      // adapters skip absent values.
      return CardTender.Card.Brand.ADAPTER.encodedSizeWithTag(1, value.brand)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.pan_suffix)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.supports_instant_deposit)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CardInfo value) throws IOException {
      CardTender.Card.Brand.ADAPTER.encodeWithTag(writer, 1, value.brand);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.pan_suffix);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.supports_instant_deposit);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CardInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If the number has no Brand constant, the enum adapter throws after reading the varint;
          // the catch records the raw number under tag 1 so encode writes it back, while brand
          // stays null.
          case 1: {
            try {
              builder.brand(CardTender.Card.Brand.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.pan_suffix(ProtoAdapter.STRING.decode(reader)); break;
          // Tags may arrive in any order; a repeated tag replaces the earlier value.
          case 3: builder.supports_instant_deposit(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CardInfo redact(CardInfo value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are removed, including a brand number saved there by decode; brand,
      // pan_suffix and the flag pass through unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

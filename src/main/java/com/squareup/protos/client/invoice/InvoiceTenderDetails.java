/*
 * Holds one immutable proto2 message describing a single tender: an enum kind, two strings, two
 * Money amounts and a DateTime, each optional and null when absent. ADAPTER turns it into protobuf
 * bytes and back. decode() fills a Builder tag by tag, encode() writes tags 1 to 6 in order
 * followed by any unknown bytes, and encodedSize() must stay in step with encode(). The nested
 * TenderType enum maps wire numbers to constants, and decode keeps numbers it cannot map as
 * unknown fields instead of failing. redact() rebuilds the message with the nested Money and
 * DateTime values passed through their own redaction and with unknown fields removed.
 */
package com.squareup.protos.client.invoice;

import com.squareup.protos.common.Money;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import shadow.com.squareup.protos.common.time.DateTime;

import java.io.IOException;

import okio.ByteString;

/**
 * One payment made towards an invoice.
 */
public final class InvoiceTenderDetails extends Message<InvoiceTenderDetails, InvoiceTenderDetails.Builder> {
  /**
   * Shared codec, handed to the Message base by every constructor and used for encoding, decoding
   * and redaction.
   */
  public static final ProtoAdapter<InvoiceTenderDetails> ADAPTER = new ProtoAdapter_InvoiceTenderDetails();

  private static final long serialVersionUID = 0L;

  /**
   * Nothing in this class applies these defaults; an unset tender_type stays null rather than
   * becoming CASH, so readers wanting proto2 default values must fall back to these constants
   * themselves.
   */
  public static final InvoiceTenderDetails.TenderType DEFAULT_TENDER_TYPE = InvoiceTenderDetails.TenderType.CASH;

  public static final String DEFAULT_BRAND = "";

  public static final String DEFAULT_LAST_FOUR = "";

  /**
   * Null both when tag 1 is absent and when it carried a number with no TenderType constant; in
   * the second case that number is kept in unknownFields instead.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.invoice.InvoiceTenderDetails$TenderType#ADAPTER"
  )
  public final InvoiceTenderDetails.TenderType tender_type;

  /**
   * The card brand, by its Card.Brand name.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String brand;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String last_four;

  /**
   * Money and DateTime are nested messages, each written length-delimited under its own tag by its
   * own adapter; total_amount and tip_amount share the Money adapter under tags 4 and 5.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money total_amount;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money tip_amount;

  @WireField(
      tag = 6,
      adapter = "shadow.com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime tendered_at;

  public InvoiceTenderDetails(InvoiceTenderDetails.TenderType tender_type, String brand,
      String last_four, Money total_amount, Money tip_amount, DateTime tendered_at) {
    this(tender_type, brand, last_four, total_amount, tip_amount, tendered_at, ByteString.EMPTY);
  }

  /**
   * Values are stored as given, null included; no field is checked or defaulted.
   */
  public InvoiceTenderDetails(InvoiceTenderDetails.TenderType tender_type, String brand,
      String last_four, Money total_amount, Money tip_amount, DateTime tendered_at,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.tender_type = tender_type;
    this.brand = brand;
    this.last_four = last_four;
    this.total_amount = total_amount;
    this.tip_amount = tip_amount;
    this.tendered_at = tendered_at;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.tender_type = tender_type;
    builder.brand = brand;
    builder.last_four = last_four;
    builder.total_amount = total_amount;
    builder.tip_amount = tip_amount;
    builder.tendered_at = tendered_at;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InvoiceTenderDetails)) return false;
    InvoiceTenderDetails o = (InvoiceTenderDetails) other;
    // Unknown fields count toward equality, and the nested Money and DateTime values are compared
    // through their own equals.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(tender_type, o.tender_type)
        && Internal.equals(brand, o.brand)
        && Internal.equals(last_four, o.last_four)
        && Internal.equals(total_amount, o.total_amount)
        && Internal.equals(tip_amount, o.tip_amount)
        && Internal.equals(tendered_at, o.tendered_at);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning not yet computed; fields are folded
    // in declaration order with multiplier 37, so swapping the total_amount and tip_amount values
    // changes the hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (tender_type != null ? tender_type.hashCode() : 0);
      result = result * 37 + (brand != null ? brand.hashCode() : 0);
      result = result * 37 + (last_four != null ? last_four.hashCode() : 0);
      result = result * 37 + (total_amount != null ? total_amount.hashCode() : 0);
      result = result * 37 + (tip_amount != null ? tip_amount.hashCode() : 0);
      result = result * 37 + (tendered_at != null ? tendered_at.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (tender_type != null) builder.append(", tender_type=").append(tender_type);
    if (brand != null) builder.append(", brand=").append(Internal.sanitize(brand));
    if (last_four != null) builder.append(", last_four=").append(Internal.sanitize(last_four));
    if (total_amount != null) builder.append(", total_amount=").append(total_amount);
    if (tip_amount != null) builder.append(", tip_amount=").append(tip_amount);
    if (tendered_at != null) builder.append(", tendered_at=").append(tendered_at);
    // Strips the leading ", " of the first present field; a message with only tender_type set to
    // CARD prints as InvoiceTenderDetails{tender_type=CARD}, and an empty one as
    // InvoiceTenderDetails{}.
    return builder.replace(0, 2, "InvoiceTenderDetails{").append('}').toString();
  }

  /**
   * Each constant carries its wire number, returned by getValue() and written by the adapter; a
   * new constant needs a matching case in fromValue, otherwise its number decodes as an unknown
   * field.
   */
  public enum TenderType implements WireEnum {
    CASH(1),

    CARD(2),

    INSTRUMENT(3),

    CHECK(4),

    OTHER(5),

    SQ_REGISTER(6),

    CAPITAL(7),

    BANK_TRANSFER(8);

    public static final ProtoAdapter<TenderType> ADAPTER = new ProtoAdapter_TenderType();

    private final int value;

    TenderType(int value) {
      this.value = value;
    }

    /**
     * The constant with this wire number, or null for any other number.
     */
    public static TenderType fromValue(int value) {
      switch (value) {
        case 1: return CASH;
        case 2: return CARD;
        case 3: return INSTRUMENT;
        case 4: return CHECK;
        case 5: return OTHER;
        case 6: return SQ_REGISTER;
        case 7: return CAPITAL;
        case 8: return BANK_TRANSFER;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Connects the Wire enum codec to fromValue; when fromValue returns null the codec throws
     * EnumConstantNotFoundException, which decode below catches.
     */
    private static final class ProtoAdapter_TenderType extends EnumAdapter<TenderType> {
      ProtoAdapter_TenderType() {
        super(TenderType.class, Syntax.PROTO_2, null);
      }

      @Override
      protected TenderType fromValue(int value) {
        return TenderType.fromValue(value);
      }
    }
  }

  public static final class Builder extends Message.Builder<InvoiceTenderDetails, Builder> {
    public InvoiceTenderDetails.TenderType tender_type;

    public String brand;

    public String last_four;

    public Money total_amount;

    public Money tip_amount;

    public DateTime tendered_at;

    public Builder() {
    }

    public Builder tender_type(InvoiceTenderDetails.TenderType tender_type) {
      this.tender_type = tender_type;
      return this;
    }

    public Builder brand(String brand) {
      this.brand = brand;
      return this;
    }

    public Builder last_four(String last_four) {
      this.last_four = last_four;
      return this;
    }

    public Builder total_amount(Money total_amount) {
      this.total_amount = total_amount;
      return this;
    }

    public Builder tip_amount(Money tip_amount) {
      this.tip_amount = tip_amount;
      return this;
    }

    public Builder tendered_at(DateTime tendered_at) {
      this.tendered_at = tendered_at;
      return this;
    }

    @Override
    public InvoiceTenderDetails build() {
      return new InvoiceTenderDetails(tender_type, brand, last_four, total_amount, tip_amount,
          tendered_at, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_InvoiceTenderDetails extends ProtoAdapter<InvoiceTenderDetails> {
    public ProtoAdapter_InvoiceTenderDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, InvoiceTenderDetails.class, "type.googleapis.com/squareup.client.invoice.InvoiceTenderDetails", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(InvoiceTenderDetails value) {
      // Sum of each field's tagged size, where a null field counts 0, plus the raw unknown bytes;
      // it must match encode byte for byte.
      return InvoiceTenderDetails.TenderType.ADAPTER.encodedSizeWithTag(1, value.tender_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.brand)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.last_four)
          + Money.ADAPTER.encodedSizeWithTag(4, value.total_amount)
          + Money.ADAPTER.encodedSizeWithTag(5, value.tip_amount)
          + DateTime.ADAPTER.encodedSizeWithTag(6, value.tendered_at)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InvoiceTenderDetails value) throws IOException {
      // Known fields go out in tag order 1 to 6 and null ones are skipped by the adapters.
      InvoiceTenderDetails.TenderType.ADAPTER.encodeWithTag(writer, 1, value.tender_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.brand);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.last_four);
      Money.ADAPTER.encodeWithTag(writer, 4, value.total_amount);
      Money.ADAPTER.encodeWithTag(writer, 5, value.tip_amount);
      DateTime.ADAPTER.encodeWithTag(writer, 6, value.tendered_at);
      // Unknown bytes, including any unrecognized tender_type number, are written after all known
      // fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InvoiceTenderDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // Reader handle for this message's bounds; it must reach endMessageAndGetUnknownFields once
      // all tags are read.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.tender_type(InvoiceTenderDetails.TenderType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A number without a constant, such as 9, leaves tender_type null and is stored as
              // an unknown varint under tag 1, so encoding the result writes 9 back out.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.brand(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.last_four(ProtoAdapter.STRING.decode(reader)); break;
          // A repeated tag 4 or 5 replaces the earlier amount outright rather than merging into
          // it.
          case 4: builder.total_amount(Money.ADAPTER.decode(reader)); break;
          case 5: builder.tip_amount(Money.ADAPTER.decode(reader)); break;
          case 6: builder.tendered_at(DateTime.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognized tags are buffered by the reader and come back through
            // endMessageAndGetUnknownFields below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public InvoiceTenderDetails redact(InvoiceTenderDetails value) {
      Builder builder = value.newBuilder();
      // Only the nested messages are redacted, each through its own adapter, and null ones stay
      // null; tender_type, brand and last_four are kept as they were.
      if (builder.total_amount != null) builder.total_amount = Money.ADAPTER.redact(builder.total_amount);
      if (builder.tip_amount != null) builder.tip_amount = Money.ADAPTER.redact(builder.tip_amount);
      if (builder.tendered_at != null) builder.tendered_at = DateTime.ADAPTER.redact(builder.tendered_at);
      // Clearing unknown fields also discards any unrecognized tender_type number saved during
      // decode.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Holds one refund against an invoice payment as an immutable Wire proto2 message with five
 * fields, any of which may be null, plus unknown fields read off the wire. Instances come from the
 * constructors, from Builder.build(), or from ADAPTER.decode, which fills a Builder tag by tag and
 * then builds it. newBuilder copies every field back into a Builder, so a message is changed by
 * rebuilding it. ADAPTER writes tags 1 to 5 in order and then the retained unknown bytes, and its
 * redact passes the nested money and date through their own adapters.
 */
package com.squareup.protos.client.invoice;

import com.squareup.protos.client.ISO8601Date;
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
 * One refund of an invoice payment.
 */
public final class InvoiceRefund extends Message<InvoiceRefund, InvoiceRefund.Builder> {
  public static final ProtoAdapter<InvoiceRefund> ADAPTER = new ProtoAdapter_InvoiceRefund();

  private static final long serialVersionUID = 0L;

  /**
   * Defaults are published but never applied here: a field absent from the input stays null rather
   * than taking these values.
   */
  public static final InvoiceTenderDetails.TenderType DEFAULT_TENDER_TYPE = InvoiceTenderDetails.TenderType.CASH;

  public static final String DEFAULT_BRAND = "";

  public static final String DEFAULT_LAST_FOUR = "";

  /**
   * Tag numbers here must match the cases in decode and the order in encode and encodedSize, or
   * round trips break.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.invoice.InvoiceTenderDetails$TenderType#ADAPTER"
  )
  public final InvoiceTenderDetails.TenderType tender_type;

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

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money refunded_money;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date refunded_at;

  public InvoiceRefund(InvoiceTenderDetails.TenderType tender_type, String brand, String last_four,
      Money refunded_money, ISO8601Date refunded_at) {
    // Starts with no unknown fields, so messages built this way encode only the known fields.
    this(tender_type, brand, last_four, refunded_money, refunded_at, ByteString.EMPTY);
  }

  public InvoiceRefund(InvoiceTenderDetails.TenderType tender_type, String brand, String last_four,
      Money refunded_money, ISO8601Date refunded_at, ByteString unknownFields) {
    // The superclass keeps the adapter and the unknown bytes; fields are stored as given, with no
    // null checks or defaulting.
    super(ADAPTER, unknownFields);
    this.tender_type = tender_type;
    this.brand = brand;
    this.last_four = last_four;
    this.refunded_money = refunded_money;
    this.refunded_at = refunded_at;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.tender_type = tender_type;
    builder.brand = brand;
    builder.last_four = last_four;
    builder.refunded_money = refunded_money;
    builder.refunded_at = refunded_at;
    // Carrying unknown fields into the builder lets a decode, modify and build cycle keep tags
    // this class does not define.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InvoiceRefund)) return false;
    InvoiceRefund o = (InvoiceRefund) other;
    // Unknown fields take part in equality, so equal known fields with different extra bytes still
    // compare unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(tender_type, o.tender_type)
        && Internal.equals(brand, o.brand)
        && Internal.equals(last_four, o.last_four)
        && Internal.equals(refunded_money, o.refunded_money)
        && Internal.equals(refunded_at, o.refunded_at);
  }

  @Override
  public int hashCode() {
    // hashCode is the superclass cache, and 0 means not yet computed; a hash that really comes out
    // as 0 is recomputed on every call, with the same result because the fields are final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0; with
      // unknown hash u and only tender_type set to hash t, the result is (u*37+t)*37*37*37*37.
      result = result * 37 + (tender_type != null ? tender_type.hashCode() : 0);
      result = result * 37 + (brand != null ? brand.hashCode() : 0);
      result = result * 37 + (last_four != null ? last_four.hashCode() : 0);
      result = result * 37 + (refunded_money != null ? refunded_money.hashCode() : 0);
      result = result * 37 + (refunded_at != null ? refunded_at.hashCode() : 0);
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
    if (refunded_money != null) builder.append(", refunded_money=").append(refunded_money);
    if (refunded_at != null) builder.append(", refunded_at=").append(refunded_at);
    // Replacing the first two characters swaps the leading comma and space for the class name, so
    // only last_four "1234" gives "InvoiceRefund{last_four=1234}", and all-null fields give
    // "InvoiceRefund{}".
    return builder.replace(0, 2, "InvoiceRefund{").append('}').toString();
  }

  /**
   * Mutable holder whose fields can be set directly or through the chaining setters; build() does
   * no checks, so any field may stay null.
   */
  public static final class Builder extends Message.Builder<InvoiceRefund, Builder> {
    public InvoiceTenderDetails.TenderType tender_type;

    public String brand;

    public String last_four;

    public Money refunded_money;

    public ISO8601Date refunded_at;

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

    public Builder refunded_money(Money refunded_money) {
      this.refunded_money = refunded_money;
      return this;
    }

    public Builder refunded_at(ISO8601Date refunded_at) {
      this.refunded_at = refunded_at;
      return this;
    }

    @Override
    public InvoiceRefund build() {
      return new InvoiceRefund(tender_type, brand, last_four, refunded_money, refunded_at,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_InvoiceRefund extends ProtoAdapter<InvoiceRefund> {
    public ProtoAdapter_InvoiceRefund() {
      super(FieldEncoding.LENGTH_DELIMITED, InvoiceRefund.class, "type.googleapis.com/squareup.client.invoice.InvoiceRefund", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(InvoiceRefund value) {
      // Must equal the byte count that encode writes; a null field adds nothing.
      return InvoiceTenderDetails.TenderType.ADAPTER.encodedSizeWithTag(1, value.tender_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.brand)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.last_four)
          + Money.ADAPTER.encodedSizeWithTag(4, value.refunded_money)
          + ISO8601Date.ADAPTER.encodedSizeWithTag(5, value.refunded_at)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InvoiceRefund value) throws IOException {
      InvoiceTenderDetails.TenderType.ADAPTER.encodeWithTag(writer, 1, value.tender_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.brand);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.last_four);
      Money.ADAPTER.encodeWithTag(writer, 4, value.refunded_money);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 5, value.refunded_at);
      // Unknown bytes are appended raw after the known fields, so tags this class does not know
      // survive re-encoding.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InvoiceRefund decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; a repeated tag overwrites the earlier value
      // because each setter replaces it.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.tender_type(InvoiceTenderDetails.TenderType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An enum number with no TenderType constant is kept as a varint unknown field under
              // tag 1 instead of failing, so tender_type stays null and the number is written back
              // out on encode.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.brand(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.last_four(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.refunded_money(Money.ADAPTER.decode(reader)); break;
          case 5: builder.refunded_at(ISO8601Date.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognized tags are recorded by the reader and handed back by
            // endMessageAndGetUnknownFields below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public InvoiceRefund redact(InvoiceRefund value) {
      // Works on a copy; tender_type, brand and last_four are kept unchanged.
      Builder builder = value.newBuilder();
      if (builder.refunded_money != null) builder.refunded_money = Money.ADAPTER.redact(builder.refunded_money);
      if (builder.refunded_at != null) builder.refunded_at = ISO8601Date.ADAPTER.redact(builder.refunded_at);
      // Unknown fields are dropped entirely from the redacted result.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

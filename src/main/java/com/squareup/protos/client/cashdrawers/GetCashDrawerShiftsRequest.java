/*
 * Carries a query for cash drawer shifts: a merchant id string and optional start and end dates,
 * each a nested ISO8601Date message, plus unrecognized fields kept as bytes. Builder gathers the
 * values, build creates the message, and newBuilder copies a message's values back into a fresh
 * Builder for edits. The nested ProtoAdapter writes tags 1 to 3 in order followed by the unknown
 * bytes, reads them back in any order, and redacts by delegating to the date adapter.
 */
package com.squareup.protos.client.cashdrawers;

import com.squareup.protos.client.ISO8601Date;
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

public final class GetCashDrawerShiftsRequest extends Message<GetCashDrawerShiftsRequest, GetCashDrawerShiftsRequest.Builder> {
  public static final ProtoAdapter<GetCashDrawerShiftsRequest> ADAPTER = new ProtoAdapter_GetCashDrawerShiftsRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Not applied anywhere here: the constructor stores merchant_id as given, so a request decoded
   * without tag 1 has merchant_id null.
   */
  public static final String DEFAULT_MERCHANT_ID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date start_date;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date end_date;

  public GetCashDrawerShiftsRequest(String merchant_id, ISO8601Date start_date,
      ISO8601Date end_date) {
    this(merchant_id, start_date, end_date, ByteString.EMPTY);
  }

  /**
   * The date references are stored as passed, so the message shares those objects with the Builder
   * or caller that supplied them.
   */
  public GetCashDrawerShiftsRequest(String merchant_id, ISO8601Date start_date, ISO8601Date end_date,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.merchant_id = merchant_id;
    this.start_date = start_date;
    this.end_date = end_date;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.merchant_id = merchant_id;
    builder.start_date = start_date;
    builder.end_date = end_date;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetCashDrawerShiftsRequest)) return false;
    GetCashDrawerShiftsRequest o = (GetCashDrawerShiftsRequest) other;
    // Unknown fields are compared first, and each field goes through Internal.equals, so two nulls
    // match while null never equals a set value.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(merchant_id, o.merchant_id)
        && Internal.equals(start_date, o.start_date)
        && Internal.equals(end_date, o.end_date);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Fields fold in tag order, each step multiplying by 37 and adding the field hash or 0 for
      // null; with only merchant_id set the result is (u*37 + m)*37*37, where u and m are the
      // unknown-field and merchant_id hashes.
      result = result * 37 + (merchant_id != null ? merchant_id.hashCode() : 0);
      result = result * 37 + (start_date != null ? start_date.hashCode() : 0);
      result = result * 37 + (end_date != null ? end_date.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The merchant id is escaped by Internal.sanitize before printing so its characters cannot
    // break the braces-and-commas layout; the dates use their own toString.
    if (merchant_id != null) builder.append(", merchant_id=").append(Internal.sanitize(merchant_id));
    if (start_date != null) builder.append(", start_date=").append(start_date);
    if (end_date != null) builder.append(", end_date=").append(end_date);
    return builder.replace(0, 2, "GetCashDrawerShiftsRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetCashDrawerShiftsRequest, Builder> {
    public String merchant_id;

    public ISO8601Date start_date;

    public ISO8601Date end_date;

    public Builder() {
    }

    /**
     * Setters overwrite any earlier value and return the builder for chaining; decode relies on
     * this, so a tag seen twice keeps its last value.
     */
    public Builder merchant_id(String merchant_id) {
      this.merchant_id = merchant_id;
      return this;
    }

    public Builder start_date(ISO8601Date start_date) {
      this.start_date = start_date;
      return this;
    }

    public Builder end_date(ISO8601Date end_date) {
      this.end_date = end_date;
      return this;
    }

    @Override
    public GetCashDrawerShiftsRequest build() {
      return new GetCashDrawerShiftsRequest(merchant_id, start_date, end_date,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetCashDrawerShiftsRequest extends ProtoAdapter<GetCashDrawerShiftsRequest> {
    public ProtoAdapter_GetCashDrawerShiftsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetCashDrawerShiftsRequest.class, "type.googleapis.com/squareup.client.cashdrawers.GetCashDrawerShiftsRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetCashDrawerShiftsRequest value) {
      // Null fields add 0 bytes; this total must equal what encode writes, since it serves as the
      // length prefix when this message is nested in another.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.merchant_id)
          + ISO8601Date.ADAPTER.encodedSizeWithTag(2, value.start_date)
          + ISO8601Date.ADAPTER.encodedSizeWithTag(3, value.end_date)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetCashDrawerShiftsRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.merchant_id);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 2, value.start_date);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 3, value.end_date);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetCashDrawerShiftsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.merchant_id(ProtoAdapter.STRING.decode(reader)); break;
          // The date cases decode a whole nested ISO8601Date from a length-delimited section
          // before the loop moves to the next tag.
          case 2: builder.start_date(ISO8601Date.ADAPTER.decode(reader)); break;
          case 3: builder.end_date(ISO8601Date.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetCashDrawerShiftsRequest redact(GetCashDrawerShiftsRequest value) {
      Builder builder = value.newBuilder();
      // The dates pass through their own adapter's redact, so anything redacted inside ISO8601Date
      // is removed; null dates are skipped and merchant_id is left untouched.
      if (builder.start_date != null) builder.start_date = ISO8601Date.ADAPTER.redact(builder.start_date);
      if (builder.end_date != null) builder.end_date = ISO8601Date.ADAPTER.redact(builder.end_date);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

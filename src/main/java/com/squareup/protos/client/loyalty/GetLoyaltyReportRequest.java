/*
 * Asks for a loyalty report covering a date range. That range is its only field: an optional
 * interval message under tag 1, null when absent. The nested adapter encodes the interval and then
 * any preserved unknown bytes, and decodes them back into a Builder. Redaction passes the interval
 * through its own adapter and drops unknown bytes. Equality, hashing and the printed form include
 * both the interval and the unknown bytes.
 */
package com.squareup.protos.client.loyalty;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import shadow.com.squareup.protos.common.time.DateTimeInterval;

import java.io.IOException;

import okio.ByteString;

public final class GetLoyaltyReportRequest extends Message<GetLoyaltyReportRequest, GetLoyaltyReportRequest.Builder> {
  public static final ProtoAdapter<GetLoyaltyReportRequest> ADAPTER = new ProtoAdapter_GetLoyaltyReportRequest();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "shadow.com.squareup.protos.common.time.DateTimeInterval#ADAPTER"
  )
  public final DateTimeInterval dateRange;

  /**
   * Starts with no unknown fields; a null range is allowed and is simply left out of the encoding.
   */
  public GetLoyaltyReportRequest(DateTimeInterval dateRange) {
    this(dateRange, ByteString.EMPTY);
  }

  public GetLoyaltyReportRequest(DateTimeInterval dateRange, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.dateRange = dateRange;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.dateRange = dateRange;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetLoyaltyReportRequest)) return false;
    GetLoyaltyReportRequest o = (GetLoyaltyReportRequest) other;
    // Messages with the same range but different unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(dateRange, o.dateRange);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // For unknown-field hash u and range hash r the cached value is u * 37 + r; a null range
      // contributes 0.
      result = result * 37 + (dateRange != null ? dateRange.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (dateRange != null) builder.append(", dateRange=").append(dateRange);
    // With no range set, the empty builder becomes just the class name followed by {}.
    return builder.replace(0, 2, "GetLoyaltyReportRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetLoyaltyReportRequest, Builder> {
    public DateTimeInterval dateRange;

    public Builder() {
    }

    public Builder dateRange(DateTimeInterval dateRange) {
      this.dateRange = dateRange;
      return this;
    }

    @Override
    public GetLoyaltyReportRequest build() {
      return new GetLoyaltyReportRequest(dateRange, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetLoyaltyReportRequest extends ProtoAdapter<GetLoyaltyReportRequest> {
    public ProtoAdapter_GetLoyaltyReportRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetLoyaltyReportRequest.class, "type.googleapis.com/squareup.client.loyalty.GetLoyaltyReportRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetLoyaltyReportRequest value) {
      // A null range adds zero bytes; otherwise the size covers the tag, the length prefix and the
      // nested message, matching what encode writes.
      return DateTimeInterval.ADAPTER.encodedSizeWithTag(1, value.dateRange)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetLoyaltyReportRequest value) throws IOException {
      DateTimeInterval.ADAPTER.encodeWithTag(writer, 1, value.dateRange);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetLoyaltyReportRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 replaces the earlier range, so the last one read is kept.
          case 1: builder.dateRange(DateTimeInterval.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetLoyaltyReportRequest redact(GetLoyaltyReportRequest value) {
      Builder builder = value.newBuilder();
      // The interval is redacted through its own adapter on a builder copy, leaving the input
      // message unchanged.
      if (builder.dateRange != null) builder.dateRange = DateTimeInterval.ADAPTER.redact(builder.dateRange);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

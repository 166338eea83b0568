/*
 * Describes a listing query made of repeated string unit tokens (tag 1), an optional
 * DateTimeInterval (tag 2) and an optional Query (tag 3). Instances are immutable and built
 * through the Builder. The nested adapter converts them to and from bytes, writing the tags in
 * ascending order and then any unknown fields. Decoding adds one string to the builder's list per
 * tag-1 record and sets the two nested messages, keeping the last one when a tag repeats.
 * Redaction rewrites the nested messages and drops unknown fields, but leaves the tokens as they
 * are.
 */
package com.squareup.protos.transactionsfe;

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
import java.util.List;

import okio.ByteString;

public final class ListTransactionsRequest extends Message<ListTransactionsRequest, ListTransactionsRequest.Builder> {
  public static final ProtoAdapter<ListTransactionsRequest> ADAPTER = new ProtoAdapter_ListTransactionsRequest();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> unit_token;

  @WireField(
      tag = 2,
      adapter = "shadow.com.squareup.protos.common.time.DateTimeInterval#ADAPTER"
  )
  public final DateTimeInterval date_range;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.transactionsfe.Query#ADAPTER"
  )
  public final Query query;

  public ListTransactionsRequest(List<String> unit_token, DateTimeInterval date_range,
      Query query) {
    this(unit_token, date_range, query, ByteString.EMPTY);
  }

  public ListTransactionsRequest(List<String> unit_token, DateTimeInterval date_range, Query query,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Freezes the token list. A null list or a null token fails at construction.
    this.unit_token = Internal.immutableCopyOf("unit_token", unit_token);
    this.date_range = date_range;
    this.query = query;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.unit_token = Internal.copyOf(unit_token);
    builder.date_range = date_range;
    builder.query = query;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ListTransactionsRequest)) return false;
    ListTransactionsRequest o = (ListTransactionsRequest) other;
    // Two requests are equal only when their tokens match in the same order, each optional message
    // is either equal or null on both sides, and their unknown bytes match.
    return unknownFields().equals(o.unknownFields())
        && unit_token.equals(o.unit_token)
        && Internal.equals(date_range, o.date_range)
        && Internal.equals(query, o.query);
  }

  @Override
  public int hashCode() {
    // Uses the same multiplier-37 fold as the sibling messages: unknown bytes first, then each
    // field in tag order, with absent messages counting as 0. The result is cached after the first
    // nonzero value.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + unit_token.hashCode();
      result = result * 37 + (date_range != null ? date_range.hashCode() : 0);
      result = result * 37 + (query != null ? query.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Tokens are printed through Internal.sanitize, while the two nested messages are printed
    // through their own toString.
    if (!unit_token.isEmpty()) builder.append(", unit_token=").append(Internal.sanitize(unit_token));
    if (date_range != null) builder.append(", date_range=").append(date_range);
    if (query != null) builder.append(", query=").append(query);
    return builder.replace(0, 2, "ListTransactionsRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ListTransactionsRequest, Builder> {
    public List<String> unit_token;

    public DateTimeInterval date_range;

    public Query query;

    public Builder() {
      // The list is mutable from the start so decode can add tokens directly.
      unit_token = Internal.newMutableList();
    }

    public Builder unit_token(List<String> unit_token) {
      // Null elements are rejected here, and the caller's list is stored by reference rather than
      // rebuilt.
      Internal.checkElementsNotNull(unit_token);
      this.unit_token = unit_token;
      return this;
    }

    public Builder date_range(DateTimeInterval date_range) {
      this.date_range = date_range;
      return this;
    }

    public Builder query(Query query) {
      this.query = query;
      return this;
    }

    @Override
    public ListTransactionsRequest build() {
      return new ListTransactionsRequest(unit_token, date_range, query, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ListTransactionsRequest extends ProtoAdapter<ListTransactionsRequest> {
    public ProtoAdapter_ListTransactionsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ListTransactionsRequest.class, "type.googleapis.com/squareup.transactionsfe.ListTransactionsRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ListTransactionsRequest value) {
      // Stays in step with encode. Each token costs its tag plus a length-prefixed UTF-8 string,
      // and an absent nested message costs 0.
      return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.unit_token)
          + DateTimeInterval.ADAPTER.encodedSizeWithTag(2, value.date_range)
          + Query.ADAPTER.encodedSizeWithTag(3, value.query)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ListTransactionsRequest value) throws IOException {
      // Each token is written as its own tag-1 record, in list order.
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.unit_token);
      DateTimeInterval.ADAPTER.encodeWithTag(writer, 2, value.date_range);
      Query.ADAPTER.encodeWithTag(writer, 3, value.query);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ListTransactionsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // One token arrives per record, so a request sent with tokens a and b comes in as two
          // tag-1 records and decodes to [a, b].
          case 1: builder.unit_token.add(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.date_range(DateTimeInterval.ADAPTER.decode(reader)); break;
          case 3: builder.query(Query.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ListTransactionsRequest redact(ListTransactionsRequest value) {
      Builder builder = value.newBuilder();
      // Nested messages are redacted only when present. unit_token passes through from newBuilder
      // unchanged.
      if (builder.date_range != null) builder.date_range = DateTimeInterval.ADAPTER.redact(builder.date_range);
      if (builder.query != null) builder.query = Query.ADAPTER.redact(builder.query);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

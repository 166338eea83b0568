/*
 * Wraps a resource availability query with paging controls, a limit and a cursor, as an immutable
 * Wire protobuf message. The query is a nested SearchResourceAvailabilitiesQuery written as field
 * 1 through that class's ADAPTER. The limit is an INT32 at tag 2, and the cursor is a string at
 * tag 3. Decoding fills a Builder one tag at a time and keeps unrecognised tags as unknown fields.
 * Redact delegates the nested query to its own adapter's redact.
 */
package com.squareup.protos.appointments.api;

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

public final class SearchResourceAvailabilitiesRequest extends Message<SearchResourceAvailabilitiesRequest, SearchResourceAvailabilitiesRequest.Builder> {
  public static final ProtoAdapter<SearchResourceAvailabilitiesRequest> ADAPTER = new ProtoAdapter_SearchResourceAvailabilitiesRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Declared defaults only: a request built without a limit or cursor keeps null, and nothing here
   * substitutes 100 or the empty string.
   */
  public static final Integer DEFAULT_LIMIT = 100;

  public static final String DEFAULT_CURSOR = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.appointments.api.SearchResourceAvailabilitiesQuery#ADAPTER"
  )
  public final SearchResourceAvailabilitiesQuery query;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer limit;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String cursor;

  public SearchResourceAvailabilitiesRequest(SearchResourceAvailabilitiesQuery query, Integer limit,
      String cursor) {
    this(query, limit, cursor, ByteString.EMPTY);
  }

  public SearchResourceAvailabilitiesRequest(SearchResourceAvailabilitiesQuery query, Integer limit,
      String cursor, ByteString unknownFields) {
    // The unknown fields given here are what encode later writes after the known tags, so a
    // decoded request re-encodes with them.
    super(ADAPTER, unknownFields);
    this.query = query;
    this.limit = limit;
    this.cursor = cursor;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.query = query;
    builder.limit = limit;
    builder.cursor = cursor;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SearchResourceAvailabilitiesRequest)) return false;
    SearchResourceAvailabilitiesRequest o = (SearchResourceAvailabilitiesRequest) other;
    // The nested query is compared with its own equals, which also checks its time-range list and
    // its unknown fields.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(query, o.query)
        && Internal.equals(limit, o.limit)
        && Internal.equals(cursor, o.cursor);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The nested query contributes its own cached hash, and a null query adds 0 before the
      // multiply by 37 for the next field.
      result = result * 37 + (query != null ? query.hashCode() : 0);
      result = result * 37 + (limit != null ? limit.hashCode() : 0);
      result = result * 37 + (cursor != null ? cursor.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (query != null) builder.append(", query=").append(query);
    if (limit != null) builder.append(", limit=").append(limit);
    if (cursor != null) builder.append(", cursor=").append(Internal.sanitize(cursor));
    // With only a limit of 25 set, this yields SearchResourceAvailabilitiesRequest{limit=25},
    // since the leading ", " of the first present field is replaced by the prefix.
    return builder.replace(0, 2, "SearchResourceAvailabilitiesRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SearchResourceAvailabilitiesRequest, Builder> {
    public SearchResourceAvailabilitiesQuery query;

    public Integer limit;

    public String cursor;

    public Builder() {
    }

    public Builder query(SearchResourceAvailabilitiesQuery query) {
      this.query = query;
      return this;
    }

    public Builder limit(Integer limit) {
      this.limit = limit;
      return this;
    }

    public Builder cursor(String cursor) {
      this.cursor = cursor;
      return this;
    }

    @Override
    public SearchResourceAvailabilitiesRequest build() {
      return new SearchResourceAvailabilitiesRequest(query, limit, cursor, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SearchResourceAvailabilitiesRequest extends ProtoAdapter<SearchResourceAvailabilitiesRequest> {
    public ProtoAdapter_SearchResourceAvailabilitiesRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SearchResourceAvailabilitiesRequest.class, "type.googleapis.com/squareup.appointments.api.SearchResourceAvailabilitiesRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SearchResourceAvailabilitiesRequest value) {
      // The query adapter sizes the nested query together with its tag and length prefix, so the
      // query's own unknown fields count toward this total too.
      return SearchResourceAvailabilitiesQuery.ADAPTER.encodedSizeWithTag(1, value.query)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.limit)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.cursor)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SearchResourceAvailabilitiesRequest value) throws IOException {
      SearchResourceAvailabilitiesQuery.ADAPTER.encodeWithTag(writer, 1, value.query);
      // INT32 writes a negative limit as a ten-byte varint, while a small positive value such as
      // 100 takes one byte after the tag.
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.limit);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.cursor);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SearchResourceAvailabilitiesRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Tag 1 decodes a full nested message; if it appears twice, the later query replaces the
          // earlier one rather than being merged into it.
          case 1: builder.query(SearchResourceAvailabilitiesQuery.ADAPTER.decode(reader)); break;
          case 2: builder.limit(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.cursor(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SearchResourceAvailabilitiesRequest redact(SearchResourceAvailabilitiesRequest value) {
      Builder builder = value.newBuilder();
      // Only the nested query is redacted; the limit and cursor are copied unchanged, and the
      // request's own unknown fields are dropped below.
      if (builder.query != null) builder.query = SearchResourceAvailabilitiesQuery.ADAPTER.redact(builder.query);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

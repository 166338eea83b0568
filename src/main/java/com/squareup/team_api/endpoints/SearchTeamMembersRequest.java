/*
 * Holds a team-member search request as an immutable Wire protobuf message: an optional query
 * message at tag 1, an int32 limit at tag 2 and a string cursor at tag 3, each null when unset.
 * Callers build it with the Builder. The nested adapter encodes the set fields in tag order with
 * unknown bytes last and decodes them back; when a tag repeats, the last value wins. redact()
 * rewrites only the query and drops unknown fields.
 */
package com.squareup.team_api.endpoints;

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

public final class SearchTeamMembersRequest extends Message<SearchTeamMembersRequest, SearchTeamMembersRequest.Builder> {
  public static final ProtoAdapter<SearchTeamMembersRequest> ADAPTER = new ProtoAdapter_SearchTeamMembersRequest();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_LIMIT = 0;

  public static final String DEFAULT_CURSOR = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.team_api.endpoints.SearchTeamMembersQuery#ADAPTER"
  )
  public final SearchTeamMembersQuery query;

  /**
   * Boxed so that null can mean unset, distinct from an explicit 0; a null limit is left out of
   * hashCode, equals and toString.
   */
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

  public SearchTeamMembersRequest(SearchTeamMembersQuery query, Integer limit, String cursor) {
    this(query, limit, cursor, ByteString.EMPTY);
  }

  /**
   * Bytes for tags this schema lacks are kept here and written back after the known fields by
   * encode().
   */
  public SearchTeamMembersRequest(SearchTeamMembersQuery query, Integer limit, String cursor, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.query = query;
    this.limit = limit;
    this.cursor = cursor;
  }

  @Override
  public Builder newBuilder() {
    // The builder gets the same references for all three fields; the query is shared rather than
    // copied, which works because messages are immutable.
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
    if (!(other instanceof SearchTeamMembersRequest)) return false;
    SearchTeamMembersRequest o = (SearchTeamMembersRequest) other;
    // Unknown bytes are compared first, so equal known fields with different unknown bytes still
    // differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(query, o.query)
        && Internal.equals(limit, o.limit)
        && Internal.equals(cursor, o.cursor);
  }

  @Override
  public int hashCode() {
    // A result of 0 is taken as not yet cached, so a message whose hash really is 0 recomputes it
    // on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (query != null ? query.hashCode() : 0);
      // An Integer's hash is its int value, so a limit of 50 adds exactly 50 here before the next
      // multiply by 37.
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
    // If only a limit of 50 is set, the buffer ", limit=50" becomes
    // SearchTeamMembersRequest{limit=50}; with nothing set, the empty buffer becomes
    // SearchTeamMembersRequest{}.
    return builder.replace(0, 2, "SearchTeamMembersRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SearchTeamMembersRequest, Builder> {
    public SearchTeamMembersQuery query;

    public Integer limit;

    public String cursor;

    public Builder() {
    }

    public Builder query(SearchTeamMembersQuery query) {
      this.query = query;
      return this;
    }

    /**
     * Passing null clears a limit set earlier, so it is left out on the wire.
     */
    public Builder limit(Integer limit) {
      this.limit = limit;
      return this;
    }

    public Builder cursor(String cursor) {
      this.cursor = cursor;
      return this;
    }

    @Override
    public SearchTeamMembersRequest build() {
      // buildUnknownFields() carries over any bytes gathered by addUnknownFields, from
      // newBuilder() or decode.
      return new SearchTeamMembersRequest(query, limit, cursor, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SearchTeamMembersRequest extends ProtoAdapter<SearchTeamMembersRequest> {
    public ProtoAdapter_SearchTeamMembersRequest() {
      // LENGTH_DELIMITED frames this message when it is nested; the type URL names it inside a
      // google.protobuf.Any.
      super(FieldEncoding.LENGTH_DELIMITED, SearchTeamMembersRequest.class, "type.googleapis.com/squareup.team_api.SearchTeamMembersRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SearchTeamMembersRequest value) {
      // Must match encode() exactly. A limit of 50 costs 2 bytes: one key byte for tag 2 with the
      // varint wire type and one varint byte for 50. A negative limit costs 11, because standard
      // int32 encoding sign-extends it to a 10-byte varint.
      return SearchTeamMembersQuery.ADAPTER.encodedSizeWithTag(1, value.query)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.limit)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.cursor)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SearchTeamMembersRequest value) throws IOException {
      SearchTeamMembersQuery.ADAPTER.encodeWithTag(writer, 1, value.query);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.limit);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.cursor);
      // Appending the unknown bytes last keeps fields this schema does not know when a decoded
      // message is sent on.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SearchTeamMembersRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop reads tags until nextTag() returns -1 at the end of the message.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.query(SearchTeamMembersQuery.ADAPTER.decode(reader)); break;
          // The setter overwrites any earlier value, so a second tag-2 entry replaces the first.
          case 2: builder.limit(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.cursor(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are consumed and kept by the reader, then collected below through
            // the token.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SearchTeamMembersRequest redact(SearchTeamMembersRequest value) {
      Builder builder = value.newBuilder();
      // Only the nested query is redacted; limit and cursor pass through unchanged, and unknown
      // fields are removed.
      if (builder.query != null) builder.query = SearchTeamMembersQuery.ADAPTER.redact(builder.query);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

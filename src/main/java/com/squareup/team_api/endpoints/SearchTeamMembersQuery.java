/*
 * Wraps a single optional team member search filter as its own message, so a query encodes as one
 * nested tag-1 record plus any unknown bytes. Building, decoding and redaction all go through the
 * nested Builder, and the filter's own adapter handles everything inside that record. A query with
 * no filter encodes to only its unknown fields and prints as SearchTeamMembersQuery{}.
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

public final class SearchTeamMembersQuery extends Message<SearchTeamMembersQuery, SearchTeamMembersQuery.Builder> {
  public static final ProtoAdapter<SearchTeamMembersQuery> ADAPTER = new ProtoAdapter_SearchTeamMembersQuery();

  private static final long serialVersionUID = 0L;

  /**
   * The filter applied to the search.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.team_api.endpoints.SearchTeamMembersFilter#ADAPTER"
  )
  public final SearchTeamMembersFilter filter;

  public SearchTeamMembersQuery(SearchTeamMembersFilter filter) {
    this(filter, ByteString.EMPTY);
  }

  public SearchTeamMembersQuery(SearchTeamMembersFilter filter, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The filter is stored by reference. Its fields are final and its location list is an
    // immutable copy, so a query and its builders can share the same filter.
    this.filter = filter;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.filter = filter;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SearchTeamMembersQuery)) return false;
    SearchTeamMembersQuery o = (SearchTeamMembersQuery) other;
    // Equality delegates to the filter's equals, so two queries match when their filters are equal
    // and their unknown bytes are equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(filter, o.filter);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The hash is cached as in the other messages, with 0 marking a value not yet computed.
      result = result * 37 + (filter != null ? filter.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (filter != null) builder.append(", filter=").append(filter);
    return builder.replace(0, 2, "SearchTeamMembersQuery{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SearchTeamMembersQuery, Builder> {
    public SearchTeamMembersFilter filter;

    public Builder() {
    }

    /**
     * The filter applied to the search.
     */
    public Builder filter(SearchTeamMembersFilter filter) {
      this.filter = filter;
      return this;
    }

    @Override
    public SearchTeamMembersQuery build() {
      return new SearchTeamMembersQuery(filter, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SearchTeamMembersQuery extends ProtoAdapter<SearchTeamMembersQuery> {
    public ProtoAdapter_SearchTeamMembersQuery() {
      super(FieldEncoding.LENGTH_DELIMITED, SearchTeamMembersQuery.class, "type.googleapis.com/squareup.team_api.SearchTeamMembersQuery", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SearchTeamMembersQuery value) {
      // A null filter adds no bytes. Otherwise the size counts the tag, the length prefix and the
      // filter's own encoding.
      return SearchTeamMembersFilter.ADAPTER.encodedSizeWithTag(1, value.filter)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SearchTeamMembersQuery value) throws IOException {
      SearchTeamMembersFilter.ADAPTER.encodeWithTag(writer, 1, value.filter);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SearchTeamMembersQuery decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The filter's adapter reads the nested length-delimited bytes. A repeated tag 1
          // replaces the earlier filter instead of merging with it.
          case 1: builder.filter(SearchTeamMembersFilter.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SearchTeamMembersQuery redact(SearchTeamMembersQuery value) {
      Builder builder = value.newBuilder();
      // Redaction recurses into the filter, so that filter's unknown fields are dropped along with
      // this query's.
      if (builder.filter != null) builder.filter = SearchTeamMembersFilter.ADAPTER.redact(builder.filter);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

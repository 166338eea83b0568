/*
 * Holds the reply to a team-member search as an immutable Wire protobuf message: a repeated
 * TeamMember list at tag 1, an optional string cursor at tag 2 and a repeated Error list at tag 3.
 * Both lists are frozen copies inside the message and mutable copies inside the Builder, so edits
 * made through newBuilder() never reach the original. The nested adapter writes fields in tag
 * order with unknown bytes last, adds each repeated entry to the builder's lists on decode, and
 * redacts every member and error in a copy.
 */
package com.squareup.team_api.endpoints;

import com.squareup.team_api.resources.TeamMember;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class SearchTeamMembersResponse extends Message<SearchTeamMembersResponse, SearchTeamMembersResponse.Builder> {
  public static final ProtoAdapter<SearchTeamMembersResponse> ADAPTER = new ProtoAdapter_SearchTeamMembersResponse();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_CURSOR = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.team_api.resources.TeamMember#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<TeamMember> team_members;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String cursor;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.connect.v2.resources.Error#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<com.squareup.protos.connect.v2.resources.Error> errors;

  public SearchTeamMembersResponse(List<TeamMember> team_members, String cursor, List<com.squareup.protos.connect.v2.resources.Error> errors) {
    this(team_members, cursor, errors, ByteString.EMPTY);
  }

  public SearchTeamMembersResponse(List<TeamMember> team_members, String cursor, List<com.squareup.protos.connect.v2.resources.Error> errors, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Both lists become immutable copies, so a builder or caller that keeps editing its own lists
    // cannot change this message.
    this.team_members = Internal.immutableCopyOf("team_members", team_members);
    this.cursor = cursor;
    this.errors = Internal.immutableCopyOf("errors", errors);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Mutable copies let the builder add or remove members and errors while this message stays as
    // it is.
    builder.team_members = Internal.copyOf(team_members);
    builder.cursor = cursor;
    builder.errors = Internal.copyOf(errors);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SearchTeamMembersResponse)) return false;
    SearchTeamMembersResponse o = (SearchTeamMembersResponse) other;
    // The lists are compared element by element in order, so the same members in another order
    // make two replies unequal.
    return unknownFields().equals(o.unknownFields())
        && team_members.equals(o.team_members)
        && Internal.equals(cursor, o.cursor)
        && errors.equals(o.errors);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Lists hash by their elements in order. With unknown-field hash u, member-list hash t,
      // cursor hash c and error-list hash e, the result is ((u*37 + t)*37 + c)*37 + e, wrapping on
      // overflow.
      result = result * 37 + team_members.hashCode();
      result = result * 37 + (cursor != null ? cursor.hashCode() : 0);
      result = result * 37 + errors.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Empty lists and a null cursor print nothing; a reply holding only errors prints as
    // SearchTeamMembersResponse{errors=[...]}.
    if (!team_members.isEmpty()) builder.append(", team_members=").append(team_members);
    if (cursor != null) builder.append(", cursor=").append(Internal.sanitize(cursor));
    if (!errors.isEmpty()) builder.append(", errors=").append(errors);
    return builder.replace(0, 2, "SearchTeamMembersResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SearchTeamMembersResponse, Builder> {
    public List<TeamMember> team_members;

    public String cursor;

    public List<com.squareup.protos.connect.v2.resources.Error> errors;

    public Builder() {
      // Both lists start empty and mutable, so decode() can add entries directly and build() never
      // receives a null list from a new builder.
      team_members = Internal.newMutableList();
      errors = Internal.newMutableList();
    }

    public Builder team_members(List<TeamMember> team_members) {
      // Null elements are refused before build(); the list object itself is kept, not copied,
      // until build() copies it.
      Internal.checkElementsNotNull(team_members);
      this.team_members = team_members;
      return this;
    }

    public Builder cursor(String cursor) {
      this.cursor = cursor;
      return this;
    }

    public Builder errors(List<com.squareup.protos.connect.v2.resources.Error> errors) {
      Internal.checkElementsNotNull(errors);
      this.errors = errors;
      return this;
    }

    @Override
    public SearchTeamMembersResponse build() {
      // The copying happens in the constructor, so each build() yields a message independent of
      // this builder's lists.
      return new SearchTeamMembersResponse(team_members, cursor, errors, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SearchTeamMembersResponse extends ProtoAdapter<SearchTeamMembersResponse> {
    public ProtoAdapter_SearchTeamMembersResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SearchTeamMembersResponse.class, "type.googleapis.com/squareup.team_api.SearchTeamMembersResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SearchTeamMembersResponse value) {
      // Each team member and each error carries its own tag key, so repeated fields cost one key
      // per element plus that element's length prefix and bytes; empty lists add 0.
      return TeamMember.ADAPTER.asRepeated().encodedSizeWithTag(1, value.team_members)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.cursor)
          + com.squareup.protos.connect.v2.resources.Error.ADAPTER.asRepeated().encodedSizeWithTag(3, value.errors)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SearchTeamMembersResponse value) throws IOException {
      // Members are written before the cursor and the errors after it, in tag order, matching the
      // sizes summed in encodedSize().
      TeamMember.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.team_members);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cursor);
      com.squareup.protos.connect.v2.resources.Error.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.errors);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SearchTeamMembersResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 entry appends one member, so wire order is kept; duplicate members stay as
          // separate entries.
          case 1: builder.team_members.add(TeamMember.ADAPTER.decode(reader)); break;
          // A repeated cursor tag overwrites the earlier value, so the last one read wins.
          case 2: builder.cursor(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.errors.add(com.squareup.protos.connect.v2.resources.Error.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage() closes this nesting level and returns the unknown bytes read
      // inside it.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SearchTeamMembersResponse redact(SearchTeamMembersResponse value) {
      Builder builder = value.newBuilder();
      // Every member and error in the builder's copies is replaced by its redacted form; the
      // cursor is kept and unknown fields are cleared.
      Internal.redactElements(builder.team_members, TeamMember.ADAPTER);
      Internal.redactElements(builder.errors, com.squareup.protos.connect.v2.resources.Error.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

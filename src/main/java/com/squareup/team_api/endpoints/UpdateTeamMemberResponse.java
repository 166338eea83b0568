/*
 * Carries the result of a team member update as an immutable protobuf message: an optional
 * TeamMember under tag 1 and any number of Error entries under tag 2. Builder collects both
 * values, and build passes them to the constructor, which stores errors as a read-only list.
 * newBuilder turns the list back into a mutable copy, so builder edits do not reach a built
 * instance. ADAPTER sizes, encodes, decodes and redacts instances. It keeps unrecognized tags as
 * unknown bytes, which equals and hashCode also compare.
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

public final class UpdateTeamMemberResponse extends Message<UpdateTeamMemberResponse, UpdateTeamMemberResponse.Builder> {
  public static final ProtoAdapter<UpdateTeamMemberResponse> ADAPTER = new ProtoAdapter_UpdateTeamMemberResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.team_api.resources.TeamMember#ADAPTER"
  )
  public final TeamMember team_member;

  /**
   * Repeated field: each tag-2 record on the wire adds one element, in order. A response decoded
   * with no tag-2 records holds an empty list.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.connect.v2.resources.Error#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<com.squareup.protos.connect.v2.resources.Error> errors;

  public UpdateTeamMemberResponse(TeamMember team_member, List<com.squareup.protos.connect.v2.resources.Error> errors) {
    this(team_member, errors, ByteString.EMPTY);
  }

  public UpdateTeamMemberResponse(TeamMember team_member, List<com.squareup.protos.connect.v2.resources.Error> errors, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.team_member = team_member;
    // Stores a read-only list, so later changes to the builder's or the caller's list do not show
    // through. The string "errors" names the field if the copy is refused.
    this.errors = Internal.immutableCopyOf("errors", errors);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.team_member = team_member;
    // Gives the builder a mutable list of its own. Adding to it or removing from it leaves this
    // instance's list unchanged.
    builder.errors = Internal.copyOf(errors);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateTeamMemberResponse)) return false;
    UpdateTeamMemberResponse o = (UpdateTeamMemberResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(team_member, o.team_member)
        && errors.equals(o.errors);
  }

  @Override
  public int hashCode() {
    // Starts from the unknown-field hash, then folds in the member (0 when null) and the list
    // hash, each step as result * 37 + term. Int overflow wraps. A final value of 0 is not
    // remembered and is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (team_member != null ? team_member.hashCode() : 0);
      result = result * 37 + errors.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (team_member != null) builder.append(", team_member=").append(team_member);
    // An empty error list is skipped, so a response with neither field set prints as
    // UpdateTeamMemberResponse{}.
    if (!errors.isEmpty()) builder.append(", errors=").append(errors);
    return builder.replace(0, 2, "UpdateTeamMemberResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpdateTeamMemberResponse, Builder> {
    public TeamMember team_member;

    public List<com.squareup.protos.connect.v2.resources.Error> errors;

    /**
     * Starts empty and mutable, so decode can append each Error directly with errors.add.
     */
    public Builder() {
      errors = Internal.newMutableList();
    }

    public Builder team_member(TeamMember team_member) {
      this.team_member = team_member;
      return this;
    }

    /**
     * Replaces the whole list instead of appending to it, after checking each element. The
     * caller's list is held by reference until build copies it, so changes made before build still
     * take effect.
     */
    public Builder errors(List<com.squareup.protos.connect.v2.resources.Error> errors) {
      Internal.checkElementsNotNull(errors);
      this.errors = errors;
      return this;
    }

    @Override
    public UpdateTeamMemberResponse build() {
      return new UpdateTeamMemberResponse(team_member, errors, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpdateTeamMemberResponse extends ProtoAdapter<UpdateTeamMemberResponse> {
    public ProtoAdapter_UpdateTeamMemberResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateTeamMemberResponse.class, "type.googleapis.com/squareup.team_api.UpdateTeamMemberResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(UpdateTeamMemberResponse value) {
      // Must equal the byte count that encode produces. It counts the optional member record, one
      // tagged length-delimited record per Error, and the raw unknown bytes.
      return TeamMember.ADAPTER.encodedSizeWithTag(1, value.team_member)
          + com.squareup.protos.connect.v2.resources.Error.ADAPTER.asRepeated().encodedSizeWithTag(2, value.errors)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateTeamMemberResponse value) throws IOException {
      TeamMember.ADAPTER.encodeWithTag(writer, 1, value.team_member);
      com.squareup.protos.connect.v2.resources.Error.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.errors);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateTeamMemberResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.team_member(TeamMember.ADAPTER.decode(reader)); break;
          // Appends instead of replacing, so three tag-2 records give a three-element list in wire
          // order.
          case 2: builder.errors.add(com.squareup.protos.connect.v2.resources.Error.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UpdateTeamMemberResponse redact(UpdateTeamMemberResponse value) {
      Builder builder = value.newBuilder();
      if (builder.team_member != null) builder.team_member = TeamMember.ADAPTER.redact(builder.team_member);
      // Redacts each Error in the builder's own copy of the list. The original response keeps its
      // unredacted errors.
      Internal.redactElements(builder.errors, com.squareup.protos.connect.v2.resources.Error.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

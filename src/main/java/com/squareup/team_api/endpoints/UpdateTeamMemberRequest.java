/*
 * Holds the TeamMember payload of an update call as an immutable protobuf message, and converts it
 * to and from the binary wire format. Callers create instances through Builder or newBuilder.
 * ADAPTER encodes, sizes, decodes and redacts them. Decode feeds each parsed field into a fresh
 * Builder and then calls build, so decoded and hand-built objects come from the same constructor.
 * Tags that the adapter does not recognize are kept as unknown-field bytes. Those bytes count in
 * equals and hashCode, and encode writes them back after the known field.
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

import okio.ByteString;

public final class UpdateTeamMemberRequest extends Message<UpdateTeamMemberRequest, UpdateTeamMemberRequest.Builder> {
  /**
   * Built during class initialization and shared by every instance. Each constructor passes it to
   * the superclass, so the message encodes itself through this adapter.
   */
  public static final ProtoAdapter<UpdateTeamMemberRequest> ADAPTER = new ProtoAdapter_UpdateTeamMemberRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1 holds a nested message and may be null. When it is null, encode writes nothing for it
   * and toString leaves it out.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.team_api.resources.TeamMember#ADAPTER"
  )
  public final TeamMember team_member;

  public UpdateTeamMemberRequest(TeamMember team_member) {
    this(team_member, ByteString.EMPTY);
  }

  public UpdateTeamMemberRequest(TeamMember team_member, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.team_member = team_member;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.team_member = team_member;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateTeamMemberRequest)) return false;
    UpdateTeamMemberRequest o = (UpdateTeamMemberRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(team_member, o.team_member);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field. A computed value of 0 looks the same
    // as "not yet computed", so an object whose hash really is 0 recomputes it on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (team_member != null ? team_member.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (team_member != null) builder.append(", team_member=").append(team_member);
    // Each present field is appended with a leading ", ", and replace(0, 2, ...) swaps that first
    // separator for the class prefix. With no field set, the buffer is empty and
    // StringBuilder.replace clamps the end to 0, so the output is UpdateTeamMemberRequest{}.
    return builder.replace(0, 2, "UpdateTeamMemberRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpdateTeamMemberRequest, Builder> {
    public TeamMember team_member;

    public Builder() {
    }

    public Builder team_member(TeamMember team_member) {
      this.team_member = team_member;
      return this;
    }

    @Override
    public UpdateTeamMemberRequest build() {
      return new UpdateTeamMemberRequest(team_member, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpdateTeamMemberRequest extends ProtoAdapter<UpdateTeamMemberRequest> {
    public ProtoAdapter_UpdateTeamMemberRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateTeamMemberRequest.class, "type.googleapis.com/squareup.team_api.UpdateTeamMemberRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(UpdateTeamMemberRequest value) {
      return TeamMember.ADAPTER.encodedSizeWithTag(1, value.team_member)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateTeamMemberRequest value) throws IOException {
      TeamMember.ADAPTER.encodeWithTag(writer, 1, value.team_member);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateTeamMemberRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. If tag 1 occurs twice, the setter
      // runs twice and the later TeamMember replaces the earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.team_member(TeamMember.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Must receive the token that beginMessage returned. It closes the nested read and returns
      // the bytes that readUnknownField buffered, so an unrecognized tag survives a re-encode.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UpdateTeamMemberRequest redact(UpdateTeamMemberRequest value) {
      Builder builder = value.newBuilder();
      // Works on the builder copy, so the input message is left as it was. The result has a
      // redacted nested member and no unknown fields.
      if (builder.team_member != null) builder.team_member = TeamMember.ADAPTER.redact(builder.team_member);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

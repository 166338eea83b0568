/*
 * Holds a request to create one team member as an immutable Wire protobuf message with two
 * optional fields: a string key at tag 1 and a nested TeamMember at tag 2. To change it, call
 * newBuilder(), then the Builder setters, then build(). The nested adapter turns messages into
 * bytes and back, writing fields in tag order with any unknown fields it read written last.
 * redact() returns a copy in which the nested member is redacted.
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

public final class CreateTeamMemberRequest extends Message<CreateTeamMemberRequest, CreateTeamMemberRequest.Builder> {
  /**
   * A stateless codec shared by every instance; super(ADAPTER, ...) in the constructor ties each
   * message to it.
   */
  public static final ProtoAdapter<CreateTeamMemberRequest> ADAPTER = new ProtoAdapter_CreateTeamMemberRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_IDEMPOTENCY_KEY = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String idempotency_key;

  @WireField(
      tag = 2,
      adapter = "com.squareup.team_api.resources.TeamMember#ADAPTER"
  )
  public final TeamMember team_member;

  public CreateTeamMemberRequest(String idempotency_key, TeamMember team_member) {
    this(idempotency_key, team_member, ByteString.EMPTY);
  }

  /**
   * Holds the bytes of fields this schema has no tag for, so that re-encoding writes them back
   * unchanged; the two-argument constructor passes an empty ByteString.
   */
  public CreateTeamMemberRequest(String idempotency_key, TeamMember team_member, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.idempotency_key = idempotency_key;
    this.team_member = team_member;
  }

  /**
   * Copies the fields and the unknown bytes into a new Builder, so editing the builder never
   * changes this message.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.idempotency_key = idempotency_key;
    builder.team_member = team_member;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreateTeamMemberRequest)) return false;
    CreateTeamMemberRequest o = (CreateTeamMemberRequest) other;
    // Two messages with the same fields but different unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(idempotency_key, o.idempotency_key)
        && Internal.equals(team_member, o.team_member);
  }

  @Override
  public int hashCode() {
    // Message caches the hash in hashCode, where 0 means not yet computed, so a hash that really
    // is 0 is recomputed on every call. With unknown-field hash u, key hash k and member hash m,
    // the result is u*37*37 + k*37 + m, wrapping on int overflow; a null field adds 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (idempotency_key != null ? idempotency_key.hashCode() : 0);
      result = result * 37 + (team_member != null ? team_member.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (idempotency_key != null) builder.append(", idempotency_key=").append(Internal.sanitize(idempotency_key));
    if (team_member != null) builder.append(", team_member=").append(team_member);
    // Each part starts with ", ", so replacing the first two characters with the class name drops
    // the leading separator. When both fields are null the buffer is empty, replace clamps its end
    // to length 0, and the result is CreateTeamMemberRequest{}.
    return builder.replace(0, 2, "CreateTeamMemberRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CreateTeamMemberRequest, Builder> {
    public String idempotency_key;

    public TeamMember team_member;

    public Builder() {
    }

    public Builder idempotency_key(String idempotency_key) {
      this.idempotency_key = idempotency_key;
      return this;
    }

    public Builder team_member(TeamMember team_member) {
      this.team_member = team_member;
      return this;
    }

    @Override
    public CreateTeamMemberRequest build() {
      // Unknown fields gathered through addUnknownFields, as decode does, become part of the built
      // message.
      return new CreateTeamMemberRequest(idempotency_key, team_member, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreateTeamMemberRequest extends ProtoAdapter<CreateTeamMemberRequest> {
    public ProtoAdapter_CreateTeamMemberRequest() {
      // LENGTH_DELIMITED is how this message is framed when nested in another one; the type URL
      // names it when it is packed in a google.protobuf.Any.
      super(FieldEncoding.LENGTH_DELIMITED, CreateTeamMemberRequest.class, "type.googleapis.com/squareup.team_api.CreateTeamMemberRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CreateTeamMemberRequest value) {
      // Must agree byte for byte with encode(). For example, a key of "abc" costs one tag byte,
      // one length byte and three content bytes, 5 in all; unknown bytes are counted as they
      // stand.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.idempotency_key)
          + TeamMember.ADAPTER.encodedSizeWithTag(2, value.team_member)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateTeamMemberRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.idempotency_key);
      TeamMember.ADAPTER.encodeWithTag(writer, 2, value.team_member);
      // Unknown bytes go last, after the known fields in tag order.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateTeamMemberRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of this message's bytes, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears twice, the setter runs again, so the last value read wins.
          case 1: builder.idempotency_key(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.team_member(TeamMember.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are read and kept by the reader rather than failing the decode.
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage() is passed back here to close the same nesting level and
      // collect the unknown fields read inside it.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CreateTeamMemberRequest redact(CreateTeamMemberRequest value) {
      // Only the nested member is redacted; the idempotency key is kept as it is, and unknown
      // fields are dropped entirely.
      Builder builder = value.newBuilder();
      if (builder.team_member != null) builder.team_member = TeamMember.ADAPTER.redact(builder.team_member);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Holds a request that names one team member by ID, and converts it to and from the protocol
 * buffer wire format through the nested adapter. Instances are immutable. The Builder collects the
 * ID plus any unrecognized fields, and decode fills a Builder tag by tag before calling build.
 * Unknown tags read from input are kept as raw bytes and written back after the known field, so a
 * decode and re-encode round trip preserves them.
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

public final class RetrieveWageSettingRequest extends Message<RetrieveWageSettingRequest, RetrieveWageSettingRequest.Builder> {
  public static final ProtoAdapter<RetrieveWageSettingRequest> ADAPTER = new ProtoAdapter_RetrieveWageSettingRequest();

  private static final long serialVersionUID = 0L;

  /**
   * This is the empty-string default for the proto2 field, but the constructors never apply it, so
   * an absent ID stays null.
   */
  public static final String DEFAULT_TEAM_MEMBER_ID = "";

  /**
   * The ID of the team member whose wage setting is retrieved.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String team_member_id;

  public RetrieveWageSettingRequest(String team_member_id) {
    this(team_member_id, ByteString.EMPTY);
  }

  /**
   * The unknown-field bytes go to the base message so that encode can write them back verbatim.
   */
  public RetrieveWageSettingRequest(String team_member_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.team_member_id = team_member_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.team_member_id = team_member_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RetrieveWageSettingRequest)) return false;
    RetrieveWageSettingRequest o = (RetrieveWageSettingRequest) other;
    // Unknown bytes take part in equality, so two requests with the same ID but different extra
    // fields compare unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(team_member_id, o.team_member_id);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with 0 meaning not yet computed. A hash that
    // works out to 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (team_member_id != null ? team_member_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (team_member_id != null) builder.append(", team_member_id=").append(Internal.sanitize(team_member_id));
    // Each present field is appended with a leading comma and space. Replacing the first two
    // characters swaps that separator for the class name. With no ID set, the empty builder simply
    // becomes RetrieveWageSettingRequest{}.
    return builder.replace(0, 2, "RetrieveWageSettingRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RetrieveWageSettingRequest, Builder> {
    public String team_member_id;

    public Builder() {
    }

    /**
     * The ID of the team member whose wage setting is retrieved.
     */
    public Builder team_member_id(String team_member_id) {
      this.team_member_id = team_member_id;
      return this;
    }

    @Override
    public RetrieveWageSettingRequest build() {
      return new RetrieveWageSettingRequest(team_member_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RetrieveWageSettingRequest extends ProtoAdapter<RetrieveWageSettingRequest> {
    public ProtoAdapter_RetrieveWageSettingRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, RetrieveWageSettingRequest.class, "type.googleapis.com/squareup.team_api.RetrieveWageSettingRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(RetrieveWageSettingRequest value) {
      // A null ID adds no bytes, so a request with no ID and no unknown fields has size 0.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.team_member_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RetrieveWageSettingRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.team_member_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RetrieveWageSettingRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. If tag 1 appears twice, the later value
      // overwrites the earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.team_member_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RetrieveWageSettingRequest redact(RetrieveWageSettingRequest value) {
      Builder builder = value.newBuilder();
      // Redaction only drops unknown fields. The team member ID is carried over unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

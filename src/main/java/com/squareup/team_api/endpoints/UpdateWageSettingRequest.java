/*
 * Wraps a single WageSetting for an update call as an immutable protobuf message, with conversion
 * to and from the wire format. Instances come either from Builder.build or from ADAPTER.decode,
 * and decode fills a Builder field by field before building. Unrecognized tags are stored as
 * unknown bytes. Those bytes take part in equality and hashing, and encode writes them back after
 * tag 1.
 */
package com.squareup.team_api.endpoints;

import com.squareup.team_api.resources.WageSetting;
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

public final class UpdateWageSettingRequest extends Message<UpdateWageSettingRequest, UpdateWageSettingRequest.Builder> {
  public static final ProtoAdapter<UpdateWageSettingRequest> ADAPTER = new ProtoAdapter_UpdateWageSettingRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Optional nested message under tag 1. Null means absent: encode emits no bytes for it and
   * toString omits it.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.team_api.resources.WageSetting#ADAPTER"
  )
  public final WageSetting wage_setting;

  public UpdateWageSettingRequest(WageSetting wage_setting) {
    this(wage_setting, ByteString.EMPTY);
  }

  public UpdateWageSettingRequest(WageSetting wage_setting, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.wage_setting = wage_setting;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.wage_setting = wage_setting;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateWageSettingRequest)) return false;
    UpdateWageSettingRequest o = (UpdateWageSettingRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(wage_setting, o.wage_setting);
  }

  @Override
  public int hashCode() {
    // Computed once and kept in the inherited hashCode field. The formula is the unknown-field
    // hash times 37 plus the setting's hash, or plus 0 when the setting is null. A result of
    // exactly 0 is never cached.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (wage_setting != null ? wage_setting.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (wage_setting != null) builder.append(", wage_setting=").append(wage_setting);
    // Drops the leading ", " of the first appended field by replacing characters 0 to 2 with the
    // class prefix. When the buffer is empty the end index is clamped, which gives
    // UpdateWageSettingRequest{}.
    return builder.replace(0, 2, "UpdateWageSettingRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpdateWageSettingRequest, Builder> {
    public WageSetting wage_setting;

    public Builder() {
    }

    public Builder wage_setting(WageSetting wage_setting) {
      this.wage_setting = wage_setting;
      return this;
    }

    @Override
    public UpdateWageSettingRequest build() {
      // Attaches whatever unknown fields the builder gathered, for example those copied by
      // newBuilder or read during decode.
      return new UpdateWageSettingRequest(wage_setting, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpdateWageSettingRequest extends ProtoAdapter<UpdateWageSettingRequest> {
    public ProtoAdapter_UpdateWageSettingRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateWageSettingRequest.class, "type.googleapis.com/squareup.team_api.UpdateWageSettingRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(UpdateWageSettingRequest value) {
      return WageSetting.ADAPTER.encodedSizeWithTag(1, value.wage_setting)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateWageSettingRequest value) throws IOException {
      WageSetting.ADAPTER.encodeWithTag(writer, 1, value.wage_setting);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateWageSettingRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag signals the end with -1. A second tag-1 record overwrites the
      // first, because the setter just assigns.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.wage_setting(WageSetting.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Returns the bytes skipped by readUnknownField during this message, matched through the
      // token from beginMessage, so they round-trip on encode.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UpdateWageSettingRequest redact(UpdateWageSettingRequest value) {
      Builder builder = value.newBuilder();
      // Only the nested setting is redacted, through its own adapter, and the unknown fields are
      // cleared. Because newBuilder copies the fields, the input value is not changed.
      if (builder.wage_setting != null) builder.wage_setting = WageSetting.ADAPTER.redact(builder.wage_setting);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

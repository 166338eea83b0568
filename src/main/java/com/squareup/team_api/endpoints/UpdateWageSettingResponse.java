/*
 * Returns the outcome of a wage-setting update as an immutable protobuf message: an optional
 * WageSetting under tag 1 and a repeated list of Error messages under tag 2. The constructor turns
 * the given list into a read-only one. newBuilder hands back a mutable copy, so a Builder can be
 * changed and rebuilt without touching the original. ADAPTER sizes, encodes, decodes and redacts
 * instances. Tags it does not recognize are kept as unknown bytes that affect equality and
 * hashing.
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
import java.util.List;

import okio.ByteString;

public final class UpdateWageSettingResponse extends Message<UpdateWageSettingResponse, UpdateWageSettingResponse.Builder> {
  public static final ProtoAdapter<UpdateWageSettingResponse> ADAPTER = new ProtoAdapter_UpdateWageSettingResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.team_api.resources.WageSetting#ADAPTER"
  )
  public final WageSetting wage_setting;

  /**
   * Each tag-2 record adds one element, in wire order. With no such records the list is empty.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.connect.v2.resources.Error#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<com.squareup.protos.connect.v2.resources.Error> errors;

  public UpdateWageSettingResponse(WageSetting wage_setting, List<com.squareup.protos.connect.v2.resources.Error> errors) {
    this(wage_setting, errors, ByteString.EMPTY);
  }

  public UpdateWageSettingResponse(WageSetting wage_setting, List<com.squareup.protos.connect.v2.resources.Error> errors, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.wage_setting = wage_setting;
    // Read-only copy, so mutating the builder's or caller's list afterwards leaves this instance
    // intact. The string "errors" labels the field if the copy is refused.
    this.errors = Internal.immutableCopyOf("errors", errors);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.wage_setting = wage_setting;
    // Gives the builder a mutable list of its own, separate from this instance's read-only one.
    builder.errors = Internal.copyOf(errors);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateWageSettingResponse)) return false;
    UpdateWageSettingResponse o = (UpdateWageSettingResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(wage_setting, o.wage_setting)
        && errors.equals(o.errors);
  }

  @Override
  public int hashCode() {
    // Folds, in order, the unknown-field hash, the setting's hash (0 when null) and the list's
    // hash, each step as result * 37 + term, with int overflow wrapping. A result of 0 is
    // recomputed on every call because 0 marks "not cached".
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (wage_setting != null ? wage_setting.hashCode() : 0);
      result = result * 37 + errors.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (wage_setting != null) builder.append(", wage_setting=").append(wage_setting);
    // Skips an empty list, so a response with no setting and no errors prints as
    // UpdateWageSettingResponse{}.
    if (!errors.isEmpty()) builder.append(", errors=").append(errors);
    return builder.replace(0, 2, "UpdateWageSettingResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpdateWageSettingResponse, Builder> {
    public WageSetting wage_setting;

    public List<com.squareup.protos.connect.v2.resources.Error> errors;

    public Builder() {
      // Begins as an empty mutable list, because decode appends errors to it one by one.
      errors = Internal.newMutableList();
    }

    public Builder wage_setting(WageSetting wage_setting) {
      this.wage_setting = wage_setting;
      return this;
    }

    /**
     * Replaces the list wholesale after a per-element null check. The caller's list is kept by
     * reference until build makes the read-only copy.
     */
    public Builder errors(List<com.squareup.protos.connect.v2.resources.Error> errors) {
      Internal.checkElementsNotNull(errors);
      this.errors = errors;
      return this;
    }

    @Override
    public UpdateWageSettingResponse build() {
      return new UpdateWageSettingResponse(wage_setting, errors, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpdateWageSettingResponse extends ProtoAdapter<UpdateWageSettingResponse> {
    public ProtoAdapter_UpdateWageSettingResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateWageSettingResponse.class, "type.googleapis.com/squareup.team_api.UpdateWageSettingResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(UpdateWageSettingResponse value) {
      // Adds the tagged size of the optional setting, one length-delimited record per Error and
      // the unknown bytes. The total must match what encode writes.
      return WageSetting.ADAPTER.encodedSizeWithTag(1, value.wage_setting)
          + com.squareup.protos.connect.v2.resources.Error.ADAPTER.asRepeated().encodedSizeWithTag(2, value.errors)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateWageSettingResponse value) throws IOException {
      WageSetting.ADAPTER.encodeWithTag(writer, 1, value.wage_setting);
      com.squareup.protos.connect.v2.resources.Error.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.errors);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateWageSettingResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.wage_setting(WageSetting.ADAPTER.decode(reader)); break;
          // Each tag-2 record appends one Error. For example, two records in a row give a
          // two-element list in arrival order.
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
    public UpdateWageSettingResponse redact(UpdateWageSettingResponse value) {
      Builder builder = value.newBuilder();
      if (builder.wage_setting != null) builder.wage_setting = WageSetting.ADAPTER.redact(builder.wage_setting);
      // Redacts every Error in the builder's copied list, leaving the original response's list as
      // it was.
      Internal.redactElements(builder.errors, com.squareup.protos.connect.v2.resources.Error.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

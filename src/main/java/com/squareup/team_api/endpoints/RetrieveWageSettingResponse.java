/*
 * Carries the result of fetching one wage setting: the setting itself and a list of errors, either
 * of which may be absent or empty. Encoding writes the setting under tag 1, each error as its own
 * tag-2 record, then any unknown bytes. Decoding collects these through a Builder whose error list
 * starts empty and grows by one element per tag-2 record. The built response stores an immutable
 * copy of the list, while each builder works on its own mutable list, so editing a builder never
 * changes a response already built.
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

public final class RetrieveWageSettingResponse extends Message<RetrieveWageSettingResponse, RetrieveWageSettingResponse.Builder> {
  public static final ProtoAdapter<RetrieveWageSettingResponse> ADAPTER = new ProtoAdapter_RetrieveWageSettingResponse();

  private static final long serialVersionUID = 0L;

  /**
   * The retrieved wage setting.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.team_api.resources.WageSetting#ADAPTER"
  )
  public final WageSetting wage_setting;

  /**
   * Errors returned for the request.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.connect.v2.resources.Error#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<com.squareup.protos.connect.v2.resources.Error> errors;

  public RetrieveWageSettingResponse(WageSetting wage_setting, List<com.squareup.protos.connect.v2.resources.Error> errors) {
    this(wage_setting, errors, ByteString.EMPTY);
  }

  public RetrieveWageSettingResponse(WageSetting wage_setting, List<com.squareup.protos.connect.v2.resources.Error> errors, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.wage_setting = wage_setting;
    // An immutable copy is stored, so later changes to the list that a builder or caller passed in
    // do not reach this response.
    this.errors = Internal.immutableCopyOf("errors", errors);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.wage_setting = wage_setting;
    // A fresh mutable copy lets the builder add or redact errors without touching this response's
    // list.
    builder.errors = Internal.copyOf(errors);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RetrieveWageSettingResponse)) return false;
    RetrieveWageSettingResponse o = (RetrieveWageSettingResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(wage_setting, o.wage_setting)
        && errors.equals(o.errors);
  }

  @Override
  public int hashCode() {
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
    // Errors are printed only when the list is non-empty, so a response with no errors shows just
    // its setting.
    if (!errors.isEmpty()) builder.append(", errors=").append(errors);
    return builder.replace(0, 2, "RetrieveWageSettingResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RetrieveWageSettingResponse, Builder> {
    public WageSetting wage_setting;

    public List<com.squareup.protos.connect.v2.resources.Error> errors;

    public Builder() {
      // Starting with an empty list lets decode append each error directly, without going through
      // the errors setter.
      errors = Internal.newMutableList();
    }

    /**
     * The retrieved wage setting.
     */
    public Builder wage_setting(WageSetting wage_setting) {
      this.wage_setting = wage_setting;
      return this;
    }

    /**
     * Errors returned for the request.
     */
    public Builder errors(List<com.squareup.protos.connect.v2.resources.Error> errors) {
      // Null elements are rejected here. The list itself is stored as given, not copied, until
      // build makes the immutable copy.
      Internal.checkElementsNotNull(errors);
      this.errors = errors;
      return this;
    }

    @Override
    public RetrieveWageSettingResponse build() {
      return new RetrieveWageSettingResponse(wage_setting, errors, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RetrieveWageSettingResponse extends ProtoAdapter<RetrieveWageSettingResponse> {
    public ProtoAdapter_RetrieveWageSettingResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, RetrieveWageSettingResponse.class, "type.googleapis.com/squareup.team_api.RetrieveWageSettingResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(RetrieveWageSettingResponse value) {
      // Each error is sized as its own tag-2 record. An empty list or a null setting adds nothing.
      return WageSetting.ADAPTER.encodedSizeWithTag(1, value.wage_setting)
          + com.squareup.protos.connect.v2.resources.Error.ADAPTER.asRepeated().encodedSizeWithTag(2, value.errors)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RetrieveWageSettingResponse value) throws IOException {
      WageSetting.ADAPTER.encodeWithTag(writer, 1, value.wage_setting);
      com.squareup.protos.connect.v2.resources.Error.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.errors);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RetrieveWageSettingResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.wage_setting(WageSetting.ADAPTER.decode(reader)); break;
          // Each tag-2 record appends one error, so errors keep the order in which they were read.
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
    public RetrieveWageSettingResponse redact(RetrieveWageSettingResponse value) {
      Builder builder = value.newBuilder();
      // The nested setting is redacted through its own adapter, and each error is replaced in
      // place in the builder's copied list. The original response is left untouched.
      if (builder.wage_setting != null) builder.wage_setting = WageSetting.ADAPTER.redact(builder.wage_setting);
      Internal.redactElements(builder.errors, com.squareup.protos.connect.v2.resources.Error.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

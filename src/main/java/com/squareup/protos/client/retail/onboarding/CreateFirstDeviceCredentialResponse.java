/*
 * Carries a Status and a redacted device code as an immutable proto2 response message, and the
 * nested adapter converts it to and from wire bytes. Instances change by copying into a Builder,
 * setting fields and building. Decode uses the same builder path and keeps unrecognized tags for
 * re-encoding. The device code is hidden in both toString and redact. Status is printed as-is, and
 * redact delegates it to Status's own adapter.
 */
package com.squareup.protos.client.retail.onboarding;

import com.squareup.protos.client.Status;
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

public final class CreateFirstDeviceCredentialResponse extends Message<CreateFirstDeviceCredentialResponse, CreateFirstDeviceCredentialResponse.Builder> {
  /**
   * Shared codec passed to the superclass by every instance and used for size, encode, decode and
   * redact.
   */
  public static final ProtoAdapter<CreateFirstDeviceCredentialResponse> ADAPTER = new ProtoAdapter_CreateFirstDeviceCredentialResponse();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors keep an unset device_code as null and do not substitute this default.
   */
  public static final String DEFAULT_DEVICE_CODE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  /**
   * Marked redacted, so toString masks this field and redact nulls it.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String device_code;

  public CreateFirstDeviceCredentialResponse(Status status, String device_code) {
    // Delegates with an empty byte string when no unknown fields need keeping.
    this(status, device_code, ByteString.EMPTY);
  }

  public CreateFirstDeviceCredentialResponse(Status status, String device_code,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.device_code = device_code;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copies both fields and the unknown bytes, so an untouched builder rebuilds an equal
    // response.
    builder.status = status;
    builder.device_code = device_code;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreateFirstDeviceCredentialResponse)) return false;
    CreateFirstDeviceCredentialResponse o = (CreateFirstDeviceCredentialResponse) other;
    // Unknown bytes count toward equality, and each field uses null-safe comparison.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(device_code, o.device_code);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited field, with 0 meaning not computed. With unknown-field hash h, only
    // status set gives h*37^2 + status.hashCode()*37, wrapping on int overflow.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (device_code != null ? device_code.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Status is appended through its own toString, so any masking of its contents depends on
    // Status, while device_code always shows a placeholder.
    if (status != null) builder.append(", status=").append(status);
    if (device_code != null) builder.append(", device_code=██");
    // Each part starts with ", ", which replace swaps for the class name. With both fields null
    // the result is CreateFirstDeviceCredentialResponse{}.
    return builder.replace(0, 2, "CreateFirstDeviceCredentialResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CreateFirstDeviceCredentialResponse, Builder> {
    public Status status;

    public String device_code;

    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder device_code(String device_code) {
      this.device_code = device_code;
      return this;
    }

    @Override
    public CreateFirstDeviceCredentialResponse build() {
      return new CreateFirstDeviceCredentialResponse(status, device_code, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreateFirstDeviceCredentialResponse extends ProtoAdapter<CreateFirstDeviceCredentialResponse> {
    public ProtoAdapter_CreateFirstDeviceCredentialResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, CreateFirstDeviceCredentialResponse.class, "type.googleapis.com/squareup.client.retail.onboarding.CreateFirstDeviceCredentialResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CreateFirstDeviceCredentialResponse value) {
      // Null fields add 0 bytes in Wire's encodedSizeWithTag. The total must match what encode
      // writes, unknown bytes included.
      return Status.ADAPTER.encodedSizeWithTag(1, value.status)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.device_code)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateFirstDeviceCredentialResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.device_code);
      // Unknown bytes are already tagged and go after the known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateFirstDeviceCredentialResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1. If a tag repeats, the later value replaces the earlier
      // one, and other tags are buffered as unknown.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          case 2: builder.device_code(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Closes this message level with the value from beginMessage and attaches any skipped
      // fields.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CreateFirstDeviceCredentialResponse redact(CreateFirstDeviceCredentialResponse value) {
      Builder builder = value.newBuilder();
      // Status is kept but passed through its adapter's redact so its own redacted parts are
      // removed; a null status stays null.
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      // The device code is dropped and unknown bytes are cleared, since their content is not known
      // to be safe to keep.
      builder.device_code = null;
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

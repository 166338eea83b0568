/*
 * Wraps a single optional idempotency token in an immutable proto2 request message, which the
 * nested adapter encodes and decodes. Builder, newBuilder and decode all follow the same copy, set
 * and build path. Unknown tags read on decode are kept and written again by encode. Because the
 * one field is not marked redacted, toString prints the token, and redact only discards unknown
 * bytes.
 */
package com.squareup.protos.client.retail.onboarding;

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

public final class CreateFirstDeviceCredentialRequest extends Message<CreateFirstDeviceCredentialRequest, CreateFirstDeviceCredentialRequest.Builder> {
  /**
   * Shared codec that every instance passes to the superclass; size, encode, decode and redact go
   * through it.
   */
  public static final ProtoAdapter<CreateFirstDeviceCredentialRequest> ADAPTER = new ProtoAdapter_CreateFirstDeviceCredentialRequest();

  private static final long serialVersionUID = 0L;

  /**
   * An unset token stays null, and the constructors never replace null with this default.
   */
  public static final String DEFAULT_IDEMPOTENCY_TOKEN = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String idempotency_token;

  public CreateFirstDeviceCredentialRequest(String idempotency_token) {
    // Delegates with an empty byte string when there are no unknown fields to carry.
    this(idempotency_token, ByteString.EMPTY);
  }

  public CreateFirstDeviceCredentialRequest(String idempotency_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.idempotency_token = idempotency_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copies the token and unknown bytes, so an untouched builder rebuilds an equal request.
    builder.idempotency_token = idempotency_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreateFirstDeviceCredentialRequest)) return false;
    CreateFirstDeviceCredentialRequest o = (CreateFirstDeviceCredentialRequest) other;
    // Unknown bytes are compared first, then the token with null-safe equality, so a null token
    // equals only another null token.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(idempotency_token, o.idempotency_token);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited field, with 0 meaning not computed. For unknown-field hash h the
    // result is h*37 + token.hashCode(), or h*37 when the token is null.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (idempotency_token != null ? idempotency_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // When the token is null nothing is appended, and replace on the empty buffer clamps its end,
    // giving CreateFirstDeviceCredentialRequest{}.
    if (idempotency_token != null) builder.append(", idempotency_token=").append(Internal.sanitize(idempotency_token));
    return builder.replace(0, 2, "CreateFirstDeviceCredentialRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CreateFirstDeviceCredentialRequest, Builder> {
    public String idempotency_token;

    public Builder() {
    }

    public Builder idempotency_token(String idempotency_token) {
      this.idempotency_token = idempotency_token;
      return this;
    }

    @Override
    public CreateFirstDeviceCredentialRequest build() {
      // No field is validated, so a builder with no token set yields a request whose token is
      // null.
      return new CreateFirstDeviceCredentialRequest(idempotency_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreateFirstDeviceCredentialRequest extends ProtoAdapter<CreateFirstDeviceCredentialRequest> {
    public ProtoAdapter_CreateFirstDeviceCredentialRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CreateFirstDeviceCredentialRequest.class, "type.googleapis.com/squareup.client.retail.onboarding.CreateFirstDeviceCredentialRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CreateFirstDeviceCredentialRequest value) {
      // A null token adds 0 bytes, so a request with no token encodes to just its unknown fields.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.idempotency_token)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateFirstDeviceCredentialRequest value) throws IOException {
      // Field order and tag must match encodedSize and the decode switch.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.idempotency_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateFirstDeviceCredentialRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1. A repeated tag 1 keeps the last value read.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.idempotency_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Uses the value from beginMessage to close this message level and collect any unknown
      // fields it skipped.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CreateFirstDeviceCredentialRequest redact(CreateFirstDeviceCredentialRequest value) {
      // No field is marked redacted, so only the unknown bytes are cleared and the token survives.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

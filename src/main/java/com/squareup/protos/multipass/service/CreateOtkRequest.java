/*
 * Carries the client credentials for a request as a single optional ClientCredentials field at tag
 * 1, which itself holds a DeviceDetails, giving three levels of nesting on the wire. ADAPTER
 * frames the credentials as a length-prefixed sub-message through ClientCredentials.ADAPTER, and
 * decode reads them back the same way while keeping unrecognised tags. redact walks the chain:
 * this adapter redacts the credentials, their adapter redacts the device details, and each level
 * drops its own unknown bytes.
 */
package com.squareup.protos.multipass.service;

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

public final class CreateOtkRequest extends Message<CreateOtkRequest, CreateOtkRequest.Builder> {
  public static final ProtoAdapter<CreateOtkRequest> ADAPTER = new ProtoAdapter_CreateOtkRequest();

  private static final long serialVersionUID = 0L;

  /**
   * The adapter named here must match the one used in encodedSize, encode, decode and redact
   * below.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.multipass.service.ClientCredentials#ADAPTER"
  )
  public final ClientCredentials client_credentials;

  public CreateOtkRequest(ClientCredentials client_credentials) {
    this(client_credentials, ByteString.EMPTY);
  }

  public CreateOtkRequest(ClientCredentials client_credentials, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.client_credentials = client_credentials;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.client_credentials = client_credentials;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreateOtkRequest)) return false;
    CreateOtkRequest o = (CreateOtkRequest) other;
    // Equality recurses through ClientCredentials into DeviceDetails, with unknown bytes compared
    // at every level.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(client_credentials, o.client_credentials);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The nested hash is itself cached by ClientCredentials on first use. Computing this outer
      // hash therefore touches DeviceDetails at most once per instance.
      result = result * 37 + (client_credentials != null ? client_credentials.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The nested credentials print through ClientCredentials.toString, which in turn prints
    // DeviceDetails.
    if (client_credentials != null) builder.append(", client_credentials=").append(client_credentials);
    return builder.replace(0, 2, "CreateOtkRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CreateOtkRequest, Builder> {
    public ClientCredentials client_credentials;

    public Builder() {
    }

    public Builder client_credentials(ClientCredentials client_credentials) {
      this.client_credentials = client_credentials;
      return this;
    }

    @Override
    public CreateOtkRequest build() {
      return new CreateOtkRequest(client_credentials, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreateOtkRequest extends ProtoAdapter<CreateOtkRequest> {
    public ProtoAdapter_CreateOtkRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CreateOtkRequest.class, "type.googleapis.com/squareup.multipass.service.CreateOtkRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CreateOtkRequest value) {
      // With a 22-byte ClientCredentials this is 1 key byte + 1 length byte + 22 = 24, plus the
      // unknown bytes. A null field adds 0.
      return ClientCredentials.ADAPTER.encodedSizeWithTag(1, value.client_credentials)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateOtkRequest value) throws IOException {
      // The known field is written first, then the unknown bytes as read, so re-encoding a decoded
      // request keeps fields this class does not declare.
      ClientCredentials.ADAPTER.encodeWithTag(writer, 1, value.client_credentials);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateOtkRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. Any tag other than 1 is kept as unknown
      // bytes instead of causing a failure.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 replaces the earlier credentials rather than merging them.
          case 1: builder.client_credentials(ClientCredentials.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CreateOtkRequest redact(CreateOtkRequest value) {
      Builder builder = value.newBuilder();
      // This is skipped when client_credentials is null. Otherwise redaction reaches DeviceDetails
      // through ClientCredentials' own redact.
      if (builder.client_credentials != null) builder.client_credentials = ClientCredentials.ADAPTER.redact(builder.client_credentials);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

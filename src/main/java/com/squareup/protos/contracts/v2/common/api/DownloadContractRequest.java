/*
 * Asks for one contract by its token, as a Wire protobuf request with a single optional string at
 * tag 1. The Builder holds the token until build() pairs it with any unknown fields to create the
 * immutable message. The private adapter decodes into that Builder and encodes from the message's
 * fields. The token has no redacted flag, so toString prints it and redact keeps it, dropping only
 * unknown fields.
 */
package com.squareup.protos.contracts.v2.common.api;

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

public final class DownloadContractRequest extends Message<DownloadContractRequest, DownloadContractRequest.Builder> {
  public static final ProtoAdapter<DownloadContractRequest> ADAPTER = new ProtoAdapter_DownloadContractRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_CONTRACT_TOKEN = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contract_token;

  public DownloadContractRequest(String contract_token) {
    // ByteString.EMPTY means a message built this way has no unknown fields. It encodes to just
    // the token field, or to nothing when the token is null.
    this(contract_token, ByteString.EMPTY);
  }

  public DownloadContractRequest(String contract_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.contract_token = contract_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.contract_token = contract_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DownloadContractRequest)) return false;
    DownloadContractRequest o = (DownloadContractRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(contract_token, o.contract_token);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null token counts as 0, so with unknown-field hash h a request without a token hashes to
      // h * 37. The value is cached in the inherited hashCode field unless it comes out as 0.
      result = result * 37 + (contract_token != null ? contract_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (contract_token != null) {
      // A null token prints nothing, giving DownloadContractRequest{}. Otherwise the token passes
      // through Internal.sanitize first.
      builder.append(", contract_token=").append(Internal.sanitize(contract_token));
    }
    return builder.replace(0, 2, "DownloadContractRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_DownloadContractRequest extends ProtoAdapter<DownloadContractRequest> {
    public ProtoAdapter_DownloadContractRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, DownloadContractRequest.class, "type.googleapis.com/squareup.contracts.v2.common.api.DownloadContractRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(DownloadContractRequest value) {
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.contract_token);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, DownloadContractRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.contract_token);
      // Unknown fields follow the token, so fields this class does not know are written back
      // unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DownloadContractRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. Any tag other than 1 is kept
      // through readUnknownField, and those fields come back from endMessageAndGetUnknownFields,
      // which needs the token from beginMessage.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 repeats, each decode replaces the token, so the last value wins.
          case 1: builder.contract_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public DownloadContractRequest redact(DownloadContractRequest value) {
      Builder builder = value.newBuilder();
      // The token stays because it has no redacted flag; only unknown fields are removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<DownloadContractRequest, Builder> {
    public String contract_token;

    public Builder() {
    }

    public Builder contract_token(String contract_token) {
      // Returns the builder itself so calls can chain, as in new
      // Builder().contract_token(t).build().
      this.contract_token = contract_token;
      return this;
    }

    @Override
    public DownloadContractRequest build() {
      return new DownloadContractRequest(contract_token, super.buildUnknownFields());
    }
  }
}

/*
 * Represents a proto2 request with no declared fields; its content is only the unknown-field bytes
 * it was built or decoded with. The adapter copies those bytes out when encoding and gathers each
 * incoming tag into them when decoding, so unfamiliar fields round-trip untouched. equals,
 * hashCode and redact all rest on those bytes.
 */
package com.squareup.protos.messagehub.service;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

public final class GetMessagingTokenRequest extends Message<GetMessagingTokenRequest, GetMessagingTokenRequest.Builder> {
  public static final ProtoAdapter<GetMessagingTokenRequest> ADAPTER = new ProtoAdapter_GetMessagingTokenRequest();

  private static final long serialVersionUID = 0L;

  public GetMessagingTokenRequest() {
    // With no unknown bytes, this request encodes to zero bytes.
    this(ByteString.EMPTY);
  }

  public GetMessagingTokenRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetMessagingTokenRequest)) return false;
    GetMessagingTokenRequest o = (GetMessagingTokenRequest) other;
    // Equality reduces to comparing the unknown bytes, as there are no declared fields.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The inherited field caches the hash, and 0 signals that it has not been computed, so a hash
    // of exactly 0 is recomputed each time.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder starts empty, so replace adds the prefix and the output is
    // GetMessagingTokenRequest{}.
    return builder.replace(0, 2, "GetMessagingTokenRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetMessagingTokenRequest, Builder> {
    public Builder() {
    }

    @Override
    public GetMessagingTokenRequest build() {
      return new GetMessagingTokenRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetMessagingTokenRequest extends ProtoAdapter<GetMessagingTokenRequest> {
    public ProtoAdapter_GetMessagingTokenRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetMessagingTokenRequest.class, "type.googleapis.com/squareup.messagehub.service.GetMessagingTokenRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetMessagingTokenRequest value) {
      // The encoded size equals the count of unknown bytes, matching encode.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetMessagingTokenRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetMessagingTokenRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // No tag is declared, so each one read falls through to this branch and is kept as
          // unknown.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetMessagingTokenRequest redact(GetMessagingTokenRequest value) {
      Builder builder = value.newBuilder();
      // Dropping the unknown fields removes all content, so the redacted request is empty.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

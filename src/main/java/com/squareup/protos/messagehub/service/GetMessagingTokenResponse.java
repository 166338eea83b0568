/*
 * Models a proto2 response with no declared fields, carrying only unknown-field bytes. On decode
 * every tag is read into those bytes, and on encode they are written back verbatim, so a sender's
 * extra fields are preserved. Equality, hash and redaction are driven entirely by those bytes.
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

public final class GetMessagingTokenResponse extends Message<GetMessagingTokenResponse, GetMessagingTokenResponse.Builder> {
  public static final ProtoAdapter<GetMessagingTokenResponse> ADAPTER = new ProtoAdapter_GetMessagingTokenResponse();

  private static final long serialVersionUID = 0L;

  public GetMessagingTokenResponse() {
    // An empty byte string here yields a response with no encoded content.
    this(ByteString.EMPTY);
  }

  public GetMessagingTokenResponse(ByteString unknownFields) {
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
    if (!(other instanceof GetMessagingTokenResponse)) return false;
    GetMessagingTokenResponse o = (GetMessagingTokenResponse) other;
    // Responses match when their unknown bytes match; there is nothing else to compare.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is kept in the inherited cache field; 0 stands for unset, so a genuine hash of 0 is
    // redone on each call.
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
    // Since no field text is appended, replace simply inserts the prefix and the result is
    // GetMessagingTokenResponse{}.
    return builder.replace(0, 2, "GetMessagingTokenResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetMessagingTokenResponse, Builder> {
    public Builder() {
    }

    @Override
    public GetMessagingTokenResponse build() {
      return new GetMessagingTokenResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetMessagingTokenResponse extends ProtoAdapter<GetMessagingTokenResponse> {
    public ProtoAdapter_GetMessagingTokenResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetMessagingTokenResponse.class, "type.googleapis.com/squareup.messagehub.service.GetMessagingTokenResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetMessagingTokenResponse value) {
      // Only unknown bytes are written, so their length is the full encoded size.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetMessagingTokenResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetMessagingTokenResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // This branch takes every tag, since the message declares none, preserving each as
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
    public GetMessagingTokenResponse redact(GetMessagingTokenResponse value) {
      Builder builder = value.newBuilder();
      // With the unknown fields cleared nothing remains, so redact yields an empty response.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Describes a proto2 reply that declares no fields, so all it holds is the raw unknown-field bytes
 * read from or given to it. Decoding routes each tag into those bytes, and encoding writes them
 * back in one piece, which keeps fields from a newer schema intact. Equality, hashing and
 * redaction depend only on those bytes.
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

public final class AllowConversationResponse extends Message<AllowConversationResponse, AllowConversationResponse.Builder> {
  public static final ProtoAdapter<AllowConversationResponse> ADAPTER = new ProtoAdapter_AllowConversationResponse();

  private static final long serialVersionUID = 0L;

  public AllowConversationResponse() {
    // Starting from empty bytes gives a response that encodes to nothing.
    this(ByteString.EMPTY);
  }

  public AllowConversationResponse(ByteString unknownFields) {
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
    if (!(other instanceof AllowConversationResponse)) return false;
    AllowConversationResponse o = (AllowConversationResponse) other;
    // Only the unknown bytes are compared, so responses decoded from identical input are equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The computed hash is stored in the inherited cache; 0 means not yet cached, so a real hash
    // of 0 gets computed again on each call.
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
    // The builder holds no field text, so replace on the empty builder just inserts the prefix,
    // giving AllowConversationResponse{}.
    return builder.replace(0, 2, "AllowConversationResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AllowConversationResponse, Builder> {
    public Builder() {
    }

    @Override
    public AllowConversationResponse build() {
      return new AllowConversationResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AllowConversationResponse extends ProtoAdapter<AllowConversationResponse> {
    public ProtoAdapter_AllowConversationResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, AllowConversationResponse.class, "type.googleapis.com/squareup.messagehub.service.AllowConversationResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(AllowConversationResponse value) {
      // This must agree with encode, which writes these bytes and nothing else.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AllowConversationResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AllowConversationResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Every tag lands here, because the message has no fields of its own to match.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AllowConversationResponse redact(AllowConversationResponse value) {
      Builder builder = value.newBuilder();
      // Removing the unknown fields empties the message, so redact returns a response with no
      // content.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

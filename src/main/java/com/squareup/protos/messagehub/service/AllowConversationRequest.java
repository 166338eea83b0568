/*
 * Defines a proto2 message with no declared fields, so its whole content is the unknown-field
 * bytes it carries. The adapter writes those bytes unchanged, and decode collects each tag it
 * meets into them, so data from a richer schema passes straight through. Equality, hashing and
 * redaction all come down to those bytes.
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

public final class AllowConversationRequest extends Message<AllowConversationRequest, AllowConversationRequest.Builder> {
  public static final ProtoAdapter<AllowConversationRequest> ADAPTER = new ProtoAdapter_AllowConversationRequest();

  private static final long serialVersionUID = 0L;

  public AllowConversationRequest() {
    // A request built this way encodes to zero bytes.
    this(ByteString.EMPTY);
  }

  public AllowConversationRequest(ByteString unknownFields) {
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
    if (!(other instanceof AllowConversationRequest)) return false;
    AllowConversationRequest o = (AllowConversationRequest) other;
    // Two requests are equal exactly when their unknown bytes match, so two decodes of the same
    // input compare equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field with 0 as the unset mark, so a hash that
    // truly is 0 is recomputed on each call.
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
    // Nothing is appended, so replace only inserts the prefix and the text is
    // AllowConversationRequest{}.
    return builder.replace(0, 2, "AllowConversationRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AllowConversationRequest, Builder> {
    public Builder() {
    }

    @Override
    public AllowConversationRequest build() {
      return new AllowConversationRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AllowConversationRequest extends ProtoAdapter<AllowConversationRequest> {
    public ProtoAdapter_AllowConversationRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, AllowConversationRequest.class, "type.googleapis.com/squareup.messagehub.service.AllowConversationRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(AllowConversationRequest value) {
      // The size is just the unknown byte count, which matches exactly what encode writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AllowConversationRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AllowConversationRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // With no known tags, this is the switch's only branch, so each field read is kept as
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
    public AllowConversationRequest redact(AllowConversationRequest value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields leaves nothing, so the redacted copy is an empty request.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

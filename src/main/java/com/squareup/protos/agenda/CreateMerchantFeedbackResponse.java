/*
 * Represents a response with no declared fields, so its whole content is whatever unknown-field
 * bytes it carries. The decoder treats every tag as unknown, encode writes those bytes back
 * verbatim, and equality and hashing depend only on them. Two responses therefore differ only when
 * their unrecognised payloads differ.
 */
package com.squareup.protos.agenda;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

public final class CreateMerchantFeedbackResponse extends Message<CreateMerchantFeedbackResponse, CreateMerchantFeedbackResponse.Builder> {
  public static final ProtoAdapter<CreateMerchantFeedbackResponse> ADAPTER = new ProtoAdapter_CreateMerchantFeedbackResponse();

  private static final long serialVersionUID = 0L;

  public CreateMerchantFeedbackResponse() {
    this(ByteString.EMPTY);
  }

  public CreateMerchantFeedbackResponse(ByteString unknownFields) {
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
    if (!(other instanceof CreateMerchantFeedbackResponse)) return false;
    CreateMerchantFeedbackResponse o = (CreateMerchantFeedbackResponse) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field and recomputed whenever that cache holds 0.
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
    // Nothing is ever appended, so replace just inserts the prefix and every instance prints as
    // CreateMerchantFeedbackResponse{}, whatever unknown bytes it holds.
    return builder.replace(0, 2, "CreateMerchantFeedbackResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CreateMerchantFeedbackResponse, Builder> {
    public Builder() {
    }

    @Override
    public CreateMerchantFeedbackResponse build() {
      return new CreateMerchantFeedbackResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreateMerchantFeedbackResponse extends ProtoAdapter<CreateMerchantFeedbackResponse> {
    ProtoAdapter_CreateMerchantFeedbackResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, CreateMerchantFeedbackResponse.class, "type.googleapis.com/squareup.agenda.CreateMerchantFeedbackResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CreateMerchantFeedbackResponse value) {
      // The size is exactly the stored unknown byte count, 0 for an instance made with the
      // no-argument constructor.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateMerchantFeedbackResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateMerchantFeedbackResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // With no known tags, every tag lands here and is stored by the reader as an unknown
          // field.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CreateMerchantFeedbackResponse redact(CreateMerchantFeedbackResponse value) {
      // Clearing the unknown fields leaves nothing, so redaction always yields a message with
      // empty unknown fields, equal to new CreateMerchantFeedbackResponse().
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

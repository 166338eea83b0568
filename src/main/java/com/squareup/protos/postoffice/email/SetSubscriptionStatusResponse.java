/*
 * Defines SetSubscriptionStatusResponse as a protocol buffer message that declares no fields,
 * whose whole content is the unknown-field bytes it keeps. ADAPTER decodes each tag into those
 * bytes and encodes them back as they are. newBuilder and Builder.build copy the bytes between
 * message and builder, and equality, hashing and redaction depend on them alone.
 */
package com.squareup.protos.postoffice.email;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

public final class SetSubscriptionStatusResponse extends Message<SetSubscriptionStatusResponse, SetSubscriptionStatusResponse.Builder> {
  public static final ProtoAdapter<SetSubscriptionStatusResponse> ADAPTER = new ProtoAdapter_SetSubscriptionStatusResponse();

  private static final long serialVersionUID = 0L;

  public SetSubscriptionStatusResponse() {
    this(ByteString.EMPTY);
  }

  public SetSubscriptionStatusResponse(ByteString unknownFields) {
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
    if (!(other instanceof SetSubscriptionStatusResponse)) return false;
    SetSubscriptionStatusResponse o = (SetSubscriptionStatusResponse) other;
    // With no declared fields, two responses are equal exactly when their preserved unknown bytes
    // match, so all empty responses are equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The result is cached in the inherited hashCode field with 0 meaning not yet computed, so a
      // true hash of 0 is recomputed on every call.
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The StringBuilder is empty, so replace clamps end index 2 to 0 and just inserts the name,
    // giving "SetSubscriptionStatusResponse{}".
    return builder.replace(0, 2, "SetSubscriptionStatusResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SetSubscriptionStatusResponse, Builder> {
    public Builder() {
    }

    @Override
    public SetSubscriptionStatusResponse build() {
      return new SetSubscriptionStatusResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SetSubscriptionStatusResponse extends ProtoAdapter<SetSubscriptionStatusResponse> {
    public ProtoAdapter_SetSubscriptionStatusResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SetSubscriptionStatusResponse.class, "type.googleapis.com/squareup.postoffice.email.SetSubscriptionStatusResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SetSubscriptionStatusResponse value) {
      // The encoded size equals the number of unknown bytes, e.g. 7 bytes give 7, and must agree
      // with what encode writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetSubscriptionStatusResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetSubscriptionStatusResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Since no tag is declared, every field ends up here, and readUnknownField keeps it so
            // it survives a decode and re-encode.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SetSubscriptionStatusResponse redact(SetSubscriptionStatusResponse value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown bytes yields an empty response, because the message stores nothing
      // else.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Represents a request message with no declared fields, built on the Wire runtime. Any fields
 * found while decoding are kept as raw unknown-field bytes and written back unchanged on encode,
 * so a decode-then-encode pass carries them through. The nested Builder gathers those bytes and
 * build() wraps them. The private adapter, exposed as ADAPTER, handles sizing, encoding, decoding
 * and redaction, and equality and hashing depend only on those bytes.
 */
package com.squareup.protos.multipass.service;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

public final class CreateIdentityTokenFromSessionRequest extends Message<CreateIdentityTokenFromSessionRequest, CreateIdentityTokenFromSessionRequest.Builder> {
  /**
   * Shared codec that every instance passes to the Message base constructor; callers use it to
   * encode and decode this type.
   */
  public static final ProtoAdapter<CreateIdentityTokenFromSessionRequest> ADAPTER = new ProtoAdapter_CreateIdentityTokenFromSessionRequest();

  private static final long serialVersionUID = 0L;

  /**
   * The no-arg form gives an empty message with no unknown-field bytes.
   */
  public CreateIdentityTokenFromSessionRequest() {
    this(ByteString.EMPTY);
  }

  public CreateIdentityTokenFromSessionRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copying the unknown fields lets a rebuilt message keep the same wire content.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreateIdentityTokenFromSessionRequest)) return false;
    CreateIdentityTokenFromSessionRequest o = (CreateIdentityTokenFromSessionRequest) other;
    // With no declared fields, the unknown-field bytes are the whole state being compared.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is empty, and replace clamps the end index to the current length, so this only
    // inserts the prefix and yields CreateIdentityTokenFromSessionRequest{}.
    return builder.replace(0, 2, "CreateIdentityTokenFromSessionRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CreateIdentityTokenFromSessionRequest, Builder> {
    @Override
    public CreateIdentityTokenFromSessionRequest build() {
      return new CreateIdentityTokenFromSessionRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreateIdentityTokenFromSessionRequest extends ProtoAdapter<CreateIdentityTokenFromSessionRequest> {
    public ProtoAdapter_CreateIdentityTokenFromSessionRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CreateIdentityTokenFromSessionRequest.class, "type.googleapis.com/squareup.multipass.service.CreateIdentityTokenFromSessionRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CreateIdentityTokenFromSessionRequest value) {
      // The size is just the preserved byte count; for example, 5 unknown bytes encode to 5 bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateIdentityTokenFromSessionRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateIdentityTokenFromSessionRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the message; every tag found is read as unknown and
      // recorded by the reader.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        reader.readUnknownField(tag);
      }
      // This must pair with the token from beginMessage; it returns the bytes that
      // readUnknownField recorded.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CreateIdentityTokenFromSessionRequest redact(CreateIdentityTokenFromSessionRequest value) {
      Builder builder = value.newBuilder();
      // Dropping the unknown fields leaves nothing, so any redacted request equals new
      // CreateIdentityTokenFromSessionRequest().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Defines an empty protobuf message for the client instant-deposits API: it declares no fields, so
 * its only content is the unknown-field bytes it carries. Instances come from the constructors or
 * Builder, and ADAPTER moves those bytes to and from the wire unchanged. Equality and the cached
 * hash depend on the unknown fields alone, and redact strips them, which leaves an empty message.
 */
package com.squareup.protos.client.instantdeposits;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

public final class ResendVerificationEmailRequest extends Message<ResendVerificationEmailRequest, ResendVerificationEmailRequest.Builder> {
  public static final ProtoAdapter<ResendVerificationEmailRequest> ADAPTER = new ProtoAdapter_ResendVerificationEmailRequest();

  private static final long serialVersionUID = 0L;

  /**
   * The no-argument form carries no unknown fields, so any two instances made this way compare
   * equal.
   */
  public ResendVerificationEmailRequest() {
    this(ByteString.EMPTY);
  }

  public ResendVerificationEmailRequest(ByteString unknownFields) {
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
    if (!(other instanceof ResendVerificationEmailRequest)) return false;
    ResendVerificationEmailRequest o = (ResendVerificationEmailRequest) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The hashCode field is a cache inherited from Message, where 0 means not yet computed; a hash
    // that really comes out as 0 is recomputed on each call, which gives the same answer at extra
    // cost.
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
    // With no fields appended the builder is empty; replace clamps its end to the length, so the
    // output is just ResendVerificationEmailRequest{}.
    return builder.replace(0, 2, "ResendVerificationEmailRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ResendVerificationEmailRequest, Builder> {
    public Builder() {
    }

    @Override
    public ResendVerificationEmailRequest build() {
      return new ResendVerificationEmailRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ResendVerificationEmailRequest extends ProtoAdapter<ResendVerificationEmailRequest> {
    public ProtoAdapter_ResendVerificationEmailRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ResendVerificationEmailRequest.class, "type.googleapis.com/squareup.client.instantdeposits.ResendVerificationEmailRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ResendVerificationEmailRequest value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ResendVerificationEmailRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ResendVerificationEmailRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes; because no tag is declared,
      // readUnknownField keeps each one and endMessageAndGetUnknownFields hands them all back.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ResendVerificationEmailRequest redact(ResendVerificationEmailRequest value) {
      // With no declared fields, redacting only drops the unknown bytes, so the result equals new
      // ResendVerificationEmailRequest().
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

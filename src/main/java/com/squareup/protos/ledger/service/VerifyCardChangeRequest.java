package com.squareup.protos.ledger.service;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

public final class VerifyCardChangeRequest extends Message<VerifyCardChangeRequest, VerifyCardChangeRequest.Builder> {
  public static final ProtoAdapter<VerifyCardChangeRequest> ADAPTER = new ProtoAdapter_VerifyCardChangeRequest();

  private static final long serialVersionUID = 0L;

  public VerifyCardChangeRequest() {
    this(ByteString.EMPTY);
  }

  public VerifyCardChangeRequest(ByteString unknownFields) {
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
    if (!(other instanceof VerifyCardChangeRequest)) return false;
    VerifyCardChangeRequest o = (VerifyCardChangeRequest) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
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
    return builder.replace(0, 2, "VerifyCardChangeRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<VerifyCardChangeRequest, Builder> {
    public Builder() {
    }

    @Override
    public VerifyCardChangeRequest build() {
      return new VerifyCardChangeRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_VerifyCardChangeRequest extends ProtoAdapter<VerifyCardChangeRequest> {
    public ProtoAdapter_VerifyCardChangeRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, VerifyCardChangeRequest.class, "type.googleapis.com/squareup.ledger.service.VerifyCardChangeRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(VerifyCardChangeRequest value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VerifyCardChangeRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VerifyCardChangeRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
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
    public VerifyCardChangeRequest redact(VerifyCardChangeRequest value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

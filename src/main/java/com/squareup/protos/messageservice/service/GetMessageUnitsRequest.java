/*
 * Protobuf message with no declared fields: an instance holds only the bytes of fields it did not
 * recognise when decoded. ADAPTER decodes by routing every tag into that byte buffer, encodes by
 * writing the buffer back unchanged, and redacts by emptying it. Builder collects the bytes and
 * build() wraps them, while newBuilder() seeds a Builder from an existing instance, so equality,
 * hashing and round trips all rest on that single byte string.
 */
package com.squareup.protos.messageservice.service;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

public final class GetMessageUnitsRequest extends Message<GetMessageUnitsRequest, GetMessageUnitsRequest.Builder> {
  public static final ProtoAdapter<GetMessageUnitsRequest> ADAPTER = new ProtoAdapter_GetMessageUnitsRequest();

  private static final long serialVersionUID = 0L;

  public GetMessageUnitsRequest() {
    this(ByteString.EMPTY);
  }

  public GetMessageUnitsRequest(ByteString unknownFields) {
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
    if (!(other instanceof GetMessageUnitsRequest)) return false;
    GetMessageUnitsRequest o = (GetMessageUnitsRequest) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the value; 0 means not computed yet, so bytes whose hash
    // is 0 are simply rehashed on each call.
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
    // The builder is empty, so replace clamps its end from 2 to 0 and only inserts the prefix,
    // producing "GetMessageUnitsRequest{}".
    return builder.replace(0, 2, "GetMessageUnitsRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetMessageUnitsRequest, Builder> {
    public Builder() {
    }

    @Override
    public GetMessageUnitsRequest build() {
      return new GetMessageUnitsRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetMessageUnitsRequest extends ProtoAdapter<GetMessageUnitsRequest> {
    public ProtoAdapter_GetMessageUnitsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetMessageUnitsRequest.class, "type.googleapis.com/squareup.messageservice.service.GetMessageUnitsRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetMessageUnitsRequest value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetMessageUnitsRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetMessageUnitsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // No tag matches a declared field, so each one goes to the default branch; nextTag returns
      // -1 once the message ends.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Hands back the token from beginMessage to close the message and collect the bytes buffered
      // by readUnknownField.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetMessageUnitsRequest redact(GetMessageUnitsRequest value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Protobuf message with no declared fields, so its whole state is the unknown-field byte string
 * kept from decoding. Both constructors register the static ADAPTER with the superclass. The
 * adapter's decode buffers every tag as unknown, encode writes those bytes straight back, and
 * redact returns a copy without them. newBuilder() and Builder.build() move the bytes between an
 * instance and its builder, so an encode, decode and rebuild cycle keeps them intact.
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

public final class GetMessageUnitsResponse extends Message<GetMessageUnitsResponse, GetMessageUnitsResponse.Builder> {
  public static final ProtoAdapter<GetMessageUnitsResponse> ADAPTER = new ProtoAdapter_GetMessageUnitsResponse();

  private static final long serialVersionUID = 0L;

  public GetMessageUnitsResponse() {
    this(ByteString.EMPTY);
  }

  public GetMessageUnitsResponse(ByteString unknownFields) {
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
    if (!(other instanceof GetMessageUnitsResponse)) return false;
    GetMessageUnitsResponse o = (GetMessageUnitsResponse) other;
    // Two responses are equal exactly when their retained unknown bytes are equal, since nothing
    // else is stored.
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
    return builder.replace(0, 2, "GetMessageUnitsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetMessageUnitsResponse, Builder> {
    public Builder() {
    }

    @Override
    public GetMessageUnitsResponse build() {
      return new GetMessageUnitsResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetMessageUnitsResponse extends ProtoAdapter<GetMessageUnitsResponse> {
    public ProtoAdapter_GetMessageUnitsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetMessageUnitsResponse.class, "type.googleapis.com/squareup.messageservice.service.GetMessageUnitsResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetMessageUnitsResponse value) {
      // Must match what encode writes, because a writer nesting this message uses the size as its
      // length prefix; here both are the raw byte count.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetMessageUnitsResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetMessageUnitsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Reads and buffers the field so it survives re-encoding instead of being dropped.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetMessageUnitsResponse redact(GetMessageUnitsResponse value) {
      Builder builder = value.newBuilder();
      // After clearing, build() gives an instance with no stored bytes, whose encodedSize is
      // therefore zero.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

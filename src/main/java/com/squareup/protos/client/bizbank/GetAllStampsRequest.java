/*
 * Defines an empty request message with no declared fields, for asking the server for every stamp.
 * Whatever arrives on the wire is kept as unknown bytes, so encoding, sizing, equality and hashing
 * all depend on those bytes alone.
 */
package com.squareup.protos.client.bizbank;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

public final class GetAllStampsRequest extends Message<GetAllStampsRequest, GetAllStampsRequest.Builder> {
  public static final ProtoAdapter<GetAllStampsRequest> ADAPTER = new ProtoAdapter_GetAllStampsRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Builds the normal empty request, which encodes to zero bytes.
   */
  public GetAllStampsRequest() {
    this(ByteString.EMPTY);
  }

  public GetAllStampsRequest(ByteString unknownFields) {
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
    if (!(other instanceof GetAllStampsRequest)) return false;
    GetAllStampsRequest o = (GetAllStampsRequest) other;
    // Requests are equal exactly when their unknown bytes match.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is still empty here, so replace only inserts the prefix and the result is always
    // "GetAllStampsRequest{}".
    return builder.replace(0, 2, "GetAllStampsRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetAllStampsRequest, Builder> {
    public Builder() {
    }

    @Override
    public GetAllStampsRequest build() {
      return new GetAllStampsRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetAllStampsRequest extends ProtoAdapter<GetAllStampsRequest> {
    public ProtoAdapter_GetAllStampsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetAllStampsRequest.class, "type.googleapis.com/squareup.client.bizbank.GetAllStampsRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetAllStampsRequest value) {
      // The encoded size equals the unknown byte count, which is 0 for a request built normally.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetAllStampsRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetAllStampsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // With no known tags, every field read goes to the default branch and is kept as unknown
      // bytes.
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
    public GetAllStampsRequest redact(GetAllStampsRequest value) {
      // Dropping the unknown bytes leaves an empty request equal to new GetAllStampsRequest().
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

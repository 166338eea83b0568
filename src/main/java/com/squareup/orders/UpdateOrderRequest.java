/*
 * Wire proto2 message with no declared fields: decoding buffers every tag as an unknown field, and
 * encoding writes those bytes back, so its content passes through unchanged. Equality and hash
 * depend on those bytes alone, and redaction leaves an empty message.
 */
package com.squareup.orders;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

/**
 * Updates an order.
 */
public final class UpdateOrderRequest extends Message<UpdateOrderRequest, UpdateOrderRequest.Builder> {
  public static final ProtoAdapter<UpdateOrderRequest> ADAPTER = new ProtoAdapter_UpdateOrderRequest();

  private static final long serialVersionUID = 0L;

  public UpdateOrderRequest() {
    this(ByteString.EMPTY);
  }

  public UpdateOrderRequest(ByteString unknownFields) {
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
    if (!(other instanceof UpdateOrderRequest)) return false;
    return unknownFields().equals(((UpdateOrderRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Computed on each call from the unknown-field bytes instead of cached.
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is empty, so replace only inserts the prefix: the text is always
    // UpdateOrderRequest{}, whatever unknown fields it holds.
    return builder.replace(0, 2, "UpdateOrderRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpdateOrderRequest, Builder> {
    public Builder() {
    }

    @Override
    public UpdateOrderRequest build() {
      return new UpdateOrderRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpdateOrderRequest extends ProtoAdapter<UpdateOrderRequest> {
    public ProtoAdapter_UpdateOrderRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateOrderRequest.class, "type.googleapis.com/squareup.orders.UpdateOrderRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(UpdateOrderRequest value) {
      // Only unknown fields exist, so their byte count is the whole size; an empty request encodes
      // to zero bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateOrderRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateOrderRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Every tag lands here, so readUnknownField keeps it for endMessageAndGetUnknownFields
          // to return.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UpdateOrderRequest redact(UpdateOrderRequest value) {
      Builder builder = value.newBuilder();
      // Dropping the unknown fields empties the message, so the result equals new
      // UpdateOrderRequest().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Defines a proto2 request message that declares no fields, along with its builder and the Wire
 * adapter used to encode and decode it. An instance carries nothing but unknown-field bytes:
 * decode records every tag it meets as unknown, and encode writes those bytes back out, so fields
 * outside this schema pass through intact. Copying, equality, hashing and redaction all work on
 * that byte buffer alone.
 */
package com.squareup.protos.addons.external;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

public final class GetManageSubscriptionsUrlRequest extends Message<GetManageSubscriptionsUrlRequest, GetManageSubscriptionsUrlRequest.Builder> {
  /**
   * The constructors register this adapter with the superclass, and callers use it to turn
   * instances into bytes and back again.
   */
  public static final ProtoAdapter<GetManageSubscriptionsUrlRequest> ADAPTER = new ProtoAdapter_GetManageSubscriptionsUrlRequest();

  private static final long serialVersionUID = 0L;

  public GetManageSubscriptionsUrlRequest() {
    this(ByteString.EMPTY);
  }

  public GetManageSubscriptionsUrlRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Only the unknown bytes are carried over, as there are no declared fields to copy.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetManageSubscriptionsUrlRequest)) return false;
    GetManageSubscriptionsUrlRequest o = (GetManageSubscriptionsUrlRequest) other;
    // Equality rests only on the unknown bytes, so any two instances created with the no-argument
    // constructor are equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field acts as a cache, with 0 meaning not yet computed; a hash that
    // is truly 0 is recomputed on every call.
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
    // The builder is empty, so replace(0, 2, ...) clamps to length 0 and the result is
    // GetManageSubscriptionsUrlRequest{}.
    return builder.replace(0, 2, "GetManageSubscriptionsUrlRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetManageSubscriptionsUrlRequest, Builder> {
    public Builder() {
    }

    @Override
    public GetManageSubscriptionsUrlRequest build() {
      return new GetManageSubscriptionsUrlRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetManageSubscriptionsUrlRequest extends ProtoAdapter<GetManageSubscriptionsUrlRequest> {
    public ProtoAdapter_GetManageSubscriptionsUrlRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetManageSubscriptionsUrlRequest.class, "type.googleapis.com/squareup.addons.external.GetManageSubscriptionsUrlRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetManageSubscriptionsUrlRequest value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetManageSubscriptionsUrlRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetManageSubscriptionsUrlRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1 at the message's end; readUnknownField buffers each
      // tag it reads.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Must receive the token from beginMessage; the bytes it returns become the message's
      // unknown fields.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetManageSubscriptionsUrlRequest redact(GetManageSubscriptionsUrlRequest value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown bytes leaves a message equal to new
      // GetManageSubscriptionsUrlRequest().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Defines an immutable protobuf message with no declared fields, holding only the unknown-field
 * bytes it was given. Its private adapter decodes any input into those bytes and encodes them back
 * unchanged, while the Builder gathers them before build(). Equality, hashing and size all follow
 * from the same bytes.
 */
package com.squareup.protos.postoffice.sms;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

public final class SubscribeRequest extends Message<SubscribeRequest, SubscribeRequest.Builder> {
  /**
   * Given to the base constructor, making the private adapter below the encoder for every
   * instance.
   */
  public static final ProtoAdapter<SubscribeRequest> ADAPTER = new ProtoAdapter_SubscribeRequest();

  private static final long serialVersionUID = 0L;

  public SubscribeRequest() {
    // Empty unknown fields make this the default instance, which encodes to zero bytes.
    this(ByteString.EMPTY);
  }

  public SubscribeRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Carrying the unknown bytes over keeps a rebuilt message equal to this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SubscribeRequest)) return false;
    SubscribeRequest o = (SubscribeRequest) other;
    // Only the unknown bytes are compared, since no field is declared.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero means not yet computed, so a real hash of zero is recomputed on each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nothing precedes the replace, so the result is always "SubscribeRequest{}".
    return builder.replace(0, 2, "SubscribeRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SubscribeRequest, Builder> {
    public Builder() {
    }

    @Override
    public SubscribeRequest build() {
      return new SubscribeRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SubscribeRequest extends ProtoAdapter<SubscribeRequest> {
    public ProtoAdapter_SubscribeRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SubscribeRequest.class, "type.googleapis.com/squareup.postoffice.sms.SubscribeRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SubscribeRequest value) {
      // Equals the byte count encode produces; both look only at unknown fields.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SubscribeRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SubscribeRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token ties this message's start to the endMessageAndGetUnknownFields call that closes
      // it.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Every tag lands here and is kept as raw unknown bytes.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SubscribeRequest redact(SubscribeRequest value) {
      Builder builder = value.newBuilder();
      // Removing the unknown bytes leaves an empty message that encodes to nothing.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

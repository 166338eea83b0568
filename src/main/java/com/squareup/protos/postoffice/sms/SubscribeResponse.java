/*
 * Defines an immutable protobuf message with no declared fields; its entire state is the
 * unknown-field bytes it holds. The private adapter reads each field into that byte buffer and
 * writes it back as is, using the Builder to assemble the instance. Comparison, hashing and
 * encoded size depend on those bytes and nothing else.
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

public final class SubscribeResponse extends Message<SubscribeResponse, SubscribeResponse.Builder> {
  /**
   * Supplied to the base constructor, so instances encode through the private adapter below.
   */
  public static final ProtoAdapter<SubscribeResponse> ADAPTER = new ProtoAdapter_SubscribeResponse();

  private static final long serialVersionUID = 0L;

  public SubscribeResponse() {
    // Empty unknown fields give the default message, whose encoding is zero bytes long.
    this(ByteString.EMPTY);
  }

  public SubscribeResponse(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder receives the current unknown bytes, so building it again yields an equal
    // message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SubscribeResponse)) return false;
    SubscribeResponse o = (SubscribeResponse) other;
    // Two instances match exactly when their unknown bytes match.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The inherited field caches the hash; a hash of zero cannot be cached and is recomputed on
    // each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // With no fields to append, the output is always "SubscribeResponse{}".
    return builder.replace(0, 2, "SubscribeResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SubscribeResponse, Builder> {
    public Builder() {
    }

    @Override
    public SubscribeResponse build() {
      return new SubscribeResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SubscribeResponse extends ProtoAdapter<SubscribeResponse> {
    public ProtoAdapter_SubscribeResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SubscribeResponse.class, "type.googleapis.com/squareup.postoffice.sms.SubscribeResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SubscribeResponse value) {
      // Must agree with encode, which writes these same unknown bytes and nothing more.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SubscribeResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SubscribeResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token returned here must close this message in endMessageAndGetUnknownFields.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Unrecognised tags, which here means all of them, are saved as unknown bytes.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SubscribeResponse redact(SubscribeResponse value) {
      Builder builder = value.newBuilder();
      // Dropping the unknown bytes leaves a copy that encodes to zero bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

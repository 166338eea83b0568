/*
 * Protobuf message with no declared fields whose only content is the byte string of unrecognised
 * fields. Decoding through ADAPTER collects each tag into that string, and encoding copies it out
 * unchanged. encodedSize reports its length so that enclosing messages can be length-prefixed.
 * Builder and newBuilder() carry the string between an instance and a builder, and redact returns
 * an instance with the string emptied.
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

public final class NotificationMessageFormat extends Message<NotificationMessageFormat, NotificationMessageFormat.Builder> {
  public static final ProtoAdapter<NotificationMessageFormat> ADAPTER = new ProtoAdapter_NotificationMessageFormat();

  private static final long serialVersionUID = 0L;

  public NotificationMessageFormat() {
    this(ByteString.EMPTY);
  }

  public NotificationMessageFormat(ByteString unknownFields) {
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
    if (!(other instanceof NotificationMessageFormat)) return false;
    NotificationMessageFormat o = (NotificationMessageFormat) other;
    // Equality follows from the unknown bytes alone, so two instances decoded from the same bytes
    // compare equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // A zero cache value triggers computation, so the hash is computed once unless the bytes
    // themselves hash to 0.
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    return builder.replace(0, 2, "NotificationMessageFormat{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<NotificationMessageFormat, Builder> {
    public Builder() {
    }

    @Override
    public NotificationMessageFormat build() {
      return new NotificationMessageFormat(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_NotificationMessageFormat extends ProtoAdapter<NotificationMessageFormat> {
    public ProtoAdapter_NotificationMessageFormat() {
      // Registers the type URL, proto2 syntax and length-delimited encoding that identify this
      // message to Wire.
      super(FieldEncoding.LENGTH_DELIMITED, NotificationMessageFormat.class, "type.googleapis.com/squareup.messageservice.service.NotificationMessageFormat", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(NotificationMessageFormat value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, NotificationMessageFormat value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public NotificationMessageFormat decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop keeps no known fields, so the builder is filled only after the loop, from the
      // buffered unknown bytes.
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
    public NotificationMessageFormat redact(NotificationMessageFormat value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

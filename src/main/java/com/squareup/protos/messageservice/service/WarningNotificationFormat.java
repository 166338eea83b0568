/*
 * Protobuf message with no declared fields: it carries only the encoded bytes of fields it did not
 * recognise. The static ADAPTER decodes by reading each tag into an unknown-field buffer, encodes
 * by writing that buffer back, and redacts by building a copy with the buffer cleared. Builder
 * assembles instances through build(), and newBuilder() starts one pre-filled with an instance's
 * bytes, so all behaviour here turns on that byte string.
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

public final class WarningNotificationFormat extends Message<WarningNotificationFormat, WarningNotificationFormat.Builder> {
  public static final ProtoAdapter<WarningNotificationFormat> ADAPTER = new ProtoAdapter_WarningNotificationFormat();

  private static final long serialVersionUID = 0L;

  public WarningNotificationFormat() {
    this(ByteString.EMPTY);
  }

  public WarningNotificationFormat(ByteString unknownFields) {
    // Both constructors end here, tying each instance to the shared ADAPTER through the
    // superclass.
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
    if (!(other instanceof WarningNotificationFormat)) return false;
    WarningNotificationFormat o = (WarningNotificationFormat) other;
    // With no fields to compare, equality is byte equality of the retained unknown fields.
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
    // replace(0, 2, ...) on the empty builder has nothing to remove, so the output is
    // "WarningNotificationFormat{}".
    return builder.replace(0, 2, "WarningNotificationFormat{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<WarningNotificationFormat, Builder> {
    public Builder() {
    }

    @Override
    public WarningNotificationFormat build() {
      return new WarningNotificationFormat(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_WarningNotificationFormat extends ProtoAdapter<WarningNotificationFormat> {
    public ProtoAdapter_WarningNotificationFormat() {
      super(FieldEncoding.LENGTH_DELIMITED, WarningNotificationFormat.class, "type.googleapis.com/squareup.messageservice.service.WarningNotificationFormat", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(WarningNotificationFormat value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, WarningNotificationFormat value) throws IOException {
      // Writes the retained bytes unchanged, because they already include their own field tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public WarningNotificationFormat decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Passes the beginMessage token back so the reader can finish this message and hand over the
      // buffered unknown bytes.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public WarningNotificationFormat redact(WarningNotificationFormat value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

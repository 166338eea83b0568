/*
 * Protobuf message that declares no fields and keeps only the raw bytes of unrecognised fields
 * read off the wire. The static ADAPTER ties it to the protocol: decode loops over tags and stores
 * each one as unknown, encode and encodedSize work on those stored bytes alone, and redact strips
 * them. Builder gathers the bytes for build(), and newBuilder() copies an instance's bytes into a
 * fresh Builder so it can be changed.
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

public final class IconNotificationFormat extends Message<IconNotificationFormat, IconNotificationFormat.Builder> {
  public static final ProtoAdapter<IconNotificationFormat> ADAPTER = new ProtoAdapter_IconNotificationFormat();

  private static final long serialVersionUID = 0L;

  public IconNotificationFormat() {
    this(ByteString.EMPTY);
  }

  public IconNotificationFormat(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Seeds the builder with this instance's bytes, so build() on an unchanged builder yields an
    // equal message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof IconNotificationFormat)) return false;
    IconNotificationFormat o = (IconNotificationFormat) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Computed from the unknown bytes and stored in the inherited cache field, with 0 standing
      // for not yet computed.
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    return builder.replace(0, 2, "IconNotificationFormat{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<IconNotificationFormat, Builder> {
    public Builder() {
    }

    @Override
    public IconNotificationFormat build() {
      return new IconNotificationFormat(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_IconNotificationFormat extends ProtoAdapter<IconNotificationFormat> {
    public ProtoAdapter_IconNotificationFormat() {
      super(FieldEncoding.LENGTH_DELIMITED, IconNotificationFormat.class, "type.googleapis.com/squareup.messageservice.service.IconNotificationFormat", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(IconNotificationFormat value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, IconNotificationFormat value) throws IOException {
      // The stored bytes are already tag-prefixed field encodings, so they are written as is, with
      // no tag of their own.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public IconNotificationFormat decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token that endMessageAndGetUnknownFields below needs in order to
      // finish this nested read.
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
    public IconNotificationFormat redact(IconNotificationFormat value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Defines JpOwner as a protocol buffer message with no declared fields, so its only content is the
 * unknown-field bytes it keeps. ADAPTER reads each tag into those bytes and writes them back
 * unchanged. newBuilder and Builder.build copy the bytes between message and builder, and
 * equality, hashing and redaction use only them.
 */
package com.squareup.protos.onboarding.owner;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

/**
 * The owner of a business in Japan.
 */
public final class JpOwner extends Message<JpOwner, JpOwner.Builder> {
  public static final ProtoAdapter<JpOwner> ADAPTER = new ProtoAdapter_JpOwner();

  private static final long serialVersionUID = 0L;

  public JpOwner() {
    this(ByteString.EMPTY);
  }

  public JpOwner(ByteString unknownFields) {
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
    if (!(other instanceof JpOwner)) return false;
    return unknownFields().equals(((JpOwner) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not computed yet, so a
    // hash that is truly 0 is recomputed on every call.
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
    // replace on the empty builder clamps end index 2 to length 0 and just inserts the name, which
    // yields "JpOwner{}".
    return builder.replace(0, 2, "JpOwner{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<JpOwner, Builder> {
    public Builder() {
    }

    @Override
    public JpOwner build() {
      return new JpOwner(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_JpOwner extends ProtoAdapter<JpOwner> {
    public ProtoAdapter_JpOwner() {
      super(FieldEncoding.LENGTH_DELIMITED, JpOwner.class, "type.googleapis.com/squareup.onboarding.owner.JpOwner", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(JpOwner value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, JpOwner value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public JpOwner decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // No field is declared, so each tag reaches this branch and is kept as an unknown
            // field, which lets it survive decode and re-encode.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public JpOwner redact(JpOwner value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      // With the unknown bytes removed, the result is an empty message, because nothing else is
      // stored.
      return builder.build();
    }
  }
}

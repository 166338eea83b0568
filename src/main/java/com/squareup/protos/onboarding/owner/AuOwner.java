/*
 * Defines AuOwner as a protocol buffer message with no declared fields, so an instance's only
 * content is the unknown-field bytes it keeps. ADAPTER decodes every tag into those bytes and
 * encodes them back unchanged. newBuilder and Builder.build copy the bytes between message and
 * builder, and equality, hashing and redaction use nothing else.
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
 * The owner of a business in Australia.
 */
public final class AuOwner extends Message<AuOwner, AuOwner.Builder> {
  public static final ProtoAdapter<AuOwner> ADAPTER = new ProtoAdapter_AuOwner();

  private static final long serialVersionUID = 0L;

  public AuOwner() {
    this(ByteString.EMPTY);
  }

  public AuOwner(ByteString unknownFields) {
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
    if (!(other instanceof AuOwner)) return false;
    return unknownFields().equals(((AuOwner) other).unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // hash that really is 0 is recomputed on each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is empty, so replace clamps its end index 2 to length 0 and only inserts the
    // name, giving "AuOwner{}".
    return builder.replace(0, 2, "AuOwner{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AuOwner, Builder> {
    public Builder() {
    }

    @Override
    public AuOwner build() {
      return new AuOwner(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AuOwner extends ProtoAdapter<AuOwner> {
    public ProtoAdapter_AuOwner() {
      super(FieldEncoding.LENGTH_DELIMITED, AuOwner.class, "type.googleapis.com/squareup.onboarding.owner.AuOwner", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(AuOwner value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AuOwner value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AuOwner decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // No field is declared, so each tag lands here and is kept as an unknown field, which
            // lets it survive a decode and re-encode.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AuOwner redact(AuOwner value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown bytes leaves an empty message, because nothing else is stored.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Defines GbOwner as a protocol buffer message with no declared fields, whose whole content is the
 * unknown-field bytes it keeps. ADAPTER turns every incoming tag into such bytes and writes them
 * out again unchanged. newBuilder and Builder.build pass the bytes between message and builder,
 * and equality, hashing and redaction depend on them alone.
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
 * The owner of a business in the United Kingdom.
 */
public final class GbOwner extends Message<GbOwner, GbOwner.Builder> {
  public static final ProtoAdapter<GbOwner> ADAPTER = new ProtoAdapter_GbOwner();

  private static final long serialVersionUID = 0L;

  public GbOwner() {
    this(ByteString.EMPTY);
  }

  public GbOwner(ByteString unknownFields) {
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
    if (!(other instanceof GbOwner)) return false;
    return unknownFields().equals(((GbOwner) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field with 0 meaning unset, so a hash equal
    // to 0 is recomputed on every call.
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
    // The StringBuilder starts empty, so replace clamps end index 2 to 0 and only inserts the
    // name, producing "GbOwner{}".
    return builder.replace(0, 2, "GbOwner{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GbOwner, Builder> {
    public Builder() {
    }

    @Override
    public GbOwner build() {
      return new GbOwner(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GbOwner extends ProtoAdapter<GbOwner> {
    public ProtoAdapter_GbOwner() {
      super(FieldEncoding.LENGTH_DELIMITED, GbOwner.class, "type.googleapis.com/squareup.onboarding.owner.GbOwner", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GbOwner value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GbOwner value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GbOwner decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // With no declared field, each tag falls through to here and is stored as an unknown
            // field, so decoding then encoding keeps it.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GbOwner redact(GbOwner value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      // Dropping the unknown bytes yields an empty message, as there is nothing else in it.
      return builder.build();
    }
  }
}

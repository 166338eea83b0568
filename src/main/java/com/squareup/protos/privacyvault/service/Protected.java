/*
 * Defines an immutable protobuf message with no declared fields, whose only state is its
 * unknown-field bytes. The private adapter keeps every field it reads as raw bytes and writes them
 * back unchanged, and the Builder assembles the instance. Equality, hashing and size follow from
 * those bytes.
 */
package com.squareup.protos.privacyvault.service;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

public final class Protected extends Message<Protected, Protected.Builder> {
  /**
   * Passed to the base constructor, so all instances encode through the private adapter below.
   */
  public static final ProtoAdapter<Protected> ADAPTER = new ProtoAdapter_Protected();

  private static final long serialVersionUID = 0L;

  public Protected() {
    // Empty unknown fields give the default instance, which encodes to zero bytes.
    this(ByteString.EMPTY);
  }

  public Protected(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The unknown bytes carry over, so rebuilding yields an equal message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Protected)) return false;
    Protected o = (Protected) other;
    // Comparison covers only the unknown bytes, the sole state.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // A hash equal to zero stays uncached and is recomputed on every call.
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nothing is appended first, so the output is always "Protected{}".
    return builder.replace(0, 2, "Protected{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Protected, Builder> {
    public Builder() {
    }

    @Override
    public Protected build() {
      return new Protected(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Protected extends ProtoAdapter<Protected> {
    public ProtoAdapter_Protected() {
      super(FieldEncoding.LENGTH_DELIMITED, Protected.class, "type.googleapis.com/squareup.privacyvault.service.Protected", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Protected value) {
      // Has to match encode, which writes just the unknown bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Protected value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Protected decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token must be returned to endMessageAndGetUnknownFields to close this message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Each tag is kept as unknown bytes instead of being dropped.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Protected redact(Protected value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown bytes leaves a copy that encodes to nothing.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

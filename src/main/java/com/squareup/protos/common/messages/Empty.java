/*
 * Represents a protobuf message that declares no fields, so its whole content is whatever unknown
 * fields it was built with or decoded into. ProtoAdapter_Empty sends every tag it reads to the
 * unknown-field buffer and writes those bytes back out unchanged, so equality, hashing and encoded
 * size all come from unknownFields() alone.
 */
package com.squareup.protos.common.messages;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * A message with no fields: a reply that carries nothing, or a marker that something is present.
 */
public final class Empty extends Message<Empty, Empty.Builder> {
  /**
   * Single shared adapter that each instance passes to the superclass constructor; encoding,
   * decoding and redaction all go through it.
   */
  public static final ProtoAdapter<Empty> ADAPTER = new ProtoAdapter_Empty();

  private static final long serialVersionUID = 0L;

  public Empty() {
    this(ByteString.EMPTY);
  }

  public Empty(ByteString unknownFields) {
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
    if (!(other instanceof Empty)) return false;
    return unknownFields().equals(((Empty) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The hashCode field is a cache inherited from Message, where 0 means not yet computed, so a
    // hash that really is 0 is recomputed on every call.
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
    // With no fields the buffer stays empty, and replacing the range 0 to 2 of an empty buffer
    // just inserts the prefix, which gives "Empty{}".
    return builder.replace(0, 2, "Empty{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Empty, Builder> {
    public Builder() {
    }

    @Override
    public Empty build() {
      return new Empty(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Empty extends ProtoAdapter<Empty> {
    public ProtoAdapter_Empty() {
      super(FieldEncoding.LENGTH_DELIMITED, Empty.class, "type.googleapis.com/squareup.common.messages.Empty", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Empty value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Empty value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Empty decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; with no declared fields, every tag falls to
      // default and is kept as unknown.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage must be handed back here to close this message's bounds and
      // collect the unknown fields the reader buffered.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Empty redact(Empty value) {
      Builder builder = value.newBuilder();
      // Redaction drops the unknown fields, which leaves an Empty with no content at all.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Protocol buffer message, built on the Wire library, that declares no fields of its own. Every
 * field it reads is kept as unknown bytes and written back unchanged, so the encoded content
 * passes through without being interpreted. Equality, hashing, size and redaction all depend only
 * on those bytes.
 */
package com.squareup.protos.client.tickets;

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

public final class VectorClock extends Message<VectorClock, VectorClock.Builder> {
  public static final ProtoAdapter<VectorClock> ADAPTER = new ProtoAdapter_VectorClock();

  private static final long serialVersionUID = 0L;

  public VectorClock() {
    this(ByteString.EMPTY);
  }

  public VectorClock(ByteString unknownFields) {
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
    if (!(other instanceof VectorClock)) return false;
    // Two instances are equal exactly when their stored bytes are equal.
    return unknownFields().equals(((VectorClock) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Unlike the other messages here, this hash is not cached; it is recomputed from the bytes on
    // every call.
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    // The builder is always empty here, so the text is "VectorClock{}" whatever the stored bytes
    // hold.
    StringBuilder builder = new StringBuilder();
    return builder.replace(0, 2, "VectorClock{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<VectorClock, Builder> {
    public Builder() {
    }

    @Override
    public VectorClock build() {
      return new VectorClock(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_VectorClock extends ProtoAdapter<VectorClock> {
    public ProtoAdapter_VectorClock() {
      super(FieldEncoding.LENGTH_DELIMITED, VectorClock.class, "type.googleapis.com/squareup.client.tickets.VectorClock", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(VectorClock value) {
      // The size is simply the count of stored bytes, matching what encode writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VectorClock value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VectorClock decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // Every tag falls to default, so all content lands in the unknown-field buffer.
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
    public VectorClock redact(VectorClock value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields leaves nothing behind, so redact always yields an empty
      // VectorClock.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

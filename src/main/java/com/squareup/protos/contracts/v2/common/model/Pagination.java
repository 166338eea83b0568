/*
 * Holds a protobuf message that declares no fields; whatever arrives on the wire is kept as
 * unknown-field bytes and written back unchanged. The nested adapter's decode fills a builder with
 * those bytes, build wraps them in a new Pagination, and newBuilder copies them back so a rebuilt
 * message equals the original.
 */
package com.squareup.protos.contracts.v2.common.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

public final class Pagination extends Message<Pagination, Pagination.Builder> {
  public static final ProtoAdapter<Pagination> ADAPTER = new ProtoAdapter_Pagination();

  private static final long serialVersionUID = 0L;

  public Pagination() {
    this(ByteString.EMPTY);
  }

  public Pagination(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copying the unknown fields makes build() on this builder return a message equal to this one,
    // because equals compares nothing else.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Pagination)) return false;
    Pagination o = (Pagination) other;
    // Two instances are equal only when their unknown-field bytes match byte for byte;
    // default-constructed instances share the empty buffer and compare equal.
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
    return builder.replace(0, 2, "Pagination{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Pagination, Builder> {
    public Builder() {
    }

    @Override
    public Pagination build() {
      return new Pagination(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Pagination extends ProtoAdapter<Pagination> {
    public ProtoAdapter_Pagination() {
      super(FieldEncoding.LENGTH_DELIMITED, Pagination.class, "type.googleapis.com/squareup.contracts.v2.common.model.Pagination", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Pagination value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Pagination value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Pagination decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // The switch has no case labels, so every tag lands here; readUnknownField consumes
            // the tag's value and records it, which keeps the reader aligned for the next tag.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Pagination redact(Pagination value) {
      // Redaction drops all unknown bytes, so the result equals new Pagination() and encodes to
      // zero bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

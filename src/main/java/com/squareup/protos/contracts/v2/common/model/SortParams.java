/*
 * Carries a protobuf message with no declared fields. Decoding collects each field it meets into
 * unknown-field bytes, and encoding emits those bytes unchanged. Builder, newBuilder and redact
 * only move, copy or drop that one buffer, and equality and hashing are computed from it, so two
 * messages holding the same bytes behave identically.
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

public final class SortParams extends Message<SortParams, SortParams.Builder> {
  public static final ProtoAdapter<SortParams> ADAPTER = new ProtoAdapter_SortParams();

  private static final long serialVersionUID = 0L;

  public SortParams() {
    this(ByteString.EMPTY);
  }

  public SortParams(ByteString unknownFields) {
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
    if (!(other instanceof SortParams)) return false;
    SortParams o = (SortParams) other;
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
    // On the empty builder, replace(0, 2, ...) clamps the end to 0 and inserts the prefix;
    // appending the brace then gives SortParams{}.
    return builder.replace(0, 2, "SortParams{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SortParams, Builder> {
    public Builder() {
    }

    @Override
    public SortParams build() {
      // buildUnknownFields returns the bytes added through addUnknownFields, or an empty buffer if
      // none were added.
      return new SortParams(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SortParams extends ProtoAdapter<SortParams> {
    public ProtoAdapter_SortParams() {
      super(FieldEncoding.LENGTH_DELIMITED, SortParams.class, "type.googleapis.com/squareup.contracts.v2.common.model.SortParams", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SortParams value) {
      // If the unknown bytes are 7 long this returns 7, the same count encode writes, which
      // nesting relies on for the length prefix.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SortParams value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SortParams decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Collects the bytes recorded by readUnknownField since beginMessage; an empty body yields
      // an empty buffer and therefore a message equal to new SortParams().
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SortParams redact(SortParams value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

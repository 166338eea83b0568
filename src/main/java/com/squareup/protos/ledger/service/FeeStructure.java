/*
 * Holds a proto2 message that declares no fields and therefore keeps whatever it decodes as
 * unknown-field bytes. Those bytes alone drive equals, hashCode, encodedSize and encode, and
 * Builder and newBuilder pass them through unchanged. redact returns a message with the bytes
 * cleared, equal to new FeeStructure().
 */
package com.squareup.protos.ledger.service;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;

import java.io.IOException;

import okio.ByteString;

public final class FeeStructure extends Message<FeeStructure, FeeStructure.Builder> {
  public static final ProtoAdapter<FeeStructure> ADAPTER = new ProtoAdapter_FeeStructure();

  private static final long serialVersionUID = 0L;

  public FeeStructure() {
    // An instance built here holds ByteString.EMPTY, encodes to 0 bytes and equals every other
    // empty FeeStructure.
    this(ByteString.EMPTY);
  }

  public FeeStructure(ByteString unknownFields) {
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
    if (!(other instanceof FeeStructure)) return false;
    FeeStructure o = (FeeStructure) other;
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
    // The builder has nothing appended, so replace inserts the prefix and the result is always
    // "FeeStructure{}".
    return builder.replace(0, 2, "FeeStructure{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FeeStructure, Builder> {
    public Builder() {
    }

    @Override
    public FeeStructure build() {
      return new FeeStructure(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FeeStructure extends ProtoAdapter<FeeStructure> {
    public ProtoAdapter_FeeStructure() {
      super(FieldEncoding.LENGTH_DELIMITED, FeeStructure.class, "type.googleapis.com/squareup.ledger.service.FeeStructure", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(FeeStructure value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FeeStructure value) throws IOException {
      // Writes the stored field records back out, so decoding and then encoding gives the same set
      // of fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FeeStructure decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // The switch has only a default branch: every tag is skipped and kept as an unknown field.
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
    public FeeStructure redact(FeeStructure value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

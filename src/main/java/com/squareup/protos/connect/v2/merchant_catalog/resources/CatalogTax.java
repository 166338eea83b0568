/*
 * Represents a protobuf message with no declared fields. Everything read from the wire is kept as
 * raw unknown-field bytes and written back unchanged. newBuilder and Builder carry only those
 * bytes, and equality, hashing and encoded size depend on them alone.
 */
package com.squareup.protos.connect.v2.merchant_catalog.resources;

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

public final class CatalogTax extends Message<CatalogTax, CatalogTax.Builder> {
  public static final ProtoAdapter<CatalogTax> ADAPTER = new ProtoAdapter_CatalogTax();

  private static final long serialVersionUID = 0L;

  public CatalogTax() {
    this(ByteString.EMPTY);
  }

  public CatalogTax(ByteString unknownFields) {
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
    if (!(other instanceof CatalogTax)) return false;
    // Equality compares only the retained unknown bytes, so two instances decoded from different
    // input are unequal, even though neither has any readable field.
    return unknownFields().equals(((CatalogTax) other).unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero means the hash has not been cached yet; a genuine zero hash is recomputed on each call
    // and gives the same value.
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // No field is appended, so the empty builder receives just the prefix and the closing brace.
    // The output is always "CatalogTax{}", even when unknown bytes are present.
    return builder.replace(0, 2, "CatalogTax{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CatalogTax, Builder> {
    public Builder() {
    }

    @Override
    public CatalogTax build() {
      return new CatalogTax(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogTax extends ProtoAdapter<CatalogTax> {
    public ProtoAdapter_CatalogTax() {
      super(FieldEncoding.LENGTH_DELIMITED, CatalogTax.class, "type.googleapis.com/squareup.connect.v2.merchant_catalog.resources.CatalogTax", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CatalogTax value) {
      // The size is exactly the unknown-byte length, matching encode, which writes nothing else.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogTax value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogTax decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Every tag falls through to here. The reader records each field, so
            // endMessageAndGetUnknownFields returns the whole payload.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CatalogTax redact(CatalogTax value) {
      Builder builder = value.newBuilder();
      // Dropping the unknown fields leaves an empty message, since there is nothing else to keep.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

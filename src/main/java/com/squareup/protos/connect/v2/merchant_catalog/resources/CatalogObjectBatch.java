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

public final class CatalogObjectBatch extends Message<CatalogObjectBatch, CatalogObjectBatch.Builder> {
  public static final ProtoAdapter<CatalogObjectBatch> ADAPTER = new ProtoAdapter_CatalogObjectBatch();

  private static final long serialVersionUID = 0L;

  public CatalogObjectBatch() {
    this(ByteString.EMPTY);
  }

  public CatalogObjectBatch(ByteString unknownFields) {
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
    if (!(other instanceof CatalogObjectBatch)) return false;
    return unknownFields().equals(((CatalogObjectBatch) other).unknownFields());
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
    return builder.replace(0, 2, "CatalogObjectBatch{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CatalogObjectBatch, Builder> {
    public Builder() {
    }

    @Override
    public CatalogObjectBatch build() {
      return new CatalogObjectBatch(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogObjectBatch extends ProtoAdapter<CatalogObjectBatch> {
    public ProtoAdapter_CatalogObjectBatch() {
      super(FieldEncoding.LENGTH_DELIMITED, CatalogObjectBatch.class, "type.googleapis.com/squareup.connect.v2.merchant_catalog.resources.CatalogObjectBatch", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CatalogObjectBatch value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogObjectBatch value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogObjectBatch decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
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
    public CatalogObjectBatch redact(CatalogObjectBatch value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

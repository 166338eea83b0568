/*
 * Holds no declared fields: the message carries only the unknown bytes read from input, and the
 * nested adapter writes them back unchanged. Decode sends every tag to readUnknownField, so all of
 * a discount's content ends up in unknownFields, and encode, equals and hashCode all work on those
 * bytes alone. Redacting therefore leaves an empty message.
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

public final class CatalogDiscount extends Message<CatalogDiscount, CatalogDiscount.Builder> {
  public static final ProtoAdapter<CatalogDiscount> ADAPTER = new ProtoAdapter_CatalogDiscount();

  private static final long serialVersionUID = 0L;

  public CatalogDiscount() {
    this(ByteString.EMPTY);
  }

  public CatalogDiscount(ByteString unknownFields) {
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
    if (!(other instanceof CatalogDiscount)) return false;
    // Two discounts are equal only when their raw unknown bytes match, so the same fields written
    // in a different order compare unequal.
    return unknownFields().equals(((CatalogDiscount) other).unknownFields());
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
    // The builder is empty, so replace(0, 2, ...) just inserts the prefix, and the result is
    // always CatalogDiscount{}, even when unknown bytes are present.
    return builder.replace(0, 2, "CatalogDiscount{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CatalogDiscount, Builder> {
    public Builder() {
    }

    @Override
    public CatalogDiscount build() {
      return new CatalogDiscount(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CatalogDiscount extends ProtoAdapter<CatalogDiscount> {
    public ProtoAdapter_CatalogDiscount() {
      super(FieldEncoding.LENGTH_DELIMITED, CatalogDiscount.class, "type.googleapis.com/squareup.connect.v2.merchant_catalog.resources.CatalogDiscount", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CatalogDiscount value) {
      // The encoded size is just the byte count of the stored unknown fields, which is 0 when
      // there are none.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CatalogDiscount value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CatalogDiscount decode(ProtoReader reader) throws IOException {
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
    public CatalogDiscount redact(CatalogDiscount value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown bytes removes all content, so the result equals new
      // CatalogDiscount().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

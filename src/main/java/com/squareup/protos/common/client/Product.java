/*
 * Represents a message type with no declared fields; its only content is the unknown-field bytes
 * supplied at construction or gathered while decoding. The adapter stores every incoming tag as
 * unknown and writes the stored bytes back verbatim. equals, hashCode and redact look at those
 * bytes alone.
 */
package com.squareup.protos.common.client;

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
 * The client product that sends a request.
 */
public final class Product extends Message<Product, Product.Builder> {
  public static final ProtoAdapter<Product> ADAPTER = new ProtoAdapter_Product();

  private static final long serialVersionUID = 0L;

  public Product() {
    // Builds an instance with no content; encodedSize reports 0 for it and encode writes nothing.
    this(ByteString.EMPTY);
  }

  public Product(ByteString unknownFields) {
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
    if (!(other instanceof Product)) return false;
    // Only unknown-field bytes are compared, as no other state exists.
    return unknownFields().equals(((Product) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field; 0 means unset, so a computed 0 is recalculated on
    // every call.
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
    // Nothing is appended before the replace, so this returns Product{} for every instance, hiding
    // any unknown bytes.
    return builder.replace(0, 2, "Product{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Product, Builder> {
    public Builder() {
    }

    @Override
    public Product build() {
      return new Product(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Product extends ProtoAdapter<Product> {
    public ProtoAdapter_Product() {
      super(FieldEncoding.LENGTH_DELIMITED, Product.class, "type.googleapis.com/squareup.common.client.Product", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Product value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Product value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Product decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // With no cases, each tag reaches here and is recorded by the reader for
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Product redact(Product value) {
      // Removing the unknown fields removes all content, so the redacted message encodes to zero
      // bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Represents a protobuf message with no declared fields. Each field read from the wire is stored
 * as an unknown field and re-emitted as is on encode. newBuilder copies those bytes into a
 * Builder, and build wraps them in a new immutable instance. Equality, hash and encoded size are
 * all computed from those bytes alone.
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

public final class CheckoutLinkCustomField extends Message<CheckoutLinkCustomField, CheckoutLinkCustomField.Builder> {
  public static final ProtoAdapter<CheckoutLinkCustomField> ADAPTER = new ProtoAdapter_CheckoutLinkCustomField();

  private static final long serialVersionUID = 0L;

  public CheckoutLinkCustomField() {
    this(ByteString.EMPTY);
  }

  public CheckoutLinkCustomField(ByteString unknownFields) {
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
    if (!(other instanceof CheckoutLinkCustomField)) return false;
    // Comparison covers only the unknown bytes, so two instances holding different unrecognized
    // fields are not equal.
    return unknownFields().equals(((CheckoutLinkCustomField) other).unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // A cached value of zero is treated as not yet computed, so a zero hash is recomputed each
    // time and gives the same value.
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Because no field is ever appended, the replace just inserts the prefix, and the text is
    // always "CheckoutLinkCustomField{}", even when unknown bytes are present.
    return builder.replace(0, 2, "CheckoutLinkCustomField{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CheckoutLinkCustomField, Builder> {
    public Builder() {
    }

    @Override
    public CheckoutLinkCustomField build() {
      return new CheckoutLinkCustomField(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CheckoutLinkCustomField extends ProtoAdapter<CheckoutLinkCustomField> {
    public ProtoAdapter_CheckoutLinkCustomField() {
      super(FieldEncoding.LENGTH_DELIMITED, CheckoutLinkCustomField.class, "type.googleapis.com/squareup.connect.v2.merchant_catalog.resources.CheckoutLinkCustomField", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CheckoutLinkCustomField value) {
      // Returns just the unknown-byte length, matching encode, which writes only those bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CheckoutLinkCustomField value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CheckoutLinkCustomField decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Every tag reaches this branch; the reader keeps the field, so the complete payload
            // comes back from endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CheckoutLinkCustomField redact(CheckoutLinkCustomField value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields removes all content, so redaction always produces an empty
      // instance.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

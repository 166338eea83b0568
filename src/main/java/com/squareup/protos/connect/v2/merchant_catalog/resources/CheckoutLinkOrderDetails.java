/*
 * Represents a protobuf message that declares no fields. Every field read during decode is kept as
 * unknown bytes, and encode writes them back byte for byte. A Builder obtained from newBuilder
 * holds those bytes until build wraps them again. Equality, hashing and encoded size are
 * determined by those bytes alone.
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

public final class CheckoutLinkOrderDetails extends Message<CheckoutLinkOrderDetails, CheckoutLinkOrderDetails.Builder> {
  public static final ProtoAdapter<CheckoutLinkOrderDetails> ADAPTER = new ProtoAdapter_CheckoutLinkOrderDetails();

  private static final long serialVersionUID = 0L;

  public CheckoutLinkOrderDetails() {
    this(ByteString.EMPTY);
  }

  public CheckoutLinkOrderDetails(ByteString unknownFields) {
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
    if (!(other instanceof CheckoutLinkOrderDetails)) return false;
    // Equality looks only at the unknown bytes, so two instances built from different input are
    // unequal, though both print identically.
    return unknownFields().equals(((CheckoutLinkOrderDetails) other).unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero doubles as the "not yet cached" marker, so a zero hash is recomputed on every call and
    // gives the same value.
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // No fields are appended, so the replace inserts the prefix into an empty builder. The text is
    // always "CheckoutLinkOrderDetails{}", even with unknown bytes present.
    return builder.replace(0, 2, "CheckoutLinkOrderDetails{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CheckoutLinkOrderDetails, Builder> {
    public Builder() {
    }

    @Override
    public CheckoutLinkOrderDetails build() {
      return new CheckoutLinkOrderDetails(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CheckoutLinkOrderDetails extends ProtoAdapter<CheckoutLinkOrderDetails> {
    public ProtoAdapter_CheckoutLinkOrderDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, CheckoutLinkOrderDetails.class, "type.googleapis.com/squareup.connect.v2.merchant_catalog.resources.CheckoutLinkOrderDetails", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CheckoutLinkOrderDetails value) {
      // Equals the unknown-byte length, since encode writes only those bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CheckoutLinkOrderDetails value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CheckoutLinkOrderDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Every tag is skipped here and recorded by the reader, so
            // endMessageAndGetUnknownFields returns the whole payload.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CheckoutLinkOrderDetails redact(CheckoutLinkOrderDetails value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields leaves no content, so the redacted instance is always empty.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Declares no fields, so the message is made up entirely of unknown fields that survive a decode
 * and re-encode byte for byte. The adapter reads every tag as unknown, build() wraps the collected
 * bytes, encode writes them back, and equals and hashCode compare only those bytes.
 */
package com.squareup.protos.connect.v2.merchant_catalog.service;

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

public final class UpsertCatalogObjectRequest extends Message<UpsertCatalogObjectRequest, UpsertCatalogObjectRequest.Builder> {
  public static final ProtoAdapter<UpsertCatalogObjectRequest> ADAPTER = new ProtoAdapter_UpsertCatalogObjectRequest();

  private static final long serialVersionUID = 0L;

  public UpsertCatalogObjectRequest() {
    this(ByteString.EMPTY);
  }

  public UpsertCatalogObjectRequest(ByteString unknownFields) {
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
    if (!(other instanceof UpsertCatalogObjectRequest)) return false;
    return unknownFields().equals(((UpsertCatalogObjectRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means "not computed". A genuine
    // hash of 0 is simply recomputed each time.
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
    // The buffer stays empty, and replace on an empty buffer just inserts the text, so this always
    // yields UpsertCatalogObjectRequest{}.
    return builder.replace(0, 2, "UpsertCatalogObjectRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpsertCatalogObjectRequest, Builder> {
    public Builder() {
    }

    @Override
    public UpsertCatalogObjectRequest build() {
      return new UpsertCatalogObjectRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpsertCatalogObjectRequest extends ProtoAdapter<UpsertCatalogObjectRequest> {
    public ProtoAdapter_UpsertCatalogObjectRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, UpsertCatalogObjectRequest.class, "type.googleapis.com/squareup.connect.v2.merchant_catalog.service.UpsertCatalogObjectRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(UpsertCatalogObjectRequest value) {
      // This must agree with encode, since nested writes use it as the length prefix. Both cover
      // only the unknown bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpsertCatalogObjectRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpsertCatalogObjectRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag falls to the default branch. readUnknownField keeps the field's bytes, and
      // endMessageAndGetUnknownFields, given the matching token, hands them back once -1 marks the
      // end.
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
    public UpsertCatalogObjectRequest redact(UpsertCatalogObjectRequest value) {
      Builder builder = value.newBuilder();
      // With the unknown bytes cleared, the redacted copy is empty and equal to new
      // UpsertCatalogObjectRequest().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

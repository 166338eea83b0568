/*
 * Defines a Wire protocol-buffer message with no declared fields, so its whole content is whatever
 * unknown fields it was read with. The private adapter passes every record into those unknown
 * fields on decode and writes them back verbatim on encode. equals and hashCode depend only on
 * them, toString on nothing, and redact empties them.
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

public final class BatchRetrieveCatalogObjectsRequest extends Message<BatchRetrieveCatalogObjectsRequest, BatchRetrieveCatalogObjectsRequest.Builder> {
  public static final ProtoAdapter<BatchRetrieveCatalogObjectsRequest> ADAPTER = new ProtoAdapter_BatchRetrieveCatalogObjectsRequest();

  private static final long serialVersionUID = 0L;

  /**
   * An instance made in code has no unknown fields, so it encodes to zero bytes.
   */
  public BatchRetrieveCatalogObjectsRequest() {
    this(ByteString.EMPTY);
  }

  public BatchRetrieveCatalogObjectsRequest(ByteString unknownFields) {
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
    if (!(other instanceof BatchRetrieveCatalogObjectsRequest)) return false;
    // Two instances are equal exactly when their unknown-field bytes match, since there are no
    // declared fields to compare.
    return unknownFields().equals(((BatchRetrieveCatalogObjectsRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Cached in the inherited field; a zero result is recomputed on later calls.
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nothing is appended, so replace(0, 2, ...) on the empty buffer just inserts the name and the
    // result is always "BatchRetrieveCatalogObjectsRequest{}".
    return builder.replace(0, 2, "BatchRetrieveCatalogObjectsRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BatchRetrieveCatalogObjectsRequest, Builder> {
    public Builder() {
    }

    @Override
    public BatchRetrieveCatalogObjectsRequest build() {
      // Only the unknown fields collected with addUnknownFields carry into the new instance.
      return new BatchRetrieveCatalogObjectsRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BatchRetrieveCatalogObjectsRequest extends ProtoAdapter<BatchRetrieveCatalogObjectsRequest> {
    public ProtoAdapter_BatchRetrieveCatalogObjectsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, BatchRetrieveCatalogObjectsRequest.class, "type.googleapis.com/squareup.connect.v2.merchant_catalog.service.BatchRetrieveCatalogObjectsRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(BatchRetrieveCatalogObjectsRequest value) {
      // The size is just the unknown-field byte count, matching what encode writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BatchRetrieveCatalogObjectsRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BatchRetrieveCatalogObjectsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // With no cases, every tag falls to this branch and is retained by the reader.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Using the token from beginMessage, this returns everything skipped above; without it the
      // decoded message would lose all content.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public BatchRetrieveCatalogObjectsRequest redact(BatchRetrieveCatalogObjectsRequest value) {
      Builder builder = value.newBuilder();
      // Clearing unknown fields leaves nothing, so the redacted copy equals a new default
      // instance.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
